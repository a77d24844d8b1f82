/*
 * Binds the mine_edit_shop_address_fragment layout: a ConstraintLayout with fifteen named
 * children, among them three AppCompatEditText inputs, a Switch, two Guidelines, a RelativeLayout,
 * two ImageViews and six TextViews. inflate builds the view tree and calls bind. bind checks each
 * of the fifteen ids in the order the fields are declared, and only if every one is present builds
 * the binding through the private constructor. Callers then read and write input through the
 * public final fields, which keep pointing at the same views for the life of the binding.
 */
package com.pelraren.zhushou.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.mine.R;

public final class MineEditShopAddressFragmentBinding implements ViewBinding {
  /**
   * rootView stays private and is reached only through getRoot, which returns it typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addressDown;

  @NonNull
  public final ImageView addressLocation;

  /**
   * Guidelines are ConstraintLayout helpers, but they are bound like the other views, so removing
   * one from the XML also makes bind throw.
   */
  @NonNull
  public final Guideline guideLineLeft;

  @NonNull
  public final Guideline guideLineRight;

  @NonNull
  public final Switch mineAddressAcquiescence;

  @NonNull
  public final TextView mineAddressDelete;

  @NonNull
  public final TextView mineAddressDetail;

  @NonNull
  public final AppCompatEditText mineAddressDetailValue;

  @NonNull
  public final RelativeLayout mineAddressInfoLl;

  @NonNull
  public final TextView mineAddressInfoValue;

  @NonNull
  public final TextView mineAddressSetDefault;

  @NonNull
  public final TextView mineName;

  @NonNull
  public final AppCompatEditText mineNameValue;

  @NonNull
  public final TextView minePhone;

  @NonNull
  public final AppCompatEditText minePhoneValue;

  /**
   * Arguments arrive in field declaration order, matching the order of lookups in bind; swapping
   * two same-typed neighbours, such as the Guidelines or the EditTexts, would still compile while
   * binding the wrong views.
   */
  private MineEditShopAddressFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addressDown, @NonNull ImageView addressLocation,
      @NonNull Guideline guideLineLeft, @NonNull Guideline guideLineRight,
      @NonNull Switch mineAddressAcquiescence, @NonNull TextView mineAddressDelete,
      @NonNull TextView mineAddressDetail, @NonNull AppCompatEditText mineAddressDetailValue,
      @NonNull RelativeLayout mineAddressInfoLl, @NonNull TextView mineAddressInfoValue,
      @NonNull TextView mineAddressSetDefault, @NonNull TextView mineName,
      @NonNull AppCompatEditText mineNameValue, @NonNull TextView minePhone,
      @NonNull AppCompatEditText minePhoneValue) {
    this.rootView = rootView;
    this.addressDown = addressDown;
    this.addressLocation = addressLocation;
    this.guideLineLeft = guideLineLeft;
    this.guideLineRight = guideLineRight;
    this.mineAddressAcquiescence = mineAddressAcquiescence;
    this.mineAddressDelete = mineAddressDelete;
    this.mineAddressDetail = mineAddressDetail;
    this.mineAddressDetailValue = mineAddressDetailValue;
    this.mineAddressInfoLl = mineAddressInfoLl;
    this.mineAddressInfoValue = mineAddressInfoValue;
    this.mineAddressSetDefault = mineAddressSetDefault;
    this.mineName = mineName;
    this.mineNameValue = mineNameValue;
    this.minePhone = minePhone;
    this.minePhoneValue = minePhoneValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineEditShopAddressFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineEditShopAddressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind sees this layout's own ConstraintLayout root, whatever
    // attachToParent says.
    View root = inflater.inflate(R.layout.mine_edit_shop_address_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineEditShopAddressFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.address_down;
      ImageView addressDown = ViewBindings.findChildViewById(rootView, id);
      if (addressDown == null) {
        break missingId;
      }

      id = R.id.address_location;
      ImageView addressLocation = ViewBindings.findChildViewById(rootView, id);
      if (addressLocation == null) {
        break missingId;
      }

      id = R.id.guide_line_left;
      // findChildViewById is generic, so the Guideline type is enforced only by the cast on
      // assignment; a view of another class under guide_line_left throws ClassCastException
      // instead of reaching the missing-id path.
      Guideline guideLineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideLineLeft == null) {
        break missingId;
      }

      id = R.id.guide_line_right;
      Guideline guideLineRight = ViewBindings.findChildViewById(rootView, id);
      if (guideLineRight == null) {
        break missingId;
      }

      id = R.id.mine_address_acquiescence;
      // This is the platform android.widget.Switch, so the layout must declare that class or a
      // subclass of it under this id.
      Switch mineAddressAcquiescence = ViewBindings.findChildViewById(rootView, id);
      if (mineAddressAcquiescence == null) {
        break missingId;
      }

      id = R.id.mine_address_delete;
      TextView mineAddressDelete = ViewBindings.findChildViewById(rootView, id);
      if (mineAddressDelete == null) {
        break missingId;
      }

      id = R.id.mine_address_detail;
      TextView mineAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (mineAddressDetail == null) {
        break missingId;
      }

      id = R.id.mine_address_detail_value;
      AppCompatEditText mineAddressDetailValue = ViewBindings.findChildViewById(rootView, id);
      if (mineAddressDetailValue == null) {
        break missingId;
      }

      id = R.id.mine_address_info_ll;
      // Each lookup overwrites id, so the variable only ever names the view currently being
      // checked.
      RelativeLayout mineAddressInfoLl = ViewBindings.findChildViewById(rootView, id);
      if (mineAddressInfoLl == null) {
        break missingId;
      }

      id = R.id.mine_address_info_value;
      TextView mineAddressInfoValue = ViewBindings.findChildViewById(rootView, id);
      if (mineAddressInfoValue == null) {
        break missingId;
      }

      id = R.id.mine_address_set_default;
      TextView mineAddressSetDefault = ViewBindings.findChildViewById(rootView, id);
      if (mineAddressSetDefault == null) {
        break missingId;
      }

      id = R.id.mine_name;
      TextView mineName = ViewBindings.findChildViewById(rootView, id);
      if (mineName == null) {
        break missingId;
      }

      id = R.id.mine_name_value;
      AppCompatEditText mineNameValue = ViewBindings.findChildViewById(rootView, id);
      if (mineNameValue == null) {
        break missingId;
      }

      id = R.id.mine_phone;
      TextView minePhone = ViewBindings.findChildViewById(rootView, id);
      if (minePhone == null) {
        break missingId;
      }

      id = R.id.mine_phone_value;
      // This is the last lookup; if only this view is missing, fourteen views were found first and
      // the message names mine_phone_value.
      AppCompatEditText minePhoneValue = ViewBindings.findChildViewById(rootView, id);
      if (minePhoneValue == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the constructor receives the views in the
      // same order they were found.
      return new MineEditShopAddressFragmentBinding((ConstraintLayout) rootView, addressDown,
          addressLocation, guideLineLeft, guideLineRight, mineAddressAcquiescence, mineAddressDelete,
          mineAddressDetail, mineAddressDetailValue, mineAddressInfoLl, mineAddressInfoValue,
          mineAddressSetDefault, mineName, mineNameValue, minePhone, minePhoneValue);
    }
    // Only the first missing id is reported and later views are never looked up, so fixing one
    // missing view can reveal the next on the following run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
