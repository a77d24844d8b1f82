/*
 * Binds the help_service_item layout. Its root is a FrameLayout, and bind requires the
 * service_call and service_consultant FrameLayouts inside it. inflate creates the tree and
 * delegates to bind, which either fills both fields or throws naming the missing ID.
 */
package com.pelraren.zhushou.set.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.set.R;

public final class HelpServiceItemBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root to that class, so getRoot returns a
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout serviceCall;

  @NonNull
  public final FrameLayout serviceConsultant;

  private HelpServiceItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout serviceCall,
      @NonNull FrameLayout serviceConsultant) {
    this.rootView = rootView;
    this.serviceCall = serviceCall;
    this.serviceConsultant = serviceConsultant;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives this layout's root rather than parent. A true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.help_service_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpServiceItemBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. If service_call is missing it is reported, whatever the state
    // of service_consultant.
    int id;
    missingId: {
      id = R.id.service_call;
      FrameLayout serviceCall = ViewBindings.findChildViewById(rootView, id);
      if (serviceCall == null) {
        break missingId;
      }

      id = R.id.service_consultant;
      FrameLayout serviceConsultant = ViewBindings.findChildViewById(rootView, id);
      if (serviceConsultant == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new HelpServiceItemBinding((FrameLayout) rootView, serviceCall, serviceConsultant);
    }
    // The message carries the resource name, for example ending in ":id/service_consultant" when
    // that child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
