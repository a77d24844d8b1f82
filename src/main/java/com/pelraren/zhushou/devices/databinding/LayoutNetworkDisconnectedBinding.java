/*
 * Binds layout_network_disconnected, exposing its root LinearLayout both through getRoot and as
 * llNetworkTip, plus the single required child tv_desc.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class LayoutNetworkDisconnectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNetworkTip;

  @NonNull
  public final TextView tvDesc;

  private LayoutNetworkDisconnectedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNetworkTip, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.llNetworkTip = llNetworkTip;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNetworkDisconnectedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNetworkDisconnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, supplies layout params even with attach false; the view is added
    // afterwards, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_network_disconnected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNetworkDisconnectedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is reused as llNetworkTip with no lookup; a root that is not a LinearLayout
      // throws ClassCastException.
      LinearLayout llNetworkTip = (LinearLayout) rootView;

      // id is set before the lookup so the exception below can name tv_desc if it is absent.
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      return new LayoutNetworkDisconnectedBinding((LinearLayout) rootView, llNetworkTip, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
