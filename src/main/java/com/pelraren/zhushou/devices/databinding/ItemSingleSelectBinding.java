/*
 * Binds a row with a title and a selection image to a HealthSelectItemBean for the
 * item_single_select layout. The static inflate and bind methods build or attach an instance
 * through ViewDataBinding. The concrete subclass implements setItemData and the view writes, so
 * callers obtain a binding first and then pass in the bean.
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

public abstract class ItemSingleSelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Bean behind the row; null until setItemData is called, and returned as is by getItemData.
   */
  @Bindable
  protected HealthSelectItemBean mItemData;

  /**
   * Stores the views handed in by the subclass; the root is exposed as rootView alongside the
   * image and title.
   */
  protected ItemSingleSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSelected, RelativeLayout rootView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelected = ivSelected;
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  public abstract void setItemData(@Nullable HealthSelectItemBean itemData);

  @Nullable
  public HealthSelectItemBean getItemData() {
    return mItemData;
  }

  /**
   * Passes the default binding component; attachToRoot decides whether the row is added to root or
   * root only supplies layout parameters.
   */
  @NonNull
  public static ItemSingleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSingleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSingleSelectBinding>inflateInternal(inflater, R.layout.item_single_select, root, attachToRoot, component);
  }

  /**
   * No parent is given and nothing is attached, so the row gets no parent layout parameters.
   */
  @NonNull
  public static ItemSingleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSingleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSingleSelectBinding>inflateInternal(inflater, R.layout.item_single_select, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_single_select, using the default component.
   */
  public static ItemSingleSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSingleSelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSingleSelectBinding)bind(component, view, R.layout.item_single_select);
  }
}
