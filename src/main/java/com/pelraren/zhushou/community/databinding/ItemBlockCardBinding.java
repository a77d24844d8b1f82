/*
 * Gives typed access to the item_block_card layout: a ConstraintLayout root holding the image
 * imgBlockCard and the text tvBlockCard. Each inflate overload produces the tree and relies on
 * bind. bind resolves img_block_card and then tv_block_card, and throws a NullPointerException
 * naming the first one it cannot find. The fields are final, so one instance always refers to a
 * single inflated tree.
 */
package com.pelraren.zhushou.community.databinding;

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

import com.pelraren.zhushou.community.R;

public final class ItemBlockCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgBlockCard;

  @NonNull
  public final AppCompatTextView tvBlockCard;

  private ItemBlockCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgBlockCard, @NonNull AppCompatTextView tvBlockCard) {
    this.rootView = rootView;
    this.imgBlockCard = imgBlockCard;
    this.tvBlockCard = tvBlockCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlockCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the full overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlockCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root attributes are resolved against parent when one is given, but the inflater
    // never attaches it.
    View root = inflater.inflate(R.layout.item_block_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlockCardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below if its view is missing.
    int id;
    // id is reassigned just before each search, so the exception after this block reports exactly
    // the view that was not found, for example tv_block_card when only the image is present.
    missingId: {
      id = R.id.img_block_card;
      AppCompatImageView imgBlockCard = ViewBindings.findChildViewById(rootView, id);
      if (imgBlockCard == null) {
        break missingId;
      }

      id = R.id.tv_block_card;
      AppCompatTextView tvBlockCard = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockCard == null) {
        break missingId;
      }

      return new ItemBlockCardBinding((ConstraintLayout) rootView, imgBlockCard, tvBlockCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
