/*
 * Holds the views of the device_item_video_history layout, an image and a name, together with the
 * StateVideoItemBean they show. Static inflate and bind methods produce the concrete subclass
 * through the data binding library. Callers then hand an item to setItemData, and the subclass
 * fills videoImage and videoName in its next bind pass.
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
 * Left abstract so that the library's concrete subclass supplies setItemData and the binding
 * logic.
 */
public abstract class DeviceItemVideoHistoryBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView videoImage;

    @NonNull
    public final android.widget.TextView videoName;

    @Bindable
    protected com.pelraren.database.bean.device.DeviceStateBean.StateVideoItemBean mItemData;

    protected DeviceItemVideoHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView videoImage, android.widget.TextView videoName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoImage = videoImage;
        this.videoName = videoName;
    }

    public static DeviceItemVideoHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, which stays null unless one has been
        // registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DeviceItemVideoHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast is sound because the library maps this layout id to a subclass of this type.
        return (DeviceItemVideoHistoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.device_item_video_history, root, attachToRoot, component);
    }

    @NonNull
    public static DeviceItemVideoHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    public static DeviceItemVideoHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeviceItemVideoHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from device_item_video_history.
        return (DeviceItemVideoHistoryBinding)bind(component, view, R.layout.device_item_video_history);
    }

    @Nullable
    public com.pelraren.database.bean.device.DeviceStateBean.StateVideoItemBean getItemData() {
        return this.mItemData;
    }

    /**
     * The subclass stores the item, marks it dirty and requests a rebind.
     */
    public abstract void setItemData(@Nullable com.pelraren.database.bean.device.DeviceStateBean.StateVideoItemBean itemData);
}
