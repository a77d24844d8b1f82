/*
 * Binds a RecyclerView and a SwipeRefreshLayout from the fragment_file_local_source layout, under
 * a LinearLayout root. inflate builds the tree and passes it to bind. bind searches for both views
 * below the root and builds the instance only if both are found; otherwise it throws with the name
 * of the missing one. Refresh listeners and adapters are not set here and are left to the caller.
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

public final class FragmentFileLocalSourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the list view only; its adapter, layout manager and data are supplied by the code that
   * uses this binding.
   */
  @NonNull
  public final RecyclerView recyclerViewFileFragmentLocalSource;

  /**
   * The refresh container is exposed so the caller can attach a refresh listener and turn the
   * spinner on or off.
   */
  @NonNull
  public final SwipeRefreshLayout srLayoutFileFragmentLocalSource;

  private FragmentFileLocalSourceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewFileFragmentLocalSource,
      @NonNull SwipeRefreshLayout srLayoutFileFragmentLocalSource) {
    this.rootView = rootView;
    this.recyclerViewFileFragmentLocalSource = recyclerViewFileFragmentLocalSource;
    this.srLayoutFileFragmentLocalSource = srLayoutFileFragmentLocalSource;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFileLocalSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFileLocalSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params that fit that
    // parent; the explicit addView then attaches it only on request.
    View root = inflater.inflate(R.layout.fragment_file_local_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFileLocalSourceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups search the root's descendants at any depth, so the list is found whether or not
    // it sits inside the refresh container.
    missingId: {
      id = R.id.recycler_view_file_fragment_local_source;
      RecyclerView recyclerViewFileFragmentLocalSource = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFileFragmentLocalSource == null) {
        break missingId;
      }

      id = R.id.sr_layout_file_fragment_local_source;
      SwipeRefreshLayout srLayoutFileFragmentLocalSource = ViewBindings.findChildViewById(rootView, id);
      if (srLayoutFileFragmentLocalSource == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so the layout's top element must be of
      // that type.
      return new FragmentFileLocalSourceBinding((LinearLayout) rootView,
          recyclerViewFileFragmentLocalSource, srLayoutFileFragmentLocalSource);
    }
    // id still holds whichever of the two IDs was being searched when the break happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
