/*
 * Gives typed access to the views of the fragment_local_source layout. The inflate overloads build
 * the view tree and hand its root to bind, which looks up each required child by id and creates
 * the binding only when every lookup succeeds. The title bar is held as a nested
 * TitleBarItemBinding built from the included layout's root, not as a raw view. Only bind calls
 * the constructor, so each looked-up view is null-checked before any binding exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pelraren.zhushou.devices.R;
import com.pelraren.zhushou.devices.widget.AutoTabLayout;

public final class FragmentLocalSourceBinding implements ViewBinding {
  /**
   * The inflated root, exposed through getRoot; bind casts to CoordinatorLayout, so any view
   * passed to bind must be one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarTitleBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingLayoutTitleBar;

  /**
   * Wraps the included title bar layout, so its inner views are reached through this nested
   * binding rather than through fields of this class.
   */
  @NonNull
  public final TitleBarItemBinding layoutTitleBar;

  @NonNull
  public final AutoTabLayout tablayoutActivityLocalSource;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvChooseAllTitleBar;

  @NonNull
  public final TextView tvTitleCenterNew;

  @NonNull
  public final ViewPager vpActivityLocalSource;

  /**
   * Private so that bind is the only way in; it stores references without checks because bind has
   * already rejected any missing view.
   */
  private FragmentLocalSourceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarTitleBar, @NonNull CollapsingToolbarLayout collapsingLayoutTitleBar,
      @NonNull TitleBarItemBinding layoutTitleBar,
      @NonNull AutoTabLayout tablayoutActivityLocalSource, @NonNull Toolbar toolbar,
      @NonNull TextView tvChooseAllTitleBar, @NonNull TextView tvTitleCenterNew,
      @NonNull ViewPager vpActivityLocalSource) {
    this.rootView = rootView;
    this.appBarTitleBar = appBarTitleBar;
    this.collapsingLayoutTitleBar = collapsingLayoutTitleBar;
    this.layoutTitleBar = layoutTitleBar;
    this.tablayoutActivityLocalSource = tablayoutActivityLocalSource;
    this.toolbar = toolbar;
    this.tvChooseAllTitleBar = tvChooseAllTitleBar;
    this.tvTitleCenterNew = tvTitleCenterNew;
    this.vpActivityLocalSource = vpActivityLocalSource;
  }

  /**
   * Returns the root as CoordinatorLayout, narrowing the View return type declared by the
   * ViewBinding interface.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root's layout parameters from the XML are
   * not resolved against any container.
   */
  @NonNull
  public static FragmentLocalSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocalSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root rather than parent; a given
    // parent only shapes the layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_local_source, parent, false);
    // Calling addView on a null parent throws NullPointerException, so attachToParent true needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first missing id, so only that one id is reported
   * even if several are absent.
   */
  @NonNull
  public static FragmentLocalSourceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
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

      id = R.id.layout_title_bar;
      // Looked up as a plain View because the included root is handed to TitleBarItemBinding.bind;
      // if that call throws, the ids after it are never checked.
      View layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }
      TitleBarItemBinding binding_layoutTitleBar = TitleBarItemBinding.bind(layoutTitleBar);

      id = R.id.tablayout_activity_local_source;
      AutoTabLayout tablayoutActivityLocalSource = ViewBindings.findChildViewById(rootView, id);
      if (tablayoutActivityLocalSource == null) {
        break missingId;
      }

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

      id = R.id.vp_activity_local_source;
      ViewPager vpActivityLocalSource = ViewBindings.findChildViewById(rootView, id);
      if (vpActivityLocalSource == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root of the wrong type surfaces as
      // ClassCastException only when all child ids are found.
      return new FragmentLocalSourceBinding((CoordinatorLayout) rootView, appBarTitleBar,
          collapsingLayoutTitleBar, binding_layoutTitleBar, tablayoutActivityLocalSource, toolbar,
          tvChooseAllTitleBar, tvTitleCenterNew, vpActivityLocalSource);
    }
    // Reached only through a break, when id still holds the last id tried; if tv_title_center_new
    // is absent, the name resolved here is that entry. The local shares its name with the label,
    // which Java keeps in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no try block; a layout lacking any listed id fails here at bind
    // time rather than at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
