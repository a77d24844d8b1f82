/*
 * Binds the fast-app layout, whose root is a ConstraintLayout, to typed fields. The fields are an
 * arrow TextView, a LinearLayout empty-state container with its ImageView, a RecyclerView list and
 * a title TextView. inflate creates the tree without attaching it, adds it to the parent only if
 * asked, and passes the root to bind. bind finds the five children in a fixed order and throws a
 * NullPointerException naming the first missing id. Whether the list or the empty container is
 * shown is not decided here.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class LayoutDeviceFastAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnArrowRight;

  @NonNull
  public final LinearLayout flEmptyContainer;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ImageView ivEmptyIcon;

  private LayoutDeviceFastAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnArrowRight, @NonNull LinearLayout flEmptyContainer,
      @NonNull RecyclerView itemList, @NonNull TextView itemTitle, @NonNull ImageView ivEmptyIcon) {
    this.rootView = rootView;
    this.btnArrowRight = btnArrowRight;
    this.flEmptyContainer = flEmptyContainer;
    this.itemList = itemList;
    this.itemTitle = itemTitle;
    this.ivEmptyIcon = ivEmptyIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceFastAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceFastAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root rather than the parent, which
    // bind needs for its lookups and root cast.
    View root = inflater.inflate(R.layout.layout_device_fast_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceFastAppBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Every lookup records its id first, so a break carries the exact id that failed to the
    // message below.
    missingId: {
      id = R.id.btn_arrow_right;
      TextView btnArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (btnArrowRight == null) {
        break missingId;
      }

      id = R.id.fl_empty_container;
      LinearLayout flEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (flEmptyContainer == null) {
        break missingId;
      }

      id = R.id.item_list;
      // The RecyclerView is only located here; no adapter or layout manager is set by this
      // binding.
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.iv_empty_icon;
      ImageView ivEmptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyIcon == null) {
        break missingId;
      }

      // The binding is built only when all five lookups succeeded and the root is a
      // ConstraintLayout, so every field is non-null.
      return new LayoutDeviceFastAppBinding((ConstraintLayout) rootView, btnArrowRight,
          flEmptyContainer, itemList, itemTitle, ivEmptyIcon);
    }
    // This code runs only after a break; for example, a layout without item_list but with the two
    // views before it reports item_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
