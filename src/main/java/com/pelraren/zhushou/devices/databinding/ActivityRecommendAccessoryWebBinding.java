package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelraren.zhushou.devices.R;

/**
 * A view binding class for the activity_recommend_accessory_web layout.
 * This class is used to inflate and bind the views in the activity_recommend_accessory_web.xml layout.
 */
public final class ActivityRecommendAccessoryWebBinding implements ViewBinding {
  /**
   * The root view of the layout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The container for the recommend accessory fragment; this is the root view itself.
   */
  @NonNull
  public final FrameLayout fragmentRecommendAccessoryContainer;

  /**
   * Private constructor to initialize the view binding with all the views.
   * 
   * @param rootView The root view of the layout
   * @param fragmentRecommendAccessoryContainer The container for the recommend accessory fragment
   */
  private ActivityRecommendAccessoryWebBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentRecommendAccessoryContainer) {
    this.rootView = rootView;
    this.fragmentRecommendAccessoryContainer = fragmentRecommendAccessoryContainer;
  }

  /**
   * Returns the root view of this binding, which is the top-level view of the layout.
   *
   * @return The root FrameLayout view
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a binding to inflate this layout. This is equivalent to
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} with no parent and attachToParent false.
   * 
   * @param inflater The LayoutInflater used to inflate the layout
   * @return A new instance of ActivityRecommendAccessoryWebBinding
   */
  @NonNull
  public static ActivityRecommendAccessoryWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a binding to inflate this layout. This version takes a root view to optionally
   * attach the inflated layout to.
   * 
   * @param inflater The LayoutInflater used to inflate the layout
   * @param parent The parent view to attach the inflated layout to
   * @param attachToParent Whether to attach the inflated layout to the parent
   * @return A new instance of ActivityRecommendAccessoryWebBinding
   */
  @NonNull
  public static ActivityRecommendAccessoryWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the inflater never attaches, so bind() always gets this layout's
    // root. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_recommend_accessory_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the views in the layout to their fields in this binding class.
   * 
   * @param rootView The root view of the layout
   * @return A new instance of ActivityRecommendAccessoryWebBinding with all views bound
   * @throws NullPointerException If rootView is null
   */
  @NonNull
  public static ActivityRecommendAccessoryWebBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so a null root is rejected here with the
    // parameter name as the message. This layout has no child lookups, so this check and the cast
    // below are the only ways bind() can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The fragment container is the root itself, so both fields point to the same FrameLayout. A
    // root of another type throws ClassCastException here.
    FrameLayout fragmentRecommendAccessoryContainer = (FrameLayout) rootView;

    // The second cast is on the same object as the one above, so it cannot fail once that one has
    // passed.
    return new ActivityRecommendAccessoryWebBinding((FrameLayout) rootView,
        fragmentRecommendAccessoryContainer);
  }
}
