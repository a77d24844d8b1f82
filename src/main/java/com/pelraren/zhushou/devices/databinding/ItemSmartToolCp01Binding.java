/*
 * Binds a tool tile (frame, icon image and name) to a SmartToolItem for the item_smart_tool_cp01
 * layout. The static inflate and bind methods create or attach an instance through
 * ViewDataBinding. The concrete subclass implements setItemData and writes the views, so a binding
 * is obtained first and the item is set afterwards.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelraren.zhushou.devices.R;
import com.pelraren.zhushou.devices.tool.smart.SmartToolItem;

public abstract class ItemSmartToolCp01Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTool;

  @NonNull
  public final ImageView ivTool;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  /**
   * Item shown by the tile; null before setItemData, and returned unchanged by getItemData.
   */
  @Bindable
  protected SmartToolItem mItemData;

  /**
   * Keeps the four views the subclass found; the root LinearLayout is exposed as rootView.
   */
  protected ItemSmartToolCp01Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTool, ImageView ivTool, LinearLayout rootView, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTool = flTool;
    this.ivTool = ivTool;
    this.rootView = rootView;
    this.tvName = tvName;
  }

  public abstract void setItemData(@Nullable SmartToolItem itemData);

  @Nullable
  public SmartToolItem getItemData() {
    return mItemData;
  }

  /**
   * Uses the default binding component; attachToRoot true adds the tile to root, false uses root
   * only for layout parameters.
   */
  @NonNull
  public static ItemSmartToolCp01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSmartToolCp01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSmartToolCp01Binding>inflateInternal(inflater, R.layout.item_smart_tool_cp01, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so no parent layout parameters are applied.
   */
  @NonNull
  public static ItemSmartToolCp01Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSmartToolCp01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSmartToolCp01Binding>inflateInternal(inflater, R.layout.item_smart_tool_cp01, null, false, component);
  }

  /**
   * Binds to a view already inflated from item_smart_tool_cp01, with the default component.
   */
  public static ItemSmartToolCp01Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSmartToolCp01Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSmartToolCp01Binding)bind(component, view, R.layout.item_smart_tool_cp01);
  }
}
