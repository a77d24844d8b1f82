/*
 * Binds a block whose root is a ConstraintLayout holding a RecyclerViewAtViewPager2 and an
 * AppCompatTextView. Both inflate paths end in bind. bind requires both ids, builds the holder
 * with the views in lookup order, and otherwise throws a NullPointerException naming the first
 * absent id. Callers receive typed, final references and can configure the list and title with no
 * findViewById or cast of their own.
 */
package com.pelraren.zhushou.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.frame.base.widget.scrollview.RecyclerViewAtViewPager2;
import com.pelraren.zhushou.community.R;

public final class CommunitySelectedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * RecyclerViewAtViewPager2 is the app's own widget class. The lookup result is cast to it, so
   * the layout must declare this class or a subclass at recycler_selected_topic, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final RecyclerViewAtViewPager2 recyclerSelectedTopic;

  @NonNull
  public final AppCompatTextView tvSelectedTitle;

  private CommunitySelectedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerViewAtViewPager2 recyclerSelectedTopic,
      @NonNull AppCompatTextView tvSelectedTitle) {
    this.rootView = rootView;
    this.recyclerSelectedTopic = recyclerSelectedTopic;
    this.tvSelectedTitle = tvSelectedTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunitySelectedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunitySelectedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent lets the inflater produce layout params for the ConstraintLayout root,
    // while attaching stays under the caller's control through attachToParent; true with a null
    // parent cannot work.
    View root = inflater.inflate(R.layout.community_selected_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunitySelectedItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recycler_selected_topic;
      RecyclerViewAtViewPager2 recyclerSelectedTopic = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSelectedTopic == null) {
        break missingId;
      }

      id = R.id.tv_selected_title;
      AppCompatTextView tvSelectedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new CommunitySelectedItemBinding((ConstraintLayout) rootView, recyclerSelectedTopic,
          tvSelectedTitle);
    }
    // If recycler_selected_topic is absent, id still holds that value because the
    // tv_selected_title lookup never ran, so only that id appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
