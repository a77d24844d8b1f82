/*
 * Holds typed references to the views of the hot_topic_item layout, so callers can reach them
 * without repeated lookups. Both inflate overloads create the view tree and hand it to bind. bind
 * finds each required child by ID in a fixed order and stops at the first one that is absent,
 * naming it. The root must be a ConstraintLayout, because bind casts it before building the
 * holder. After construction every field is final and points into that one tree.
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

public final class HotTopicItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which meets the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHotTopic;

  @NonNull
  public final AppCompatImageView ivSectionTag;

  @NonNull
  public final AppCompatTextView tvSectionBrowse;

  @NonNull
  public final AppCompatTextView tvSectionContent;

  @NonNull
  public final AppCompatTextView tvSectionName;

  private HotTopicItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHotTopic, @NonNull AppCompatImageView ivSectionTag,
      @NonNull AppCompatTextView tvSectionBrowse, @NonNull AppCompatTextView tvSectionContent,
      @NonNull AppCompatTextView tvSectionName) {
    this.rootView = rootView;
    this.clHotTopic = clHotTopic;
    this.ivSectionTag = ivSectionTag;
    this.tvSectionBrowse = tvSectionBrowse;
    this.tvSectionContent = tvSectionContent;
    this.tvSectionName = tvSectionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot build LayoutParams for the root, so the layout_
    // attributes on the root of hot_topic_item are not applied until the caller adds the view to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its LayoutParams are generated for the root. Attaching is
    // always left to the explicit addView below, so this call returns the item root rather than
    // the parent.
    View root = inflater.inflate(R.layout.hot_topic_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotTopicItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below if its view is missing.
    int id;
    // id is updated before each lookup, so after a break it still holds the ID that failed. For
    // example, if cl_hot_topic is found but iv_section_tag is not, the message names
    // iv_section_tag and the last three views are never searched.
    missingId: {
      id = R.id.cl_hot_topic;
      ConstraintLayout clHotTopic = ViewBindings.findChildViewById(rootView, id);
      if (clHotTopic == null) {
        break missingId;
      }

      id = R.id.iv_section_tag;
      AppCompatImageView ivSectionTag = ViewBindings.findChildViewById(rootView, id);
      if (ivSectionTag == null) {
        break missingId;
      }

      id = R.id.tv_section_browse;
      AppCompatTextView tvSectionBrowse = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionBrowse == null) {
        break missingId;
      }

      id = R.id.tv_section_content;
      AppCompatTextView tvSectionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionContent == null) {
        break missingId;
      }

      id = R.id.tv_section_name;
      AppCompatTextView tvSectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root view of another type.
      return new HotTopicItemBinding((ConstraintLayout) rootView, clHotTopic, ivSectionTag,
          tvSectionBrowse, tvSectionContent, tvSectionName);
    }
    // getResourceName gives the full package:type/entry name, which makes the failing view easy to
    // locate in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
