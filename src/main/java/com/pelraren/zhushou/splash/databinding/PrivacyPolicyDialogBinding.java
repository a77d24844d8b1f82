/*
 * Gives typed access to the privacy_policy_dialog layout, whose FrameLayout root must contain text
 * views with the ids agree_and_continue, disagree, t_one, t_two and textView. The inflate
 * overloads inflate the layout and finish in bind, and bind can also wrap a view inflated
 * elsewhere. A holder is returned only when all five are present, so its fields are never null,
 * and getRoot hands back the root.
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

public final class PrivacyPolicyDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView agreeAndContinue;

  @NonNull
  public final TextView disagree;

  @NonNull
  public final TextView tOne;

  @NonNull
  public final TextView tTwo;

  @NonNull
  public final TextView textView;

  private PrivacyPolicyDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView agreeAndContinue, @NonNull TextView disagree, @NonNull TextView tOne,
      @NonNull TextView tTwo, @NonNull TextView textView) {
    this.rootView = rootView;
    this.agreeAndContinue = agreeAndContinue;
    this.disagree = disagree;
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
  public static PrivacyPolicyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the result is detached, and its root is inflated without a container's
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyPolicyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The addView below covers a true
    // attachToParent and then needs a non-null parent.
    View root = inflater.inflate(R.layout.privacy_policy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyPolicyDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // The first null lookup breaks out with id naming it. With agree_and_continue and disagree
    // present but t_one absent, the exception names t_one and t_two is never looked for.
    missingId: {
      id = R.id.agree_and_continue;
      TextView agreeAndContinue = ViewBindings.findChildViewById(rootView, id);
      if (agreeAndContinue == null) {
        break missingId;
      }

      id = R.id.disagree;
      TextView disagree = ViewBindings.findChildViewById(rootView, id);
      if (disagree == null) {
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

      // The root is cast to FrameLayout only after every lookup succeeded, so a root of another
      // type fails with ClassCastException rather than a missing-view error.
      return new PrivacyPolicyDialogBinding((FrameLayout) rootView, agreeAndContinue, disagree,
          tOne, tTwo, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
