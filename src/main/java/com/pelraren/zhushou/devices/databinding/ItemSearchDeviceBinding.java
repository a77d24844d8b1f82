/*
 * Data binding class for item_search_device. It holds the eight id'd views (a horizontal and a
 * vertical form of a device item, plus a loading image) and the bound GMDevice. The static inflate
 * and bind overloads pass the default component to ViewDataBinding, which returns the layout's
 * generated subclass. setDeviceItem is left abstract, so that subclass decides how a new device is
 * recorded and rebound.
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

public abstract class ItemSearchDeviceBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout itemHorizontal;

    @NonNull
    public final com.pelraren.frame.base.widget.apngview.ApngImageView itemHorizontalImage;

    @NonNull
    public final android.widget.TextView itemHorizontalName;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout itemVertical;

    @NonNull
    public final android.widget.ImageView itemVerticalImage;

    @NonNull
    public final android.widget.TextView itemVerticalName;

    @NonNull
    public final android.widget.TextView itemVerticalButton;

    @NonNull
    public final android.widget.ImageView itemLoading;

    @Bindable
    protected com.pelraren.database.bean.device.GMDevice mDeviceItem;

    /**
     * _localFieldCount is how many observable fields the binding tracks; the subclass passes 0.
     */
    protected ItemSearchDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout itemHorizontal, com.pelraren.frame.base.widget.apngview.ApngImageView itemHorizontalImage, android.widget.TextView itemHorizontalName, androidx.constraintlayout.widget.ConstraintLayout itemVertical, android.widget.ImageView itemVerticalImage, android.widget.TextView itemVerticalName, android.widget.TextView itemVerticalButton, android.widget.ImageView itemLoading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemHorizontal = itemHorizontal;
        this.itemHorizontalImage = itemHorizontalImage;
        this.itemHorizontalName = itemHorizontalName;
        this.itemVertical = itemVertical;
        this.itemVerticalImage = itemVerticalImage;
        this.itemVerticalName = itemVerticalName;
        this.itemVerticalButton = itemVerticalButton;
        this.itemLoading = itemLoading;
    }

    /**
     * Uses whatever default DataBindingComponent is set on DataBindingUtil, which may be null.
     */
    public static ItemSearchDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSearchDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns a plain ViewDataBinding for the layout id, so it is cast to this
        // type.
        return (ItemSearchDeviceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_search_device, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSearchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout's root is not attached and its layout params are not
        // resolved against a parent.
        return inflate(inflater, null, false);
    }

    public static ItemSearchDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must come from item_search_device, or the returned binding is not of this type.
     */
    @Deprecated
    public static ItemSearchDeviceBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from item_search_device.
        return (ItemSearchDeviceBinding)bind(component, view, R.layout.item_search_device);
    }

    @Nullable
    public com.pelraren.database.bean.device.GMDevice getDeviceItem() {
        return this.mDeviceItem;
    }

    /**
     * The subclass must store the device, mark it dirty and request a rebind so the name views
     * refresh.
     */
    public abstract void setDeviceItem(@Nullable com.pelraren.database.bean.device.GMDevice deviceItem);
}
