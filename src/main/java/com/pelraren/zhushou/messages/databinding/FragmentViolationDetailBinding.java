/*
 * Binds the fragment_violation_detail layout: a ConstraintLayout root with a RecyclerView, an
 * ImageView, two TextViews and a plain View, all looked up by id in bind. Both inflate overloads
 * end in bind, so every binding, however it is made, has all five children non-null.
 */
package com.pelraren.zhushou.messages.databinding;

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

import com.pelraren.zhushou.messages.R;

public final class FragmentViolationDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvContainer;

  @NonNull
  public final ImageView toolBack;

  @NonNull
  public final TextView toolTitle;

  @NonNull
  public final TextView tvDesc;

  /**
   * Held as a plain View, so bind accepts any view class under view_back.
   */
  @NonNull
  public final View viewBack;

  private FragmentViolationDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvContainer, @NonNull ImageView toolBack,
      @NonNull TextView toolTitle, @NonNull TextView tvDesc, @NonNull View viewBack) {
    this.rootView = rootView;
    this.rvContainer = rvContainer;
    this.toolBack = toolBack;
    this.toolTitle = toolTitle;
    this.tvDesc = tvDesc;
    this.viewBack = viewBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViolationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViolationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the root the layout itself; an attach request then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_violation_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViolationDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Five lookups run in the order rv_container, tool_back, tool_title, tv_desc, view_back, and
    // the first null breaks out with id still set to that lookup; for example, a missing tv_desc
    // leaves id as R.id.tv_desc and drops the three views found before it.
    missingId: {
      id = R.id.rv_container;
      RecyclerView rvContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvContainer == null) {
        break missingId;
      }

      id = R.id.tool_back;
      ImageView toolBack = ViewBindings.findChildViewById(rootView, id);
      if (toolBack == null) {
        break missingId;
      }

      id = R.id.tool_title;
      TextView toolTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolTitle == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.view_back;
      View viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      // All five were found; the cast needs a ConstraintLayout root.
      return new FragmentViolationDetailBinding((ConstraintLayout) rootView, rvContainer, toolBack,
          toolTitle, tvDesc, viewBack);
    }
    // Converts the failed id to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
