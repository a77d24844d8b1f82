/*
 * Binds the seventeen views of the fragment_app_rommend_detail layout to typed public fields under
 * a LinearLayout root. inflate builds the view tree from that layout and passes its root to bind,
 * and bind can also wrap a tree inflated elsewhere. bind looks each id up in the order the fields
 * are declared and constructs the binding only after all seventeen are found, which is why the
 * fields can be final and non-null. The first absent id ends the search and is reported by name in
 * a NullPointerException. A layout edit that drops or renames any of these ids therefore fails at
 * bind time rather than later.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class FragmentAppRommendDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is not public, and callers reach it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView appList;

  @NonNull
  public final TextView appSize;

  @NonNull
  public final TextView appUpdate;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final TextView btnOpen;

  @NonNull
  public final ImageView contentIcon;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final TextView detailDesc;

  @NonNull
  public final TextView detailTitle;

  @NonNull
  public final ProgressBar installProgress;

  @NonNull
  public final LinearLayout noDataView;

  @NonNull
  public final TextView recommendTitle;

  @NonNull
  public final RecyclerView screenshotList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView toolBack;

  @NonNull
  public final TextView toolTitle;

  /**
   * Private so that instances come only from bind, after every argument has been checked against
   * null.
   */
  private FragmentAppRommendDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView appList, @NonNull TextView appSize, @NonNull TextView appUpdate,
      @NonNull TextView appVersion, @NonNull FrameLayout bottomLayout, @NonNull TextView btnOpen,
      @NonNull ImageView contentIcon, @NonNull TextView contentTitle, @NonNull TextView detailDesc,
      @NonNull TextView detailTitle, @NonNull ProgressBar installProgress,
      @NonNull LinearLayout noDataView, @NonNull TextView recommendTitle,
      @NonNull RecyclerView screenshotList, @NonNull NestedScrollView scrollView,
      @NonNull ImageView toolBack, @NonNull TextView toolTitle) {
    this.rootView = rootView;
    this.appList = appList;
    this.appSize = appSize;
    this.appUpdate = appUpdate;
    this.appVersion = appVersion;
    this.bottomLayout = bottomLayout;
    this.btnOpen = btnOpen;
    this.contentIcon = contentIcon;
    this.contentTitle = contentTitle;
    this.detailDesc = detailDesc;
    this.detailTitle = detailTitle;
    this.installProgress = installProgress;
    this.noDataView = noDataView;
    this.recommendTitle = recommendTitle;
    this.screenshotList = screenshotList;
    this.scrollView = scrollView;
    this.toolBack = toolBack;
    this.toolTitle = toolTitle;
  }

  /**
   * Returns the same LinearLayout passed to bind, typed narrowly rather than as a plain View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static FragmentAppRommendDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to LayoutInflater so the parent is used only for the root's layout params, then
   * attaches by hand. Passing attachToParent true with a null parent throws a NullPointerException
   * at addView. Either way the returned binding comes from bind, so a missing view fails here too.
   */
  @NonNull
  public static FragmentAppRommendDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_app_rommend_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppRommendDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.app_list;
      // Lookups are typed by assignment. A view found under this id that is not a RecyclerView
      // throws a ClassCastException rather than the missing-view error.
      RecyclerView appList = ViewBindings.findChildViewById(rootView, id);
      if (appList == null) {
        break missingId;
      }

      id = R.id.app_size;
      TextView appSize = ViewBindings.findChildViewById(rootView, id);
      if (appSize == null) {
        break missingId;
      }

      id = R.id.app_update;
      TextView appUpdate = ViewBindings.findChildViewById(rootView, id);
      if (appUpdate == null) {
        break missingId;
      }

      id = R.id.app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_open;
      TextView btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.content_icon;
      ImageView contentIcon = ViewBindings.findChildViewById(rootView, id);
      if (contentIcon == null) {
        break missingId;
      }

      id = R.id.content_title;
      TextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.detail_desc;
      TextView detailDesc = ViewBindings.findChildViewById(rootView, id);
      if (detailDesc == null) {
        break missingId;
      }

      id = R.id.detail_title;
      TextView detailTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailTitle == null) {
        break missingId;
      }

      id = R.id.install_progress;
      ProgressBar installProgress = ViewBindings.findChildViewById(rootView, id);
      if (installProgress == null) {
        break missingId;
      }

      id = R.id.no_data_view;
      LinearLayout noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.recommend_title;
      TextView recommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendTitle == null) {
        break missingId;
      }

      id = R.id.screenshot_list;
      // app_list and screenshot_list are separate ids, so both RecyclerViews must exist in the
      // layout even when one is hidden.
      RecyclerView screenshotList = ViewBindings.findChildViewById(rootView, id);
      if (screenshotList == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tool_back;
      ImageView toolBack = ViewBindings.findChildViewById(rootView, id);
      if (toolBack == null) {
        break missingId;
      }

      id = R.id.tool_title;
      TextView toolTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups are non-null. The cast to LinearLayout throws a
      // ClassCastException if the layout root is of another class.
      return new FragmentAppRommendDetailBinding((LinearLayout) rootView, appList, appSize,
          appUpdate, appVersion, bottomLayout, btnOpen, contentIcon, contentTitle, detailDesc,
          detailTitle, installProgress, noDataView, recommendTitle, screenshotList, scrollView,
          toolBack, toolTitle);
    }
    // Example: with every view present except tool_title, all lookups pass until the last one. id
    // then holds R.id.tool_title, and the message ends with its package:id/tool_title resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
