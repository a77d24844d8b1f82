/*
 * Gives typed access to the user_device_fragment layout: a RecyclerView, an ImageView and two
 * TextViews under a LinearLayout root. inflate builds the views, adds the root to a parent only on
 * request, and hands it to bind. bind looks up the four children in a fixed order and builds the
 * holder only when all of them are found; otherwise it throws, naming the first missing id.
 */
package com.pelraren.zhushou.set.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.set.R;

public final class UserDeviceFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView objectList;

  @NonNull
  public final ImageView toolBack;

  @NonNull
  public final TextView toolSure;

  @NonNull
  public final TextView toolTitle;

  private UserDeviceFragmentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView objectList, @NonNull ImageView toolBack, @NonNull TextView toolSure, @NonNull TextView toolTitle) {
    this.rootView = rootView;
    this.objectList = objectList;
    this.toolBack = toolBack;
    this.toolSure = toolSure;
    this.toolTitle = toolTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_device_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDeviceFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run object_list, tool_back, tool_sure, tool_title, and each one sets id first. If
    // tool_sure is absent, for example, id still holds R.id.tool_sure when the block breaks, so
    // the message names that entry.
    missingId: {
      id = R.id.object_list;
      RecyclerView objectList = ViewBindings.findChildViewById(rootView, id);
      if (objectList == null) {
        break missingId;
      }

      id = R.id.tool_back;
      ImageView toolBack = ViewBindings.findChildViewById(rootView, id);
      if (toolBack == null) {
        break missingId;
      }

      id = R.id.tool_sure;
      TextView toolSure = ViewBindings.findChildViewById(rootView, id);
      if (toolSure == null) {
        break missingId;
      }

      id = R.id.tool_title;
      TextView toolTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new UserDeviceFragmentBinding((LinearLayout) rootView, objectList, toolBack, toolSure, toolTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
