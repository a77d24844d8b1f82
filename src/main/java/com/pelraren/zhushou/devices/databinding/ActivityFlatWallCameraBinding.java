/*
 * Gives typed access to the views of the activity_flat_wall_camera layout, including a CameraView,
 * a capture button, a mask, a shutter view, a RotateTextView and a cancel text. inflate and bind
 * follow the same steps as the other bindings: lookup by id in order, then an exception naming the
 * first missing id. The root ConstraintLayout is stored twice, as the private rootView_ behind
 * getRoot and as the public rootView.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.otaliastudios.cameraview.CameraView;
import com.pelraren.zhushou.devices.R;
import com.pelraren.zhushou.devices.tool.flatwall.RotateTextView;

/**
 * 平面墙校正ui界面
 */
public final class ActivityFlatWallCameraBinding implements ViewBinding {
  /**
   * Holds the constructor's first argument, which bind passes as the root itself.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ImageView captureButton;

  @NonNull
  public final RelativeLayout maskView;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View shutterView;

  @NonNull
  public final RotateTextView toast;

  @NonNull
  public final TextView tvCancel;

  /**
   * Parameter names cross over to the fields: rootView fills rootView_, and rootView_ fills
   * rootView. bind passes the same root for both, so the two fields end up equal.
   */
  private ActivityFlatWallCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull CameraView cameraView, @NonNull ImageView captureButton,
      @NonNull RelativeLayout maskView, @NonNull ConstraintLayout rootView_,
      @NonNull View shutterView, @NonNull RotateTextView toast, @NonNull TextView tvCancel) {
    this.rootView_ = rootView;
    this.cameraView = cameraView;
    this.captureButton = captureButton;
    this.maskView = maskView;
    this.rootView = rootView_;
    this.shutterView = shutterView;
    this.toast = toast;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityFlatWallCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlatWallCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. It is added to below, and must be non-null,
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_flat_wall_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlatWallCameraBinding bind(@NonNull View rootView) {
    int id;
    // A break at any failed lookup skips the constructor and reaches the exception.
    missingId: {
      id = R.id.camera_view;
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.captureButton;
      ImageView captureButton = ViewBindings.findChildViewById(rootView, id);
      if (captureButton == null) {
        break missingId;
      }

      id = R.id.mask_view;
      RelativeLayout maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      // The root is cast, so a root of another type throws ClassCastException.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.shutter_view;
      View shutterView = ViewBindings.findChildViewById(rootView, id);
      if (shutterView == null) {
        break missingId;
      }

      id = R.id.toast;
      RotateTextView toast = ViewBindings.findChildViewById(rootView, id);
      if (toast == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new ActivityFlatWallCameraBinding((ConstraintLayout) rootView, cameraView,
          captureButton, maskView, rootView_, shutterView, toast, tvCancel);
    }
    // id still holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
