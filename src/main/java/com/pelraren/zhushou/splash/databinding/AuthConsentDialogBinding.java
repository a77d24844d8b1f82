/*
 * Wraps the auth_consent_dialog layout in a typed holder whose fields are set by bind; the inflate
 * overloads only inflate the layout and delegate to it. Four text views are looked up by id. The
 * authConsentDialog field is the root FrameLayout itself, so it and getRoot return the same
 * object. A failed lookup aborts bind with an exception naming the missing id.
 */
package com.pelraren.zhushou.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.splash.R;

public final class AuthConsentDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView agree;

  /**
   * Refers to the same view as rootView, not to a child.
   */
  @NonNull
  public final FrameLayout authConsentDialog;

  @NonNull
  public final TextView refuse;

  @NonNull
  public final TextView tOne;

  @NonNull
  public final TextView textView;

  private AuthConsentDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView agree,
      @NonNull FrameLayout authConsentDialog, @NonNull TextView refuse, @NonNull TextView tOne,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.agree = agree;
    this.authConsentDialog = authConsentDialog;
    this.refuse = refuse;
    this.tOne = tOne;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthConsentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthConsentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below, so a true attachToParent with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.auth_consent_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthConsentDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Any break here jumps to the throw with id set to the failed lookup. If agree and refuse
    // exist but t_one does not, the error names t_one.
    missingId: {
      id = R.id.agree;
      TextView agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      // Needs no lookup or null check because it is the root itself. A root that is not a
      // FrameLayout throws ClassCastException at this cast.
      FrameLayout authConsentDialog = (FrameLayout) rootView;

      id = R.id.refuse;
      TextView refuse = ViewBindings.findChildViewById(rootView, id);
      if (refuse == null) {
        break missingId;
      }

      id = R.id.t_one;
      TextView tOne = ViewBindings.findChildViewById(rootView, id);
      if (tOne == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new AuthConsentDialogBinding((FrameLayout) rootView, agree, authConsentDialog, refuse,
          tOne, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
