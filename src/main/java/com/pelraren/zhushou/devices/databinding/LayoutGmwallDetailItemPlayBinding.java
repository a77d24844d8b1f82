/*
 * Declares the data-binding contract for the layout_gmwall_detail_item_play layout: one ImageView
 * field plus a bindable WallBaseInfo item variable. The inflate and bind overloads hand the layout
 * id and a binding component to ViewDataBinding, which returns an instance cast to this type.
 * setItemData is abstract, so the concrete binding decides how a new item marks state dirty and
 * schedules a rebind.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelraren.zhushou.devices.R;
import com.pelraren.zhushou.devices.gmwall.bean.WallBaseInfo;

public abstract class LayoutGmwallDetailItemPlayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPhoto;

  @Bindable
  protected WallBaseInfo mItemData;

  protected LayoutGmwallDetailItemPlayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPhoto = ivPhoto;
  }

  public abstract void setItemData(@Nullable WallBaseInfo itemData);

  @Nullable
  public WallBaseInfo getItemData() {
    // Returns the stored reference as is, or null if no item has been set.
    return mItemData;
  }

  @NonNull
  public static LayoutGmwallDetailItemPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil has registered as the default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGmwallDetailItemPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through data binding with the given attach flag and returns the
    // binding for the new root.
    return ViewDataBinding.<LayoutGmwallDetailItemPlayBinding>inflateInternal(inflater, R.layout.layout_gmwall_detail_item_play, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGmwallDetailItemPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGmwallDetailItemPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is always detached here, because the parent is null and attach is false.
    return ViewDataBinding.<LayoutGmwallDetailItemPlayBinding>inflateInternal(inflater, R.layout.layout_gmwall_detail_item_play, null, false, component);
  }

  public static LayoutGmwallDetailItemPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGmwallDetailItemPlayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding that ViewDataBinding's bind creates for the view. The cast
    // assumes that binding extends this class.
    return (LayoutGmwallDetailItemPlayBinding)bind(component, view, R.layout.layout_gmwall_detail_item_play);
  }
}
