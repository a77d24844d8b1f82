/*
 * Binds a single search topic row: a LinearLayout root holding an ImageView and a TextView found
 * by id. Both inflate overloads go through bind. bind checks the two views in order and either
 * builds the holder or throws with the missing view's resource name.
 */
package com.pelraren.zhushou.community.databinding;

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

import com.pelraren.zhushou.community.R;

public final class CommunitySearchTopicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView topicIcon;

  @NonNull
  public final TextView topicTitle;

  private CommunitySearchTopicItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView topicIcon, @NonNull TextView topicTitle) {
    this.rootView = rootView;
    this.topicIcon = topicIcon;
    this.topicTitle = topicTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunitySearchTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunitySearchTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; the root joins parent below, and only
    // if attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.community_search_topic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunitySearchTopicItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.topic_icon;
      ImageView topicIcon = ViewBindings.findChildViewById(rootView, id);
      if (topicIcon == null) {
        break missingId;
      }

      // The search screen binding also uses the topic_title id. The lookup searches only beneath
      // this row's rootView, so the two views never collide.
      id = R.id.topic_title;
      TextView topicTitle = ViewBindings.findChildViewById(rootView, id);
      if (topicTitle == null) {
        break missingId;
      }

      // The cast requires the row's root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new CommunitySearchTopicItemBinding((LinearLayout) rootView, topicIcon,
          topicTitle);
    }
    // id is reassigned before each lookup. If topic_icon is found but topic_title is not, id has
    // already moved to R.id.topic_title, and that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
