/*
 * Gives typed access to the seventeen child views of the wx_login_edit_information layout, plus
 * its ConstraintLayout root. Callers obtain an instance by inflating the layout with either
 * inflate overload or by passing an existing root to bind; the inflate overloads delegate to bind.
 * bind looks up every view by id in a fixed order and constructs the holder only when all of them
 * exist. Otherwise it throws a NullPointerException naming the first id that could not be found.
 * Every public field is final and set once, so the references stay fixed for the binding's
 * lifetime.
 */
package com.pelraren.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.layout.zhushou.widget.phone.PhoneEditText;
import com.pelraren.login.R;

/**
 * Exposes the inflated views through final fields and the root through getRoot from ViewBinding.
 * There is no public constructor, so bind is the single way an instance is built.
 */
public final class WxLoginEditInformationBinding implements ViewBinding {
  /**
   * Private root reference returned by getRoot. Callers add this view to their hierarchy or use it
   * as content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearNumber;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final LinearLayout llNick;

  @NonNull
  public final TextView loginGetCode;

  @NonNull
  public final EditText loginInputCode;

  /**
   * Declared as the project's PhoneEditText. The lookup in bind casts to this type, so the layout
   * must use that widget at this id or a ClassCastException is thrown.
   */
  @NonNull
  public final PhoneEditText loginInputPhone;

  @NonNull
  public final FrameLayout phoneContainer;

  @NonNull
  public final FrameLayout smsContainer;

  @NonNull
  public final TextView toolTitle;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvNickName;

  /**
   * Declared as plain View, so any widget type placed at this id satisfies its lookup without a
   * cast failure.
   */
  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider2;

  @NonNull
  public final View viewDivider4;

  /**
   * Only assigns the references. bind calls it after checking each lookup for null, which keeps
   * every field non-null.
   */
  private WxLoginEditInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clearNumber, @NonNull ImageView ivAvatar, @NonNull ImageView ivBack,
      @NonNull LinearLayout llGender, @NonNull LinearLayout llNick,
      @NonNull TextView loginGetCode, @NonNull EditText loginInputCode,
      @NonNull PhoneEditText loginInputPhone, @NonNull FrameLayout phoneContainer,
      @NonNull FrameLayout smsContainer, @NonNull TextView toolTitle, @NonNull TextView tvContinue,
      @NonNull TextView tvGender, @NonNull TextView tvNickName, @NonNull View viewDivider1,
      @NonNull View viewDivider2, @NonNull View viewDivider4) {
    this.rootView = rootView;
    this.clearNumber = clearNumber;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.llGender = llGender;
    this.llNick = llNick;
    this.loginGetCode = loginGetCode;
    this.loginInputCode = loginInputCode;
    this.loginInputPhone = loginInputPhone;
    this.phoneContainer = phoneContainer;
    this.smsContainer = smsContainer;
    this.toolTitle = toolTitle;
    this.tvContinue = tvContinue;
    this.tvGender = tvGender;
    this.tvNickName = tvNickName;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
    this.viewDivider4 = viewDivider4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with a null parent and no attachment. The root's layout parameters are then
   * left for whoever adds it to a container.
   */
  @NonNull
  public static WxLoginEditInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxLoginEditInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so a supplied parent is used only to generate layout
    // parameters for the root. Attaching is handled separately below, and bind then sees the
    // layout's own root.
    View root = inflater.inflate(R.layout.wx_login_edit_information, parent, false);
    // When attachToParent is true the parent must not be null, since addView would otherwise throw
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WxLoginEditInformationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable is updated before each lookup, so a break leaves it holding the missing
    // view's id. Lookup order therefore decides which id is reported when several are absent.
    missingId: {
      id = R.id.clear_number;
      ImageView clearNumber = ViewBindings.findChildViewById(rootView, id);
      if (clearNumber == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_gender;
      LinearLayout llGender = ViewBindings.findChildViewById(rootView, id);
      if (llGender == null) {
        break missingId;
      }

      id = R.id.ll_nick;
      LinearLayout llNick = ViewBindings.findChildViewById(rootView, id);
      if (llNick == null) {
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

      id = R.id.phone_container;
      FrameLayout phoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneContainer == null) {
        break missingId;
      }

      id = R.id.sms_container;
      FrameLayout smsContainer = ViewBindings.findChildViewById(rootView, id);
      if (smsContainer == null) {
        break missingId;
      }

      id = R.id.tool_title;
      TextView toolTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolTitle == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.view_divider_1;
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      id = R.id.view_divider_2;
      View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider2 == null) {
        break missingId;
      }

      id = R.id.view_divider_4;
      View viewDivider4 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider4 == null) {
        break missingId;
      }

      // Runs only after all seventeen lookups found their views. Casting the root throws
      // ClassCastException if the layout's top view is not a ConstraintLayout.
      return new WxLoginEditInformationBinding((ConstraintLayout) rootView, clearNumber, ivAvatar,
          ivBack, llGender, llNick, loginGetCode, loginInputCode, loginInputPhone, phoneContainer,
          smsContainer, toolTitle, tvContinue, tvGender, tvNickName, viewDivider1, viewDivider2,
          viewDivider4);
    }
    // Resolves the recorded id into its full resource name. For example, if clear_number and
    // iv_avatar were found but iv_back was not, the message ends with iv_back's resource name
    // instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
