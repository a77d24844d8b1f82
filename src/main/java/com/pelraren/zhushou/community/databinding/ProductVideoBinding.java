/*
 * Binds the product_video layout, a ConstraintLayout root holding a LinearLayout, a
 * RecyclerViewAtViewPager2 and a text view. inflate feeds the inflated tree into bind. Three
 * children are looked up by id. The fourth field, productCommunityVideo, is the root itself, so it
 * and getRoot return the same object. bind throws with the first missing id's name and casts the
 * root without checking.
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

public final class ProductVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llProductCommunityVideoMore;

  @NonNull
  public final ConstraintLayout productCommunityVideo;

  @NonNull
  public final RecyclerViewAtViewPager2 recyclerProductCommunityVideo;

  @NonNull
  public final AppCompatTextView tvProductCommunityVideo;

  private ProductVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llProductCommunityVideoMore,
      @NonNull ConstraintLayout productCommunityVideo,
      @NonNull RecyclerViewAtViewPager2 recyclerProductCommunityVideo,
      @NonNull AppCompatTextView tvProductCommunityVideo) {
    this.rootView = rootView;
    this.llProductCommunityVideoMore = llProductCommunityVideoMore;
    this.productCommunityVideo = productCommunityVideo;
    this.recyclerProductCommunityVideo = recyclerProductCommunityVideo;
    this.tvProductCommunityVideo = tvProductCommunityVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params, but the inflater never attaches, so the returned root is
   * the layout's own view. With attachToParent true the parent must be non-null, because addView
   * is called on it.
   */
  @NonNull
  public static ProductVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductVideoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // A break from any lookup skips the return and reaches the throw with id still set to the view
    // that was not found.
    missingId: {
      id = R.id.ll_product_community_video_more;
      LinearLayout llProductCommunityVideoMore = ViewBindings.findChildViewById(rootView, id);
      if (llProductCommunityVideoMore == null) {
        break missingId;
      }

      // The root is not searched for but cast and reused, so id is not updated here and the error
      // can never name the root.
      ConstraintLayout productCommunityVideo = (ConstraintLayout) rootView;

      id = R.id.recycler_product_community_video;
      RecyclerViewAtViewPager2 recyclerProductCommunityVideo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerProductCommunityVideo == null) {
        break missingId;
      }

      id = R.id.tv_product_community_video;
      AppCompatTextView tvProductCommunityVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCommunityVideo == null) {
        break missingId;
      }

      // The cast root is passed twice: once as the private rootView and once as
      // productCommunityVideo.
      return new ProductVideoBinding((ConstraintLayout) rootView, llProductCommunityVideoMore,
          productCommunityVideo, recyclerProductCommunityVideo, tvProductCommunityVideo);
    }
    // The message uses whichever id was current at the break; if only the recycler was absent, it
    // names recycler_product_community_video.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
