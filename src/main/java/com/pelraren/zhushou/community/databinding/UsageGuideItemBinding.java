/*
 * Binds the usage_guide_item layout: a ConstraintLayout root with one image view and one text
 * view, both exposed as final public fields. The inflate overloads create the layout and delegate
 * to bind. bind looks the children up by id, in field order, and either builds the binding or
 * throws naming the first id it could not find.
 */
package com.pelraren.zhushou.community.databinding;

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

import com.pelraren.zhushou.community.R;

public final class UsageGuideItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgCategory;

  @NonNull
  public final AppCompatTextView tvCategoryName;

  private UsageGuideItemBinding(@NonNull ConstraintLayout rootView,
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
  public static UsageGuideItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsageGuideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; when attachToParent is true the view is added afterwards,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.usage_guide_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsageGuideItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labelled block while id still holds the missing id, so
    // the shared tail can name it; if both children are absent, the message names img_category
    // because it is checked first.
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

      // Only reached when both lookups succeeded; the root must be a ConstraintLayout or the cast
      // throws.
      return new UsageGuideItemBinding((ConstraintLayout) rootView, imgCategory, tvCategoryName);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
