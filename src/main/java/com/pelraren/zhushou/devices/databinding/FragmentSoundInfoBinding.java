/*
 * Binds the views of the fragment_sound_info layout, which has a ConstraintLayout root, to final
 * fields: eleven TextViews, most of them named in key and value pairs, and five plain Views.
 * inflate creates the tree and hands it to bind, which resolves all sixteen IDs in declaration
 * order. Construction happens only when every lookup succeeds. Otherwise bind throws a
 * NullPointerException naming the first missing ID, so callers never see a null field.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class FragmentSoundInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final TextView tvDeviceInfo;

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

  /**
   * The five divider fields are typed as plain View, so any view class under view_divider_0
   * through view_divider_4 is accepted. Their numeric suffixes match those IDs one to one.
   */
  @NonNull
  public final View viewDivider0;

  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider2;

  @NonNull
  public final View viewDivider3;

  @NonNull
  public final View viewDivider4;

  /**
   * Eleven parameters are TextViews and five are Views, so swapping two of the same type still
   * compiles but binds the wrong widget. The argument order in bind must match this list exactly.
   */
  private FragmentSoundInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvChannel,
      @NonNull TextView tvDeviceInfo, @NonNull TextView tvMacKey, @NonNull TextView tvMacValue,
      @NonNull TextView tvNumberKey, @NonNull TextView tvNumberValue, @NonNull TextView tvSnKey,
      @NonNull TextView tvSnValue, @NonNull TextView tvSoundName, @NonNull TextView tvVersionKey,
      @NonNull TextView tvVersionValue, @NonNull View viewDivider0, @NonNull View viewDivider1,
      @NonNull View viewDivider2, @NonNull View viewDivider3, @NonNull View viewDivider4) {
    this.rootView = rootView;
    this.tvChannel = tvChannel;
    this.tvDeviceInfo = tvDeviceInfo;
    this.tvMacKey = tvMacKey;
    this.tvMacValue = tvMacValue;
    this.tvNumberKey = tvNumberKey;
    this.tvNumberValue = tvNumberValue;
    this.tvSnKey = tvSnKey;
    this.tvSnValue = tvSnValue;
    this.tvSoundName = tvSoundName;
    this.tvVersionKey = tvVersionKey;
    this.tvVersionValue = tvVersionValue;
    this.viewDivider0 = viewDivider0;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
    this.viewDivider3 = viewDivider3;
    this.viewDivider4 = viewDivider4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentSoundInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is not attached and its layout attributes that depend on a parent
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoundInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only helps build the root's LayoutParams. Attaching happens below and requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sound_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSoundInfoBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block bypasses the constructor call and reaches the error path,
    // with id holding the failed lookup.
    missingId: {
      // Each ID is stored before its lookup, so a miss reports the right view. For example, if
      // tv_sn_value is missing, id ends as R.id.tv_sn_value, and tv_sound_name through
      // view_divider_4 are never checked.
      id = R.id.tv_channel;
      TextView tvChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      id = R.id.tv_device_info;
      TextView tvDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceInfo == null) {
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

      // The divider lookups come after all the TextView lookups. A layout lacking both a text view
      // and a divider therefore reports the text view.
      id = R.id.view_divider_0;
      View viewDivider0 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider0 == null) {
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

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException even
      // though all sixteen children were found.
      return new FragmentSoundInfoBinding((ConstraintLayout) rootView, tvChannel, tvDeviceInfo,
          tvMacKey, tvMacValue, tvNumberKey, tvNumberValue, tvSnKey, tvSnValue, tvSoundName,
          tvVersionKey, tvVersionValue, viewDivider0, viewDivider1, viewDivider2, viewDivider3,
          viewDivider4);
    }
    // Converts the failed ID to its package:id/entry name, which the exception message carries
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
