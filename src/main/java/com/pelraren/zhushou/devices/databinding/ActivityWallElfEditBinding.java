/*
 * Binds the seven required views of the activity_wall_elf_edit layout, whose root is a
 * RelativeLayout, to public final fields. Either inflate overload builds the tree from that layout
 * and hands it to bind, and bind may also be called on a tree inflated elsewhere from the same
 * layout. bind looks up the ids in a fixed order. It either constructs the binding with every view
 * found or throws an exception naming the first absent id.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class ActivityWallElfEditBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivReturnTitleBar;

  @NonNull
  public final LinearLayout llElfList;

  @NonNull
  public final RelativeLayout rlDeleteImg;

  @NonNull
  public final RecyclerView rvElfList;

  /**
   * Like the root it is a RelativeLayout, but it is a descendant found by id title, not the root
   * itself.
   */
  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView toolRightTitle;

  private ActivityWallElfEditBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDelete, @NonNull ImageView ivReturnTitleBar,
      @NonNull LinearLayout llElfList, @NonNull RelativeLayout rlDeleteImg,
      @NonNull RecyclerView rvElfList, @NonNull RelativeLayout title,
      @NonNull TextView toolRightTitle) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivReturnTitleBar = ivReturnTitleBar;
    this.llElfList = llElfList;
    this.rlDeleteImg = rlDeleteImg;
    this.rvElfList = rvElfList;
    this.title = title;
    this.toolRightTitle = toolRightTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallElfEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallElfEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wall_elf_edit, parent, false);
    // Requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallElfEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null result breaks out of this block; because id is assigned before each lookup, the
    // code after the block knows which view was missing.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_return_title_bar;
      ImageView ivReturnTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (ivReturnTitleBar == null) {
        break missingId;
      }

      id = R.id.ll_elf_list;
      LinearLayout llElfList = ViewBindings.findChildViewById(rootView, id);
      if (llElfList == null) {
        break missingId;
      }

      id = R.id.rl_delete_img;
      RelativeLayout rlDeleteImg = ViewBindings.findChildViewById(rootView, id);
      if (rlDeleteImg == null) {
        break missingId;
      }

      id = R.id.rv_elf_list;
      RecyclerView rvElfList = ViewBindings.findChildViewById(rootView, id);
      if (rvElfList == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tool_right_title;
      TextView toolRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolRightTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null views.
      return new ActivityWallElfEditBinding((RelativeLayout) rootView, ivDelete, ivReturnTitleBar,
          llElfList, rlDeleteImg, rvElfList, title, toolRightTitle);
    }
    // For example, if rv_elf_list is absent, the four earlier lookups succeed, id is left at
    // R.id.rv_elf_list, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
