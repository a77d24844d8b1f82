/*
 * Declares the data-bound holder for the horizontal wall item. It exposes the photo and name
 * views, keeps the bindable WallBaseInfoWrapper, and offers inflate and bind factories that all
 * pass the layout_base_wall_item_horizontal resource to the library. Subclasses implement
 * setItemData and the actual view updates.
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

public abstract class LayoutBaseWallItemHorizontalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvName;

  /**
   * Returned by getItemData and assigned by subclass implementations of setItemData.
   */
  @Bindable
  protected WallBaseInfoWrapper mItemData;

  protected LayoutBaseWallItemHorizontalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivPhoto, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPhoto = ivPhoto;
    this.tvName = tvName;
  }

  public abstract void setItemData(@Nullable WallBaseInfoWrapper itemData);

  @Nullable
  public WallBaseInfoWrapper getItemData() {
    return mItemData;
  }

  @NonNull
  public static LayoutBaseWallItemHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent, with no parent and no attachment, through the
    // component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutBaseWallItemHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, but with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBaseWallItemHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the next one, so the layout resource is named only in
    // these two calls and in bind.
    return ViewDataBinding.<LayoutBaseWallItemHorizontalBinding>inflateInternal(inflater, R.layout.layout_base_wall_item_horizontal, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutBaseWallItemHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutBaseWallItemHorizontalBinding>inflateInternal(inflater, R.layout.layout_base_wall_item_horizontal, null, false, component);
  }

  public static LayoutBaseWallItemHorizontalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBaseWallItemHorizontalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the binding for the view's layout. The cast assumes view is the
    // root of layout_base_wall_item_horizontal.
    return (LayoutBaseWallItemHorizontalBinding)bind(component, view, R.layout.layout_base_wall_item_horizontal);
  }
}
