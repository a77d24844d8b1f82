/*
 * Inflates the local image screen, whose CoordinatorLayout root holds an app bar, a collapsing
 * toolbar, a toolbar, a list, two title texts and two included layouts wrapped in their own
 * bindings. inflate builds the view tree and passes its root to bind. bind looks up eight ids in a
 * fixed order, stops at the first one that is absent and throws a NullPointerException naming it.
 * On success every field is non-null and refers to a view under that root.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pelraren.zhushou.devices.R;

public final class ActivityLocolImageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarTitleBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingLayoutTitleBar;

  /**
   * The included layouts are held as bindings rather than plain views, so their inner views are
   * reached through layoutTips and layoutTitle.
   */
  @NonNull
  public final TransferFileTipBinding layoutTips;

  @NonNull
  public final TitleBarItemBinding layoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvChooseAllTitleBar;

  @NonNull
  public final TextView tvTitleCenterNew;

  /**
   * The constructor is private, so instances come only from bind, which checks each view before
   * building one.
   */
  private ActivityLocolImageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarTitleBar,
      @NonNull CollapsingToolbarLayout collapsingLayoutTitleBar,
      @NonNull TransferFileTipBinding layoutTips, @NonNull TitleBarItemBinding layoutTitle,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar,
      @NonNull TextView tvChooseAllTitleBar, @NonNull TextView tvTitleCenterNew) {
    this.rootView = rootView;
    this.appBarTitleBar = appBarTitleBar;
    this.collapsingLayoutTitleBar = collapsingLayoutTitleBar;
    this.layoutTips = layoutTips;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvChooseAllTitleBar = tvChooseAllTitleBar;
    this.tvTitleCenterNew = tvTitleCenterNew;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocolImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocolImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root. A true attachToParent with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_locol_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocolImageBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, for the error message below
    int id;
    // The labelled block lets each failed lookup break out to the shared error path that follows
    // the return.
    missingId: {
      id = R.id.app_bar_title_bar;
      AppBarLayout appBarTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (appBarTitleBar == null) {
        break missingId;
      }

      id = R.id.collapsingLayout_title_bar;
      CollapsingToolbarLayout collapsingLayoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingLayoutTitleBar == null) {
        break missingId;
      }

      id = R.id.layout_tips;
      View layoutTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutTips == null) {
        break missingId;
      }
      // TransferFileTipBinding.bind receives the included root, so the tip layout is wrapped
      // before the remaining ids here are checked.
      TransferFileTipBinding binding_layoutTips = TransferFileTipBinding.bind(layoutTips);

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      TitleBarItemBinding binding_layoutTitle = TitleBarItemBinding.bind(layoutTitle);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // If the view with this id is not an androidx appcompat Toolbar, the assignment throws
      // ClassCastException rather than returning null.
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

      id = R.id.tv_title_center_new;
      TextView tvTitleCenterNew = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCenterNew == null) {
        break missingId;
      }

      // The root cast needs activity_locol_image to have a CoordinatorLayout root; any other root
      // type throws ClassCastException.
      return new ActivityLocolImageBinding((CoordinatorLayout) rootView, appBarTitleBar,
          collapsingLayoutTitleBar, binding_layoutTips, binding_layoutTitle, recyclerView, toolbar,
          tvChooseAllTitleBar, tvTitleCenterNew);
    }
    // getResourceName converts the failed int id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
