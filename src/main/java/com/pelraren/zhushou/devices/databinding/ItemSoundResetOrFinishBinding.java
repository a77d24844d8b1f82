/*
 * Binds the item_sound_reset_or_finish layout to typed fields for its ImageView and TextView under
 * a ConstraintLayout root. It has the same shape as the reset item binding but inflates its own
 * layout resource. Inflation always goes through bind, which checks both children and throws a
 * NullPointerException naming the first missing ID instead of returning a partial binding.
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

public final class ItemSoundResetOrFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSound;

  @NonNull
  public final TextView tvDirection;

  private ItemSoundResetOrFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSound, @NonNull TextView tvDirection) {
    this.rootView = rootView;
    this.ivSound = ivSound;
    this.tvDirection = tvDirection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSoundResetOrFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoundResetOrFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sound_reset_or_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSoundResetOrFinishBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, so a layout missing both views reports iv_sound.
    missingId: {
      id = R.id.iv_sound;
      ImageView ivSound = ViewBindings.findChildViewById(rootView, id);
      if (ivSound == null) {
        break missingId;
      }

      id = R.id.tv_direction;
      TextView tvDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvDirection == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so bind accepts only a view whose root is of that
      // type.
      return new ItemSoundResetOrFinishBinding((ConstraintLayout) rootView, ivSound, tvDirection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
