/*
 * Declares the data-binding type for the item_bluetooth_remote_need_permission layout: three views
 * with ids and one bindable PermissionBean variable. The inflate and bind overloads all route to
 * ViewDataBinding with this layout id and a data-binding component, and the default-component
 * overloads delegate to the deprecated ones. The object they return is a subclass that implements
 * setItemData and refreshes the views from the bean.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelraren.frame.base.widget.IconFontTextView;
import com.pelraren.zhushou.devices.R;
import com.pelraren.zhushou.devices.remote.bluetooth.BluetoothRemoteDialog;

public abstract class ItemBluetoothRemoteNeedPermissionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flStatus;

  @NonNull
  public final IconFontTextView iconRightArrow;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Written by the subclass's setItemData and read back by getItemData; null until a bean is set.
   */
  @Bindable
  protected BluetoothRemoteDialog.PermissionBean mItemData;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track; the view arguments
   * arrive already resolved from the inflated hierarchy.
   */
  protected ItemBluetoothRemoteNeedPermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flStatus, IconFontTextView iconRightArrow,
      ImageView ivIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flStatus = flStatus;
    this.iconRightArrow = iconRightArrow;
    this.ivIcon = ivIcon;
  }

  /**
   * Implementations store the bean, mark it dirty and schedule a rebind; null is accepted.
   */
  public abstract void setItemData(@Nullable BluetoothRemoteDialog.PermissionBean itemData);

  @Nullable
  public BluetoothRemoteDialog.PermissionBean getItemData() {
    return mItemData;
  }

  @NonNull
  public static ItemBluetoothRemoteNeedPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBluetoothRemoteNeedPermissionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout into root, honouring attachToRoot, and returns the
    // binding object for that layout.
    return ViewDataBinding.<ItemBluetoothRemoteNeedPermissionBinding>inflateInternal(inflater, R.layout.item_bluetooth_remote_need_permission, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBluetoothRemoteNeedPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBluetoothRemoteNeedPermissionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller adds the root view itself.
    return ViewDataBinding.<ItemBluetoothRemoteNeedPermissionBinding>inflateInternal(inflater, R.layout.item_bluetooth_remote_need_permission, null, false, component);
  }

  @NonNull
  public static ItemBluetoothRemoteNeedPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBluetoothRemoteNeedPermissionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind looks up the binding for this layout id and is cast to this type; a view
    // from another layout fails here.
    return (ItemBluetoothRemoteNeedPermissionBinding)bind(component, view, R.layout.item_bluetooth_remote_need_permission);
  }
}
