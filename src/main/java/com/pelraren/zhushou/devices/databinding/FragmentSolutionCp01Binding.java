/*
 * Gives typed, named access to the nineteen child views of the fragment_solution_cp01 layout, plus
 * its ConstraintLayout root. The inflate overloads build the tree from that layout and always
 * finish in bind, which is also the entry point for a tree that already exists. bind searches for
 * each required ID in a fixed order: containers, close icon, images, network row, then text views.
 * It constructs the holder only after every search succeeds. If an ID is absent, the search stops
 * there and a NullPointerException naming it is thrown, so the holder never has a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.frame.base.widget.IconFontTextView;
import com.pelraren.zhushou.devices.R;

public final class FragmentSolutionCp01Binding implements ViewBinding {
  /**
   * Root of the tree; bind casts the passed view to ConstraintLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup result is assigned straight to this type, so the element with cl_has_light must be
   * a ConstraintLayout or a subclass; the same holds for cl_only_text below.
   */
  @NonNull
  public final ConstraintLayout clHasLight;

  @NonNull
  public final ConstraintLayout clOnlyText;

  /**
   * The element with icon_close must be an IconFontTextView or a subclass, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final IconFontTextView iconClose;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivProjector;

  @NonNull
  public final LinearLayout llPhoneNetwork;

  @NonNull
  public final TextView tvContactCustomerService;

  @NonNull
  public final TextView tvIKnow;

  @NonNull
  public final TextView tvLightDesc;

  @NonNull
  public final TextView tvPhoneWifiName;

  @NonNull
  public final TextView tvProjectorWifiName;

  /**
   * bind checks the step labels 1 through 3 and then the step descriptions 1 through 3, so when
   * several are missing, the reported ID is the earliest one in that order.
   */
  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep3;

  @NonNull
  public final TextView tvStepDesc1;

  @NonNull
  public final TextView tvStepDesc2;

  @NonNull
  public final TextView tvStepDesc3;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Takes the root and all nineteen views in the order bind finds them; private, so every instance
   * has passed bind's null checks.
   */
  private FragmentSolutionCp01Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHasLight, @NonNull ConstraintLayout clOnlyText,
      @NonNull IconFontTextView iconClose, @NonNull ImageView ivPhone,
      @NonNull ImageView ivProjector, @NonNull LinearLayout llPhoneNetwork,
      @NonNull TextView tvContactCustomerService, @NonNull TextView tvIKnow,
      @NonNull TextView tvLightDesc, @NonNull TextView tvPhoneWifiName,
      @NonNull TextView tvProjectorWifiName, @NonNull TextView tvStep1, @NonNull TextView tvStep2,
      @NonNull TextView tvStep3, @NonNull TextView tvStepDesc1, @NonNull TextView tvStepDesc2,
      @NonNull TextView tvStepDesc3, @NonNull TextView tvTitle, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.clHasLight = clHasLight;
    this.clOnlyText = clOnlyText;
    this.iconClose = iconClose;
    this.ivPhone = ivPhone;
    this.ivProjector = ivProjector;
    this.llPhoneNetwork = llPhoneNetwork;
    this.tvContactCustomerService = tvContactCustomerService;
    this.tvIKnow = tvIKnow;
    this.tvLightDesc = tvLightDesc;
    this.tvPhoneWifiName = tvPhoneWifiName;
    this.tvProjectorWifiName = tvProjectorWifiName;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
    this.tvStepDesc1 = tvStepDesc1;
    this.tvStepDesc2 = tvStepDesc2;
    this.tvStepDesc3 = tvStepDesc3;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSolutionCp01Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent and no
    // layout params from one until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSolutionCp01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so inflate returns the layout root for bind rather than the
    // parent; attaching happens through addView below.
    View root = inflater.inflate(R.layout.fragment_solution_cp01, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSolutionCp01Binding bind(@NonNull View rootView) {
    int id;
    // Labelled block: every failed lookup breaks out to the throw below, and id is set before each
    // search, so it holds the first ID not found.
    missingId: {
      id = R.id.cl_has_light;
      // findChildViewById is generic and unchecked, so a view of another type under this ID throws
      // ClassCastException at this assignment instead of reaching the null check.
      ConstraintLayout clHasLight = ViewBindings.findChildViewById(rootView, id);
      if (clHasLight == null) {
        break missingId;
      }

      id = R.id.cl_only_text;
      ConstraintLayout clOnlyText = ViewBindings.findChildViewById(rootView, id);
      if (clOnlyText == null) {
        break missingId;
      }

      id = R.id.icon_close;
      IconFontTextView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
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
      LinearLayout llPhoneNetwork = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneNetwork == null) {
        break missingId;
      }

      id = R.id.tv_contact_customer_service;
      TextView tvContactCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (tvContactCustomerService == null) {
        break missingId;
      }

      id = R.id.tv_i_know;
      TextView tvIKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvIKnow == null) {
        break missingId;
      }

      id = R.id.tv_light_desc;
      TextView tvLightDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLightDesc == null) {
        break missingId;
      }

      id = R.id.tv_phone_wifi_name;
      TextView tvPhoneWifiName = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneWifiName == null) {
        break missingId;
      }

      id = R.id.tv_projector_wifi_name;
      TextView tvProjectorWifiName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectorWifiName == null) {
        break missingId;
      }

      id = R.id.tv_step_1;
      TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tv_step_2;
      TextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tv_step_3;
      TextView tvStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3 == null) {
        break missingId;
      }

      id = R.id.tv_step_desc_1;
      TextView tvStepDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStepDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_step_desc_2;
      TextView tvStepDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStepDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_step_desc_3;
      TextView tvStepDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStepDesc3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned views; many arguments share the TextView
      // type, so a swapped pair would still compile while pointing fields at the wrong views.
      return new FragmentSolutionCp01Binding((ConstraintLayout) rootView, clHasLight, clOnlyText,
          iconClose, ivPhone, ivProjector, llPhoneNetwork, tvContactCustomerService, tvIKnow,
          tvLightDesc, tvPhoneWifiName, tvProjectorWifiName, tvStep1, tvStep2, tvStep3, tvStepDesc1,
          tvStepDesc2, tvStepDesc3, tvTitle, tvTitle2);
    }
    // Example: if tv_step_2 is absent, tvStep1 was already found, id holds R.id.tv_step_2, and
    // that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
