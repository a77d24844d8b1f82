/*
 * Gives typed access to the views of the fragment_mirror_set layout, whose root is a LinearLayout.
 * Both inflate overloads funnel into bind, which checks ten child ids in a fixed order, starting
 * with barMirrorSet and ending with tvFloat, and throws on the first one it cannot find. Only when
 * all ten are found does it cast the root and pass every view to the private constructor, so a
 * returned binding never holds a missing view.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class FragmentMirrorSetBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts to LinearLayout, so bind must receive this layout's root
   * and not one of its children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout barMirrorSet;

  @NonNull
  public final ImageView btnMirrorSetBack;

  @NonNull
  public final LinearLayout llFps;

  @NonNull
  public final LinearLayout llResolution;

  @NonNull
  public final RecyclerView rvFrameRate;

  @NonNull
  public final RecyclerView rvRatio;

  @NonNull
  public final Switch switchBackground;

  @NonNull
  public final Switch switchFloat;

  @NonNull
  public final TextView tvBackground;

  @NonNull
  public final TextView tvFloat;

  /**
   * Reachable only from bind, which has already null-checked each argument, so the constructor
   * just stores them.
   */
  private FragmentMirrorSetBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout barMirrorSet, @NonNull ImageView btnMirrorSetBack,
      @NonNull LinearLayout llFps, @NonNull LinearLayout llResolution,
      @NonNull RecyclerView rvFrameRate, @NonNull RecyclerView rvRatio,
      @NonNull Switch switchBackground, @NonNull Switch switchFloat, @NonNull TextView tvBackground,
      @NonNull TextView tvFloat) {
    this.rootView = rootView;
    this.barMirrorSet = barMirrorSet;
    this.btnMirrorSetBack = btnMirrorSetBack;
    this.llFps = llFps;
    this.llResolution = llResolution;
    this.rvFrameRate = rvFrameRate;
    this.rvRatio = rvRatio;
    this.switchBackground = switchBackground;
    this.switchFloat = switchFloat;
    this.tvBackground = tvBackground;
    this.tvFloat = tvFloat;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers can use it without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static FragmentMirrorSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMirrorSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root itself; when parent is
    // non-null it is used only to build layout params from the root's XML attributes.
    View root = inflater.inflate(R.layout.fragment_mirror_set, parent, false);
    // With attachToParent true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every id below is required; the first absent one ends the search, so a layout missing both
   * switchFloat and tvFloat reports only switchFloat.
   */
  @NonNull
  public static FragmentMirrorSetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.barMirrorSet;
      ConstraintLayout barMirrorSet = ViewBindings.findChildViewById(rootView, id);
      if (barMirrorSet == null) {
        break missingId;
      }

      id = R.id.btnMirrorSetBack;
      ImageView btnMirrorSetBack = ViewBindings.findChildViewById(rootView, id);
      if (btnMirrorSetBack == null) {
        break missingId;
      }

      id = R.id.llFps;
      LinearLayout llFps = ViewBindings.findChildViewById(rootView, id);
      if (llFps == null) {
        break missingId;
      }

      id = R.id.llResolution;
      LinearLayout llResolution = ViewBindings.findChildViewById(rootView, id);
      if (llResolution == null) {
        break missingId;
      }

      id = R.id.rvFrameRate;
      RecyclerView rvFrameRate = ViewBindings.findChildViewById(rootView, id);
      if (rvFrameRate == null) {
        break missingId;
      }

      id = R.id.rvRatio;
      RecyclerView rvRatio = ViewBindings.findChildViewById(rootView, id);
      if (rvRatio == null) {
        break missingId;
      }

      id = R.id.switchBackground;
      Switch switchBackground = ViewBindings.findChildViewById(rootView, id);
      if (switchBackground == null) {
        break missingId;
      }

      id = R.id.switchFloat;
      Switch switchFloat = ViewBindings.findChildViewById(rootView, id);
      if (switchFloat == null) {
        break missingId;
      }

      id = R.id.tvBackground;
      TextView tvBackground = ViewBindings.findChildViewById(rootView, id);
      if (tvBackground == null) {
        break missingId;
      }

      id = R.id.tvFloat;
      TextView tvFloat = ViewBindings.findChildViewById(rootView, id);
      if (tvFloat == null) {
        break missingId;
      }

      // The LinearLayout cast is deferred until all lookups pass, so a wrong root type throws
      // ClassCastException only after the ten ids are all found.
      return new FragmentMirrorSetBinding((LinearLayout) rootView, barMirrorSet, btnMirrorSetBack,
          llFps, llResolution, rvFrameRate, rvRatio, switchBackground, switchFloat, tvBackground,
          tvFloat);
    }
    // id still holds the id whose lookup failed, and getResourceName turns it into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, an unchecked exception, so callers need no try block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
