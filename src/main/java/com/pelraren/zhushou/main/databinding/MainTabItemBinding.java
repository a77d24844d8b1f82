/*
 * Binds the main_tab_item layout, a FrameLayout holding three ImageViews and a TextView; bind
 * looks up the four children in fixed order and either returns a binding holding all of them or
 * throws.
 */
package com.pelraren.zhushou.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.main.R;

public final class MainTabItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView messagesNew;

  @NonNull
  public final ImageView tabIcon;

  @NonNull
  public final ImageView tabLargeIcon;

  @NonNull
  public final TextView tabTitle;

  private MainTabItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView messagesNew,
      @NonNull ImageView tabIcon, @NonNull ImageView tabLargeIcon, @NonNull TextView tabTitle) {
    this.rootView = rootView;
    this.messagesNew = messagesNew;
    this.tabIcon = tabIcon;
    this.tabLargeIcon = tabLargeIcon;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so root is this layout rather than the parent; attachToParent then adds
    // it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.main_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTabItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // The order of lookups decides which id is reported when several are absent: with both
    // tab_icon and tab_title missing, the block stops at tab_icon and only that name appears in
    // the message.
    missingId: {
      id = R.id.messages_new;
      ImageView messagesNew = ViewBindings.findChildViewById(rootView, id);
      if (messagesNew == null) {
        break missingId;
      }

      id = R.id.tab_icon;
      ImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.tab_large_icon;
      ImageView tabLargeIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabLargeIcon == null) {
        break missingId;
      }

      id = R.id.tab_title;
      TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      // All four children were found; the cast needs a FrameLayout root.
      return new MainTabItemBinding((FrameLayout) rootView, messagesNew, tabIcon, tabLargeIcon,
          tabTitle);
    }
    // id still holds the id of the lookup that failed, named here through the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
