/*
 * Exposes the back image and continue text of the binding_succes_fragment layout as fields, with a
 * LinearLayout root. inflate makes the tree and calls bind. bind finds tool_back and then
 * tv_continue; if either is missing, it throws and names the first one not found.
 */
package com.pelraren.zhushou.set.databinding;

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

import com.pelraren.zhushou.set.R;

public final class BindingSuccesFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView toolBack;

  @NonNull
  public final TextView tvContinue;

  private BindingSuccesFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView toolBack, @NonNull TextView tvContinue) {
    this.rootView = rootView;
    this.toolBack = toolBack;
    this.tvContinue = tvContinue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindingSuccesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindingSuccesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to inflate with attachToRoot false gives the root layout params from the
    // parent without adding it.
    View root = inflater.inflate(R.layout.binding_succes_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindingSuccesFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tool_back;
      ImageView toolBack = ViewBindings.findChildViewById(rootView, id);
      if (toolBack == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      // This is reached only after tool_back was found, so a failure here always refers to
      // tv_continue.
      if (tvContinue == null) {
        break missingId;
      }

      return new BindingSuccesFragmentBinding((LinearLayout) rootView, toolBack, tvContinue);
    }
    // With both views missing, only tool_back appears in the message, since the block stops at the
    // first break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
