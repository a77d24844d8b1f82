/*
 * Binds the publish_photo_item layout to four image views and one text view. Its root is a
 * CardView rather than a ConstraintLayout. inflate creates the tree, and bind finds the five
 * children by id. bind returns the holder only when all of them exist; otherwise it throws with
 * the name of the first missing id.
 */
package com.pelraren.zhushou.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.community.R;

public final class PublishPhotoItemBinding implements ViewBinding {
  /**
   * Typed as CardView, so getRoot returns a CardView and bind casts the root to that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView imgPublishPhoto;

  @NonNull
  public final AppCompatImageView imgPublishPlay;

  @NonNull
  public final AppCompatImageView ivArticleAddCover;

  @NonNull
  public final AppCompatImageView ivDeletePhoto;

  @NonNull
  public final AppCompatTextView tvSetCover;

  private PublishPhotoItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView imgPublishPhoto, @NonNull AppCompatImageView imgPublishPlay,
      @NonNull AppCompatImageView ivArticleAddCover, @NonNull AppCompatImageView ivDeletePhoto,
      @NonNull AppCompatTextView tvSetCover) {
    this.rootView = rootView;
    this.imgPublishPhoto = imgPublishPhoto;
    this.imgPublishPlay = imgPublishPlay;
    this.ivArticleAddCover = ivArticleAddCover;
    this.ivDeletePhoto = ivDeletePhoto;
    this.tvSetCover = tvSetCover;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach is always false in the inflater call, so the returned view is the card root. Attaching
   * happens by addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static PublishPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.publish_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishPhotoItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Lookup order is img_publish_photo, img_publish_play, iv_article_add_cover, iv_delete_photo,
    // tv_set_cover. If the last two are both missing, only iv_delete_photo is reported, because
    // the break comes before tv_set_cover is tried.
    missingId: {
      id = R.id.img_publish_photo;
      AppCompatImageView imgPublishPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPublishPhoto == null) {
        break missingId;
      }

      id = R.id.img_publish_play;
      AppCompatImageView imgPublishPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPublishPlay == null) {
        break missingId;
      }

      id = R.id.iv_article_add_cover;
      AppCompatImageView ivArticleAddCover = ViewBindings.findChildViewById(rootView, id);
      if (ivArticleAddCover == null) {
        break missingId;
      }

      id = R.id.iv_delete_photo;
      AppCompatImageView ivDeletePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivDeletePhoto == null) {
        break missingId;
      }

      id = R.id.tv_set_cover;
      AppCompatTextView tvSetCover = ViewBindings.findChildViewById(rootView, id);
      if (tvSetCover == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, even after all five children
      // were found.
      return new PublishPhotoItemBinding((CardView) rootView, imgPublishPhoto, imgPublishPlay,
          ivArticleAddCover, ivDeletePhoto, tvSetCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
