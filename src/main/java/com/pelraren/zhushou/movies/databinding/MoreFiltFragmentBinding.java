/*
 * Gives typed access to the views of R.layout.more_filt_fragment: a title, two text buttons, an
 * image and a RecyclerView list, all under a LinearLayout root. Either inflate overload builds the
 * tree and hands it to bind. bind looks up the five children by id, stops at the first missing
 * one, and otherwise wraps them with the root cast to LinearLayout.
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

public final class MoreFiltFragmentBinding implements ViewBinding {
  /**
   * The root is a LinearLayout, so getRoot returns that type and bind casts rootView to it. Any
   * other root type fails with ClassCastException in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final RecyclerView moreFiltList;

  @NonNull
  public final ImageView shutDown;

  @NonNull
  public final TextView sureBtn;

  @NonNull
  public final TextView title;

  private MoreFiltFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull RecyclerView moreFiltList, @NonNull ImageView shutDown, @NonNull TextView sureBtn,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.moreFiltList = moreFiltList;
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
  public static MoreFiltFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreFiltFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent here. The root is added by the addView below, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.more_filt_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreFiltFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.more_filt_list;
      RecyclerView moreFiltList = ViewBindings.findChildViewById(rootView, id);
      if (moreFiltList == null) {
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

      // All five children were found. The cast is what enforces that the layout root is a
      // LinearLayout.
      return new MoreFiltFragmentBinding((LinearLayout) rootView, cancelBtn, moreFiltList, shutDown,
          sureBtn, title);
    }
    // id is the one whose lookup failed: for example R.id.shut_down when cancel_btn and
    // more_filt_list exist but shut_down does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
