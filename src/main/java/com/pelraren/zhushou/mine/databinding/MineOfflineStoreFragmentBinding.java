/*
 * Binds the mine_offline_store_fragment layout to typed fields, among them a StateLayout, a
 * RecyclerView, the filterItem ConstraintLayout and two text views. The inflate overloads build
 * the tree detached, optionally add it to parent and call bind. bind resolves five children in
 * field order and takes offlineStoreRoot from the root itself without any lookup, so that field
 * and getRoot() return the same LinearLayout object. Any absent child makes bind throw before an
 * instance exists.
 */
package com.pelraren.zhushou.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.layout.zhushou.widget.StateLayout;
import com.pelraren.zhushou.mine.R;

public final class MineOfflineStoreFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout filterItem;

  @NonNull
  public final RecyclerView guideView;

  @NonNull
  public final StateLayout layoutState;

  /**
   * Same object as rootView: bind assigns it from the root cast, not from a child lookup.
   */
  @NonNull
  public final LinearLayout offlineStoreRoot;

  @NonNull
  public final TextView selectAddress;

  @NonNull
  public final TextView selectStoreType;

  private MineOfflineStoreFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout filterItem, @NonNull RecyclerView guideView,
      @NonNull StateLayout layoutState, @NonNull LinearLayout offlineStoreRoot,
      @NonNull TextView selectAddress, @NonNull TextView selectStoreType) {
    this.rootView = rootView;
    this.filterItem = filterItem;
    this.guideView = guideView;
    this.layoutState = layoutState;
    this.offlineStoreRoot = offlineStoreRoot;
    this.selectAddress = selectAddress;
    this.selectStoreType = selectStoreType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineOfflineStoreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineOfflineStoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless; addView below attaches when asked and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.mine_offline_store_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineOfflineStoreFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // id changes before each lookup except the root step. With guide_view and select_address both
    // absent, the break at the second check leaves id at guide_view for the message.
    missingId: {
      id = R.id.filter_item;
      ConstraintLayout filterItem = ViewBindings.findChildViewById(rootView, id);
      if (filterItem == null) {
        break missingId;
      }

      id = R.id.guide_view;
      RecyclerView guideView = ViewBindings.findChildViewById(rootView, id);
      if (guideView == null) {
        break missingId;
      }

      id = R.id.layout_state;
      StateLayout layoutState = ViewBindings.findChildViewById(rootView, id);
      if (layoutState == null) {
        break missingId;
      }

      // The root is this view, so no lookup and no id update occur. A non-LinearLayout root throws
      // ClassCastException here, before select_address is even checked.
      LinearLayout offlineStoreRoot = (LinearLayout) rootView;

      id = R.id.select_address;
      TextView selectAddress = ViewBindings.findChildViewById(rootView, id);
      if (selectAddress == null) {
        break missingId;
      }

      id = R.id.select_store_type;
      TextView selectStoreType = ViewBindings.findChildViewById(rootView, id);
      if (selectStoreType == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed.
      return new MineOfflineStoreFragmentBinding((LinearLayout) rootView, filterItem, guideView,
          layoutState, offlineStoreRoot, selectAddress, selectStoreType);
    }
    // Turns id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
