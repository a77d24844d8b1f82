/*
 * Binds the five required children of the fragment_customization_effects layout to typed, final
 * fields under a ConstraintLayout root. Callers use inflate, or call bind on an existing root.
 * bind checks each child in turn and throws a NullPointerException naming the first missing ID, so
 * a returned instance has no null fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class FragmentCustomizationEffectsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnNext is typed as a TextView, so the lookup of R.id.btn_next only needs a TextView there; a
   * Button also satisfies it, since Button extends TextView.
   */
  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ImageView ivClose;

  /**
   * The RecyclerView is stored exactly as it was found; this class sets no adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView rvContainer;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private FragmentCustomizationEffectsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnNext, @NonNull ImageView ivClose, @NonNull RecyclerView rvContainer,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivClose = ivClose;
    this.rvContainer = rvContainer;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomizationEffectsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomizationEffectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching, so bind receives the layout root; if the
    // caller asked to attach, that happens by hand on the next line.
    View root = inflater.inflate(R.layout.fragment_customization_effects, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomizationEffectsBinding bind(@NonNull View rootView) {
    // On the first missing child, leaves the block with its ID in "id".
    int id;
    missingId: {
      // The lookup order is btn_next, iv_close, rv_container, tv_desc, tv_title. With both
      // iv_close and tv_title absent, the message names iv_close.
      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_container;
      RecyclerView rvContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvContainer == null) {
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

      // The root cast happens last, so a root that is not a ConstraintLayout fails with a
      // ClassCastException only after all five children are found.
      return new FragmentCustomizationEffectsBinding((ConstraintLayout) rootView, btnNext, ivClose,
          rvContainer, tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
