/*
 * Wraps the item_power_menu layout, whose root is itself the only view, a TextView. No child
 * lookup is needed, so bind just casts the root.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelraren.zhushou.devices.R;

/**
 * View binding for item_power_menu: one entry of the power menu, a text row.
 */
public final class ItemPowerMenuBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvMenu;

  private ItemPowerMenuBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
    // tvMenu and the root are the same TextView, so text set through either one lands on the same
    // view.
    this.tvMenu = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPowerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_power_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPowerMenuBinding bind(@NonNull View rootView) {
    // There is no id check here: a root that is not a TextView throws ClassCastException instead
    // of the missing-view error.
    return new ItemPowerMenuBinding((TextView) rootView);
  }
}
