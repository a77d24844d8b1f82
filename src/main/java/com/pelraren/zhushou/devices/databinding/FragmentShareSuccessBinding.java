/*
 * Binds the fragment_share_success layout to typed view references. inflate builds the view tree,
 * bind looks up six children below the root by id, and the private constructor stores them with
 * the LinearLayout root. Unlike the child fields, bg is not looked up at all: it is the root view
 * itself, so bg and getRoot return the same object. bind returns a binding only when all six
 * lookups succeed; otherwise it throws, naming the first missing id.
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

public final class FragmentShareSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind fills it from the root cast rather than from findChildViewById.
   */
  @NonNull
  public final LinearLayout bg;

  @NonNull
  public final TextView button;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView deviceImg;

  @NonNull
  public final TextView deviceProductName;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private FragmentShareSuccessBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bg,
      @NonNull TextView button, @NonNull ImageView close, @NonNull ImageView deviceImg,
      @NonNull TextView deviceProductName, @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.bg = bg;
    this.button = button;
    this.close = close;
    this.deviceImg = deviceImg;
    this.deviceProductName = deviceProductName;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is handed to bind.
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_share_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareSuccessBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is then reported.
    int id;
    missingId: {
      // No lookup and no null check here. The cast throws ClassCastException at once if the layout
      // root is not a LinearLayout, before any child is searched.
      LinearLayout bg = (LinearLayout) rootView;

      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Checked after button, so a layout missing both reports button.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.device_img;
      ImageView deviceImg = ViewBindings.findChildViewById(rootView, id);
      if (deviceImg == null) {
        break missingId;
      }

      id = R.id.device_product_name;
      TextView deviceProductName = ViewBindings.findChildViewById(rootView, id);
      if (deviceProductName == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentShareSuccessBinding((LinearLayout) rootView, bg, button, close, deviceImg,
          deviceProductName, subTitle, title);
    }
    // id names the failed lookup. With button, close and device_img present but
    // device_product_name missing, the message ends in device_product_name, and sub_title and
    // title are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
