/*
 * Declares the typed handle for item_recommend_accessory, which holds an image, a name and a price
 * view, plus the RecommendAccessorySku they display. The static inflate and bind methods go
 * through the data binding library and return its concrete subclass for this layout. A caller
 * inflates or binds, then passes an SKU to setAccessoryItem. The subclass then fills the three
 * views in its next bind pass.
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
 * Left abstract; the concrete subclass supplies setAccessoryItem and the binding logic.
 */
public abstract class ItemRecommendAccessoryBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView accessoryImage;

    @NonNull
    public final android.widget.TextView accessoryName;

    @NonNull
    public final android.widget.TextView accessoryPrice;

    @Bindable
    protected com.pelraren.api.model.device.RecommendAccessoryBean.RecommendAccessorySku mAccessoryItem;

    protected ItemRecommendAccessoryBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView accessoryImage, android.widget.TextView accessoryName, android.widget.TextView accessoryPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accessoryImage = accessoryImage;
        this.accessoryName = accessoryName;
        this.accessoryPrice = accessoryPrice;
    }

    public static ItemRecommendAccessoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless one has been registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRecommendAccessoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns the binding the library maps to this layout, which is why the
        // cast to this type holds.
        return (ItemRecommendAccessoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_recommend_accessory, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRecommendAccessoryBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, no parent layout params are applied and the root is left detached.
        return inflate(inflater, null, false);
    }

    public static ItemRecommendAccessoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRecommendAccessoryBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from item_recommend_accessory.
        return (ItemRecommendAccessoryBinding)bind(component, view, R.layout.item_recommend_accessory);
    }

    @Nullable
    public com.pelraren.api.model.device.RecommendAccessoryBean.RecommendAccessorySku getAccessoryItem() {
        // Returns the last SKU passed in, or null if none was.
        return this.mAccessoryItem;
    }

    /**
     * The subclass stores the SKU, marks it dirty and schedules a rebind.
     */
    public abstract void setAccessoryItem(@Nullable com.pelraren.api.model.device.RecommendAccessoryBean.RecommendAccessorySku accessoryItem);
}
