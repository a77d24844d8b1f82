/*
 * Gives typed access to the device_sn_hint_dialog layout, whose root is a LinearLayout and whose
 * one required child is the close_btn IconFontTextView. Both inflate overloads end in bind. bind
 * throws a NullPointerException naming close_btn if that child is absent, and otherwise returns an
 * instance holding the root and that child.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.frame.base.widget.IconFontTextView;
import com.pelraren.zhushou.devices.R;

public final class DeviceSnHintDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconFontTextView closeBtn;

  private DeviceSnHintDialogBinding(@NonNull LinearLayout rootView,
      @NonNull IconFontTextView closeBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceSnHintDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSnHintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so bind receives the inflated root
    // itself. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.device_sn_hint_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSnHintDialogBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so the exception can be reached only when close_btn is missing.
    missingId: {
      id = R.id.close_btn;
      IconFontTextView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DeviceSnHintDialogBinding((LinearLayout) rootView, closeBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
