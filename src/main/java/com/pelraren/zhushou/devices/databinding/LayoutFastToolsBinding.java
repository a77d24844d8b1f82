/*
 * Gives typed access to the five required child views of the layout_fast_tools layout, so callers
 * avoid repeated id lookups. Both inflate overloads inflate the tree without attaching it, add it
 * to the parent only on request, and then pass it to bind. bind resolves each child id in a fixed
 * order and builds the binding only when every lookup succeeds. The first id it cannot find is
 * reported through a NullPointerException that names the resource.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class LayoutFastToolsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnArrowRight;

  @NonNull
  public final View findNewTool;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final LinearLayout moreTools;

  @NonNull
  public final RecyclerView tools;

  private LayoutFastToolsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnArrowRight, @NonNull View findNewTool, @NonNull TextView itemTitle,
      @NonNull LinearLayout moreTools, @NonNull RecyclerView tools) {
    this.rootView = rootView;
    this.btnArrowRight = btnArrowRight;
    this.findNewTool = findNewTool;
    this.itemTitle = itemTitle;
    this.moreTools = moreTools;
    this.tools = tools;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFastToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached, and the caller must place the returned view,
    // for example as a content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFastToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so inflation itself never attaches the view. When
    // attachToParent is true the view is added afterwards, and parent must then be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_fast_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFastToolsBinding bind(@NonNull View rootView) {
    // Break out on the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.btn_arrow_right;
      TextView btnArrowRight = ViewBindings.findChildViewById(rootView, id);
      // ViewBindings.findChildViewById returns null when no descendant has the id, which is the
      // only condition that leaves the block early.
      if (btnArrowRight == null) {
        break missingId;
      }

      id = R.id.find_new_tool;
      View findNewTool = ViewBindings.findChildViewById(rootView, id);
      if (findNewTool == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.more_tools;
      LinearLayout moreTools = ViewBindings.findChildViewById(rootView, id);
      if (moreTools == null) {
        break missingId;
      }

      id = R.id.tools;
      RecyclerView tools = ViewBindings.findChildViewById(rootView, id);
      if (tools == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Passing a view of another type
      // throws ClassCastException even when all five children are found.
      return new LayoutFastToolsBinding((ConstraintLayout) rootView, btnArrowRight, findNewTool,
          itemTitle, moreTools, tools);
    }
    // This line is reached only through a break, so id still holds the lookup that failed. For
    // example, if btn_arrow_right is found but find_new_tool is not, the message names
    // find_new_tool, and later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
