/*
 * Binds the popup_device_main layout: a ConstraintLayout root with three LinearLayout entries and
 * a plain View. inflate creates the tree, adds it to parent only when asked, and then calls bind.
 * bind looks up the four children by id in order and returns the binding, or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class PopupDeviceMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout itemBlueNet;

  @NonNull
  public final LinearLayout itemManager;

  @NonNull
  public final LinearLayout itemManual;

  /**
   * Held as a plain View, so bind accepts any view class under this id, and callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View viewTransparent;

  private PopupDeviceMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout itemBlueNet, @NonNull LinearLayout itemManager,
      @NonNull LinearLayout itemManual, @NonNull View viewTransparent) {
    this.rootView = rootView;
    this.itemBlueNet = itemBlueNet;
    this.itemManager = itemManager;
    this.itemManual = itemManual;
    this.viewTransparent = viewTransparent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDeviceMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDeviceMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView separately means the root is
    // never added twice.
    View root = inflater.inflate(R.layout.popup_device_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDeviceMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below, with id
    // keeping the last id tried. Reaching the return means all four views were found.
    missingId: {
      id = R.id.item_blue_net;
      LinearLayout itemBlueNet = ViewBindings.findChildViewById(rootView, id);
      if (itemBlueNet == null) {
        break missingId;
      }

      id = R.id.item_manager;
      LinearLayout itemManager = ViewBindings.findChildViewById(rootView, id);
      if (itemManager == null) {
        break missingId;
      }

      id = R.id.item_manual;
      LinearLayout itemManual = ViewBindings.findChildViewById(rootView, id);
      if (itemManual == null) {
        break missingId;
      }

      id = R.id.view_transparent;
      View viewTransparent = ViewBindings.findChildViewById(rootView, id);
      if (viewTransparent == null) {
        break missingId;
      }

      return new PopupDeviceMainBinding((ConstraintLayout) rootView, itemBlueNet, itemManager,
          itemManual, viewTransparent);
    }
    // For example, if item_manual is absent, id holds R.id.item_manual at the break, and the
    // message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
