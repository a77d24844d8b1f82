/*
 * Binds the dialog_single_select layout, exposing its LinearLayout root twice, as getRoot and as
 * llBottomDialog, plus a RecyclerView and a title TextView. bind looks up the two children in
 * order and throws with the resource name of the first one missing. inflate builds the tree and
 * forwards the root to bind.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class DialogSingleSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBottomDialog;

  @NonNull
  public final RecyclerView rvScenes;

  @NonNull
  public final TextView tvTitle;

  private DialogSingleSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBottomDialog, @NonNull RecyclerView rvScenes,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llBottomDialog = llBottomDialog;
    this.rvScenes = rvScenes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSingleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSingleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_single_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSingleSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No id is assigned before this cast because it performs no lookup. id is set before every
      // break below, so the failure path always has a value to name.
      LinearLayout llBottomDialog = (LinearLayout) rootView;

      id = R.id.rv_scenes;
      RecyclerView rvScenes = ViewBindings.findChildViewById(rootView, id);
      if (rvScenes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed both as rootView and, through llBottomDialog, as a field, so the two
      // references always point to the same LinearLayout.
      return new DialogSingleSelectBinding((LinearLayout) rootView, llBottomDialog, rvScenes,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
