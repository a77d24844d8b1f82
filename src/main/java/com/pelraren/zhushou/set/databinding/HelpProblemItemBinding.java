/*
 * Binds the help_problem_item layout, whose ConstraintLayout root holds three TextViews and a
 * spilt_line view. inflate creates the tree and passes the root to bind. bind looks up the four
 * children in field order, stores them in final fields, and throws naming the first ID it cannot
 * find.
 */
package com.pelraren.zhushou.set.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.set.R;

public final class HelpProblemItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemDesc;

  @NonNull
  public final TextView itemNumber;

  @NonNull
  public final TextView itemTitle;

  /**
   * Typed as plain View, so its lookup accepts a view of any class carrying the spilt_line ID.
   */
  @NonNull
  public final View spiltLine;

  private HelpProblemItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemDesc,
      @NonNull TextView itemNumber, @NonNull TextView itemTitle, @NonNull View spiltLine) {
    this.rootView = rootView;
    this.itemDesc = itemDesc;
    this.itemNumber = itemNumber;
    this.itemTitle = itemTitle;
    this.spiltLine = spiltLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpProblemItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are not applied at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpProblemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root, not parent. Attaching happens
    // only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.help_problem_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpProblemItemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so on a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.item_desc;
      TextView itemDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemDesc == null) {
        break missingId;
      }

      id = R.id.item_number;
      TextView itemNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemNumber == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.spilt_line;
      View spiltLine = ViewBindings.findChildViewById(rootView, id);
      if (spiltLine == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root, or this cast throws ClassCastException.
      return new HelpProblemItemBinding((ConstraintLayout) rootView, itemDesc, itemNumber,
          itemTitle, spiltLine);
    }
    // For example, a missing item_number gives a message ending in ":id/item_number".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
