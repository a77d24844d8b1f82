/*
 * Binds the fragment_cp01_control_light layout to three light-control views and an included
 * network-error layout. bind finds cl_light_animate, cl_mode, cl_status and layout_network_error
 * in that order, stopping at the first one missing with a NullPointerException naming it. The
 * network-error child is found as a plain View and wrapped in its own
 * LayoutNetworkDisconnectedBinding, so the holder nests a second binding instead of a view.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;
import com.pelraren.zhushou.devices.remote.cp01.ControlLightModeView;
import com.pelraren.zhushou.devices.remote.cp01.ControlLightStatusView;
import com.pelraren.zhushou.devices.remote.cp01.LightAnimateView;

public final class FragmentCp01ControlLightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LightAnimateView clLightAnimate;

  @NonNull
  public final ControlLightModeView clMode;

  @NonNull
  public final ControlLightStatusView clStatus;

  /**
   * Holds a nested binding rather than a view; the included layout's views are reached through
   * that binding's fields.
   */
  @NonNull
  public final LayoutNetworkDisconnectedBinding layoutNetworkError;

  private FragmentCp01ControlLightBinding(@NonNull ConstraintLayout rootView,
      @NonNull LightAnimateView clLightAnimate, @NonNull ControlLightModeView clMode,
      @NonNull ControlLightStatusView clStatus,
      @NonNull LayoutNetworkDisconnectedBinding layoutNetworkError) {
    this.rootView = rootView;
    this.clLightAnimate = clLightAnimate;
    this.clMode = clMode;
    this.clStatus = clStatus;
    this.layoutNetworkError = layoutNetworkError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCp01ControlLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCp01ControlLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds to parent only when asked, so parent may be null unless
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_cp01_control_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCp01ControlLightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // After a break, id holds the first ID in the lookup order that was not found.
    missingId: {
      id = R.id.cl_light_animate;
      LightAnimateView clLightAnimate = ViewBindings.findChildViewById(rootView, id);
      if (clLightAnimate == null) {
        break missingId;
      }

      id = R.id.cl_mode;
      ControlLightModeView clMode = ViewBindings.findChildViewById(rootView, id);
      if (clMode == null) {
        break missingId;
      }

      id = R.id.cl_status;
      ControlLightStatusView clStatus = ViewBindings.findChildViewById(rootView, id);
      if (clStatus == null) {
        break missingId;
      }

      id = R.id.layout_network_error;
      // Looked up as a plain View because only the included layout's root is needed here; its
      // typed children are bound by the nested call below.
      View layoutNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (layoutNetworkError == null) {
        break missingId;
      }
      // Runs only after all four IDs here have been found, so any checks inside the nested bind
      // come last.
      LayoutNetworkDisconnectedBinding binding_layoutNetworkError = LayoutNetworkDisconnectedBinding.bind(layoutNetworkError);

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentCp01ControlLightBinding((ConstraintLayout) rootView, clLightAnimate,
          clMode, clStatus, binding_layoutNetworkError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
