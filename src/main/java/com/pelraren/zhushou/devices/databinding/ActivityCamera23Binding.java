/*
 * Gives typed access to the views of the activity_camera23 layout. inflate builds the layout
 * unattached, adds it to the parent only on request, and passes the root to bind. bind looks up
 * each required child by id in turn and builds the binding only when all are found; otherwise it
 * throws and names the missing id. The root must be a RelativeLayout, because it is cast rather
 * than looked up, and it serves both as getRoot and as rlyt.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.otaliastudios.cameraview.CameraView;
import com.pelraren.zhushou.devices.R;

/**
 * 相机控制类的ui
 */
public final class ActivityCamera23Binding implements ViewBinding {
  /**
   * Same object as rlyt; this is what getRoot returns.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CameraView camerakitCamera;

  @NonNull
  public final ImageView captureButton;

  @NonNull
  public final ImageView ivHelpCurtainAlignment;

  @NonNull
  public final ImageView ivReturnCurtainAlignment;

  @NonNull
  public final RelativeLayout previewContainer;

  @NonNull
  public final RelativeLayout rlyt;

  @NonNull
  public final TextView title;

  @NonNull
  public final View viewSnapCameraActivityCurtainAlignment;

  private ActivityCamera23Binding(@NonNull RelativeLayout rootView,
      @NonNull CameraView camerakitCamera, @NonNull ImageView captureButton,
      @NonNull ImageView ivHelpCurtainAlignment, @NonNull ImageView ivReturnCurtainAlignment,
      @NonNull RelativeLayout previewContainer, @NonNull RelativeLayout rlyt,
      @NonNull TextView title, @NonNull View viewSnapCameraActivityCurtainAlignment) {
    this.rootView = rootView;
    this.camerakitCamera = camerakitCamera;
    this.captureButton = captureButton;
    this.ivHelpCurtainAlignment = ivHelpCurtainAlignment;
    this.ivReturnCurtainAlignment = ivReturnCurtainAlignment;
    this.previewContainer = previewContainer;
    this.rlyt = rlyt;
    this.title = title;
    this.viewSnapCameraActivityCurtainAlignment = viewSnapCameraActivityCurtainAlignment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCamera23Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated with no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCamera23Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView does so when asked, so parent may be null only
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_camera23, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCamera23Binding bind(@NonNull View rootView) {
    // Holds the id being searched, so after a break it names the view that was not found.
    int id;
    // Any failed lookup breaks out of this labelled block to the exception, so only a full set of
    // views reaches the constructor.
    missingId: {
      id = R.id.camerakit_camera;
      CameraView camerakitCamera = ViewBindings.findChildViewById(rootView, id);
      if (camerakitCamera == null) {
        break missingId;
      }

      id = R.id.captureButton;
      ImageView captureButton = ViewBindings.findChildViewById(rootView, id);
      if (captureButton == null) {
        break missingId;
      }

      id = R.id.iv_help_curtain_alignment;
      ImageView ivHelpCurtainAlignment = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpCurtainAlignment == null) {
        break missingId;
      }

      id = R.id.iv_return_curtain_alignment;
      ImageView ivReturnCurtainAlignment = ViewBindings.findChildViewById(rootView, id);
      if (ivReturnCurtainAlignment == null) {
        break missingId;
      }

      id = R.id.previewContainer;
      RelativeLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here rather than the missing-view
      // exception.
      RelativeLayout rlyt = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_snap_camera_activity_curtain_alignment;
      View viewSnapCameraActivityCurtainAlignment = ViewBindings.findChildViewById(rootView, id);
      if (viewSnapCameraActivityCurtainAlignment == null) {
        break missingId;
      }

      return new ActivityCamera23Binding((RelativeLayout) rootView, camerakitCamera, captureButton,
          ivHelpCurtainAlignment, ivReturnCurtainAlignment, previewContainer, rlyt, title,
          viewSnapCameraActivityCurtainAlignment);
    }
    // getResourceName turns the id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
