package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

/**
 * A view binding class for the activity_nfc_read layout.
 * This class is used to inflate and bind the views in the activity_nfc_read.xml layout.
 */
public final class ActivityNfcReadBinding implements ViewBinding {
  /**
   * The root view of the layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The TextView for the start mirror button.
   */
  @NonNull
  public final TextView btnStartMirror;

  /**
   * The ImageView for the arrow icon.
   */
  @NonNull
  public final ImageView ivArrow;

  /**
   * The ImageView for the close icon.
   */
  @NonNull
  public final ImageView ivClose;

  /**
   * The ImageView for the mirror icon.
   */
  @NonNull
  public final ImageView ivMirror;

  /**
   * The ImageView for the music icon.
   */
  @NonNull
  public final ImageView ivMusic;

  /**
   * The ImageView for the music arrow icon.
   */
  @NonNull
  public final ImageView ivMusicArrow;

  /**
   * The ImageView for the product icon.
   */
  @NonNull
  public final ImageView ivProduct;

  /**
   * The ImageView for the renew icon.
   */
  @NonNull
  public final ImageView ivRenew;

  /**
   * The ImageView for the renew arrow icon.
   */
  @NonNull
  public final ImageView ivRenewArrow;

  /**
   * The ImageView for the state icon.
   */
  @NonNull
  public final ImageView ivState;

  /**
   * The LinearLayout for the connect state.
   */
  @NonNull
  public final LinearLayout llConnectState;

  /**
   * The RelativeLayout for the empty state.
   */
  @NonNull
  public final RelativeLayout rlEmpty;

  /**
   * The RelativeLayout for the mirror functionality.
   */
  @NonNull
  public final RelativeLayout rlMirror;

  /**
   * The RelativeLayout for the music functionality.
   */
  @NonNull
  public final RelativeLayout rlMusic;

  /**
   * The RelativeLayout for the NFC information.
   */
  @NonNull
  public final RelativeLayout rlNfcInfo;

  /**
   * The RelativeLayout for the renew functionality.
   */
  @NonNull
  public final RelativeLayout rlRenew;

  /**
   * The LinearLayout for write functionality.
   */
  @NonNull
  public final LinearLayout rlWrite;

  /**
   * The TextView for the device description.
   */
  @NonNull
  public final TextView tvDeviceDesc;

  /**
   * The TextView for the device WiFi information.
   */
  @NonNull
  public final TextView tvDeviceWifi;

  /**
   * The TextView for the mobile WiFi information.
   */
  @NonNull
  public final TextView tvMobileWifi;

  /**
   * The TextView for the state description.
   */
  @NonNull
  public final TextView tvStateDes;

  /**
   * The TextView for the state title.
   */
  @NonNull
  public final TextView tvStateTitle;

  /**
   * The TextView for the title.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Private constructor to initialize the view binding with all the views.
   * 
   * @param rootView The root view of the layout
   * @param btnStartMirror The TextView for the start mirror button
   * @param ivArrow The ImageView for the arrow icon
   * @param ivClose The ImageView for the close icon
   * @param ivMirror The ImageView for the mirror icon
   * @param ivMusic The ImageView for the music icon
   * @param ivMusicArrow The ImageView for the music arrow icon
   * @param ivProduct The ImageView for the product icon
   * @param ivRenew The ImageView for the renew icon
   * @param ivRenewArrow The ImageView for the renew arrow icon
   * @param ivState The ImageView for the state icon
   * @param llConnectState The LinearLayout for the connect state
   * @param rlEmpty The RelativeLayout for the empty state
   * @param rlMirror The RelativeLayout for the mirror functionality
   * @param rlMusic The RelativeLayout for the music functionality
   * @param rlNfcInfo The RelativeLayout for the NFC information
   * @param rlRenew The RelativeLayout for the renew functionality
   * @param rlWrite The LinearLayout for write functionality
   * @param tvDeviceDesc The TextView for the device description
   * @param tvDeviceWifi The TextView for the device WiFi information
   * @param tvMobileWifi The TextView for the mobile WiFi information
   * @param tvStateDes The TextView for the state description
   * @param tvStateTitle The TextView for the state title
   * @param tvTitle The TextView for the title
   */
  private ActivityNfcReadBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnStartMirror,
      @NonNull ImageView ivArrow, @NonNull ImageView ivClose, @NonNull ImageView ivMirror,
      @NonNull ImageView ivMusic, @NonNull ImageView ivMusicArrow, @NonNull ImageView ivProduct,
      @NonNull ImageView ivRenew, @NonNull ImageView ivRenewArrow, @NonNull ImageView ivState,
      @NonNull LinearLayout llConnectState, @NonNull RelativeLayout rlEmpty,
      @NonNull RelativeLayout rlMirror, @NonNull RelativeLayout rlMusic,
      @NonNull RelativeLayout rlNfcInfo, @NonNull RelativeLayout rlRenew,
      @NonNull LinearLayout rlWrite, @NonNull TextView tvDeviceDesc, @NonNull TextView tvDeviceWifi,
      @NonNull TextView tvMobileWifi, @NonNull TextView tvStateDes, @NonNull TextView tvStateTitle,
      @NonNull TextView tvTitle) {
    // Every field is final and set once here. The constructor is private and only bind() calls it,
    // so each view was already found under rootView and checked for null.
    this.rootView = rootView;
    this.btnStartMirror = btnStartMirror;
    this.ivArrow = ivArrow;
    this.ivClose = ivClose;
    this.ivMirror = ivMirror;
    this.ivMusic = ivMusic;
    this.ivMusicArrow = ivMusicArrow;
    this.ivProduct = ivProduct;
    this.ivRenew = ivRenew;
    this.ivRenewArrow = ivRenewArrow;
    this.ivState = ivState;
    this.llConnectState = llConnectState;
    this.rlEmpty = rlEmpty;
    this.rlMirror = rlMirror;
    this.rlMusic = rlMusic;
    this.rlNfcInfo = rlNfcInfo;
    this.rlRenew = rlRenew;
    this.rlWrite = rlWrite;
    this.tvDeviceDesc = tvDeviceDesc;
    this.tvDeviceWifi = tvDeviceWifi;
    this.tvMobileWifi = tvMobileWifi;
    this.tvStateDes = tvStateDes;
    this.tvStateTitle = tvStateTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root view of this binding, which is the top-level view of the layout.
   *
   * @return The root RelativeLayout view
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view bind() received, cast to RelativeLayout. It is never looked up again, so it
    // stays the layout root even if the view is later added to a parent.
    return rootView;
  }

  /**
   * Inflates a binding to inflate this layout. This is equivalent to
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} with no parent and attachToParent false.
   * 
   * @param inflater The LayoutInflater used to inflate the layout
   * @return A new instance of ActivityNfcReadBinding
   */
  @NonNull
  public static ActivityNfcReadBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent type to build layout params from, so the
    // root's layout_* attributes are not applied. Whoever adds the root to a container later must
    // supply params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a binding to inflate this layout. This version takes a root view to optionally
   * attach the inflated layout to.
   * 
   * @param inflater The LayoutInflater used to inflate the layout
   * @param parent The parent view to attach the inflated layout to
   * @param attachToParent Whether to attach the inflated layout to the parent
   * @return A new instance of ActivityNfcReadBinding
   */
  @NonNull
  public static ActivityNfcReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing parent still lets it build layout params
    // for the root from the parent's type. Attaching is done by hand below, so bind() always gets
    // the layout root and not the parent, which an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_nfc_read, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null or addView throws
      // NullPointerException. The view is added before bind() runs, so if a child is missing it
      // stays attached while bind() throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the views in the layout to their fields in this binding class.
   * 
   * @param rootView The root view of the layout
   * @return A new instance of ActivityNfcReadBinding with all views bound
   * @throws NullPointerException If any required view is missing in the layout
   */
  @NonNull
  public static ActivityNfcReadBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that after any break it still holds the
    // resource ID of the view that was not found. Each step sets it before its lookup.
    int id;
    // A break out of this block is the only way to reach the throw below. When every view is
    // found, the method returns from inside it.
    missingId: {
      id = R.id.btn_start_mirror;
      // findChildViewById returns null when no view with this ID is under rootView. The result
      // goes into a typed local, so a view of another class at this ID throws ClassCastException
      // instead of the missing-view error. Lookups run in this order, and only the first missing
      // ID is reported.
      TextView btnStartMirror = ViewBindings.findChildViewById(rootView, id);
      if (btnStartMirror == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_mirror;
      ImageView ivMirror = ViewBindings.findChildViewById(rootView, id);
      if (ivMirror == null) {
        break missingId;
      }

      id = R.id.iv_music;
      ImageView ivMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivMusic == null) {
        break missingId;
      }

      id = R.id.iv_music_arrow;
      ImageView ivMusicArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicArrow == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.iv_renew;
      ImageView ivRenew = ViewBindings.findChildViewById(rootView, id);
      if (ivRenew == null) {
        break missingId;
      }

      id = R.id.iv_renew_arrow;
      ImageView ivRenewArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRenewArrow == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.ll_connect_state;
      LinearLayout llConnectState = ViewBindings.findChildViewById(rootView, id);
      if (llConnectState == null) {
        break missingId;
      }

      id = R.id.rl_empty;
      RelativeLayout rlEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rlEmpty == null) {
        break missingId;
      }

      id = R.id.rl_mirror;
      RelativeLayout rlMirror = ViewBindings.findChildViewById(rootView, id);
      if (rlMirror == null) {
        break missingId;
      }

      id = R.id.rl_music;
      RelativeLayout rlMusic = ViewBindings.findChildViewById(rootView, id);
      if (rlMusic == null) {
        break missingId;
      }

      id = R.id.rl_nfc_info;
      RelativeLayout rlNfcInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlNfcInfo == null) {
        break missingId;
      }

      id = R.id.rl_renew;
      RelativeLayout rlRenew = ViewBindings.findChildViewById(rootView, id);
      if (rlRenew == null) {
        break missingId;
      }

      id = R.id.rl_write;
      // rl_write is looked up as a LinearLayout. The layout must declare a LinearLayout or a
      // subclass at this ID, or this assignment throws ClassCastException.
      LinearLayout rlWrite = ViewBindings.findChildViewById(rootView, id);
      if (rlWrite == null) {
        break missingId;
      }

      id = R.id.tv_device_desc;
      TextView tvDeviceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceDesc == null) {
        break missingId;
      }

      id = R.id.tv_device_wifi;
      TextView tvDeviceWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceWifi == null) {
        break missingId;
      }

      id = R.id.tv_mobile_wifi;
      TextView tvMobileWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileWifi == null) {
        break missingId;
      }

      id = R.id.tv_state_des;
      TextView tvStateDes = ViewBindings.findChildViewById(rootView, id);
      if (tvStateDes == null) {
        break missingId;
      }

      id = R.id.tv_state_title;
      TextView tvStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStateTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 23 child lookups succeeded. The root is cast last, so a missing
      // child is reported before a wrong root type. A root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ActivityNfcReadBinding((RelativeLayout) rootView, btnStartMirror, ivArrow, ivClose,
          ivMirror, ivMusic, ivMusicArrow, ivProduct, ivRenew, ivRenewArrow, ivState,
          llConnectState, rlEmpty, rlMirror, rlMusic, rlNfcInfo, rlRenew, rlWrite, tvDeviceDesc,
          tvDeviceWifi, tvMobileWifi, tvStateDes, tvStateTitle, tvTitle);
    }
    // Turns the integer ID into its full resource name, such as package:id/iv_close, so the
    // message names the missing view. The local has the same name as the block label, which Java
    // allows because labels and variables are kept apart.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with an exception instead of returning null, so callers never get a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
