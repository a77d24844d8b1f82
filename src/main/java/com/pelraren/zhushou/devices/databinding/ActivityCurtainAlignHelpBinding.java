/*
 * Gives typed access to the views of the activity_curtain_align_help layout: two image views, a
 * title and four description text views under a LinearLayout root. inflate builds the layout
 * unattached, attaches it by hand on request, and hands the root to bind. bind checks the seven
 * child ids in a fixed order and throws for the first one that is absent.
 * llRootCurtainAlignmentHelpActivity is the root itself, so it equals getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

/**
 *  窗帘矫正帮助类的ui
 */
public final class ActivityCurtainAlignHelpBinding implements ViewBinding {
  /**
   * The inflated root, which is the same object as llRootCurtainAlignmentHelpActivity.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHelpCurtainAlignmentHelpActivity;

  @NonNull
  public final ImageView ivHelpReturnCurtainAlignmentHelpActivity;

  @NonNull
  public final LinearLayout llRootCurtainAlignmentHelpActivity;

  @NonNull
  public final TextView tvDes1HelpDialogCurtainAlignmentHelpActivity;

  @NonNull
  public final TextView tvDes2HelpDialogCurtainAlignment;

  @NonNull
  public final TextView tvDes3HelpDialogCurtainAlignment;

  @NonNull
  public final TextView tvDes4HelpDialogCurtainAlignment;

  @NonNull
  public final TextView tvTitleHelpDialogCurtainAlignmentHelpActivity;

  /**
   * The constructor is private, so instances come only from bind, and every field is non-null once
   * a binding exists.
   */
  private ActivityCurtainAlignHelpBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHelpCurtainAlignmentHelpActivity,
      @NonNull ImageView ivHelpReturnCurtainAlignmentHelpActivity,
      @NonNull LinearLayout llRootCurtainAlignmentHelpActivity,
      @NonNull TextView tvDes1HelpDialogCurtainAlignmentHelpActivity,
      @NonNull TextView tvDes2HelpDialogCurtainAlignment,
      @NonNull TextView tvDes3HelpDialogCurtainAlignment,
      @NonNull TextView tvDes4HelpDialogCurtainAlignment,
      @NonNull TextView tvTitleHelpDialogCurtainAlignmentHelpActivity) {
    this.rootView = rootView;
    this.ivHelpCurtainAlignmentHelpActivity = ivHelpCurtainAlignmentHelpActivity;
    this.ivHelpReturnCurtainAlignmentHelpActivity = ivHelpReturnCurtainAlignmentHelpActivity;
    this.llRootCurtainAlignmentHelpActivity = llRootCurtainAlignmentHelpActivity;
    this.tvDes1HelpDialogCurtainAlignmentHelpActivity = tvDes1HelpDialogCurtainAlignmentHelpActivity;
    this.tvDes2HelpDialogCurtainAlignment = tvDes2HelpDialogCurtainAlignment;
    this.tvDes3HelpDialogCurtainAlignment = tvDes3HelpDialogCurtainAlignment;
    this.tvDes4HelpDialogCurtainAlignment = tvDes4HelpDialogCurtainAlignment;
    this.tvTitleHelpDialogCurtainAlignmentHelpActivity = tvTitleHelpDialogCurtainAlignmentHelpActivity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCurtainAlignHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCurtainAlignHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but no attach lets the parent supply layout params for the root
    // without adding it. addView then attaches it only when requested, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_curtain_align_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCurtainAlignHelpBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it still holds the id that failed.
    int id;
    // Lookups run in field order and stop at the first null; the cast of the root sits between
    // them and needs no check.
    missingId: {
      id = R.id.iv_help_curtain_alignment_help_activity;
      ImageView ivHelpCurtainAlignmentHelpActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpCurtainAlignmentHelpActivity == null) {
        break missingId;
      }

      id = R.id.iv_help_return_curtain_alignment_help_activity;
      ImageView ivHelpReturnCurtainAlignmentHelpActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpReturnCurtainAlignmentHelpActivity == null) {
        break missingId;
      }

      // The root is cast, not searched, so a root that is not a LinearLayout fails with
      // ClassCastException instead of the message below.
      LinearLayout llRootCurtainAlignmentHelpActivity = (LinearLayout) rootView;

      id = R.id.tv_des1_help_dialog_curtain_alignment_help_activity;
      TextView tvDes1HelpDialogCurtainAlignmentHelpActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvDes1HelpDialogCurtainAlignmentHelpActivity == null) {
        break missingId;
      }

      id = R.id.tv_des2_help_dialog_curtain_alignment;
      TextView tvDes2HelpDialogCurtainAlignment = ViewBindings.findChildViewById(rootView, id);
      if (tvDes2HelpDialogCurtainAlignment == null) {
        break missingId;
      }

      id = R.id.tv_des3_help_dialog_curtain_alignment;
      TextView tvDes3HelpDialogCurtainAlignment = ViewBindings.findChildViewById(rootView, id);
      if (tvDes3HelpDialogCurtainAlignment == null) {
        break missingId;
      }

      id = R.id.tv_des4_help_dialog_curtain_alignment;
      TextView tvDes4HelpDialogCurtainAlignment = ViewBindings.findChildViewById(rootView, id);
      if (tvDes4HelpDialogCurtainAlignment == null) {
        break missingId;
      }

      id = R.id.tv_title_help_dialog_curtain_alignment_help_activity;
      TextView tvTitleHelpDialogCurtainAlignmentHelpActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHelpDialogCurtainAlignmentHelpActivity == null) {
        break missingId;
      }

      return new ActivityCurtainAlignHelpBinding((LinearLayout) rootView,
          ivHelpCurtainAlignmentHelpActivity, ivHelpReturnCurtainAlignmentHelpActivity,
          llRootCurtainAlignmentHelpActivity, tvDes1HelpDialogCurtainAlignmentHelpActivity,
          tvDes2HelpDialogCurtainAlignment, tvDes3HelpDialogCurtainAlignment,
          tvDes4HelpDialogCurtainAlignment, tvTitleHelpDialogCurtainAlignmentHelpActivity);
    }
    // Turns the failed id into its resource name so the exception message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
