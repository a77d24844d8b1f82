/*
 * Inflates the activity_mirr_connect screen and finds its rescan button, status image, two status
 * texts and title bar by id. bind checks them in that order and throws a NullPointerException
 * naming the first id it cannot find. Otherwise it returns an object holding the root and all five
 * views.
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

import com.hjq.bar.TitleBar;
import com.pelraren.zhushou.devices.R;

public final class ActivityMirrConnectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * btnRescan is a TextView, not a Button, so a layout that gives this id another view type fails
   * in bind with ClassCastException.
   */
  @NonNull
  public final TextView btnRescan;

  @NonNull
  public final ImageView imageStatus;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textStatusTips;

  @NonNull
  public final TitleBar titleBar;

  private ActivityMirrConnectBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnRescan,
      @NonNull ImageView imageStatus, @NonNull TextView textStatus,
      @NonNull TextView textStatusTips, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnRescan = btnRescan;
    this.imageStatus = imageStatus;
    this.textStatus = textStatus;
    this.textStatusTips = textStatusTips;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMirrConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMirrConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so bind gets the new root. Attaching, when asked,
    // is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mirr_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMirrConnectBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, for the error message below
    int id;
    // Each break skips the return and lands on the error path, with id naming the lookup that
    // failed.
    missingId: {
      id = R.id.btn_rescan;
      TextView btnRescan = ViewBindings.findChildViewById(rootView, id);
      if (btnRescan == null) {
        break missingId;
      }

      id = R.id.image_status;
      ImageView imageStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageStatus == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.text_status_tips;
      TextView textStatusTips = ViewBindings.findChildViewById(rootView, id);
      if (textStatusTips == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityMirrConnectBinding((RelativeLayout) rootView, btnRescan, imageStatus,
          textStatus, textStatusTips, titleBar);
    }
    // Only the first missing id is reported, even if later ones are missing too, because the
    // lookups stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
