/*
 * Wraps the item_pic_fragment_local_source layout, a LinearLayout root holding an image and two
 * text views, in typed fields. inflate creates the tree and passes it to bind. bind finds pic,
 * tv_pic_name and tv_pic_nume by id in that order and builds the holder only if all three exist.
 * Binding stops at the first absent view and throws a NullPointerException naming its resource.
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

public final class ItemPicFragmentLocalSourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final TextView tvPicName;

  @NonNull
  public final TextView tvPicNume;

  private ItemPicFragmentLocalSourceBinding(@NonNull LinearLayout rootView, @NonNull ImageView pic,
      @NonNull TextView tvPicName, @NonNull TextView tvPicNume) {
    this.rootView = rootView;
    this.pic = pic;
    this.tvPicName = tvPicName;
    this.tvPicNume = tvPicNume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPicFragmentLocalSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPicFragmentLocalSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens below, and only when asked.
    View root = inflater.inflate(R.layout.item_pic_fragment_local_source, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicFragmentLocalSourceBinding bind(@NonNull View rootView) {
    // Tracks the id being searched, so the error after a break names the missing view.
    int id;
    missingId: {
      id = R.id.pic;
      ImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.tv_pic_name;
      TextView tvPicName = ViewBindings.findChildViewById(rootView, id);
      if (tvPicName == null) {
        break missingId;
      }

      id = R.id.tv_pic_nume;
      TextView tvPicNume = ViewBindings.findChildViewById(rootView, id);
      if (tvPicNume == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemPicFragmentLocalSourceBinding((LinearLayout) rootView, pic, tvPicName, tvPicNume);
    }
    // getResourceName returns the package:type/entry form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
