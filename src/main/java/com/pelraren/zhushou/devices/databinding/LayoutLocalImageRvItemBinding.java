/*
 * Binds the list-item layout layout_local_image_rv_item: an ImageView and two TextViews under a
 * LinearLayout root. inflate builds the view tree and passes its root to bind, which also accepts
 * a root that already exists. bind finds the three children by id in a fixed order and creates an
 * instance only when all are present. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.pelraren.zhushou.devices.databinding;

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

import com.pelraren.zhushou.devices.R;

public final class LayoutLocalImageRvItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvChildCount;

  @NonNull
  public final TextView tvParentName;

  private LayoutLocalImageRvItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull TextView tvChildCount, @NonNull TextView tvParentName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvChildCount = tvChildCount;
    this.tvParentName = tvParentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLocalImageRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLocalImageRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the code below; parent is used only for layout params.
    // parent must not be null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_local_image_rv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLocalImageRvItemBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // id changes before each lookup, so a break leaves it on the failing child. If iv_head and
    // tv_child_count are found but tv_parent_name is not, the message names tv_parent_name.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_child_count;
      TextView tvChildCount = ViewBindings.findChildViewById(rootView, id);
      if (tvChildCount == null) {
        break missingId;
      }

      id = R.id.tv_parent_name;
      TextView tvParentName = ViewBindings.findChildViewById(rootView, id);
      if (tvParentName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new LayoutLocalImageRvItemBinding((LinearLayout) rootView, ivHead, tvChildCount,
          tvParentName);
    }
    // The resource name replaces the int id, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
