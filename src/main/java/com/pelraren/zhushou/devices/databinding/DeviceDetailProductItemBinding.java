/*
 * Data-binding class for the device_detail_product_item layout. It holds the layout's seven views
 * with ids as final fields, plus one bindable Integer, remainTimes. The static inflate and bind
 * methods create it through ViewDataBinding against that layout id, and the concrete subclass
 * supplies setRemainTimes and the rebinding.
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

public abstract class DeviceDetailProductItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView deviceTitle;

    @NonNull
    public final android.widget.TextView deviceDesc;

    @NonNull
    public final android.widget.TextView deviceDescOneline;

    @NonNull
    public final android.widget.TextView deviceExpireDate;

    @NonNull
    public final android.widget.TextView deviceRemainingTimes;

    @NonNull
    public final android.widget.TextView deviceRequest;

    @NonNull
    public final android.view.View bottomLine;

    /**
     * Backing field for remainTimes, null until it is set.
     */
    @Bindable
    protected java.lang.Integer mRemainTimes;

    /**
     * The views arrive already cast from the subclass's mapped array. _localFieldCount is the
     * number of observed fields the subclass declares.
     */
    protected DeviceDetailProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView deviceTitle, android.widget.TextView deviceDesc, android.widget.TextView deviceDescOneline, android.widget.TextView deviceExpireDate, android.widget.TextView deviceRemainingTimes, android.widget.TextView deviceRequest, android.view.View bottomLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deviceTitle = deviceTitle;
        this.deviceDesc = deviceDesc;
        this.deviceDescOneline = deviceDescOneline;
        this.deviceExpireDate = deviceExpireDate;
        this.deviceRemainingTimes = deviceRemainingTimes;
        this.deviceRequest = deviceRequest;
        this.bottomLine = bottomLine;
    }

    public static DeviceDetailProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DeviceDetailProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout and builds its binding; the cast holds only because
        // the layout id is this one.
        return (DeviceDetailProductItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.device_detail_product_item, root, attachToRoot, component);
    }

    @NonNull
    public static DeviceDetailProductItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the root gets no layout params from a parent until it is
        // added to one.
        return inflate(inflater, null, false);
    }

    public static DeviceDetailProductItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeviceDetailProductItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from device_detail_product_item.
        return (DeviceDetailProductItemBinding)bind(component, view, R.layout.device_detail_product_item);
    }

    @Nullable
    public java.lang.Integer getRemainTimes() {
        return this.mRemainTimes;
    }

    /**
     * The concrete subclass stores the value, marks it dirty and requests a rebind.
     */
    public abstract void setRemainTimes(@Nullable java.lang.Integer remainTimes);
}
