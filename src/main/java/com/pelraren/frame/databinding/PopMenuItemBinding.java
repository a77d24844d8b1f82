/*
 * Binds one row of the pop_menu_item layout, an icon and a title under a LinearLayout root, to
 * typed fields. The inflate overloads inflate the row and delegate to bind. bind checks the icon
 * first, then the title, and throws on the first one missing.
 */
package com.pelraren.frame.databinding;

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

import com.pelraren.frame.R;

public final class PopMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private PopMenuItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. When rows are created for a list, the other overload with a parent
    // lets the root get fitting layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps its layout params. attachToParent set to
    // true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.pop_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMenuItemBinding bind(@NonNull View rootView) {
    // Any required child that is missing breaks out to the exception naming its id.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both children were
      // found.
      return new PopMenuItemBinding((LinearLayout) rootView, icon, title);
    }
    // For example, if icon is found but title is not, id is R.id.title and its resource name ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
