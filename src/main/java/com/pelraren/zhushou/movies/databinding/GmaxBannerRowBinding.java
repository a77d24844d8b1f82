/*
 * Gives typed access to the gmax_banner_row layout: a FrameLayout holding one BannerViewPager.
 * Inflation passes through bind, which finds the pager by id or throws naming that id. The caller
 * configures and feeds the pager through the public field.
 */
package com.pelraren.zhushou.movies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.banner.BannerViewPager;
import com.pelraren.zhushou.movies.R;

/**
 * Binds gmax_banner_row: the banner row of the Gmax pages.
 */
public final class GmaxBannerRowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under id gmax_banner; bind fails if it is missing.
   */
  @NonNull
  public final BannerViewPager gmaxBanner;

  private GmaxBannerRowBinding(@NonNull FrameLayout rootView, @NonNull BannerViewPager gmaxBanner) {
    this.rootView = rootView;
    this.gmaxBanner = gmaxBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GmaxBannerRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GmaxBannerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only. A true attach flag requires a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.gmax_banner_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GmaxBannerRowBinding bind(@NonNull View rootView) {
    int id;
    // Only the first missing view in this order is reported.
    missingId: {
      id = R.id.gmax_banner;
      // The generic lookup is typed by this assignment, so a view of another class under
      // gmax_banner throws ClassCastException here, not a null-check failure.
      BannerViewPager gmaxBanner = ViewBindings.findChildViewById(rootView, id);
      if (gmaxBanner == null) {
        break missingId;
      }

      // Reached only when the pager was found; the root must be a FrameLayout.
      return new GmaxBannerRowBinding((FrameLayout) rootView, gmaxBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
