/*
 * Holds typed references to the views of the dialog_bluetooth_permission layout, whose root must
 * be a ConstraintLayout. bind looks up four required children in order: the close icon as an
 * IconFontTextView, the rvPermissionList RecyclerView and two text views. It either builds the
 * binding or throws, naming the first missing id.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.frame.base.widget.IconFontTextView;
import com.pelraren.zhushou.devices.R;

public final class DialogBluetoothPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView iconClose;

  @NonNull
  public final RecyclerView rvPermissionList;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind once every lookup has succeeded.
   */
  private DialogBluetoothPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView iconClose, @NonNull RecyclerView rvPermissionList,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iconClose = iconClose;
    this.rvPermissionList = rvPermissionList;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBluetoothPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBluetoothPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_bluetooth_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBluetoothPermissionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup searches only under the rootView given here, so ids such as tv_desc and
    // tv_title, also used in the instructions dialog layout, resolve to this layout's own views.
    missingId: {
      id = R.id.icon_close;
      IconFontTextView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.rv_permission_list;
      RecyclerView rvPermissionList = ViewBindings.findChildViewById(rootView, id);
      if (rvPermissionList == null) {
        break missingId;
      }

      // id is reassigned before each search, so after a break it holds the missing view's id.
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new DialogBluetoothPermissionBinding((ConstraintLayout) rootView, iconClose,
          rvPermissionList, tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException that names the resource, so no binding
    // with a null field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
