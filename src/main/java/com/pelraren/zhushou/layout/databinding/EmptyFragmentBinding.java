/*
 * Typed holder for the empty state layout, whose LinearLayout root doubles as emptyGroup and
 * contains an icon and a tips text. inflate creates it and bind resolves the two children, so
 * getRoot and emptyGroup give the same view.
 */
package com.pelraren.zhushou.layout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.layout.R;

public final class EmptyFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyGroup;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final TextView emptyTips;

  private EmptyFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout emptyGroup,
      @NonNull ImageView emptyIcon, @NonNull TextView emptyTips) {
    this.rootView = rootView;
    this.emptyGroup = emptyGroup;
    this.emptyIcon = emptyIcon;
    this.emptyTips = emptyTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so parent only supplies layout params; when attachToParent is true
   * the view is added afterwards, which fails on a null parent.
   */
  @NonNull
  public static EmptyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyFragmentBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root of another type throws ClassCastException at once.
    LinearLayout emptyGroup = (LinearLayout) rootView;

    int id;
    // id is updated before each search, so after a break it names empty_icon or empty_tips,
    // whichever was missing first.
    missingId: {
      id = R.id.empty_icon;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.empty_tips;
      TextView emptyTips = ViewBindings.findChildViewById(rootView, id);
      if (emptyTips == null) {
        break missingId;
      }

      return new EmptyFragmentBinding((LinearLayout) rootView, emptyGroup, emptyIcon, emptyTips);
    }
    // Resolves the id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
