/*
 * Binds the activity_camera layout, whose root view is itself a JCameraView, so inflate builds the
 * tree and bind wraps that root without searching for any child.
 */
package com.pelraren.matisse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelraren.matisse.R;
import com.pelraren.matisse.cameralibrary.JCameraView;

public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  private final JCameraView rootView;

  @NonNull
  public final JCameraView jcameraview;

  private ActivityCameraBinding(@NonNull JCameraView rootView, @NonNull JCameraView jcameraview) {
    this.rootView = rootView;
    this.jcameraview = jcameraview;
  }

  @Override
  @NonNull
  public JCameraView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent; the parent
    // only lends layout params. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields end up as the same view. A layout whose root is not a JCameraView fails here
    // with ClassCastException.
    JCameraView jcameraview = (JCameraView) rootView;

    return new ActivityCameraBinding((JCameraView) rootView, jcameraview);
  }
}
