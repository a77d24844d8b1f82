/*
 * Holds typed references to the views of the devices_manage_item layout, whose root is a
 * ConstraintLayout. Callers get an instance in one of two ways: inflate the layout with an inflate
 * method, or pass an already inflated root to bind. Both ways end in bind, which finds seventeen
 * child views by id and passes them to the private constructor. Once built, every reference is
 * final and points into the view tree returned by getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class DevicesManageItemBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as a ConstraintLayout rather
   * than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deviceDesc;

  @NonNull
  public final ImageView deviceIcon;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView deviceOtherName;

  @NonNull
  public final TextView deviceStatus;

  /**
   * Declared as a plain View, so bind accepts any view class for this id; spline1 and spline2 work
   * the same way.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout managerBtn;

  @NonNull
  public final ImageView managerIcon;

  @NonNull
  public final TextView managerTitle;

  @NonNull
  public final LinearLayout shareBtn;

  @NonNull
  public final ImageView shareDeviceIcon;

  @NonNull
  public final TextView shareDeviceTitle;

  @NonNull
  public final View spline1;

  @NonNull
  public final View spline2;

  @NonNull
  public final LinearLayout unbindBtn;

  @NonNull
  public final ImageView unbindIcon;

  @NonNull
  public final TextView unbindTitle;

  /**
   * Private, so bind is the only way to build an instance. It only stores references and does no
   * lookup or null check of its own, because bind has already found every view.
   */
  private DevicesManageItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView deviceDesc,
      @NonNull ImageView deviceIcon, @NonNull TextView deviceName,
      @NonNull TextView deviceOtherName, @NonNull TextView deviceStatus, @NonNull View line,
      @NonNull LinearLayout managerBtn, @NonNull ImageView managerIcon,
      @NonNull TextView managerTitle, @NonNull LinearLayout shareBtn,
      @NonNull ImageView shareDeviceIcon, @NonNull TextView shareDeviceTitle,
      @NonNull View spline1, @NonNull View spline2, @NonNull LinearLayout unbindBtn,
      @NonNull ImageView unbindIcon, @NonNull TextView unbindTitle) {
    this.rootView = rootView;
    this.deviceDesc = deviceDesc;
    this.deviceIcon = deviceIcon;
    this.deviceName = deviceName;
    this.deviceOtherName = deviceOtherName;
    this.deviceStatus = deviceStatus;
    this.line = line;
    this.managerBtn = managerBtn;
    this.managerIcon = managerIcon;
    this.managerTitle = managerTitle;
    this.shareBtn = shareBtn;
    this.shareDeviceIcon = shareDeviceIcon;
    this.shareDeviceTitle = shareDeviceTitle;
    this.spline1 = spline1;
    this.spline2 = spline2;
    this.unbindBtn = unbindBtn;
    this.unbindIcon = unbindIcon;
    this.unbindTitle = unbindTitle;
  }

  /**
   * Returns the layout's root; this is the view to place on screen, since every public field is a
   * descendant of it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static DevicesManageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so it can build matching layout parameters;
   * attaching is always done below with addView. When attachToParent is true, parent must be
   * non-null or addView throws NullPointerException.
   */
  @NonNull
  public static DevicesManageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.devices_manage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding right after inflation checks the tree at once, so a layout missing a required view
    // fails here rather than when a field is first used.
    return bind(root);
  }

  @NonNull
  public static DevicesManageItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before the lookup. When a lookup returns null and the break leaves
    // this block, id still holds the id that was missing.
    missingId: {
      // Checks run in field order. For example, if device_desc is present but device_icon is not,
      // the second step breaks and the remaining fifteen views are never searched.
      id = R.id.device_desc;
      TextView deviceDesc = ViewBindings.findChildViewById(rootView, id);
      if (deviceDesc == null) {
        break missingId;
      }

      id = R.id.device_icon;
      ImageView deviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceIcon == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.device_other_name;
      TextView deviceOtherName = ViewBindings.findChildViewById(rootView, id);
      if (deviceOtherName == null) {
        break missingId;
      }

      id = R.id.device_status;
      TextView deviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (deviceStatus == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.manager_btn;
      LinearLayout managerBtn = ViewBindings.findChildViewById(rootView, id);
      if (managerBtn == null) {
        break missingId;
      }

      id = R.id.manager_icon;
      ImageView managerIcon = ViewBindings.findChildViewById(rootView, id);
      if (managerIcon == null) {
        break missingId;
      }

      id = R.id.manager_title;
      TextView managerTitle = ViewBindings.findChildViewById(rootView, id);
      if (managerTitle == null) {
        break missingId;
      }

      id = R.id.share_btn;
      LinearLayout shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.share_device_icon;
      ImageView shareDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareDeviceIcon == null) {
        break missingId;
      }

      id = R.id.share_device_title;
      TextView shareDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareDeviceTitle == null) {
        break missingId;
      }

      id = R.id.spline1;
      View spline1 = ViewBindings.findChildViewById(rootView, id);
      if (spline1 == null) {
        break missingId;
      }

      id = R.id.spline2;
      View spline2 = ViewBindings.findChildViewById(rootView, id);
      if (spline2 == null) {
        break missingId;
      }

      id = R.id.unbind_btn;
      LinearLayout unbindBtn = ViewBindings.findChildViewById(rootView, id);
      if (unbindBtn == null) {
        break missingId;
      }

      id = R.id.unbind_icon;
      ImageView unbindIcon = ViewBindings.findChildViewById(rootView, id);
      if (unbindIcon == null) {
        break missingId;
      }

      id = R.id.unbind_title;
      TextView unbindTitle = ViewBindings.findChildViewById(rootView, id);
      if (unbindTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed; the cast requires the root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new DevicesManageItemBinding((ConstraintLayout) rootView, deviceDesc, deviceIcon,
          deviceName, deviceOtherName, deviceStatus, line, managerBtn, managerIcon, managerTitle,
          shareBtn, shareDeviceIcon, shareDeviceTitle, spline1, spline2, unbindBtn, unbindIcon,
          unbindTitle);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, so that in
    // the trace above the message ends in id/device_icon.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, which keeps the @NonNull promise on
    // every field: no binding is ever built with a null reference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
