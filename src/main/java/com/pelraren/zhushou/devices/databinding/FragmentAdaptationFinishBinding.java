/*
 * Binds the fragment_adaptation_finish layout, a ConstraintLayout root with ten children: four
 * TextViews, three ImageViews, two LinearLayouts and a plain View. bind finds them by id in the
 * same order as the fields and passes them, with the root, to the private constructor, which
 * stores them in final fields. The inflate overloads only create the view tree and delegate to
 * bind. A missing child ends binding with a NullPointerException that names it.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class FragmentAdaptationFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSure;

  /**
   * Typed as plain View, so callers get no widget-specific methods, and the lookup accepts any
   * view type under that id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivAfter;

  @NonNull
  public final ImageView ivBefore;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llAfter;

  @NonNull
  public final LinearLayout llBefore;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvReAdaption;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so instances come only from bind, which checks that every argument
   * is non-null before calling it.
   */
  private FragmentAdaptationFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSure, @NonNull View divider, @NonNull ImageView ivAfter,
      @NonNull ImageView ivBefore, @NonNull ImageView ivIcon, @NonNull LinearLayout llAfter,
      @NonNull LinearLayout llBefore, @NonNull TextView tvDesc, @NonNull TextView tvReAdaption,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.divider = divider;
    this.ivAfter = ivAfter;
    this.ivBefore = ivBefore;
    this.ivIcon = ivIcon;
    this.llAfter = llAfter;
    this.llBefore = llBefore;
    this.tvDesc = tvDesc;
    this.tvReAdaption = tvReAdaption;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdaptationFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdaptationFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind accepts any matching view tree, so a view inflated elsewhere can also go straight to
    // bind, as long as its root is a ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_adaptation_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdaptationFinishBinding bind(@NonNull View rootView) {
    int id;
    // Each of the ten lookups assigns id first, and the first null ends the block. For example, if
    // ll_before and tv_desc are both absent, btn_sure through ll_after succeed, ll_before returns
    // null, and the message names ll_before; tv_desc is never searched.
    missingId: {
      id = R.id.btn_sure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_after;
      ImageView ivAfter = ViewBindings.findChildViewById(rootView, id);
      if (ivAfter == null) {
        break missingId;
      }

      id = R.id.iv_before;
      ImageView ivBefore = ViewBindings.findChildViewById(rootView, id);
      if (ivBefore == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_after;
      LinearLayout llAfter = ViewBindings.findChildViewById(rootView, id);
      if (llAfter == null) {
        break missingId;
      }

      id = R.id.ll_before;
      LinearLayout llBefore = ViewBindings.findChildViewById(rootView, id);
      if (llBefore == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_re_adaption;
      TextView tvReAdaption = ViewBindings.findChildViewById(rootView, id);
      if (tvReAdaption == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views. The root cast throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new FragmentAdaptationFinishBinding((ConstraintLayout) rootView, btnSure, divider,
          ivAfter, ivBefore, ivIcon, llAfter, llBefore, tvDesc, tvReAdaption, tvTitle);
    }
    // getResourceName gives the package-qualified name, so the message identifies the view by name
    // rather than by its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
