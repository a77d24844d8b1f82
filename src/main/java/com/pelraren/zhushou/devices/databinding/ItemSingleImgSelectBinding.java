/*
 * Binds one row layout (cover image, title and pre-setting label) to a HealthSelectItemBean kept
 * in mItemData. The static inflate and bind methods create or attach an instance for the
 * item_single_img_select layout through ViewDataBinding. The concrete subclass supplies
 * setItemData and the view updates, so a caller first obtains a binding from inflate or bind and
 * then hands it a bean.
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

public abstract class ItemSingleImgSelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvPreSetting;

  @NonNull
  public final TextView tvTitle;

  /**
   * Bean the row currently shows; it stays null until setItemData runs, and getItemData returns it
   * unchanged.
   */
  @Bindable
  protected HealthSelectItemBean mItemData;

  /**
   * Receives views the subclass has already looked up and stores them in the public final fields;
   * the local field count goes straight to ViewDataBinding.
   */
  protected ItemSingleImgSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover, RelativeLayout rootView, TextView tvPreSetting, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.rootView = rootView;
    this.tvPreSetting = tvPreSetting;
    this.tvTitle = tvTitle;
  }

  public abstract void setItemData(@Nullable HealthSelectItemBean itemData);

  @Nullable
  public HealthSelectItemBean getItemData() {
    return mItemData;
  }

  /**
   * Uses the default binding component; with attachToRoot true the inflated row is added to root,
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ItemSingleImgSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSingleImgSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSingleImgSelectBinding>inflateInternal(inflater, R.layout.item_single_img_select, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attaching, so no parent layout parameters are applied to
   * the row.
   */
  @NonNull
  public static ItemSingleImgSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSingleImgSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSingleImgSelectBinding>inflateInternal(inflater, R.layout.item_single_img_select, null, false, component);
  }

  /**
   * Attaches to a view already inflated from item_single_img_select, using the default component.
   */
  public static ItemSingleImgSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSingleImgSelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSingleImgSelectBinding)bind(component, view, R.layout.item_single_img_select);
  }
}
