package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.pelraren.frame.base.widget.HorizontalTabLayout;
import com.pelraren.zhushou.devices.R;
import com.pelraren.zhushou.devices.gmwall.widget.ChessBoardView;
import com.pelraren.zhushou.devices.gmwall.widget.GuideTipCardView;

/**
 * A view binding class for the activity_photo_wall_edit layout.
 * This class is used to inflate and bind the views in the activity_photo_wall_edit.xml layout.
 */
public final class ActivityPhotoWallEditBinding implements ViewBinding {
  /**
   * The root view of the layout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The back button.
   */
  @NonNull
  public final ImageView btnBack;

  /**
   * The save button.
   */
  @NonNull
  public final Button btnSave;

  /**
   * The first custom guide card for step 1.
   */
  @NonNull
  public final GuideTipCardView customGuideCardStep1;

  /**
   * The second custom guide card for step 2.
   */
  @NonNull
  public final GuideTipCardView customGuideCardStep2;

  /**
   * The third custom guide card for step 3.
   */
  @NonNull
  public final GuideTipCardView customGuideCardStep3;

  /**
   * The dynamic guide container.
   */
  @NonNull
  public final FrameLayout flDynamicGuide;

  /**
   * The guide view container.
   */
  @NonNull
  public final FrameLayout flGuideView;

  /**
   * The dynamic guide card.
   */
  @NonNull
  public final GuideTipCardView guideCardDynamic;

  /**
   * First layout.
   */
  @NonNull
  public final LinearLayout llFirst;

  /**
   * Second layout.
   */
  @NonNull
  public final LinearLayout llSecond;

  /**
   * Frame selection layout.
   */
  @NonNull
  public final LinearLayout llSelectFrame;

  /**
   * Third layout.
   */
  @NonNull
  public final LinearLayout llThird;

  /**
   * The tab layout.
   */
  @NonNull
  public final HorizontalTabLayout tabLayout;

  /**
   * The container for the template.
   */
  @NonNull
  public final ChessBoardView templateContainer;

  /**
   * The title text view.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * The view pager.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Private constructor to initialize the view binding with all the views.
   * 
   * @param rootView The root view of the layout
   * @param btnBack The back button
   * @param btnSave The save button
   * @param customGuideCardStep1 The first custom guide card for step 1
   * @param customGuideCardStep2 The second custom guide card for step 2
   * @param customGuideCardStep3 The third custom guide card for step 3
   * @param flDynamicGuide The dynamic guide container
   * @param flGuideView The guide view container
   * @param guideCardDynamic The dynamic guide card
   * @param llFirst First layout
   * @param llSecond Second layout
   * @param llSelectFrame Frame selection layout
   * @param llThird Third layout
   * @param tabLayout The tab layout
   * @param templateContainer The container for the template
   * @param tvTitle The title text view
   * @param viewPager The view pager
   */
  private ActivityPhotoWallEditBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnBack,
      @NonNull Button btnSave, @NonNull GuideTipCardView customGuideCardStep1,
      @NonNull GuideTipCardView customGuideCardStep2,
      @NonNull GuideTipCardView customGuideCardStep3, @NonNull FrameLayout flDynamicGuide,
      @NonNull FrameLayout flGuideView, @NonNull GuideTipCardView guideCardDynamic,
      @NonNull LinearLayout llFirst, @NonNull LinearLayout llSecond,
      @NonNull LinearLayout llSelectFrame, @NonNull LinearLayout llThird,
      @NonNull HorizontalTabLayout tabLayout, @NonNull ChessBoardView templateContainer,
      @NonNull TextView tvTitle, @NonNull ViewPager viewPager) {
    // All fields are final and set only here. bind() is the only caller and passes views already
    // checked for null, so none of them can be null.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.customGuideCardStep1 = customGuideCardStep1;
    this.customGuideCardStep2 = customGuideCardStep2;
    this.customGuideCardStep3 = customGuideCardStep3;
    this.flDynamicGuide = flDynamicGuide;
    this.flGuideView = flGuideView;
    this.guideCardDynamic = guideCardDynamic;
    this.llFirst = llFirst;
    this.llSecond = llSecond;
    this.llSelectFrame = llSelectFrame;
    this.llThird = llThird;
    this.tabLayout = tabLayout;
    this.templateContainer = templateContainer;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  /**
   * Returns the root view of this binding, which is the top-level view of the layout.
   *
   * @return The root FrameLayout view
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a binding to inflate this layout. This is equivalent to
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} with no parent and attachToParent false.
   * 
   * @param inflater The LayoutInflater used to inflate the layout
   * @return A new instance of ActivityPhotoWallEditBinding
   */
  @NonNull
  public static ActivityPhotoWallEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a binding to inflate this layout. This version takes a root view to optionally
   * attach the inflated layout to.
   * 
   * @param inflater The LayoutInflater used to inflate the layout
   * @param parent The parent view to attach the inflated layout to
   * @param attachToParent Whether to attach the inflated layout to the parent
   * @return A new instance of ActivityPhotoWallEditBinding
   */
  @NonNull
  public static ActivityPhotoWallEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. Attaching is done below by hand so bind() always gets
    // the layout root, which is a FrameLayout, and not the parent.
    View root = inflater.inflate(R.layout.activity_photo_wall_edit, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true. The root is attached before bind()
      // checks its children, so it stays attached if bind() throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the views in the layout to their fields in this binding class.
   * 
   * @param rootView The root view of the layout
   * @return A new instance of ActivityPhotoWallEditBinding with all views bound
   * @throws NullPointerException If any required view is missing in the layout
   */
  @NonNull
  public static ActivityPhotoWallEditBinding bind(@NonNull View rootView) {
    // id is set before every lookup and read after the block, so after any break it holds the ID
    // that was not found.
    int id;
    missingId: {
      // The views are looked up in a fixed order and the first missing one stops the search. Only
      // that ID appears in the message, even if others are missing too.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.custom_guide_card_step_1;
      // The three step cards and guide_card_dynamic must be GuideTipCardView or a subclass in the
      // layout. A different class at one of these IDs throws ClassCastException at this assignment
      // instead of the missing-view error.
      GuideTipCardView customGuideCardStep1 = ViewBindings.findChildViewById(rootView, id);
      if (customGuideCardStep1 == null) {
        break missingId;
      }

      id = R.id.custom_guide_card_step_2;
      GuideTipCardView customGuideCardStep2 = ViewBindings.findChildViewById(rootView, id);
      if (customGuideCardStep2 == null) {
        break missingId;
      }

      id = R.id.custom_guide_card_step_3;
      GuideTipCardView customGuideCardStep3 = ViewBindings.findChildViewById(rootView, id);
      if (customGuideCardStep3 == null) {
        break missingId;
      }

      id = R.id.fl_dynamic_guide;
      FrameLayout flDynamicGuide = ViewBindings.findChildViewById(rootView, id);
      if (flDynamicGuide == null) {
        break missingId;
      }

      id = R.id.fl_guide_view;
      FrameLayout flGuideView = ViewBindings.findChildViewById(rootView, id);
      if (flGuideView == null) {
        break missingId;
      }

      id = R.id.guide_card_dynamic;
      GuideTipCardView guideCardDynamic = ViewBindings.findChildViewById(rootView, id);
      if (guideCardDynamic == null) {
        break missingId;
      }

      id = R.id.ll_first;
      LinearLayout llFirst = ViewBindings.findChildViewById(rootView, id);
      if (llFirst == null) {
        break missingId;
      }

      id = R.id.ll_second;
      LinearLayout llSecond = ViewBindings.findChildViewById(rootView, id);
      if (llSecond == null) {
        break missingId;
      }

      id = R.id.ll_select_frame;
      LinearLayout llSelectFrame = ViewBindings.findChildViewById(rootView, id);
      if (llSelectFrame == null) {
        break missingId;
      }

      id = R.id.ll_third;
      LinearLayout llThird = ViewBindings.findChildViewById(rootView, id);
      if (llThird == null) {
        break missingId;
      }

      // tab_layout and template_container are typed as the custom HorizontalTabLayout and
      // ChessBoardView. Changing either class in the layout means changing the type here too.
      id = R.id.tab_layout;
      HorizontalTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.template_container;
      ChessBoardView templateContainer = ViewBindings.findChildViewById(rootView, id);
      if (templateContainer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // view_pager is typed as the androidx ViewPager, so the layout must use that class or a
      // subclass at this ID.
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all 16 child lookups succeeded. The root cast comes last, so a root
      // that is not a FrameLayout throws ClassCastException only when every child is present.
      return new ActivityPhotoWallEditBinding((FrameLayout) rootView, btnBack, btnSave,
          customGuideCardStep1, customGuideCardStep2, customGuideCardStep3, flDynamicGuide,
          flGuideView, guideCardDynamic, llFirst, llSecond, llSelectFrame, llThird, tabLayout,
          templateContainer, tvTitle, viewPager);
    }
    // Converts the ID kept from the failed step into its full resource name, so the message names
    // the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
