/*
 * Exposes the photo, shadow and title views of the newer linear wall-item layout, and holds the
 * WallBaseInfoWrapper given as itemDataNew. The static inflate and bind methods create or attach a
 * binding for layout_main_wall_new_item_linear, using DataBindingUtil's default component when
 * none is given. The concrete subclass implements setItemDataNew and writes the title into tvTitle
 * when bindings run.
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
import com.pelraren.zhushou.devices.gmwall.bean.WallBaseInfoWrapper;

public abstract class LayoutMainWallNewItemLinearBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final View ivPhotoShadow;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the last value passed to setItemDataNew, possibly null; getItemDataNew returns it
   * unchanged.
   */
  @Bindable
  protected WallBaseInfoWrapper mItemDataNew;

  /**
   * Only stores the views located by the subclass; the observable-field count is handed to
   * ViewDataBinding.
   */
  protected LayoutMainWallNewItemLinearBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivPhoto, View ivPhotoShadow, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPhoto = ivPhoto;
    this.ivPhotoShadow = ivPhotoShadow;
    this.tvTitle = tvTitle;
  }

  public abstract void setItemDataNew(@Nullable WallBaseInfoWrapper itemDataNew);

  @Nullable
  public WallBaseInfoWrapper getItemDataNew() {
    return mItemDataNew;
  }

  @NonNull
  public static LayoutMainWallNewItemLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMainWallNewItemLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMainWallNewItemLinearBinding>inflateInternal(inflater, R.layout.layout_main_wall_new_item_linear, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMainWallNewItemLinearBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, because the delegate passes a null parent and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMainWallNewItemLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutMainWallNewItemLinearBinding>inflateInternal(inflater, R.layout.layout_main_wall_new_item_linear, null, false, component);
  }

  public static LayoutMainWallNewItemLinearBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMainWallNewItemLinearBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds the binding for this layout id on the view and narrows it to this type.
    return (LayoutMainWallNewItemLinearBinding)bind(component, view, R.layout.layout_main_wall_new_item_linear);
  }
}
