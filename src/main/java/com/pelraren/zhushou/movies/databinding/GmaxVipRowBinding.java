/*
 * Binds the views of R.layout.gmax_vip_row to typed fields, so callers can reach the avatar, the
 * name and tips text, the button, the tag images and the tag group without their own lookups.
 * Either inflate overload builds the view tree and hands it to bind. bind looks up each of the ten
 * child views by id and builds the instance through the private constructor. getRoot returns the
 * ConstraintLayout root that the fields were found under.
 */
package com.pelraren.zhushou.movies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.movies.R;

public final class GmaxVipRowBinding implements ViewBinding {
  /**
   * This is the view that bind received, and it is reached only through getRoot. Every public
   * field is a view found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView gmaxTag4k;

  @NonNull
  public final ImageView gmaxTagDown;

  @NonNull
  public final ImageView gmaxTagService;

  @NonNull
  public final ImageView gmaxTagV;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView vipBtn;

  @NonNull
  public final TextView vipData;

  @NonNull
  public final LinearLayout vipTagGroup;

  @NonNull
  public final TextView vipTips;

  /**
   * The constructor is private, so every instance comes from bind, which passes only views it has
   * already checked are non-null.
   */
  private GmaxVipRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView gmaxTag4k, @NonNull ImageView gmaxTagDown,
      @NonNull ImageView gmaxTagService, @NonNull ImageView gmaxTagV, @NonNull TextView userName,
      @NonNull TextView vipBtn, @NonNull TextView vipData, @NonNull LinearLayout vipTagGroup,
      @NonNull TextView vipTips) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.gmaxTag4k = gmaxTag4k;
    this.gmaxTagDown = gmaxTagDown;
    this.gmaxTagService = gmaxTagService;
    this.gmaxTagV = gmaxTagV;
    this.userName = userName;
    this.vipBtn = vipBtn;
    this.vipData = vipData;
    this.vipTagGroup = vipTagGroup;
    this.vipTips = vipTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GmaxVipRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is attached nowhere;
    // the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GmaxVipRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because with true it would return parent instead of
    // the new root. Attaching is left to the addView below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.gmax_vip_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GmaxVipRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup. If avatar is found but gmax_tag_4k is not, the break
    // leaves id equal to R.id.gmax_tag_4k, and the later views are never searched.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.gmax_tag_4k;
      ImageView gmaxTag4k = ViewBindings.findChildViewById(rootView, id);
      if (gmaxTag4k == null) {
        break missingId;
      }

      id = R.id.gmax_tag_down;
      ImageView gmaxTagDown = ViewBindings.findChildViewById(rootView, id);
      if (gmaxTagDown == null) {
        break missingId;
      }

      id = R.id.gmax_tag_service;
      ImageView gmaxTagService = ViewBindings.findChildViewById(rootView, id);
      if (gmaxTagService == null) {
        break missingId;
      }

      id = R.id.gmax_tag_v;
      ImageView gmaxTagV = ViewBindings.findChildViewById(rootView, id);
      if (gmaxTagV == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.vip_btn;
      TextView vipBtn = ViewBindings.findChildViewById(rootView, id);
      if (vipBtn == null) {
        break missingId;
      }

      id = R.id.vip_data;
      TextView vipData = ViewBindings.findChildViewById(rootView, id);
      if (vipData == null) {
        break missingId;
      }

      id = R.id.vip_tag_group;
      LinearLayout vipTagGroup = ViewBindings.findChildViewById(rootView, id);
      if (vipTagGroup == null) {
        break missingId;
      }

      id = R.id.vip_tips;
      TextView vipTips = ViewBindings.findChildViewById(rootView, id);
      if (vipTips == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout. Any other root fails here with
      // ClassCastException, even when all ten children exist.
      return new GmaxVipRowBinding((ConstraintLayout) rootView, avatar, gmaxTag4k, gmaxTagDown,
          gmaxTagService, gmaxTagV, userName, vipBtn, vipData, vipTagGroup, vipTips);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the id as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
