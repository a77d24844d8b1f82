/*
 * Wraps the mine_store_filter_popview layout: a LinearLayout root with a RecyclerView list, two
 * AppCompatTextViews and a plain View. The usual path is inflate, which creates the tree and calls
 * bind. bind checks the four children in the order filter_list, tv_confirm, tv_reset, view_mask
 * and builds the binding only if all exist. The binding only exposes views; no listeners or state
 * are set here.
 */
package com.pelraren.zhushou.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.mine.R;

public final class MineStoreFilterPopviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView filterList;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvReset;

  /**
   * Typed as plain View, so any view class under the view_mask ID satisfies bind; callers need a
   * cast for subtype methods.
   */
  @NonNull
  public final View viewMask;

  private MineStoreFilterPopviewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView filterList, @NonNull AppCompatTextView tvConfirm,
      @NonNull AppCompatTextView tvReset, @NonNull View viewMask) {
    this.rootView = rootView;
    this.filterList = filterList;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineStoreFilterPopviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineStoreFilterPopviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; attaching happens below, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.mine_store_filter_popview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineStoreFilterPopviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.filter_list;
      RecyclerView filterList = ViewBindings.findChildViewById(rootView, id);
      if (filterList == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      // findChildViewById is generic, so its result is checked against AppCompatTextView at this
      // assignment; a view of another class with this ID throws ClassCastException here.
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      AppCompatTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      return new MineStoreFilterPopviewBinding((LinearLayout) rootView, filterList, tvConfirm,
          tvReset, viewMask);
    }
    // On the first missing ID the remaining lookups are skipped; for example, without tv_reset,
    // filter_list and tv_confirm were found, id is R.id.tv_reset, and view_mask is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
