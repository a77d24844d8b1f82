/*
 * Holds typed references into the initial_video_fragment layout: a VideoView, a FrameLayout, two
 * image views and a text view, all found under a ConstraintLayout root. Both inflate overloads
 * inflate that layout and pass its root to bind, which is also the entry point for a view inflated
 * elsewhere. bind checks the five children in declaration order. It either returns a holder with
 * every field set or throws naming the first absent id, and getRoot simply returns the stored
 * root.
 */
package com.pelraren.zhushou.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.splash.R;

public final class InitialVideoFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VideoView initialVideo;

  @NonNull
  public final FrameLayout initialVideoContainer;

  @NonNull
  public final AppCompatImageView ivLogoCenter;

  @NonNull
  public final AppCompatImageView ivLogoWelDesc;

  @NonNull
  public final AppCompatTextView tvStartPelraren;

  private InitialVideoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull VideoView initialVideo, @NonNull FrameLayout initialVideoContainer,
      @NonNull AppCompatImageView ivLogoCenter, @NonNull AppCompatImageView ivLogoWelDesc,
      @NonNull AppCompatTextView tvStartPelraren) {
    this.rootView = rootView;
    this.initialVideo = initialVideo;
    this.initialVideoContainer = initialVideoContainer;
    this.ivLogoCenter = ivLogoCenter;
    this.ivLogoWelDesc = ivLogoWelDesc;
    this.tvStartPelraren = tvStartPelraren;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InitialVideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InitialVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives false regardless. When attachToParent is true the root is added to
    // parent by hand, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.initial_video_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InitialVideoFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // The labelled block turns each null result into a jump to the throw. For example, if
    // initial_video and initial_video_container exist but iv_logo_center does not, id still equals
    // R.id.iv_logo_center and the two remaining ids are not looked up.
    missingId: {
      id = R.id.initial_video;
      VideoView initialVideo = ViewBindings.findChildViewById(rootView, id);
      if (initialVideo == null) {
        break missingId;
      }

      id = R.id.initial_video_container;
      FrameLayout initialVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (initialVideoContainer == null) {
        break missingId;
      }

      id = R.id.iv_logo_center;
      AppCompatImageView ivLogoCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoCenter == null) {
        break missingId;
      }

      id = R.id.iv_logo_wel_desc;
      AppCompatImageView ivLogoWelDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoWelDesc == null) {
        break missingId;
      }

      id = R.id.tv_start_pelraren;
      AppCompatTextView tvStartPelraren = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPelraren == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast throws ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      return new InitialVideoFragmentBinding((ConstraintLayout) rootView, initialVideo,
          initialVideoContainer, ivLogoCenter, ivLogoWelDesc, tvStartPelraren);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
