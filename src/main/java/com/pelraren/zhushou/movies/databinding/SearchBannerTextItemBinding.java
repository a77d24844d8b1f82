/*
 * Wraps the search_banner_text_item layout, a FrameLayout with one text view, in a typed binding.
 * Each inflate overload ends in bind. Bind returns the binding when banner_text exists and
 * otherwise throws with that id's full resource name.
 */
package com.pelraren.zhushou.movies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.movies.R;

/**
 * Binds search_banner_text_item: one rolling hint word of the search bar.
 */
public final class SearchBannerTextItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Text view the caller fills with one hint word.
   */
  @NonNull
  public final TextView bannerText;

  private SearchBannerTextItemBinding(@NonNull FrameLayout rootView, @NonNull TextView bannerText) {
    this.rootView = rootView;
    this.bannerText = bannerText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBannerTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent, so no parent layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBannerTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the add under this method's control. The parent still informs layout
    // params, and attachToParent true requires it to be non-null.
    View root = inflater.inflate(R.layout.search_banner_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBannerTextItemBinding bind(@NonNull View rootView) {
    int id;
    // Only the first missing view in this order is reported.
    missingId: {
      // Single lookup: a failure always reports banner_text.
      id = R.id.banner_text;
      TextView bannerText = ViewBindings.findChildViewById(rootView, id);
      if (bannerText == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root, or it throws ClassCastException.
      return new SearchBannerTextItemBinding((FrameLayout) rootView, bannerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
