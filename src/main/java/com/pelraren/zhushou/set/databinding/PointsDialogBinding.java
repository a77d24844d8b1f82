/*
 * Binds the points_dialog layout: a LinearLayout root with a description TextView and a
 * dialog_sure_btn TextView. Both inflate overloads end in bind, which checks description first and
 * then dialog_sure_btn. On a miss it throws a NullPointerException naming the first absent ID;
 * otherwise it returns a holder whose final fields never change.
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

public final class PointsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView dialogSureBtn;

  private PointsDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView description,
      @NonNull TextView dialogSureBtn) {
    this.rootView = rootView;
    this.description = description;
    this.dialogSureBtn = dialogSureBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached; the flag only decides whether addView follows. A
    // true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.points_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointsDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // description is searched before dialog_sure_btn, so when both are missing the message names
    // description.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.dialog_sure_btn;
      TextView dialogSureBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogSureBtn == null) {
        break missingId;
      }

      return new PointsDialogBinding((LinearLayout) rootView, description, dialogSureBtn);
    }
    // getResourceName turns the integer ID into its resource name to make the message readable. It
    // throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
