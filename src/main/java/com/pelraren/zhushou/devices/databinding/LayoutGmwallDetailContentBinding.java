/*
 * Binds the tab area of the layout_gmwall_detail_content layout: a FrameLayout container, a
 * HorizontalTabLayout, a TextView and a ViewPager2. The inflate overloads inflate the tree
 * unattached, optionally add it to a parent, and then delegate to bind. bind requires all four ids
 * in order and casts the root to LinearLayout. Any absent id produces a NullPointerException that
 * carries its resource name.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.pelraren.frame.base.widget.HorizontalTabLayout;
import com.pelraren.zhushou.devices.R;

public final class LayoutGmwallDetailContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout rootTab;

  @NonNull
  public final HorizontalTabLayout tabLayout;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final ViewPager2 viewPager;

  private LayoutGmwallDetailContentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout rootTab, @NonNull HorizontalTabLayout tabLayout,
      @NonNull TextView tvAll, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.rootTab = rootTab;
    this.tabLayout = tabLayout;
    this.tvAll = tvAll;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGmwallDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGmwallDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to the parent only after inflation, and only when attachToParent is set.
    // In that case parent must not be null.
    View root = inflater.inflate(R.layout.layout_gmwall_detail_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGmwallDetailContentBinding bind(@NonNull View rootView) {
    // Break out on the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.root_tab;
      FrameLayout rootTab = ViewBindings.findChildViewById(rootView, id);
      if (rootTab == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // The cast to HorizontalTabLayout happens on assignment, so a view of another class under
      // tab_layout throws ClassCastException.
      HorizontalTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // view_pager is looked up last. The earlier three ids must all be present before this lookup
      // runs.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root type throws ClassCastException after the
      // child lookups pass.
      return new LayoutGmwallDetailContentBinding((LinearLayout) rootView, rootTab, tabLayout,
          tvAll, viewPager);
    }
    // This line is reached only by breaking out of the block, with id set to the first absent
    // view, such as root_tab if that lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
