/*
 * Holds typed references to the views of the devices_product_fragment layout, whose root must be a
 * LinearLayout. Both inflate overloads end in bind, which looks up the nine required child views
 * by id in a fixed order. It either builds the binding or throws, naming the first id it could not
 * find. Callers reach the root through getRoot and the child views through the public final
 * fields, which the private constructor sets once.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class DevicesProductFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addProduct;

  @NonNull
  public final LinearLayout addProductBtn;

  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final TextView deviceRegisterBtn;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final ImageView icEmptyDevice;

  @NonNull
  public final ImageView toolBack;

  @NonNull
  public final TextView toolTitle;

  /**
   * Private, so every instance comes from bind, and only after all nine lookups returned non-null
   * views.
   */
  private DevicesProductFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addProduct, @NonNull LinearLayout addProductBtn,
      @NonNull RecyclerView deviceList, @NonNull TextView deviceRegisterBtn,
      @NonNull TextView emptyText, @NonNull ConstraintLayout emptyView,
      @NonNull ImageView icEmptyDevice, @NonNull ImageView toolBack, @NonNull TextView toolTitle) {
    this.rootView = rootView;
    this.addProduct = addProduct;
    this.addProductBtn = addProductBtn;
    this.deviceList = deviceList;
    this.deviceRegisterBtn = deviceRegisterBtn;
    this.emptyText = emptyText;
    this.emptyView = emptyView;
    this.icEmptyDevice = icEmptyDevice;
    this.toolBack = toolBack;
    this.toolTitle = toolTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against any container
   * and the view is attached nowhere.
   */
  @NonNull
  public static DevicesProductFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevicesProductFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand afterwards, so a non-null parent
    // only supplies layout params here; when attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.devices_product_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevicesProductFragmentBinding bind(@NonNull View rootView) {
    // Each step stores the id it is about to look up before searching, so when a lookup fails, the
    // value left here is exactly the missing id that the exception reports.
    int id;
    // A null lookup breaks out of this block, skipping the constructor and landing on the throw
    // below; for example, if tool_back is absent, the search stops there and tool_title is never
    // looked up.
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

      id = R.id.device_list;
      RecyclerView deviceList = ViewBindings.findChildViewById(rootView, id);
      if (deviceList == null) {
        break missingId;
      }

      id = R.id.device_register_btn;
      TextView deviceRegisterBtn = ViewBindings.findChildViewById(rootView, id);
      if (deviceRegisterBtn == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.empty_view;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ic_empty_device;
      ImageView icEmptyDevice = ViewBindings.findChildViewById(rootView, id);
      if (icEmptyDevice == null) {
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

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout, even
      // when every child was found.
      return new DevicesProductFragmentBinding((LinearLayout) rootView, addProduct, addProductBtn,
          deviceList, deviceRegisterBtn, emptyText, emptyView, icEmptyDevice, toolBack, toolTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // so the error names the layout id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
