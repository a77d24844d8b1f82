/*
 * Wraps the permission item layout, whose root is a LinearLayout, and exposes its icon and text
 * views as fields. inflate creates the view tree and passes it to bind. bind looks up both child
 * views by id and either builds the binding or throws, naming the first id it cannot find.
 */
package com.pelraren.permissionx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.permissionx.R;

public final class PermissionxPermissionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView permissionIcon;

  @NonNull
  public final TextView permissionText;

  private PermissionxPermissionItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView permissionIcon, @NonNull TextView permissionText) {
    this.rootView = rootView;
    this.permissionIcon = permissionIcon;
    this.permissionText = permissionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionxPermissionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionxPermissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so attachment is decided below. When attachToParent is true the
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.permissionx_permission_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionxPermissionItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup stores its id and breaks out of this block to the throw below. For
    // example, a found icon with no text view gives id R.id.permissionText, and the message names
    // that resource.
    missingId: {
      ImageView permissionIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.permissionIcon);
      if (permissionIcon == null) {
        id = R.id.permissionIcon;
        break missingId;
      }
      TextView permissionText = (TextView) ViewBindings.findChildViewById(rootView, R.id.permissionText);
      if (permissionText == null) {
        id = R.id.permissionText;
        break missingId;
      }
      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new PermissionxPermissionItemBinding((LinearLayout) rootView, permissionIcon,
          permissionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
