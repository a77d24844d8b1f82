/*
 * Abstract data binding for layout_base_wall_item_grid, exposing a photo image, a selection image,
 * a name text and a selected text, plus a WallBaseInfo item variable that a subclass receives
 * through setItemData. The static inflate overloads create the views from the layout resource
 * through inflateInternal, with or without a parent. The bind overloads wrap a view already
 * inflated from that layout. Any overload without a component argument uses DataBindingUtil's
 * default component.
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
import com.pelraren.zhushou.devices.gmwall.bean.WallBaseInfo;

public abstract class LayoutBaseWallItemGridBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSelected;

  /**
   * Bindable backing field for itemData; getItemData returns it as stored, and it is null until
   * setItemData is first called.
   */
  @Bindable
  protected WallBaseInfo mItemData;

  protected LayoutBaseWallItemGridBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivPhoto, ImageView ivSelect, TextView tvName,
      TextView tvSelected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPhoto = ivPhoto;
    this.ivSelect = ivSelect;
    this.tvName = tvName;
    this.tvSelected = tvSelected;
  }

  /**
   * Abstract, so the implementing class decides whether storing the item also marks it dirty and
   * refreshes the views.
   */
  public abstract void setItemData(@Nullable WallBaseInfo itemData);

  @Nullable
  public WallBaseInfo getItemData() {
    return mItemData;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the returned root view is
   * not added to it.
   */
  @NonNull
  public static LayoutBaseWallItemGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBaseWallItemGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBaseWallItemGridBinding>inflateInternal(inflater, R.layout.layout_base_wall_item_grid, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBaseWallItemGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBaseWallItemGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no container layout parameters until the caller
    // attaches it.
    return ViewDataBinding.<LayoutBaseWallItemGridBinding>inflateInternal(inflater, R.layout.layout_base_wall_item_grid, null, false, component);
  }

  /**
   * The view must have been inflated from layout_base_wall_item_grid, because that layout id
   * chooses the binding that the overload below casts to this type.
   */
  public static LayoutBaseWallItemGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBaseWallItemGridBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutBaseWallItemGridBinding)bind(component, view, R.layout.layout_base_wall_item_grid);
  }
}
