/*
 * Binds the fragment_bind_success layout to typed view fields. The inflate overloads expand the
 * layout, optionally add it to a parent, and pass the root to bind. bind looks up each required
 * child by ID and builds the holder. A missing child stops binding with a NullPointerException
 * naming the absent resource, so a layout edit that drops or renames one of these IDs fails when
 * the view is bound instead of later at first use.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pelraren.zhushou.devices.R;

public final class FragmentBindSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final LottieAnimationView successAnim;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which has already found every argument.
   */
  private FragmentBindSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout bg, @NonNull ImageView close, @NonNull TextView subTitle,
      @NonNull LottieAnimationView successAnim, @NonNull TextView title) {
    this.rootView = rootView;
    this.bg = bg;
    this.close = close;
    this.subTitle = subTitle;
    this.successAnim = successAnim;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBindSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view gets no layout params from a parent and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot as false even when attachToParent is true, so layout params still come
    // from parent but the view is added by the explicit addView below; with attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.fragment_bind_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after a break it holds the first ID not found,
    // checked in the order bg, close, sub_title, success_anim, title.
    missingId: {
      id = R.id.bg;
      ConstraintLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.success_anim;
      LottieAnimationView successAnim = ViewBindings.findChildViewById(rootView, id);
      if (successAnim == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentBindSuccessBinding((RelativeLayout) rootView, bg, close, subTitle,
          successAnim, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
