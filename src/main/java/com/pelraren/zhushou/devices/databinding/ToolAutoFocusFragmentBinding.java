/*
 * Binds the tool_auto_focus_fragment layout into typed final fields: a ConstraintLayout root
 * holding a Lottie animation view, a close image and two text views. inflate feeds the new root to
 * bind, which checks each child id in order and throws on the first one missing, so a returned
 * binding has all fields set.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pelraren.zhushou.devices.R;

public final class ToolAutoFocusFragmentBinding implements ViewBinding {
  /**
   * Same object as bg; both come from the root passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView autoFocusAnim;

  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView title;

  private ToolAutoFocusFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView autoFocusAnim, @NonNull ConstraintLayout bg,
      @NonNull ImageView close, @NonNull TextView desc, @NonNull TextView title) {
    this.rootView = rootView;
    this.autoFocusAnim = autoFocusAnim;
    this.bg = bg;
    this.close = close;
    this.desc = desc;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolAutoFocusFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is added with addView, so parent must not be null in
   * that case.
   */
  @NonNull
  public static ToolAutoFocusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tool_auto_focus_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolAutoFocusFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The cast to ConstraintLayout comes after the first lookup. A missing auto_focus_anim is
    // therefore reported before a wrong root type is noticed.
    missingId: {
      id = R.id.auto_focus_anim;
      LottieAnimationView autoFocusAnim = ViewBindings.findChildViewById(rootView, id);
      if (autoFocusAnim == null) {
        break missingId;
      }

      ConstraintLayout bg = (ConstraintLayout) rootView;

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ToolAutoFocusFragmentBinding((ConstraintLayout) rootView, autoFocusAnim, bg, close,
          desc, title);
    }
    // Reached only by a break, with id still set to whichever of the four lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
