/*
 * View binding for item_tv_iot, exposing the ConstraintLayout root plus an icon, a state view, a
 * state text and a title. inflate creates the layout and passes it to bind, which finds the four
 * children by id in a fixed order and builds the binding. If any child is missing, bind throws a
 * NullPointerException that names the first id not found. The root is held twice: as the private
 * rootView_ that getRoot returns, and as the public rootView field.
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

import com.pelraren.zhushou.devices.R;

public final class ItemTvIotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView iotIcLarge;

  /**
   * Typed as a plain View, so any view class under iot_state_image in the layout is accepted.
   */
  @NonNull
  public final View iotStateImage;

  @NonNull
  public final TextView iotStateText;

  @NonNull
  public final TextView iotTitle;

  /**
   * The same object that getRoot returns; bind passes the cast root view for both constructor
   * arguments.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private ItemTvIotBinding(@NonNull ConstraintLayout rootView_, @NonNull ImageView iotIcLarge,
      @NonNull View iotStateImage, @NonNull TextView iotStateText, @NonNull TextView iotTitle,
      @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.iotIcLarge = iotIcLarge;
    this.iotStateImage = iotStateImage;
    this.iotStateText = iotStateText;
    this.iotTitle = iotTitle;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemTvIotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTvIotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the view is attached afterwards, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tv_iot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTvIotBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the first missing child, checked as
    // iot_ic_large, iot_state_image, iot_state_text, then iot_title.
    missingId: {
      id = R.id.iot_ic_large;
      ImageView iotIcLarge = ViewBindings.findChildViewById(rootView, id);
      if (iotIcLarge == null) {
        break missingId;
      }

      id = R.id.iot_state_image;
      View iotStateImage = ViewBindings.findChildViewById(rootView, id);
      if (iotStateImage == null) {
        break missingId;
      }

      id = R.id.iot_state_text;
      TextView iotStateText = ViewBindings.findChildViewById(rootView, id);
      if (iotStateText == null) {
        break missingId;
      }

      id = R.id.iot_title;
      TextView iotTitle = ViewBindings.findChildViewById(rootView, id);
      if (iotTitle == null) {
        break missingId;
      }

      // Second cast of the root for the public rootView field; a root that is not a
      // ConstraintLayout throws ClassCastException here, after all four lookups have succeeded.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      return new ItemTvIotBinding((ConstraintLayout) rootView, iotIcLarge, iotStateImage,
          iotStateText, iotTitle, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
