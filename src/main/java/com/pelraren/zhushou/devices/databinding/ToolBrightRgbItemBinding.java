/*
 * Binds the tool_bright_rgb_item layout, a SeekBar with a title and a value text under a
 * ConstraintLayout root, into typed final fields. inflate hands the new root to bind, which checks
 * the three ids in order and throws naming the first one missing.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class ToolBrightRgbItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  private ToolBrightRgbItemBinding(@NonNull ConstraintLayout rootView, @NonNull SeekBar progress,
      @NonNull TextView title, @NonNull TextView value) {
    this.rootView = rootView;
    this.progress = progress;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolBrightRgbItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, and the root is added to parent afterwards only when
   * attachToParent is true. A null parent with true fails at addView.
   */
  @NonNull
  public static ToolBrightRgbItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tool_bright_rgb_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolBrightRgbItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so after a break id names the view that was null. For instance,
    // with progress and title present but value absent, id ends as R.id.value.
    missingId: {
      id = R.id.progress;
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The root cast happens only here, after all three lookups pass.
      return new ToolBrightRgbItemBinding((ConstraintLayout) rootView, progress, title, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
