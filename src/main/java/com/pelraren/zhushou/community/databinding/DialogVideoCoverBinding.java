/*
 * Connects the dialog_video_cover layout to typed fields. Either inflate overload builds the view
 * tree, and bind then finds three text views and two divider views under the root and passes them,
 * with the root, to the private constructor. Callers get either a fully filled instance or an
 * exception, so every field can be used as soon as a binding exists, and getRoot returns the top
 * view for display.
 */
package com.pelraren.zhushou.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.community.R;

/**
 * Class implementation: 播放视频和设置封面的对话框
 */
public final class DialogVideoCoverBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; it is typed as ConstraintLayout because bind casts
   * the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDismiss;

  @NonNull
  public final TextView tvPlayVideo;

  @NonNull
  public final TextView tvSetCover;

  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider2;

  private DialogVideoCoverBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDismiss,
      @NonNull TextView tvPlayVideo, @NonNull TextView tvSetCover, @NonNull View viewDivider1,
      @NonNull View viewDivider2) {
    this.rootView = rootView;
    this.tvDismiss = tvDismiss;
    this.tvPlayVideo = tvPlayVideo;
    this.tvSetCover = tvSetCover;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container; pass a parent to
    // the three-argument overload when those matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the root is added at most once, by the addView below;
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_video_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoCoverBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the ID being looked up, so after a break it names the first missing view in
    // lookup order; if tv_dismiss is found but tv_play_video is not, the message ends with the
    // resource name of tv_play_video.
    missingId: {
      id = R.id.tv_dismiss;
      TextView tvDismiss = ViewBindings.findChildViewById(rootView, id);
      if (tvDismiss == null) {
        break missingId;
      }

      id = R.id.tv_play_video;
      TextView tvPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayVideo == null) {
        break missingId;
      }

      id = R.id.tv_set_cover;
      TextView tvSetCover = ViewBindings.findChildViewById(rootView, id);
      if (tvSetCover == null) {
        break missingId;
      }

      id = R.id.view_divider_1;
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      id = R.id.view_divider_2;
      View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider2 == null) {
        break missingId;
      }

      return new DialogVideoCoverBinding((ConstraintLayout) rootView, tvDismiss, tvPlayVideo,
          tvSetCover, viewDivider1, viewDivider2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
