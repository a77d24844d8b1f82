/*
 * Gives typed access to five views of the activity_gmwall_item_detail2 layout through the data
 * binding library: the back icon, wall list, delete and title text, and pager. Callers either
 * inflate the layout or bind an existing view, and get back a binding whose final fields already
 * point at those views. Every overload ends in ViewDataBinding.inflateInternal or bind with the
 * same layout id, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.pelraren.zhushou.devices.R;

public abstract class ActivityGmwallItemDetail2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvWalls;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * The base class receives the component, root and count of observed local fields before the view
   * references are stored; the concrete subclass passes in the views it found in the inflated
   * hierarchy.
   */
  protected ActivityGmwallItemDetail2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RecyclerView rvWalls, TextView tvDelete, TextView tvTitle,
      ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvWalls = rvWalls;
    this.tvDelete = tvDelete;
    this.tvTitle = tvTitle;
    this.viewPager2 = viewPager2;
  }

  @NonNull
  public static ActivityGmwallItemDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGmwallItemDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id decides which XML is inflated; the library picks the binding class registered
    // for that layout, and the result is typed as this class.
    return ViewDataBinding.<ActivityGmwallItemDetail2Binding>inflateInternal(inflater, R.layout.activity_gmwall_item_detail2, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityGmwallItemDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGmwallItemDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return ViewDataBinding.<ActivityGmwallItemDetail2Binding>inflateInternal(inflater, R.layout.activity_gmwall_item_detail2, null, false, component);
  }

  public static ActivityGmwallItemDetail2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGmwallItemDetail2Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityGmwallItemDetail2Binding)bind(component, view, R.layout.activity_gmwall_item_detail2);
  }
}
