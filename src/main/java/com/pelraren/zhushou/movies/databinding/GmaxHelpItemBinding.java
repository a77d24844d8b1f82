/*
 * Binds the gmax_help_item layout, a ConstraintLayout root with two AppCompatTextViews,
 * tvHelpContent and tvHelpTitle. bind looks both up by id and builds the binding only when both
 * exist, and the inflate methods inflate the layout and delegate to it.
 */
package com.pelraren.zhushou.movies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.movies.R;

public final class GmaxHelpItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvHelpContent;

  @NonNull
  public final AppCompatTextView tvHelpTitle;

  /**
   * Both text views arrive from bind already non-null; the constructor only stores them.
   */
  private GmaxHelpItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvHelpContent, @NonNull AppCompatTextView tvHelpTitle) {
    this.rootView = rootView;
    this.tvHelpContent = tvHelpContent;
    this.tvHelpTitle = tvHelpTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GmaxHelpItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GmaxHelpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps the root as the returned view;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.gmax_help_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GmaxHelpItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // tv_help_content is checked before tv_help_title, so if both are missing the message names
      // tv_help_content.
      id = R.id.tv_help_content;
      AppCompatTextView tvHelpContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpContent == null) {
        break missingId;
      }

      id = R.id.tv_help_title;
      AppCompatTextView tvHelpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpTitle == null) {
        break missingId;
      }

      return new GmaxHelpItemBinding((ConstraintLayout) rootView, tvHelpContent, tvHelpTitle);
    }
    // Reached only through a break, when id holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
