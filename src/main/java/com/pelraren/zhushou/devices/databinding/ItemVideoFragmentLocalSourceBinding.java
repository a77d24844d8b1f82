/*
 * View binding for item_video_fragment_local_source, whose root LinearLayout is exposed both
 * through getRoot and as the public llRootItemVideoFragmentLocalSource field. inflate builds the
 * layout and passes it to bind. bind looks up two image views and two text views by id and
 * constructs the binding only when all four are found. Otherwise it throws a NullPointerException
 * naming the id that was missing.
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

public final class ItemVideoFragmentLocalSourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChooseSendVideoLocalSource;

  @NonNull
  public final ImageView ivPic;

  /**
   * Not looked up by id: bind sets this to the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout llRootItemVideoFragmentLocalSource;

  @NonNull
  public final TextView tvVideoName;

  @NonNull
  public final TextView tvVideoSize;

  private ItemVideoFragmentLocalSourceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChooseSendVideoLocalSource, @NonNull ImageView ivPic,
      @NonNull LinearLayout llRootItemVideoFragmentLocalSource, @NonNull TextView tvVideoName,
      @NonNull TextView tvVideoSize) {
    this.rootView = rootView;
    this.ivChooseSendVideoLocalSource = ivChooseSendVideoLocalSource;
    this.ivPic = ivPic;
    this.llRootItemVideoFragmentLocalSource = llRootItemVideoFragmentLocalSource;
    this.tvVideoName = tvVideoName;
    this.tvVideoSize = tvVideoSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoFragmentLocalSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoFragmentLocalSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here, because attaching is done separately
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_video_fragment_local_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoFragmentLocalSourceBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order iv_choose_send_video_local_source, iv_pic, tv_video_name,
    // tv_video_size, and id always holds the current one, so after a break it names the first
    // missing view.
    missingId: {
      id = R.id.iv_choose_send_video_local_source;
      ImageView ivChooseSendVideoLocalSource = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseSendVideoLocalSource == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      // The root cast comes between the lookups, so a root that is not a LinearLayout throws
      // ClassCastException before either text view is checked.
      LinearLayout llRootItemVideoFragmentLocalSource = (LinearLayout) rootView;

      id = R.id.tv_video_name;
      TextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      id = R.id.tv_video_size;
      TextView tvVideoSize = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSize == null) {
        break missingId;
      }

      return new ItemVideoFragmentLocalSourceBinding((LinearLayout) rootView,
          ivChooseSendVideoLocalSource, ivPic, llRootItemVideoFragmentLocalSource, tvVideoName,
          tvVideoSize);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
