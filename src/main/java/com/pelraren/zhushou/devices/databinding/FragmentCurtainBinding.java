/*
 * Holds typed, non-null references to the views of the fragment_curtain layout, so callers can
 * reach them without their own ID lookups. Callers get an instance from one of the two inflate
 * methods, which inflate the layout and hand its root to bind. They can also call bind directly on
 * a root that is already inflated. bind resolves each of the 29 required child IDs in a fixed
 * order and throws a NullPointerException naming the first ID it cannot find, so a returned
 * binding has every field set. All references are final and are set once by the private
 * constructor.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class FragmentCurtainBinding implements ViewBinding {
  /**
   * The layout root is kept private and exposed only through getRoot, which returns it typed as a
   * NestedScrollView rather than a plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field below is final and is set once from the child that bind finds under the
   * matching R.id name; for example, clFunction comes from R.id.cl_function.
   */
  @NonNull
  public final ConstraintLayout clFunction;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivClose;

  /**
   * Bound from R.id.ll_waring as a LinearLayout, separate from the TextView tvWarning, which is
   * bound from R.id.tv_warning.
   */
  @NonNull
  public final LinearLayout llWaring;

  /**
   * Typed as android.widget.Switch. The lookup result for R.id.switch_btn is cast to this class on
   * assignment in bind, so a layout element of an unrelated class under that ID fails with a
   * ClassCastException rather than returning null.
   */
  @NonNull
  public final Switch switchBtn;

  @NonNull
  public final TextView tvBluetoothKey;

  @NonNull
  public final TextView tvBluetoothValue;

  @NonNull
  public final TextView tvConnectState;

  @NonNull
  public final TextView tvDown;

  @NonNull
  public final TextView tvNumberKey;

  @NonNull
  public final TextView tvNumberValue;

  @NonNull
  public final TextView tvSnKey;

  @NonNull
  public final TextView tvSnValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUp;

  @NonNull
  public final TextView tvVersionKey;

  @NonNull
  public final TextView tvVersionUpdate;

  @NonNull
  public final TextView tvVersionValue;

  @NonNull
  public final TextView tvWarning;

  @NonNull
  public final View viewClickAnimation;

  @NonNull
  public final View viewClickVersionUpdate;

  /**
   * The five plain View dividers come from R.id.view_divider and R.id.view_divider_1 through
   * R.id.view_divider_4, and bind checks them in that order.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider2;

  @NonNull
  public final View viewDivider3;

  @NonNull
  public final View viewDivider4;

  @NonNull
  public final View viewFunctionBg;

  /**
   * The constructor is private, so instances come only from bind, which passes the root first and
   * then the children in the same order as the fields are declared.
   */
  private FragmentCurtainBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clFunction, @NonNull ConstraintLayout clInfo,
      @NonNull ImageView ivArrow, @NonNull ImageView ivBackground, @NonNull ImageView ivClose,
      @NonNull LinearLayout llWaring, @NonNull Switch switchBtn, @NonNull TextView tvBluetoothKey,
      @NonNull TextView tvBluetoothValue, @NonNull TextView tvConnectState,
      @NonNull TextView tvDown, @NonNull TextView tvNumberKey, @NonNull TextView tvNumberValue,
      @NonNull TextView tvSnKey, @NonNull TextView tvSnValue, @NonNull TextView tvTitle,
      @NonNull TextView tvUp, @NonNull TextView tvVersionKey, @NonNull TextView tvVersionUpdate,
      @NonNull TextView tvVersionValue, @NonNull TextView tvWarning,
      @NonNull View viewClickAnimation, @NonNull View viewClickVersionUpdate,
      @NonNull View viewDivider, @NonNull View viewDivider1, @NonNull View viewDivider2,
      @NonNull View viewDivider3, @NonNull View viewDivider4, @NonNull View viewFunctionBg) {
    // These are plain assignments with no checks, so the @NonNull promises hold only because bind
    // rejects every null lookup before it gets here.
    this.rootView = rootView;
    this.clFunction = clFunction;
    this.clInfo = clInfo;
    this.ivArrow = ivArrow;
    this.ivBackground = ivBackground;
    this.ivClose = ivClose;
    this.llWaring = llWaring;
    this.switchBtn = switchBtn;
    this.tvBluetoothKey = tvBluetoothKey;
    this.tvBluetoothValue = tvBluetoothValue;
    this.tvConnectState = tvConnectState;
    this.tvDown = tvDown;
    this.tvNumberKey = tvNumberKey;
    this.tvNumberValue = tvNumberValue;
    this.tvSnKey = tvSnKey;
    this.tvSnValue = tvSnValue;
    this.tvTitle = tvTitle;
    this.tvUp = tvUp;
    this.tvVersionKey = tvVersionKey;
    this.tvVersionUpdate = tvVersionUpdate;
    this.tvVersionValue = tvVersionValue;
    this.tvWarning = tvWarning;
    this.viewClickAnimation = viewClickAnimation;
    this.viewClickVersionUpdate = viewClickVersionUpdate;
    this.viewDivider = viewDivider;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
    this.viewDivider3 = viewDivider3;
    this.viewDivider4 = viewDivider4;
    this.viewFunctionBg = viewFunctionBg;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same view object that was passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentCurtainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere and gets no LayoutParams from
    // a container; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCurtainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent.
    // When parent is non-null, it still supplies LayoutParams built from the root's layout
    // attributes.
    View root = inflater.inflate(R.layout.fragment_curtain, parent, false);
    // Attaching is done by hand after inflation so that root, not parent, is the view that goes on
    // to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same checks run on a freshly inflated layout, so if the layout drops one of the IDs, the
    // failure shows up here at inflation time.
    return bind(root);
  }

  @NonNull
  public static FragmentCurtainBinding bind(@NonNull View rootView) {
    // On the first missing child, leaves the block with its ID in "id".
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it. The
    // return inside the block runs only when all 29 children resolve.
    missingId: {
      // Each step sets id before its lookup, so if the lookup fails, id already holds the ID to
      // report.
      id = R.id.cl_function;
      // The lookup searches the views under rootView. Its result is cast to the type of the
      // variable it is assigned to, so a view of another class under this ID throws a
      // ClassCastException here.
      ConstraintLayout clFunction = ViewBindings.findChildViewById(rootView, id);
      if (clFunction == null) {
        break missingId;
      }

      id = R.id.cl_info;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_waring;
      LinearLayout llWaring = ViewBindings.findChildViewById(rootView, id);
      if (llWaring == null) {
        break missingId;
      }

      id = R.id.switch_btn;
      Switch switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.tv_bluetooth_key;
      TextView tvBluetoothKey = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetoothKey == null) {
        break missingId;
      }

      id = R.id.tv_bluetooth_value;
      TextView tvBluetoothValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetoothValue == null) {
        break missingId;
      }

      id = R.id.tv_connect_state;
      TextView tvConnectState = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectState == null) {
        break missingId;
      }

      // tv_down is checked before tv_up, so if both are absent the exception names only tv_down;
      // the reported ID is always the first missing one in this order.
      id = R.id.tv_down;
      TextView tvDown = ViewBindings.findChildViewById(rootView, id);
      if (tvDown == null) {
        break missingId;
      }

      id = R.id.tv_number_key;
      TextView tvNumberKey = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberKey == null) {
        break missingId;
      }

      id = R.id.tv_number_value;
      TextView tvNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberValue == null) {
        break missingId;
      }

      id = R.id.tv_sn_key;
      TextView tvSnKey = ViewBindings.findChildViewById(rootView, id);
      if (tvSnKey == null) {
        break missingId;
      }

      id = R.id.tv_sn_value;
      TextView tvSnValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSnValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_up;
      TextView tvUp = ViewBindings.findChildViewById(rootView, id);
      if (tvUp == null) {
        break missingId;
      }

      id = R.id.tv_version_key;
      TextView tvVersionKey = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionKey == null) {
        break missingId;
      }

      id = R.id.tv_version_update;
      TextView tvVersionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionUpdate == null) {
        break missingId;
      }

      id = R.id.tv_version_value;
      TextView tvVersionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionValue == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      id = R.id.view_click_animation;
      View viewClickAnimation = ViewBindings.findChildViewById(rootView, id);
      if (viewClickAnimation == null) {
        break missingId;
      }

      id = R.id.view_click_version_update;
      View viewClickVersionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (viewClickVersionUpdate == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_divider_1;
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      id = R.id.view_divider_2;
      View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider2 == null) {
        break missingId;
      }

      id = R.id.view_divider_3;
      View viewDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider3 == null) {
        break missingId;
      }

      id = R.id.view_divider_4;
      View viewDivider4 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider4 == null) {
        break missingId;
      }

      id = R.id.view_function_bg;
      View viewFunctionBg = ViewBindings.findChildViewById(rootView, id);
      if (viewFunctionBg == null) {
        break missingId;
      }

      // The root cast runs only after every child is found, so a root that is not a
      // NestedScrollView fails with a ClassCastException instead of the missing-view error.
      return new FragmentCurtainBinding((NestedScrollView) rootView, clFunction, clInfo, ivArrow,
          ivBackground, ivClose, llWaring, switchBtn, tvBluetoothKey, tvBluetoothValue,
          tvConnectState, tvDown, tvNumberKey, tvNumberValue, tvSnKey, tvSnValue, tvTitle, tvUp,
          tvVersionKey, tvVersionUpdate, tvVersionValue, tvWarning, viewClickAnimation,
          viewClickVersionUpdate, viewDivider, viewDivider1, viewDivider2, viewDivider3, viewDivider4,
          viewFunctionBg);
    }
    // This code is reached only through a break. getResourceName turns the int ID into its full
    // package:type/name form, which ends in id/tv_title when tv_title is the child that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind and inflate never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
