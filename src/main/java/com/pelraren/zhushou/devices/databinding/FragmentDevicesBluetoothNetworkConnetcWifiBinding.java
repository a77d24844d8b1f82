/*
 * Gives typed access to the fifteen child views of
 * R.layout.fragment_devices_bluetooth_network_connetc_wifi. These are two nested
 * ConstraintLayouts, two EditTexts, three icon-font text views, an ImageView, two LinearLayouts
 * and five TextViews. Both inflate overloads produce the tree and pass it to bind, which checks
 * each id in order, throws on the first one missing, and otherwise builds the object through the
 * private constructor. The class reads no text and sets no listeners; it only holds references, so
 * input handling for the EditTexts must be done by whatever code holds the binding.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.frame.base.widget.IconFontTextView;
import com.pelraren.zhushou.devices.R;

public final class FragmentDevicesBluetoothNetworkConnetcWifiBinding implements ViewBinding {
  /**
   * Distinct from clNetworkError and clNormal. Those are ConstraintLayouts nested under this root
   * and found by id, while the root itself is never looked up, only cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNetworkError;

  @NonNull
  public final ConstraintLayout clNormal;

  /**
   * Exposed as-is; nothing here reads, sets or validates the entered text.
   */
  @NonNull
  public final EditText etHotSpotName;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final IconFontTextView iconCancel;

  @NonNull
  public final IconFontTextView iconPassword;

  @NonNull
  public final IconFontTextView iconRemember;

  @NonNull
  public final ImageView ivNetworkError;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final LinearLayout llInputHotSpot;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNetworkError;

  @NonNull
  public final TextView tvNetworkName;

  @NonNull
  public final TextView tvRememberPassword;

  @NonNull
  public final TextView tvStartConnect;

  private FragmentDevicesBluetoothNetworkConnetcWifiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNetworkError, @NonNull ConstraintLayout clNormal,
      @NonNull EditText etHotSpotName, @NonNull EditText etPassword,
      @NonNull IconFontTextView iconCancel, @NonNull IconFontTextView iconPassword,
      @NonNull IconFontTextView iconRemember, @NonNull ImageView ivNetworkError,
      @NonNull LinearLayout llInput, @NonNull LinearLayout llInputHotSpot, @NonNull TextView tvDesc,
      @NonNull TextView tvNetworkError, @NonNull TextView tvNetworkName,
      @NonNull TextView tvRememberPassword, @NonNull TextView tvStartConnect) {
    this.rootView = rootView;
    this.clNetworkError = clNetworkError;
    this.clNormal = clNormal;
    this.etHotSpotName = etHotSpotName;
    this.etPassword = etPassword;
    this.iconCancel = iconCancel;
    this.iconPassword = iconPassword;
    this.iconRemember = iconRemember;
    this.ivNetworkError = ivNetworkError;
    this.llInput = llInput;
    this.llInputHotSpot = llInputHotSpot;
    this.tvDesc = tvDesc;
    this.tvNetworkError = tvNetworkError;
    this.tvNetworkName = tvNetworkName;
    this.tvRememberPassword = tvRememberPassword;
    this.tvStartConnect = tvStartConnect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevicesBluetoothNetworkConnetcWifiBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach; the caller must place getRoot() into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevicesBluetoothNetworkConnetcWifiBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never attaches here. Attaching happens only in
    // the branch below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_devices_bluetooth_network_connetc_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevicesBluetoothNetworkConnetcWifiBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id naming the first view that could not
    // be found.
    missingId: {
      id = R.id.cl_network_error;
      // ViewBindings.findChildViewById searches the children of rootView and not rootView itself.
      // A root that carries one of these ids still counts as missing.
      ConstraintLayout clNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (clNetworkError == null) {
        break missingId;
      }

      id = R.id.cl_normal;
      ConstraintLayout clNormal = ViewBindings.findChildViewById(rootView, id);
      if (clNormal == null) {
        break missingId;
      }

      id = R.id.et_hot_spot_name;
      EditText etHotSpotName = ViewBindings.findChildViewById(rootView, id);
      if (etHotSpotName == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.icon_cancel;
      IconFontTextView iconCancel = ViewBindings.findChildViewById(rootView, id);
      if (iconCancel == null) {
        break missingId;
      }

      id = R.id.icon_password;
      IconFontTextView iconPassword = ViewBindings.findChildViewById(rootView, id);
      if (iconPassword == null) {
        break missingId;
      }

      id = R.id.icon_remember;
      IconFontTextView iconRemember = ViewBindings.findChildViewById(rootView, id);
      if (iconRemember == null) {
        break missingId;
      }

      id = R.id.iv_network_error;
      ImageView ivNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (ivNetworkError == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.ll_input_hot_spot;
      LinearLayout llInputHotSpot = ViewBindings.findChildViewById(rootView, id);
      if (llInputHotSpot == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_network_error;
      TextView tvNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkError == null) {
        break missingId;
      }

      id = R.id.tv_network_name;
      TextView tvNetworkName = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkName == null) {
        break missingId;
      }

      id = R.id.tv_remember_password;
      TextView tvRememberPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvRememberPassword == null) {
        break missingId;
      }

      id = R.id.tv_start_connect;
      TextView tvStartConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvStartConnect == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeeded; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new FragmentDevicesBluetoothNetworkConnetcWifiBinding((ConstraintLayout) rootView,
          clNetworkError, clNormal, etHotSpotName, etPassword, iconCancel, iconPassword,
          iconRemember, ivNetworkError, llInput, llInputHotSpot, tvDesc, tvNetworkError,
          tvNetworkName, tvRememberPassword, tvStartConnect);
    }
    // Example: if et_password is absent while cl_network_error, cl_normal and et_hot_spot_name
    // exist, id is R.id.et_password and the message names it. Later views such as tv_start_connect
    // are not checked at all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
