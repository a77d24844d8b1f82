/*
 * Binds the views of the fragment_app_recommend layout to typed fields so callers need no lookups
 * of their own. Callers either inflate the layout, which builds the view tree and hands its root
 * to bind, or call bind on a tree they already have. bind finds each of the eight required views
 * by id in a fixed order. It builds the object only when all of them are present, so every public
 * field is non-null for the life of the binding. A missing view stops the lookups and raises an
 * exception naming that id.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.banner.BannerViewPager;
import com.pelraren.frame.base.widget.IconFontTextView;
import com.pelraren.zhushou.devices.R;

public final class FragmentAppRecommendBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which returns it typed as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView appList;

  @NonNull
  public final BannerViewPager appRecommendBanner;

  @NonNull
  public final RecyclerView hotAppList;

  @NonNull
  public final TextView hotAppTitle;

  @NonNull
  public final IconFontTextView iconBack;

  @NonNull
  public final IconFontTextView iconSearch;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FrameLayout topIconBar;

  private FragmentAppRecommendBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView appList,
      @NonNull BannerViewPager appRecommendBanner, @NonNull RecyclerView hotAppList,
      @NonNull TextView hotAppTitle, @NonNull IconFontTextView iconBack,
      @NonNull IconFontTextView iconSearch, @NonNull NestedScrollView scrollView,
      @NonNull FrameLayout topIconBar) {
    this.rootView = rootView;
    this.appList = appList;
    this.appRecommendBanner = appRecommendBanner;
    this.hotAppList = hotAppList;
    this.hotAppTitle = hotAppTitle;
    this.iconBack = iconBack;
    this.iconSearch = iconSearch;
    this.scrollView = scrollView;
    this.topIconBar = topIconBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is left detached, and the layout params on the layout file's root
   * element are not applied.
   */
  @NonNull
  public static FragmentAppRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so parent only supplies layout params for the root, then adds the
   * root itself when attachToParent is true. That case needs a non-null parent, or addView throws
   * a NullPointerException.
   */
  @NonNull
  public static FragmentAppRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_app_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppRecommendBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.app_list;
      // findChildViewById searches below rootView, and its result is cast to the declared type. A
      // view with this id but of another class therefore fails with a ClassCastException here.
      RecyclerView appList = ViewBindings.findChildViewById(rootView, id);
      if (appList == null) {
        break missingId;
      }

      id = R.id.app_recommend_banner;
      BannerViewPager appRecommendBanner = ViewBindings.findChildViewById(rootView, id);
      if (appRecommendBanner == null) {
        break missingId;
      }

      id = R.id.hot_app_list;
      RecyclerView hotAppList = ViewBindings.findChildViewById(rootView, id);
      if (hotAppList == null) {
        break missingId;
      }

      id = R.id.hot_app_title;
      TextView hotAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (hotAppTitle == null) {
        break missingId;
      }

      id = R.id.icon_back;
      IconFontTextView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.icon_search;
      IconFontTextView iconSearch = ViewBindings.findChildViewById(rootView, id);
      if (iconSearch == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.top_icon_bar;
      FrameLayout topIconBar = ViewBindings.findChildViewById(rootView, id);
      if (topIconBar == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups succeed. A root of another class throws a
      // ClassCastException rather than the missing-view error.
      return new FragmentAppRecommendBinding((FrameLayout) rootView, appList, appRecommendBanner,
          hotAppList, hotAppTitle, iconBack, iconSearch, scrollView, topIconBar);
    }
    // For example, if app_list and app_recommend_banner are found but hot_app_list is not, id
    // still holds R.id.hot_app_list, and the resource name comes back in package:id/hot_app_list
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
