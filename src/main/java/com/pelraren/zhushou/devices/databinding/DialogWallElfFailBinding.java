/*
 * Binds the dialog_wall_elf_fail layout, holding its LinearLayout root, a close ImageView and two
 * TextViews. bind searches for close, link_txt and retry_btn in that order and builds the binding
 * only when all three are present. Otherwise it throws with the resource name of the first one not
 * found.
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

public final class DialogWallElfFailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView linkTxt;

  @NonNull
  public final TextView retryBtn;

  private DialogWallElfFailBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull TextView linkTxt, @NonNull TextView retryBtn) {
    this.rootView = rootView;
    this.close = close;
    this.linkTxt = linkTxt;
    this.retryBtn = retryBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWallElfFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWallElfFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters at this point; attaching happens afterwards,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_wall_elf_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWallElfFailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup a single exit, so the message code is written
    // once instead of after each check.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.link_txt;
      TextView linkTxt = ViewBindings.findChildViewById(rootView, id);
      if (linkTxt == null) {
        break missingId;
      }

      id = R.id.retry_btn;
      TextView retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new DialogWallElfFailBinding((LinearLayout) rootView, close, linkTxt, retryBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
