/*
 * Binds the fragment_solution_connect layout to typed view references. inflate builds the view
 * tree, bind looks up sixteen children below the root by id, and the private constructor stores
 * them with the ConstraintLayout root. The children mix TextViews, ImageViews, LinearLayouts, an
 * IconFontTextView and a plain View, and each lookup's target type decides which class the found
 * view must have. bind returns a binding only when every lookup succeeds; the first missing id
 * ends the search and is reported in a NullPointerException.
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

public final class FragmentSolutionConnectBinding implements ViewBinding {
  /**
   * Kept private; getRoot exposes it with the ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView iconClose;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivProjector;

  @NonNull
  public final LinearLayout llPhoneNetwork;

  @NonNull
  public final LinearLayout llProjector;

  @NonNull
  public final TextView tvContactCustomerService;

  @NonNull
  public final TextView tvIKnow;

  @NonNull
  public final TextView tvPhoneWifiName;

  @NonNull
  public final TextView tvProjectorWifiName;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStepDesc1;

  @NonNull
  public final TextView tvStepDesc2;

  @NonNull
  public final TextView tvStepDesc3;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so its lookup accepts any view class under that id, and callers get only
   * View methods unless they cast.
   */
  @NonNull
  public final View view2;

  /**
   * Private, so only bind creates instances, and it passes each argument only after its lookup
   * returned non-null.
   */
  private FragmentSolutionConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView iconClose, @NonNull ImageView ivPhone, @NonNull ImageView ivProjector,
      @NonNull LinearLayout llPhoneNetwork, @NonNull LinearLayout llProjector,
      @NonNull TextView tvContactCustomerService, @NonNull TextView tvIKnow,
      @NonNull TextView tvPhoneWifiName, @NonNull TextView tvProjectorWifiName,
      @NonNull TextView tvStep1, @NonNull TextView tvStep2, @NonNull TextView tvStepDesc1,
      @NonNull TextView tvStepDesc2, @NonNull TextView tvStepDesc3, @NonNull TextView tvTitle,
      @NonNull View view2) {
    this.rootView = rootView;
    this.iconClose = iconClose;
    this.ivPhone = ivPhone;
    this.ivProjector = ivProjector;
    this.llPhoneNetwork = llPhoneNetwork;
    this.llProjector = llProjector;
    this.tvContactCustomerService = tvContactCustomerService;
    this.tvIKnow = tvIKnow;
    this.tvPhoneWifiName = tvPhoneWifiName;
    this.tvProjectorWifiName = tvProjectorWifiName;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStepDesc1 = tvStepDesc1;
    this.tvStepDesc2 = tvStepDesc2;
    this.tvStepDesc3 = tvStepDesc3;
    this.tvTitle = tvTitle;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSolutionConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSolutionConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root rather than the parent, which
    // bind needs. A given parent still supplies layout params, and attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_solution_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSolutionConnectBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is then reported.
    int id;
    // The sixteen lookups run in field order and the first null breaks out, so only the earliest
    // missing child is reported. For example, with tv_step_1 and tv_title both absent, id holds
    // R.id.tv_step_1 and the later lookups never run.
    missingId: {
      id = R.id.icon_close;
      // findChildViewById is generic and its result is cast to the target type on assignment. A
      // view under this id that is not an IconFontTextView therefore throws ClassCastException
      // here rather than breaking out.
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

      id = R.id.ll_projector;
      LinearLayout llProjector = ViewBindings.findChildViewById(rootView, id);
      if (llProjector == null) {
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

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentSolutionConnectBinding((ConstraintLayout) rootView, iconClose, ivPhone,
          ivProjector, llPhoneNetwork, llProjector, tvContactCustomerService, tvIKnow,
          tvPhoneWifiName, tvProjectorWifiName, tvStep1, tvStep2, tvStepDesc1, tvStepDesc2,
          tvStepDesc3, tvTitle, view2);
    }
    // id still holds the failed lookup, so the message ends in that resource's package:id/entry
    // name, for example the entry view2 when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
