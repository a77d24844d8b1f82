/*
 * Holds direct references to the four child views of the item_layout_local_audio_rv layout: two
 * ImageViews and two TextViews under a LinearLayout root. Callers either inflate the layout
 * through inflate, which always ends in bind, or pass a view that is already inflated to bind.
 * bind looks up each view by id and builds the holder only when all four are found; otherwise it
 * throws. The fields are final and set once in the private constructor, so a holder never points
 * at a partial view tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class ItemLayoutLocalAudioRvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvModifyTime;

  @NonNull
  public final TextView tvName;

  private ItemLayoutLocalAudioRvBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivType, @NonNull TextView tvModifyTime, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivType = ivType;
    this.tvModifyTime = tvModifyTime;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutLocalAudioRvBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutLocalAudioRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attach set to false lets the inflater apply the parent's layout
    // parameters to the root, and attaching is then done by hand below. If attachToParent is true
    // and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_layout_local_audio_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutLocalAudioRvBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup stores its id in id before the null test, so a break leaves id naming the first
    // absent view. For example, if iv_icon exists and iv_type does not, the message names iv_type.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tv_modify_time;
      TextView tvModifyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new ItemLayoutLocalAudioRvBinding((LinearLayout) rootView, ivIcon, ivType,
          tvModifyTime, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
