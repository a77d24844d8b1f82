/*
 * Binds the dialog_recommend_accessory layout, whose FrameLayout root holds a single
 * RecommendAccessoryLayout that bind finds by id. Callers either inflate through one of the two
 * inflate methods or pass an already inflated view to bind. In every path, the result's fields are
 * fixed at construction.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;
import com.pelraren.zhushou.devices.accessories.RecommendAccessoryLayout;

public final class DialogRecommendAccessoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecommendAccessoryLayout layoutRecommendAccessory;

  private DialogRecommendAccessoryBinding(@NonNull FrameLayout rootView,
      @NonNull RecommendAccessoryLayout layoutRecommendAccessory) {
    this.rootView = rootView;
    this.layoutRecommendAccessory = layoutRecommendAccessory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecommendAccessoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecommendAccessoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the view is bound before any addView. With attachToParent
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_recommend_accessory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecommendAccessoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_recommend_accessory;
      RecommendAccessoryLayout layoutRecommendAccessory = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecommendAccessory == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new DialogRecommendAccessoryBinding((FrameLayout) rootView,
          layoutRecommendAccessory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
