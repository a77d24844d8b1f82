/*
 * Binds the layout_wall_elf_main layout to typed fields for a background image, two title-bar
 * images, two LinearLayout sections, a RecyclerView and two RelativeLayouts. inflate builds the
 * tree, attaches it only when asked, and passes the root to bind. bind looks up eight child ids in
 * a fixed order and throws a NullPointerException naming the first one that is absent. The root
 * itself must be a RelativeLayout, or the final cast in bind fails.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class LayoutWallElfMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView elfBgImg;

  @NonNull
  public final ImageView icIconMore;

  @NonNull
  public final ImageView ivReturnTitleBar;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llExist;

  @NonNull
  public final RecyclerView rvElfList;

  @NonNull
  public final RelativeLayout takePhotoImg;

  @NonNull
  public final RelativeLayout title;

  private LayoutWallElfMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView elfBgImg,
      @NonNull ImageView icIconMore, @NonNull ImageView ivReturnTitleBar,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llExist,
      @NonNull RecyclerView rvElfList, @NonNull RelativeLayout takePhotoImg,
      @NonNull RelativeLayout title) {
    this.rootView = rootView;
    this.elfBgImg = elfBgImg;
    this.icIconMore = icIconMore;
    this.ivReturnTitleBar = ivReturnTitleBar;
    this.llEmpty = llEmpty;
    this.llExist = llExist;
    this.rvElfList = rvElfList;
    this.takePhotoImg = takePhotoImg;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWallElfMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWallElfMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; the root joins parent solely through the
    // addView call when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_wall_elf_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWallElfMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and the block is left at the first null. If several ids are
    // missing, only the earliest in this order is reported.
    missingId: {
      id = R.id.elf_bg_img;
      ImageView elfBgImg = ViewBindings.findChildViewById(rootView, id);
      if (elfBgImg == null) {
        break missingId;
      }

      id = R.id.ic_icon_more;
      ImageView icIconMore = ViewBindings.findChildViewById(rootView, id);
      if (icIconMore == null) {
        break missingId;
      }

      id = R.id.iv_return_title_bar;
      ImageView ivReturnTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (ivReturnTitleBar == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_exist;
      LinearLayout llExist = ViewBindings.findChildViewById(rootView, id);
      if (llExist == null) {
        break missingId;
      }

      id = R.id.rv_elf_list;
      RecyclerView rvElfList = ViewBindings.findChildViewById(rootView, id);
      if (rvElfList == null) {
        break missingId;
      }

      id = R.id.take_photo_img;
      RelativeLayout takePhotoImg = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoImg == null) {
        break missingId;
      }

      id = R.id.title;
      // R.id.title is shared with other layouts where it names a TextView. findChildViewById
      // returns whatever view carries the id, so if that view is not a RelativeLayout, this
      // assignment throws ClassCastException.
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all eight children are found, so a root of another class fails
      // here with ClassCastException rather than with the missing-view error.
      return new LayoutWallElfMainBinding((RelativeLayout) rootView, elfBgImg, icIconMore,
          ivReturnTitleBar, llEmpty, llExist, rvElfList, takePhotoImg, title);
    }
    // getResourceName turns the int id into its full resource name, so the message shows the
    // missing view by name instead of as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
