/*
 * Binds the dialog_single_time layout: a LinearLayout root, a save TextView, two more TextViews
 * and a WheelView from the com.contrarywind library. bind finds btn_save, tv_min, tv_title and
 * wv_min in that order and uses the root itself as llBottomDialog. It stops at the first absent
 * view with a NullPointerException naming it. The inflate overloads only produce the root and call
 * bind.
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

import com.contrarywind.view.WheelView;
import com.pelraren.zhushou.devices.R;

public final class DialogSingleTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final LinearLayout llBottomDialog;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvTitle;

  /**
   * Found last, so it is searched for only after the three TextViews were all found.
   */
  @NonNull
  public final WheelView wvMin;

  private DialogSingleTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSave,
      @NonNull LinearLayout llBottomDialog, @NonNull TextView tvMin, @NonNull TextView tvTitle,
      @NonNull WheelView wvMin) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.llBottomDialog = llBottomDialog;
    this.tvMin = tvMin;
    this.tvTitle = tvTitle;
    this.wvMin = wvMin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSingleTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSingleTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_single_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSingleTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // A cast instead of a lookup: the root doubles as the bottom-dialog container, and id stays
      // at btn_save until the next lookup reassigns it.
      LinearLayout llBottomDialog = (LinearLayout) rootView;

      id = R.id.tv_min;
      TextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Assigning id before each lookup keeps it equal to the view that failed. If wv_min alone is
      // absent, the message carries the name of wv_min, not tv_title.
      id = R.id.wv_min;
      WheelView wvMin = ViewBindings.findChildViewById(rootView, id);
      if (wvMin == null) {
        break missingId;
      }

      return new DialogSingleTimeBinding((LinearLayout) rootView, btnSave, llBottomDialog, tvMin,
          tvTitle, wvMin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
