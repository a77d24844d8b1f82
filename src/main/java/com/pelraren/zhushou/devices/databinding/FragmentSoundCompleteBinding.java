/*
 * Keeps typed references to the seven children of the fragment_sound_complete layout, including a
 * RecyclerView and a Guideline, alongside the ConstraintLayout root. The inflate overloads create
 * the tree and hand it to bind. bind is the single place that checks every required ID and then
 * calls the private constructor. A missing ID stops the lookups at that point and surfaces as a
 * NullPointerException naming it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class FragmentSoundCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both button fields are TextView, so the elements with btn_next and btn_previous must be a
   * TextView or a subclass such as Button, or bind throws ClassCastException on assignment.
   */
  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView btnPrevious;

  /**
   * A Guideline draws nothing, yet bind requires it like any other child, so removing it from the
   * layout makes binding fail.
   */
  @NonNull
  public final Guideline guideBottom;

  @NonNull
  public final ImageView ivClose;

  /**
   * bind attaches no adapter; callers set one before any items appear.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private FragmentSoundCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnNext, @NonNull TextView btnPrevious, @NonNull Guideline guideBottom,
      @NonNull ImageView ivClose, @NonNull RecyclerView recyclerView, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.guideBottom = guideBottom;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSoundCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container; the caller attaches
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoundCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, goes to bind; attaching
    // happens afterwards through addView.
    View root = inflater.inflate(R.layout.fragment_sound_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSoundCompleteBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its search, so a break leaves the missing ID in id for the
    // message below.
    missingId: {
      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      TextView btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.guide_bottom;
      Guideline guideBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideBottom == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven searches succeed; the root must be a ConstraintLayout, or the
      // cast throws.
      return new FragmentSoundCompleteBinding((ConstraintLayout) rootView, btnNext, btnPrevious,
          guideBottom, ivClose, recyclerView, tvDesc, tvTitle);
    }
    // Example: with guide_bottom absent, both buttons are found, id holds R.id.guide_bottom, and
    // that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
