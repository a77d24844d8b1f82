/*
 * Holds typed references to the views of the invite_comment_dialog layout, so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree and passes it to
 * bind. bind finds the seven required child views under the root in a fixed order, then builds the
 * binding through the private constructor. A missing view stops construction with a
 * NullPointerException that names its resource, so any binding that exists has every field set.
 * The root must be a ConstraintLayout, because bind casts it.
 */
package com.pelraren.zhushou.layout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.layout.R;

public final class InviteCommentDialogBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clUpdate;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivInviteComment;

  @NonNull
  public final AppCompatTextView tvGivePraise;

  @NonNull
  public final AppCompatTextView tvGoTease;

  @NonNull
  public final AppCompatTextView tvSupportEncourage;

  @NonNull
  public final AppCompatTextView tvTakeScore;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private InviteCommentDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clUpdate, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivInviteComment, @NonNull AppCompatTextView tvGivePraise,
      @NonNull AppCompatTextView tvGoTease, @NonNull AppCompatTextView tvSupportEncourage,
      @NonNull AppCompatTextView tvTakeScore) {
    this.rootView = rootView;
    this.clUpdate = clUpdate;
    this.ivClose = ivClose;
    this.ivInviteComment = ivInviteComment;
    this.tvGivePraise = tvGivePraise;
    this.tvGoTease = tvGoTease;
    this.tvSupportEncourage = tvSupportEncourage;
    this.tvTakeScore = tvTakeScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteCommentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteCommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching is always left to the step below;
    // with attachToParent true the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.invite_comment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteCommentDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so when a view is missing the break leaves id holding that view's
    // resource and the message below names it; checking stops at the first missing view.
    missingId: {
      id = R.id.cl_update;
      ConstraintLayout clUpdate = ViewBindings.findChildViewById(rootView, id);
      if (clUpdate == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_invite_comment;
      AppCompatImageView ivInviteComment = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteComment == null) {
        break missingId;
      }

      id = R.id.tv_give_praise;
      AppCompatTextView tvGivePraise = ViewBindings.findChildViewById(rootView, id);
      if (tvGivePraise == null) {
        break missingId;
      }

      id = R.id.tv_go_tease;
      AppCompatTextView tvGoTease = ViewBindings.findChildViewById(rootView, id);
      if (tvGoTease == null) {
        break missingId;
      }

      id = R.id.tv_support_encourage;
      AppCompatTextView tvSupportEncourage = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportEncourage == null) {
        break missingId;
      }

      id = R.id.tv_take_score;
      AppCompatTextView tvTakeScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeScore == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new InviteCommentDialogBinding((ConstraintLayout) rootView, clUpdate, ivClose,
          ivInviteComment, tvGivePraise, tvGoTease, tvSupportEncourage, tvTakeScore);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
