/*
 * Gives typed access to the devices_mange_fragment layout, rooted in a LinearLayout, with five
 * required children: two TextViews, a LinearLayout, a RecyclerView and an ImageView. Inflation
 * produces the tree, then bind looks up each child by id in declaration order. It stops at the
 * first one absent and throws NullPointerException with that id's resource name. A successful bind
 * gives fields that all point into the tree returned by getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class DevicesMangeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addProduct;

  @NonNull
  public final LinearLayout addProductBtn;

  @NonNull
  public final RecyclerView gridView;

  @NonNull
  public final ImageView toolBack;

  @NonNull
  public final TextView toolTitle;

  /**
   * Private; only bind calls it, after each view has been found non-null.
   */
  private DevicesMangeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addProduct, @NonNull LinearLayout addProductBtn,
      @NonNull RecyclerView gridView, @NonNull ImageView toolBack, @NonNull TextView toolTitle) {
    this.rootView = rootView;
    this.addProduct = addProduct;
    this.addProductBtn = addProductBtn;
    this.gridView = gridView;
    this.toolBack = toolBack;
    this.toolTitle = toolTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevicesMangeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates without attaching, so that any attaching happens in one place below. parent
   * may be null only when attachToParent is false.
   */
  @NonNull
  public static DevicesMangeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.devices_mange_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevicesMangeFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If, say, grid_view is absent, the first two lookups succeed and the third breaks out with id
    // equal to the grid_view id. tool_back and tool_title are never searched.
    missingId: {
      id = R.id.add_product;
      TextView addProduct = ViewBindings.findChildViewById(rootView, id);
      if (addProduct == null) {
        break missingId;
      }

      id = R.id.add_product_btn;
      LinearLayout addProductBtn = ViewBindings.findChildViewById(rootView, id);
      if (addProductBtn == null) {
        break missingId;
      }

      id = R.id.grid_view;
      RecyclerView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.tool_back;
      ImageView toolBack = ViewBindings.findChildViewById(rootView, id);
      if (toolBack == null) {
        break missingId;
      }

      id = R.id.tool_title;
      TextView toolTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new DevicesMangeFragmentBinding((LinearLayout) rootView, addProduct, addProductBtn,
          gridView, toolBack, toolTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
