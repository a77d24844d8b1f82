/*
 * Wraps the permission tips layout, whose root is a CardView, and exposes its tv_name and
 * tv_rational text views. inflate builds the view tree and passes it to bind. bind finds both
 * children by id and either returns the binding or throws for the first one that is missing.
 */
package com.pelraren.permissionx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.permissionx.R;

public final class ViewPermissionTipsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRational;

  private ViewPermissionTipsBinding(@NonNull CardView rootView, @NonNull TextView tvName,
      @NonNull TextView tvRational) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvRational = tvRational;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPermissionTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPermissionTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so a true attachToParent with a null parent throws from
    // addView.
    View root = inflater.inflate(R.layout.view_permission_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPermissionTipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Children are checked in order, tv_name first. If both are absent, only tv_name is reported,
    // because the first miss breaks out to the throw.
    missingId: {
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }
      TextView tvRational = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_rational);
      if (tvRational == null) {
        id = R.id.tv_rational;
        break missingId;
      }
      // Throws ClassCastException if the root view is not a CardView.
      return new ViewPermissionTipsBinding((CardView) rootView, tvName, tvRational);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
