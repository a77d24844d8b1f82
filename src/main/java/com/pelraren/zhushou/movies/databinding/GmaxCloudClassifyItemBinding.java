/*
 * Gives typed access to the views of the gmax_cloud_classify_item layout: two ImageViews, two
 * TextViews and an IconFontTextView under a ConstraintLayout root. Inflating and binding share one
 * path, since both inflate methods hand the new view to bind, which resolves all five children
 * before it constructs the binding.
 */
package com.pelraren.zhushou.movies.databinding;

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

import com.pelraren.frame.base.widget.IconFontTextView;
import com.pelraren.zhushou.movies.R;

public final class GmaxCloudClassifyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final TextView doubanScore;

  @NonNull
  public final ImageView overflow;

  @NonNull
  public final IconFontTextView status;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, so each field refers to a view already found inside rootView.
   */
  private GmaxCloudClassifyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background, @NonNull TextView doubanScore, @NonNull ImageView overflow,
      @NonNull IconFontTextView status, @NonNull TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.doubanScore = doubanScore;
    this.overflow = overflow;
    this.status = status;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GmaxCloudClassifyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from, and the
    // view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GmaxCloudClassifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gmax_cloud_classify_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GmaxCloudClassifyItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order: background, douban_score, overflow, status, title. The first
    // one missing ends the block, so if both overflow and title are absent the message names
    // overflow.
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.douban_score;
      TextView doubanScore = ViewBindings.findChildViewById(rootView, id);
      if (doubanScore == null) {
        break missingId;
      }

      id = R.id.overflow;
      ImageView overflow = ViewBindings.findChildViewById(rootView, id);
      if (overflow == null) {
        break missingId;
      }

      id = R.id.status;
      IconFontTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views; the root must also be a
      // ConstraintLayout, or the cast fails.
      return new GmaxCloudClassifyItemBinding((ConstraintLayout) rootView, background, doubanScore,
          overflow, status, title);
    }
    // id still holds the value of the lookup that failed, so the resource name in the message
    // points at that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
