/*
 * Gives a use_object_list_item row typed fields for its title, a FrameLayout, an image and two
 * plain views, under a LinearLayout root. inflate builds the tree and calls bind, which checks
 * no_select, object_title, select, select_img and view2 in that order. bind returns the holder
 * only when all five exist; otherwise it throws a NullPointerException naming the first one
 * missing.
 */
package com.pelraren.zhushou.set.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.set.R;

public final class UseObjectListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is declared as plain View, so the layout may use any view class for no_select.
   */
  @NonNull
  public final View noSelect;

  @NonNull
  public final TextView objectTitle;

  @NonNull
  public final FrameLayout select;

  @NonNull
  public final ImageView selectImg;

  @NonNull
  public final View view2;

  private UseObjectListItemBinding(@NonNull LinearLayout rootView, @NonNull View noSelect, @NonNull TextView objectTitle, @NonNull FrameLayout select, @NonNull ImageView selectImg, @NonNull View view2) {
    this.rootView = rootView;
    this.noSelect = noSelect;
    this.objectTitle = objectTitle;
    this.select = select;
    this.selectImg = selectImg;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UseObjectListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UseObjectListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.use_object_list_item, parent, false);
    if (attachToParent) {
      // This happens before bind, so when a child is missing, the row is already in parent as the
      // exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UseObjectListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.no_select;
      View noSelect = ViewBindings.findChildViewById(rootView, id);
      if (noSelect == null) {
        break missingId;
      }

      id = R.id.object_title;
      TextView objectTitle = ViewBindings.findChildViewById(rootView, id);
      if (objectTitle == null) {
        break missingId;
      }

      id = R.id.select;
      FrameLayout select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.select_img;
      ImageView selectImg = ViewBindings.findChildViewById(rootView, id);
      if (selectImg == null) {
        break missingId;
      }

      id = R.id.view2;
      // view2 is also a plain View, so only its absence, never its class, can stop binding here.
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      return new UseObjectListItemBinding((LinearLayout) rootView, noSelect, objectTitle, select, selectImg, view2);
    }
    // id holds the last id tried, so a missing select gives a message ending in id/select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
