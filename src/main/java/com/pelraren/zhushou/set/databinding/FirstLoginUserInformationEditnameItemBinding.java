/*
 * Binds the first_login_user_information_editname_item layout, whose ConstraintLayout root must
 * contain a clear_value ImageView and an input_value EditText. inflate creates the tree and
 * delegates to bind, which fills both final fields or throws naming the first ID it could not
 * find.
 */
package com.pelraren.zhushou.set.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.set.R;

public final class FirstLoginUserInformationEditnameItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearValue;

  @NonNull
  public final EditText inputValue;

  private FirstLoginUserInformationEditnameItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clearValue, @NonNull EditText inputValue) {
    this.rootView = rootView;
    this.clearValue = clearValue;
    this.inputValue = inputValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstLoginUserInformationEditnameItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_* attributes are not applied at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstLoginUserInformationEditnameItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root rather than parent. Attaching
    // happens only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.first_login_user_information_editname_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstLoginUserInformationEditnameItemBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. If clear_value is missing, the block stops there and the
    // message names clear_value even when input_value is missing too.
    int id;
    missingId: {
      id = R.id.clear_value;
      ImageView clearValue = ViewBindings.findChildViewById(rootView, id);
      if (clearValue == null) {
        break missingId;
      }

      id = R.id.input_value;
      EditText inputValue = ViewBindings.findChildViewById(rootView, id);
      if (inputValue == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FirstLoginUserInformationEditnameItemBinding((ConstraintLayout) rootView,
          clearValue, inputValue);
    }
    // The message carries the resource name, such as "...:id/input_value", rather than the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
