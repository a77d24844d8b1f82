/*
 * Gives typed, final references to eleven views of layout_solution_connect_other_bind (one
 * LinearLayout and ten TextViews) under a LinearLayout root. The one-argument inflate delegates to
 * the three-argument one with no parent. That one inflates the layout without attaching it, adds
 * the result to parent if asked, and then binds the new root. bind finds each view by ID, reports
 * the first missing one through a NullPointerException, and casts the root to LinearLayout only
 * after all lookups succeed.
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

public final class LayoutSolutionConnectOtherBindBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot returns the layout's own top view with its concrete class
   * rather than a caller's container.
   */
  private final LinearLayout rootView;

  /**
   * A different view from solutionTips3Warning, which is a TextView. The two are looked up under
   * separate IDs.
   */
  public final LinearLayout llSolutionTips3Warning;

  public final TextView solutionTips1;

  public final TextView solutionTips1Click;

  public final TextView solutionTips2;

  public final TextView solutionTips2Click;

  public final TextView solutionTips3;

  public final TextView solutionTips3Click;

  public final TextView solutionTips3Warning;

  public final TextView tvBtn;

  public final TextView tvContactCustomerService;

  public final TextView tvMoreService;

  private LayoutSolutionConnectOtherBindBinding(LinearLayout rootView,
      LinearLayout llSolutionTips3Warning, TextView solutionTips1, TextView solutionTips1Click,
      TextView solutionTips2, TextView solutionTips2Click, TextView solutionTips3,
      TextView solutionTips3Click, TextView solutionTips3Warning, TextView tvBtn,
      TextView tvContactCustomerService, TextView tvMoreService) {
    this.rootView = rootView;
    this.llSolutionTips3Warning = llSolutionTips3Warning;
    this.solutionTips1 = solutionTips1;
    this.solutionTips1Click = solutionTips1Click;
    this.solutionTips2 = solutionTips2;
    this.solutionTips2Click = solutionTips2Click;
    this.solutionTips3 = solutionTips3;
    this.solutionTips3Click = solutionTips3Click;
    this.solutionTips3Warning = solutionTips3Warning;
    this.tvBtn = tvBtn;
    this.tvContactCustomerService = tvContactCustomerService;
    this.tvMoreService = tvMoreService;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSolutionConnectOtherBindBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout parameters from a parent and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSolutionConnectOtherBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters from parent without
    // attaching the view. Attaching happens explicitly below.
    View root = inflater.inflate(R.layout.layout_solution_connect_other_bind, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException. The view is added before bind runs, so if bind then throws for a
      // missing ID, the view is already in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSolutionConnectOtherBindBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_solution_tips3_warning;
      LinearLayout llSolutionTips3Warning = ViewBindings.findChildViewById(rootView, id);
      if (llSolutionTips3Warning == null) {
        break missingId;
      }

      id = R.id.solution_tips1;
      TextView solutionTips1 = ViewBindings.findChildViewById(rootView, id);
      if (solutionTips1 == null) {
        break missingId;
      }

      id = R.id.solution_tips1_click;
      TextView solutionTips1Click = ViewBindings.findChildViewById(rootView, id);
      if (solutionTips1Click == null) {
        break missingId;
      }

      id = R.id.solution_tips2;
      TextView solutionTips2 = ViewBindings.findChildViewById(rootView, id);
      if (solutionTips2 == null) {
        break missingId;
      }

      id = R.id.solution_tips2_click;
      TextView solutionTips2Click = ViewBindings.findChildViewById(rootView, id);
      if (solutionTips2Click == null) {
        break missingId;
      }

      id = R.id.solution_tips3;
      TextView solutionTips3 = ViewBindings.findChildViewById(rootView, id);
      if (solutionTips3 == null) {
        break missingId;
      }

      id = R.id.solution_tips3_click;
      TextView solutionTips3Click = ViewBindings.findChildViewById(rootView, id);
      if (solutionTips3Click == null) {
        break missingId;
      }

      id = R.id.solution_tips3_warning;
      TextView solutionTips3Warning = ViewBindings.findChildViewById(rootView, id);
      if (solutionTips3Warning == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_contact_customer_service;
      TextView tvContactCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (tvContactCustomerService == null) {
        break missingId;
      }

      id = R.id.tv_more_service;
      TextView tvMoreService = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreService == null) {
        break missingId;
      }

      // The cast comes last, so a rootView that is not a LinearLayout throws a ClassCastException
      // only after every ID has been found.
      return new LayoutSolutionConnectOtherBindBinding((LinearLayout) rootView,
          llSolutionTips3Warning, solutionTips1, solutionTips1Click, solutionTips2,
          solutionTips2Click, solutionTips3, solutionTips3Click, solutionTips3Warning, tvBtn,
          tvContactCustomerService, tvMoreService);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
