/*
 * Binds the warm_reminder_dialog layout to a typed holder: a FrameLayout root and five text views
 * found by the ids agree_and_continue, shut_down_app, t_one, t_two and textView. Callers either
 * inflate through one of the two overloads or hand an existing root to bind directly. Both paths
 * produce a holder only after all five lookups succeed, and getRoot returns the root given to
 * bind.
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

public final class WarmReminderDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView agreeAndContinue;

  @NonNull
  public final TextView shutDownApp;

  @NonNull
  public final TextView tOne;

  @NonNull
  public final TextView tTwo;

  @NonNull
  public final TextView textView;

  private WarmReminderDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView agreeAndContinue, @NonNull TextView shutDownApp, @NonNull TextView tOne,
      @NonNull TextView tTwo, @NonNull TextView textView) {
    this.rootView = rootView;
    this.agreeAndContinue = agreeAndContinue;
    this.shutDownApp = shutDownApp;
    this.tOne = tOne;
    this.tTwo = tTwo;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarmReminderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached, and the root is inflated without a container's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarmReminderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The addView below does when attachToParent is true and
    // dereferences parent, so a null parent then throws.
    View root = inflater.inflate(R.layout.warm_reminder_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarmReminderDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each failing lookup breaks to the throw with id still set. If only shut_down_app is absent,
    // agree_and_continue is found first and the error names shut_down_app.
    missingId: {
      id = R.id.agree_and_continue;
      TextView agreeAndContinue = ViewBindings.findChildViewById(rootView, id);
      if (agreeAndContinue == null) {
        break missingId;
      }

      id = R.id.shut_down_app;
      TextView shutDownApp = ViewBindings.findChildViewById(rootView, id);
      if (shutDownApp == null) {
        break missingId;
      }

      id = R.id.t_one;
      TextView tOne = ViewBindings.findChildViewById(rootView, id);
      if (tOne == null) {
        break missingId;
      }

      id = R.id.t_two;
      TextView tTwo = ViewBindings.findChildViewById(rootView, id);
      if (tTwo == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new WarmReminderDialogBinding((FrameLayout) rootView, agreeAndContinue, shutDownApp,
          tOne, tTwo, textView);
    }
    // The resource name, in package:type/entry form, goes into the message, so it shows a readable
    // name instead of the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
