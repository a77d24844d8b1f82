/*
 * Gives typed access to the play_source_item layout, rooted at a ConstraintLayout: an install
 * ProgressBar, source icon and vip icon images, and source title and play text views. The inflate
 * overloads inflate the layout, attach it if asked, and hand the root to bind. bind requires all
 * five views before it builds the binding.
 */
package com.pelraren.zhushou.movies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.movies.R;

public final class PlaySourceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar installProgress;

  @NonNull
  public final ImageView sourceIcon;

  @NonNull
  public final TextView sourcePlay;

  @NonNull
  public final TextView sourceTitle;

  @NonNull
  public final ImageView vipIcon;

  /**
   * Only bind constructs instances, so every stored reference has already passed a null check.
   */
  private PlaySourceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar installProgress, @NonNull ImageView sourceIcon,
      @NonNull TextView sourcePlay, @NonNull TextView sourceTitle, @NonNull ImageView vipIcon) {
    this.rootView = rootView;
    this.installProgress = installProgress;
    this.sourceIcon = sourceIcon;
    this.sourcePlay = sourcePlay;
    this.sourceTitle = sourceTitle;
    this.vipIcon = vipIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaySourceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaySourceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when a parent is given. The parent supplies layout
    // parameters and, if attachToParent is true, receives the root through addView.
    View root = inflater.inflate(R.layout.play_source_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaySourceItemBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block is the only way to reach the throw, and id records the failing
    // lookup. For example, if install_progress and source_icon are found but source_play is
    // missing, the message ends in id/source_play.
    missingId: {
      id = R.id.install_progress;
      ProgressBar installProgress = ViewBindings.findChildViewById(rootView, id);
      if (installProgress == null) {
        break missingId;
      }

      id = R.id.source_icon;
      ImageView sourceIcon = ViewBindings.findChildViewById(rootView, id);
      if (sourceIcon == null) {
        break missingId;
      }

      id = R.id.source_play;
      TextView sourcePlay = ViewBindings.findChildViewById(rootView, id);
      if (sourcePlay == null) {
        break missingId;
      }

      id = R.id.source_title;
      TextView sourceTitle = ViewBindings.findChildViewById(rootView, id);
      if (sourceTitle == null) {
        break missingId;
      }

      id = R.id.vip_icon;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      // The root cast assumes the layout file declares a ConstraintLayout root.
      return new PlaySourceItemBinding((ConstraintLayout) rootView, installProgress, sourceIcon,
          sourcePlay, sourceTitle, vipIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
