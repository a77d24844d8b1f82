/*
 * Binds the item_template_select_layout layout, a RelativeLayout root with an ImageView and a
 * TextView. The layout root itself is exposed under the public name rootView, so the private root
 * field is stored as rootView_. Both fields hold the same object, and getRoot returns the private
 * one. Views are resolved in bind, which both inflate overloads call, and a missing child ends in
 * a NullPointerException naming its ID.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class ItemTemplateSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ImageView ivTemplate;

  /**
   * Public handle to the same RelativeLayout object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvName;

  /**
   * When built by bind, the first and third arguments are the same view, both produced by casting
   * the root bind received.
   */
  private ItemTemplateSelectLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTemplate, @NonNull RelativeLayout rootView2, @NonNull TextView tvName) {
    this.rootView_ = rootView;
    this.ivTemplate = ivTemplate;
    this.rootView = rootView2;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemTemplateSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_template_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateSelectLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_template;
      ImageView ivTemplate = ViewBindings.findChildViewById(rootView, id);
      if (ivTemplate == null) {
        break missingId;
      }

      // The layout root itself is also exposed as the public rootView field.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout twice. If it is another type, the earlier cast for
      // rootView2 throws first, after iv_template was already found.
      return new ItemTemplateSelectLayoutBinding((RelativeLayout) rootView, ivTemplate, rootView2,
          tvName);
    }
    // For example, a layout without tv_name passes the iv_template lookup and the cast, then
    // reports tv_name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
