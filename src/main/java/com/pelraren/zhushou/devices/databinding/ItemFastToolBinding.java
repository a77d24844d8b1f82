/*
 * Wraps a tool tile layout with a ConstraintLayout root and holds its background image, icon and
 * name views. inflate builds the view tree and bind looks up the three children by id, throwing on
 * the first one that is absent.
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

public final class ItemFastToolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView toolBg;

  @NonNull
  public final ImageView toolIcon;

  @NonNull
  public final TextView toolName;

  private ItemFastToolBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView toolBg,
      @NonNull ImageView toolIcon, @NonNull TextView toolName) {
    this.rootView = rootView;
    this.toolBg = toolBg;
    this.toolIcon = toolIcon;
    this.toolName = toolName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFastToolBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent layout parameters and is not added to any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFastToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the view is added separately below; when attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_fast_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFastToolBinding bind(@NonNull View rootView) {
    // When the block is left early, id holds the id of the first missing view.
    int id;
    // Lookups follow the order tool_bg, tool_icon, tool_name. If tool_icon and tool_name are both
    // absent, the error names tool_icon.
    missingId: {
      id = R.id.tool_bg;
      ImageView toolBg = ViewBindings.findChildViewById(rootView, id);
      if (toolBg == null) {
        break missingId;
      }

      id = R.id.tool_icon;
      ImageView toolIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolIcon == null) {
        break missingId;
      }

      id = R.id.tool_name;
      TextView toolName = ViewBindings.findChildViewById(rootView, id);
      if (toolName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown.
      return new ItemFastToolBinding((ConstraintLayout) rootView, toolBg, toolIcon, toolName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
