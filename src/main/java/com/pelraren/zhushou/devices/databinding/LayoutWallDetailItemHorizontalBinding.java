/*
 * Declares the data-binding contract for layout_wall_detail_item_horizontal: a FrameLayout
 * ivPhoto, a TextView tvName and a bindable WallBaseInfo item held in mItemData. Subclasses
 * implement setItemData and the binding logic. The static inflate and bind overloads go through
 * ViewDataBinding, which resolves the concrete binding from the layout id. The overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelraren.zhushou.devices.R;
import com.pelraren.zhushou.devices.gmwall.bean.WallBaseInfo;

public abstract class LayoutWallDetailItemHorizontalBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout ivPhoto;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected WallBaseInfo mItemData;

  protected LayoutWallDetailItemHorizontalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout ivPhoto, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPhoto = ivPhoto;
    this.tvName = tvName;
  }

  /**
   * Implemented by the concrete binding, which stores the item and schedules a rebind; null is
   * accepted.
   */
  public abstract void setItemData(@Nullable WallBaseInfo itemData);

  @Nullable
  public WallBaseInfo getItemData() {
    return mItemData;
  }

  @NonNull
  public static LayoutWallDetailItemHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWallDetailItemHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutWallDetailItemHorizontalBinding>inflateInternal(inflater, R.layout.layout_wall_detail_item_horizontal, parent, attachToParent, component);
  }

  @NonNull
  public static LayoutWallDetailItemHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWallDetailItemHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutWallDetailItemHorizontalBinding>inflateInternal(inflater, R.layout.layout_wall_detail_item_horizontal, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout. The binding is resolved by this layout's id
   * and cast to this type, so the view must come from layout_wall_detail_item_horizontal.
   */
  public static LayoutWallDetailItemHorizontalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutWallDetailItemHorizontalBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutWallDetailItemHorizontalBinding)bind(component, view, R.layout.layout_wall_detail_item_horizontal);
  }
}
