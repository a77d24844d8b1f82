/*
 * Wraps a health setting row with a toggle switch: a RelativeLayout root that holds title,
 * subtitle, a Switch, a view named unableView and a line view. bind casts the root first, then
 * looks up five children by id and throws on the first one that is missing.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class ItemHealthSetting4Binding implements ViewBinding {
  /**
   * getRoot returns this field; the public rootView field refers to the same RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Switch swHealth;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View unableView;

  @NonNull
  public final View viewLine;

  private ItemHealthSetting4Binding(@NonNull RelativeLayout rootView_,
      @NonNull RelativeLayout rootView, @NonNull Switch swHealth, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle, @NonNull View unableView, @NonNull View viewLine) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.swHealth = swHealth;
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
  public static ItemHealthSetting4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthSetting4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false and the view is added afterwards; when attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.item_health_setting_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthSetting4Binding bind(@NonNull View rootView) {
    // When the block is left early, id holds the id of the first missing view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a non-RelativeLayout root fails with
      // ClassCastException instead of the missing-view error.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      id = R.id.sw_health;
      // The lookup result is cast to android.widget.Switch on assignment, so a view with id
      // sw_health of another type throws ClassCastException.
      Switch swHealth = ViewBindings.findChildViewById(rootView, id);
      if (swHealth == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // If only tv_title is missing, sw_health and tv_subtitle are found and the error names
      // tv_title.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.unable_view;
      View unableView = ViewBindings.findChildViewById(rootView, id);
      if (unableView == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root goes in twice: as rootView_ for getRoot and as rootView1 for the public rootView
      // field.
      return new ItemHealthSetting4Binding((RelativeLayout) rootView, rootView1, swHealth,
          tvSubtitle, tvTitle, unableView, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
