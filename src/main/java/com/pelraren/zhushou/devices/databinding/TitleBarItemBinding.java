/*
 * Binds the views of the title_bar_item layout into typed final fields, so callers reach them
 * without their own lookups. Callers either call inflate, which inflates the layout and passes the
 * new root to bind, or call bind on a root they already hold. bind looks up each child id in a
 * fixed order and throws on the first one missing, so an instance only exists with every field
 * filled. The LinearLayout root is held twice, as rootView and as aTitleBarVideoDetailActivity.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class TitleBarItemBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as aTitleBarVideoDetailActivity, since bind passes
   * the cast root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind takes the root view itself for this field.
   */
  @NonNull
  public final LinearLayout aTitleBarVideoDetailActivity;

  @NonNull
  public final ImageView ivReturn1TitleBar;

  @NonNull
  public final ImageView ivReturnTitleBar;

  @NonNull
  public final ImageView ivSearchTitleBar;

  @NonNull
  public final TextView tvChooseAllTitleBarTop;

  @NonNull
  public final TextView tvChooseTitleBar;

  @NonNull
  public final TextView tvCloseTitleBarTop;

  @NonNull
  public final TextView tvDeleteTitleBar;

  /**
   * Private, so bind is the only way in, and every argument has already been checked non-null.
   */
  private TitleBarItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout aTitleBarVideoDetailActivity, @NonNull ImageView ivReturn1TitleBar,
      @NonNull ImageView ivReturnTitleBar, @NonNull ImageView ivSearchTitleBar,
      @NonNull TextView tvChooseAllTitleBarTop, @NonNull TextView tvChooseTitleBar,
      @NonNull TextView tvCloseTitleBarTop, @NonNull TextView tvDeleteTitleBar) {
    this.rootView = rootView;
    this.aTitleBarVideoDetailActivity = aTitleBarVideoDetailActivity;
    this.ivReturn1TitleBar = ivReturn1TitleBar;
    this.ivReturnTitleBar = ivReturnTitleBar;
    this.ivSearchTitleBar = ivSearchTitleBar;
    this.tvChooseAllTitleBarTop = tvChooseAllTitleBarTop;
    this.tvChooseTitleBar = tvChooseTitleBar;
    this.tvCloseTitleBarTop = tvCloseTitleBarTop;
    this.tvDeleteTitleBar = tvDeleteTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToParent false lets the layout take its layout params from parent without
   * being added to it. The view is added by hand afterwards, so passing true with a null parent
   * fails at addView.
   */
  @NonNull
  public static TitleBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.title_bar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with ClassCastException if rootView is not a LinearLayout, before any child is checked.
   */
  @NonNull
  public static TitleBarItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a break out of this block leaves id holding the id
    // that was not found. When all seven are found, the return inside the block skips the throw.
    missingId: {
      LinearLayout aTitleBarVideoDetailActivity = (LinearLayout) rootView;

      id = R.id.iv_return1_title_bar;
      ImageView ivReturn1TitleBar = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn1TitleBar == null) {
        break missingId;
      }

      id = R.id.iv_return_title_bar;
      ImageView ivReturnTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (ivReturnTitleBar == null) {
        break missingId;
      }

      id = R.id.iv_search_title_bar;
      ImageView ivSearchTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_choose_all_title_bar_top;
      TextView tvChooseAllTitleBarTop = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseAllTitleBarTop == null) {
        break missingId;
      }

      id = R.id.tv_choose_title_bar;
      TextView tvChooseTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_close_title_bar_top;
      TextView tvCloseTitleBarTop = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseTitleBarTop == null) {
        break missingId;
      }

      id = R.id.tv_delete_title_bar;
      TextView tvDeleteTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteTitleBar == null) {
        break missingId;
      }

      return new TitleBarItemBinding((LinearLayout) rootView, aTitleBarVideoDetailActivity,
          ivReturn1TitleBar, ivReturnTitleBar, ivSearchTitleBar, tvChooseAllTitleBarTop,
          tvChooseTitleBar, tvCloseTitleBarTop, tvDeleteTitleBar);
    }
    // For example, if iv_search_title_bar is absent, the first two lookups pass and the third
    // breaks. The message then names that resource rather than a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
