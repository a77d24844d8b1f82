/*
 * Wraps a health setting row whose root is a RelativeLayout and holds a title block, subtitle,
 * right-hand text, arrow, a line view and a view named unableView. bind looks up six children by
 * id in a fixed order, casts the root for the public rootView field, and throws on the first
 * missing child.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class ItemHealthSetting1Binding implements ViewBinding {
  /**
   * Returned by getRoot; the public rootView field holds the same RelativeLayout object.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View unableView;

  @NonNull
  public final View viewLine;

  private ItemHealthSetting1Binding(@NonNull RelativeLayout rootView_, @NonNull ImageView ivArrow,
      @NonNull LinearLayout llTitle, @NonNull RelativeLayout rootView, @NonNull TextView tvRight,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle, @NonNull View unableView,
      @NonNull View viewLine) {
    this.rootView_ = rootView_;
    this.ivArrow = ivArrow;
    this.llTitle = llTitle;
    this.rootView = rootView;
    this.tvRight = tvRight;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.unableView = unableView;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemHealthSetting1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthSetting1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false and the view is added afterwards; when attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.item_health_setting_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthSetting1Binding bind(@NonNull View rootView) {
    // When the block is left early, id holds the id of the first missing view.
    int id;
    // The order is iv_arrow, ll_title, tv_right, tv_subtitle, tv_title, unable_view, view_line. If
    // ll_title and view_line are both missing, the error names ll_title.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      // The root is cast here and not looked up, so it cannot be the missing view; a root that is
      // not a RelativeLayout throws ClassCastException.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.unable_view;
      // unable_view and view_line are typed as plain View, so a view of any type with these ids
      // satisfies the lookup.
      View unableView = ViewBindings.findChildViewById(rootView, id);
      if (unableView == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is passed twice: as rootView_, which getRoot returns, and as rootView1, which
      // becomes the public rootView field.
      return new ItemHealthSetting1Binding((RelativeLayout) rootView, ivArrow, llTitle, rootView1,
          tvRight, tvSubtitle, tvTitle, unableView, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
