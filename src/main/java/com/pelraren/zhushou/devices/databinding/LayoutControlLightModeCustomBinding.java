/*
 * Binds the custom light mode layout, a LinearLayout holding two SeekBars, sb_color_temp and
 * sb_light. inflate creates it detached, optionally adds it to a parent, and then bind resolves
 * both bars by id.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class LayoutControlLightModeCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar sbColorTemp;

  @NonNull
  public final SeekBar sbLight;

  private LayoutControlLightModeCustomBinding(@NonNull LinearLayout rootView,
      @NonNull SeekBar sbColorTemp, @NonNull SeekBar sbLight) {
    this.rootView = rootView;
    this.sbColorTemp = sbColorTemp;
    this.sbLight = sbLight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutControlLightModeCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutControlLightModeCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself. The parent, which must be
    // non-null when attachToParent is true, receives it next.
    View root = inflater.inflate(R.layout.layout_control_light_mode_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutControlLightModeCustomBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // sb_color_temp is looked up first, so when both bars are absent the error names
    // sb_color_temp.
    missingId: {
      id = R.id.sb_color_temp;
      // The lookup result is assigned to a SeekBar, so a view under this id of another type throws
      // ClassCastException instead of breaking out.
      SeekBar sbColorTemp = ViewBindings.findChildViewById(rootView, id);
      if (sbColorTemp == null) {
        break missingId;
      }

      id = R.id.sb_light;
      SeekBar sbLight = ViewBindings.findChildViewById(rootView, id);
      if (sbLight == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException before any binding
      // is returned.
      return new LayoutControlLightModeCustomBinding((LinearLayout) rootView, sbColorTemp, sbLight);
    }
    // Reached only through a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
