/*
 * Binds the qustion_item layout: a LinearLayout root carrying the TextViews item_question and
 * item_answers. inflate builds the view tree and passes its root to bind. bind looks up
 * item_answers before item_question and builds the holder only when both are found; otherwise it
 * throws a NullPointerException naming the first one missing.
 */
package com.pelraren.zhushou.set.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.set.R;

public final class QustionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemAnswers;

  @NonNull
  public final TextView itemQuestion;

  private QustionItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemAnswers,
      @NonNull TextView itemQuestion) {
    this.rootView = rootView;
    this.itemAnswers = itemAnswers;
    this.itemQuestion = itemQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QustionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QustionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached from any parent; when attachToParent is true, it is added below
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.qustion_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QustionItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // item_answers is checked first, so a layout missing both IDs reports item_answers, and
    // item_question is never searched.
    missingId: {
      id = R.id.item_answers;
      TextView itemAnswers = ViewBindings.findChildViewById(rootView, id);
      if (itemAnswers == null) {
        break missingId;
      }

      id = R.id.item_question;
      TextView itemQuestion = ViewBindings.findChildViewById(rootView, id);
      if (itemQuestion == null) {
        break missingId;
      }

      // Both views were found. The root must be a LinearLayout for this cast to succeed.
      return new QustionItemBinding((LinearLayout) rootView, itemAnswers, itemQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
