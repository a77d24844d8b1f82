/*
 * Typed holder for the views of the alert dialog layout: inflate builds the layout and hands it to
 * bind, which looks up each required child by id and stops at the first one that is missing. The
 * LinearLayout root also serves as bg, so getRoot and bg return the same view. Callers read the
 * public fields instead of calling findViewById themselves.
 */
package com.pelraren.zhushou.layout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.layout.R;

public final class AlertDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; a child search never matches the root itself, so bind takes this view
   * from the root directly.
   */
  @NonNull
  public final LinearLayout bg;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView leftBtn;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View paddingBottom;

  @NonNull
  public final View paddingMiddle;

  @NonNull
  public final View paddingTop;

  @NonNull
  public final TextView rightBtn;

  @NonNull
  public final TextView title;

  private AlertDialogFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bg,
      @NonNull TextView desc, @NonNull TextView leftBtn, @NonNull View line1, @NonNull View line2,
      @NonNull View paddingBottom, @NonNull View paddingMiddle, @NonNull View paddingTop,
      @NonNull TextView rightBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.bg = bg;
    this.desc = desc;
    this.leftBtn = leftBtn;
    this.line1 = line1;
    this.line2 = line2;
    this.paddingBottom = paddingBottom;
    this.paddingMiddle = paddingMiddle;
    this.paddingTop = paddingTop;
    this.rightBtn = rightBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static AlertDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false, so the parent only supplies layout
   * params; when true, the view is added by hand afterwards, which needs a non-null parent.
   */
  @NonNull
  public static AlertDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogFragmentBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the given root is not a LinearLayout.
    LinearLayout bg = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.desc;
      // Searches only the root's descendants and returns null when the id is absent.
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.left_btn;
      TextView leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.padding_bottom;
      View paddingBottom = ViewBindings.findChildViewById(rootView, id);
      if (paddingBottom == null) {
        break missingId;
      }

      id = R.id.padding_middle;
      View paddingMiddle = ViewBindings.findChildViewById(rootView, id);
      if (paddingMiddle == null) {
        break missingId;
      }

      id = R.id.padding_top;
      View paddingTop = ViewBindings.findChildViewById(rootView, id);
      if (paddingTop == null) {
        break missingId;
      }

      id = R.id.right_btn;
      TextView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new AlertDialogFragmentBinding((LinearLayout) rootView, bg, desc, leftBtn, line1,
          line2, paddingBottom, paddingMiddle, paddingTop, rightBtn, title);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
