/*
 * Binds the fragment_app_store layout, a ViewPager2 and a TabLayout under a FrameLayout root.
 * inflate creates the tree and passes its root to bind. bind finds app_pager, then app_tabs, and
 * builds the binding only if both exist. Otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.pelraren.zhushou.devices.R;

public final class FragmentAppStoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager2 appPager;

  @NonNull
  public final TabLayout appTabs;

  private FragmentAppStoreBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 appPager,
      @NonNull TabLayout appTabs) {
    this.rootView = rootView;
    this.appPager = appPager;
    this.appTabs = appTabs;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the root is inflated unattached and then
   * added with addView.
   */
  @NonNull
  public static FragmentAppStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_app_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppStoreBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.app_pager;
      ViewPager2 appPager = ViewBindings.findChildViewById(rootView, id);
      if (appPager == null) {
        break missingId;
      }

      id = R.id.app_tabs;
      TabLayout appTabs = ViewBindings.findChildViewById(rootView, id);
      if (appTabs == null) {
        break missingId;
      }

      // Both lookups succeeded here. A root that is not a FrameLayout throws a ClassCastException.
      return new FragmentAppStoreBinding((FrameLayout) rootView, appPager, appTabs);
    }
    // If app_pager exists but app_tabs does not, id holds R.id.app_tabs and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
