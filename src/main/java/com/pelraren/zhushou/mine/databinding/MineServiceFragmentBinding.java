/*
 * Binds the mine_service_fragment layout, holding its LinearLayout root and eight typed children:
 * three RecyclerViews, two image views, two text views and a ConstraintLayout. Both inflate
 * overloads build the tree without attaching it, add it to parent on request and pass the root to
 * bind. bind searches the eight ids in field order and only constructs the binding once each has
 * been found, so no field is null on a returned instance. A missing id aborts the search, and
 * getResourceName turns it into the name shown in the exception.
 */
package com.pelraren.zhushou.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.mine.R;

public final class MineServiceFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deviceMore;

  @NonNull
  public final ConstraintLayout deviceMoreGroup;

  @NonNull
  public final TextView deviceNumber;

  @NonNull
  public final TextView deviceTitle;

  /**
   * mineDeviceList, mineMoreServiceList and mineServiceList are distinct RecyclerViews, each
   * resolved from its own id in bind.
   */
  @NonNull
  public final RecyclerView mineDeviceList;

  @NonNull
  public final RecyclerView mineMoreServiceList;

  @NonNull
  public final RecyclerView mineServiceList;

  @NonNull
  public final ImageView userBanner;

  private MineServiceFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deviceMore, @NonNull ConstraintLayout deviceMoreGroup,
      @NonNull TextView deviceNumber, @NonNull TextView deviceTitle,
      @NonNull RecyclerView mineDeviceList, @NonNull RecyclerView mineMoreServiceList,
      @NonNull RecyclerView mineServiceList, @NonNull ImageView userBanner) {
    this.rootView = rootView;
    this.deviceMore = deviceMore;
    this.deviceMoreGroup = deviceMoreGroup;
    this.deviceNumber = deviceNumber;
    this.deviceTitle = deviceTitle;
    this.mineDeviceList = mineDeviceList;
    this.mineMoreServiceList = mineMoreServiceList;
    this.mineServiceList = mineServiceList;
    this.userBanner = userBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineServiceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; delegates to the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineServiceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent, if any, just provides layout params for the root.
    View root = inflater.inflate(R.layout.mine_service_fragment, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null; this runs
      // before bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineServiceFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // id is rewritten before every lookup. With device_title and user_banner both absent, the
    // break at the fourth check leaves id at device_title, so the message names it and the last
    // four ids go unsearched.
    missingId: {
      id = R.id.device_more;
      ImageView deviceMore = ViewBindings.findChildViewById(rootView, id);
      if (deviceMore == null) {
        break missingId;
      }

      id = R.id.device_more_group;
      ConstraintLayout deviceMoreGroup = ViewBindings.findChildViewById(rootView, id);
      if (deviceMoreGroup == null) {
        break missingId;
      }

      id = R.id.device_number;
      TextView deviceNumber = ViewBindings.findChildViewById(rootView, id);
      if (deviceNumber == null) {
        break missingId;
      }

      id = R.id.device_title;
      TextView deviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (deviceTitle == null) {
        break missingId;
      }

      id = R.id.mine_device_list;
      RecyclerView mineDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (mineDeviceList == null) {
        break missingId;
      }

      id = R.id.mine_more_service_list;
      RecyclerView mineMoreServiceList = ViewBindings.findChildViewById(rootView, id);
      if (mineMoreServiceList == null) {
        break missingId;
      }

      id = R.id.mine_service_list;
      RecyclerView mineServiceList = ViewBindings.findChildViewById(rootView, id);
      if (mineServiceList == null) {
        break missingId;
      }

      id = R.id.user_banner;
      ImageView userBanner = ViewBindings.findChildViewById(rootView, id);
      if (userBanner == null) {
        break missingId;
      }

      // Reached only after all eight lookups; a root other than a LinearLayout throws
      // ClassCastException at this cast.
      return new MineServiceFragmentBinding((LinearLayout) rootView, deviceMore, deviceMoreGroup,
          deviceNumber, deviceTitle, mineDeviceList, mineMoreServiceList, mineServiceList,
          userBanner);
    }
    // getResourceName expands id into its full package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
