/*
 * Typed holder for the app update dialog layout, whose ConstraintLayout root is exposed by
 * getRoot. inflate builds the view tree and passes it to bind, which resolves the go-update
 * container and the four text views by id. Every field here is a descendant of the root, and none
 * shares the root's identity.
 */
package com.pelraren.zhushou.layout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.layout.R;

public final class AppUpdateDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGoUpdate;

  @NonNull
  public final AppCompatTextView tvGoUpdate;

  @NonNull
  public final AppCompatTextView tvNoUpdate;

  @NonNull
  public final AppCompatTextView tvUpdateContent;

  @NonNull
  public final AppCompatTextView tvUpdateTitle;

  private AppUpdateDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGoUpdate, @NonNull AppCompatTextView tvGoUpdate,
      @NonNull AppCompatTextView tvNoUpdate, @NonNull AppCompatTextView tvUpdateContent,
      @NonNull AppCompatTextView tvUpdateTitle) {
    this.rootView = rootView;
    this.clGoUpdate = clGoUpdate;
    this.tvGoUpdate = tvGoUpdate;
    this.tvNoUpdate = tvNoUpdate;
    this.tvUpdateContent = tvUpdateContent;
    this.tvUpdateTitle = tvUpdateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so that only layout params come from parent, then adds the view
   * itself when asked; attachToParent true with a null parent fails with NullPointerException.
   */
  @NonNull
  public static AppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUpdateDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and each sets id first, so the exception names the first absent
    // view, for example tv_no_update when it and every later view are missing.
    missingId: {
      id = R.id.cl_go_update;
      ConstraintLayout clGoUpdate = ViewBindings.findChildViewById(rootView, id);
      if (clGoUpdate == null) {
        break missingId;
      }

      id = R.id.tv_go_update;
      AppCompatTextView tvGoUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvGoUpdate == null) {
        break missingId;
      }

      id = R.id.tv_no_update;
      AppCompatTextView tvNoUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvNoUpdate == null) {
        break missingId;
      }

      id = R.id.tv_update_content;
      AppCompatTextView tvUpdateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateContent == null) {
        break missingId;
      }

      id = R.id.tv_update_title;
      AppCompatTextView tvUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTitle == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new AppUpdateDialogBinding((ConstraintLayout) rootView, clGoUpdate, tvGoUpdate,
          tvNoUpdate, tvUpdateContent, tvUpdateTitle);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
