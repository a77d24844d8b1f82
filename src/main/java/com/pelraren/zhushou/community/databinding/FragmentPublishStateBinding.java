/*
 * Binds the fragment_publish_state layout to an image view, a custom ProgressView, a state text
 * view and a mask view, all under a ConstraintLayout. inflate hands the new tree to bind, which
 * checks the four IDs in the order iv_image, pv_progress, tv_state, view_mask and constructs the
 * binding only after all are found.
 */
package com.pelraren.zhushou.community.databinding;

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

import com.pelraren.zhushou.community.R;
import com.pelraren.zhushou.community.publish.widget.ProgressView;

/**
 * Class implementation: 发布状态与进度
 */
public final class FragmentPublishStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * Typed as the ProgressView class from the publish widget package; if the view under pv_progress
   * is of another class, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ProgressView pvProgress;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final View viewMask;

  private FragmentPublishStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImage, @NonNull ProgressView pvProgress, @NonNull TextView tvState,
      @NonNull View viewMask) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.pvProgress = pvProgress;
    this.tvState = tvState;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPublishStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublishStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_publish_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPublishStateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // When a lookup first returns null, the break skips the constructor with id left at that
    // lookup's ID; a layout without view_mask, for example, fails only after the first three views
    // are found, and the message names view_mask.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.pv_progress;
      ProgressView pvProgress = ViewBindings.findChildViewById(rootView, id);
      if (pvProgress == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      return new FragmentPublishStateBinding((ConstraintLayout) rootView, ivImage, pvProgress,
          tvState, viewMask);
    }
    // Reached only from a break, so the resource name here is always that of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
