/*
 * Binds the item_sound_reset layout, a ConstraintLayout root that holds one ImageView and one
 * TextView. inflate creates the layout and passes its root to bind. bind finds both children in
 * order and either returns the binding or throws a NullPointerException naming the first ID it
 * could not find.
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

public final class ItemSoundResetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSound;

  @NonNull
  public final TextView tvDirection;

  private ItemSoundResetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSound,
      @NonNull TextView tvDirection) {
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
  public static ItemSoundResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoundResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root is returned rather than the parent; addView then attaches
    // it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_sound_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSoundResetBinding bind(@NonNull View rootView) {
    int id;
    // If iv_sound is missing, tv_direction is never looked up and the message names iv_sound.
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

      // The cast accepts only a ConstraintLayout root and throws ClassCastException for any other
      // type.
      return new ItemSoundResetBinding((ConstraintLayout) rootView, ivSound, tvDirection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
