/*
 * Typed holder for the powering device dialog layout, giving direct access to a Lottie animation
 * view, an IconFontTextView and a text view. inflate builds the tree, and bind looks up the three
 * children by id under the ConstraintLayout root.
 */
package com.pelraren.zhushou.layout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pelraren.frame.base.widget.IconFontTextView;
import com.pelraren.zhushou.layout.R;

public final class DialogPoweringDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView iconBluetooth;

  @NonNull
  public final IconFontTextView iconClose;

  @NonNull
  public final TextView tvPowering;

  private DialogPoweringDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView iconBluetooth, @NonNull IconFontTextView iconClose,
      @NonNull TextView tvPowering) {
    this.rootView = rootView;
    this.iconBluetooth = iconBluetooth;
    this.iconClose = iconClose;
    this.tvPowering = tvPowering;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPoweringDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so the root gets the parent's layout params, then
   * attaches it by hand when asked; a null parent with attachToParent true throws.
   */
  @NonNull
  public static DialogPoweringDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_powering_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPoweringDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the id it looks for, so when a view is absent the exception names it;
    // lookups stop at the first gap, in the order icon_bluetooth, icon_close, tv_powering.
    missingId: {
      id = R.id.icon_bluetooth;
      LottieAnimationView iconBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (iconBluetooth == null) {
        break missingId;
      }

      id = R.id.icon_close;
      IconFontTextView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.tv_powering;
      TextView tvPowering = ViewBindings.findChildViewById(rootView, id);
      if (tvPowering == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found, so a wrong root type surfaces as
      // ClassCastException after the lookups.
      return new DialogPoweringDeviceBinding((ConstraintLayout) rootView, iconBluetooth, iconClose,
          tvPowering);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
