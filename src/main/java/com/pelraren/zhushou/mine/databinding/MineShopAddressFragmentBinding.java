/*
 * Wraps an inflated mine_shop_address_fragment view tree and holds direct references to four
 * required children, so callers reach them without repeated lookups. Callers either call inflate,
 * which inflates the layout and then runs bind, or hand an existing tree to bind, so every
 * instance goes through bind's checks. bind resolves every child before constructing the object,
 * so a binding either comes back with all fields set or is not returned at all.
 */
package com.pelraren.zhushou.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.mine.R;

public final class MineShopAddressFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RecyclerView gridViewList;

  @NonNull
  public final FrameLayout newAddShopAddress;

  private MineShopAddressFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyText, @NonNull LinearLayout emptyView,
      @NonNull RecyclerView gridViewList, @NonNull FrameLayout newAddShopAddress) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.emptyView = emptyView;
    this.gridViewList = gridViewList;
    this.newAddShopAddress = newAddShopAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineShopAddressFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineShopAddressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, even when attaching is requested; the root is added by hand below,
    // while parent still supplies layout params. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.mine_shop_address_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineShopAddressFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.grid_view_list;
      RecyclerView gridViewList = ViewBindings.findChildViewById(rootView, id);
      if (gridViewList == null) {
        break missingId;
      }

      id = R.id.new_add_shop_address;
      FrameLayout newAddShopAddress = ViewBindings.findChildViewById(rootView, id);
      if (newAddShopAddress == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // four children were found.
      return new MineShopAddressFragmentBinding((ConstraintLayout) rootView, emptyText, emptyView,
          gridViewList, newAddShopAddress);
    }
    // Reached only through a break, when id still holds the first child that was not found. For
    // example, with empty_view absent, empty_text was found, id equals R.id.empty_view,
    // grid_view_list is never searched, and the message ends with a name of the form
    // package:id/empty_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
