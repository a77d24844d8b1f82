/*
 * Gives typed references to an ImageView and three TextViews of layout_solution_connect_success,
 * bound under whatever view is passed as the root. inflate attaches the layout's views directly to
 * a required parent and binds that parent. bind throws a NullPointerException naming the first of
 * the four IDs it cannot find.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class LayoutSolutionConnectSuccessBinding implements ViewBinding {
  /**
   * Holds the view passed to bind. After inflate, this is the caller's parent.
   */
  private final View rootView;

  public final ImageView ivIcon;

  public final TextView tvBtn;

  public final TextView tvDesc;

  public final TextView tvTitle;

  private LayoutSolutionConnectSuccessBinding(View rootView, ImageView ivIcon, TextView tvBtn,
      TextView tvDesc, TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvBtn = tvBtn;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSolutionConnectSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent because a non-null root is given to the two-argument
    // inflate. The returned view is not needed, since bind searches parent.
    inflater.inflate(R.layout.layout_solution_connect_success, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSolutionConnectSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so if both tv_btn and tv_title are missing, the error names
    // tv_btn.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutSolutionConnectSuccessBinding(rootView, ivIcon, tvBtn, tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
