/*
 * Holds typed references to the views of the community_fragment layout, whose root must be a
 * FrameLayout. inflate builds the layout and passes the root to bind, which looks up each required
 * child by id in turn and throws naming the first one missing. Otherwise all eight children are
 * stored once and never change.
 */
package com.pelraren.zhushou.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.pelraren.frame.base.widget.IconFontTextView;
import com.pelraren.zhushou.community.R;

public final class CommunityFragmentBinding implements ViewBinding {
  /**
   * getRoot returns this view; it is the view bind received, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IconFontTextView addIcon;

  @NonNull
  public final FrameLayout appBarFirstChild;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * The binding only holds the pager and the tabs; it sets no adapter on the pager and does not
   * link the tabs to it.
   */
  @NonNull
  public final ViewPager2 communityPager;

  @NonNull
  public final TabLayout communityTabs;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final IconFontTextView searchIcon;

  @NonNull
  public final LinearLayout searchLayout;

  /**
   * Parameters follow field order, and bind passes them by position, so the two IconFontTextView
   * arguments could be swapped with no compile error.
   */
  private CommunityFragmentBinding(@NonNull FrameLayout rootView, @NonNull IconFontTextView addIcon,
      @NonNull FrameLayout appBarFirstChild, @NonNull AppBarLayout appBarLayout,
      @NonNull ViewPager2 communityPager, @NonNull TabLayout communityTabs,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull IconFontTextView searchIcon,
      @NonNull LinearLayout searchLayout) {
    this.rootView = rootView;
    this.addIcon = addIcon;
    this.appBarFirstChild = appBarFirstChild;
    this.appBarLayout = appBarLayout;
    this.communityPager = communityPager;
    this.communityTabs = communityTabs;
    this.coordinatorLayout = coordinatorLayout;
    this.searchIcon = searchIcon;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. The root is attached by hand below so that bind receives
    // the layout root, not parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.community_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Same labeled-block pattern: each failed lookup breaks here with id still set to the missing
    // view, skipping the return.
    missingId: {
      id = R.id.add_icon;
      IconFontTextView addIcon = ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.app_bar_first_child;
      FrameLayout appBarFirstChild = ViewBindings.findChildViewById(rootView, id);
      if (appBarFirstChild == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.community_pager;
      // A view of another class under this id throws ClassCastException at this assignment, not
      // the missing-id error.
      ViewPager2 communityPager = ViewBindings.findChildViewById(rootView, id);
      if (communityPager == null) {
        break missingId;
      }

      id = R.id.community_tabs;
      TabLayout communityTabs = ViewBindings.findChildViewById(rootView, id);
      if (communityTabs == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.search_icon;
      IconFontTextView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws if rootView is not a
      // FrameLayout.
      return new CommunityFragmentBinding((FrameLayout) rootView, addIcon, appBarFirstChild,
          appBarLayout, communityPager, communityTabs, coordinatorLayout, searchIcon, searchLayout);
    }
    // Converts the failing id to its full resource name for the message; any missing view makes
    // both inflate overloads throw as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
