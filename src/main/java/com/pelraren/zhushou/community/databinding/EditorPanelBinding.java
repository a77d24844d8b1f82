/*
 * Binds the editor_panel layout, whose root is a LinearLayout, to two image views, a nested
 * LinearLayout and a RecyclerView. inflate creates the tree and hands it to bind, which finds each
 * child by ID in a fixed order and builds the instance only when all four are found, so no field
 * is ever null.
 */
package com.pelraren.zhushou.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.community.R;

/**
 * Class implementation: 编辑面板View
 */
public final class EditorPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivKeyboard;

  @NonNull
  public final LinearLayout llTopic;

  @NonNull
  public final RecyclerView rvTopic;

  private EditorPanelBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull ImageView ivKeyboard, @NonNull LinearLayout llTopic,
      @NonNull RecyclerView rvTopic) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivKeyboard = ivKeyboard;
    this.llTopic = llTopic;
    this.rvTopic = rvTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditorPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; adding to the parent
    // happens separately, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.editor_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditorPanelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run iv_img, iv_keyboard, ll_topic, rv_topic; the first that yields null breaks out
    // with id still set to it, and the code after the block turns that into the exception message.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_keyboard;
      ImageView ivKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyboard == null) {
        break missingId;
      }

      id = R.id.ll_topic;
      LinearLayout llTopic = ViewBindings.findChildViewById(rootView, id);
      if (llTopic == null) {
        break missingId;
      }

      id = R.id.rv_topic;
      RecyclerView rvTopic = ViewBindings.findChildViewById(rootView, id);
      if (rvTopic == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout.
      return new EditorPanelBinding((LinearLayout) rootView, ivImg, ivKeyboard, llTopic, rvTopic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
