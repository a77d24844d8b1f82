/*
 * Binds the tool_bar_fragment layout: a back icon, an IconFontTextView menu, a text view and a
 * title, all under a ConstraintLayout root that also serves as toolBarBg. The inflate overloads
 * lead into bind, which checks the four children by ID in a fixed order and throws on the first
 * one missing. toolBarBg and getRoot return the same view.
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

import com.pelraren.frame.base.widget.IconFontTextView;
import com.pelraren.zhushou.layout.R;

public final class ToolBarFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView toolBack;

  @NonNull
  public final ConstraintLayout toolBarBg;

  @NonNull
  public final IconFontTextView toolMenu;

  @NonNull
  public final TextView toolText;

  @NonNull
  public final TextView toolTitle;

  private ToolBarFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView toolBack,
      @NonNull ConstraintLayout toolBarBg, @NonNull IconFontTextView toolMenu,
      @NonNull TextView toolText, @NonNull TextView toolTitle) {
    this.rootView = rootView;
    this.toolBack = toolBack;
    this.toolBarBg = toolBarBg;
    this.toolMenu = toolMenu;
    this.toolText = toolText;
    this.toolTitle = toolTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolBarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolBarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the layout's root; the parent, if
    // given, only supplies layout params here.
    View root = inflater.inflate(R.layout.tool_bar_fragment, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolBarFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID currently being looked up, so a break leaves it naming the missing view.
    missingId: {
      id = R.id.tool_back;
      ImageView toolBack = ViewBindings.findChildViewById(rootView, id);
      if (toolBack == null) {
        break missingId;
      }

      // toolBarBg is the root, not a child lookup; since it is taken after tool_back, a missing
      // back icon is reported before the root's type is ever checked.
      ConstraintLayout toolBarBg = (ConstraintLayout) rootView;

      id = R.id.tool_menu;
      // The lookup's result type is taken from this variable, so a view with this ID that is not
      // an IconFontTextView throws ClassCastException on assignment.
      IconFontTextView toolMenu = ViewBindings.findChildViewById(rootView, id);
      if (toolMenu == null) {
        break missingId;
      }

      id = R.id.tool_text;
      TextView toolText = ViewBindings.findChildViewById(rootView, id);
      if (toolText == null) {
        break missingId;
      }

      id = R.id.tool_title;
      TextView toolTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolTitle == null) {
        break missingId;
      }

      return new ToolBarFragmentBinding((ConstraintLayout) rootView, toolBack, toolBarBg, toolMenu,
          toolText, toolTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Converts the failing ID to its resource name, e.g. the tool_menu entry if only that view is
    // absent, and throws with it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
