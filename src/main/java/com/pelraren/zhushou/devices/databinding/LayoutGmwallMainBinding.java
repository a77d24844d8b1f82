/*
 * Holds direct references to the empty-state image, the RecyclerView and the title bar of one
 * inflated layout, looked up once by id. Both inflate overloads inflate the layout unattached,
 * optionally add it to the parent, and then hand the root to bind. bind fails fast with the
 * resource name of the first missing id.
 */
package com.pelraren.zhushou.devices.databinding;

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

import com.hjq.bar.TitleBar;
import com.pelraren.zhushou.devices.R;

public final class LayoutGmwallMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final TitleBar titleBar;

  private LayoutGmwallMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmpty,
      @NonNull RecyclerView rvMain, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.rvMain = rvMain;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGmwallMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated detached, and its XML layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGmwallMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards makes bind receive the layout's own root; passing
    // true here would return the parent instead.
    View root = inflater.inflate(R.layout.layout_gmwall_main, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGmwallMainBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found
    int id;
    // Each lookup assigns id before searching, so breaking out of the block leaves id naming the
    // view that failed.
    missingId: {
      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.rv_main;
      RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast with
      // ClassCastException.
      return new LayoutGmwallMainBinding((LinearLayout) rootView, ivEmpty, rvMain, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:type/entry name, so the message identifies the
    // missing view without decoding a number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
