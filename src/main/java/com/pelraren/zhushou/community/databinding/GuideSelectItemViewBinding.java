/*
 * Binds the guide_select_item_view layout, a ConstraintLayout holding a RecyclerViewAtViewPager2
 * list and a title text view. inflate creates the tree, and bind looks up recycler_selected_topic
 * and then tv_select_feature_title, building the binding only when both are found and otherwise
 * throwing a NullPointerException named after the missing ID.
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

/**
 * Class implementation: 精选话题列表
 */
public final class GuideSelectItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerViewAtViewPager2 recyclerSelectedTopic;

  @NonNull
  public final AppCompatTextView tvSelectFeatureTitle;

  private GuideSelectItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerViewAtViewPager2 recyclerSelectedTopic,
      @NonNull AppCompatTextView tvSelectFeatureTitle) {
    this.rootView = rootView;
    this.recyclerSelectedTopic = recyclerSelectedTopic;
    this.tvSelectFeatureTitle = tvSelectFeatureTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideSelectItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideSelectItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached only by addView when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.guide_select_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideSelectItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup so the exception code below can report it; if the list is
    // missing, the title is never looked up and the message names recycler_selected_topic.
    missingId: {
      id = R.id.recycler_selected_topic;
      RecyclerViewAtViewPager2 recyclerSelectedTopic = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSelectedTopic == null) {
        break missingId;
      }

      id = R.id.tv_select_feature_title;
      AppCompatTextView tvSelectFeatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectFeatureTitle == null) {
        break missingId;
      }

      // Both views are non-null here; the root cast throws ClassCastException for a root that is
      // not a ConstraintLayout.
      return new GuideSelectItemViewBinding((ConstraintLayout) rootView, recyclerSelectedTopic,
          tvSelectFeatureTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
