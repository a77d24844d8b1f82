/*
 * Holds typed references to the seven required children of the fragment_solution_no_found layout
 * and to its ConstraintLayout root. inflate builds the tree detached, adds it to the given parent
 * if asked, and passes it to bind. bind looks up each ID in turn and constructs the holder only
 * once all of them are present. The first ID not found ends the search and is named in a
 * NullPointerException.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.frame.base.widget.IconFontTextView;
import com.pelraren.zhushou.devices.R;

public final class FragmentSolutionNoFoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView iconClose;

  /**
   * Two step labels are bound but only one step description, tv_step_desc_1; any other views in
   * the layout can be reached only through getRoot.
   */
  @NonNull
  public final TextView tvNotSolved;

  @NonNull
  public final TextView tvResearch;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStepDesc1;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; instances come only from bind, after every lookup has succeeded.
   */
  private FragmentSolutionNoFoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView iconClose, @NonNull TextView tvNotSolved,
      @NonNull TextView tvResearch, @NonNull TextView tvStep1, @NonNull TextView tvStep2,
      @NonNull TextView tvStepDesc1, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iconClose = iconClose;
    this.tvNotSolved = tvNotSolved;
    this.tvResearch = tvResearch;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStepDesc1 = tvStepDesc1;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSolutionNoFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSolutionNoFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind needs; with true,
    // inflate would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_solution_no_found, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSolutionNoFoundBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so after a break it holds the ID that was not found.
    missingId: {
      id = R.id.icon_close;
      IconFontTextView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.tv_not_solved;
      TextView tvNotSolved = ViewBindings.findChildViewById(rootView, id);
      if (tvNotSolved == null) {
        break missingId;
      }

      id = R.id.tv_research;
      TextView tvResearch = ViewBindings.findChildViewById(rootView, id);
      if (tvResearch == null) {
        break missingId;
      }

      id = R.id.tv_step_1;
      TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tv_step_2;
      TextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tv_step_desc_1;
      TextView tvStepDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStepDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a ConstraintLayout.
      return new FragmentSolutionNoFoundBinding((ConstraintLayout) rootView, iconClose, tvNotSolved,
          tvResearch, tvStep1, tvStep2, tvStepDesc1, tvTitle);
    }
    // getResourceName converts the numeric ID to its full resource name; for example, a missing
    // tv_research view is reported under that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
