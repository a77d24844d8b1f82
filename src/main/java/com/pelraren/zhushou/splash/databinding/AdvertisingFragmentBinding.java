/*
 * Builds a typed view holder for the advertising_fragment layout. Either inflate overload inflates
 * the layout and hands its root to bind, or a caller can pass an already inflated root straight to
 * bind. bind resolves five required children by id into final fields and throws rather than return
 * a partial holder, so every field of a returned instance is non-null. getRoot returns the outer
 * ConstraintLayout kept from that root.
 */
package com.pelraren.zhushou.splash.databinding;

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

import com.pelraren.layout.zhushou.widget.video.IJKVideoView;
import com.pelraren.zhushou.splash.R;

public final class AdvertisingFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAdvert;

  @NonNull
  public final IJKVideoView ijkView;

  @NonNull
  public final AppCompatImageView ivAdvert;

  @NonNull
  public final AppCompatTextView tvCanNotSkip;

  @NonNull
  public final AppCompatTextView tvSkip;

  private AdvertisingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAdvert, @NonNull IJKVideoView ijkView,
      @NonNull AppCompatImageView ivAdvert, @NonNull AppCompatTextView tvCanNotSkip,
      @NonNull AppCompatTextView tvSkip) {
    this.rootView = rootView;
    this.clAdvert = clAdvert;
    this.ijkView = ijkView;
    this.ivAdvert = ivAdvert;
    this.tvCanNotSkip = tvCanNotSkip;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvertisingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a container to resolve its layout parameters
    // against, and it is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvertisingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. Attaching happens below only when asked, and then
    // parent must be non-null or addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.advertising_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvertisingFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A break leaves this labelled block and skips the return, with id still holding the lookup
    // that failed. For instance, if cl_advert is found but ijk_view is not, the message names
    // ijk_view and the later ids are never tried.
    missingId: {
      id = R.id.cl_advert;
      ConstraintLayout clAdvert = ViewBindings.findChildViewById(rootView, id);
      if (clAdvert == null) {
        break missingId;
      }

      id = R.id.ijk_view;
      IJKVideoView ijkView = ViewBindings.findChildViewById(rootView, id);
      if (ijkView == null) {
        break missingId;
      }

      id = R.id.iv_advert;
      AppCompatImageView ivAdvert = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvert == null) {
        break missingId;
      }

      id = R.id.tv_can_not_skip;
      AppCompatTextView tvCanNotSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvCanNotSkip == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      AppCompatTextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // Every child was found, but the root must still be a ConstraintLayout or this cast throws
      // ClassCastException.
      return new AdvertisingFragmentBinding((ConstraintLayout) rootView, clAdvert, ijkView,
          ivAdvert, tvCanNotSkip, tvSkip);
    }
    // getResourceName yields the package:type/entry form, and that text is what appears in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
