/*
 * Gives typed fields for the save button, tag container, tips text, title text and back image of
 * the edit_tags_fragment layout, all under a LinearLayout root. inflate builds the tree and calls
 * bind, which checks the five children in the order save_btn, tags_group, tags_tips, tags_title,
 * tool_back. bind returns the holder only when all are present; otherwise it throws a
 * NullPointerException for the first absent id.
 */
package com.pelraren.zhushou.set.databinding;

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

import com.pelraren.layout.zhushou.widget.tag.FlowLayout;

import com.pelraren.zhushou.set.R;

public final class EditTagsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView saveBtn;

  /**
   * The tags_group view must be this FlowLayout class. A view of another class with that id throws
   * ClassCastException in bind.
   */
  @NonNull
  public final FlowLayout tagsGroup;

  @NonNull
  public final TextView tagsTips;

  @NonNull
  public final TextView tagsTitle;

  @NonNull
  public final ImageView toolBack;

  private EditTagsFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView saveBtn, @NonNull FlowLayout tagsGroup, @NonNull TextView tagsTips, @NonNull TextView tagsTitle, @NonNull ImageView toolBack) {
    this.rootView = rootView;
    this.saveBtn = saveBtn;
    this.tagsGroup = tagsGroup;
    this.tagsTips = tagsTips;
    this.tagsTitle = tagsTitle;
    this.toolBack = toolBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTagsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTagsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.edit_tags_fragment, parent, false);
    if (attachToParent) {
      // This runs before bind, so if a child is missing, the view is already in parent when the
      // exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTagsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.save_btn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.tags_group;
      FlowLayout tagsGroup = ViewBindings.findChildViewById(rootView, id);
      if (tagsGroup == null) {
        break missingId;
      }

      id = R.id.tags_tips;
      TextView tagsTips = ViewBindings.findChildViewById(rootView, id);
      if (tagsTips == null) {
        break missingId;
      }

      id = R.id.tags_title;
      TextView tagsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tagsTitle == null) {
        break missingId;
      }

      id = R.id.tool_back;
      ImageView toolBack = ViewBindings.findChildViewById(rootView, id);
      if (toolBack == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException.
      return new EditTagsFragmentBinding((LinearLayout) rootView, saveBtn, tagsGroup, tagsTips, tagsTitle, toolBack);
    }
    // id is whatever the last attempted lookup set. For example, if tags_tips is absent, the
    // message ends in id/tags_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
