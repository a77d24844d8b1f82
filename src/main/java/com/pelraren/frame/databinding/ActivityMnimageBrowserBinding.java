/*
 * Binds the views of the activity_mnimage_browser layout to typed final fields, so callers reach
 * the image browser's pager, gesture view, indicators and overlay containers without repeated
 * lookups. Both inflate overloads funnel into bind. bind checks the required child ids in a fixed
 * order and builds the instance only when all eight are present. The root view is also used as
 * browserRoot, so the layout root must be a RelativeLayout. After construction the binding keeps
 * no other state, and getRoot returns that same root for setContentView or for adding to a
 * container.
 */
package com.pelraren.frame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.frame.R;
import com.pelraren.frame.base.imagebrowserlibrary.view.CircleIndicator;
import com.pelraren.frame.base.imagebrowserlibrary.view.MNGestureView;
import com.pelraren.frame.base.imagebrowserlibrary.view.MNViewPager;

public final class ActivityMnimageBrowserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as the private root, because bind casts the root view itself into this
   * field instead of looking it up.
   */
  @NonNull
  public final RelativeLayout browserRoot;

  @NonNull
  public final CircleIndicator circleIndicator;

  @NonNull
  public final FrameLayout flOut;

  @NonNull
  public final LinearLayout llCustomView;

  @NonNull
  public final MNGestureView mnGestureView;

  @NonNull
  public final TextView numberIndicator;

  @NonNull
  public final RelativeLayout rlBlackBg;

  @NonNull
  public final RelativeLayout rlIndicator;

  @NonNull
  public final MNViewPager viewPagerBrowser;

  private ActivityMnimageBrowserBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout browserRoot, @NonNull CircleIndicator circleIndicator,
      @NonNull FrameLayout flOut, @NonNull LinearLayout llCustomView,
      @NonNull MNGestureView mnGestureView, @NonNull TextView numberIndicator,
      @NonNull RelativeLayout rlBlackBg, @NonNull RelativeLayout rlIndicator,
      @NonNull MNViewPager viewPagerBrowser) {
    this.rootView = rootView;
    this.browserRoot = browserRoot;
    this.circleIndicator = circleIndicator;
    this.flOut = flOut;
    this.llCustomView = llCustomView;
    this.mnGestureView = mnGestureView;
    this.numberIndicator = numberIndicator;
    this.rlBlackBg = rlBlackBg;
    this.rlIndicator = rlIndicator;
    this.viewPagerBrowser = viewPagerBrowser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMnimageBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMnimageBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from the parent, while the flag below decides attachment. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_mnimage_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMnimageBrowserBinding bind(@NonNull View rootView) {
    // Any required child that is missing breaks out to the exception naming its id.
    int id;
    missingId: {
      // A root of any type other than RelativeLayout fails here with ClassCastException, before
      // any child is checked.
      RelativeLayout browserRoot = (RelativeLayout) rootView;

      id = R.id.circleIndicator;
      // findChildViewById returns null when no view under the root carries the id, which sends
      // control to the exception below.
      CircleIndicator circleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circleIndicator == null) {
        break missingId;
      }

      id = R.id.fl_out;
      FrameLayout flOut = ViewBindings.findChildViewById(rootView, id);
      if (flOut == null) {
        break missingId;
      }

      id = R.id.ll_custom_view;
      LinearLayout llCustomView = ViewBindings.findChildViewById(rootView, id);
      if (llCustomView == null) {
        break missingId;
      }

      id = R.id.mnGestureView;
      MNGestureView mnGestureView = ViewBindings.findChildViewById(rootView, id);
      if (mnGestureView == null) {
        break missingId;
      }

      id = R.id.numberIndicator;
      TextView numberIndicator = ViewBindings.findChildViewById(rootView, id);
      if (numberIndicator == null) {
        break missingId;
      }

      id = R.id.rl_black_bg;
      RelativeLayout rlBlackBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBlackBg == null) {
        break missingId;
      }

      id = R.id.rl_indicator;
      RelativeLayout rlIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rlIndicator == null) {
        break missingId;
      }

      id = R.id.viewPagerBrowser;
      MNViewPager viewPagerBrowser = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerBrowser == null) {
        break missingId;
      }

      // The root is passed twice, as the private root and as browserRoot, so both fields refer to
      // one view.
      return new ActivityMnimageBrowserBinding((RelativeLayout) rootView, browserRoot,
          circleIndicator, flOut, llCustomView, mnGestureView, numberIndicator, rlBlackBg,
          rlIndicator, viewPagerBrowser);
    }
    // id still holds the id of the first lookup that failed, so only that view is reported. For
    // example, if circleIndicator is found but fl_out is missing, id is R.id.fl_out and the
    // message ends with a resource name of the form package:id/fl_out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
