/*
 * Inflates the NFC screen laid out in activity_n_f_c and finds its close icon, write-state image
 * and three texts by id. bind stops at the first id it cannot find and throws a
 * NullPointerException naming it. Otherwise every field refers to a non-null view under the
 * RelativeLayout root.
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

public final class ActivityNFCBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivWriteState;

  @NonNull
  public final TextView tvStateContent;

  @NonNull
  public final TextView tvStateTitle;

  @NonNull
  public final TextView tvTitle;

  private ActivityNFCBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivWriteState, @NonNull TextView tvStateContent,
      @NonNull TextView tvStateTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivWriteState = ivWriteState;
    this.tvStateContent = tvStateContent;
    this.tvStateTitle = tvStateTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNFCBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNFCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's own root, which bind needs. addView then attaches
    // it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_n_f_c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNFCBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, for the error message below
    int id;
    // A failed lookup breaks out of this block to the error path, with id still set to that
    // lookup.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_write_state;
      ImageView ivWriteState = ViewBindings.findChildViewById(rootView, id);
      if (ivWriteState == null) {
        break missingId;
      }

      id = R.id.tv_state_content;
      TextView tvStateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvStateContent == null) {
        break missingId;
      }

      // Checked after tvStateContent, so if both views are missing the message names
      // tv_state_content.
      id = R.id.tv_state_title;
      TextView tvStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStateTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; any other root type throws ClassCastException.
      return new ActivityNFCBinding((RelativeLayout) rootView, ivClose, ivWriteState,
          tvStateContent, tvStateTitle, tvTitle);
    }
    // getResourceName converts the int id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
