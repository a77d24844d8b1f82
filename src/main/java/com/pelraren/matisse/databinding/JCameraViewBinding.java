/*
 * Binds the camera screen layout, whose root is a FrameLayout, to fourteen typed child views: the
 * custom CaptureLayout and FoucsView, seven image views, two RelativeLayout containers, a tip
 * label, a video preview and a plain view. Every path to a binding goes through bind, which checks
 * the IDs in a fixed order. It builds the binding only when all of them are found and otherwise
 * throws a NullPointerException naming the missing resource. The public fields are final, so a
 * binding always refers to the views that were present when bind ran.
 */
package com.pelraren.matisse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.matisse.R;
import com.pelraren.matisse.cameralibrary.CaptureLayout;
import com.pelraren.matisse.cameralibrary.FoucsView;

public final class JCameraViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CaptureLayout captureLayout;

  @NonNull
  public final FoucsView fouceView;

  @NonNull
  public final ImageView imageCancel;

  @NonNull
  public final ImageView imageCapture;

  @NonNull
  public final ImageView imageCompleted;

  @NonNull
  public final ImageView imageFlash;

  @NonNull
  public final ImageView imagePhoto;

  @NonNull
  public final ImageView imageRetry;

  @NonNull
  public final ImageView imageSwitch;

  @NonNull
  public final RelativeLayout rlElf;

  @NonNull
  public final RelativeLayout toolsLayout;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final VideoView videoPreview;

  @NonNull
  public final View vw1;

  private JCameraViewBinding(@NonNull FrameLayout rootView, @NonNull CaptureLayout captureLayout,
      @NonNull FoucsView fouceView, @NonNull ImageView imageCancel, @NonNull ImageView imageCapture,
      @NonNull ImageView imageCompleted, @NonNull ImageView imageFlash,
      @NonNull ImageView imagePhoto, @NonNull ImageView imageRetry, @NonNull ImageView imageSwitch,
      @NonNull RelativeLayout rlElf, @NonNull RelativeLayout toolsLayout, @NonNull TextView tvTip,
      @NonNull VideoView videoPreview, @NonNull View vw1) {
    this.rootView = rootView;
    this.captureLayout = captureLayout;
    this.fouceView = fouceView;
    this.imageCancel = imageCancel;
    this.imageCapture = imageCapture;
    this.imageCompleted = imageCompleted;
    this.imageFlash = imageFlash;
    this.imagePhoto = imagePhoto;
    this.imageRetry = imageRetry;
    this.imageSwitch = imageSwitch;
    this.rlElf = rlElf;
    this.toolsLayout = toolsLayout;
    this.tvTip = tvTip;
    this.videoPreview = videoPreview;
    this.vw1 = vw1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JCameraViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the camera root is inflated detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JCameraViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent build layout params from the root's
    // XML attributes; when attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.j_camera_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JCameraViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any of the fourteen lookups jump straight to the error path below
    // with id still set to the failing ID; lookups run in field order, so only the first missing
    // view is reported even when several are absent.
    missingId: {
      id = R.id.capture_layout;
      // The generic lookup result is assigned to CaptureLayout, so a view with this ID of another
      // class fails with ClassCastException rather than the missing-ID error; the same holds for
      // FoucsView and every typed lookup after it.
      CaptureLayout captureLayout = ViewBindings.findChildViewById(rootView, id);
      if (captureLayout == null) {
        break missingId;
      }

      id = R.id.fouce_view;
      FoucsView fouceView = ViewBindings.findChildViewById(rootView, id);
      if (fouceView == null) {
        break missingId;
      }

      id = R.id.image_cancel;
      ImageView imageCancel = ViewBindings.findChildViewById(rootView, id);
      if (imageCancel == null) {
        break missingId;
      }

      id = R.id.image_capture;
      ImageView imageCapture = ViewBindings.findChildViewById(rootView, id);
      if (imageCapture == null) {
        break missingId;
      }

      id = R.id.image_completed;
      ImageView imageCompleted = ViewBindings.findChildViewById(rootView, id);
      if (imageCompleted == null) {
        break missingId;
      }

      id = R.id.image_flash;
      ImageView imageFlash = ViewBindings.findChildViewById(rootView, id);
      if (imageFlash == null) {
        break missingId;
      }

      id = R.id.image_photo;
      ImageView imagePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imagePhoto == null) {
        break missingId;
      }

      id = R.id.image_retry;
      ImageView imageRetry = ViewBindings.findChildViewById(rootView, id);
      if (imageRetry == null) {
        break missingId;
      }

      id = R.id.image_switch;
      ImageView imageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (imageSwitch == null) {
        break missingId;
      }

      id = R.id.rl_elf;
      RelativeLayout rlElf = ViewBindings.findChildViewById(rootView, id);
      if (rlElf == null) {
        break missingId;
      }

      id = R.id.tools_layout;
      RelativeLayout toolsLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolsLayout == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.video_preview;
      VideoView videoPreview = ViewBindings.findChildViewById(rootView, id);
      if (videoPreview == null) {
        break missingId;
      }

      id = R.id.vw1;
      View vw1 = ViewBindings.findChildViewById(rootView, id);
      if (vw1 == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null.
      return new JCameraViewBinding((FrameLayout) rootView, captureLayout, fouceView, imageCancel,
          imageCapture, imageCompleted, imageFlash, imagePhoto, imageRetry, imageSwitch, rlElf,
          toolsLayout, tvTip, videoPreview, vw1);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so a missing
    // tv_tip produces a message ending in that full resource name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
