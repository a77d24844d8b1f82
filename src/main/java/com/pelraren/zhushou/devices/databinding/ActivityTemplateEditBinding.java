package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

/**
 * A view binding class for the activity_template_edit layout.
 * This class is used to inflate and bind the views in the activity_template_edit.xml layout.
 */
public final class ActivityTemplateEditBinding implements ViewBinding {
  /**
   * The root view of the layout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The back button.
   */
  @NonNull
  public final ImageView btnBack;

  /**
   * The save button.
   */
  @NonNull
  public final Button btnSave;

  /**
   * The container for the template content.
   */
  @NonNull
  public final LinearLayout llTemplateContainer;

  /**
   * The title text view.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Private constructor to initialize the view binding with all the views.
   * 
   * @param rootView The root view of the layout
   * @param btnBack The back button
   * @param btnSave The save button
   * @param llTemplateContainer The container for the template content
   * @param tvTitle The title text view
   */
  private ActivityTemplateEditBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnBack,
      @NonNull Button btnSave, @NonNull LinearLayout llTemplateContainer,
      @NonNull TextView tvTitle) {
    // Fields are final and set once. bind() is the only caller and passes only views it has
    // already found.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.llTemplateContainer = llTemplateContainer;
    this.tvTitle = tvTitle;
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
   * @return A new instance of ActivityTemplateEditBinding
   */
  @NonNull
  public static ActivityTemplateEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a binding to inflate this layout. This version takes a root view to optionally
   * attach the inflated layout to.
   * 
   * @param inflater The LayoutInflater used to inflate the layout
   * @param parent The parent view to attach the inflated layout to
   * @param attachToParent Whether to attach the inflated layout to the parent
   * @return A new instance of ActivityTemplateEditBinding
   */
  @NonNull
  public static ActivityTemplateEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so bind() always receives this layout's root. The parent
    // is used only for the root's layout params.
    View root = inflater.inflate(R.layout.activity_template_edit, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here. The view is
      // attached before bind(), so it remains attached if bind() then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the views in the layout to their fields in this binding class.
   * 
   * @param rootView The root view of the layout
   * @return A new instance of ActivityTemplateEditBinding with all views bound
   * @throws NullPointerException If any required view is missing in the layout
   */
  @NonNull
  public static ActivityTemplateEditBinding bind(@NonNull View rootView) {
    // id holds the ID of the step being tried, so after a break it names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // ll_template_container must be a LinearLayout or a subclass in the layout, or this
      // assignment throws ClassCastException instead of the missing-view error.
      id = R.id.ll_template_container;
      LinearLayout llTemplateContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTemplateContainer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four child lookups succeeded. A root that is not a FrameLayout
      // throws ClassCastException here.
      return new ActivityTemplateEditBinding((FrameLayout) rootView, btnBack, btnSave,
          llTemplateContainer, tvTitle);
    }
    // Only the first missing ID in lookup order is reported. Its full resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
