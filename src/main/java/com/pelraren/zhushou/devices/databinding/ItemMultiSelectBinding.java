/*
 * Declares the data-binding holder for the item_multi_select layout. It exposes the ivSelected
 * image, the RelativeLayout rootView and the tvScene text, and keeps the bound
 * HealthSelectItemBean in mItemData. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with this layout, and the bind overloads reach
 * ViewDataBinding.bind. Overloads that omit the component use
 * DataBindingUtil.getDefaultComponent(). The subclass implements setItemData, and its bind pass
 * writes the bean's selection and text into ivSelected and tvScene.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelraren.zhushou.devices.R;
import com.pelraren.zhushou.devices.health.bean.HealthSelectItemBean;

public abstract class ItemMultiSelectBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivSelected;

    /**
     * This field refers to a view inside the binding and is separate from the root returned by
     * getRoot, although the subclass fills it from slot 0 of its view array.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView tvScene;

    /**
     * Null until setItemData is called, and getItemData returns the last value set, including
     * null.
     */
    @Bindable
    protected HealthSelectItemBean mItemData;

    protected ItemMultiSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ImageView ivSelected, RelativeLayout rootView, TextView tvScene) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSelected = ivSelected;
        this.rootView = rootView;
        this.tvScene = tvScene;
    }

    public abstract void setItemData(@Nullable HealthSelectItemBean itemData);

    @Nullable
    public HealthSelectItemBean getItemData() {
        return mItemData;
    }

    @NonNull
    public static ItemMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so callers without their own component get the same result
        // as the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMultiSelectBinding>inflateInternal(inflater, R.layout.item_multi_select, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMultiSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root is not attached and gets no layout parameters
        // from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object component) {
        return ViewDataBinding.<ItemMultiSelectBinding>inflateInternal(inflater, R.layout.item_multi_select, null, false, component);
    }

    public static ItemMultiSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMultiSelectBinding bind(@NonNull View view, @Nullable Object component) {
        // Passing the layout id lets ViewDataBinding choose the binding for this view, and the
        // result is cast to this type.
        return (ItemMultiSelectBinding)bind(component, view, R.layout.item_multi_select);
    }
}
