/*
 * Binds the other_login_fragment layout, whose root must be a LinearLayout, to an ImageView and a
 * TextView found by id. inflate builds the tree without attaching it, adds it to the parent if
 * asked, then hands it to bind. bind throws a NullPointerException that names the first view it
 * cannot find.
 */
package com.pelraren.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.login.R;

public final class OtherLoginFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView loginByWechat;

  @NonNull
  public final TextView loginPhoneTitle;

  private OtherLoginFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView loginByWechat, @NonNull TextView loginPhoneTitle) {
    this.rootView = rootView;
    this.loginByWechat = loginByWechat;
    this.loginPhoneTitle = loginPhoneTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherLoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; if it is true, parent.addView throws
    // on a null parent.
    View root = inflater.inflate(R.layout.other_login_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherLoginFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, so if both views are absent the message names login_by_wechat.
      id = R.id.login_by_wechat;
      ImageView loginByWechat = ViewBindings.findChildViewById(rootView, id);
      if (loginByWechat == null) {
        break missingId;
      }

      id = R.id.login_phone_title;
      TextView loginPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new OtherLoginFragmentBinding((LinearLayout) rootView, loginByWechat, loginPhoneTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
