/*
 * Binds the tool_atmosphere_dialog layout into typed final fields: a ConstraintLayout root and
 * fifteen children, among them a SeekBar, a RecyclerView and several image and text views. inflate
 * inflates the layout and hands the root to bind. bind casts the root, then looks up each child id
 * in a fixed order and throws a NullPointerException naming the first id it can't find. A returned
 * binding therefore has every field non-null. The root appears twice, as rootView for getRoot and
 * as atmosphereBg.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class ToolAtmosphereDialogBinding implements ViewBinding {
  /**
   * Backs getRoot, and is the same object as atmosphereBg.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the root itself rather than from a child lookup, so it needs no id.
   */
  @NonNull
  public final ConstraintLayout atmosphereBg;

  @NonNull
  public final SeekBar bar;

  @NonNull
  public final ImageView closeAtmosphere;

  @NonNull
  public final TextView descAtmosphere;

  @NonNull
  public final ImageView ivBarBg;

  @NonNull
  public final ImageView ivMultiColor;

  @NonNull
  public final ImageView ivNoColor;

  @NonNull
  public final RelativeLayout llBar;

  @NonNull
  public final LinearLayout llBarBg;

  @NonNull
  public final LinearLayout llBarDot;

  @NonNull
  public final ImageView multiColorSelected;

  @NonNull
  public final ImageView noColorSelected;

  @NonNull
  public final RecyclerView rvAtmosphere;

  @NonNull
  public final TextView titleAtmosphere;

  @NonNull
  public final ImageView trackIv;

  @NonNull
  public final TextView tvEffect;

  /**
   * Reached only from bind, after every lookup has succeeded.
   */
  private ToolAtmosphereDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout atmosphereBg, @NonNull SeekBar bar,
      @NonNull ImageView closeAtmosphere, @NonNull TextView descAtmosphere,
      @NonNull ImageView ivBarBg, @NonNull ImageView ivMultiColor, @NonNull ImageView ivNoColor,
      @NonNull RelativeLayout llBar, @NonNull LinearLayout llBarBg, @NonNull LinearLayout llBarDot,
      @NonNull ImageView multiColorSelected, @NonNull ImageView noColorSelected,
      @NonNull RecyclerView rvAtmosphere, @NonNull TextView titleAtmosphere,
      @NonNull ImageView trackIv, @NonNull TextView tvEffect) {
    this.rootView = rootView;
    this.atmosphereBg = atmosphereBg;
    this.bar = bar;
    this.closeAtmosphere = closeAtmosphere;
    this.descAtmosphere = descAtmosphere;
    this.ivBarBg = ivBarBg;
    this.ivMultiColor = ivMultiColor;
    this.ivNoColor = ivNoColor;
    this.llBar = llBar;
    this.llBarBg = llBarBg;
    this.llBarDot = llBarDot;
    this.multiColorSelected = multiColorSelected;
    this.noColorSelected = noColorSelected;
    this.rvAtmosphere = rvAtmosphere;
    this.titleAtmosphere = titleAtmosphere;
    this.trackIv = trackIv;
    this.tvEffect = tvEffect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent, so the layout is inflated without a parent to
   * build its root's layout params from.
   */
  @NonNull
  public static ToolAtmosphereDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself. If attachToParent is true, the root is added with
   * addView before bind runs, which throws if parent is null. If bind then throws, the root has
   * already been added to parent.
   */
  @NonNull
  public static ToolAtmosphereDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tool_atmosphere_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast below throws ClassCastException if rootView is not a ConstraintLayout, before any
   * child is looked up.
   */
  @NonNull
  public static ToolAtmosphereDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before every lookup, so a break leaves it set to the id that came back null.
    // When several views are absent, the order of the fifteen lookups decides which id is
    // reported.
    missingId: {
      ConstraintLayout atmosphereBg = (ConstraintLayout) rootView;

      // Each lookup is typed by the variable it is assigned to. A view whose id matches but whose
      // class differs therefore fails with ClassCastException here, rather than with the
      // missing-view message.
      id = R.id.bar;
      SeekBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.closeAtmosphere;
      ImageView closeAtmosphere = ViewBindings.findChildViewById(rootView, id);
      if (closeAtmosphere == null) {
        break missingId;
      }

      id = R.id.descAtmosphere;
      TextView descAtmosphere = ViewBindings.findChildViewById(rootView, id);
      if (descAtmosphere == null) {
        break missingId;
      }

      id = R.id.ivBarBg;
      ImageView ivBarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBarBg == null) {
        break missingId;
      }

      id = R.id.ivMultiColor;
      ImageView ivMultiColor = ViewBindings.findChildViewById(rootView, id);
      if (ivMultiColor == null) {
        break missingId;
      }

      id = R.id.ivNoColor;
      ImageView ivNoColor = ViewBindings.findChildViewById(rootView, id);
      if (ivNoColor == null) {
        break missingId;
      }

      id = R.id.llBar;
      RelativeLayout llBar = ViewBindings.findChildViewById(rootView, id);
      if (llBar == null) {
        break missingId;
      }

      id = R.id.llBarBg;
      LinearLayout llBarBg = ViewBindings.findChildViewById(rootView, id);
      if (llBarBg == null) {
        break missingId;
      }

      id = R.id.llBarDot;
      LinearLayout llBarDot = ViewBindings.findChildViewById(rootView, id);
      if (llBarDot == null) {
        break missingId;
      }

      id = R.id.multiColorSelected;
      ImageView multiColorSelected = ViewBindings.findChildViewById(rootView, id);
      if (multiColorSelected == null) {
        break missingId;
      }

      id = R.id.noColorSelected;
      ImageView noColorSelected = ViewBindings.findChildViewById(rootView, id);
      if (noColorSelected == null) {
        break missingId;
      }

      id = R.id.rvAtmosphere;
      RecyclerView rvAtmosphere = ViewBindings.findChildViewById(rootView, id);
      if (rvAtmosphere == null) {
        break missingId;
      }

      id = R.id.titleAtmosphere;
      TextView titleAtmosphere = ViewBindings.findChildViewById(rootView, id);
      if (titleAtmosphere == null) {
        break missingId;
      }

      id = R.id.trackIv;
      ImageView trackIv = ViewBindings.findChildViewById(rootView, id);
      if (trackIv == null) {
        break missingId;
      }

      id = R.id.tvEffect;
      TextView tvEffect = ViewBindings.findChildViewById(rootView, id);
      if (tvEffect == null) {
        break missingId;
      }

      // The root is cast a second time for rootView; it already passed the same cast when
      // atmosphereBg was set.
      return new ToolAtmosphereDialogBinding((ConstraintLayout) rootView, atmosphereBg, bar,
          closeAtmosphere, descAtmosphere, ivBarBg, ivMultiColor, ivNoColor, llBar, llBarBg,
          llBarDot, multiColorSelected, noColorSelected, rvAtmosphere, titleAtmosphere, trackIv,
          tvEffect);
    }
    // getResourceName turns the int into the resource's full name. For example, a missing
    // llBarDot, the ninth lookup, is reported by name after the first eight have passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
