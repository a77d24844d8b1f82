/*
 * Binds the item_article_topic layout, a LinearLayout root holding a text view tvTopic and an
 * image view ivTopicDel. Inflation goes through bind, which requires both children. It checks
 * iv_topic_del before tv_topic and throws with the resource name of whichever it fails to find
 * first.
 */
package com.pelraren.zhushou.community.databinding;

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

import com.pelraren.zhushou.community.R;

public final class ItemArticleTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTopicDel;

  @NonNull
  public final TextView tvTopic;

  private ItemArticleTopicBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTopicDel,
      @NonNull TextView tvTopic) {
    this.rootView = rootView;
    this.ivTopicDel = ivTopicDel;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies LayoutParams for the root here. The separate
    // addView step decides whether the view is attached.
    View root = inflater.inflate(R.layout.item_article_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleTopicBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below if its view is missing.
    int id;
    // Both IDs are searched beneath rootView. If both are absent, the error names iv_topic_del,
    // because it is checked first.
    missingId: {
      id = R.id.iv_topic_del;
      ImageView ivTopicDel = ViewBindings.findChildViewById(rootView, id);
      if (ivTopicDel == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      // The root passed in must be a LinearLayout, or this cast throws.
      return new ItemArticleTopicBinding((LinearLayout) rootView, ivTopicDel, tvTopic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
