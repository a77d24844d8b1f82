/*
 * Binds the CP01 device layout, whose root is a LinearLayout, to typed fields for its eleven
 * children. There are six LinearLayout containers whose ids start with control_, four TextViews
 * (help_tips, lamp_mode, remote_mode, tv_mirror) and one ImageView (iv_light). inflate builds the
 * tree without attaching it, adds it to the given parent only when attachToParent is true, then
 * calls bind. bind checks the children one by one in a fixed order. A single absent id stops
 * construction with a NullPointerException naming that id, so a caller never gets a partly filled
 * binding. The class holds only references; it sets no listeners, text or images.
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

public final class LayoutDeviceCp01Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout controlHealth;

  @NonNull
  public final LinearLayout controlLight;

  @NonNull
  public final LinearLayout controlMirror;

  @NonNull
  public final LinearLayout controlRemote;

  @NonNull
  public final LinearLayout controlVoice;

  @NonNull
  public final LinearLayout controlWall;

  @NonNull
  public final TextView helpTips;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final TextView lampMode;

  @NonNull
  public final TextView remoteMode;

  @NonNull
  public final TextView tvMirror;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null.
   */
  private LayoutDeviceCp01Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout controlHealth, @NonNull LinearLayout controlLight,
      @NonNull LinearLayout controlMirror, @NonNull LinearLayout controlRemote,
      @NonNull LinearLayout controlVoice, @NonNull LinearLayout controlWall,
      @NonNull TextView helpTips, @NonNull ImageView ivLight, @NonNull TextView lampMode,
      @NonNull TextView remoteMode, @NonNull TextView tvMirror) {
    this.rootView = rootView;
    this.controlHealth = controlHealth;
    this.controlLight = controlLight;
    this.controlMirror = controlMirror;
    this.controlRemote = controlRemote;
    this.controlVoice = controlVoice;
    this.controlWall = controlWall;
    this.helpTips = helpTips;
    this.ivLight = ivLight;
    this.lampMode = lampMode;
    this.remoteMode = remoteMode;
    this.tvMirror = tvMirror;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceCp01Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceCp01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's own root, which the cast in bind
    // relies on; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_device_cp01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceCp01Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The lookups run in this order: the six containers, then help_tips, iv_light, lamp_mode,
    // remote_mode and tv_mirror. When several views are missing, the earliest in this order is the
    // one reported.
    missingId: {
      id = R.id.control_health;
      // findChildViewById searches below rootView by id; a view with the id but a different class
      // fails the cast with ClassCastException, not this error.
      LinearLayout controlHealth = ViewBindings.findChildViewById(rootView, id);
      if (controlHealth == null) {
        break missingId;
      }

      id = R.id.control_light;
      LinearLayout controlLight = ViewBindings.findChildViewById(rootView, id);
      if (controlLight == null) {
        break missingId;
      }

      id = R.id.control_mirror;
      LinearLayout controlMirror = ViewBindings.findChildViewById(rootView, id);
      if (controlMirror == null) {
        break missingId;
      }

      id = R.id.control_remote;
      LinearLayout controlRemote = ViewBindings.findChildViewById(rootView, id);
      if (controlRemote == null) {
        break missingId;
      }

      id = R.id.control_voice;
      LinearLayout controlVoice = ViewBindings.findChildViewById(rootView, id);
      if (controlVoice == null) {
        break missingId;
      }

      id = R.id.control_wall;
      LinearLayout controlWall = ViewBindings.findChildViewById(rootView, id);
      if (controlWall == null) {
        break missingId;
      }

      // The text and image children are checked only after all six containers were found, so an
      // error naming one of them means every container exists.
      id = R.id.help_tips;
      TextView helpTips = ViewBindings.findChildViewById(rootView, id);
      if (helpTips == null) {
        break missingId;
      }

      id = R.id.iv_light;
      ImageView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.lamp_mode;
      TextView lampMode = ViewBindings.findChildViewById(rootView, id);
      if (lampMode == null) {
        break missingId;
      }

      id = R.id.remote_mode;
      TextView remoteMode = ViewBindings.findChildViewById(rootView, id);
      if (remoteMode == null) {
        break missingId;
      }

      id = R.id.tv_mirror;
      TextView tvMirror = ViewBindings.findChildViewById(rootView, id);
      if (tvMirror == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a tree with the same ids under another root type fails
      // this cast.
      return new LayoutDeviceCp01Binding((LinearLayout) rootView, controlHealth, controlLight,
          controlMirror, controlRemote, controlVoice, controlWall, helpTips, ivLight, lampMode,
          remoteMode, tvMirror);
    }
    // id still holds the id of the failed lookup. For example, if only tv_mirror is absent, the
    // exception message ends with tv_mirror's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
