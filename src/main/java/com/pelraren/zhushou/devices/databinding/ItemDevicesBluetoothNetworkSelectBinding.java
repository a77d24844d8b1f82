/*
 * Declares the binding contract for item_devices_bluetooth_network_select: three child views
 * exposed as public final fields and one bindable UserDeviceItem variable. Every inflate and bind
 * overload goes to ViewDataBinding.inflateInternal or bind with this layout id and casts the
 * result to this type. Overloads without a component use DataBindingUtil.getDefaultComponent().
 * The concrete subclass supplies setItemData, which decides how a new item reaches the views.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelraren.database.bean.UserDeviceItem;
import com.pelraren.zhushou.devices.R;

public abstract class ItemDevicesBluetoothNetworkSelectBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clConnected;
    @NonNull
    public final ImageView ivProduct;
    @NonNull
    public final TextView tvConnectNetwork;
    /**
     * Written by the subclass's setItemData and read through getItemData; it may be null.
     */
    @Bindable
    protected UserDeviceItem mItemData;

    /**
     * The three views come from the subclass after mapping; this constructor only stores them.
     */
    protected ItemDevicesBluetoothNetworkSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clConnected, ImageView ivProduct, TextView tvConnectNetwork) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clConnected = clConnected;
        this.ivProduct = ivProduct;
        this.tvConnectNetwork = tvConnectNetwork;
    }

    public static ItemDevicesBluetoothNetworkSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDevicesBluetoothNetworkSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast matches only because this layout id maps to this binding type.
        return (ItemDevicesBluetoothNetworkSelectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_devices_bluetooth_network_select, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDevicesBluetoothNetworkSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDevicesBluetoothNetworkSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false attach return the view detached and without parent layout
        // params.
        return (ItemDevicesBluetoothNetworkSelectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_devices_bluetooth_network_select, null, false, component);
    }

    public static ItemDevicesBluetoothNetworkSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDevicesBluetoothNetworkSelectBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from item_devices_bluetooth_network_select, or the cast throws
        // ClassCastException.
        return (ItemDevicesBluetoothNetworkSelectBinding)bind(component, view, R.layout.item_devices_bluetooth_network_select);
    }

    /**
     * Returns the item last stored, without triggering a rebind.
     */
    @Nullable
    public UserDeviceItem getItemData() {
        return this.mItemData;
    }

    public abstract void setItemData(@Nullable UserDeviceItem itemData);
}
