/*
 * Typed holder for the edit value layout: a LinearLayout root with a toolbar of back, title and
 * sure views, an input field and a clear icon. inflate creates the tree and bind resolves each
 * child by id, taking the container field straight from the root. A missing view ends binding with
 * a NullPointerException that names it.
 */
package com.pelraren.zhushou.layout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.layout.R;

public final class EditValueFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearValue;

  @NonNull
  public final EditText inputValue;

  /**
   * Same object as rootView; bind assigns it from the root instead of by search.
   */
  @NonNull
  public final LinearLayout mainFragmentContainer;

  @NonNull
  public final ImageView toolBack;

  @NonNull
  public final TextView toolSure;

  @NonNull
  public final TextView toolTitle;

  private EditValueFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView clearValue,
      @NonNull EditText inputValue, @NonNull LinearLayout mainFragmentContainer,
      @NonNull ImageView toolBack, @NonNull TextView toolSure, @NonNull TextView toolTitle) {
    this.rootView = rootView;
    this.clearValue = clearValue;
    this.inputValue = inputValue;
    this.mainFragmentContainer = mainFragmentContainer;
    this.toolBack = toolBack;
    this.toolSure = toolSure;
    this.toolTitle = toolTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditValueFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so the root only borrows layout params from parent; the later
   * addView requires parent to be non-null when attachToParent is true.
   */
  @NonNull
  public static EditValueFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.edit_value_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditValueFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing view, and id always holds the one searched last, so the
    // message names it, for example input_value when the edit field is absent.
    missingId: {
      id = R.id.clear_value;
      ImageView clearValue = ViewBindings.findChildViewById(rootView, id);
      if (clearValue == null) {
        break missingId;
      }

      id = R.id.input_value;
      EditText inputValue = ViewBindings.findChildViewById(rootView, id);
      if (inputValue == null) {
        break missingId;
      }

      // Needs no lookup because findChildViewById only searches descendants; a root that is not a
      // LinearLayout throws ClassCastException here, after two lookups have already run.
      LinearLayout mainFragmentContainer = (LinearLayout) rootView;

      id = R.id.tool_back;
      ImageView toolBack = ViewBindings.findChildViewById(rootView, id);
      if (toolBack == null) {
        break missingId;
      }

      id = R.id.tool_sure;
      TextView toolSure = ViewBindings.findChildViewById(rootView, id);
      if (toolSure == null) {
        break missingId;
      }

      id = R.id.tool_title;
      TextView toolTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolTitle == null) {
        break missingId;
      }

      return new EditValueFragmentBinding((LinearLayout) rootView, clearValue, inputValue,
          mainFragmentContainer, toolBack, toolSure, toolTitle);
    }
    // Converts the id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
