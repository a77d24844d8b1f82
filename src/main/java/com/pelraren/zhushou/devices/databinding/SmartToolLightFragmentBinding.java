/*
 * Binds the smart_tool_light_fragment layout: a close image, a title text and a RecyclerView under
 * a ConstraintLayout root. These are the same ids and types as the smart tool fragment binding,
 * minus the indicator. inflate builds and optionally attaches the tree, then calls bind. bind
 * looks up the three ids in order and throws a NullPointerException naming the first one that is
 * missing.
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

public final class SmartToolLightFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView toolGrid;

  private SmartToolLightFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull TextView title, @NonNull RecyclerView toolGrid) {
    this.rootView = rootView;
    this.close = close;
    this.title = title;
    this.toolGrid = toolGrid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartToolLightFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartToolLightFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; attaching is left to addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.smart_tool_light_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartToolLightFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup leaves the block with id still set to that view's id, which the error
    // code after the block turns into a resource name.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tool_grid;
      RecyclerView toolGrid = ViewBindings.findChildViewById(rootView, id);
      if (toolGrid == null) {
        break missingId;
      }

      // This line is reached only when close, title and toolGrid were all found; the root cast can
      // still throw ClassCastException.
      return new SmartToolLightFragmentBinding((ConstraintLayout) rootView, close, title, toolGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
