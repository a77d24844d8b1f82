/*
 * Binds the wallelf_kprogresshud_hud layout, whose root is a BackgroundLayout exposed both by
 * getRoot and as the background field. inflate builds the tree and hands the root to bind, which
 * casts the root, then resolves container, details_label and label in that order, returning the
 * binding when all exist and otherwise throwing a NullPointerException naming the first missing
 * id.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;
import com.pelraren.zhushou.devices.wallelf.view.BackgroundLayout;

public final class WallelfKprogresshudHudBinding implements ViewBinding {
  @NonNull
  private final BackgroundLayout rootView;

  @NonNull
  public final BackgroundLayout background;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView detailsLabel;

  @NonNull
  public final TextView label;

  private WallelfKprogresshudHudBinding(@NonNull BackgroundLayout rootView,
      @NonNull BackgroundLayout background, @NonNull FrameLayout container,
      @NonNull TextView detailsLabel, @NonNull TextView label) {
    this.rootView = rootView;
    this.background = background;
    this.container = container;
    this.detailsLabel = detailsLabel;
    this.label = label;
  }

  @Override
  @NonNull
  public BackgroundLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WallelfKprogresshudHudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallelfKprogresshudHudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below rather than the inflater; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.wallelf_kprogresshud_hud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallelfKprogresshudHudBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The background is the root itself, so it is cast instead of looked up and no id is
      // recorded for it; a root of another type throws ClassCastException before any lookup, not
      // the missing-view error.
      BackgroundLayout background = (BackgroundLayout) rootView;

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.details_label;
      TextView detailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (detailsLabel == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new WallelfKprogresshudHudBinding((BackgroundLayout) rootView, background, container,
          detailsLabel, label);
    }
    // id holds whichever lookup broke out of the block, so the message names the first of
    // container, details_label or label that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
