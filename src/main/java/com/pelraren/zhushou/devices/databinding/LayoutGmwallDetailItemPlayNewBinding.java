/*
 * Declares the data-binding contract for the layout_gmwall_detail_item_play_new layout. It exposes
 * a LinearLayout, an ImageView and a TextView, plus a bindable WallBaseInfo item variable. Each
 * inflate and bind overload passes this layout id and a binding component to ViewDataBinding and
 * casts the returned binding to this type. Setting the item is left abstract, so the concrete
 * binding decides how a new value triggers a rebind.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelraren.zhushou.devices.R;
import com.pelraren.zhushou.devices.gmwall.bean.WallBaseInfo;

public abstract class LayoutGmwallDetailItemPlayNewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnAdd;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvDescription;

  @Bindable
  protected WallBaseInfo mItemData;

  protected LayoutGmwallDetailItemPlayNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnAdd, ImageView ivPhoto, TextView tvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.ivPhoto = ivPhoto;
    this.tvDescription = tvDescription;
  }

  /**
   * Implementations assign mItemData and schedule the views to refresh from it.
   */
  public abstract void setItemData(@Nullable WallBaseInfo itemData);

  @Nullable
  public WallBaseInfo getItemData() {
    return mItemData;
  }

  @NonNull
  public static LayoutGmwallDetailItemPlayNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's registered default component, which the deprecated overload then
    // uses for inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGmwallDetailItemPlayNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded, so inflateInternal decides whether root receives the new view.
    return ViewDataBinding.<LayoutGmwallDetailItemPlayNewBinding>inflateInternal(inflater, R.layout.layout_gmwall_detail_item_play_new, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGmwallDetailItemPlayNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGmwallDetailItemPlayNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload always inflates detached, with no parent.
    return ViewDataBinding.<LayoutGmwallDetailItemPlayNewBinding>inflateInternal(inflater, R.layout.layout_gmwall_detail_item_play_new, null, false, component);
  }

  public static LayoutGmwallDetailItemPlayNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGmwallDetailItemPlayNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding created for this layout id extends this class. The view must
    // come from this layout.
    return (LayoutGmwallDetailItemPlayNewBinding)bind(component, view, R.layout.layout_gmwall_detail_item_play_new);
  }
}
