/*
 * Gives typed access to the twelve child views of
 * R.layout.fragment_devices_bluetooth_network_guide: an icon-font text view, an ImageView, eight
 * TextViews and two plain Views. The inflate overloads build the tree and pass it to bind. bind
 * resolves each id in a fixed order and stops with a NullPointerException naming the first absent
 * one. On success, the private constructor stores every reference in a final field, and the root
 * stays reachable only through getRoot.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.frame.base.widget.IconFontTextView;
import com.pelraren.zhushou.devices.R;

/**
 * 当前模块的指引页面
 */
public final class FragmentDevicesBluetoothNetworkGuideBinding implements ViewBinding {
  /**
   * Not looked up by id; bind receives it and casts it, so the layout's root must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView iconBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvClick;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvDesc3;

  @NonNull
  public final TextView tvFunc1;

  @NonNull
  public final TextView tvFunc2;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvRemarks;

  /**
   * Declared as plain View, so any view class carrying id view_dot_1 passes the lookup; only its
   * absence makes bind fail.
   */
  @NonNull
  public final View viewDot1;

  @NonNull
  public final View viewDot2;

  private FragmentDevicesBluetoothNetworkGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView iconBack, @NonNull ImageView ivBg, @NonNull TextView tvClick,
      @NonNull TextView tvDesc1, @NonNull TextView tvDesc2, @NonNull TextView tvDesc3,
      @NonNull TextView tvFunc1, @NonNull TextView tvFunc2, @NonNull TextView tvNext,
      @NonNull TextView tvRemarks, @NonNull View viewDot1, @NonNull View viewDot2) {
    this.rootView = rootView;
    this.iconBack = iconBack;
    this.ivBg = ivBg;
    this.tvClick = tvClick;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvDesc3 = tvDesc3;
    this.tvFunc1 = tvFunc1;
    this.tvFunc2 = tvFunc2;
    this.tvNext = tvNext;
    this.tvRemarks = tvRemarks;
    this.viewDot1 = viewDot1;
    this.viewDot2 = viewDot2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevicesBluetoothNetworkGuideBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and false; the returned root is not in any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevicesBluetoothNetworkGuideBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params. Attaching is left to the branch below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_devices_bluetooth_network_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevicesBluetoothNetworkGuideBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block and skips the constructor, leaving id set to the
    // view that was not found.
    missingId: {
      id = R.id.icon_back;
      IconFontTextView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_click;
      TextView tvClick = ViewBindings.findChildViewById(rootView, id);
      if (tvClick == null) {
        break missingId;
      }

      // The numbered ids are checked in ascending order, so with tv_desc_2 missing the error names
      // tv_desc_2 even if tv_desc_3 is absent too.
      id = R.id.tv_desc_1;
      TextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_desc_2;
      TextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_desc_3;
      TextView tvDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc3 == null) {
        break missingId;
      }

      id = R.id.tv_func_1;
      TextView tvFunc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFunc1 == null) {
        break missingId;
      }

      id = R.id.tv_func_2;
      TextView tvFunc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFunc2 == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_remarks;
      TextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarks == null) {
        break missingId;
      }

      id = R.id.view_dot_1;
      View viewDot1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDot1 == null) {
        break missingId;
      }

      id = R.id.view_dot_2;
      View viewDot2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDot2 == null) {
        break missingId;
      }

      // All twelve views were found; the cast throws ClassCastException if the view passed to bind
      // is not a ConstraintLayout.
      return new FragmentDevicesBluetoothNetworkGuideBinding((ConstraintLayout) rootView, iconBack,
          ivBg, tvClick, tvDesc1, tvDesc2, tvDesc3, tvFunc1, tvFunc2, tvNext, tvRemarks, viewDot1,
          viewDot2);
    }
    // Resolves id to its package:id/entry resource name for the message; for example, a missing
    // view_dot_2 is reported only after the eleven earlier views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
