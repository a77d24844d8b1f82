/*
 * Wraps the first_login_user_information layout. inflate builds the view tree, optionally adds it
 * to a parent and passes the root to bind. bind can also be called on a view that is already
 * inflated. It looks up nine child views by ID and stores them in final public fields, so callers
 * can use them directly. If any child is missing it throws an exception naming that ID, so an
 * instance exists only when every view was found.
 */
package com.pelraren.zhushou.set.databinding;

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

import com.pelraren.zhushou.set.R;

public final class FirstLoginUserInformationBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. It is typed as ConstraintLayout because bind casts
   * the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amendCommit;

  @NonNull
  public final ImageView clearValue;

  @NonNull
  public final EditText inputValue;

  @NonNull
  public final ConstraintLayout itemSelector;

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

  private FirstLoginUserInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amendCommit, @NonNull ImageView clearValue, @NonNull EditText inputValue,
      @NonNull ConstraintLayout itemSelector, @NonNull ImageView toolBack,
      @NonNull TextView toolTitle, @NonNull ImageView userAvatar, @NonNull FrameLayout userAvatarBtn,
      @NonNull TextView userSex) {
    this.rootView = rootView;
    this.amendCommit = amendCommit;
    this.clearValue = clearValue;
    this.inputValue = inputValue;
    this.itemSelector = itemSelector;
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

  @NonNull
  public static FirstLoginUserInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot create layout params for the root, so the root's
    // layout_* attributes take effect only once some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstLoginUserInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than
    // parent, which is what bind needs. parent only supplies layout params here, and attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.first_login_user_information, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstLoginUserInformationBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the ID that was not found.
    int id;
    // A break out of this labeled block skips the constructor and falls through to the error path.
    // Lookups run in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.amend_commit;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when nothing matches. A match of the wrong class fails with ClassCastException at this
      // assignment.
      TextView amendCommit = ViewBindings.findChildViewById(rootView, id);
      if (amendCommit == null) {
        break missingId;
      }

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

      id = R.id.item_selector;
      ConstraintLayout itemSelector = ViewBindings.findChildViewById(rootView, id);
      if (itemSelector == null) {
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

      // The cast assumes the layout's root element is a ConstraintLayout; any other root class
      // fails here with ClassCastException.
      return new FirstLoginUserInformationBinding((ConstraintLayout) rootView, amendCommit,
          clearValue, inputValue, itemSelector, toolBack, toolTitle, userAvatar, userAvatarBtn,
          userSex);
    }
    // getResourceName turns the int ID into its package:type/name form. For example, if
    // input_value is absent, id holds R.id.input_value and the message ends in ":id/input_value".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
