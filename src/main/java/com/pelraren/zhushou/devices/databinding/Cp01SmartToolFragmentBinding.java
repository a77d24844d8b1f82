/*
 * Binds the five required views of the cp01_smart_tool_fragment layout, a ConstraintLayout root
 * with a close image, two recycler views and two text views, to public final fields. An instance
 * comes from inflate, or from bind on a view already inflated from that layout. bind looks up
 * every id and, if any is missing, throws an exception naming the first absent one.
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

public final class Cp01SmartToolFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView listFastApp;

  /**
   * A TextView found by id title; the wall elf bindings use the same R.id.title for a
   * RelativeLayout, so the view type depends on which layout is bound.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleApp;

  @NonNull
  public final RecyclerView toolGrid;

  private Cp01SmartToolFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull RecyclerView listFastApp, @NonNull TextView title,
      @NonNull TextView titleApp, @NonNull RecyclerView toolGrid) {
    this.rootView = rootView;
    this.close = close;
    this.listFastApp = listFastApp;
    this.title = title;
    this.titleApp = titleApp;
    this.toolGrid = toolGrid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Cp01SmartToolFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent only supplies layout params for the root when attachToParent is false;
   * attachToParent true requires a non-null parent.
   */
  @NonNull
  public static Cp01SmartToolFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cp01_smart_tool_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Cp01SmartToolFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break skips the return and leads to the throw below, with id holding the missing view's
    // id.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.list_fast_app;
      RecyclerView listFastApp = ViewBindings.findChildViewById(rootView, id);
      if (listFastApp == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_app;
      TextView titleApp = ViewBindings.findChildViewById(rootView, id);
      if (titleApp == null) {
        break missingId;
      }

      id = R.id.tool_grid;
      RecyclerView toolGrid = ViewBindings.findChildViewById(rootView, id);
      if (toolGrid == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new Cp01SmartToolFragmentBinding((ConstraintLayout) rootView, close, listFastApp, title,
          titleApp, toolGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
