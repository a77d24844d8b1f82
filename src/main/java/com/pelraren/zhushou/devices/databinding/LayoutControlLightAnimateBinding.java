/*
 * Binds the light-control animation layout: a FrameLayout holding two FrameLayout groups and six
 * ImageViews. inflate creates the hierarchy detached, optionally adds it to a parent, then calls
 * bind. bind looks each child up by id in a fixed order and fails on the first one that is absent.
 * The root FrameLayout is exposed twice, through getRoot() and as rootStatic.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class LayoutControlLightAnimateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flDim;

  @NonNull
  public final FrameLayout flNormal;

  @NonNull
  public final ImageView ivAnimate;

  @NonNull
  public final ImageView ivLightDimBright;

  @NonNull
  public final ImageView ivLightDimTemp;

  @NonNull
  public final ImageView ivLightNormalBright;

  @NonNull
  public final ImageView ivLightNormalTemp;

  @NonNull
  public final ImageView ivStaticOpen;

  /**
   * This is the same object as rootView, since bind casts the root for this field instead of
   * looking it up.
   */
  @NonNull
  public final FrameLayout rootStatic;

  private LayoutControlLightAnimateBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flDim, @NonNull FrameLayout flNormal, @NonNull ImageView ivAnimate,
      @NonNull ImageView ivLightDimBright, @NonNull ImageView ivLightDimTemp,
      @NonNull ImageView ivLightNormalBright, @NonNull ImageView ivLightNormalTemp,
      @NonNull ImageView ivStaticOpen, @NonNull FrameLayout rootStatic) {
    this.rootView = rootView;
    this.flDim = flDim;
    this.flNormal = flNormal;
    this.ivAnimate = ivAnimate;
    this.ivLightDimBright = ivLightDimBright;
    this.ivLightDimTemp = ivLightDimTemp;
    this.ivLightNormalBright = ivLightNormalBright;
    this.ivLightNormalTemp = ivLightNormalTemp;
    this.ivStaticOpen = ivStaticOpen;
    this.rootStatic = rootStatic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutControlLightAnimateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutControlLightAnimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off so the returned view is the layout root rather than parent. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_control_light_animate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutControlLightAnimateBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // id always holds the id currently being searched, so on break it names the first missing
    // view. For example, if fl_dim is found but fl_normal is not, the exception reports fl_normal
    // and no later lookup runs.
    missingId: {
      id = R.id.fl_dim;
      // findChildViewById searches beneath rootView, so the root's own id cannot satisfy a lookup.
      FrameLayout flDim = ViewBindings.findChildViewById(rootView, id);
      if (flDim == null) {
        break missingId;
      }

      id = R.id.fl_normal;
      FrameLayout flNormal = ViewBindings.findChildViewById(rootView, id);
      if (flNormal == null) {
        break missingId;
      }

      id = R.id.iv_animate;
      ImageView ivAnimate = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimate == null) {
        break missingId;
      }

      id = R.id.iv_light_dim_bright;
      ImageView ivLightDimBright = ViewBindings.findChildViewById(rootView, id);
      if (ivLightDimBright == null) {
        break missingId;
      }

      id = R.id.iv_light_dim_temp;
      ImageView ivLightDimTemp = ViewBindings.findChildViewById(rootView, id);
      if (ivLightDimTemp == null) {
        break missingId;
      }

      id = R.id.iv_light_normal_bright;
      ImageView ivLightNormalBright = ViewBindings.findChildViewById(rootView, id);
      if (ivLightNormalBright == null) {
        break missingId;
      }

      id = R.id.iv_light_normal_temp;
      ImageView ivLightNormalTemp = ViewBindings.findChildViewById(rootView, id);
      if (ivLightNormalTemp == null) {
        break missingId;
      }

      id = R.id.iv_static_open;
      ImageView ivStaticOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivStaticOpen == null) {
        break missingId;
      }

      // The root is used directly rather than searched for. A root that is not a FrameLayout
      // throws ClassCastException here.
      FrameLayout rootStatic = (FrameLayout) rootView;

      return new LayoutControlLightAnimateBinding((FrameLayout) rootView, flDim, flNormal, ivAnimate,
          ivLightDimBright, ivLightDimTemp, ivLightNormalBright, ivLightNormalTemp, ivStaticOpen,
          rootStatic);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
