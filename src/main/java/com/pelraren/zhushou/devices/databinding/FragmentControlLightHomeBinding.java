/*
 * Binds the fragment_control_light_home layout to typed fields for its guide cards, icons, pager
 * and title view. Both inflate overloads end in bind, which checks eleven child IDs in a fixed
 * order and stops at the first one missing with a NullPointerException naming it. homeRoot is not
 * looked up: it is the root view itself cast to FrameLayout, so homeRoot and getRoot() return the
 * same object. Callers must bind a view whose root is a FrameLayout containing all eleven
 * children.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.pelraren.zhushou.devices.R;
import com.pelraren.zhushou.devices.gmwall.widget.GuideTipCardView;
import com.pelraren.zhushou.devices.remote.cp01.ControlLightTitleView;

public final class FragmentControlLightHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GuideTipCardView changeModeCard;

  @NonNull
  public final FrameLayout homeRoot;

  @NonNull
  public final ImageView ivApp;

  @NonNull
  public final ImageView ivChange;

  @NonNull
  public final ImageView ivQuickTool;

  @NonNull
  public final GuideTipCardView lightGuideCard;

  @NonNull
  public final GuideTipCardView quickToolCard;

  @NonNull
  public final RelativeLayout rlLightGuide;

  @NonNull
  public final RelativeLayout rlRemoteGuide;

  @NonNull
  public final FrameLayout table;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ControlLightTitleView viewTitle;

  /**
   * Private; only bind calls it, after every lookup has succeeded, so no field is ever null.
   */
  private FragmentControlLightHomeBinding(@NonNull FrameLayout rootView,
      @NonNull GuideTipCardView changeModeCard, @NonNull FrameLayout homeRoot,
      @NonNull ImageView ivApp, @NonNull ImageView ivChange, @NonNull ImageView ivQuickTool,
      @NonNull GuideTipCardView lightGuideCard, @NonNull GuideTipCardView quickToolCard,
      @NonNull RelativeLayout rlLightGuide, @NonNull RelativeLayout rlRemoteGuide,
      @NonNull FrameLayout table, @NonNull ViewPager2 viewPager,
      @NonNull ControlLightTitleView viewTitle) {
    this.rootView = rootView;
    this.changeModeCard = changeModeCard;
    this.homeRoot = homeRoot;
    this.ivApp = ivApp;
    this.ivChange = ivChange;
    this.ivQuickTool = ivQuickTool;
    this.lightGuideCard = lightGuideCard;
    this.quickToolCard = quickToolCard;
    this.rlLightGuide = rlLightGuide;
    this.rlRemoteGuide = rlRemoteGuide;
    this.table = table;
    this.viewPager = viewPager;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentControlLightHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view with a null parent, so root layout params from the XML are not applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentControlLightHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind can run on the detached view; with attachToParent true
    // the view is added afterwards and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_control_light_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentControlLightHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump to the single error path below, with id still
    // set to the ID that failed; for example, if iv_change is absent, iv_app has passed and id
    // equals R.id.iv_change when the block exits.
    missingId: {
      id = R.id.change_mode_card;
      // findChildViewById searches within rootView's children, which is why the root itself is
      // never looked up this way and homeRoot is taken from rootView directly.
      GuideTipCardView changeModeCard = ViewBindings.findChildViewById(rootView, id);
      if (changeModeCard == null) {
        break missingId;
      }

      // No lookup and no id update happen here, so a failure on this line cannot name a missing
      // ID; a root that is not a FrameLayout throws ClassCastException instead.
      FrameLayout homeRoot = (FrameLayout) rootView;

      id = R.id.iv_app;
      ImageView ivApp = ViewBindings.findChildViewById(rootView, id);
      if (ivApp == null) {
        break missingId;
      }

      id = R.id.iv_change;
      ImageView ivChange = ViewBindings.findChildViewById(rootView, id);
      if (ivChange == null) {
        break missingId;
      }

      id = R.id.iv_quick_tool;
      ImageView ivQuickTool = ViewBindings.findChildViewById(rootView, id);
      if (ivQuickTool == null) {
        break missingId;
      }

      id = R.id.light_guide_card;
      GuideTipCardView lightGuideCard = ViewBindings.findChildViewById(rootView, id);
      if (lightGuideCard == null) {
        break missingId;
      }

      id = R.id.quick_tool_card;
      GuideTipCardView quickToolCard = ViewBindings.findChildViewById(rootView, id);
      if (quickToolCard == null) {
        break missingId;
      }

      id = R.id.rl_light_guide;
      RelativeLayout rlLightGuide = ViewBindings.findChildViewById(rootView, id);
      if (rlLightGuide == null) {
        break missingId;
      }

      id = R.id.rl_remote_guide;
      RelativeLayout rlRemoteGuide = ViewBindings.findChildViewById(rootView, id);
      if (rlRemoteGuide == null) {
        break missingId;
      }

      id = R.id.table;
      FrameLayout table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_title;
      ControlLightTitleView viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the binding root and once as homeRoot, both cast to
      // FrameLayout.
      return new FragmentControlLightHomeBinding((FrameLayout) rootView, changeModeCard, homeRoot,
          ivApp, ivChange, ivQuickTool, lightGuideCard, quickToolCard, rlLightGuide, rlRemoteGuide,
          table, viewPager, viewTitle);
    }
    // getResourceName gives the full resource name, of the form package:id/view_pager for a
    // missing view_pager, which is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
