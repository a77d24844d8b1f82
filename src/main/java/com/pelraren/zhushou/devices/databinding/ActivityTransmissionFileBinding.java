/*
 * Holds typed references to the views of the activity_transmission_file layout, so callers need no
 * findViewById calls of their own. An instance comes from either inflate overload, which builds
 * the view tree and hands its root to bind, or from calling bind on a tree already inflated from
 * that layout. bind looks up each required id under the root and stops at the first one that is
 * absent, throwing an exception that names it; otherwise it passes every found view to the private
 * constructor. The fields are final, and the included title bar is exposed as its own binding
 * rather than as a plain View.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pelraren.zhushou.devices.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public final class ActivityTransmissionFileBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot; bind casts the view it receives to
   * AutoLinearLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarTitleBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingLayoutTitleBar;

  @NonNull
  public final AutoLinearLayout llDesLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AutoRelativeLayout rlTransfer;

  @NonNull
  public final SwipeRefreshLayout srLayout;

  /**
   * Holds the binding built in bind from the view with id title_bar, not that View itself.
   */
  @NonNull
  public final TitleBarItemBinding titleBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvChooseAllTitleBar;

  @NonNull
  public final TextView tvSendDes;

  @NonNull
  public final TextView tvTitleCenterNew;

  @NonNull
  public final TextView tvTransferDes;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every argument.
   */
  private ActivityTransmissionFileBinding(@NonNull AutoLinearLayout rootView,
      @NonNull AppBarLayout appBarTitleBar, @NonNull CollapsingToolbarLayout collapsingLayoutTitleBar,
      @NonNull AutoLinearLayout llDesLayout, @NonNull RecyclerView recyclerView,
      @NonNull AutoRelativeLayout rlTransfer, @NonNull SwipeRefreshLayout srLayout,
      @NonNull TitleBarItemBinding titleBar, @NonNull Toolbar toolbar,
      @NonNull TextView tvChooseAllTitleBar, @NonNull TextView tvSendDes,
      @NonNull TextView tvTitleCenterNew, @NonNull TextView tvTransferDes) {
    this.rootView = rootView;
    this.appBarTitleBar = appBarTitleBar;
    this.collapsingLayoutTitleBar = collapsingLayoutTitleBar;
    this.llDesLayout = llDesLayout;
    this.recyclerView = recyclerView;
    this.rlTransfer = rlTransfer;
    this.srLayout = srLayout;
    this.titleBar = titleBar;
    this.toolbar = toolbar;
    this.tvChooseAllTitleBar = tvChooseAllTitleBar;
    this.tvSendDes = tvSendDes;
    this.tvTitleCenterNew = tvTitleCenterNew;
    this.tvTransferDes = tvTransferDes;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityTransmissionFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransmissionFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true: the inflater then
    // returns the layout root rather than the parent, which is what bind needs, while a non-null
    // parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_transmission_file, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransmissionFileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw below; id keeps the last id tried, which is the missing one.
    missingId: {
      id = R.id.app_bar_title_bar;
      // findChildViewById searches below rootView and returns null when no view there has this id.
      AppBarLayout appBarTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (appBarTitleBar == null) {
        break missingId;
      }

      id = R.id.collapsingLayout_title_bar;
      CollapsingToolbarLayout collapsingLayoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingLayoutTitleBar == null) {
        break missingId;
      }

      id = R.id.ll_des_layout;
      AutoLinearLayout llDesLayout = ViewBindings.findChildViewById(rootView, id);
      if (llDesLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_transfer;
      AutoRelativeLayout rlTransfer = ViewBindings.findChildViewById(rootView, id);
      if (rlTransfer == null) {
        break missingId;
      }

      id = R.id.sr_layout;
      SwipeRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Looked up as a plain View and then wrapped, because the field holds a TitleBarItemBinding.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarItemBinding binding_titleBar = TitleBarItemBinding.bind(titleBar);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_choose_all_title_bar;
      TextView tvChooseAllTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseAllTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_send_des;
      TextView tvSendDes = ViewBindings.findChildViewById(rootView, id);
      if (tvSendDes == null) {
        break missingId;
      }

      id = R.id.tv_title_center_new;
      TextView tvTitleCenterNew = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCenterNew == null) {
        break missingId;
      }

      id = R.id.tv_transfer_des;
      TextView tvTransferDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferDes == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded.
      return new ActivityTransmissionFileBinding((AutoLinearLayout) rootView, appBarTitleBar,
          collapsingLayoutTitleBar, llDesLayout, recyclerView, rlTransfer, srLayout,
          binding_titleBar, toolbar, tvChooseAllTitleBar, tvSendDes, tvTitleCenterNew,
          tvTransferDes);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry; for example,
    // if tv_send_des is absent, id still holds R.id.tv_send_des and the message ends with
    // id/tv_send_des.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
