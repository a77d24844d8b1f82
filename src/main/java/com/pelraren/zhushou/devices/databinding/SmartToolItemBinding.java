/*
 * Binds the smart_tool_item layout: two images and a name text inside a ConstraintLayout root.
 * inflate creates the tree and calls bind, which looks up tool_bg, tool_icon and tool_name in that
 * order and throws a NullPointerException naming the first id that is absent.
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

public final class SmartToolItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView toolBg;

  @NonNull
  public final ImageView toolIcon;

  @NonNull
  public final TextView toolName;

  private SmartToolItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView toolBg,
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
  public static SmartToolItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartToolItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the addView call below be the only way the root
    // joins parent.
    View root = inflater.inflate(R.layout.smart_tool_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartToolItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first null. For example, if tool_icon and tool_name are both missing, id
    // is R.id.tool_icon when the block is left, and only that id is reported.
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

      // The root is cast only after all three children are found, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new SmartToolItemBinding((ConstraintLayout) rootView, toolBg, toolIcon, toolName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
