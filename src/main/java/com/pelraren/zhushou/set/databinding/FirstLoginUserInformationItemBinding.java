/*
 * Binds the first_login_user_information_item layout: a ConstraintLayout root holding user_title
 * and user_value TextViews. inflate creates the tree and calls bind. bind uses the root itself as
 * itemSelector and looks up the two text views, throwing with the missing ID's name if either
 * lookup fails.
 */
package com.pelraren.zhushou.set.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.set.R;

public final class FirstLoginUserInformationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemSelector;

  @NonNull
  public final TextView userTitle;

  @NonNull
  public final TextView userValue;

  private FirstLoginUserInformationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemSelector, @NonNull TextView userTitle,
      @NonNull TextView userValue) {
    this.rootView = rootView;
    this.itemSelector = itemSelector;
    this.userTitle = userTitle;
    this.userValue = userValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstLoginUserInformationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstLoginUserInformationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the item root, not parent. A true attachToParent then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.first_login_user_information_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstLoginUserInformationItemBinding bind(@NonNull View rootView) {
    // Only the two TextView lookups assign id, because itemSelector needs no lookup.
    int id;
    missingId: {
      // itemSelector and rootView refer to the same object. It is taken by a cast rather than
      // searched for, because findChildViewById looks only below rootView. A root that is not a
      // ConstraintLayout fails here with ClassCastException before any lookup runs.
      ConstraintLayout itemSelector = (ConstraintLayout) rootView;

      id = R.id.user_title;
      TextView userTitle = ViewBindings.findChildViewById(rootView, id);
      if (userTitle == null) {
        break missingId;
      }

      id = R.id.user_value;
      TextView userValue = ViewBindings.findChildViewById(rootView, id);
      if (userValue == null) {
        break missingId;
      }

      return new FirstLoginUserInformationItemBinding((ConstraintLayout) rootView, itemSelector,
          userTitle, userValue);
    }
    // For example, if user_value is absent, id holds R.id.user_value and the message ends in
    // ":id/user_value".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
