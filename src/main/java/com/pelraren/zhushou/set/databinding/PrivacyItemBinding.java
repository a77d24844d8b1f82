/*
 * Gives typed handles to the privacy_item layout: a title TextView, a desc TextView and a Switch
 * named switchBtn under a LinearLayout root. bind uses the same IDs as the points row (desc,
 * switch_btn, title) but is reached through R.layout.privacy_item. A layout missing any of the
 * three fails with a NullPointerException naming the first one not found.
 */
package com.pelraren.zhushou.set.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.set.R;

public final class PrivacyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final Switch switchBtn;

  @NonNull
  public final TextView title;

  private PrivacyItemBinding(@NonNull LinearLayout rootView, @NonNull TextView desc,
      @NonNull Switch switchBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.desc = desc;
    this.switchBtn = switchBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout params; addView below does the attaching, and
    // only when the flag is true.
    View root = inflater.inflate(R.layout.privacy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The search order is desc, switch_btn, title, and id is updated before each search. If desc
    // is absent, the break happens before the others are looked at, and the message names desc.
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.switch_btn;
      Switch switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The holder is built only after all three lookups succeed. The LinearLayout cast ties this
      // binding to a root of that type.
      return new PrivacyItemBinding((LinearLayout) rootView, desc, switchBtn, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
