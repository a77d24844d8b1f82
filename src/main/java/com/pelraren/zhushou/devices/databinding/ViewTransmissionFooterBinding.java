/*
 * Binds the view_transmission_footer layout, a RelativeLayout root holding one required TextView.
 * inflate builds the tree from the resource and passes its root to bind, which either returns the
 * binding or throws when the text view is absent.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class ViewTransmissionFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTransferTeacherRecyclerFooter;

  private ViewTransmissionFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvTransferTeacherRecyclerFooter) {
    this.rootView = rootView;
    this.tvTransferTeacherRecyclerFooter = tvTransferTeacherRecyclerFooter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTransmissionFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTransmissionFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent shape the layout parameters; the
    // explicit addView below does the attaching and throws NullPointerException if attachToParent
    // is true with a null parent.
    View root = inflater.inflate(R.layout.view_transmission_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTransmissionFooterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // With only one lookup the block has a single exit to the error path, where id always holds
    // tv_transfer_teacher_recycler_footer.
    missingId: {
      id = R.id.tv_transfer_teacher_recycler_footer;
      TextView tvTransferTeacherRecyclerFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferTeacherRecyclerFooter == null) {
        break missingId;
      }

      return new ViewTransmissionFooterBinding((RelativeLayout) rootView,
          tvTransferTeacherRecyclerFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
