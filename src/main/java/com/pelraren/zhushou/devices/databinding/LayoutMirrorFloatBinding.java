/*
 * Holds typed references to the floating mirror panel's views, created either by inflating
 * layout_mirror_float or by looking up children of an existing root. Both inflate overloads end in
 * bind, which checks each required child in a fixed order and throws on the first one missing. The
 * root LinearLayout itself is exposed twice, as getRoot and as llFloat.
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

public final class LayoutMirrorFloatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCloseFloat;

  @NonNull
  public final ImageView btnCloseMirror;

  @NonNull
  public final ImageView btnMirrorFloat;

  @NonNull
  public final ImageView btnPauseMirror;

  @NonNull
  public final LinearLayout llFloat;

  @NonNull
  public final TextView tvFloatState;

  @NonNull
  public final View viewFloatDivider;

  private LayoutMirrorFloatBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnCloseFloat,
      @NonNull ImageView btnCloseMirror, @NonNull ImageView btnMirrorFloat,
      @NonNull ImageView btnPauseMirror, @NonNull LinearLayout llFloat,
      @NonNull TextView tvFloatState, @NonNull View viewFloatDivider) {
    this.rootView = rootView;
    this.btnCloseFloat = btnCloseFloat;
    this.btnCloseMirror = btnCloseMirror;
    this.btnMirrorFloat = btnMirrorFloat;
    this.btnPauseMirror = btnPauseMirror;
    this.llFloat = llFloat;
    this.tvFloatState = tvFloatState;
    this.viewFloatDivider = viewFloatDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMirrorFloatBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent, so its layout_ attributes
    // in XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMirrorFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards lets parent supply layout params while
    // bind still receives the layout's own root; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_mirror_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMirrorFloatBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the first
    // missing view. For example, if only btnPauseMirror is absent, the three earlier lookups pass
    // and the message names btnPauseMirror.
    missingId: {
      id = R.id.btnCloseFloat;
      ImageView btnCloseFloat = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseFloat == null) {
        break missingId;
      }

      id = R.id.btnCloseMirror;
      ImageView btnCloseMirror = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseMirror == null) {
        break missingId;
      }

      id = R.id.btnMirrorFloat;
      ImageView btnMirrorFloat = ViewBindings.findChildViewById(rootView, id);
      if (btnMirrorFloat == null) {
        break missingId;
      }

      id = R.id.btnPauseMirror;
      ImageView btnPauseMirror = ViewBindings.findChildViewById(rootView, id);
      if (btnPauseMirror == null) {
        break missingId;
      }

      // No lookup here: llFloat is the root itself, and the cast throws ClassCastException if the
      // root is not a LinearLayout.
      LinearLayout llFloat = (LinearLayout) rootView;

      id = R.id.tvFloatState;
      TextView tvFloatState = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatState == null) {
        break missingId;
      }

      id = R.id.viewFloatDivider;
      View viewFloatDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewFloatDivider == null) {
        break missingId;
      }

      return new LayoutMirrorFloatBinding((LinearLayout) rootView, btnCloseFloat, btnCloseMirror,
          btnMirrorFloat, btnPauseMirror, llFloat, tvFloatState, viewFloatDivider);
    }
    // Converts the failing ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
