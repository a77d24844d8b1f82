/*
 * Binds the list-item layout layout_local_video_rv_item: two ImageViews and a TextView under a
 * LinearLayout root. Both inflate overloads build the tree and pass its root to bind, which also
 * works on a root that already exists. bind finds the three children by id in field order and
 * returns an instance only when all exist. Otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class LayoutLocalVideoRvItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivVideoThumb;

  @NonNull
  public final TextView tvVideoName;

  private LayoutLocalVideoRvItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivVideoThumb, @NonNull TextView tvVideoName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivVideoThumb = ivVideoThumb;
    this.tvVideoName = tvVideoName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLocalVideoRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLocalVideoRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the step below; parent only supplies layout params. parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_local_video_rv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLocalVideoRvItemBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // id is set before each lookup, so a break reports the child that failed first. With iv_icon
    // and iv_video_thumb found but tv_video_name absent, the message names tv_video_name.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_video_thumb;
      ImageView ivVideoThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoThumb == null) {
        break missingId;
      }

      id = R.id.tv_video_name;
      TextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      // The root is cast, not searched; a root of another type throws ClassCastException instead
      // of the missing-id error.
      return new LayoutLocalVideoRvItemBinding((LinearLayout) rootView, ivIcon, ivVideoThumb,
          tvVideoName);
    }
    // The resource name gives the message a readable id in place of the int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
