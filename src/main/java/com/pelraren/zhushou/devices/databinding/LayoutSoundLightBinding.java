/*
 * Gives typed references to the two CustomSlider views of layout_sound_light, under its
 * LinearLayout root. Callers either inflate the layout, optionally attaching it to a parent, or
 * bind an existing LinearLayout. bind throws a NullPointerException naming light_slider or
 * sound_slider, whichever is found missing first.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.frame.base.widget.customSlider.CustomSlider;
import com.pelraren.zhushou.devices.R;

public final class LayoutSoundLightBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CustomSlider lightSlider;

  public final CustomSlider soundSlider;

  private LayoutSoundLightBinding(LinearLayout rootView, CustomSlider lightSlider,
      CustomSlider soundSlider) {
    this.rootView = rootView;
    this.lightSlider = lightSlider;
    this.soundSlider = soundSlider;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSoundLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSoundLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout parameters from parent while leaving it
    // detached; the optional attach follows. attachToParent set to true with a null parent throws
    // when addView is called.
    View root = inflater.inflate(R.layout.layout_sound_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSoundLightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.light_slider;
      CustomSlider lightSlider = ViewBindings.findChildViewById(rootView, id);
      if (lightSlider == null) {
        break missingId;
      }

      id = R.id.sound_slider;
      CustomSlider soundSlider = ViewBindings.findChildViewById(rootView, id);
      if (soundSlider == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both sliders are found, so a root of another
      // class fails here with a ClassCastException.
      return new LayoutSoundLightBinding((LinearLayout) rootView, lightSlider, soundSlider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
