/*
 * Gives typed access to four text views found by id under a LinearLayout root: current step, total
 * step, title and operation text. Inflation never attaches inside inflate. It then calls bind,
 * which checks the ids in a fixed order and throws on the first one absent.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class LayoutGuideTipCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCurrentStep;

  @NonNull
  public final TextView tvOperateText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalStep;

  private LayoutGuideTipCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCurrentStep, @NonNull TextView tvOperateText, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalStep) {
    this.rootView = rootView;
    this.tvCurrentStep = tvCurrentStep;
    this.tvOperateText = tvOperateText;
    this.tvTitle = tvTitle;
    this.tvTotalStep = tvTotalStep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideTipCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideTipCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation so that the root passed to bind is always the
    // layout's own view.
    View root = inflater.inflate(R.layout.layout_guide_tip_card, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideTipCardBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found
    int id;
    // Lookups stop at the first failure, so if both tv_title and tv_total_step are absent only
    // tv_title is reported.
    missingId: {
      id = R.id.tv_current_step;
      TextView tvCurrentStep = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentStep == null) {
        break missingId;
      }

      id = R.id.tv_operate_text;
      TextView tvOperateText = ViewBindings.findChildViewById(rootView, id);
      if (tvOperateText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_step;
      TextView tvTotalStep = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStep == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the inflated root is not a LinearLayout.
      return new LayoutGuideTipCardBinding((LinearLayout) rootView, tvCurrentStep, tvOperateText,
          tvTitle, tvTotalStep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full package:type/entry name from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
