/*
 * Binds the layout_local_media_bottom bar: two Buttons, a SelectButton and a nested LinearLayout
 * under a LinearLayout root. The doc detail, image detail and video fragment bindings call bind on
 * their layout_bottom view and hold the result. It can also be inflated on its own through the
 * inflate overloads, which end in bind. bind finds the four children by id in field order and
 * returns an instance only when all are found; otherwise it throws, naming the missing id.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;
import com.pelraren.zhushou.devices.tool.transmission.SelectButton;

public final class LayoutLocalMediaBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnSelect;

  @NonNull
  public final SelectButton btnTransferMedia;

  /**
   * A LinearLayout child with id ll_select, separate from the root; bind finds it by id.
   */
  @NonNull
  public final LinearLayout llSelect;

  private LayoutLocalMediaBottomBinding(@NonNull LinearLayout rootView, @NonNull Button btnDelete,
      @NonNull Button btnSelect, @NonNull SelectButton btnTransferMedia,
      @NonNull LinearLayout llSelect) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnSelect = btnSelect;
    this.btnTransferMedia = btnTransferMedia;
    this.llSelect = llSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLocalMediaBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLocalMediaBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent still provides layout params. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_local_media_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLocalMediaBottomBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // Lookups search under the root, not the root itself. When this bar is bound from an enclosing
    // screen, a failure here throws out of that screen's bind too, so the enclosing binding is
    // never created. For example, with btn_select absent, the message names btn_select.
    missingId: {
      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_select;
      Button btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.btn_transfer_media;
      SelectButton btnTransferMedia = ViewBindings.findChildViewById(rootView, id);
      if (btnTransferMedia == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      // The root passed in is cast, so the view with id layout_bottom in each enclosing layout
      // must be a LinearLayout.
      return new LayoutLocalMediaBottomBinding((LinearLayout) rootView, btnDelete, btnSelect,
          btnTransferMedia, llSelect);
    }
    // Turns the stored int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
