/*
 * Binds layout_real_template_european_artist: a RelativeLayout root with one required image view,
 * iv_photo_1, obtained by inflating the layout or taken from an existing root.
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

public final class LayoutRealTemplateEuropeanArtistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPhoto1;

  private LayoutRealTemplateEuropeanArtistBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutRealTemplateEuropeanArtistBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRealTemplateEuropeanArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, then addView follows below: parent can still supply layout params, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_real_template_european_artist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRealTemplateEuropeanArtistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If iv_photo_1 is not a descendant of rootView, the break leads to a NullPointerException
      // naming it.
      id = R.id.iv_photo_1;
      ImageView ivPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new LayoutRealTemplateEuropeanArtistBinding((RelativeLayout) rootView, ivPhoto1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
