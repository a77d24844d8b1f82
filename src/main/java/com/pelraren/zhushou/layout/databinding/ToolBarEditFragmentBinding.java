/*
 * Binds the tool_bar_edit_fragment layout's back icon, right-hand title and title to typed fields
 * on a ConstraintLayout root. The inflate overloads inflate the layout and pass its root to bind.
 * bind looks up the three children by ID in a fixed order and either returns a fully populated
 * binding or throws, naming the first missing view.
 */
package com.pelraren.zhushou.layout.databinding;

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

import com.pelraren.zhushou.layout.R;

public final class ToolBarEditFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView toolBack;

  @NonNull
  public final TextView toolRightTitle;

  @NonNull
  public final TextView toolTitle;

  private ToolBarEditFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView toolBack, @NonNull TextView toolRightTitle, @NonNull TextView toolTitle) {
    this.rootView = rootView;
    this.toolBack = toolBack;
    this.toolRightTitle = toolRightTitle;
    this.toolTitle = toolTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolBarEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolBarEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next lines so the returned view is the inflated root, not the
    // parent.
    View root = inflater.inflate(R.layout.tool_bar_edit_fragment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolBarEditFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id still set to the missing view's ID; the lookups after
    // it are skipped.
    missingId: {
      id = R.id.tool_back;
      ImageView toolBack = ViewBindings.findChildViewById(rootView, id);
      if (toolBack == null) {
        break missingId;
      }

      id = R.id.tool_right_title;
      TextView toolRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolRightTitle == null) {
        break missingId;
      }

      id = R.id.tool_title;
      TextView toolTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolTitle == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout; any other root fails with
      // ClassCastException.
      return new ToolBarEditFragmentBinding((ConstraintLayout) rootView, toolBack, toolRightTitle,
          toolTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying its resource name, for example
    // the tool_title entry when only that child is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
