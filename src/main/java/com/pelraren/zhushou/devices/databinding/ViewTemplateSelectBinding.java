/*
 * Binds the view_template_select layout, whose root is itself the RecyclerView, so bind needs no
 * child lookup and has no missing-id path.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelraren.zhushou.devices.R;

public final class ViewTemplateSelectBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvTemplate;

  private ViewTemplateSelectBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvTemplate) {
    this.rootView = rootView;
    this.rvTemplate = rvTemplate;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTemplateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTemplateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_template_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTemplateSelectBinding bind(@NonNull View rootView) {
    // This explicit check gives a NullPointerException naming the argument; without it the casts
    // below would let null through and the binding would hold null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rvTemplate and rootView end up as the same object; a root that is not a RecyclerView fails
    // here with ClassCastException.
    RecyclerView rvTemplate = (RecyclerView) rootView;

    return new ViewTemplateSelectBinding((RecyclerView) rootView, rvTemplate);
  }
}
