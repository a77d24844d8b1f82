/*
 * Binds the layout_wall_elf_item_linear layout to typed fields. Both inflate methods build the
 * view tree and hand its root to bind. bind finds the check box and the image by id and wraps them
 * together with the root, or throws a NullPointerException that names the first id it cannot find.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class LayoutWallElfItemLinearBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox elfCheckBox;

  @NonNull
  public final ImageView imageView;

  /**
   * This field is not looked up: bind casts the root view itself, so rlImg and getRoot() always
   * return the same RelativeLayout object.
   */
  @NonNull
  public final RelativeLayout rlImg;

  private LayoutWallElfItemLinearBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox elfCheckBox, @NonNull ImageView imageView,
      @NonNull RelativeLayout rlImg) {
    this.rootView = rootView;
    this.elfCheckBox = elfCheckBox;
    this.imageView = imageView;
    this.rlImg = rlImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWallElfItemLinearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWallElfItemLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout parameters from it, while false keeps
    // attaching under the caller's control through the addView call below.
    View root = inflater.inflate(R.layout.layout_wall_elf_item_linear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWallElfItemLinearBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so when a lookup returns null and control
    // leaves the block, id still holds the view that was missing.
    missingId: {
      id = R.id.elf_check_box;
      CheckBox elfCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (elfCheckBox == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      RelativeLayout rlImg = (RelativeLayout) rootView;

      return new LayoutWallElfItemLinearBinding((RelativeLayout) rootView, elfCheckBox, imageView,
          rlImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
