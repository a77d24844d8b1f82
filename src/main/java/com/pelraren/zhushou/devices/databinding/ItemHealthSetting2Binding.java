/*
 * Wraps a health setting row with an image, a LinearLayout looked up by id root_view, a view named
 * unableViewImg and a line view, all inside a RelativeLayout root. bind finds the four children in
 * order and throws a NullPointerException naming the first one absent.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class ItemHealthSetting2Binding implements ViewBinding {
  /**
   * This is the real layout root that getRoot returns, separate from the public rootView field.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ImageView ivSceneCover;

  /**
   * This is a child with id root_view and not the layout root, unlike the rootView field of
   * ItemHealthSetting1Binding.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View unableViewImg;

  @NonNull
  public final View viewLine;

  private ItemHealthSetting2Binding(@NonNull RelativeLayout rootView_,
      @NonNull ImageView ivSceneCover, @NonNull LinearLayout rootView,
      @NonNull View unableViewImg, @NonNull View viewLine) {
    this.rootView_ = rootView_;
    this.ivSceneCover = ivSceneCover;
    this.rootView = rootView;
    this.unableViewImg = unableViewImg;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemHealthSetting2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthSetting2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false and the view is added afterwards; when attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.item_health_setting_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthSetting2Binding bind(@NonNull View rootView) {
    // When the block is left early, id holds the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_scene_cover;
      ImageView ivSceneCover = ViewBindings.findChildViewById(rootView, id);
      if (ivSceneCover == null) {
        break missingId;
      }

      id = R.id.root_view;
      // Unlike the other fields, this one is required to exist as a descendant; if the layout
      // lacks root_view, binding fails here even when the image was found.
      LinearLayout rootView1 = ViewBindings.findChildViewById(rootView, id);
      if (rootView1 == null) {
        break missingId;
      }

      id = R.id.unable_view_img;
      View unableViewImg = ViewBindings.findChildViewById(rootView, id);
      if (unableViewImg == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, otherwise ClassCastException is thrown before the
      // object is built.
      return new ItemHealthSetting2Binding((RelativeLayout) rootView, ivSceneCover, rootView1,
          unableViewImg, viewLine);
    }
    // The id still holds the last id tried, so the message names the view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
