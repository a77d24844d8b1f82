/*
 * Wraps one inflated remote-control screen layout and holds a typed, non-null reference to each of
 * its 35 identified child views, so callers reach them as fields instead of repeated id lookups.
 * Both inflate overloads build the view tree from R.layout.device_remote_fragment and hand it to
 * bind. bind resolves every child id in a fixed order and only then calls the private constructor.
 * The references never change after construction, and getRoot returns the same root each time. A
 * layout missing any listed id makes bind throw rather than return a partly filled binding.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class DeviceRemoteFragmentBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the view it receives to that type; a root of any
   * other class makes that cast throw ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields are set once from bind's lookups and are never null, since bind throws
   * rather than construct with a missing view.
   */
  @NonNull
  public final FrameLayout btnCut;

  /**
   * btnDown, btnLeft, btnRight and btnUp are ImageButton while the other btn fields are
   * FrameLayout, and each field's type must match the class its id carries in the layout, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageButton btnDown;

  @NonNull
  public final FrameLayout btnFeature;

  @NonNull
  public final FrameLayout btnHome;

  @NonNull
  public final ImageButton btnLeft;

  @NonNull
  public final FrameLayout btnMenu;

  @NonNull
  public final FrameLayout btnOk;

  @NonNull
  public final FrameLayout btnPower;

  @NonNull
  public final ImageButton btnRight;

  @NonNull
  public final ImageButton btnUp;

  @NonNull
  public final FrameLayout btnVoice;

  /**
   * btnVolumeDown and btnVolumeUp are ImageView references distinct from the FrameLayout fields
   * flVolumeDown and flVolumeUp; each is looked up under its own id.
   */
  @NonNull
  public final ImageView btnVolumeDown;

  @NonNull
  public final ImageView btnVolumeUp;

  @NonNull
  public final ImageView connectAnim1;

  @NonNull
  public final ImageView connectAnim2;

  @NonNull
  public final LinearLayout connectIng;

  @NonNull
  public final RelativeLayout connectView;

  @NonNull
  public final ImageView deviceStatusConnect;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final FrameLayout flControlArea;

  @NonNull
  public final FrameLayout flVolumeDown;

  @NonNull
  public final FrameLayout flVolumeUp;

  @NonNull
  public final LinearLayout llBottomArea;

  @NonNull
  public final LinearLayout llVolume;

  @NonNull
  public final TextView networkTip;

  @NonNull
  public final TextView reconnectBtn;

  /**
   * The only ConstraintLayout-typed field, which ties this binding to the androidx
   * constraintlayout library.
   */
  @NonNull
  public final ConstraintLayout reconnectView;

  @NonNull
  public final RelativeLayout rlKeyPanel;

  @NonNull
  public final RelativeLayout rlTouchPanel;

  @NonNull
  public final ImageView toolBack;

  @NonNull
  public final ImageView toolMore;

  @NonNull
  public final TextView toolTitle;

  /**
   * The three touch area fields are plain View, so only base View methods are reachable through
   * them without a cast.
   */
  @NonNull
  public final View touchCenterArea;

  @NonNull
  public final View touchLeftArea;

  @NonNull
  public final View touchRightArea;

  /**
   * Private, so instances come only from bind, which has already found every argument; it just
   * stores each reference in the field of the same name.
   */
  private DeviceRemoteFragmentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout btnCut,
      @NonNull ImageButton btnDown, @NonNull FrameLayout btnFeature, @NonNull FrameLayout btnHome,
      @NonNull ImageButton btnLeft, @NonNull FrameLayout btnMenu, @NonNull FrameLayout btnOk,
      @NonNull FrameLayout btnPower, @NonNull ImageButton btnRight, @NonNull ImageButton btnUp,
      @NonNull FrameLayout btnVoice, @NonNull ImageView btnVolumeDown,
      @NonNull ImageView btnVolumeUp, @NonNull ImageView connectAnim1,
      @NonNull ImageView connectAnim2, @NonNull LinearLayout connectIng,
      @NonNull RelativeLayout connectView, @NonNull ImageView deviceStatusConnect,
      @NonNull FrameLayout flBack, @NonNull FrameLayout flControlArea,
      @NonNull FrameLayout flVolumeDown, @NonNull FrameLayout flVolumeUp,
      @NonNull LinearLayout llBottomArea, @NonNull LinearLayout llVolume,
      @NonNull TextView networkTip, @NonNull TextView reconnectBtn,
      @NonNull ConstraintLayout reconnectView, @NonNull RelativeLayout rlKeyPanel,
      @NonNull RelativeLayout rlTouchPanel, @NonNull ImageView toolBack,
      @NonNull ImageView toolMore, @NonNull TextView toolTitle, @NonNull View touchCenterArea,
      @NonNull View touchLeftArea, @NonNull View touchRightArea) {
    this.rootView = rootView;
    this.btnCut = btnCut;
    this.btnDown = btnDown;
    this.btnFeature = btnFeature;
    this.btnHome = btnHome;
    this.btnLeft = btnLeft;
    this.btnMenu = btnMenu;
    this.btnOk = btnOk;
    this.btnPower = btnPower;
    this.btnRight = btnRight;
    this.btnUp = btnUp;
    this.btnVoice = btnVoice;
    this.btnVolumeDown = btnVolumeDown;
    this.btnVolumeUp = btnVolumeUp;
    this.connectAnim1 = connectAnim1;
    this.connectAnim2 = connectAnim2;
    this.connectIng = connectIng;
    this.connectView = connectView;
    this.deviceStatusConnect = deviceStatusConnect;
    this.flBack = flBack;
    this.flControlArea = flControlArea;
    this.flVolumeDown = flVolumeDown;
    this.flVolumeUp = flVolumeUp;
    this.llBottomArea = llBottomArea;
    this.llVolume = llVolume;
    this.networkTip = networkTip;
    this.reconnectBtn = reconnectBtn;
    this.reconnectView = reconnectView;
    this.rlKeyPanel = rlKeyPanel;
    this.rlTouchPanel = rlTouchPanel;
    this.toolBack = toolBack;
    this.toolMore = toolMore;
    this.toolTitle = toolTitle;
    this.touchCenterArea = touchCenterArea;
    this.touchLeftArea = touchLeftArea;
    this.touchRightArea = touchRightArea;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a parent and is not attached
   * anywhere; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static DeviceRemoteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation; the root is added to it with addView only
   * when attachToParent is true, so parent must be non-null in that case.
   */
  @NonNull
  public static DeviceRemoteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent says, because with true the inflater would return
    // parent instead of the layout's own root, which bind expects.
    View root = inflater.inflate(R.layout.device_remote_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing id throws with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Returns a binding only if all 35 ids are found under rootView; the first lookup that comes
   * back null ends the search, and no partial binding is ever returned.
   */
  @NonNull
  public static DeviceRemoteFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is overwritten before each lookup, so a break leaves it holding the id that failed; for
    // example, if btn_cut is found but btn_down is not, the second break fires with id equal to
    // R.id.btn_down and the message names that resource. The order of these steps decides which of
    // several missing ids is reported.
    missingId: {
      id = R.id.btn_cut;
      // findChildViewById returns null when no view carries the id; its result is cast to the
      // local's declared type, so a view of another class throws ClassCastException here instead
      // of being reported as missing.
      FrameLayout btnCut = ViewBindings.findChildViewById(rootView, id);
      if (btnCut == null) {
        break missingId;
      }

      id = R.id.btn_down;
      ImageButton btnDown = ViewBindings.findChildViewById(rootView, id);
      if (btnDown == null) {
        break missingId;
      }

      id = R.id.btn_feature;
      FrameLayout btnFeature = ViewBindings.findChildViewById(rootView, id);
      if (btnFeature == null) {
        break missingId;
      }

      id = R.id.btn_home;
      FrameLayout btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_left;
      ImageButton btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_menu;
      FrameLayout btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      FrameLayout btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_power;
      FrameLayout btnPower = ViewBindings.findChildViewById(rootView, id);
      if (btnPower == null) {
        break missingId;
      }

      id = R.id.btn_right;
      ImageButton btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.btn_up;
      ImageButton btnUp = ViewBindings.findChildViewById(rootView, id);
      if (btnUp == null) {
        break missingId;
      }

      id = R.id.btn_voice;
      FrameLayout btnVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnVoice == null) {
        break missingId;
      }

      id = R.id.btn_volume_down;
      ImageView btnVolumeDown = ViewBindings.findChildViewById(rootView, id);
      if (btnVolumeDown == null) {
        break missingId;
      }

      id = R.id.btn_volume_up;
      ImageView btnVolumeUp = ViewBindings.findChildViewById(rootView, id);
      if (btnVolumeUp == null) {
        break missingId;
      }

      id = R.id.connect_anim_1;
      ImageView connectAnim1 = ViewBindings.findChildViewById(rootView, id);
      if (connectAnim1 == null) {
        break missingId;
      }

      id = R.id.connect_anim_2;
      ImageView connectAnim2 = ViewBindings.findChildViewById(rootView, id);
      if (connectAnim2 == null) {
        break missingId;
      }

      id = R.id.connect_ing;
      LinearLayout connectIng = ViewBindings.findChildViewById(rootView, id);
      if (connectIng == null) {
        break missingId;
      }

      id = R.id.connect_view;
      RelativeLayout connectView = ViewBindings.findChildViewById(rootView, id);
      if (connectView == null) {
        break missingId;
      }

      id = R.id.device_status_connect;
      ImageView deviceStatusConnect = ViewBindings.findChildViewById(rootView, id);
      if (deviceStatusConnect == null) {
        break missingId;
      }

      id = R.id.fl_back;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.fl_control_area;
      FrameLayout flControlArea = ViewBindings.findChildViewById(rootView, id);
      if (flControlArea == null) {
        break missingId;
      }

      id = R.id.fl_volume_down;
      FrameLayout flVolumeDown = ViewBindings.findChildViewById(rootView, id);
      if (flVolumeDown == null) {
        break missingId;
      }

      id = R.id.fl_volume_up;
      FrameLayout flVolumeUp = ViewBindings.findChildViewById(rootView, id);
      if (flVolumeUp == null) {
        break missingId;
      }

      id = R.id.ll_bottom_area;
      LinearLayout llBottomArea = ViewBindings.findChildViewById(rootView, id);
      if (llBottomArea == null) {
        break missingId;
      }

      id = R.id.ll_volume;
      LinearLayout llVolume = ViewBindings.findChildViewById(rootView, id);
      if (llVolume == null) {
        break missingId;
      }

      id = R.id.network_tip;
      TextView networkTip = ViewBindings.findChildViewById(rootView, id);
      if (networkTip == null) {
        break missingId;
      }

      id = R.id.reconnect_btn;
      TextView reconnectBtn = ViewBindings.findChildViewById(rootView, id);
      if (reconnectBtn == null) {
        break missingId;
      }

      id = R.id.reconnect_view;
      ConstraintLayout reconnectView = ViewBindings.findChildViewById(rootView, id);
      if (reconnectView == null) {
        break missingId;
      }

      id = R.id.rl_key_panel;
      RelativeLayout rlKeyPanel = ViewBindings.findChildViewById(rootView, id);
      if (rlKeyPanel == null) {
        break missingId;
      }

      id = R.id.rl_touch_panel;
      RelativeLayout rlTouchPanel = ViewBindings.findChildViewById(rootView, id);
      if (rlTouchPanel == null) {
        break missingId;
      }

      id = R.id.tool_back;
      ImageView toolBack = ViewBindings.findChildViewById(rootView, id);
      if (toolBack == null) {
        break missingId;
      }

      id = R.id.tool_more;
      ImageView toolMore = ViewBindings.findChildViewById(rootView, id);
      if (toolMore == null) {
        break missingId;
      }

      id = R.id.tool_title;
      TextView toolTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolTitle == null) {
        break missingId;
      }

      // These last three lookups are typed only as View, so a view of any class with these ids is
      // accepted.
      id = R.id.touch_center_area;
      View touchCenterArea = ViewBindings.findChildViewById(rootView, id);
      if (touchCenterArea == null) {
        break missingId;
      }

      id = R.id.touch_left_area;
      View touchLeftArea = ViewBindings.findChildViewById(rootView, id);
      if (touchLeftArea == null) {
        break missingId;
      }

      id = R.id.touch_right_area;
      View touchRightArea = ViewBindings.findChildViewById(rootView, id);
      if (touchRightArea == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the root cast still throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new DeviceRemoteFragmentBinding((LinearLayout) rootView, btnCut, btnDown, btnFeature,
          btnHome, btnLeft, btnMenu, btnOk, btnPower, btnRight, btnUp, btnVoice, btnVolumeDown,
          btnVolumeUp, connectAnim1, connectAnim2, connectIng, connectView, deviceStatusConnect,
          flBack, flControlArea, flVolumeDown, flVolumeUp, llBottomArea, llVolume, networkTip,
          reconnectBtn, reconnectView, rlKeyPanel, rlTouchPanel, toolBack, toolMore, toolTitle,
          touchCenterArea, touchLeftArea, touchRightArea);
    }
    // getResourceName turns the numeric id into its full resource name for the message, so the
    // missing view can be found from a log; it throws Resources.NotFoundException if the id is
    // unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
