/*
 * Holds the selected_topic_item views, an image view, a LinearLayout and two text views, under a
 * ConstraintLayout root. The one-argument inflate delegates to the three-argument one, which
 * inflates and hands the root to bind. bind checks each id in order and throws with the first
 * missing name, so every field of a returned binding is non-null.
 */
package com.pelraren.zhushou.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.community.R;

public final class SelectedTopicItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSelectedImg;

  @NonNull
  public final LinearLayout llSelectedDetail;

  @NonNull
  public final AppCompatTextView tvSelectedDesc;

  @NonNull
  public final AppCompatTextView tvSelectedTitle;

  private SelectedTopicItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSelectedImg, @NonNull LinearLayout llSelectedDetail,
      @NonNull AppCompatTextView tvSelectedDesc, @NonNull AppCompatTextView tvSelectedTitle) {
    this.rootView = rootView;
    this.ivSelectedImg = ivSelectedImg;
    this.llSelectedDetail = llSelectedDetail;
    this.tvSelectedDesc = tvSelectedDesc;
    this.tvSelectedTitle = tvSelectedTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the full overload with no parent and no attach, so no container layout params
    // are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.selected_topic_item, parent, false);
    // addView is called directly on parent, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedTopicItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // If ll_selected_detail exists but tv_selected_desc does not, id is R.id.tv_selected_desc at
    // the break and tv_selected_title is never checked.
    missingId: {
      id = R.id.iv_selected_img;
      AppCompatImageView ivSelectedImg = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedImg == null) {
        break missingId;
      }

      id = R.id.ll_selected_detail;
      LinearLayout llSelectedDetail = ViewBindings.findChildViewById(rootView, id);
      if (llSelectedDetail == null) {
        break missingId;
      }

      id = R.id.tv_selected_desc;
      AppCompatTextView tvSelectedDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDesc == null) {
        break missingId;
      }

      id = R.id.tv_selected_title;
      AppCompatTextView tvSelectedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedTitle == null) {
        break missingId;
      }

      // The root is cast without checking, so the layout's root must stay a ConstraintLayout.
      return new SelectedTopicItemBinding((ConstraintLayout) rootView, ivSelectedImg,
          llSelectedDetail, tvSelectedDesc, tvSelectedTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
