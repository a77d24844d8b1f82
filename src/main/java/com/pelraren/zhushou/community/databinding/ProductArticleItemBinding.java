/*
 * Inflates or wraps the product_article_item layout and keeps typed references to its child views:
 * one image view, three LinearLayout containers and four text views. Callers read these as fields
 * instead of searching by id. Both inflate overloads end in bind. bind looks up all eight children
 * in a fixed order and builds the holder only when every one is present; otherwise it throws with
 * the name of the first id not found. The root must be a ConstraintLayout, because bind casts it
 * without checking.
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

public final class ProductArticleItemBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; every public field is a descendant of it, found in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivArticleItem;

  @NonNull
  public final LinearLayout llCommentCount;

  @NonNull
  public final LinearLayout llPraiseCount;

  @NonNull
  public final LinearLayout llViewCount;

  @NonNull
  public final AppCompatTextView tvArticleTitle;

  @NonNull
  public final AppCompatTextView tvCommentCount;

  @NonNull
  public final AppCompatTextView tvPraiseCount;

  @NonNull
  public final AppCompatTextView tvViewCount;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private ProductArticleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivArticleItem, @NonNull LinearLayout llCommentCount,
      @NonNull LinearLayout llPraiseCount, @NonNull LinearLayout llViewCount,
      @NonNull AppCompatTextView tvArticleTitle, @NonNull AppCompatTextView tvCommentCount,
      @NonNull AppCompatTextView tvPraiseCount, @NonNull AppCompatTextView tvViewCount) {
    this.rootView = rootView;
    this.ivArticleItem = ivArticleItem;
    this.llCommentCount = llCommentCount;
    this.llPraiseCount = llPraiseCount;
    this.llViewCount = llViewCount;
    this.tvArticleTitle = tvArticleTitle;
    this.tvCommentCount = tvCommentCount;
    this.tvPraiseCount = tvPraiseCount;
    this.tvViewCount = tvViewCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ProductArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against the parent with attach false gives the root layout params from that parent.
   * The returned view stays the item root rather than the parent, and attaching is done by the
   * step below.
   */
  @NonNull
  public static ProductArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_article_item, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductArticleItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Any break leaves this block and falls through to the throw; only the final return skips it.
    // For example, if iv_article_item is found but ll_comment_count is not, id still holds
    // R.id.ll_comment_count at the break, and the six later lookups never run.
    missingId: {
      id = R.id.iv_article_item;
      AppCompatImageView ivArticleItem = ViewBindings.findChildViewById(rootView, id);
      if (ivArticleItem == null) {
        break missingId;
      }

      id = R.id.ll_comment_count;
      LinearLayout llCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (llCommentCount == null) {
        break missingId;
      }

      id = R.id.ll_praise_count;
      LinearLayout llPraiseCount = ViewBindings.findChildViewById(rootView, id);
      if (llPraiseCount == null) {
        break missingId;
      }

      id = R.id.ll_view_count;
      LinearLayout llViewCount = ViewBindings.findChildViewById(rootView, id);
      if (llViewCount == null) {
        break missingId;
      }

      id = R.id.tv_article_title;
      AppCompatTextView tvArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleTitle == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      AppCompatTextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_praise_count;
      AppCompatTextView tvPraiseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPraiseCount == null) {
        break missingId;
      }

      id = R.id.tv_view_count;
      AppCompatTextView tvViewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCount == null) {
        break missingId;
      }

      // The root is cast without a type check, so a root that is not a ConstraintLayout fails here
      // with ClassCastException even after every child was found.
      return new ProductArticleItemBinding((ConstraintLayout) rootView, ivArticleItem,
          llCommentCount, llPraiseCount, llViewCount, tvArticleTitle, tvCommentCount, tvPraiseCount,
          tvViewCount);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
