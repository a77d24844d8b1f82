/*
 * Binds the login_fragment layout to typed fields: inflate builds the view tree and passes its
 * root to bind, which looks up the one required child and throws if it is absent. The root must be
 * a FrameLayout, because bind casts it and also exposes it as loginRootView.
 */
package com.pelraren.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.login.R;

public final class LoginFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout loginPhone;

  @NonNull
  public final FrameLayout loginRootView;

  private LoginFragmentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout loginPhone,
      @NonNull FrameLayout loginRootView) {
    this.rootView = rootView;
    this.loginPhone = loginPhone;
    this.loginRootView = loginRootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply the layout params. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.login_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it holds the missing view's id and the error
    // message can show that id's resource name.
    missingId: {
      id = R.id.login_phone;
      FrameLayout loginPhone = ViewBindings.findChildViewById(rootView, id);
      if (loginPhone == null) {
        break missingId;
      }

      FrameLayout loginRootView = (FrameLayout) rootView;

      return new LoginFragmentBinding((FrameLayout) rootView, loginPhone, loginRootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
