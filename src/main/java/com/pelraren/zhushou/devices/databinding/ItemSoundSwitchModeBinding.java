/*
 * Binds the item_sound_switch_mode layout: two ImageViews for arrow and selection, TextViews for
 * mode name and description, and two plain Views named background and click, all under a
 * ConstraintLayout root. Each inflate overload ends in bind, which resolves the six children in
 * declared order. All six must exist before the private constructor runs; otherwise a
 * NullPointerException names the first missing ID. The fields are final and set once, so a binding
 * always refers to the views of a single inflated layout.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class ItemSoundSwitchModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvModeName;

  @NonNull
  public final View viewBackground;

  @NonNull
  public final View viewClick;

  private ItemSoundSwitchModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull ImageView ivSelect, @NonNull TextView tvDescription,
      @NonNull TextView tvModeName, @NonNull View viewBackground, @NonNull View viewClick) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivSelect = ivSelect;
    this.tvDescription = tvDescription;
    this.tvModeName = tvModeName;
    this.viewBackground = viewBackground;
    this.viewClick = viewClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSoundSwitchModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoundSwitchModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; because attachToRoot is false, inflate returns the
    // item root, which is added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sound_switch_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSoundSwitchModeBinding bind(@NonNull View rootView) {
    int id;
    // The checks run top to bottom. For example, with view_background absent, the four earlier
    // lookups succeed, view_click is skipped and id is left at R.id.view_background.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_mode_name;
      TextView tvModeName = ViewBindings.findChildViewById(rootView, id);
      if (tvModeName == null) {
        break missingId;
      }

      id = R.id.view_background;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.view_click;
      View viewClick = ViewBindings.findChildViewById(rootView, id);
      if (viewClick == null) {
        break missingId;
      }

      return new ItemSoundSwitchModeBinding((ConstraintLayout) rootView, ivArrow, ivSelect,
          tvDescription, tvModeName, viewBackground, viewClick);
    }
    // Converts the failing ID to its resource name so the message identifies the view by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
