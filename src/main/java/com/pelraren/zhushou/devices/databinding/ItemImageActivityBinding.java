/*
 * Wraps a picture grid cell whose root is an AutoRelativeLayout and holds two
 * ImageViewSameWidthHeigh views. bind looks up both images by id, reuses the root as
 * rlRootViewPicShow, and throws on the first image that is missing.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;
import com.pelraren.zhushou.devices.widget.ImageViewSameWidthHeigh;
import com.zhy.autolayout.AutoRelativeLayout;

public final class ItemImageActivityBinding implements ViewBinding {
  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final ImageViewSameWidthHeigh ivChooseSendPicLocalSource;

  /**
   * Holds the same object as rootView, because bind assigns the root to it instead of looking it
   * up.
   */
  @NonNull
  public final AutoRelativeLayout rlRootViewPicShow;

  @NonNull
  public final ImageViewSameWidthHeigh yunimage;

  private ItemImageActivityBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull ImageViewSameWidthHeigh ivChooseSendPicLocalSource,
      @NonNull AutoRelativeLayout rlRootViewPicShow,
      @NonNull ImageViewSameWidthHeigh yunimage) {
    this.rootView = rootView;
    this.ivChooseSendPicLocalSource = ivChooseSendPicLocalSource;
    this.rlRootViewPicShow = rlRootViewPicShow;
    this.yunimage = yunimage;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false and the view is added afterwards; when attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.item_image_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageActivityBinding bind(@NonNull View rootView) {
    // When the block is left early, id holds the id of the first missing view.
    int id;
    // Order is iv_choose_send_pic_local_source, then yunimage. If both are missing, the error
    // names the first one, because the block is left there.
    missingId: {
      id = R.id.iv_choose_send_pic_local_source;
      ImageViewSameWidthHeigh ivChooseSendPicLocalSource = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseSendPicLocalSource == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not an AutoRelativeLayout; this field
      // needs no lookup, so it can never be the missing view.
      AutoRelativeLayout rlRootViewPicShow = (AutoRelativeLayout) rootView;

      id = R.id.yunimage;
      ImageViewSameWidthHeigh yunimage = ViewBindings.findChildViewById(rootView, id);
      if (yunimage == null) {
        break missingId;
      }

      // The root is passed twice: as rootView, which getRoot returns, and as rlRootViewPicShow.
      return new ItemImageActivityBinding((AutoRelativeLayout) rootView, ivChooseSendPicLocalSource,
          rlRootViewPicShow, yunimage);
    }
    // Converts the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
