/*
 * Binds the views of the fragment_sound_effect layout, which has a ConstraintLayout root, into
 * final fields. inflate builds the tree and passes it to bind. bind resolves eight child views by
 * ID in declaration order and throws a NullPointerException naming the first one it cannot find,
 * so every field of a returned instance is non-null.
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
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class FragmentSoundEffectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEffectBg;

  @NonNull
  public final LinearLayout llSky;

  /**
   * Declared as the framework android.widget.Switch. If the view with switch_btn_sky is not of
   * that type, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Switch switchBtnSky;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any view class carrying the view_click ID satisfies the lookup.
   */
  @NonNull
  public final View viewClick;

  /**
   * Only bind calls this, once every lookup has returned non-null.
   */
  private FragmentSoundEffectBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnNext,
      @NonNull ImageView ivClose, @NonNull ImageView ivEffectBg, @NonNull LinearLayout llSky,
      @NonNull Switch switchBtnSky, @NonNull TextView tvDesc, @NonNull TextView tvTitle,
      @NonNull View viewClick) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivClose = ivClose;
    this.ivEffectBg = ivEffectBg;
    this.llSky = llSky;
    this.switchBtnSky = switchBtnSky;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.viewClick = viewClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSoundEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoundEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root. Attaching is done by hand on the next
    // line, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sound_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSoundEffectBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and falls through to the error path with id still set to the failed
    // lookup.
    missingId: {
      // Lookups run in this order and stop at the first miss. For example, if ll_sky is absent, id
      // is left at R.id.ll_sky, and switch_btn_sky, tv_desc, tv_title and view_click are never
      // looked up.
      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_effect_bg;
      ImageView ivEffectBg = ViewBindings.findChildViewById(rootView, id);
      if (ivEffectBg == null) {
        break missingId;
      }

      id = R.id.ll_sky;
      LinearLayout llSky = ViewBindings.findChildViewById(rootView, id);
      if (llSky == null) {
        break missingId;
      }

      id = R.id.switch_btn_sky;
      Switch switchBtnSky = ViewBindings.findChildViewById(rootView, id);
      if (switchBtnSky == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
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

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException after
      // all children were found.
      return new FragmentSoundEffectBinding((ConstraintLayout) rootView, btnNext, ivClose,
          ivEffectBg, llSky, switchBtnSky, tvDesc, tvTitle, viewClick);
    }
    // Converts the failed ID into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
