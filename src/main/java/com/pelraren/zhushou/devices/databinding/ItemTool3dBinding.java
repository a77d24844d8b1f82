/*
 * Abstract data binding for the item_tool_3d layout, holding its one text view and a FeatureItem
 * variable that a concrete subclass receives through setItemData. The static inflate overloads
 * build the views from the layout resource through ViewDataBinding.inflateInternal. The bind
 * overloads wrap a view that has already been inflated. Any overload without a component argument
 * passes DataBindingUtil's default component.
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

import com.pelraren.database.bean.device.FeatureItem;
import com.pelraren.zhushou.devices.R;

public abstract class ItemTool3dBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemText;

  /**
   * Backing field for the bindable itemData variable; getItemData returns it as stored, so it is
   * null until setItemData has been called.
   */
  @Bindable
  protected FeatureItem mItemData;

  protected ItemTool3dBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemText = itemText;
  }

  public abstract void setItemData(@Nullable FeatureItem itemData);

  @Nullable
  public FeatureItem getItemData() {
    return mItemData;
  }

  /**
   * Inflates item_tool_3d with root as the intended parent; when attachToRoot is false, root only
   * supplies layout parameters and the view is not added to it.
   */
  @NonNull
  public static ItemTool3dBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTool3dBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTool3dBinding>inflateInternal(inflater, R.layout.item_tool_3d, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTool3dBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTool3dBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTool3dBinding>inflateInternal(inflater, R.layout.item_tool_3d, null, false, component);
  }

  /**
   * The view must have been inflated from item_tool_3d, because the base bind call uses that
   * layout id to pick the binding class before the cast.
   */
  public static ItemTool3dBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTool3dBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTool3dBinding)bind(component, view, R.layout.item_tool_3d);
  }
}
