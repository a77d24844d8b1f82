/*
 * Binds the views of the R.layout.movies_filter_fragment layout, whose root is a LinearLayout, to
 * final fields. The fields hold the cancelBtn and sureBtn text views, two RecyclerViews, a
 * shutDown image and a title. The inflate overloads inflate the layout and hand its root to bind.
 * bind resolves six child ids in order and either builds the binding or throws, naming the first
 * id that is absent.
 */
package com.pelraren.zhushou.movies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.movies.R;

public final class MoviesFilterFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final RecyclerView gridClass;

  @NonNull
  public final RecyclerView gridClassUp5Line;

  @NonNull
  public final ImageView shutDown;

  @NonNull
  public final TextView sureBtn;

  @NonNull
  public final TextView title;

  private MoviesFilterFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelBtn, @NonNull RecyclerView gridClass,
      @NonNull RecyclerView gridClassUp5Line, @NonNull ImageView shutDown,
      @NonNull TextView sureBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.gridClass = gridClass;
    this.gridClassUp5Line = gridClassUp5Line;
    this.shutDown = shutDown;
    this.sureBtn = sureBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoviesFilterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoviesFilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that inflate returns the layout root for bind; attaching afterwards
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.movies_filter_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoviesFilterFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the exception below with id still set to the
    // missing view's id, so only a complete set reaches the constructor.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.grid_class;
      RecyclerView gridClass = ViewBindings.findChildViewById(rootView, id);
      if (gridClass == null) {
        break missingId;
      }

      id = R.id.grid_class_up_5_line;
      RecyclerView gridClassUp5Line = ViewBindings.findChildViewById(rootView, id);
      if (gridClassUp5Line == null) {
        break missingId;
      }

      id = R.id.shut_down;
      ImageView shutDown = ViewBindings.findChildViewById(rootView, id);
      if (shutDown == null) {
        break missingId;
      }

      id = R.id.sure_btn;
      TextView sureBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was handed a root that is not a LinearLayout,
      // even when all six children were found.
      return new MoviesFilterFragmentBinding((LinearLayout) rootView, cancelBtn, gridClass,
          gridClassUp5Line, shutDown, sureBtn, title);
    }
    // Reports the resource name of the first missing id; for example, a layout lacking sure_btn
    // passes the first four lookups and is reported under the sure_btn entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
