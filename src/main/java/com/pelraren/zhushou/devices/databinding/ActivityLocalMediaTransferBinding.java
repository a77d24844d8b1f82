/*
 * Inflates the local media transfer screen. It finds the title bar, two TransferContentLayout
 * views and two included layouts by id, and wraps each included layout in its own binding. The
 * lookups run in a fixed order and stop at the first absent id, which bind reports in a
 * NullPointerException. The resulting object holds the root and all five parts for the screen's
 * code to use.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.pelraren.zhushou.devices.R;
import com.pelraren.zhushou.devices.tool.transmission.TransferContentLayout;

public final class ActivityLocalMediaTransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Included layouts are held as bindings built on the included root view, so their own children
   * are reached through these objects.
   */
  @NonNull
  public final LayoutLocalMediaBottomBinding layoutBottom;

  @NonNull
  public final LayoutLocalMediaEmptyPlaceholderBinding layoutEmpty;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TransferContentLayout transferred;

  @NonNull
  public final TransferContentLayout transferring;

  private ActivityLocalMediaTransferBinding(@NonNull LinearLayout rootView,
                                            @NonNull LayoutLocalMediaBottomBinding layoutBottom,
                                            @NonNull LayoutLocalMediaEmptyPlaceholderBinding layoutEmpty,
                                            @NonNull TitleBar titleBar,
                                            @NonNull TransferContentLayout transferred,
                                            @NonNull TransferContentLayout transferring) {
    this.rootView = rootView;
    this.layoutBottom = layoutBottom;
    this.layoutEmpty = layoutEmpty;
    this.titleBar = titleBar;
    this.transferred = transferred;
    this.transferring = transferring;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalMediaTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalMediaTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so the new root comes back for bind rather than
    // parent. parent must be non-null only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_local_media_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalMediaTransferBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, for the error message below
    int id;
    missingId: {
      id = R.id.layout_bottom;
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      // The included view is wrapped right after it is found and before the next id is looked up,
      // so any failure from this bind comes ahead of the later lookups.
      LayoutLocalMediaBottomBinding binding_layoutBottom = LayoutLocalMediaBottomBinding.bind(layoutBottom);

      id = R.id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      LayoutLocalMediaEmptyPlaceholderBinding binding_layoutEmpty = LayoutLocalMediaEmptyPlaceholderBinding.bind(layoutEmpty);

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // transferred and transferring share a type, so only their ids tell them apart. Swapping the
      // ids in the layout would silently swap the fields.
      id = R.id.transferred;
      TransferContentLayout transferred = ViewBindings.findChildViewById(rootView, id);
      if (transferred == null) {
        break missingId;
      }

      id = R.id.transferring;
      TransferContentLayout transferring = ViewBindings.findChildViewById(rootView, id);
      if (transferring == null) {
        break missingId;
      }

      // The root cast needs activity_local_media_transfer to have a LinearLayout root, or it
      // throws ClassCastException.
      return new ActivityLocalMediaTransferBinding((LinearLayout) rootView, binding_layoutBottom,
          binding_layoutEmpty, titleBar, transferred, transferring);
    }
    // Reached only through a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
