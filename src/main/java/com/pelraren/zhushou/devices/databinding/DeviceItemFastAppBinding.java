/*
 * Declares the typed handle for the device_item_fast_app layout, which holds the icon and name
 * views and the bound DeviceApp.Appitem. Its static factories inflate or wrap a view and return
 * the concrete subclass that the data binding library builds for this layout. Callers inflate or
 * bind first, then pass an item through setItemData. The subclass then schedules a bind pass that
 * fills appIcon and appName from that item.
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

/**
 * Binding for device_item_fast_app: one app of the projector with its icon and name.
 */
public abstract class DeviceItemFastAppBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView appIcon;

    @NonNull
    public final android.widget.TextView appName;

    @Bindable
    protected com.pelraren.control.bean.device.DeviceApp.Appitem mItemData;

    protected DeviceItemFastAppBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView appIcon, android.widget.TextView appName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appIcon = appIcon;
        this.appName = appName;
    }

    public static DeviceItemFastAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, which stays null unless one was registered
        // through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DeviceItemFastAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding the library maps to this
        // layout id. The cast holds because that mapping yields a subclass of this type.
        return (DeviceItemFastAppBinding)ViewDataBinding.inflateInternal(inflater, R.layout.device_item_fast_app, root, attachToRoot, component);
    }

    @NonNull
    public static DeviceItemFastAppBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no parent layout params are applied and the root stays
        // detached.
        return inflate(inflater, null, false);
    }

    public static DeviceItemFastAppBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeviceItemFastAppBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from device_item_fast_app.
        return (DeviceItemFastAppBinding)bind(component, view, R.layout.device_item_fast_app);
    }

    @Nullable
    public com.pelraren.control.bean.device.DeviceApp.Appitem getItemData() {
        return this.mItemData;
    }

    /**
     * The subclass implements this: it stores the item, marks it dirty and schedules a rebind.
     */
    public abstract void setItemData(@Nullable com.pelraren.control.bean.device.DeviceApp.Appitem itemData);
}
