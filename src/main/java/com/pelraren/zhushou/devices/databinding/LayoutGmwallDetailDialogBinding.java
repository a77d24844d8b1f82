/*
 * Binds the layout_gmwall_detail_dialog layout: a TitleBar, a RecyclerView and an ImageView named
 * for an empty state, all under a LinearLayout root. The inflate methods inflate detached, add the
 * view to a parent on request, and then call bind. bind checks the three ids in order and either
 * builds the binding or throws a NullPointerException that names the first id it could not find.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.pelraren.zhushou.devices.R;

public final class LayoutGmwallDetailDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final TitleBar titleBar;

  private LayoutGmwallDetailDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEmpty, @NonNull RecyclerView rvMain, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.rvMain = rvMain;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGmwallDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller receives the unattached root through
    // getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGmwallDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. With attachToParent true, parent must be non-null when
    // addView runs.
    View root = inflater.inflate(R.layout.layout_gmwall_detail_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGmwallDetailDialogBinding bind(@NonNull View rootView) {
    // Break out on the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.rv_main;
      RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // TitleBar is a library view type, and the found view is cast to it on assignment.
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new LayoutGmwallDetailDialogBinding((LinearLayout) rootView, ivEmpty, rvMain,
          titleBar);
    }
    // id keeps the value from the failed step. For example, if iv_empty and rv_main exist but
    // title_bar does not, the message names title_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
