/*
 * Gives typed access to the user_item row: a View, an ImageView, and title and value TextViews
 * inside a LinearLayout root. inflate builds the views, adds them to a parent only on request,
 * then calls bind. bind finds the four children by id in order and builds the holder only when all
 * exist; otherwise it throws, naming the first missing id. itemSelector is never looked up: it is
 * the root itself, so itemSelector and getRoot() return the same view.
 */
package com.pelraren.zhushou.set.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.set.R;

public final class UserItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView; bind takes it from the root, not by id.
   */
  @NonNull
  public final LinearLayout itemSelector;

  @NonNull
  public final View spiltLine;

  @NonNull
  public final ImageView userMore;

  @NonNull
  public final TextView userTitle;

  @NonNull
  public final TextView userValue;

  private UserItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemSelector, @NonNull View spiltLine, @NonNull ImageView userMore, @NonNull TextView userTitle, @NonNull TextView userValue) {
    this.rootView = rootView;
    this.itemSelector = itemSelector;
    this.spiltLine = spiltLine;
    this.userMore = userMore;
    this.userTitle = userTitle;
    this.userValue = userValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which id is reported. If both spilt_line and user_title are missing,
      // the error names spilt_line, because the block breaks at the first null.
      id = R.id.spilt_line;
      View spiltLine = ViewBindings.findChildViewById(rootView, id);
      if (spiltLine == null) {
        break missingId;
      }

      id = R.id.user_more;
      ImageView userMore = ViewBindings.findChildViewById(rootView, id);
      if (userMore == null) {
        break missingId;
      }

      id = R.id.user_title;
      TextView userTitle = ViewBindings.findChildViewById(rootView, id);
      if (userTitle == null) {
        break missingId;
      }

      id = R.id.user_value;
      TextView userValue = ViewBindings.findChildViewById(rootView, id);
      if (userValue == null) {
        break missingId;
      }

      // No child lookup happens here; the root view is reused as itemSelector. The cast fails with
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout itemSelector = (LinearLayout) rootView;

      return new UserItemBinding((LinearLayout) rootView, itemSelector, spiltLine, userMore, userTitle, userValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
