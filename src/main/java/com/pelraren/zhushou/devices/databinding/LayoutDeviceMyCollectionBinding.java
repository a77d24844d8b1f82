/*
 * Binds the layout_device_my_collection tree, whose RelativeLayout root holds a RecyclerView list,
 * a title, an empty-state layout and two more TextViews. inflate creates the tree and passes it to
 * bind. bind finds the five children in declaration order and either builds the binding or throws
 * a NullPointerException naming the first ID it could not find. The private constructor only
 * stores what bind found, so every public field is non-null.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

/**
 * Every public field is final and the binding never swaps views, so a caller that keeps an
 * instance keeps the same list and empty-state layout.
 */
public final class LayoutDeviceMyCollectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnArrowRight;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final RelativeLayout layoutEmpty;

  @NonNull
  public final TextView movieAdd;

  private LayoutDeviceMyCollectionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnArrowRight, @NonNull RecyclerView itemList,
      @NonNull TextView itemTitle, @NonNull RelativeLayout layoutEmpty,
      @NonNull TextView movieAdd) {
    this.rootView = rootView;
    this.btnArrowRight = btnArrowRight;
    this.itemList = itemList;
    this.itemTitle = itemTitle;
    this.layoutEmpty = layoutEmpty;
    this.movieAdd = movieAdd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attachment; the root has no layout params from a container
   * until the caller adds it somewhere.
   */
  @NonNull
  public static LayoutDeviceMyCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only for layout params and attaches by hand, so bind always
   * receives the inflated root; attachToParent true with a null parent throws at addView.
   */
  @NonNull
  public static LayoutDeviceMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_device_my_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceMyCollectionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // id is set again before every lookup, so after a break it holds the ID whose lookup returned
    // null; for example, a tree lacking only movie_add reaches the throw with R.id.movie_add.
    missingId: {
      id = R.id.btn_arrow_right;
      TextView btnArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (btnArrowRight == null) {
        break missingId;
      }

      id = R.id.item_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      RelativeLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.movie_add;
      TextView movieAdd = ViewBindings.findChildViewById(rootView, id);
      if (movieAdd == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; a root that is not a RelativeLayout fails at
      // this cast with a ClassCastException, not with the missing-view message.
      return new LayoutDeviceMyCollectionBinding((RelativeLayout) rootView, btnArrowRight, itemList,
          itemTitle, layoutEmpty, movieAdd);
    }
    // Builds the message from the resource name rather than the integer, so the missing view can
    // be read at a glance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
