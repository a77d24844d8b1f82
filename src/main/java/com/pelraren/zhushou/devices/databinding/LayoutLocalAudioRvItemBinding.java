/*
 * Binds the list-item layout layout_local_audio_rv_item to typed fields for two ImageViews and two
 * TextViews. Both inflate overloads build the view tree and pass its root to bind, which can also
 * be called on a root that already exists. bind looks up the four children by id and creates an
 * instance only when every one is found; otherwise it throws. The fields are final, so an instance
 * keeps the views found at bind time for its whole life.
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

public final class LayoutLocalAudioRvItemBinding implements ViewBinding {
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

  private LayoutLocalAudioRvItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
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
  public static LayoutLocalAudioRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLocalAudioRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, but a non-null parent still supplies layout
    // params. Attaching happens below only on request, so parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_local_audio_rv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLocalAudioRvItemBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order and id is updated before each one. A break therefore reports the
    // first child that is absent: if iv_icon is found but iv_type is not, the message names
    // iv_type even when later children are also missing.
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

      // The root is cast, not searched, so a root that is not a LinearLayout fails here with
      // ClassCastException rather than with the missing-id message.
      return new LayoutLocalAudioRvItemBinding((LinearLayout) rootView, ivIcon, ivType,
          tvModifyTime, tvName);
    }
    // getResourceName turns the int id back into its resource name, so the exception message ends
    // in something like id/iv_type rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
