/*
 * Declares the data-binding type for the item_cp02_light_mode layout, which exposes no view fields
 * and carries a single bindable ModeButton variable. Every inflate and bind overload ends in
 * ViewDataBinding with this layout id and a component, and the default-component overloads
 * delegate to the deprecated ones. The subclass that implements setMode decides how the mode is
 * shown.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelraren.zhushou.devices.R;
import com.pelraren.zhushou.devices.cp02light.ModeButton;

public abstract class ItemCp02LightModeBinding extends ViewDataBinding {
  /**
   * Written by the implementing setMode and returned by getMode; null until a mode is set.
   */
  @Bindable
  protected ModeButton mMode;

  protected ItemCp02LightModeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the mode and arrange a rebind; null is allowed.
   */
  public abstract void setMode(@Nullable ModeButton mode);

  @Nullable
  public ModeButton getMode() {
    return mMode;
  }

  @NonNull
  public static ItemCp02LightModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCp02LightModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout into root, attaching only when attachToRoot is true, and returns the
    // binding made for it.
    return ViewDataBinding.<ItemCp02LightModeBinding>inflateInternal(inflater, R.layout.item_cp02_light_mode, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCp02LightModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCp02LightModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the root view to a hierarchy.
    return ViewDataBinding.<ItemCp02LightModeBinding>inflateInternal(inflater, R.layout.item_cp02_light_mode, null, false, component);
  }

  @NonNull
  public static ItemCp02LightModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCp02LightModeBinding bind(@NonNull View view, @Nullable Object component) {
    // Fetches the binding for this layout id; a view inflated from another layout cannot be cast
    // to this type.
    return (ItemCp02LightModeBinding)bind(component, view, R.layout.item_cp02_light_mode);
  }
}
