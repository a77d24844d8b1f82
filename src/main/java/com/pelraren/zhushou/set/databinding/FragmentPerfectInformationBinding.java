/*
 * Binds the fragment_perfect_information layout. Its ConstraintLayout root contains a ViewPager2,
 * two LinearLayouts, plain views one, two and three, the tool_back image, and the jump, title_tip,
 * tool_title and tv_continue TextViews. inflate creates the tree and hands its root to bind, which
 * may also be called alone on an existing view. bind looks up all eleven children into final
 * public fields. It throws an exception naming the first absent ID rather than returning a binding
 * with gaps.
 */
package com.pelraren.zhushou.set.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.pelraren.zhushou.set.R;

public final class FragmentPerfectInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView jump;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * Only the reference is stored; nothing here sets an adapter, so the pager shows no pages until
   * a caller attaches one.
   */
  @NonNull
  public final ViewPager2 objectAndInterestVp2;

  /**
   * one, two and three are typed as plain View, so a widget of any class carrying those IDs is
   * accepted.
   */
  @NonNull
  public final View one;

  @NonNull
  public final View three;

  @NonNull
  public final TextView titleTip;

  @NonNull
  public final ImageView toolBack;

  @NonNull
  public final TextView toolTitle;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final View two;

  private FragmentPerfectInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView jump, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout2, @NonNull ViewPager2 objectAndInterestVp2,
      @NonNull View one, @NonNull View three, @NonNull TextView titleTip,
      @NonNull ImageView toolBack, @NonNull TextView toolTitle, @NonNull TextView tvContinue,
      @NonNull View two) {
    this.rootView = rootView;
    this.jump = jump;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.objectAndInterestVp2 = objectAndInterestVp2;
    this.one = one;
    this.three = three;
    this.titleTip = titleTip;
    this.toolBack = toolBack;
    this.toolTitle = toolTitle;
    this.tvContinue = tvContinue;
    this.two = two;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPerfectInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes are not applied when the view is
    // inflated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPerfectInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root instead of parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_perfect_information, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPerfectInformationBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it identifies the missing
    // view.
    int id;
    // Lookups follow field order and stop at the first null. A break skips the constructor and
    // goes straight to the error path.
    missingId: {
      id = R.id.jump;
      TextView jump = ViewBindings.findChildViewById(rootView, id);
      if (jump == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.object_and_interest_vp2;
      // A child with this ID that is not a ViewPager2 fails with ClassCastException at this
      // assignment, not with the missing-view error.
      ViewPager2 objectAndInterestVp2 = ViewBindings.findChildViewById(rootView, id);
      if (objectAndInterestVp2 == null) {
        break missingId;
      }

      id = R.id.one;
      View one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.three;
      View three = ViewBindings.findChildViewById(rootView, id);
      if (three == null) {
        break missingId;
      }

      id = R.id.title_tip;
      TextView titleTip = ViewBindings.findChildViewById(rootView, id);
      if (titleTip == null) {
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

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.two;
      View two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentPerfectInformationBinding((ConstraintLayout) rootView, jump, linearLayout,
          linearLayout2, objectAndInterestVp2, one, three, titleTip, toolBack, toolTitle,
          tvContinue, two);
    }
    // For example, if title_tip is missing, id holds R.id.title_tip and the message ends in
    // ":id/title_tip".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
