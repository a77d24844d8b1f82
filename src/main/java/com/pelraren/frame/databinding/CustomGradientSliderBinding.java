/*
 * Binds the custom_gradient_slider layout and exposes its single seek bar as a typed field next to
 * the RelativeLayout root. Both inflate overloads inflate the layout and hand it to bind. bind
 * either builds the binding or throws, naming the missing id.
 */
package com.pelraren.frame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.frame.R;

public final class CustomGradientSliderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatSeekBar customProgressBar;

  private CustomGradientSliderBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatSeekBar customProgressBar) {
    this.rootView = rootView;
    this.customProgressBar = customProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomGradientSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomGradientSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, and it needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.custom_gradient_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomGradientSliderBinding bind(@NonNull View rootView) {
    // Any required child that is missing breaks out to the exception naming its id.
    int id;
    missingId: {
      id = R.id.custom_progress_bar;
      AppCompatSeekBar customProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (customProgressBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new CustomGradientSliderBinding((RelativeLayout) rootView, customProgressBar);
    }
    // Only reached when custom_progress_bar is missing. The message then ends with its resource
    // name, such as package:id/custom_progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
