/*
 * Declares the binding contract for item_device_my_collection: no child view fields, only one
 * bindable MovieCollectBean.Data item that the concrete subclass renders. Every inflate and bind
 * overload goes to ViewDataBinding.inflateInternal or bind with this layout id. Overloads without
 * a component use DataBindingUtil.getDefaultComponent(). setItemData is abstract, so the subclass
 * marks the item dirty and schedules a rebind when it is set.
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

import com.pelraren.api.model.movies.MovieCollectBean;
import com.pelraren.zhushou.devices.R;

public abstract class ItemDeviceMyCollectionBinding extends ViewDataBinding {
    /**
     * Holds the item last passed to setItemData; it may be null.
     */
    @Bindable
    protected MovieCollectBean.Data mItemData;

    /**
     * Passes the observable-field count straight through; the subclass uses 0.
     */
    protected ItemDeviceMyCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ItemDeviceMyCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDeviceMyCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns the base binding type, so the cast is needed; it matches only
        // because the layout is item_device_my_collection.
        return (ItemDeviceMyCollectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_device_my_collection, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDeviceMyCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDeviceMyCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemDeviceMyCollectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_device_my_collection, null, false, component);
    }

    public static ItemDeviceMyCollectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDeviceMyCollectionBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from item_device_my_collection, or the cast throws.
        return (ItemDeviceMyCollectionBinding)bind(component, view, R.layout.item_device_my_collection);
    }

    @Nullable
    public MovieCollectBean.Data getItemData() {
        return this.mItemData;
    }

    public abstract void setItemData(@Nullable MovieCollectBean.Data itemData);
}
