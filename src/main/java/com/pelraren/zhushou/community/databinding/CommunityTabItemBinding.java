/*
 * Binds a tab item whose root is a FrameLayout containing an ImageView and a TextView. inflate
 * creates the tree and passes its root to bind. bind looks up both views in order and either
 * constructs the holder or throws with the missing view's resource name.
 */
package com.pelraren.zhushou.community.databinding;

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

import com.pelraren.zhushou.community.R;

public final class CommunityTabItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView tabIcon;

  @NonNull
  public final TextView title;

  private CommunityTabItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView tabIcon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.tabIcon = tabIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params; adding the root is a separate step and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.community_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityTabItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tab_icon;
      ImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      // The title id also appears in the article row binding. The search starts from this tab's
      // rootView, so only views inside this tab can match.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root.
      return new CommunityTabItemBinding((FrameLayout) rootView, tabIcon, title);
    }
    // Reached through a break only, with id naming the failed lookup; for example, R.id.tab_icon
    // when the icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
