/*
 * Binds the eight views of the fragment_auth_phone layout, including a NumberCodeView and the two
 * phone number TextViews, to final fields under a RelativeLayout root. inflate makes the view tree
 * and passes its root to bind. bind checks the ids in declared order and constructs the binding
 * only when all of them are found. A missing id ends the checks and is named in a
 * NullPointerException, so the public fields are never null once a binding exists.
 */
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
import com.pelraren.zhushou.devices.search.NumberCodeView;

public final class FragmentAuthPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final LinearLayout bg;

  @NonNull
  public final ImageView close;

  @NonNull
  public final NumberCodeView layoutInput;

  @NonNull
  public final TextView phoneNumberEnd;

  @NonNull
  public final TextView phoneNumberStart;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after each argument has passed its null check.
   */
  private FragmentAuthPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout backLayout, @NonNull LinearLayout bg, @NonNull ImageView close,
      @NonNull NumberCodeView layoutInput, @NonNull TextView phoneNumberEnd,
      @NonNull TextView phoneNumberStart, @NonNull TextView tips, @NonNull TextView title) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.bg = bg;
    this.close = close;
    this.layoutInput = layoutInput;
    this.phoneNumberEnd = phoneNumberEnd;
    this.phoneNumberStart = phoneNumberStart;
    this.tips = tips;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater gets attachToParent false, so it only reads layout params from parent. The root
   * is then added by hand, which needs a non-null parent.
   */
  @NonNull
  public static FragmentAuthPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_auth_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthPhoneBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.back_layout;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.bg;
      // The bg id is looked up as a LinearLayout here. A view with that id of another class throws
      // a ClassCastException at this assignment.
      LinearLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.layout_input;
      NumberCodeView layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.phone_number_end;
      TextView phoneNumberEnd = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEnd == null) {
        break missingId;
      }

      id = R.id.phone_number_start;
      TextView phoneNumberStart = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberStart == null) {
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

      // Reached only with all eight views found. The root cast fails with a ClassCastException if
      // the layout root is not a RelativeLayout.
      return new FragmentAuthPhoneBinding((RelativeLayout) rootView, backLayout, bg, close,
          layoutInput, phoneNumberEnd, phoneNumberStart, tips, title);
    }
    // Example: with back_layout, bg and close found but layout_input absent, id holds
    // R.id.layout_input, and its package:id/layout_input name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
