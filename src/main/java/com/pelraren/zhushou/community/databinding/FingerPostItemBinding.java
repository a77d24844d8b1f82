/*
 * Binds the finger_post_item layout to its image and text views, both AppCompat types. Either
 * inflate overload creates the tree and calls bind, which fetches iv_finger_post and then
 * tv_finger_post. It fails with a NullPointerException naming the first one not found; otherwise
 * it returns a binding whose root is the ConstraintLayout.
 */
package com.pelraren.zhushou.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.community.R;

/**
 * Class implementation: 指路条目
 */
public final class FingerPostItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivFingerPost;

  @NonNull
  public final AppCompatTextView tvFingerPost;

  private FingerPostItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivFingerPost, @NonNull AppCompatTextView tvFingerPost) {
    this.rootView = rootView;
    this.ivFingerPost = ivFingerPost;
    this.tvFingerPost = tvFingerPost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FingerPostItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must place getRoot() in a view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FingerPostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.finger_post_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FingerPostItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break jumps past the return to the exception code, which is reached only when a lookup
    // fails.
    missingId: {
      id = R.id.iv_finger_post;
      AppCompatImageView ivFingerPost = ViewBindings.findChildViewById(rootView, id);
      if (ivFingerPost == null) {
        break missingId;
      }

      id = R.id.tv_finger_post;
      AppCompatTextView tvFingerPost = ViewBindings.findChildViewById(rootView, id);
      if (tvFingerPost == null) {
        break missingId;
      }

      // Reached only when both views were found, so the constructor never receives null.
      return new FingerPostItemBinding((ConstraintLayout) rootView, ivFingerPost, tvFingerPost);
    }
    // getResourceName gives the full package:type/entry name, for example one ending in
    // id/tv_finger_post when that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
