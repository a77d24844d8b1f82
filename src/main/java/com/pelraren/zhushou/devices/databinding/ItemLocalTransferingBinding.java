/*
 * Holds direct references to the four child views of the item_local_transfering layout: an
 * ImageView, a ProgressLine and two TextViews inside a LinearLayout root. Both inflate overloads
 * inflate that layout and then hand the root to bind. bind resolves every view by id and returns a
 * holder only when all of them exist, so every public field is non-null once construction
 * succeeds. If a view is absent, bind throws a NullPointerException that gives the resource name
 * of the first view it could not find.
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

import com.pelraren.frame.base.widget.ProgressLine;
import com.pelraren.zhushou.devices.R;

public final class ItemLocalTransferingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ProgressLine progress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSpeed;

  private ItemLocalTransferingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull ProgressLine progress, @NonNull TextView tvName, @NonNull TextView tvSpeed) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.progress = progress;
    this.tvName = tvName;
    this.tvSpeed = tvSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocalTransferingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching; the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocalTransferingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that attaching happens only through the explicit
    // addView below. Because of that call, a null parent combined with attachToParent true fails
    // with NullPointerException.
    View root = inflater.inflate(R.layout.item_local_transfering, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalTransferingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The lookups run in a fixed order: iv_head, progress, tv_name, tv_speed. Only the first
    // absent one is reported, even when several are missing.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressLine progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      return new ItemLocalTransferingBinding((LinearLayout) rootView, ivHead, progress, tvName,
          tvSpeed);
    }
    // getResourceName turns the int id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
