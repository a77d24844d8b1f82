/*
 * Binds the web_fragment layout, a LinearLayout root with two FrameLayout children, toolBarGroup
 * and webGroup. bind looks both up by ID and returns a binding only when both exist, otherwise
 * throwing a NullPointerException that names the first one absent.
 */
package com.pelraren.zhushou.layout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.layout.R;

public final class WebFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout toolBarGroup;

  @NonNull
  public final FrameLayout webGroup;

  private WebFragmentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout toolBarGroup,
      @NonNull FrameLayout webGroup) {
    this.rootView = rootView;
    this.toolBarGroup = toolBarGroup;
    this.webGroup = webGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's root instead of the parent; attaching happens
    // below.
    View root = inflater.inflate(R.layout.web_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the ID being looked up, so a break leaves it naming the missing view; webGroup is
    // not checked once toolBarGroup is missing.
    missingId: {
      id = R.id.tool_bar_group;
      FrameLayout toolBarGroup = ViewBindings.findChildViewById(rootView, id);
      if (toolBarGroup == null) {
        break missingId;
      }

      id = R.id.web_group;
      FrameLayout webGroup = ViewBindings.findChildViewById(rootView, id);
      if (webGroup == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new WebFragmentBinding((LinearLayout) rootView, toolBarGroup, webGroup);
    }
    // E.g. if only web_group is absent, the message names that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
