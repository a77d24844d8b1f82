/*
 * Declares the data-binding contract for the activity_light_cp02 layout. It holds eight view
 * fields (the light button, on and off images, mode list, title bar and three mode texts) plus two
 * bindable variables: a light-on flag and the selected ModeButton. The setters for those variables
 * are abstract, so a concrete subclass decides how new values reach the views, while the getters
 * here only read the protected fields. All inflate and bind overloads end in the library's
 * inflateInternal or bind with the same layout id, using the default component when none is given.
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
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.pelraren.zhushou.devices.R;
import com.pelraren.zhushou.devices.cp02light.ModeButton;

public abstract class ActivityLightCp02Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnLight;

  @NonNull
  public final ImageView ivLightMainOff;

  @NonNull
  public final ImageView ivLightMainOn;

  @NonNull
  public final RecyclerView rvLightMode;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvModeDataDesc;

  @NonNull
  public final TextView tvModeDesc;

  @NonNull
  public final TextView tvModeTitle;

  /**
   * A boxed Boolean, so besides on and off it can also be null, which is its value until something
   * assigns it.
   */
  @Bindable
  protected Boolean mIsLightOn;

  /**
   * Also null until assigned; the binding reads it through getMode.
   */
  @Bindable
  protected ModeButton mMode;

  /**
   * _localFieldCount is the number of observable fields the concrete binding tracks; it goes to
   * the base class before the views are stored.
   */
  protected ActivityLightCp02Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnLight, ImageView ivLightMainOff, ImageView ivLightMainOn,
      RecyclerView rvLightMode, TitleBar titleBar, TextView tvModeDataDesc, TextView tvModeDesc,
      TextView tvModeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLight = btnLight;
    this.ivLightMainOff = ivLightMainOff;
    this.ivLightMainOn = ivLightMainOn;
    this.rvLightMode = rvLightMode;
    this.titleBar = titleBar;
    this.tvModeDataDesc = tvModeDataDesc;
    this.tvModeDesc = tvModeDesc;
    this.tvModeTitle = tvModeTitle;
  }

  public abstract void setIsLightOn(@Nullable Boolean isLightOn);

  @Nullable
  public Boolean getIsLightOn() {
    return mIsLightOn;
  }

  public abstract void setMode(@Nullable ModeButton mode);

  @Nullable
  public ModeButton getMode() {
    return mMode;
  }

  @NonNull
  public static ActivityLightCp02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLightCp02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id decides both which XML is inflated and which registered binding class the
    // library builds for it.
    return ViewDataBinding.<ActivityLightCp02Binding>inflateInternal(inflater, R.layout.activity_light_cp02, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityLightCp02Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLightCp02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLightCp02Binding>inflateInternal(inflater, R.layout.activity_light_cp02, null, false, component);
  }

  /**
   * Expects a view already inflated from activity_light_cp02; the library finds or creates its
   * binding, and the cast narrows the result to this type.
   */
  public static ActivityLightCp02Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLightCp02Binding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLightCp02Binding)bind(component, view, R.layout.activity_light_cp02);
  }
}
