/*
 * Binds the auth_fragment layout, whose FrameLayout root holds two TextViews, an ImageView and a
 * further TextView, exposing each as a final field. inflate builds the view tree and delegates to
 * bind, which resolves all four children in a fixed order. bind either returns a complete binding
 * or throws, so a partly filled binding is never built.
 */
package com.pelraren.zhushou.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.mine.R;

public final class AuthFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView authBtn;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final ImageView mineUserAvatar;

  @NonNull
  public final TextView mineUserNick;

  private AuthFragmentBinding(@NonNull FrameLayout rootView, @NonNull TextView authBtn,
      @NonNull TextView cancelBtn, @NonNull ImageView mineUserAvatar,
      @NonNull TextView mineUserNick) {
    this.rootView = rootView;
    this.authBtn = authBtn;
    this.cancelBtn = cancelBtn;
    this.mineUserAvatar = mineUserAvatar;
    this.mineUserNick = mineUserNick;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Use this form when no parent is known; the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.auth_fragment, parent, false);
    // Attaching after inflation, instead of through the inflater, means bind receives the layout
    // root rather than the parent it was added to.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    // id is reassigned before each lookup, so after a break it still names the view that was
    // missing; if auth_btn is found but cancel_btn is not, the exception names cancel_btn.
    missingId: {
      id = R.id.auth_btn;
      TextView authBtn = ViewBindings.findChildViewById(rootView, id);
      if (authBtn == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.mine_user_avatar;
      ImageView mineUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mineUserAvatar == null) {
        break missingId;
      }

      id = R.id.mine_user_nick;
      TextView mineUserNick = ViewBindings.findChildViewById(rootView, id);
      if (mineUserNick == null) {
        break missingId;
      }

      // All four lookups succeeded here; the root must be a FrameLayout for this cast to pass.
      return new AuthFragmentBinding((FrameLayout) rootView, authBtn, cancelBtn, mineUserAvatar,
          mineUserNick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
