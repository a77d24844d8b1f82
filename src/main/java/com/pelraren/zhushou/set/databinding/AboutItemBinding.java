/*
 * Holds the views of the about_item layout: a title, a value and a divider view inside a
 * LinearLayout root. bind looks up the three children by id in turn, then reuses the root as
 * itemSelector, so the holder has five references to four views. A missing child stops binding
 * with a NullPointerException naming it.
 */
package com.pelraren.zhushou.set.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.set.R;

public final class AboutItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as getRoot(), since bind passes the root for both.
   */
  @NonNull
  public final LinearLayout itemSelector;

  @NonNull
  public final TextView aboutTitle;

  @NonNull
  public final TextView aboutValue;

  @NonNull
  public final View spiltLine;

  private AboutItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemSelector, @NonNull TextView aboutTitle, @NonNull TextView aboutValue, @NonNull View spiltLine) {
    this.rootView = rootView;
    this.itemSelector = itemSelector;
    this.aboutTitle = aboutTitle;
    this.aboutValue = aboutValue;
    this.spiltLine = spiltLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view is not yet in parent; the branch below adds it only when asked.
    View root = inflater.inflate(R.layout.about_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.about_title;
      TextView aboutTitle = ViewBindings.findChildViewById(rootView, id);
      if (aboutTitle == null) {
        break missingId;
      }

      id = R.id.about_value;
      TextView aboutValue = ViewBindings.findChildViewById(rootView, id);
      if (aboutValue == null) {
        break missingId;
      }

      id = R.id.spilt_line;
      // This field is typed as plain View, so a view of any class with this id passes the lookup.
      View spiltLine = ViewBindings.findChildViewById(rootView, id);
      if (spiltLine == null) {
        break missingId;
      }

      // No lookup is needed: the root itself is this view, so this step cannot break out.
      LinearLayout itemSelector = (LinearLayout) rootView;

      return new AboutItemBinding((LinearLayout) rootView, itemSelector, aboutTitle, aboutValue, spiltLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
