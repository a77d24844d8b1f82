/*
 * Binds scan_code_fragment, a FrameLayout root holding a container FrameLayout, a back ImageView
 * and a LinearLayout tool group. The inflate overloads produce the tree, and bind fetches the
 * three children in a fixed order. bind refuses to build the binding if any child is absent,
 * throwing a NullPointerException that names the missing resource.
 */
package com.pelraren.zhushou.layout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.layout.R;

public final class ScanCodeFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under fl_scan_container; bind requires it to exist, so it is never null in a constructed
   * binding.
   */
  @NonNull
  public final FrameLayout flScanContainer;

  @NonNull
  public final ImageView toolBack;

  @NonNull
  public final LinearLayout toolGroup;

  private ScanCodeFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flScanContainer, @NonNull ImageView toolBack,
      @NonNull LinearLayout toolGroup) {
    this.rootView = rootView;
    this.flScanContainer = flScanContainer;
    this.toolBack = toolBack;
    this.toolGroup = toolGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanCodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller gets a detached root without container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.scan_code_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanCodeFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run fl_scan_container, tool_back, tool_group; the first null breaks out with id set
    // to that resource, so later views are not searched.
    missingId: {
      id = R.id.fl_scan_container;
      FrameLayout flScanContainer = ViewBindings.findChildViewById(rootView, id);
      if (flScanContainer == null) {
        break missingId;
      }

      id = R.id.tool_back;
      ImageView toolBack = ViewBindings.findChildViewById(rootView, id);
      if (toolBack == null) {
        break missingId;
      }

      id = R.id.tool_group;
      LinearLayout toolGroup = ViewBindings.findChildViewById(rootView, id);
      if (toolGroup == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a root that is not a FrameLayout.
      return new ScanCodeFragmentBinding((FrameLayout) rootView, flScanContainer, toolBack,
          toolGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
