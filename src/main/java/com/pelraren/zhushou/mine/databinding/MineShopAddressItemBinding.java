/*
 * Binds the mine_shop_address_item layout, a ConstraintLayout holding five TextViews, and keeps
 * references to them for reuse. inflate creates the view tree, optionally attaches it, and
 * delegates to bind. bind looks the five children up in a fixed order and constructs the binding
 * only when all are present, so any holder of an inflated item view can call bind directly without
 * inflating again.
 */
package com.pelraren.zhushou.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.mine.R;

public final class MineShopAddressItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView userAddress;

  @NonNull
  public final TextView userDefaultAddress;

  @NonNull
  public final TextView userDriverLine;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userPhone;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private MineShopAddressItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView userAddress, @NonNull TextView userDefaultAddress,
      @NonNull TextView userDriverLine, @NonNull TextView userName, @NonNull TextView userPhone) {
    this.rootView = rootView;
    this.userAddress = userAddress;
    this.userDefaultAddress = userDefaultAddress;
    this.userDriverLine = userDriverLine;
    this.userName = userName;
    this.userPhone = userPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineShopAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument inflate with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineShopAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches in the next step, so passing true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.mine_shop_address_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineShopAddressItemBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id already set to the child being
    // searched, which lets the shared code after the block report exactly that child.
    missingId: {
      // id is assigned before each lookup, not after, so it names the missing view when the
      // following check breaks.
      id = R.id.user_address;
      TextView userAddress = ViewBindings.findChildViewById(rootView, id);
      if (userAddress == null) {
        break missingId;
      }

      id = R.id.user_default_address;
      TextView userDefaultAddress = ViewBindings.findChildViewById(rootView, id);
      if (userDefaultAddress == null) {
        break missingId;
      }

      id = R.id.user_driver_line;
      TextView userDriverLine = ViewBindings.findChildViewById(rootView, id);
      if (userDriverLine == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_phone;
      TextView userPhone = ViewBindings.findChildViewById(rootView, id);
      if (userPhone == null) {
        break missingId;
      }

      return new MineShopAddressItemBinding((ConstraintLayout) rootView, userAddress,
          userDefaultAddress, userDriverLine, userName, userPhone);
    }
    // For example, if user_driver_line is missing, user_address and user_default_address were
    // found first, id equals R.id.user_driver_line, and the message is "Missing required view with
    // ID: " followed by that resource name. Lookups after the missing one are never tried, so only
    // the first absent view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
