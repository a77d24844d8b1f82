/*
 * Declares the typed view fields and one bindable banner variable for the recommended-accessory
 * layout, and leaves the variable setter and the binding logic to a concrete subclass. Every
 * static inflate and bind overload ends in the data-binding library's inflateInternal or bind with
 * this layout's resource id. When no component is given they use the default component, and the
 * result is cast to this type. After creation, callers set the banner through
 * setAccessorySceneBanner and use the views through the public fields.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelraren.api.model.device.RecommendAccessoryBean;
import com.pelraren.zhushou.devices.R;

public abstract class LayoutRecommendAccessoryBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSkipAccessory;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView ivAccessoryScene;

  @NonNull
  public final RecyclerView listVertical;

  @NonNull
  public final NestedScrollView svRecommendAccessory;

  @NonNull
  public final TextView tvRecommendAccessoryTitle;

  /**
   * Holds the last banner passed to the subclass setter; it is null until set and is read back by
   * getAccessorySceneBanner.
   */
  @Bindable
  protected RecommendAccessoryBean.RecommendAccessoryBanner mAccessorySceneBanner;

  protected LayoutRecommendAccessoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSkipAccessory, ImageView close, ImageView ivAccessoryScene,
      RecyclerView listVertical, NestedScrollView svRecommendAccessory,
      TextView tvRecommendAccessoryTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSkipAccessory = btnSkipAccessory;
    this.close = close;
    this.ivAccessoryScene = ivAccessoryScene;
    this.listVertical = listVertical;
    this.svRecommendAccessory = svRecommendAccessory;
    this.tvRecommendAccessoryTitle = tvRecommendAccessoryTitle;
  }

  /**
   * The subclass implementation stores the value, marks it dirty, notifies the property change and
   * schedules a rebind.
   */
  public abstract void setAccessorySceneBanner(
      @Nullable RecommendAccessoryBean.RecommendAccessoryBanner accessorySceneBanner);

  @Nullable
  public RecommendAccessoryBean.RecommendAccessoryBanner getAccessorySceneBanner() {
    return mAccessorySceneBanner;
  }

  @NonNull
  public static LayoutRecommendAccessoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated entry point; it forwards to the component overload with the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecommendAccessoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRecommendAccessoryBinding>inflateInternal(inflater, R.layout.layout_recommend_accessory, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRecommendAccessoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecommendAccessoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the root comes back detached.
    return ViewDataBinding.<LayoutRecommendAccessoryBinding>inflateInternal(inflater, R.layout.layout_recommend_accessory, null, false, component);
  }

  @NonNull
  public static LayoutRecommendAccessoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecommendAccessoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for this layout id from the given view; the cast relies on that result
    // being this binding type.
    return (LayoutRecommendAccessoryBinding)bind(component, view, R.layout.layout_recommend_accessory);
  }
}
