/*
 * Binds the activity_edit_photo layout. inflate builds the view tree under a FrameLayout root,
 * then bind looks up six required children by id in a fixed order. It returns a binding holding
 * all of them, or throws naming the first one it could not find. Callers then use the public final
 * fields for the children and getRoot for the frame itself.
 */
package com.pelraren.matisse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.matisse.R;
import com.pelraren.matisse.ui.MyViewPager;

public final class ActivityEditPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnComplete;

  @NonNull
  public final FrameLayout flDelete;

  @NonNull
  public final FrameLayout flTool;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final MyViewPager viewPage;

  private ActivityEditPhotoBinding(@NonNull FrameLayout rootView, @NonNull Button btnComplete,
      @NonNull FrameLayout flDelete, @NonNull FrameLayout flTool, @NonNull ImageView ivBack,
      @NonNull ImageView ivTag, @NonNull MyViewPager viewPage) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.flDelete = flDelete;
    this.flTool = flTool;
    this.ivBack = ivBack;
    this.ivTag = ivTag;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the inflated FrameLayout that bind expects, while the parent still
    // supplies layout params. attachToParent true only works with a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so breaking out leaves id holding the missing
    // view's id. The lookup searches rootView's descendants, not rootView itself.
    missingId: {
      id = R.id.btn_complete;
      Button btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.fl_delete;
      FrameLayout flDelete = ViewBindings.findChildViewById(rootView, id);
      if (flDelete == null) {
        break missingId;
      }

      id = R.id.fl_tool;
      FrameLayout flTool = ViewBindings.findChildViewById(rootView, id);
      if (flTool == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.view_page;
      MyViewPager viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The cast throws ClassCastException if
      // the layout root is not a FrameLayout.
      return new ActivityEditPhotoBinding((FrameLayout) rootView, btnComplete, flDelete, flTool,
          ivBack, ivTag, viewPage);
    }
    // getResourceName turns the numeric id into its full name. For example, a missing iv_tag
    // yields "Missing required view with ID: …:id/iv_tag".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
