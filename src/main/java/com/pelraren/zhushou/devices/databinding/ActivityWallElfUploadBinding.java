/*
 * Binds the five required views of the activity_wall_elf_upload layout, under a RelativeLayout
 * root, to public final fields. inflate builds the tree from that layout and passes its root to
 * bind. bind checks each id in order and throws on the first one that is absent instead of
 * returning a partly filled binding.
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

import com.pelraren.zhushou.devices.R;

public final class ActivityWallElfUploadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivReturnTitleBar;

  @NonNull
  public final ImageView ivSelectedElfImg;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvStartButton;

  @NonNull
  public final TextView tvTips;

  /**
   * Only bind calls this, after confirming that every view exists.
   */
  private ActivityWallElfUploadBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivReturnTitleBar, @NonNull ImageView ivSelectedElfImg,
      @NonNull RelativeLayout title, @NonNull TextView tvStartButton, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivReturnTitleBar = ivReturnTitleBar;
    this.ivSelectedElfImg = ivSelectedElfImg;
    this.title = title;
    this.tvStartButton = tvStartButton;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallElfUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallElfUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than the parent,
    // which bind needs; attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_wall_elf_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallElfUploadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks to the code after this block, where id still names the view that was
    // not found.
    missingId: {
      id = R.id.iv_return_title_bar;
      ImageView ivReturnTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (ivReturnTitleBar == null) {
        break missingId;
      }

      id = R.id.iv_selected_elf_img;
      ImageView ivSelectedElfImg = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedElfImg == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_start_button;
      TextView tvStartButton = ViewBindings.findChildViewById(rootView, id);
      if (tvStartButton == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new ActivityWallElfUploadBinding((RelativeLayout) rootView, ivReturnTitleBar,
          ivSelectedElfImg, title, tvStartButton, tvTips);
    }
    // Converts the numeric id into its resource name, such as one ending in id/tv_tips when that
    // text view is absent, so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
