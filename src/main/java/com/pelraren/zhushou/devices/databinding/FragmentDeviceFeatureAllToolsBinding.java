/*
 * Gives typed access to the eleven required child views of the fragment_device_feature_all_tools
 * layout, whose root is a ConstraintLayout. The inflate overloads inflate that layout and pass its
 * root to bind, and bind can also be called on a root inflated elsewhere. bind looks up each ID in
 * declaration order, stops at the first one that is missing and throws a NullPointerException
 * carrying its resource name. A returned binding therefore has every field non-null and final.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class FragmentDeviceFeatureAllToolsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView edit;

  /**
   * guide is itself a ConstraintLayout. guideBackground, guideCount, guideIKnow and guideTitle are
   * separate fields, and bind looks each of them up from the same root rather than from guide.
   */
  @NonNull
  public final ConstraintLayout guide;

  @NonNull
  public final View guideBackground;

  @NonNull
  public final TextView guideCount;

  @NonNull
  public final TextView guideIKnow;

  @NonNull
  public final TextView guideTitle;

  @NonNull
  public final TextView save;

  /**
   * tools is the RecyclerView bound from R.id.tools; this class only looks it up and attaches no
   * adapter.
   */
  @NonNull
  public final RecyclerView tools;

  @NonNull
  public final ConstraintLayout topBar;

  /**
   * The constructor is private; bind is its only caller and passes its 11 lookups in field order
   * after the root.
   */
  private FragmentDeviceFeatureAllToolsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull TextView cancel, @NonNull TextView edit,
      @NonNull ConstraintLayout guide, @NonNull View guideBackground, @NonNull TextView guideCount,
      @NonNull TextView guideIKnow, @NonNull TextView guideTitle, @NonNull TextView save,
      @NonNull RecyclerView tools, @NonNull ConstraintLayout topBar) {
    this.rootView = rootView;
    this.back = back;
    this.cancel = cancel;
    this.edit = edit;
    this.guide = guide;
    this.guideBackground = guideBackground;
    this.guideCount = guideCount;
    this.guideIKnow = guideIKnow;
    this.guideTitle = guideTitle;
    this.save = save;
    this.tools = tools;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view given to bind, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentDeviceFeatureAllToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is neither attached nor given LayoutParams
    // by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceFeatureAllToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the layout root, not parent, reaches bind; parent, when
    // present, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_device_feature_all_tools, parent, false);
    // Adding the view by hand here is the only way attachToParent takes effect.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceFeatureAllToolsBinding bind(@NonNull View rootView) {
    // On the first missing child, leaves the block with its ID in "id".
    int id;
    // Worked case: if guide_count were absent, the lookups for back through guide_background would
    // succeed, and id would then be set to R.id.guide_count. The break would then skip every later
    // lookup, so save, tools and top_bar are never checked.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.guide;
      ConstraintLayout guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.guide_background;
      View guideBackground = ViewBindings.findChildViewById(rootView, id);
      if (guideBackground == null) {
        break missingId;
      }

      id = R.id.guide_count;
      TextView guideCount = ViewBindings.findChildViewById(rootView, id);
      if (guideCount == null) {
        break missingId;
      }

      id = R.id.guide_i_know;
      TextView guideIKnow = ViewBindings.findChildViewById(rootView, id);
      if (guideIKnow == null) {
        break missingId;
      }

      id = R.id.guide_title;
      TextView guideTitle = ViewBindings.findChildViewById(rootView, id);
      if (guideTitle == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.tools;
      RecyclerView tools = ViewBindings.findChildViewById(rootView, id);
      if (tools == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only once all eleven children exist; a root of another
      // class then fails with a ClassCastException, not the missing-view message.
      return new FragmentDeviceFeatureAllToolsBinding((ConstraintLayout) rootView, back, cancel,
          edit, guide, guideBackground, guideCount, guideIKnow, guideTitle, save, tools, topBar);
    }
    // getResourceName expands the failing int into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
