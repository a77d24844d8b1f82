/*
 * Binds the fragment_power_off_device layout to typed view references. inflate builds the view
 * tree, bind finds the btn_power_off and btn_reboot LinearLayouts below the root by id, and the
 * private constructor stores them with the LinearLayout root. A binding is returned only when both
 * lookups succeed; otherwise bind throws.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class FragmentPowerOffDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnPowerOff;

  @NonNull
  public final LinearLayout btnReboot;

  private FragmentPowerOffDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnPowerOff, @NonNull LinearLayout btnReboot) {
    this.rootView = rootView;
    this.btnPowerOff = btnPowerOff;
    this.btnReboot = btnReboot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPowerOffDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, and the root
    // comes back detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPowerOffDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_power_off_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPowerOffDeviceBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.btn_power_off;
      LinearLayout btnPowerOff = ViewBindings.findChildViewById(rootView, id);
      if (btnPowerOff == null) {
        break missingId;
      }

      id = R.id.btn_reboot;
      LinearLayout btnReboot = ViewBindings.findChildViewById(rootView, id);
      if (btnReboot == null) {
        break missingId;
      }

      return new FragmentPowerOffDeviceBinding((LinearLayout) rootView, btnPowerOff, btnReboot);
    }
    // Reached only through a break. If btn_power_off is found but btn_reboot is not, id still
    // holds R.id.btn_reboot, so the exception names that entry in the package:id/entry form that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
