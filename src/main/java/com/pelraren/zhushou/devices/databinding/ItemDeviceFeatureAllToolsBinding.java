/*
 * Wraps an inflated item_device_feature_all_tools layout, whose root is a ConstraintLayout, and
 * keeps direct references to its seven child views so callers do not repeat lookups. Callers get
 * an instance from inflate, which inflates the layout and then delegates to bind, or from bind on
 * a view they already hold. The private constructor is reached only through bind. bind checks that
 * every required child exists before it constructs anything, so a returned instance never holds a
 * null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class ItemDeviceFeatureAllToolsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final View endLine;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView operate;

  @NonNull
  public final ImageView tagNew;

  @NonNull
  public final TextView text;

  @NonNull
  public final View topLine;

  /**
   * Only bind calls this, and only after each view argument has been found non-null.
   */
  private ItemDeviceFeatureAllToolsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull View endLine, @NonNull ImageView icon,
      @NonNull ImageView operate, @NonNull ImageView tagNew, @NonNull TextView text,
      @NonNull View topLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.endLine = endLine;
    this.icon = icon;
    this.operate = operate;
    this.tagNew = tagNew;
    this.text = text;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceFeatureAllToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout params of the XML root are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceFeatureAllToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent supply layout params while attachment is done explicitly
    // below; attachToParent true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.item_device_feature_all_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceFeatureAllToolsBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the error.
    int id;
    // Each step stores its id before searching, so a break leaves id pointing at the first missing
    // view in this fixed order.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.end_line;
      View endLine = ViewBindings.findChildViewById(rootView, id);
      if (endLine == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.operate;
      ImageView operate = ViewBindings.findChildViewById(rootView, id);
      if (operate == null) {
        break missingId;
      }

      id = R.id.tag_new;
      ImageView tagNew = ViewBindings.findChildViewById(rootView, id);
      if (tagNew == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemDeviceFeatureAllToolsBinding((ConstraintLayout) rootView, bottomLine, endLine,
          icon, operate, tagNew, text, topLine);
    }
    // Turns the numeric id into its resource name, such as package:id/top_line, so the error names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
