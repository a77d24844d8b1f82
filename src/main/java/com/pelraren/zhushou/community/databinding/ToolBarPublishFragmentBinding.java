/*
 * Binds the tool_bar_publish_fragment layout, an icon-font text view and two plain text views
 * under a ConstraintLayout root. inflate builds the tree, and bind resolves the three children by
 * id in order. bind throws with the name of the first one not found, so a returned binding always
 * has all three set.
 */
package com.pelraren.zhushou.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.frame.base.widget.IconFontTextView;
import com.pelraren.zhushou.community.R;

public final class ToolBarPublishFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView toolBackPublish;

  @NonNull
  public final TextView toolRightTitlePublish;

  @NonNull
  public final TextView toolTitlePublish;

  private ToolBarPublishFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView toolBackPublish, @NonNull TextView toolRightTitlePublish,
      @NonNull TextView toolTitlePublish) {
    this.rootView = rootView;
    this.toolBackPublish = toolBackPublish;
    this.toolRightTitlePublish = toolRightTitlePublish;
    this.toolTitlePublish = toolTitlePublish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolBarPublishFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view, so the result is this layout's root. When attachToParent
   * is true, parent must be non-null for addView.
   */
  @NonNull
  public static ToolBarPublishFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tool_bar_publish_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolBarPublishFragmentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // A break at any of the three lookups skips the rest. If tool_back_publish is absent, the
    // other two are never searched and the error names tool_back_publish.
    missingId: {
      id = R.id.tool_back_publish;
      IconFontTextView toolBackPublish = ViewBindings.findChildViewById(rootView, id);
      if (toolBackPublish == null) {
        break missingId;
      }

      id = R.id.tool_right_title_publish;
      TextView toolRightTitlePublish = ViewBindings.findChildViewById(rootView, id);
      if (toolRightTitlePublish == null) {
        break missingId;
      }

      id = R.id.tool_title_publish;
      TextView toolTitlePublish = ViewBindings.findChildViewById(rootView, id);
      if (toolTitlePublish == null) {
        break missingId;
      }

      // Reached only when all three children were found; the unchecked cast requires a
      // ConstraintLayout root.
      return new ToolBarPublishFragmentBinding((ConstraintLayout) rootView, toolBackPublish,
          toolRightTitlePublish, toolTitlePublish);
    }
    // getResourceName turns the id kept at the break into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
