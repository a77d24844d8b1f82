/*
 * Exposes the photo, shadow, title and subtitle views of the linear wall-item layout as typed
 * fields, and holds the WallBaseInfoWrapper item that feeds them. The static inflate and bind
 * methods create or attach a binding for layout_main_wall_item_linear, and pass DataBindingUtil's
 * default component when none is given. The concrete subclass implements setItemData and pushes
 * the item's text into the views when bindings run.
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

public abstract class LayoutMainWallItemLinearBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final View ivPhotoShadow;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the last value passed to setItemData, which may be null; getItemData returns it
   * unchanged.
   */
  @Bindable
  protected WallBaseInfoWrapper mItemData;

  /**
   * Only stores the views that the subclass has already located, and hands the observable-field
   * count to ViewDataBinding.
   */
  protected LayoutMainWallItemLinearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPhoto, View ivPhotoShadow, TextView tvSubtitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPhoto = ivPhoto;
    this.ivPhotoShadow = ivPhotoShadow;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  public abstract void setItemData(@Nullable WallBaseInfoWrapper itemData);

  @Nullable
  public WallBaseInfoWrapper getItemData() {
    return mItemData;
  }

  @NonNull
  public static LayoutMainWallItemLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so callers need not pass one to get the same result as the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMainWallItemLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMainWallItemLinearBinding>inflateInternal(inflater, R.layout.layout_main_wall_item_linear, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMainWallItemLinearBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, because the delegate passes a null parent and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMainWallItemLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutMainWallItemLinearBinding>inflateInternal(inflater, R.layout.layout_main_wall_item_linear, null, false, component);
  }

  public static LayoutMainWallItemLinearBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMainWallItemLinearBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout id on the given view and narrows it to this type.
    return (LayoutMainWallItemLinearBinding)bind(component, view, R.layout.layout_main_wall_item_linear);
  }
}
