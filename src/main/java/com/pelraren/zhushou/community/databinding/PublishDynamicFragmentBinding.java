/*
 * Wraps the publish_dynamic_fragment layout and exposes eleven child views: an icon-font text
 * view, an edit text, two LinearLayoutCompat containers, two Guidelines, two text views, two
 * RecyclerViews and a nested ConstraintLayout. inflate produces the tree, and bind resolves every
 * child by id in one pass. If a child is missing, bind throws with the resource name of the first
 * one. No field is optional, so the layout must hold all eleven ids as descendants of a
 * ConstraintLayout root.
 */
package com.pelraren.zhushou.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.frame.base.widget.IconFontTextView;
import com.pelraren.zhushou.community.R;

public final class PublishDynamicFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView backPublish;

  @NonNull
  public final AppCompatEditText editContent;

  @NonNull
  public final LinearLayoutCompat llAddTopic;

  @NonNull
  public final LinearLayoutCompat llTopic;

  /**
   * Guidelines only position other views, yet they are looked up and held like the rest, so
   * removing one from the layout breaks binding.
   */
  @NonNull
  public final Guideline publishLineLeft;

  @NonNull
  public final Guideline publishLineRight;

  @NonNull
  public final TextView rightTitlePublish;

  @NonNull
  public final RecyclerView sharePhotoList;

  @NonNull
  public final TextView titlePublish;

  /**
   * A ConstraintLayout nested inside the root, distinct from rootView; it is found by id, not by
   * casting the root.
   */
  @NonNull
  public final ConstraintLayout toolBarFragmentDynamic;

  @NonNull
  public final RecyclerView topicList;

  /**
   * Parameter order follows the lookup order in bind, where each argument has already been
   * null-checked.
   */
  private PublishDynamicFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView backPublish, @NonNull AppCompatEditText editContent,
      @NonNull LinearLayoutCompat llAddTopic, @NonNull LinearLayoutCompat llTopic,
      @NonNull Guideline publishLineLeft, @NonNull Guideline publishLineRight,
      @NonNull TextView rightTitlePublish, @NonNull RecyclerView sharePhotoList,
      @NonNull TextView titlePublish, @NonNull ConstraintLayout toolBarFragmentDynamic,
      @NonNull RecyclerView topicList) {
    this.rootView = rootView;
    this.backPublish = backPublish;
    this.editContent = editContent;
    this.llAddTopic = llAddTopic;
    this.llTopic = llTopic;
    this.publishLineLeft = publishLineLeft;
    this.publishLineRight = publishLineRight;
    this.rightTitlePublish = rightTitlePublish;
    this.sharePhotoList = sharePhotoList;
    this.titlePublish = titlePublish;
    this.toolBarFragmentDynamic = toolBarFragmentDynamic;
    this.topicList = topicList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishDynamicFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against the parent with attach false applies its layout params while returning the
   * fragment's own root. When attachToParent is true, parent must be non-null for the addView
   * call.
   */
  @NonNull
  public static PublishDynamicFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.publish_dynamic_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishDynamicFragmentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Eleven lookups run in sequence, and a break from any of them skips the rest. If only
    // topic_list is absent, the ten earlier lookups succeed and the error names topic_list.
    missingId: {
      id = R.id.back_publish;
      IconFontTextView backPublish = ViewBindings.findChildViewById(rootView, id);
      if (backPublish == null) {
        break missingId;
      }

      id = R.id.edit_content;
      AppCompatEditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.ll_add_topic;
      LinearLayoutCompat llAddTopic = ViewBindings.findChildViewById(rootView, id);
      if (llAddTopic == null) {
        break missingId;
      }

      id = R.id.ll_topic;
      LinearLayoutCompat llTopic = ViewBindings.findChildViewById(rootView, id);
      if (llTopic == null) {
        break missingId;
      }

      // A missing guideline fails binding the same way as a missing visible view.
      id = R.id.publish_line_left;
      Guideline publishLineLeft = ViewBindings.findChildViewById(rootView, id);
      if (publishLineLeft == null) {
        break missingId;
      }

      id = R.id.publish_line_right;
      Guideline publishLineRight = ViewBindings.findChildViewById(rootView, id);
      if (publishLineRight == null) {
        break missingId;
      }

      id = R.id.right_title_publish;
      TextView rightTitlePublish = ViewBindings.findChildViewById(rootView, id);
      if (rightTitlePublish == null) {
        break missingId;
      }

      id = R.id.share_photo_list;
      RecyclerView sharePhotoList = ViewBindings.findChildViewById(rootView, id);
      if (sharePhotoList == null) {
        break missingId;
      }

      id = R.id.title_publish;
      TextView titlePublish = ViewBindings.findChildViewById(rootView, id);
      if (titlePublish == null) {
        break missingId;
      }

      id = R.id.tool_bar_fragment_dynamic;
      ConstraintLayout toolBarFragmentDynamic = ViewBindings.findChildViewById(rootView, id);
      if (toolBarFragmentDynamic == null) {
        break missingId;
      }

      id = R.id.topic_list;
      RecyclerView topicList = ViewBindings.findChildViewById(rootView, id);
      if (topicList == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view; the root cast assumes a
      // ConstraintLayout.
      return new PublishDynamicFragmentBinding((ConstraintLayout) rootView, backPublish, editContent,
          llAddTopic, llTopic, publishLineLeft, publishLineRight, rightTitlePublish, sharePhotoList,
          titlePublish, toolBarFragmentDynamic, topicList);
    }
    // id holds the failing lookup's resource id at this point, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
