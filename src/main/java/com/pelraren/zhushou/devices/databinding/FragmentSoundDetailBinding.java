/*
 * Holds typed references to the views of the fragment_sound_detail layout, whose root is a
 * NestedScrollView, so callers can reach each widget without doing their own lookups. Both inflate
 * overloads build the view tree and hand it to bind. bind resolves nineteen child views by ID in a
 * fixed order and builds an instance only once every lookup has succeeded. The first ID it cannot
 * find ends the lookups and is reported as a NullPointerException naming that resource, so a
 * returned binding never holds a null field.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.banner.BannerViewPager;
import com.pelraren.zhushou.devices.R;

/**
 * Because it implements ViewBinding, code that handles any binding can get the root through
 * getRoot without knowing which layout it came from.
 */
public final class FragmentSoundDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it already typed as
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final BannerViewPager deviceInfoBanner;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivUpdateRightArrow;

  @NonNull
  public final LinearLayout llBannerContainer;

  @NonNull
  public final LinearLayout llChannelConfiguration;

  @NonNull
  public final LinearLayout llEffectMode;

  @NonNull
  public final LinearLayout llFunctionContainer;

  /**
   * Despite the ll prefix this is a ConstraintLayout, unlike the LinearLayout fields. If the view
   * with this ID is of another type, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llVersionUpdate;

  @NonNull
  public final LinearLayout llWaring;

  @NonNull
  public final RecyclerView rvMode;

  @NonNull
  public final TextView tvConnectState;

  @NonNull
  public final TextView tvDeviceInfo;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final TextView tvNewest;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWarning;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewFunctionDivider;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after every view
   * has been found. Every parameter is a view type, and several share the same type, so the
   * argument order in bind must match this list or a field silently gets the wrong view.
   */
  private FragmentSoundDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull BannerViewPager deviceInfoBanner, @NonNull ImageView ivBackground,
      @NonNull ImageView ivClose, @NonNull ImageView ivUpdateRightArrow,
      @NonNull LinearLayout llBannerContainer, @NonNull LinearLayout llChannelConfiguration,
      @NonNull LinearLayout llEffectMode, @NonNull LinearLayout llFunctionContainer,
      @NonNull ConstraintLayout llVersionUpdate, @NonNull LinearLayout llWaring,
      @NonNull RecyclerView rvMode, @NonNull TextView tvConnectState,
      @NonNull TextView tvDeviceInfo, @NonNull TextView tvNewVersion, @NonNull TextView tvNewest,
      @NonNull TextView tvTitle, @NonNull TextView tvWarning, @NonNull View viewDivider,
      @NonNull View viewFunctionDivider) {
    this.rootView = rootView;
    this.deviceInfoBanner = deviceInfoBanner;
    this.ivBackground = ivBackground;
    this.ivClose = ivClose;
    this.ivUpdateRightArrow = ivUpdateRightArrow;
    this.llBannerContainer = llBannerContainer;
    this.llChannelConfiguration = llChannelConfiguration;
    this.llEffectMode = llEffectMode;
    this.llFunctionContainer = llFunctionContainer;
    this.llVersionUpdate = llVersionUpdate;
    this.llWaring = llWaring;
    this.rvMode = rvMode;
    this.tvConnectState = tvConnectState;
    this.tvDeviceInfo = tvDeviceInfo;
    this.tvNewVersion = tvNewVersion;
    this.tvNewest = tvNewest;
    this.tvTitle = tvTitle;
    this.tvWarning = tvWarning;
    this.viewDivider = viewDivider;
    this.viewFunctionDivider = viewFunctionDivider;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same object that was passed to bind, narrowed from View to NestedScrollView.
    return rootView;
  }

  @NonNull
  public static FragmentSoundDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes that need a parent are not turned into
    // LayoutParams, and the root is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root. Attaching is
    // always false here and done by hand below, so bind receives the layout root itself and not
    // the parent. If attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_sound_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSoundDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that it is still in scope after a break. At that point
    // it holds the ID whose lookup failed.
    int id;
    // The block can only end by returning a binding or by a break, so any code after it runs only
    // for a missing view.
    missingId: {
      // The ID is stored before each lookup. For example, if device_info_banner is found but
      // iv_background is not, the break leaves id set to R.id.iv_background. The message then
      // names that view, and none of the later IDs are checked.
      id = R.id.device_info_banner;
      // findChildViewById searches rootView's children and their descendants and returns null when
      // nothing matches. If rootView is not a ViewGroup it returns null, so bind fails on this
      // first ID.
      BannerViewPager deviceInfoBanner = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoBanner == null) {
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

      id = R.id.iv_update_right_arrow;
      ImageView ivUpdateRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateRightArrow == null) {
        break missingId;
      }

      id = R.id.ll_banner_container;
      LinearLayout llBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBannerContainer == null) {
        break missingId;
      }

      id = R.id.ll_channel_configuration;
      LinearLayout llChannelConfiguration = ViewBindings.findChildViewById(rootView, id);
      if (llChannelConfiguration == null) {
        break missingId;
      }

      id = R.id.ll_effect_mode;
      LinearLayout llEffectMode = ViewBindings.findChildViewById(rootView, id);
      if (llEffectMode == null) {
        break missingId;
      }

      id = R.id.ll_function_container;
      LinearLayout llFunctionContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFunctionContainer == null) {
        break missingId;
      }

      id = R.id.ll_version_update;
      // The lookup is generic, so the expected type comes from this declaration. A view of another
      // class under ll_version_update fails here with a ClassCastException, not with the
      // missing-view error.
      ConstraintLayout llVersionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llVersionUpdate == null) {
        break missingId;
      }

      id = R.id.ll_waring;
      LinearLayout llWaring = ViewBindings.findChildViewById(rootView, id);
      if (llWaring == null) {
        break missingId;
      }

      id = R.id.rv_mode;
      RecyclerView rvMode = ViewBindings.findChildViewById(rootView, id);
      if (rvMode == null) {
        break missingId;
      }

      id = R.id.tv_connect_state;
      TextView tvConnectState = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectState == null) {
        break missingId;
      }

      id = R.id.tv_device_info;
      TextView tvDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceInfo == null) {
        break missingId;
      }

      id = R.id.tv_new_version;
      TextView tvNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersion == null) {
        break missingId;
      }

      id = R.id.tv_newest;
      TextView tvNewest = ViewBindings.findChildViewById(rootView, id);
      if (tvNewest == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_function_divider;
      View viewFunctionDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewFunctionDivider == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView. Any other root type throws
      // ClassCastException here, even though every child was found.
      return new FragmentSoundDetailBinding((NestedScrollView) rootView, deviceInfoBanner,
          ivBackground, ivClose, ivUpdateRightArrow, llBannerContainer, llChannelConfiguration,
          llEffectMode, llFunctionContainer, llVersionUpdate, llWaring, rvMode, tvConnectState,
          tvDeviceInfo, tvNewVersion, tvNewest, tvTitle, tvWarning, viewDivider,
          viewFunctionDivider);
    }
    // Turns the integer ID into its resource name, of the form package:id/entry, so the message
    // names the view and not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get this exception instead of a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
