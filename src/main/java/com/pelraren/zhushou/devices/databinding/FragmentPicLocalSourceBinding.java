/*
 * Binds the fragment_pic_local_source layout to typed view references. An inflate overload turns
 * the layout into a view tree, bind finds the RecyclerView and SwipeRefreshLayout children by id,
 * and the private constructor keeps them with the LinearLayout root. Both inflate overloads end in
 * bind, which either returns a complete binding or throws.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class FragmentPicLocalSourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView layoutRecycle;

  @NonNull
  public final SwipeRefreshLayout layoutRefresh;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after both
   * lookups returned non-null.
   */
  private FragmentPicLocalSourceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView layoutRecycle, @NonNull SwipeRefreshLayout layoutRefresh) {
    this.rootView = rootView;
    this.layoutRecycle = layoutRecycle;
    this.layoutRefresh = layoutRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPicLocalSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPicLocalSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated root rather than the parent,
    // while a given parent still supplies layout params. Attaching is done by hand below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pic_local_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPicLocalSourceBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.layout_recycle;
      RecyclerView layoutRecycle = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecycle == null) {
        break missingId;
      }

      id = R.id.layout_refresh;
      SwipeRefreshLayout layoutRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefresh == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; another root type throws
      // ClassCastException here.
      return new FragmentPicLocalSourceBinding((LinearLayout) rootView, layoutRecycle,
          layoutRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
