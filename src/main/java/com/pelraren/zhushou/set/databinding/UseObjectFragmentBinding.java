/*
 * Holds the single RecyclerView of the use_object_fragment layout next to its LinearLayout root.
 * inflate builds the tree and calls bind, which needs only use_object_list. Without that view,
 * bind throws; with it, bind returns the holder.
 */
package com.pelraren.zhushou.set.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.set.R;

/**
 * View binding for R.layout.use_object_fragment: the list of who uses the device.
 */
public final class UseObjectFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView useObjectList;

  private UseObjectFragmentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView useObjectList) {
    this.rootView = rootView;
    this.useObjectList = useObjectList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UseObjectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached; the caller places getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UseObjectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.use_object_fragment, parent, false);
    if (attachToParent) {
      // The view is added before bind, so a missing list still leaves the view inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UseObjectFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.use_object_list;
      // If a view with this id is not a RecyclerView, this line throws ClassCastException instead
      // of breaking out.
      RecyclerView useObjectList = ViewBindings.findChildViewById(rootView, id);
      if (useObjectList == null) {
        break missingId;
      }

      return new UseObjectFragmentBinding((LinearLayout) rootView, useObjectList);
    }
    // The only way here is the single break, so the message always names use_object_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
