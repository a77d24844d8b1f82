/*
 * Binds the dialog_search_device layout: a FrameLayout root with one SearchResultLayout child,
 * reached through the layoutSearch field. inflate builds the view tree and delegates to bind, so
 * both entry points share the same single lookup and the same failure path.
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
import com.pelraren.zhushou.devices.search.SearchResultLayout;

public final class DialogSearchDeviceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SearchResultLayout layoutSearch;

  private DialogSearchDeviceBinding(@NonNull FrameLayout rootView,
      @NonNull SearchResultLayout layoutSearch) {
    this.rootView = rootView;
    this.layoutSearch = layoutSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The one-argument form has no parent, so the root is built without parent layout parameters and
   * is never attached.
   */
  @NonNull
  public static DialogSearchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_search_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_search;
      SearchResultLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      return new DialogSearchDeviceBinding((FrameLayout) rootView, layoutSearch);
    }
    // Reached only after the lookup returns null. getResourceName turns the numeric id into its
    // full resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
