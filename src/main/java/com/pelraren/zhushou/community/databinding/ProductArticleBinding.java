/*
 * Binds the product_article layout, a ConstraintLayout root containing a LinearLayout, a title
 * text view and a RecyclerViewAtViewPager2. inflate builds the tree and calls bind. bind finds
 * three children by ID and takes productCommunityArticle from the root itself rather than from a
 * lookup. A missing child stops binding with a NullPointerException that names its resource, so
 * every public field is non-null once an instance exists.
 */
package com.pelraren.zhushou.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.frame.base.widget.scrollview.RecyclerViewAtViewPager2;
import com.pelraren.zhushou.community.R;

public final class ProductArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llProductCommunityArticleMore;

  /**
   * Holds the same object as rootView, so this field and getRoot() can be used interchangeably.
   */
  @NonNull
  public final ConstraintLayout productCommunityArticle;

  @NonNull
  public final RecyclerViewAtViewPager2 recyclerProductCommunityArticle;

  @NonNull
  public final AppCompatTextView tvProductCommunityArticle;

  private ProductArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llProductCommunityArticleMore,
      @NonNull ConstraintLayout productCommunityArticle,
      @NonNull RecyclerViewAtViewPager2 recyclerProductCommunityArticle,
      @NonNull AppCompatTextView tvProductCommunityArticle) {
    this.rootView = rootView;
    this.llProductCommunityArticleMore = llProductCommunityArticleMore;
    this.productCommunityArticle = productCommunityArticle;
    this.recyclerProductCommunityArticle = recyclerProductCommunityArticle;
    this.tvProductCommunityArticle = tvProductCommunityArticle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so root is the ConstraintLayout from
    // product_article whether or not it is later added to parent.
    View root = inflater.inflate(R.layout.product_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductArticleBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below if its view is missing.
    int id;
    // Lookups run in the order ll_product_community_article_more,
    // recycler_product_community_article, tv_product_community_article. If the recycler view is
    // absent, the exception names it and the text view is not searched.
    missingId: {
      id = R.id.ll_product_community_article_more;
      LinearLayout llProductCommunityArticleMore = ViewBindings.findChildViewById(rootView, id);
      if (llProductCommunityArticleMore == null) {
        break missingId;
      }

      // Taken from the root directly, with no lookup and no change to id. This step can fail only
      // by ClassCastException, never with the missing-view error.
      ConstraintLayout productCommunityArticle = (ConstraintLayout) rootView;

      id = R.id.recycler_product_community_article;
      RecyclerViewAtViewPager2 recyclerProductCommunityArticle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerProductCommunityArticle == null) {
        break missingId;
      }

      id = R.id.tv_product_community_article;
      AppCompatTextView tvProductCommunityArticle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCommunityArticle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as productCommunityArticle.
      return new ProductArticleBinding((ConstraintLayout) rootView, llProductCommunityArticleMore,
          productCommunityArticle, recyclerProductCommunityArticle, tvProductCommunityArticle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
