/*
 * Binds the product-for-tag item layout to typed references to six named child views, and keeps
 * its LinearLayout root separately. Both inflate overloads end in bind. bind looks up each ID in
 * turn and either builds the binding through the private constructor or throws, naming the first
 * ID it could not find. Callers either inflate a fresh layout or pass an already inflated view to
 * bind, and the resulting fields never change for the object's life.
 */
package com.pelraren.matisse.databinding;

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

import com.pelraren.matisse.R;

public final class ItemProductForTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llProduct;

  @NonNull
  public final View placeView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoMore;

  @NonNull
  public final TextView tvTitle;

  private ItemProductForTagBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover,
      @NonNull LinearLayout llProduct, @NonNull View placeView, @NonNull TextView tvName,
      @NonNull TextView tvNoMore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.llProduct = llProduct;
    this.placeView = placeView;
    this.tvName = tvName;
    this.tvNoMore = tvNoMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductForTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductForTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent build layout params from the root's
    // XML attributes before any addView; attachToParent true requires a non-null parent, since
    // addView is then called on it.
    View root = inflater.inflate(R.layout.item_product_for_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductForTagBinding bind(@NonNull View rootView) {
    // id always holds the last ID tried, so a break out of the labeled block leaves it naming the
    // first missing view; e.g. if iv_cover is found but ll_product is not, the exception names
    // ll_product and tv_name is never checked.
    int id;
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_product;
      LinearLayout llProduct = ViewBindings.findChildViewById(rootView, id);
      if (llProduct == null) {
        break missingId;
      }

      id = R.id.place_view;
      View placeView = ViewBindings.findChildViewById(rootView, id);
      if (placeView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no_more;
      TextView tvNoMore = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemProductForTagBinding((LinearLayout) rootView, ivCover, llProduct, placeView,
          tvName, tvNoMore, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
