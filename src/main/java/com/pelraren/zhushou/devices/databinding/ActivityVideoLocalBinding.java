/*
 * Binds the three required views of the activity_video_local layout, a LinearLayout root holding
 * two image views and a title text view, to public final fields. Both inflate overloads build the
 * tree from that layout and pass it to bind, which looks up each id in turn and throws if any is
 * absent.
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

public final class ActivityVideoLocalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivReturnVideo;

  @NonNull
  public final ImageView ivSendToTvVideo;

  @NonNull
  public final TextView tvTitleVideo;

  private ActivityVideoLocalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivReturnVideo, @NonNull ImageView ivSendToTvVideo,
      @NonNull TextView tvTitleVideo) {
    this.rootView = rootView;
    this.ivReturnVideo = ivReturnVideo;
    this.ivSendToTvVideo = ivSendToTvVideo;
    this.tvTitleVideo = tvTitleVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoLocalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given layout params by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the step below so bind always receives the inflated layout root; a
    // non-null parent with attachToRoot false only supplies layout params.
    View root = inflater.inflate(R.layout.activity_video_local, parent, false);
    if (attachToParent) {
      // Requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoLocalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup jumps past the return to the throw with id still set to the missing view's
    // id, so only the first absent view is reported.
    missingId: {
      id = R.id.iv_return_video;
      ImageView ivReturnVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivReturnVideo == null) {
        break missingId;
      }

      id = R.id.iv_send_to_tv_video;
      ImageView ivSendToTvVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivSendToTvVideo == null) {
        break missingId;
      }

      id = R.id.tv_title_video;
      TextView tvTitleVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleVideo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityVideoLocalBinding((LinearLayout) rootView, ivReturnVideo, ivSendToTvVideo,
          tvTitleVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
