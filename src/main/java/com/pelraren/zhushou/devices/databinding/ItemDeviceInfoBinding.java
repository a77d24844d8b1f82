/*
 * Declares the data-binding contract for the item_device_info layout: six child views as public
 * final fields plus one bindable InfoItemBean variable. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with the same layout id. These create the concrete
 * subclass, ItemDeviceInfoBindingImpl, and fill the fields. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The item is read through getItemData and written through
 * the abstract setItemData, so the subclass decides whether a change triggers a rebind.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelraren.zhushou.devices.R;
import com.pelraren.zhushou.devices.tool.info.InfoItemBean;

public abstract class ItemDeviceInfoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView deviceImgValue;
    @NonNull
    public final TextView deviceNameValue;
    @NonNull
    public final ImageView img;
    @NonNull
    public final TextView itemName;
    @NonNull
    public final TextView itemSubname;
    @NonNull
    public final View line;
    @Bindable
    protected InfoItemBean mItemData;

    /**
     * _localFieldCount is the number of observable fields the layout watches; the subclass passes
     * 0.
     */
    protected ItemDeviceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView deviceImgValue, TextView deviceNameValue, ImageView img, TextView itemName, TextView itemSubname, View line) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deviceImgValue = deviceImgValue;
        this.deviceNameValue = deviceNameValue;
        this.img = img;
        this.itemName = itemName;
        this.itemSubname = itemSubname;
        this.line = line;
    }

    public static ItemDeviceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDeviceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because this layout id maps to this binding type; binding any other
        // layout would throw ClassCastException.
        return (ItemDeviceInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_device_info, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDeviceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and false attach return the view detached and without parent layout params.
        return (ItemDeviceInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_device_info, null, false, component);
    }

    public static ItemDeviceInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDeviceInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from item_device_info for the cast to succeed.
        return (ItemDeviceInfoBinding) bind(component, view, R.layout.item_device_info);
    }

    @Nullable
    public InfoItemBean getItemData() {
        return this.mItemData;
    }

    public abstract void setItemData(@Nullable InfoItemBean itemData);
}
