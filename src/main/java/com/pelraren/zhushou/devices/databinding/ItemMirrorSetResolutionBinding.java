/*
 * Declares the data-binding holder for the item_mirror_set_resolution layout. It exposes the
 * tvFpsName TextView and keeps the ResolutionBean that the row shows in mItemData. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout, and both bind overloads end
 * in ViewDataBinding.bind. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). The abstract setItemData is implemented by the subclass,
 * which stores the bean and schedules a rebind of the row.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelraren.zhushou.devices.R;
import com.pelraren.zhushou.devices.tool.mirror.ResolutionBean;

public abstract class ItemMirrorSetResolutionBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvFpsName;

    /**
     * Written only by the subclass's setItemData. It stays null until a bean is set, and
     * getItemData returns it unchanged.
     */
    @Bindable
    protected ResolutionBean mItemData;

    protected ItemMirrorSetResolutionBinding(Object _bindingComponent, View _root,
                                             int _localFieldCount, TextView tvFpsName) {
        super(_bindingComponent, _root, _localFieldCount);
        // The subclass constructor supplies this view from the array that its view mapping fills.
        this.tvFpsName = tvFpsName;
    }

    public abstract void setItemData(@Nullable ResolutionBean itemData);

    @Nullable
    public ResolutionBean getItemData() {
        return mItemData;
    }

    @NonNull
    public static ItemMirrorSetResolutionBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the component overload with the default component, so both paths inflate
        // the same layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMirrorSetResolutionBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMirrorSetResolutionBinding>inflateInternal(inflater, R.layout.item_mirror_set_resolution, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMirrorSetResolutionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMirrorSetResolutionBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable Object component) {
        // Same as the four-argument form with a null root and attachToRoot false.
        return ViewDataBinding.<ItemMirrorSetResolutionBinding>inflateInternal(inflater, R.layout.item_mirror_set_resolution, null, false, component);
    }

    public static ItemMirrorSetResolutionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMirrorSetResolutionBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding to build for the given view, and the
        // result is cast to this type.
        return (ItemMirrorSetResolutionBinding) bind(component, view, R.layout.item_mirror_set_resolution);
    }
}
