/*
 * Gives typed access to the views of the fragment_mirror_sound layout, rooted in a RelativeLayout.
 * The inflate overloads create the tree and pass its root to bind, which resolves nine required
 * ids in order and throws, naming the id, at the first one it cannot find. The binding itself only
 * holds final references set once by the private constructor, so it carries no state beyond those
 * views.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class FragmentMirrorSoundBinding implements ViewBinding {
  /**
   * The inflated root; bind casts to RelativeLayout, so the view handed to bind must be the root
   * of this layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Paired with bluetoothMacValue: the container and the text view inside it are separate ids, and
   * both must be present.
   */
  @NonNull
  public final LinearLayout bluetoothMac;

  @NonNull
  public final TextView bluetoothMacValue;

  @NonNull
  public final LinearLayout bluetoothName;

  @NonNull
  public final TextView bluetoothNameValue;

  @NonNull
  public final TextView button;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout toolBarGroup;

  /**
   * Called only by bind, after every argument has passed its null check.
   */
  private FragmentMirrorSoundBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bluetoothMac, @NonNull TextView bluetoothMacValue,
      @NonNull LinearLayout bluetoothName, @NonNull TextView bluetoothNameValue,
      @NonNull TextView button, @NonNull ImageView image, @NonNull TextView tips,
      @NonNull TextView title, @NonNull FrameLayout toolBarGroup) {
    this.rootView = rootView;
    this.bluetoothMac = bluetoothMac;
    this.bluetoothMacValue = bluetoothMacValue;
    this.bluetoothName = bluetoothName;
    this.bluetoothNameValue = bluetoothNameValue;
    this.button = button;
    this.image = image;
    this.tips = tips;
    this.title = title;
    this.toolBarGroup = toolBarGroup;
  }

  /**
   * Exposes the root with its concrete RelativeLayout type instead of the plain View of the
   * interface.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and without attaching.
   */
  @NonNull
  public static FragmentMirrorSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMirrorSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so this always yields the
    // layout root; the parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_mirror_sound, parent, false);
    // A true attachToParent with a null parent ends in NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in field order and the first absent one stops the search; later ids are not
   * examined.
   */
  @NonNull
  public static FragmentMirrorSoundBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each failed lookup breaks out of this block with id left at the failing value.
    missingId: {
      id = R.id.bluetooth_mac;
      LinearLayout bluetoothMac = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothMac == null) {
        break missingId;
      }

      id = R.id.bluetooth_mac_value;
      TextView bluetoothMacValue = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothMacValue == null) {
        break missingId;
      }

      id = R.id.bluetooth_name;
      LinearLayout bluetoothName = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothName == null) {
        break missingId;
      }

      id = R.id.bluetooth_name_value;
      TextView bluetoothNameValue = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothNameValue == null) {
        break missingId;
      }

      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tool_bar_group;
      FrameLayout toolBarGroup = ViewBindings.findChildViewById(rootView, id);
      if (toolBarGroup == null) {
        break missingId;
      }

      // The cast is done last, so a root of the wrong type is reported as ClassCastException only
      // once all nine ids are found.
      return new FragmentMirrorSoundBinding((RelativeLayout) rootView, bluetoothMac,
          bluetoothMacValue, bluetoothName, bluetoothNameValue, button, image, tips, title,
          toolBarGroup);
    }
    // If, for example, tool_bar_group is the only missing view, id still equals
    // R.id.tool_bar_group here and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
