/*
 * Wraps the activity_gmwall_item_detail layout in a view-binding object with one final field per
 * required child: the select button, indicator dots, back icon, delete, info and title text, and
 * pager. inflate expands the XML and passes the root to bind. bind looks up each child by id in a
 * fixed order, then either builds the binding with all seven views or throws, naming the first id
 * it could not find. No binding variables or observers are involved; the object only holds the
 * references.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.pelraren.zhushou.devices.R;
import com.pelraren.zhushou.devices.gmwall.widget.BottomSelectButton;
import com.pelraren.zhushou.devices.gmwall.widget.IndicatePointView;

public final class ActivityGmwallItemDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomSelectButton btnSelect;

  @NonNull
  public final IndicatePointView indicatorView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityGmwallItemDetailBinding(@NonNull LinearLayout rootView,
      @NonNull BottomSelectButton btnSelect, @NonNull IndicatePointView indicatorView,
      @NonNull ImageView ivBack, @NonNull TextView tvDelete, @NonNull TextView tvInfo,
      @NonNull TextView tvTitle, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.indicatorView = indicatorView;
    this.ivBack = ivBack;
    this.tvDelete = tvDelete;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGmwallItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGmwallItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout params are built from it, but attaching is done by hand
    // below, so the returned root is always the inflated view itself and never the parent.
    View root = inflater.inflate(R.layout.activity_gmwall_item_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true the caller must supply a parent; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGmwallItemDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Leaving the labeled block with break skips the return, so control reaches the exception
    // while id still holds the lookup that failed. For example, if btn_select and indicator_view
    // are found but iv_back is absent, id is R.id.iv_back and the message names it.
    missingId: {
      id = R.id.btn_select;
      BottomSelectButton btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      IndicatePointView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityGmwallItemDetailBinding((LinearLayout) rootView, btnSelect, indicatorView,
          ivBack, tvDelete, tvInfo, tvTitle, viewPager2);
    }
    // getResourceName gives the id in its full package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
