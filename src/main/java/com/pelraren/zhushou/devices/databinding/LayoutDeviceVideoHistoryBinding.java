/*
 * Binds the layout_device_video_history tree: inflate creates it and passes the RelativeLayout
 * root to bind. bind requires a RecyclerView list, a title TextView and an empty-state
 * RelativeLayout. It either returns a binding holding all three in final fields or throws a
 * NullPointerException naming the first ID it could not find.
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
 * Uses the same item_list, item_title and layout_empty IDs as LayoutDeviceMyCollectionBinding.
 * Each binding searches only under the root it is given, so the shared names do not clash.
 */
public final class LayoutDeviceVideoHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final RelativeLayout layoutEmpty;

  private LayoutDeviceVideoHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView itemList, @NonNull TextView itemTitle,
      @NonNull RelativeLayout layoutEmpty) {
    this.rootView = rootView;
    this.itemList = itemList;
    this.itemTitle = itemTitle;
    this.layoutEmpty = layoutEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceVideoHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches the root by hand only when attachToParent is true, so bind receives the layout root
   * rather than the parent; a null parent is allowed only when attachToParent is false.
   */
  @NonNull
  public static LayoutDeviceVideoHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_device_video_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceVideoHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Example: with item_list present but item_title absent, id is R.id.item_title at the break,
    // the throw below names it, and layout_empty is never looked up.
    missingId: {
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

      return new LayoutDeviceVideoHistoryBinding((RelativeLayout) rootView, itemList, itemTitle,
          layoutEmpty);
    }
    // Turns the ID left in id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
