/*
 * Binds the tool_brigth_fragment layout into typed final fields: a ConstraintLayout root with a
 * close image, two RecyclerViews and two text views. inflate inflates the layout and passes the
 * root to bind, which checks each child id in a fixed order and throws on the first one missing.
 * The root is stored both as rootView and as bg.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class ToolBrigthFragmentBinding implements ViewBinding {
  /**
   * Same object as bg.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Taken from the root itself rather than found by id.
   */
  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView gridColor;

  @NonNull
  public final RecyclerView gridRgb;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private ToolBrigthFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bg,
      @NonNull ImageView close, @NonNull RecyclerView gridColor, @NonNull RecyclerView gridRgb,
      @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.bg = bg;
    this.close = close;
    this.gridColor = gridColor;
    this.gridRgb = gridRgb;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolBrigthFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent adds the root to parent before bind runs, so the root stays attached
   * even if bind then throws. parent must be non-null in that case.
   */
  @NonNull
  public static ToolBrigthFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tool_brigth_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolBrigthFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException first.
    missingId: {
      ConstraintLayout bg = (ConstraintLayout) rootView;

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // If the view with this id is not a RecyclerView, the typed assignment fails with
      // ClassCastException instead of the missing-view message.
      id = R.id.grid_color;
      RecyclerView gridColor = ViewBindings.findChildViewById(rootView, id);
      if (gridColor == null) {
        break missingId;
      }

      id = R.id.grid_rgb;
      RecyclerView gridRgb = ViewBindings.findChildViewById(rootView, id);
      if (gridRgb == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ToolBrigthFragmentBinding((ConstraintLayout) rootView, bg, close, gridColor,
          gridRgb, subTitle, title);
    }
    // If grid_color and grid_rgb are both absent, only grid_color is named, since the lookups stop
    // at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
