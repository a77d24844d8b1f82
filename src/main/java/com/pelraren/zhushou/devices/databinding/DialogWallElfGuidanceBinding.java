/*
 * Binds the dialog_wall_elf_guidance layout, a FrameLayout root with two ImageViews and three
 * TextViews. inflate creates the tree and passes it to bind, which finds close, continue_button,
 * elf_dialog_subtitle, elf_dialog_title and elf_img in that order. It returns a binding whose
 * fields never change afterwards. A missing child stops the sequence at that point with a
 * NullPointerException, so a partly filled binding is never returned.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class DialogWallElfGuidanceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Uses the id close, which the fail dialog binding also uses. Each lookup searches only under
   * the root passed to bind, so the two do not clash.
   */
  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView continueButton;

  @NonNull
  public final TextView elfDialogSubtitle;

  @NonNull
  public final TextView elfDialogTitle;

  @NonNull
  public final ImageView elfImg;

  private DialogWallElfGuidanceBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
      @NonNull TextView continueButton, @NonNull TextView elfDialogSubtitle,
      @NonNull TextView elfDialogTitle, @NonNull ImageView elfImg) {
    this.rootView = rootView;
    this.close = close;
    this.continueButton = continueButton;
    this.elfDialogSubtitle = elfDialogSubtitle;
    this.elfDialogTitle = elfDialogTitle;
    this.elfImg = elfImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater ignores the layout parameters of the XML root and the view
   * stays detached.
   */
  @NonNull
  public static DialogWallElfGuidanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWallElfGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_wall_elf_guidance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWallElfGuidanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.continue_button;
      TextView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.elf_dialog_subtitle;
      TextView elfDialogSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (elfDialogSubtitle == null) {
        break missingId;
      }

      id = R.id.elf_dialog_title;
      TextView elfDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (elfDialogTitle == null) {
        break missingId;
      }

      // Among the five lookups, a layout missing both elf_dialog_title and elf_img reports only
      // elf_dialog_title, the earlier one in this sequence.
      id = R.id.elf_img;
      ImageView elfImg = ViewBindings.findChildViewById(rootView, id);
      if (elfImg == null) {
        break missingId;
      }

      return new DialogWallElfGuidanceBinding((FrameLayout) rootView, close, continueButton,
          elfDialogSubtitle, elfDialogTitle, elfImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
