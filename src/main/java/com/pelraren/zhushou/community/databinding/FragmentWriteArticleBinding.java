/*
 * Binds the fragment_write_article layout, a ConstraintLayout root holding one FrameLayout with ID
 * edit_layout_container. inflate creates the tree and bind finds that single view, so a binding
 * exists only when the container is present.
 */
package com.pelraren.zhushou.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.community.R;

/**
 * Class implementation: 文字编辑
 */
public final class FragmentWriteArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout editLayoutContainer;

  private FragmentWriteArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout editLayoutContainer) {
    this.rootView = rootView;
    this.editLayoutContainer = editLayoutContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWriteArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWriteArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent takes effect only through the addView below, so passing true with a null
    // parent throws.
    View root = inflater.inflate(R.layout.fragment_write_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWriteArticleBinding bind(@NonNull View rootView) {
    // With a single required view, the lookup and its check need no labeled block; the failure
    // path throws directly with the resource name of edit_layout_container.
    int id = R.id.edit_layout_container;
    FrameLayout editLayoutContainer = ViewBindings.findChildViewById(rootView, id);
    if (editLayoutContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout root to be a ConstraintLayout; any other root type throws
    // ClassCastException here.
    return new FragmentWriteArticleBinding((ConstraintLayout) rootView, editLayoutContainer);
  }
}
