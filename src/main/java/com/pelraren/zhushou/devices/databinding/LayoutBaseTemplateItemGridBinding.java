/*
 * Abstract data binding for layout_base_template_item_grid, exposing a photo, a custom
 * FrameLayout, a normal LinearLayout and a name text, plus a PhotoTemplateData item variable. In
 * LayoutBaseTemplateItemGridBindingImpl, setItemData stores the item, marks it dirty and requests
 * a rebind, so the views follow the item. The static inflate overloads create the layout through
 * inflateInternal. The bind overloads wrap a view that has already been inflated. Overloads
 * without a component use DataBindingUtil's default component.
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
import com.pelraren.zhushou.devices.gmwall.bean.PhotoTemplateData;

public abstract class LayoutBaseTemplateItemGridBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final FrameLayout layoutCustom;

  @NonNull
  public final LinearLayout layoutNormal;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected PhotoTemplateData mItemData;

  protected LayoutBaseTemplateItemGridBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivPhoto, FrameLayout layoutCustom, LinearLayout layoutNormal,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPhoto = ivPhoto;
    this.layoutCustom = layoutCustom;
    this.layoutNormal = layoutNormal;
    this.tvName = tvName;
  }

  public abstract void setItemData(@Nullable PhotoTemplateData itemData);

  @Nullable
  public PhotoTemplateData getItemData() {
    return mItemData;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the returned root view is
   * left unattached.
   */
  @NonNull
  public static LayoutBaseTemplateItemGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBaseTemplateItemGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBaseTemplateItemGridBinding>inflateInternal(inflater, R.layout.layout_base_template_item_grid, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBaseTemplateItemGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBaseTemplateItemGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the root gets no layout parameters from a container until the
    // caller adds it somewhere.
    return ViewDataBinding.<LayoutBaseTemplateItemGridBinding>inflateInternal(inflater, R.layout.layout_base_template_item_grid, null, false, component);
  }

  public static LayoutBaseTemplateItemGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from layout_base_template_item_grid; the layout id passed to the base bind
   * call selects the binding that is then cast to this type.
   */
  @Deprecated
  public static LayoutBaseTemplateItemGridBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutBaseTemplateItemGridBinding)bind(component, view, R.layout.layout_base_template_item_grid);
  }
}
