/*
 * Gives typed references to ten views of layout_sound_viewing_mode: an ImageView, two
 * LinearLayouts, two platform Switch widgets, two TextViews and three plain Views. inflate
 * attaches the layout's views to a required parent and binds that parent, so getRoot returns the
 * parent. bind finds each view by ID under the given root and throws a NullPointerException naming
 * the first one missing. Every field is final and non-null once an instance exists.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class LayoutSoundViewingModeBinding implements ViewBinding {
  private final View rootView;

  public final ImageView ivBackground;

  public final LinearLayout ll3d;

  public final LinearLayout llSky;

  /**
   * This is android.widget.Switch from the platform, so the view under switch_btn_3d must be that
   * class or a subclass for the cast in bind to succeed.
   */
  public final Switch switchBtn3d;

  public final Switch switchBtnSky;

  public final TextView tvBtn;

  public final TextView tvTitle;

  /**
   * Typed as a plain View, so any view class is accepted under view_click; no narrower cast is
   * applied.
   */
  public final View viewClick;

  public final View viewClick3d;

  public final View viewDivider;

  private LayoutSoundViewingModeBinding(View rootView, ImageView ivBackground, LinearLayout ll3d,
      LinearLayout llSky, Switch switchBtn3d, Switch switchBtnSky, TextView tvBtn, TextView tvTitle,
      View viewClick, View viewClick3d, View viewDivider) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ll3d = ll3d;
    this.llSky = llSky;
    this.switchBtn3d = switchBtn3d;
    this.switchBtnSky = switchBtnSky;
    this.tvBtn = tvBtn;
    this.tvTitle = tvTitle;
    this.viewClick = viewClick;
    this.viewClick3d = viewClick3d;
    this.viewDivider = viewDivider;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSoundViewingModeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent explicitly, since the annotation alone does not stop one at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_sound_viewing_mode, parent);
    // bind runs on parent itself, so the lookups cover every view in parent, including any it held
    // before this inflation.
    return bind(parent);
  }

  @NonNull
  public static LayoutSoundViewingModeBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in the order of the constructor parameters. If view_click and view_divider
    // are both missing, the break at view_click leaves id there and only that name is reported.
    missingId: {
      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ll_3d;
      LinearLayout ll3d = ViewBindings.findChildViewById(rootView, id);
      if (ll3d == null) {
        break missingId;
      }

      id = R.id.ll_sky;
      LinearLayout llSky = ViewBindings.findChildViewById(rootView, id);
      if (llSky == null) {
        break missingId;
      }

      id = R.id.switch_btn_3d;
      Switch switchBtn3d = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn3d == null) {
        break missingId;
      }

      id = R.id.switch_btn_sky;
      Switch switchBtnSky = ViewBindings.findChildViewById(rootView, id);
      if (switchBtnSky == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_click;
      View viewClick = ViewBindings.findChildViewById(rootView, id);
      if (viewClick == null) {
        break missingId;
      }

      id = R.id.view_click_3d;
      View viewClick3d = ViewBindings.findChildViewById(rootView, id);
      if (viewClick3d == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new LayoutSoundViewingModeBinding(rootView, ivBackground, ll3d, llSky, switchBtn3d,
          switchBtnSky, tvBtn, tvTitle, viewClick, viewClick3d, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
