/*
 * Binds the guide_banner_item_view layout: a banner pager, a LinearLayout and three AppCompat text
 * views under a ConstraintLayout root. inflate builds the tree and calls bind, which looks up the
 * five views in a fixed order and passes them to the private constructor only when all exist.
 * Otherwise bind throws a NullPointerException naming the first missing ID, so the public fields
 * are set once and are never null.
 */
package com.pelraren.zhushou.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.banner.BannerViewPager;
import com.pelraren.zhushou.community.R;

/**
 * Class implementation: Banner
 */
public final class GuideBannerItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Banner pager from the pelraren banner library; it must exist under the root with ID
   * finger_post_banner.
   */
  @NonNull
  public final BannerViewPager fingerPostBanner;

  /**
   * Looked up by its own ID, independently of tvFingerPostBannerMore; each must exist under the
   * root for bind to succeed.
   */
  @NonNull
  public final LinearLayout llFingerPostBannerMore;

  @NonNull
  public final AppCompatTextView tvFingerPostBannerMore;

  @NonNull
  public final AppCompatTextView tvFingerPostBannerSubtitle;

  @NonNull
  public final AppCompatTextView tvFingerPostBannerTitle;

  private GuideBannerItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager fingerPostBanner, @NonNull LinearLayout llFingerPostBannerMore,
      @NonNull AppCompatTextView tvFingerPostBannerMore,
      @NonNull AppCompatTextView tvFingerPostBannerSubtitle,
      @NonNull AppCompatTextView tvFingerPostBannerTitle) {
    this.rootView = rootView;
    this.fingerPostBanner = fingerPostBanner;
    this.llFingerPostBannerMore = llFingerPostBannerMore;
    this.tvFingerPostBannerMore = tvFingerPostBannerMore;
    this.tvFingerPostBannerSubtitle = tvFingerPostBannerSubtitle;
    this.tvFingerPostBannerTitle = tvFingerPostBannerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideBannerItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with a null parent and attachToParent false, so the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideBannerItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root, while false leaves
    // attaching to the addView call that follows.
    View root = inflater.inflate(R.layout.guide_banner_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideBannerItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookup order is banner, more layout, more text, subtitle, title; if only the subtitle is
    // absent, for example, the first three succeed, id is left at tv_finger_post_banner_subtitle,
    // and the title is never searched.
    missingId: {
      id = R.id.finger_post_banner;
      BannerViewPager fingerPostBanner = ViewBindings.findChildViewById(rootView, id);
      if (fingerPostBanner == null) {
        break missingId;
      }

      id = R.id.ll_finger_post_banner_more;
      LinearLayout llFingerPostBannerMore = ViewBindings.findChildViewById(rootView, id);
      if (llFingerPostBannerMore == null) {
        break missingId;
      }

      id = R.id.tv_finger_post_banner_more;
      AppCompatTextView tvFingerPostBannerMore = ViewBindings.findChildViewById(rootView, id);
      if (tvFingerPostBannerMore == null) {
        break missingId;
      }

      id = R.id.tv_finger_post_banner_subtitle;
      AppCompatTextView tvFingerPostBannerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFingerPostBannerSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_finger_post_banner_title;
      AppCompatTextView tvFingerPostBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFingerPostBannerTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new GuideBannerItemViewBinding((ConstraintLayout) rootView, fingerPostBanner,
          llFingerPostBannerMore, tvFingerPostBannerMore, tvFingerPostBannerSubtitle,
          tvFingerPostBannerTitle);
    }
    // getResources turns the numeric id into its package:type/entry name, so the message shows a
    // layout ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
