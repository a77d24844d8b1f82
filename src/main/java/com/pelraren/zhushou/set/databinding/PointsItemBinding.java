/*
 * Wraps the points_item layout: a LinearLayout row with a title TextView, a desc TextView and a
 * Switch stored as switchBtn. inflate creates the row, optionally adds it to a parent, and relies
 * on bind to find desc, then switch_btn, then title. The first view not found aborts binding with
 * a NullPointerException carrying its resource name.
 */
package com.pelraren.zhushou.set.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.set.R;

public final class PointsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final Switch switchBtn;

  @NonNull
  public final TextView title;

  /**
   * The root and all three child references are final and set once here, so a holder never changes
   * which views it points at.
   */
  private PointsItemBinding(@NonNull LinearLayout rootView, @NonNull TextView desc,
      @NonNull Switch switchBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.desc = desc;
    this.switchBtn = switchBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.points_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointsItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run desc, then switch_btn, then title, and id tracks the current target. For
    // example, a row missing both switch_btn and title reports switch_btn.
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.switch_btn;
      Switch switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only reached once all three views are found. The root is cast to LinearLayout, so a root
      // of another type throws ClassCastException.
      return new PointsItemBinding((LinearLayout) rootView, desc, switchBtn, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
