/*
 * Binds a status row (icon and text) to a SolutionConnectingBean for the item_solution_connecting
 * layout. The static inflate and bind methods create or attach an instance through
 * ViewDataBinding. The concrete subclass handles setItemData and the view writes, so callers get a
 * binding first and then hand it the bean.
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
import com.pelraren.zhushou.devices.solution.SolutionConnectingBean;

public abstract class ItemSolutionConnectingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvContent;

  /**
   * Bean the row shows; null until setItemData, and returned unchanged by getItemData.
   */
  @Bindable
  protected SolutionConnectingBean mItemData;

  /**
   * Only the icon and the text are exposed as fields; the row's root view has no public field
   * here.
   */
  protected ItemSolutionConnectingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
  }

  public abstract void setItemData(@Nullable SolutionConnectingBean itemData);

  @Nullable
  public SolutionConnectingBean getItemData() {
    return mItemData;
  }

  /**
   * Passes the default binding component; attachToRoot chooses between adding the row to root and
   * using root only for layout parameters.
   */
  @NonNull
  public static ItemSolutionConnectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSolutionConnectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSolutionConnectingBinding>inflateInternal(inflater, R.layout.item_solution_connecting, root, attachToRoot, component);
  }

  /**
   * Null parent and no attaching, so the row gets no parent layout parameters.
   */
  @NonNull
  public static ItemSolutionConnectingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSolutionConnectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSolutionConnectingBinding>inflateInternal(inflater, R.layout.item_solution_connecting, null, false, component);
  }

  /**
   * Binds to a view already inflated from item_solution_connecting, using the default component.
   */
  public static ItemSolutionConnectingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSolutionConnectingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSolutionConnectingBinding)bind(component, view, R.layout.item_solution_connecting);
  }
}
