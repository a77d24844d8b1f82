/*
 * Gives typed, final references to twenty views of the layout_solution_connect_failed layout:
 * three ConstraintLayouts, three ImageViews and fourteen TextViews. Callers get an instance in one
 * of two ways. inflate inflates the layout into the given parent, attaches it there and then binds
 * that parent. bind looks every view up under a root that already holds them. bind resolves the
 * views one at a time and stops at the first missing one with a NullPointerException that names
 * it, so every field of an instance is non-null.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

/**
 * Instances come only from the static factories because the constructor is private. Each field is
 * assigned once and never changes, so a binding stays tied to the view tree it was built from.
 */
public final class LayoutSolutionConnectFailedBinding implements ViewBinding {
  /**
   * Holds the view that bind was called with. After inflate this is the caller's parent rather
   * than a view the layout created, so getRoot returns the caller's own container.
   */
  private final View rootView;

  public final ConstraintLayout clNetworkContainer;

  public final ConstraintLayout clViewTheDeviceSharingTutorial;

  public final ImageView ivIcon;

  public final ImageView ivPhone;

  public final ImageView ivProjector;

  /**
   * Typed as a ConstraintLayout. The assignment in bind casts the found view, so a view of any
   * other class under ll_phone_network fails there with a ClassCastException.
   */
  public final ConstraintLayout llPhoneNetwork;

  public final TextView tvBtn;

  public final TextView tvContactCustomerService;

  public final TextView tvDesc;

  public final TextView tvDifferentDesc;

  public final TextView tvPhoneIpName;

  public final TextView tvPhoneIpTitle;

  public final TextView tvPhoneTitle;

  public final TextView tvPhoneWifiName;

  public final TextView tvProjectorIpName;

  public final TextView tvProjectorIpTitle;

  public final TextView tvProjectorTitle;

  public final TextView tvProjectorWifiName;

  public final TextView tvTitle;

  public final TextView tvViewTheDeviceSharingTutorial;

  /**
   * Takes the root and then the views, in the same order as the fields. bind passes them in that
   * order, so adding or removing a view means changing the fields, these parameters and that call
   * together.
   */
  private LayoutSolutionConnectFailedBinding(View rootView,
      ConstraintLayout clNetworkContainer, ConstraintLayout clViewTheDeviceSharingTutorial,
      ImageView ivIcon, ImageView ivPhone, ImageView ivProjector, ConstraintLayout llPhoneNetwork,
      TextView tvBtn, TextView tvContactCustomerService, TextView tvDesc, TextView tvDifferentDesc,
      TextView tvPhoneIpName, TextView tvPhoneIpTitle, TextView tvPhoneTitle,
      TextView tvPhoneWifiName, TextView tvProjectorIpName, TextView tvProjectorIpTitle,
      TextView tvProjectorTitle, TextView tvProjectorWifiName, TextView tvTitle,
      TextView tvViewTheDeviceSharingTutorial) {
    this.rootView = rootView;
    this.clNetworkContainer = clNetworkContainer;
    this.clViewTheDeviceSharingTutorial = clViewTheDeviceSharingTutorial;
    this.ivIcon = ivIcon;
    this.ivPhone = ivPhone;
    this.ivProjector = ivProjector;
    this.llPhoneNetwork = llPhoneNetwork;
    this.tvBtn = tvBtn;
    this.tvContactCustomerService = tvContactCustomerService;
    this.tvDesc = tvDesc;
    this.tvDifferentDesc = tvDifferentDesc;
    this.tvPhoneIpName = tvPhoneIpName;
    this.tvPhoneIpTitle = tvPhoneIpTitle;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvPhoneWifiName = tvPhoneWifiName;
    this.tvProjectorIpName = tvProjectorIpName;
    this.tvProjectorIpTitle = tvProjectorIpTitle;
    this.tvProjectorTitle = tvProjectorTitle;
    this.tvProjectorWifiName = tvProjectorWifiName;
    this.tvTitle = tvTitle;
    this.tvViewTheDeviceSharingTutorial = tvViewTheDeviceSharingTutorial;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSolutionConnectFailedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so a null parent is rejected here with the message "parent"
    // before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument call attaches the inflated views to parent. Its
    // return value is ignored because parent now holds them.
    inflater.inflate(R.layout.layout_solution_connect_failed, parent);
    // Binding parent means the lookups in bind search all of parent's children, not only the views
    // just added.
    return bind(parent);
  }

  /**
   * Looks up each required view by ID under rootView, in field order. A null result breaks out of
   * the labelled block, and the binding is constructed only when all twenty are found.
   */
  @NonNull
  public static LayoutSolutionConnectFailedBinding bind(@NonNull View rootView) {
    int id;
    // The label sends every failed lookup to the single error path below. id is reassigned before
    // each lookup, so on a break it holds the ID of the view that was just looked for.
    missingId: {
      id = R.id.cl_network_container;
      ConstraintLayout clNetworkContainer = ViewBindings.findChildViewById(rootView, id);
      if (clNetworkContainer == null) {
        break missingId;
      }

      id = R.id.cl_view_the_device_sharing_tutorial;
      ConstraintLayout clViewTheDeviceSharingTutorial = ViewBindings.findChildViewById(rootView, id);
      if (clViewTheDeviceSharingTutorial == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.iv_projector;
      ImageView ivProjector = ViewBindings.findChildViewById(rootView, id);
      if (ivProjector == null) {
        break missingId;
      }

      id = R.id.ll_phone_network;
      ConstraintLayout llPhoneNetwork = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneNetwork == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_contact_customer_service;
      TextView tvContactCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (tvContactCustomerService == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_different_desc;
      TextView tvDifferentDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDifferentDesc == null) {
        break missingId;
      }

      id = R.id.tv_phone_ip_name;
      TextView tvPhoneIpName = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneIpName == null) {
        break missingId;
      }

      id = R.id.tv_phone_ip_title;
      TextView tvPhoneIpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneIpTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone_title;
      TextView tvPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone_wifi_name;
      TextView tvPhoneWifiName = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneWifiName == null) {
        break missingId;
      }

      id = R.id.tv_projector_ip_name;
      TextView tvProjectorIpName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectorIpName == null) {
        break missingId;
      }

      id = R.id.tv_projector_ip_title;
      TextView tvProjectorIpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectorIpTitle == null) {
        break missingId;
      }

      id = R.id.tv_projector_title;
      TextView tvProjectorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectorTitle == null) {
        break missingId;
      }

      id = R.id.tv_projector_wifi_name;
      TextView tvProjectorWifiName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectorWifiName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_the_device_sharing_tutorial;
      TextView tvViewTheDeviceSharingTutorial = ViewBindings.findChildViewById(rootView, id);
      if (tvViewTheDeviceSharingTutorial == null) {
        break missingId;
      }

      return new LayoutSolutionConnectFailedBinding(rootView, clNetworkContainer,
          clViewTheDeviceSharingTutorial, ivIcon, ivPhone, ivProjector, llPhoneNetwork, tvBtn,
          tvContactCustomerService, tvDesc, tvDifferentDesc, tvPhoneIpName, tvPhoneIpTitle,
          tvPhoneTitle, tvPhoneWifiName, tvProjectorIpName, tvProjectorIpTitle, tvProjectorTitle,
          tvProjectorWifiName, tvTitle, tvViewTheDeviceSharingTutorial);
    }
    // getResourceName turns the integer ID into its full resource name. For example, if tv_desc is
    // absent, the earlier lookups succeed, the break at tv_desc leaves id as R.id.tv_desc, and the
    // message ends with the name of that ID, ending in id/tv_desc.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any one view therefore fails here when binding, not later when a field
    // is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
