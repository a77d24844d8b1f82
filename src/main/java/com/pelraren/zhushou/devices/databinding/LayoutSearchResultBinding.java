/*
 * Holds typed references to the views of a search-result screen whose root is a FrameLayout. The
 * views include image and text views, two Lottie animations, a ViewPager2 with a RecyclerView
 * alongside it, a vertical RecyclerView and four LinearLayout groups. inflate builds the tree from
 * the layout and passes it to bind, which finds eighteen views by id in a fixed order and throws
 * at the first one not found. The resulting object never changes its references; callers attach
 * getRoot to the screen and drive the views through the public fields.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.pelraren.zhushou.devices.R;

public final class LayoutSearchResultBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is typed as FrameLayout so callers need
   * no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LottieAnimationView connectSuccessAnim;

  @NonNull
  public final LinearLayout connectSuccessGroup;

  @NonNull
  public final TextView connectSuccessSubtitle;

  @NonNull
  public final TextView connectSuccessTitle;

  @NonNull
  public final ImageView emptyDevice;

  @NonNull
  public final LinearLayout layoutScanResult;

  /**
   * The binding holds this pager and the RecyclerView below it side by side without linking them,
   * so any coupling between them must be set up by the caller.
   */
  @NonNull
  public final ViewPager2 listHorizontal;

  @NonNull
  public final RecyclerView listIndicator;

  @NonNull
  public final RecyclerView listVertical;

  @NonNull
  public final ImageView noWifi;

  @NonNull
  public final TextView resultButton;

  @NonNull
  public final TextView resultTips;

  @NonNull
  public final LottieAnimationView scanAnim;

  @NonNull
  public final LinearLayout searchDisable;

  @NonNull
  public final LinearLayout searchEnable;

  @NonNull
  public final TextView searchSubtitle;

  @NonNull
  public final TextView searchTitle;

  /**
   * Private, so bind is the only caller, and it passes the eighteen views only after each lookup
   * returned non-null. Every public field is therefore non-null for the object's lifetime.
   */
  private LayoutSearchResultBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
      @NonNull LottieAnimationView connectSuccessAnim, @NonNull LinearLayout connectSuccessGroup,
      @NonNull TextView connectSuccessSubtitle, @NonNull TextView connectSuccessTitle,
      @NonNull ImageView emptyDevice, @NonNull LinearLayout layoutScanResult,
      @NonNull ViewPager2 listHorizontal, @NonNull RecyclerView listIndicator,
      @NonNull RecyclerView listVertical, @NonNull ImageView noWifi, @NonNull TextView resultButton,
      @NonNull TextView resultTips, @NonNull LottieAnimationView scanAnim,
      @NonNull LinearLayout searchDisable, @NonNull LinearLayout searchEnable,
      @NonNull TextView searchSubtitle, @NonNull TextView searchTitle) {
    this.rootView = rootView;
    this.close = close;
    this.connectSuccessAnim = connectSuccessAnim;
    this.connectSuccessGroup = connectSuccessGroup;
    this.connectSuccessSubtitle = connectSuccessSubtitle;
    this.connectSuccessTitle = connectSuccessTitle;
    this.emptyDevice = emptyDevice;
    this.layoutScanResult = layoutScanResult;
    this.listHorizontal = listHorizontal;
    this.listIndicator = listIndicator;
    this.listVertical = listVertical;
    this.noWifi = noWifi;
    this.resultButton = resultButton;
    this.resultTips = resultTips;
    this.scanAnim = scanAnim;
    this.searchDisable = searchDisable;
    this.searchEnable = searchEnable;
    this.searchSubtitle = searchSubtitle;
    this.searchTitle = searchTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the root element's layout attributes are not resolved
    // against a container; use the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and the view is added separately, so bind always receives
    // the inflated FrameLayout rather than the parent. Passing attachToParent as true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.layout_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchResultBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order, and each failure breaks out of the labeled block before
    // the constructor call. For instance, if no_wifi is missing, the first ten views have been
    // found, the method throws naming no_wifi, and the seven ids after it are never checked.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.connect_success_anim;
      LottieAnimationView connectSuccessAnim = ViewBindings.findChildViewById(rootView, id);
      if (connectSuccessAnim == null) {
        break missingId;
      }

      id = R.id.connect_success_group;
      LinearLayout connectSuccessGroup = ViewBindings.findChildViewById(rootView, id);
      if (connectSuccessGroup == null) {
        break missingId;
      }

      id = R.id.connect_success_subtitle;
      TextView connectSuccessSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (connectSuccessSubtitle == null) {
        break missingId;
      }

      id = R.id.connect_success_title;
      TextView connectSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (connectSuccessTitle == null) {
        break missingId;
      }

      id = R.id.empty_device;
      ImageView emptyDevice = ViewBindings.findChildViewById(rootView, id);
      if (emptyDevice == null) {
        break missingId;
      }

      id = R.id.layout_scan_result;
      LinearLayout layoutScanResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutScanResult == null) {
        break missingId;
      }

      id = R.id.list_horizontal;
      ViewPager2 listHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (listHorizontal == null) {
        break missingId;
      }

      id = R.id.list_indicator;
      RecyclerView listIndicator = ViewBindings.findChildViewById(rootView, id);
      if (listIndicator == null) {
        break missingId;
      }

      id = R.id.list_vertical;
      RecyclerView listVertical = ViewBindings.findChildViewById(rootView, id);
      if (listVertical == null) {
        break missingId;
      }

      id = R.id.no_wifi;
      ImageView noWifi = ViewBindings.findChildViewById(rootView, id);
      if (noWifi == null) {
        break missingId;
      }

      id = R.id.result_button;
      TextView resultButton = ViewBindings.findChildViewById(rootView, id);
      if (resultButton == null) {
        break missingId;
      }

      id = R.id.result_tips;
      TextView resultTips = ViewBindings.findChildViewById(rootView, id);
      if (resultTips == null) {
        break missingId;
      }

      id = R.id.scan_anim;
      LottieAnimationView scanAnim = ViewBindings.findChildViewById(rootView, id);
      if (scanAnim == null) {
        break missingId;
      }

      id = R.id.search_disable;
      LinearLayout searchDisable = ViewBindings.findChildViewById(rootView, id);
      if (searchDisable == null) {
        break missingId;
      }

      id = R.id.search_enable;
      LinearLayout searchEnable = ViewBindings.findChildViewById(rootView, id);
      if (searchEnable == null) {
        break missingId;
      }

      id = R.id.search_subtitle;
      TextView searchSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (searchSubtitle == null) {
        break missingId;
      }

      id = R.id.search_title;
      TextView searchTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a FrameLayout; any other type throws
      // ClassCastException even when all children are present.
      return new LayoutSearchResultBinding((FrameLayout) rootView, close, connectSuccessAnim,
          connectSuccessGroup, connectSuccessSubtitle, connectSuccessTitle, emptyDevice,
          layoutScanResult, listHorizontal, listIndicator, listVertical, noWifi, resultButton,
          resultTips, scanAnim, searchDisable, searchEnable, searchSubtitle, searchTitle);
    }
    // At this point id holds the id of the failed lookup, and getResourceName turns it into the
    // resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // This is reported as a NullPointerException, so callers catching other exception types will
    // not intercept a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
