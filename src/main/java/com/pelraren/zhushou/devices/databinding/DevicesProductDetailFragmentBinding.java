/*
 * Binds the devices_product_detail_fragment layout: a LinearLayout root with twenty-three required
 * descendants. These include four ConstraintLayouts, one RecyclerView, and a set of views whose
 * ids end in no_service next to similarly named ones. Both inflate methods build the view tree and
 * pass it to bind, which resolves every view by id in declaration order. It aborts at the first
 * missing one with a NullPointerException naming it. So once construction returns, every field is
 * non-null and final, and all of them sit under the root returned by getRoot.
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

public final class DevicesProductDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView device;

  @NonNull
  public final ImageView deviceImage;

  @NonNull
  public final ImageView deviceImageNoService;

  @NonNull
  public final ConstraintLayout deviceManual;

  @NonNull
  public final TextView deviceMaturity;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView deviceNameNoService;

  @NonNull
  public final ConstraintLayout deviceNoService;

  @NonNull
  public final TextView deviceSn;

  @NonNull
  public final ImageView deviceSnCopy;

  /**
   * A TextView, while the view bound to device_sn_copy is an ImageView, so code handling the two
   * cannot treat them alike.
   */
  @NonNull
  public final TextView deviceSnCopyNoService;

  @NonNull
  public final TextView deviceSnNoService;

  @NonNull
  public final ConstraintLayout deviceWarrantyInfo;

  /**
   * Required alongside deviceNoService; bind fails unless the layout has both ids.
   */
  @NonNull
  public final ConstraintLayout deviceYesService;

  @NonNull
  public final RecyclerView gridView;

  @NonNull
  public final ImageView icIconMore;

  /**
   * Declared as a plain View, so bind accepts any view class for this id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout productInfo;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final ImageView toolBack;

  @NonNull
  public final TextView toolTitle;

  @NonNull
  public final TextView warrantyDeviceRequest;

  /**
   * Private and called only from bind. With many neighbouring parameters of the same type, such as
   * the TextViews, a swapped argument would still compile, so the order here must match the call
   * in bind.
   */
  private DevicesProductDetailFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView device, @NonNull ImageView deviceImage,
      @NonNull ImageView deviceImageNoService, @NonNull ConstraintLayout deviceManual,
      @NonNull TextView deviceMaturity, @NonNull TextView deviceName,
      @NonNull TextView deviceNameNoService, @NonNull ConstraintLayout deviceNoService,
      @NonNull TextView deviceSn, @NonNull ImageView deviceSnCopy,
      @NonNull TextView deviceSnCopyNoService, @NonNull TextView deviceSnNoService,
      @NonNull ConstraintLayout deviceWarrantyInfo, @NonNull ConstraintLayout deviceYesService,
      @NonNull RecyclerView gridView, @NonNull ImageView icIconMore, @NonNull View line,
      @NonNull LinearLayout productInfo, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull ImageView toolBack, @NonNull TextView toolTitle,
      @NonNull TextView warrantyDeviceRequest) {
    this.rootView = rootView;
    this.device = device;
    this.deviceImage = deviceImage;
    this.deviceImageNoService = deviceImageNoService;
    this.deviceManual = deviceManual;
    this.deviceMaturity = deviceMaturity;
    this.deviceName = deviceName;
    this.deviceNameNoService = deviceNameNoService;
    this.deviceNoService = deviceNoService;
    this.deviceSn = deviceSn;
    this.deviceSnCopy = deviceSnCopy;
    this.deviceSnCopyNoService = deviceSnCopyNoService;
    this.deviceSnNoService = deviceSnNoService;
    this.deviceWarrantyInfo = deviceWarrantyInfo;
    this.deviceYesService = deviceYesService;
    this.gridView = gridView;
    this.icIconMore = icIconMore;
    this.line = line;
    this.productInfo = productInfo;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.toolBack = toolBack;
    this.toolTitle = toolTitle;
    this.warrantyDeviceRequest = warrantyDeviceRequest;
  }

  /**
   * Returns the LinearLayout root; every other field is a view inside it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and no attachment; the caller must add getRoot to a container
   * itself.
   */
  @NonNull
  public static DevicesProductDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches on its own. When attachToParent is true, the view is added with
   * addView, which needs a non-null parent.
   */
  @NonNull
  public static DevicesProductDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.devices_product_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevicesProductDetailFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so the break leaves it on the first missing view. For
    // example, if device_manual is absent, the three lookups before it succeed and the nineteen
    // after it never run.
    missingId: {
      id = R.id.device;
      // The lookup's result is converted to the declared type on assignment. So a view of a
      // different class under this id throws ClassCastException here instead of taking the
      // missing-id path.
      TextView device = ViewBindings.findChildViewById(rootView, id);
      if (device == null) {
        break missingId;
      }

      id = R.id.device_image;
      ImageView deviceImage = ViewBindings.findChildViewById(rootView, id);
      if (deviceImage == null) {
        break missingId;
      }

      id = R.id.device_image_no_service;
      ImageView deviceImageNoService = ViewBindings.findChildViewById(rootView, id);
      if (deviceImageNoService == null) {
        break missingId;
      }

      id = R.id.device_manual;
      ConstraintLayout deviceManual = ViewBindings.findChildViewById(rootView, id);
      if (deviceManual == null) {
        break missingId;
      }

      id = R.id.device_maturity;
      TextView deviceMaturity = ViewBindings.findChildViewById(rootView, id);
      if (deviceMaturity == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.device_name_no_service;
      TextView deviceNameNoService = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameNoService == null) {
        break missingId;
      }

      id = R.id.device_no_service;
      ConstraintLayout deviceNoService = ViewBindings.findChildViewById(rootView, id);
      if (deviceNoService == null) {
        break missingId;
      }

      id = R.id.device_sn;
      TextView deviceSn = ViewBindings.findChildViewById(rootView, id);
      if (deviceSn == null) {
        break missingId;
      }

      id = R.id.device_sn_copy;
      ImageView deviceSnCopy = ViewBindings.findChildViewById(rootView, id);
      if (deviceSnCopy == null) {
        break missingId;
      }

      id = R.id.device_sn_copy_no_service;
      TextView deviceSnCopyNoService = ViewBindings.findChildViewById(rootView, id);
      if (deviceSnCopyNoService == null) {
        break missingId;
      }

      id = R.id.device_sn_no_service;
      TextView deviceSnNoService = ViewBindings.findChildViewById(rootView, id);
      if (deviceSnNoService == null) {
        break missingId;
      }

      id = R.id.device_warranty_info;
      ConstraintLayout deviceWarrantyInfo = ViewBindings.findChildViewById(rootView, id);
      if (deviceWarrantyInfo == null) {
        break missingId;
      }

      id = R.id.device_yes_service;
      ConstraintLayout deviceYesService = ViewBindings.findChildViewById(rootView, id);
      if (deviceYesService == null) {
        break missingId;
      }

      id = R.id.grid_view;
      RecyclerView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.ic_icon_more;
      ImageView icIconMore = ViewBindings.findChildViewById(rootView, id);
      if (icIconMore == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.product_info;
      LinearLayout productInfo = ViewBindings.findChildViewById(rootView, id);
      if (productInfo == null) {
        break missingId;
      }

      // textView2 and textView3 are required like every other view, so renaming either id in the
      // layout makes bind throw.
      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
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

      id = R.id.warranty_device_request;
      TextView warrantyDeviceRequest = ViewBindings.findChildViewById(rootView, id);
      if (warrantyDeviceRequest == null) {
        break missingId;
      }

      // All twenty-three lookups succeeded; the root cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new DevicesProductDetailFragmentBinding((LinearLayout) rootView, device, deviceImage,
          deviceImageNoService, deviceManual, deviceMaturity, deviceName, deviceNameNoService,
          deviceNoService, deviceSn, deviceSnCopy, deviceSnCopyNoService, deviceSnNoService,
          deviceWarrantyInfo, deviceYesService, gridView, icIconMore, line, productInfo, textView2,
          textView3, toolBack, toolTitle, warrantyDeviceRequest);
    }
    // id holds the first missing id. getResourceName gives its full name for the message, such as
    // one ending in id/device_manual in the trace above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
