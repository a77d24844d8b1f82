/*
 * Binds the light mode detail layout: a ConstraintLayout with four AnimateImageView icons and four
 * ColorTextView labels, for the biologic, custom, movie and sunlight modes. inflate builds the
 * tree detached, adds it to a parent if asked, then calls bind. bind resolves all eight children
 * by id, icons first and labels second, and returns a binding only when every one exists. The
 * class only holds the references; any pairing of icons with labels is up to callers.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;
import com.pelraren.zhushou.devices.remote.cp01.AnimateImageView;
import com.pelraren.zhushou.devices.remote.cp01.ColorTextView;

public final class LayoutControlLightModeDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnimateImageView ivBiologicMode;

  @NonNull
  public final AnimateImageView ivCustomMode;

  @NonNull
  public final AnimateImageView ivMovieMode;

  @NonNull
  public final AnimateImageView ivSunlightMode;

  @NonNull
  public final ColorTextView tvBiologicMode;

  @NonNull
  public final ColorTextView tvCustomMode;

  @NonNull
  public final ColorTextView tvMovieMode;

  @NonNull
  public final ColorTextView tvSunlightMode;

  /**
   * Receives the eight views in the same icon-then-label order in which bind looks them up.
   */
  private LayoutControlLightModeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnimateImageView ivBiologicMode, @NonNull AnimateImageView ivCustomMode,
      @NonNull AnimateImageView ivMovieMode, @NonNull AnimateImageView ivSunlightMode,
      @NonNull ColorTextView tvBiologicMode, @NonNull ColorTextView tvCustomMode,
      @NonNull ColorTextView tvMovieMode, @NonNull ColorTextView tvSunlightMode) {
    this.rootView = rootView;
    this.ivBiologicMode = ivBiologicMode;
    this.ivCustomMode = ivCustomMode;
    this.ivMovieMode = ivMovieMode;
    this.ivSunlightMode = ivSunlightMode;
    this.tvBiologicMode = tvBiologicMode;
    this.tvCustomMode = tvCustomMode;
    this.tvMovieMode = tvMovieMode;
    this.tvSunlightMode = tvSunlightMode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutControlLightModeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutControlLightModeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the method gets the layout root back. When attachToParent is true,
    // parent must be non-null for the addView.
    View root = inflater.inflate(R.layout.layout_control_light_mode_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutControlLightModeDetailBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // Icons are looked up before labels, so a layout missing both iv_sunlight_mode and
    // tv_biologic_mode reports iv_sunlight_mode.
    missingId: {
      id = R.id.iv_biologic_mode;
      // The result is typed by assignment, so a view under this id that is not an AnimateImageView
      // throws ClassCastException rather than breaking out.
      AnimateImageView ivBiologicMode = ViewBindings.findChildViewById(rootView, id);
      if (ivBiologicMode == null) {
        break missingId;
      }

      id = R.id.iv_custom_mode;
      AnimateImageView ivCustomMode = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomMode == null) {
        break missingId;
      }

      id = R.id.iv_movie_mode;
      AnimateImageView ivMovieMode = ViewBindings.findChildViewById(rootView, id);
      if (ivMovieMode == null) {
        break missingId;
      }

      id = R.id.iv_sunlight_mode;
      AnimateImageView ivSunlightMode = ViewBindings.findChildViewById(rootView, id);
      if (ivSunlightMode == null) {
        break missingId;
      }

      id = R.id.tv_biologic_mode;
      // Label lookups follow the same order as the icons: biologic, custom, movie, sunlight.
      ColorTextView tvBiologicMode = ViewBindings.findChildViewById(rootView, id);
      if (tvBiologicMode == null) {
        break missingId;
      }

      id = R.id.tv_custom_mode;
      ColorTextView tvCustomMode = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomMode == null) {
        break missingId;
      }

      id = R.id.tv_movie_mode;
      ColorTextView tvMovieMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMovieMode == null) {
        break missingId;
      }

      id = R.id.tv_sunlight_mode;
      ColorTextView tvSunlightMode = ViewBindings.findChildViewById(rootView, id);
      if (tvSunlightMode == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new LayoutControlLightModeDetailBinding((ConstraintLayout) rootView, ivBiologicMode,
          ivCustomMode, ivMovieMode, ivSunlightMode, tvBiologicMode, tvCustomMode, tvMovieMode,
          tvSunlightMode);
    }
    // Reached only through a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
