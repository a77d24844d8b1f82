/*
 * Wraps R.layout.item_footer_line_end, whose only required child is the line_end text view, so
 * bind makes a single lookup before building the binding.
 */
package com.pelraren.zhushou.movies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.movies.R;

public final class ItemFooterLineEndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lineEnd;

  private ItemFooterLineEndBinding(@NonNull ConstraintLayout rootView, @NonNull TextView lineEnd) {
    this.rootView = rootView;
    this.lineEnd = lineEnd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFooterLineEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFooterLineEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root to parent by hand, so parent is required
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_footer_line_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFooterLineEndBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // ViewBindings.findChildViewById searches beneath the children of rootView, not the root
    // itself. The only way out of this block other than the return is line_end not being found
    // there.
    missingId: {
      id = R.id.line_end;
      TextView lineEnd = ViewBindings.findChildViewById(rootView, id);
      if (lineEnd == null) {
        break missingId;
      }

      return new ItemFooterLineEndBinding((ConstraintLayout) rootView, lineEnd);
    }
    // The message carries the resource name of line_end rather than its raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
