/*
 * Binds the mine_offline_store_item layout: a ConstraintLayout root and five text views, all held
 * in final fields. Inflation goes through the two inflate overloads into bind, which finds the
 * five ids in field order and returns a binding only when all are present.
 */
package com.pelraren.zhushou.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.mine.R;

public final class MineOfflineStoreItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView storeAddress;

  @NonNull
  public final TextView storeDistance;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final TextView storePhone;

  @NonNull
  public final TextView storeType;

  private MineOfflineStoreItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView storeAddress, @NonNull TextView storeDistance, @NonNull TextView storeName,
      @NonNull TextView storePhone, @NonNull TextView storeType) {
    this.rootView = rootView;
    this.storeAddress = storeAddress;
    this.storeDistance = storeDistance;
    this.storeName = storeName;
    this.storePhone = storePhone;
    this.storeType = storeType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineOfflineStoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineOfflineStoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the addView below alone decides attaching; that path needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.mine_offline_store_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineOfflineStoreItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // Lookups follow the alphabetical field order, and id tracks the current one. If store_phone
    // and store_address were both absent, the first check breaks, so the message names
    // store_address and the later ids are never searched.
    missingId: {
      id = R.id.store_address;
      TextView storeAddress = ViewBindings.findChildViewById(rootView, id);
      if (storeAddress == null) {
        break missingId;
      }

      id = R.id.store_distance;
      TextView storeDistance = ViewBindings.findChildViewById(rootView, id);
      if (storeDistance == null) {
        break missingId;
      }

      id = R.id.store_name;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.store_phone;
      TextView storePhone = ViewBindings.findChildViewById(rootView, id);
      if (storePhone == null) {
        break missingId;
      }

      id = R.id.store_type;
      TextView storeType = ViewBindings.findChildViewById(rootView, id);
      if (storeType == null) {
        break missingId;
      }

      // Reached only after five successful lookups; a non-ConstraintLayout root throws
      // ClassCastException at this cast.
      return new MineOfflineStoreItemBinding((ConstraintLayout) rootView, storeAddress,
          storeDistance, storeName, storePhone, storeType);
    }
    // Converts id into a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
