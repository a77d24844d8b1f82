/*
 * Holds typed references to the views of the item_sound_connect_info layout: a ConstraintLayout
 * root, a header LinearLayout, key/value TextView pairs, a sound name and channel label, and four
 * divider views. Callers either inflate the layout with one of the inflate overloads or pass an
 * existing root to bind. Both paths end in bind, which looks up every child by ID and builds the
 * binding through the private constructor only when all of them exist. The binding keeps no other
 * state, so each field points at the view instance inside that one inflated layout.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class ItemSoundConnectInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final TextView tvMacKey;

  @NonNull
  public final TextView tvMacValue;

  @NonNull
  public final TextView tvNumberKey;

  @NonNull
  public final TextView tvNumberValue;

  @NonNull
  public final TextView tvSnKey;

  @NonNull
  public final TextView tvSnValue;

  @NonNull
  public final TextView tvSoundName;

  @NonNull
  public final TextView tvVersionKey;

  @NonNull
  public final TextView tvVersionValue;

  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider2;

  @NonNull
  public final View viewDivider3;

  @NonNull
  public final View viewDivider4;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null and cast the root.
   */
  private ItemSoundConnectInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llHeader, @NonNull TextView tvChannel, @NonNull TextView tvMacKey,
      @NonNull TextView tvMacValue, @NonNull TextView tvNumberKey, @NonNull TextView tvNumberValue,
      @NonNull TextView tvSnKey, @NonNull TextView tvSnValue, @NonNull TextView tvSoundName,
      @NonNull TextView tvVersionKey, @NonNull TextView tvVersionValue, @NonNull View viewDivider1,
      @NonNull View viewDivider2, @NonNull View viewDivider3, @NonNull View viewDivider4) {
    this.rootView = rootView;
    this.llHeader = llHeader;
    this.tvChannel = tvChannel;
    this.tvMacKey = tvMacKey;
    this.tvMacValue = tvMacValue;
    this.tvNumberKey = tvNumberKey;
    this.tvNumberValue = tvNumberValue;
    this.tvSnKey = tvSnKey;
    this.tvSnValue = tvSnValue;
    this.tvSoundName = tvSoundName;
    this.tvVersionKey = tvVersionKey;
    this.tvVersionValue = tvVersionValue;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
    this.viewDivider3 = viewDivider3;
    this.viewDivider4 = viewDivider4;
  }

  /**
   * Returns the root that was passed to bind, typed as ConstraintLayout so callers can add it to a
   * container or set it as content without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * detached; the caller must attach getRoot() itself.
   */
  @NonNull
  public static ItemSoundConnectInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the code calls addView on it.
   */
  @NonNull
  public static ItemSoundConnectInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while still returning the layout root rather than the parent; the explicit addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.item_sound_connect_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout, not only one created by inflate. The root must be
   * a ConstraintLayout; otherwise the cast at the end throws ClassCastException after every lookup
   * has succeeded.
   */
  @NonNull
  public static ItemSoundConnectInfoBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
    // Each lookup breaks out of this labeled block on the first null, which skips the constructor
    // and falls through to the exception below; later IDs are never checked.
    missingId: {
      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.tv_channel;
      TextView tvChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      id = R.id.tv_mac_key;
      TextView tvMacKey = ViewBindings.findChildViewById(rootView, id);
      if (tvMacKey == null) {
        break missingId;
      }

      id = R.id.tv_mac_value;
      TextView tvMacValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMacValue == null) {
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

      id = R.id.tv_sound_name;
      TextView tvSoundName = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundName == null) {
        break missingId;
      }

      id = R.id.tv_version_key;
      TextView tvVersionKey = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionKey == null) {
        break missingId;
      }

      id = R.id.tv_version_value;
      TextView tvVersionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionValue == null) {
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

      // Reached only when all fifteen lookups returned non-null views.
      return new ItemSoundConnectInfoBinding((ConstraintLayout) rootView, llHeader, tvChannel,
          tvMacKey, tvMacValue, tvNumberKey, tvNumberValue, tvSnKey, tvSnValue, tvSoundName,
          tvVersionKey, tvVersionValue, viewDivider1, viewDivider2, viewDivider3, viewDivider4);
    }
    // For example, if the layout lacks tv_channel, the ll_header lookup has already passed and id
    // still holds R.id.tv_channel, so the message ends with a resource name ending in
    // id/tv_channel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
