/*
 * Binds one page of the image browser, the mn_image_browser_item_show_image layout, to typed
 * fields. It exposes a zoomable PhotoView plus custom-image and progress containers under a
 * RelativeLayout root. The inflate overloads create the view tree and pass it to bind. bind checks
 * the three children in order and fails on the first one missing. The root is also exposed as
 * mnIbRlBrowserRoot, so that field and getRoot return one view.
 */
package com.pelraren.frame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.frame.R;
import com.pelraren.frame.base.imagebrowserlibrary.view.photoview.PhotoView;

public final class MnImageBrowserItemShowImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mnIbCustomImageView;

  @NonNull
  public final PhotoView mnIbPhotoview;

  @NonNull
  public final RelativeLayout mnIbProgressView;

  /**
   * Holds the root view itself, because the layout root carries this id.
   */
  @NonNull
  public final RelativeLayout mnIbRlBrowserRoot;

  private MnImageBrowserItemShowImageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mnIbCustomImageView, @NonNull PhotoView mnIbPhotoview,
      @NonNull RelativeLayout mnIbProgressView, @NonNull RelativeLayout mnIbRlBrowserRoot) {
    this.rootView = rootView;
    this.mnIbCustomImageView = mnIbCustomImageView;
    this.mnIbPhotoview = mnIbPhotoview;
    this.mnIbProgressView = mnIbProgressView;
    this.mnIbRlBrowserRoot = mnIbRlBrowserRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MnImageBrowserItemShowImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the root and give it layout params
    // through that container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MnImageBrowserItemShowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params without attaching. A true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.mn_image_browser_item_show_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MnImageBrowserItemShowImageBinding bind(@NonNull View rootView) {
    // Any required child that is missing breaks out to the exception naming its id.
    int id;
    // The checks run custom image view, then photo view, then progress view. The first absent one
    // is the only id reported.
    missingId: {
      id = R.id.mn_ib_custom_image_view;
      RelativeLayout mnIbCustomImageView = ViewBindings.findChildViewById(rootView, id);
      if (mnIbCustomImageView == null) {
        break missingId;
      }

      id = R.id.mn_ib_photoview;
      PhotoView mnIbPhotoview = ViewBindings.findChildViewById(rootView, id);
      if (mnIbPhotoview == null) {
        break missingId;
      }

      id = R.id.mn_ib_progress_view;
      RelativeLayout mnIbProgressView = ViewBindings.findChildViewById(rootView, id);
      if (mnIbProgressView == null) {
        break missingId;
      }

      // This cast runs only after all three lookups succeed. A root that is not a RelativeLayout
      // throws ClassCastException here, not the NullPointerException below.
      RelativeLayout mnIbRlBrowserRoot = (RelativeLayout) rootView;

      return new MnImageBrowserItemShowImageBinding((RelativeLayout) rootView, mnIbCustomImageView,
          mnIbPhotoview, mnIbProgressView, mnIbRlBrowserRoot);
    }
    // For example, if mn_ib_custom_image_view is found but mn_ib_photoview is not, id is
    // R.id.mn_ib_photoview and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
