/*
 * Typed holder for the fragment_scan_qr_without_tool_back layout: a FrameLayout root containing a
 * QRCodeView and a flash button group with its icon and tip text. inflate builds the tree, and
 * bind finds each of the four children by id beneath the root.
 */
package com.pelraren.zhushou.layout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.layout.zhushou.widget.qrcode.core.QRCodeView;
import com.pelraren.zhushou.layout.R;

public final class FragmentScanQrWithoutToolBackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout flashBtn;

  @NonNull
  public final ImageView flashIcon;

  @NonNull
  public final TextView flashTip;

  @NonNull
  public final QRCodeView qrcodeView;

  private FragmentScanQrWithoutToolBackBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout flashBtn, @NonNull ImageView flashIcon, @NonNull TextView flashTip,
      @NonNull QRCodeView qrcodeView) {
    this.rootView = rootView;
    this.flashBtn = flashBtn;
    this.flashIcon = flashIcon;
    this.flashTip = flashTip;
    this.qrcodeView = qrcodeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanQrWithoutToolBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so parent serves only for layout params; when attachToParent is true
   * the root is added by hand, which needs a non-null parent.
   */
  @NonNull
  public static FragmentScanQrWithoutToolBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_scan_qr_without_tool_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanQrWithoutToolBackBinding bind(@NonNull View rootView) {
    int id;
    // Every search first stores its id, so leaving the block early keeps the id of the first
    // absent view, checked in the order flash_btn, flash_icon, flash_tip, qrcode_view.
    missingId: {
      id = R.id.flash_btn;
      LinearLayout flashBtn = ViewBindings.findChildViewById(rootView, id);
      if (flashBtn == null) {
        break missingId;
      }

      id = R.id.flash_icon;
      ImageView flashIcon = ViewBindings.findChildViewById(rootView, id);
      if (flashIcon == null) {
        break missingId;
      }

      id = R.id.flash_tip;
      TextView flashTip = ViewBindings.findChildViewById(rootView, id);
      if (flashTip == null) {
        break missingId;
      }

      id = R.id.qrcode_view;
      QRCodeView qrcodeView = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeView == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all four lookups succeed; another root type throws
      // ClassCastException.
      return new FragmentScanQrWithoutToolBackBinding((FrameLayout) rootView, flashBtn, flashIcon,
          flashTip, qrcodeView);
    }
    // Builds the message from the resource name of the missing id, so the log shows which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
