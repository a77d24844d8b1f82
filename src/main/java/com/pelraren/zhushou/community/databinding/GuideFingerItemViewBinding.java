/*
 * Binds the guide_finger_item_view layout, a LinearLayout root with one RecyclerViewAtViewPager2
 * list. inflate builds the tree and bind fetches the list by recycler_finger_post_list, returning
 * a binding only when it is present.
 */
package com.pelraren.zhushou.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.frame.base.widget.scrollview.RecyclerViewAtViewPager2;
import com.pelraren.zhushou.community.R;

/**
 * Class implementation: 指路列表
 */
public final class GuideFingerItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Of the RecyclerViewAtViewPager2 type from the frame base widget package; the assignment in
   * bind throws ClassCastException if the view with this ID is of another class.
   */
  @NonNull
  public final RecyclerViewAtViewPager2 recyclerFingerPostList;

  private GuideFingerItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerViewAtViewPager2 recyclerFingerPostList) {
    this.rootView = rootView;
    this.recyclerFingerPostList = recyclerFingerPostList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideFingerItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideFingerItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.guide_finger_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideFingerItemViewBinding bind(@NonNull View rootView) {
    int id = R.id.recycler_finger_post_list;
    RecyclerViewAtViewPager2 recyclerFingerPostList = ViewBindings.findChildViewById(rootView, id);
    // The single required view is checked without a labeled block; if it is absent, bind throws a
    // NullPointerException with the ID's resource name.
    if (recyclerFingerPostList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new GuideFingerItemViewBinding((LinearLayout) rootView, recyclerFingerPostList);
  }
}
