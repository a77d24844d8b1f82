/*
 * Declares the binding contract for item_devices_bluetooth_network_guide_support_list. Its only
 * bindable variable is a plain String, and it exposes no child view fields. Each inflate and bind
 * overload goes to ViewDataBinding.inflateInternal or bind with this layout id, and overloads
 * without a component use DataBindingUtil.getDefaultComponent(). getItemData returns the stored
 * string. The abstract setItemData leaves it to the subclass to mark the change dirty and request
 * a rebind.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelraren.zhushou.devices.R;

public abstract class ItemDevicesBluetoothNetworkGuideSupportListBinding extends ViewDataBinding {
    /**
     * The string the layout displays; null is allowed.
     */
    @Bindable
    protected String mItemData;

    /**
     * Passes the observable-field count through; the subclass uses 0.
     */
    protected ItemDevicesBluetoothNetworkGuideSupportListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ItemDevicesBluetoothNetworkGuideSupportListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDevicesBluetoothNetworkGuideSupportListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast matches only because this layout id maps to this binding type.
        return (ItemDevicesBluetoothNetworkGuideSupportListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_devices_bluetooth_network_guide_support_list, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDevicesBluetoothNetworkGuideSupportListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDevicesBluetoothNetworkGuideSupportListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false attach return the view detached and without parent layout
        // params.
        return (ItemDevicesBluetoothNetworkGuideSupportListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_devices_bluetooth_network_guide_support_list, null, false, component);
    }

    public static ItemDevicesBluetoothNetworkGuideSupportListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDevicesBluetoothNetworkGuideSupportListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from this layout, or the cast throws
        // ClassCastException.
        return (ItemDevicesBluetoothNetworkGuideSupportListBinding)bind(component, view, R.layout.item_devices_bluetooth_network_guide_support_list);
    }

    @Nullable
    public String getItemData() {
        return this.mItemData;
    }

    public abstract void setItemData(@Nullable String itemData);
}
