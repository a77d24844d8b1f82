/*
 * Wraps a local-source file row whose root is a LinearLayout and holds an image plus file name and
 * file number text views. bind looks up three children by id and takes the fourth field straight
 * from the root, throwing on the first child that is missing.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class ItemFileFragmentLocalSourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFileItemFileFragmentLocalSource;

  /**
   * Holds the same LinearLayout as rootView, because bind takes it from the root instead of
   * looking it up.
   */
  @NonNull
  public final LinearLayout llRootItemFileFragmentLocalSource;

  @NonNull
  public final TextView tvFileNameItemFileFragmentLocalSource;

  @NonNull
  public final TextView tvFileNumItemFileFragmentLocalSource;

  private ItemFileFragmentLocalSourceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFileItemFileFragmentLocalSource,
      @NonNull LinearLayout llRootItemFileFragmentLocalSource,
      @NonNull TextView tvFileNameItemFileFragmentLocalSource,
      @NonNull TextView tvFileNumItemFileFragmentLocalSource) {
    this.rootView = rootView;
    this.ivFileItemFileFragmentLocalSource = ivFileItemFileFragmentLocalSource;
    this.llRootItemFileFragmentLocalSource = llRootItemFileFragmentLocalSource;
    this.tvFileNameItemFileFragmentLocalSource = tvFileNameItemFileFragmentLocalSource;
    this.tvFileNumItemFileFragmentLocalSource = tvFileNumItemFileFragmentLocalSource;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileFragmentLocalSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileFragmentLocalSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false and the view is added afterwards; when attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.item_file_fragment_local_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileFragmentLocalSourceBinding bind(@NonNull View rootView) {
    // When the block is left early, id holds the id of the first missing view.
    int id;
    // Checks run in order: image, then name, then number. If only the number view is missing, the
    // image and name lookups succeed and the error names
    // tv_file_num_item_file_fragment_local_source.
    missingId: {
      id = R.id.iv_file_item_file_fragment_local_source;
      ImageView ivFileItemFileFragmentLocalSource = ViewBindings.findChildViewById(rootView, id);
      if (ivFileItemFileFragmentLocalSource == null) {
        break missingId;
      }

      // No lookup is done here, so this field can never be the missing view; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout llRootItemFileFragmentLocalSource = (LinearLayout) rootView;

      id = R.id.tv_file_name_item_file_fragment_local_source;
      TextView tvFileNameItemFileFragmentLocalSource = ViewBindings.findChildViewById(rootView, id);
      if (tvFileNameItemFileFragmentLocalSource == null) {
        break missingId;
      }

      id = R.id.tv_file_num_item_file_fragment_local_source;
      TextView tvFileNumItemFileFragmentLocalSource = ViewBindings.findChildViewById(rootView, id);
      if (tvFileNumItemFileFragmentLocalSource == null) {
        break missingId;
      }

      // The root appears twice, once as rootView for getRoot and once as
      // llRootItemFileFragmentLocalSource.
      return new ItemFileFragmentLocalSourceBinding((LinearLayout) rootView,
          ivFileItemFileFragmentLocalSource, llRootItemFileFragmentLocalSource,
          tvFileNameItemFileFragmentLocalSource, tvFileNumItemFileFragmentLocalSource);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
