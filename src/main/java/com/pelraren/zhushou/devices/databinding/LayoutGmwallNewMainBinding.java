/*
 * Declares the typed view handles and four bindable strings shared with the generated
 * implementation of this layout. The concrete subclass resolves the views and implements the
 * setters, which store into the protected fields read by the getters here. Every static inflate
 * and bind overload routes through the data binding runtime, which returns the concrete binding
 * for this layout resource.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.pelraren.zhushou.devices.R;

/**
 * Every view field is public, final and non-null, set once by the constructor and never
 * reassigned.
 */
public abstract class LayoutGmwallNewMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout llArt;

  @NonNull
  public final LinearLayout llLab;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final RecyclerView rvArt;

  @NonNull
  public final RecyclerView rvLab;

  @NonNull
  public final RecyclerView rvMore;

  @NonNull
  public final NestedScrollView svList;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvArt;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvLab;

  @NonNull
  public final TextView tvLabIntro;

  @NonNull
  public final TextView tvMore;

  @Bindable
  protected String mTitle1;

  @Bindable
  protected String mSubTitle1;

  @Bindable
  protected String mTitle2;

  @Bindable
  protected String mSubTitle2;

  /**
   * The subclass supplies the views in this exact parameter order; swapping two same-typed
   * arguments would silently exchange, for example, tvArt and tvIntro.
   */
  protected LayoutGmwallNewMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEmpty, LinearLayout llArt, LinearLayout llLab, LinearLayout llMore,
      RecyclerView rvArt, RecyclerView rvLab, RecyclerView rvMore, NestedScrollView svList,
      TitleBar titleBar, TextView tvArt, TextView tvIntro, TextView tvLab, TextView tvLabIntro,
      TextView tvMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmpty = ivEmpty;
    this.llArt = llArt;
    this.llLab = llLab;
    this.llMore = llMore;
    this.rvArt = rvArt;
    this.rvLab = rvLab;
    this.rvMore = rvMore;
    this.svList = svList;
    this.titleBar = titleBar;
    this.tvArt = tvArt;
    this.tvIntro = tvIntro;
    this.tvLab = tvLab;
    this.tvLabIntro = tvLabIntro;
    this.tvMore = tvMore;
  }

  /**
   * Values must be set through the subclass so that the dirty bit is raised and a rebind
   * requested; the matching getter only returns the last stored value, which is null until set.
   */
  public abstract void setTitle1(@Nullable String title1);

  @Nullable
  public String getTitle1() {
    return mTitle1;
  }

  public abstract void setSubTitle1(@Nullable String subTitle1);

  @Nullable
  public String getSubTitle1() {
    return mSubTitle1;
  }

  public abstract void setTitle2(@Nullable String title2);

  @Nullable
  public String getTitle2() {
    return mTitle2;
  }

  public abstract void setSubTitle2(@Nullable String subTitle2);

  @Nullable
  public String getSubTitle2() {
    return mSubTitle2;
  }

  /**
   * Uses the process-wide default component, which is null unless one was registered with
   * DataBindingUtil.
   */
  @NonNull
  public static LayoutGmwallNewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGmwallNewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout resource and binds it; attachToRoot has the usual
    // LayoutInflater meaning.
    return ViewDataBinding.<LayoutGmwallNewMainBinding>inflateInternal(inflater, R.layout.layout_gmwall_new_main, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGmwallNewMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGmwallNewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates without a parent and unattached, so callers must add the root themselves.
    return ViewDataBinding.<LayoutGmwallNewMainBinding>inflateInternal(inflater, R.layout.layout_gmwall_new_main, null, false, component);
  }

  @NonNull
  public static LayoutGmwallNewMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGmwallNewMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout resource, since the runtime
    // picks the binding by that resource id.
    return (LayoutGmwallNewMainBinding)bind(component, view, R.layout.layout_gmwall_new_main);
  }
}
