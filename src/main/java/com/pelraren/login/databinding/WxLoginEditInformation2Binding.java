/*
 * Holds typed references to the views of the wx_login_edit_information_2 layout, so callers reach
 * them without repeated id lookups. A caller either inflates the layout through one of the two
 * inflate overloads or hands an already inflated root to bind. Both paths end in bind, which
 * resolves all fifteen child views and only then builds the holder. If any view is absent, bind
 * throws a NullPointerException naming the first missing id, so a returned instance never has an
 * empty field. The layout's root must be a ConstraintLayout for the cast in bind to succeed.
 */
package com.pelraren.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.layout.zhushou.widget.phone.PhoneEditText;
import com.pelraren.login.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Instances come only
 * from bind, because the constructor is private.
 */
public final class WxLoginEditInformation2Binding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and exposed through getRoot, while each child view
   * is a public final field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amendCommit;

  @NonNull
  public final ImageView clearNumber;

  @NonNull
  public final ImageView clearValue;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final EditText inputName;

  @NonNull
  public final ConstraintLayout itemSelector;

  @NonNull
  public final TextView loginGetCode;

  @NonNull
  public final EditText loginInputCode;

  /**
   * Typed as the project's PhoneEditText. The generic lookup in bind casts to this type, so a
   * different widget at this id fails with a ClassCastException.
   */
  @NonNull
  public final PhoneEditText loginInputPhone;

  @NonNull
  public final ImageView toolBack;

  @NonNull
  public final TextView toolTitle;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final FrameLayout userAvatarBtn;

  @NonNull
  public final TextView userSex;

  /**
   * Only stores the references. It is reached solely from bind after every lookup has returned
   * non-null, which is what makes the NonNull annotations hold.
   */
  private WxLoginEditInformation2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amendCommit, @NonNull ImageView clearNumber, @NonNull ImageView clearValue,
      @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2,
      @NonNull EditText inputName, @NonNull ConstraintLayout itemSelector,
      @NonNull TextView loginGetCode, @NonNull EditText loginInputCode,
      @NonNull PhoneEditText loginInputPhone, @NonNull ImageView toolBack,
      @NonNull TextView toolTitle, @NonNull ImageView userAvatar,
      @NonNull FrameLayout userAvatarBtn, @NonNull TextView userSex) {
    this.rootView = rootView;
    this.amendCommit = amendCommit;
    this.clearNumber = clearNumber;
    this.clearValue = clearValue;
    this.frameLayout = frameLayout;
    this.frameLayout2 = frameLayout2;
    this.inputName = inputName;
    this.itemSelector = itemSelector;
    this.loginGetCode = loginGetCode;
    this.loginInputCode = loginInputCode;
    this.loginInputPhone = loginInputPhone;
    this.toolBack = toolBack;
    this.toolTitle = toolTitle;
    this.userAvatar = userAvatar;
    this.userAvatarBtn = userAvatarBtn;
    this.userSex = userSex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no layout parameters from a container and stays
   * detached.
   */
  @NonNull
  public static WxLoginEditInformation2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxLoginEditInformation2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies layout parameters for the
    // root. Attachment is done by hand below, which lets bind receive the layout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.wx_login_edit_information_2, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, otherwise addView throws
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WxLoginEditInformation2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its resource id in id before searching. The first view not found breaks out
    // of this block with id still naming it, so the constructor is skipped.
    missingId: {
      id = R.id.amend_commit;
      TextView amendCommit = ViewBindings.findChildViewById(rootView, id);
      if (amendCommit == null) {
        break missingId;
      }

      id = R.id.clear_number;
      ImageView clearNumber = ViewBindings.findChildViewById(rootView, id);
      if (clearNumber == null) {
        break missingId;
      }

      id = R.id.clear_value;
      ImageView clearValue = ViewBindings.findChildViewById(rootView, id);
      if (clearValue == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.input_name;
      EditText inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.item_selector;
      ConstraintLayout itemSelector = ViewBindings.findChildViewById(rootView, id);
      if (itemSelector == null) {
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

      id = R.id.user_avatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_avatar_btn;
      FrameLayout userAvatarBtn = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarBtn == null) {
        break missingId;
      }

      id = R.id.user_sex;
      TextView userSex = ViewBindings.findChildViewById(rootView, id);
      if (userSex == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast throws ClassCastException if the
      // root passed in is not a ConstraintLayout.
      return new WxLoginEditInformation2Binding((ConstraintLayout) rootView, amendCommit,
          clearNumber, clearValue, frameLayout, frameLayout2, inputName, itemSelector, loginGetCode,
          loginInputCode, loginInputPhone, toolBack, toolTitle, userAvatar, userAvatarBtn, userSex);
    }
    // Turns the numeric id into its resource name for the message. For example, if amend_commit
    // and clear_number were found but clear_value was not, the message ends with clear_value's
    // full resource name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
