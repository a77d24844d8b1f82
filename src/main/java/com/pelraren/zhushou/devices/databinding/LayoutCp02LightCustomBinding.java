/*
 * Declares the data-binding contract for the CP02 light custom layout. It exposes a close
 * ImageView, brightness and colour-temperature SeekBars and their two TextViews as fields, plus a
 * nullable Boolean variable isWorkMode. A subclass implements setIsWorkMode and applies the
 * variable to the views. The static inflate and bind methods go through the data-binding library
 * with the default component; the overloads that take an explicit component are deprecated.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelraren.zhushou.devices.R;

public abstract class LayoutCp02LightCustomBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final SeekBar sbColorTemp;

  @NonNull
  public final SeekBar sbLight;

  @NonNull
  public final TextView tvBrightness;

  @NonNull
  public final TextView tvColorTemperature;

  @Bindable
  protected Boolean mIsWorkMode;

  /**
   * _localFieldCount is the number of observable fields the base class tracks; the views are
   * already found and cast by the subclass.
   */
  protected LayoutCp02LightCustomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, SeekBar sbColorTemp, SeekBar sbLight, TextView tvBrightness,
      TextView tvColorTemperature) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.sbColorTemp = sbColorTemp;
    this.sbLight = sbLight;
    this.tvBrightness = tvBrightness;
    this.tvColorTemperature = tvColorTemperature;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind instead of updating views
   * at once.
   */
  public abstract void setIsWorkMode(@Nullable Boolean isWorkMode);

  @Nullable
  public Boolean getIsWorkMode() {
    return mIsWorkMode;
  }

  @NonNull
  public static LayoutCp02LightCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is used, so this behaves like the deprecated overload given that
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCp02LightCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_cp02_light_custom and builds the binding for it, attaching
    // to root only if attachToRoot is true.
    return ViewDataBinding.<LayoutCp02LightCustomBinding>inflateInternal(inflater, R.layout.layout_cp02_light_custom, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCp02LightCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCp02LightCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is never attached here (null root, false), so the caller must add getRoot() to a
    // parent itself.
    return ViewDataBinding.<LayoutCp02LightCustomBinding>inflateInternal(inflater, R.layout.layout_cp02_light_custom, null, false, component);
  }

  @NonNull
  public static LayoutCp02LightCustomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCp02LightCustomBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view; the cast assumes
    // that class is this type.
    return (LayoutCp02LightCustomBinding)bind(component, view, R.layout.layout_cp02_light_custom);
  }
}
