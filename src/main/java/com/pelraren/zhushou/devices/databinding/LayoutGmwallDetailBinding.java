/*
 * Binds the six views of the layout_gmwall_detail layout to fields. These include the custom
 * EditButton and GMWallDetailView types and the title, subtitle and image views. inflate builds
 * the tree detached, attaches it afterwards if asked, and then calls bind. bind looks the ids up
 * one by one and stops at the first that is absent, throwing a NullPointerException with that id's
 * resource name. getRoot returns the FrameLayout that bind cast the given view to.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;
import com.pelraren.zhushou.devices.gmwall.ui.GMWallDetailView;
import com.pelraren.zhushou.devices.gmwall.ui.blurwidget.EditButton;

public final class LayoutGmwallDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditButton btnEdit;

  @NonNull
  public final GMWallDetailView detailView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDetail;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private LayoutGmwallDetailBinding(@NonNull FrameLayout rootView, @NonNull EditButton btnEdit,
      @NonNull GMWallDetailView detailView, @NonNull ImageView ivBack, @NonNull ImageView ivDetail,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.detailView = detailView;
    this.ivBack = ivBack;
    this.ivDetail = ivDetail;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGmwallDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This convenience form has no parent and does not attach, so layout params from the XML root
    // are not resolved against any container here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGmwallDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred until after inflation, so the same bind path serves both cases.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_gmwall_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGmwallDetailBinding bind(@NonNull View rootView) {
    // Break out on the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.btn_edit;
      // The generic lookup result is cast on assignment to the local's declared type. If the view
      // with this id is not an EditButton, the failure is a ClassCastException, not the
      // missing-view exception.
      EditButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.detailView;
      // The same rule applies here: the view under detailView must be a GMWallDetailView or a
      // subclass of it.
      GMWallDetailView detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_detail;
      ImageView ivDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivDetail == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root passed in must be a FrameLayout, because the cast runs only after all six
      // children have been found.
      return new LayoutGmwallDetailBinding((FrameLayout) rootView, btnEdit, detailView, ivBack,
          ivDetail, tvSubtitle, tvTitle);
    }
    // id holds the first failed lookup. If only tv_title is absent, the five earlier lookups
    // succeed and the message names tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
