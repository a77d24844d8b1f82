/*
 * Binds the fragment_add_topic layout: a RecyclerView and a FragmentContainerView inside a
 * ConstraintLayout root. inflate builds the tree, and bind looks up rv_container before
 * tool_bar_fragment, building the binding only if both exist; a missing one raises a
 * NullPointerException carrying its resource name.
 */
package com.pelraren.zhushou.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.community.R;

/**
 * Class implementation: 添加话题
 */
public final class FragmentAddTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvContainer;

  /**
   * Holds the container view found under tool_bar_fragment; the binding keeps only the view, not
   * any fragment placed in it.
   */
  @NonNull
  public final FragmentContainerView toolBarFragment;

  private FragmentAddTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvContainer, @NonNull FragmentContainerView toolBarFragment) {
    this.rootView = rootView;
    this.rvContainer = rvContainer;
    this.toolBarFragment = toolBarFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, so the view is never added
    // twice; the addView below does the attaching and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddTopicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Both lookups share id, so the exception code after the block reports whichever ID failed
    // first; if rv_container is missing, tool_bar_fragment is never looked up.
    missingId: {
      id = R.id.rv_container;
      RecyclerView rvContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvContainer == null) {
        break missingId;
      }

      id = R.id.tool_bar_fragment;
      FragmentContainerView toolBarFragment = ViewBindings.findChildViewById(rootView, id);
      if (toolBarFragment == null) {
        break missingId;
      }

      return new FragmentAddTopicBinding((ConstraintLayout) rootView, rvContainer, toolBarFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
