/*
 * Binds the mine_nologin_guide_item layout, pairing its ConstraintLayout root with one image view
 * and one text view, both AppCompat types. The inflate overloads create the tree and defer to
 * bind, which resolves the two ids in order and either returns a complete binding or throws.
 */
package com.pelraren.zhushou.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.mine.R;

public final class MineNologinGuideItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgCategory;

  @NonNull
  public final AppCompatTextView tvCategoryName;

  private MineNologinGuideItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgCategory, @NonNull AppCompatTextView tvCategoryName) {
    this.rootView = rootView;
    this.imgCategory = imgCategory;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineNologinGuideItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineNologinGuideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching, if requested, is done by addView and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.mine_nologin_guide_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineNologinGuideItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // id is set before each lookup. If img_category is absent the break fires at once, and the
    // message names img_category even when tv_category_name is missing too.
    missingId: {
      id = R.id.img_category;
      AppCompatImageView imgCategory = ViewBindings.findChildViewById(rootView, id);
      if (imgCategory == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      AppCompatTextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new MineNologinGuideItemBinding((ConstraintLayout) rootView, imgCategory,
          tvCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
