/*
 * Binds the layout_local_doc_detail screen: a TitleBar, a RecyclerView and a bottom bar whose own
 * children are reached through a nested LayoutLocalMediaBottomBinding. inflate builds the tree and
 * passes its root to bind. bind finds each child by id, binds the bottom bar in turn, and returns
 * an instance only when all lookups succeed; otherwise it throws, naming the first id that was not
 * found.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.pelraren.zhushou.devices.R;

public final class LayoutLocalDocDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding, so the bottom bar's buttons are reached as layoutBottom.btnDelete and
   * so on, not through fields on this class.
   */
  @NonNull
  public final LayoutLocalMediaBottomBinding layoutBottom;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleBar titleBar;

  private LayoutLocalDocDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutLocalMediaBottomBinding layoutBottom, @NonNull RecyclerView rv,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.layoutBottom = layoutBottom;
    this.rv = rv;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLocalDocDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLocalDocDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent only lends layout params. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_local_doc_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLocalDocDetailBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The bottom bar is checked and bound first. Its nested bind runs before rv and title_bar
      // are looked up, so a button missing inside it throws from
      // LayoutLocalMediaBottomBinding.bind with that inner id, even if rv is also absent.
      id = R.id.layout_bottom;
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      LayoutLocalMediaBottomBinding binding_layoutBottom = LayoutLocalMediaBottomBinding.bind(layoutBottom);

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast means the layout's root must be a LinearLayout, or this throws ClassCastException
      // instead of the missing-id error.
      return new LayoutLocalDocDetailBinding((LinearLayout) rootView, binding_layoutBottom, rv,
          titleBar);
    }
    // Reached only through a break, with id still set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
