/*
 * Holds direct references to the views of the fragment_solution_connect_status layout, so callers
 * can reach them without repeated lookups. Either inflate overload creates the view tree and
 * passes it to bind. bind looks up each of the five required children by ID in a fixed order and
 * builds the holder only when all of them are found. The first absent ID stops the search and is
 * reported by name in a NullPointerException. A layout edit that drops or renames one of these IDs
 * therefore fails at bind time, not at a later use.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.frame.base.widget.IconFontTextView;
import com.pelraren.zhushou.devices.R;
import com.pelraren.zhushou.devices.solution.SolutionConnectFailedView;
import com.pelraren.zhushou.devices.solution.SolutionConnectOtherBindView;
import com.pelraren.zhushou.devices.solution.SolutionConnectSuccessView;
import com.pelraren.zhushou.devices.solution.SolutionConnectingView;

public final class FragmentSolutionConnectStatusBinding implements ViewBinding {
  /**
   * Top-level view of the inflated tree, exposed only through getRoot; bind casts the view it
   * receives to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView iconCancel;

  @NonNull
  public final SolutionConnectFailedView layoutConnectFailed;

  @NonNull
  public final SolutionConnectOtherBindView layoutConnectOtherbind;

  @NonNull
  public final SolutionConnectSuccessView layoutConnectSuccess;

  @NonNull
  public final SolutionConnectingView layoutConnecting;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private FragmentSolutionConnectStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView iconCancel, @NonNull SolutionConnectFailedView layoutConnectFailed,
      @NonNull SolutionConnectOtherBindView layoutConnectOtherbind,
      @NonNull SolutionConnectSuccessView layoutConnectSuccess,
      @NonNull SolutionConnectingView layoutConnecting) {
    this.rootView = rootView;
    this.iconCancel = iconCancel;
    this.layoutConnectFailed = layoutConnectFailed;
    this.layoutConnectOtherbind = layoutConnectOtherbind;
    this.layoutConnectSuccess = layoutConnectSuccess;
    this.layoutConnecting = layoutConnecting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSolutionConnectStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the XML root's layout params are not resolved against any container;
    // the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSolutionConnectStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted, so inflate returns the
    // layout root that bind needs rather than the parent; parent, if given, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_solution_connect_status, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSolutionConnectStatusBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so when a break leaves this block, id still holds the
    // ID that was not found.
    missingId: {
      id = R.id.icon_cancel;
      IconFontTextView iconCancel = ViewBindings.findChildViewById(rootView, id);
      if (iconCancel == null) {
        break missingId;
      }

      id = R.id.layout_connect_failed;
      SolutionConnectFailedView layoutConnectFailed = ViewBindings.findChildViewById(rootView, id);
      if (layoutConnectFailed == null) {
        break missingId;
      }

      id = R.id.layout_connect_otherbind;
      SolutionConnectOtherBindView layoutConnectOtherbind = ViewBindings.findChildViewById(rootView, id);
      if (layoutConnectOtherbind == null) {
        break missingId;
      }

      id = R.id.layout_connect_success;
      SolutionConnectSuccessView layoutConnectSuccess = ViewBindings.findChildViewById(rootView, id);
      if (layoutConnectSuccess == null) {
        break missingId;
      }

      id = R.id.layout_connecting;
      SolutionConnectingView layoutConnecting = ViewBindings.findChildViewById(rootView, id);
      if (layoutConnecting == null) {
        break missingId;
      }

      // Reached only after all five lookups return views; the cast throws ClassCastException if
      // the layout's top element is not a ConstraintLayout.
      return new FragmentSolutionConnectStatusBinding((ConstraintLayout) rootView, iconCancel,
          layoutConnectFailed, layoutConnectOtherbind, layoutConnectSuccess, layoutConnecting);
    }
    // getResourceName turns the numeric ID into its full package:type/name form; for example, a
    // missing icon_cancel view is reported under that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
