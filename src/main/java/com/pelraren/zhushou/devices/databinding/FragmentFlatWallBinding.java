/*
 * Gives typed access to the six child views of the fragment_flat_wall layout, under a
 * ConstraintLayout root: a Lottie animation view, a start button text, content and title texts, a
 * back icon and a guideline. inflate creates the tree and passes it to bind. bind finds each view
 * in a fixed order and builds the instance only when all six exist.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pelraren.zhushou.devices.R;

public final class FragmentFlatWallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the animation view is stored; which animation it shows and when playback starts are
   * decided in the layout or by the caller.
   */
  @NonNull
  public final LottieAnimationView bg;

  @NonNull
  public final TextView btnStart;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView iconBack;

  /**
   * A Guideline is a ConstraintLayout helper that is not drawn; holding it lets callers move it,
   * and with it the views constrained to it, at runtime.
   */
  @NonNull
  public final Guideline lineTitle;

  @NonNull
  public final TextView title;

  private FragmentFlatWallBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView bg, @NonNull TextView btnStart, @NonNull TextView content,
      @NonNull ImageView iconBack, @NonNull Guideline lineTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.bg = bg;
    this.btnStart = btnStart;
    this.content = content;
    this.iconBack = iconBack;
    this.lineTitle = lineTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to calling inflate with a null parent and false, so the root comes back detached
   * and without parent-derived layout params.
   */
  @NonNull
  public static FragmentFlatWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlatWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true but parent is null, the addView call below throws a
    // NullPointerException before bind is reached.
    View root = inflater.inflate(R.layout.fragment_flat_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlatWallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order bg, btn_start, content, icon_back, line_title, title; the first one
    // that returns null ends the block with id set to that view's ID.
    missingId: {
      id = R.id.bg;
      LottieAnimationView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.btn_start;
      TextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon_back;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.line_title;
      Guideline lineTitle = ViewBindings.findChildViewById(rootView, id);
      if (lineTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Every view has been checked non-null by this point, which is what allows all fields to be
      // marked NonNull.
      return new FragmentFlatWallBinding((ConstraintLayout) rootView, bg, btnStart, content,
          iconBack, lineTitle, title);
    }
    // getResourceName turns the failing ID into a readable name, such as id/line_title, for the
    // thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
