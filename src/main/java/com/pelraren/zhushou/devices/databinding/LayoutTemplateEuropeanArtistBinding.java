/*
 * Inflates or wraps the layout_template_european_artist view tree and exposes its root
 * RelativeLayout and the one ImageView with id iv_photo_1. Both inflate paths end in bind. bind
 * looks the image up once and throws if it is absent, so a returned binding always holds non-null
 * views.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class LayoutTemplateEuropeanArtistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPhoto1;

  private LayoutTemplateEuropeanArtistBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPhoto1) {
    this.rootView = rootView;
    this.ivPhoto1 = ivPhoto1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTemplateEuropeanArtistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTemplateEuropeanArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so the inflater can build layout params for the root.
    // Attaching is left to the next step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_template_european_artist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTemplateEuropeanArtistBinding bind(@NonNull View rootView) {
    // Jumps to the error below with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_photo_1;
      ImageView ivPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto1 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new LayoutTemplateEuropeanArtistBinding((RelativeLayout) rootView, ivPhoto1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
