/*
 * Binds the activity_health layout, exposing its title bar and three HealthCategoryItemView rows
 * for breathe, sleep and wake. inflate builds the view tree and hands the root to bind, which must
 * find all four children by id before it creates the binding. getRoot returns the LinearLayout
 * that bind received.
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
import com.pelraren.zhushou.devices.widget.HealthCategoryItemView;

public final class ActivityHealthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final HealthCategoryItemView viewBreathe;

  @NonNull
  public final HealthCategoryItemView viewSleep;

  @NonNull
  public final HealthCategoryItemView viewWake;

  private ActivityHealthBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar,
      @NonNull HealthCategoryItemView viewBreathe, @NonNull HealthCategoryItemView viewSleep,
      @NonNull HealthCategoryItemView viewWake) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.viewBreathe = viewBreathe;
    this.viewSleep = viewSleep;
    this.viewWake = viewWake;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to resolve against until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and adding the view afterwards means the method always returns
    // the layout root, while layout params still come from the parent when one is given.
    View root = inflater.inflate(R.layout.activity_health, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookup order decides which id is reported when several are missing: title_bar is checked
    // first, so a layout lacking both title_bar and view_wake reports title_bar.
    missingId: {
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_breathe;
      HealthCategoryItemView viewBreathe = ViewBindings.findChildViewById(rootView, id);
      if (viewBreathe == null) {
        break missingId;
      }

      id = R.id.view_sleep;
      HealthCategoryItemView viewSleep = ViewBindings.findChildViewById(rootView, id);
      if (viewSleep == null) {
        break missingId;
      }

      id = R.id.view_wake;
      HealthCategoryItemView viewWake = ViewBindings.findChildViewById(rootView, id);
      if (viewWake == null) {
        break missingId;
      }

      // All four views are non-null here; the root must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new ActivityHealthBinding((LinearLayout) rootView, titleBar, viewBreathe, viewSleep,
          viewWake);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
