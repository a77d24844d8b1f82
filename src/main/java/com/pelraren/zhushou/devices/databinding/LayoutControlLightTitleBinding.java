/*
 * Binds the light control title bar, a ConstraintLayout, to typed fields for two ImageViews, a
 * LottieAnimationView and a HorizontalTabLayout. inflate builds the tree without attaching it,
 * adds it to the parent only when attachToParent is set, and passes the root to bind. bind looks
 * up the four children in a fixed order: iv_close, iv_remote_mode, pb_connecting, tab_layout. The
 * first one missing ends the lookup with a NullPointerException naming its id. The binding only
 * holds references; it does not configure the views.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pelraren.zhushou.devices.R;
import com.pelraren.zhushou.devices.remote.cp01.HorizontalTabLayout;

public final class LayoutControlLightTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRemoteMode;

  @NonNull
  public final LottieAnimationView pbConnecting;

  @NonNull
  public final HorizontalTabLayout tabLayout;

  private LayoutControlLightTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivRemoteMode,
      @NonNull LottieAnimationView pbConnecting, @NonNull HorizontalTabLayout tabLayout) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivRemoteMode = ivRemoteMode;
    this.pbConnecting = pbConnecting;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutControlLightTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutControlLightTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the child the parent's layout params without
    // adding it, so the returned view is this layout's root.
    View root = inflater.inflate(R.layout.layout_control_light_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutControlLightTitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // A found view of the wrong type, such as a plain ImageView under pb_connecting, fails with
    // ClassCastException, not the missing-id error.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_remote_mode;
      ImageView ivRemoteMode = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoteMode == null) {
        break missingId;
      }

      id = R.id.pb_connecting;
      // The Lottie view and the tab layout are located by id like any other child; this code does
      // no setup on them.
      LottieAnimationView pbConnecting = ViewBindings.findChildViewById(rootView, id);
      if (pbConnecting == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      HorizontalTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The constructor is reached only when all four lookups succeeded, so every public field is
      // non-null.
      return new LayoutControlLightTitleBinding((ConstraintLayout) rootView, ivClose, ivRemoteMode,
          pbConnecting, tabLayout);
    }
    // id holds the last id tried. For example, if tab_layout alone is absent, the message ends
    // with tab_layout's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
