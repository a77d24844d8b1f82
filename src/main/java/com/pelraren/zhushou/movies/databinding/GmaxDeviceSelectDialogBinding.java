/*
 * Binds the gmax_device_select_dialog layout: a ConstraintLayout root holding the recyclerDevice
 * list and the tvDeviceList and tvGoHelp text views. Inflation goes through bind, which checks for
 * the three children in turn and throws on the first absent one, so a binding never has a null
 * field.
 */
package com.pelraren.zhushou.movies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.movies.R;

public final class GmaxDeviceSelectDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerDevice;

  @NonNull
  public final AppCompatTextView tvDeviceList;

  @NonNull
  public final AppCompatTextView tvGoHelp;

  /**
   * Private; bind is the only caller, and it passes views it has already found.
   */
  private GmaxDeviceSelectDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerDevice, @NonNull AppCompatTextView tvDeviceList,
      @NonNull AppCompatTextView tvGoHelp) {
    this.rootView = rootView;
    this.recyclerDevice = recyclerDevice;
    this.tvDeviceList = tvDeviceList;
    this.tvGoHelp = tvGoHelp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GmaxDeviceSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which yields a standalone view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GmaxDeviceSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached; when attachToParent is true it is then added to
    // parent with addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.gmax_device_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GmaxDeviceSelectDialogBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookup order is recycler_device, tv_device_list, tv_go_help, and it decides which id
      // an error reports when several views are missing.
      id = R.id.recycler_device;
      RecyclerView recyclerDevice = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDevice == null) {
        break missingId;
      }

      id = R.id.tv_device_list;
      AppCompatTextView tvDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceList == null) {
        break missingId;
      }

      id = R.id.tv_go_help;
      AppCompatTextView tvGoHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvGoHelp == null) {
        break missingId;
      }

      return new GmaxDeviceSelectDialogBinding((ConstraintLayout) rootView, recyclerDevice,
          tvDeviceList, tvGoHelp);
    }
    // The name comes from the root's Resources, and getResourceName throws
    // Resources.NotFoundException if the id is unknown to them.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
