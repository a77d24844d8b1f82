/*
 * Holds typed references to the close-dialog layout: a LinearLayout root with an acknowledge text
 * view and a check box. Both inflate paths end in bind, which looks up the two children by id and
 * fails fast if either is absent.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class LayoutMirrorCloseDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnIKnow;

  @NonNull
  public final CheckBox cbDisMirrorFloat;

  private LayoutMirrorCloseDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnIKnow, @NonNull CheckBox cbDisMirrorFloat) {
    this.rootView = rootView;
    this.btnIKnow = btnIKnow;
    this.cbDisMirrorFloat = cbDisMirrorFloat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMirrorCloseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMirrorCloseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view to the parent afterwards only when asked. If
    // attachToParent is true with a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_mirror_close_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMirrorCloseDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching. On a miss, the break leaves id pointing at the
    // first absent view, and that view's resource name goes into the exception message.
    missingId: {
      id = R.id.btnIKnow;
      TextView btnIKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnIKnow == null) {
        break missingId;
      }

      id = R.id.cbDisMirrorFloat;
      CheckBox cbDisMirrorFloat = ViewBindings.findChildViewById(rootView, id);
      if (cbDisMirrorFloat == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws a ClassCastException.
      return new LayoutMirrorCloseDialogBinding((LinearLayout) rootView, btnIKnow,
          cbDisMirrorFloat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
