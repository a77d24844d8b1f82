/*
 * Binds the phone_login_fragment layout, which has a LinearLayout root, to thirteen required child
 * views of mixed types, among them EquilateralTriangle and PhoneEditText widgets. inflate creates
 * the tree and calls bind. bind resolves each id in a fixed order and builds the binding only when
 * all of them are found. The first absent view stops the search and is named by its resource name
 * in a NullPointerException, so every public field of a returned binding is non-null.
 */
package com.pelraren.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.layout.zhushou.widget.phone.PhoneEditText;
import com.pelraren.login.EquilateralTriangle;
import com.pelraren.login.R;

public final class PhoneLoginFragmentBinding implements ViewBinding {
  /**
   * The inflated root itself; getRoot returns it with its LinearLayout type, so callers need no
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so any view class under this id is accepted without a cast failing here.
   */
  @NonNull
  public final View bigLoginCheck;

  @NonNull
  public final ImageView clearNumber;

  /**
   * The found view is assigned to this type, so if the layout uses a different class for this id,
   * bind throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final EquilateralTriangle equilateralTriangle;

  @NonNull
  public final ConstraintLayout frameLayout3;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final CheckBox loginCheck;

  @NonNull
  public final TextView loginGetCode;

  @NonNull
  public final EditText loginInputCode;

  /**
   * Typed as PhoneEditText rather than EditText, so callers can use that class directly without
   * casting.
   */
  @NonNull
  public final PhoneEditText loginInputPhone;

  @NonNull
  public final TextView loginPhoneSubTitle;

  @NonNull
  public final TextView loginPhoneTitle;

  @NonNull
  public final TextView loginProtocolTips;

  @NonNull
  public final TextView loginTip;

  /**
   * Private: instances come only from bind, and only after every argument has passed its null
   * check.
   */
  private PhoneLoginFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull View bigLoginCheck, @NonNull ImageView clearNumber,
      @NonNull EquilateralTriangle equilateralTriangle, @NonNull ConstraintLayout frameLayout3,
      @NonNull TextView loginBtn, @NonNull CheckBox loginCheck, @NonNull TextView loginGetCode,
      @NonNull EditText loginInputCode, @NonNull PhoneEditText loginInputPhone,
      @NonNull TextView loginPhoneSubTitle, @NonNull TextView loginPhoneTitle,
      @NonNull TextView loginProtocolTips, @NonNull TextView loginTip) {
    this.rootView = rootView;
    this.bigLoginCheck = bigLoginCheck;
    this.clearNumber = clearNumber;
    this.equilateralTriangle = equilateralTriangle;
    this.frameLayout3 = frameLayout3;
    this.loginBtn = loginBtn;
    this.loginCheck = loginCheck;
    this.loginGetCode = loginGetCode;
    this.loginInputCode = loginInputCode;
    this.loginInputPhone = loginInputPhone;
    this.loginPhoneSubTitle = loginPhoneSubTitle;
    this.loginPhoneTitle = loginPhoneTitle;
    this.loginProtocolTips = loginProtocolTips;
    this.loginTip = loginTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneLoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply the layout params without adding the
    // view. addView runs only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.phone_login_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneLoginFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first, looks the view up, then breaks out on null. Because of this order,
    // when several views are missing the error names the earliest one here, big_login_check before
    // login_tip.
    missingId: {
      id = R.id.big_login_check;
      View bigLoginCheck = ViewBindings.findChildViewById(rootView, id);
      if (bigLoginCheck == null) {
        break missingId;
      }

      id = R.id.clear_number;
      ImageView clearNumber = ViewBindings.findChildViewById(rootView, id);
      if (clearNumber == null) {
        break missingId;
      }

      id = R.id.equilateralTriangle;
      EquilateralTriangle equilateralTriangle = ViewBindings.findChildViewById(rootView, id);
      if (equilateralTriangle == null) {
        break missingId;
      }

      id = R.id.frameLayout3;
      ConstraintLayout frameLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout3 == null) {
        break missingId;
      }

      id = R.id.login_btn;
      TextView loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.login_check;
      CheckBox loginCheck = ViewBindings.findChildViewById(rootView, id);
      if (loginCheck == null) {
        break missingId;
      }

      id = R.id.login_get_code;
      TextView loginGetCode = ViewBindings.findChildViewById(rootView, id);
      if (loginGetCode == null) {
        break missingId;
      }

      id = R.id.login_input_code;
      EditText loginInputCode = ViewBindings.findChildViewById(rootView, id);
      if (loginInputCode == null) {
        break missingId;
      }

      id = R.id.login_input_phone;
      PhoneEditText loginInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (loginInputPhone == null) {
        break missingId;
      }

      id = R.id.login_phone_sub_title;
      TextView loginPhoneSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneSubTitle == null) {
        break missingId;
      }

      id = R.id.login_phone_title;
      TextView loginPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneTitle == null) {
        break missingId;
      }

      id = R.id.login_protocol_tips;
      TextView loginProtocolTips = ViewBindings.findChildViewById(rootView, id);
      if (loginProtocolTips == null) {
        break missingId;
      }

      id = R.id.login_tip;
      TextView loginTip = ViewBindings.findChildViewById(rootView, id);
      if (loginTip == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new PhoneLoginFragmentBinding((LinearLayout) rootView, bigLoginCheck, clearNumber,
          equilateralTriangle, frameLayout3, loginBtn, loginCheck, loginGetCode, loginInputCode,
          loginInputPhone, loginPhoneSubTitle, loginPhoneTitle, loginProtocolTips, loginTip);
    }
    // getResourceName returns the full package:type/entry form of the failing id. For example, if
    // only the last view is absent, the name ends in id/login_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
