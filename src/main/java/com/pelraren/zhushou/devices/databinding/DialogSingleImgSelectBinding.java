/*
 * Binds the dialog_single_img_select layout, a LinearLayout root holding a save TextView, a
 * RecyclerView and a title TextView. bind finds the three children by id in order and reuses the
 * root itself as llBottomDialog; the private constructor then stores all of them. inflate only
 * produces the root and hands it to bind.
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

public final class DialogSingleImgSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSave;

  /**
   * The same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final LinearLayout llBottomDialog;

  @NonNull
  public final RecyclerView rvScenes;

  @NonNull
  public final TextView tvTitle;

  private DialogSingleImgSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSave,
      @NonNull LinearLayout llBottomDialog, @NonNull RecyclerView rvScenes,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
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
  public static DialogSingleImgSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSingleImgSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_single_img_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSingleImgSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // The root fills the ll_bottom_dialog role itself, so it is cast rather than searched for.
      // id is left unchanged here because this step cannot fail by returning null.
      LinearLayout llBottomDialog = (LinearLayout) rootView;

      id = R.id.rv_scenes;
      RecyclerView rvScenes = ViewBindings.findChildViewById(rootView, id);
      if (rvScenes == null) {
        break missingId;
      }

      // If both rv_scenes and tv_title were missing, the break at rv_scenes fires first, so the
      // message names rv_scenes and tv_title is never searched.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogSingleImgSelectBinding((LinearLayout) rootView, btnSave, llBottomDialog,
          rvScenes, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
