/*
 * Holds a FrameLayout-rooted mine_social_item view and its two TextViews. inflate builds the tree
 * and passes it to bind, which finds social_number first, then social_title, and throws naming the
 * first one absent. Only a binding with both children found is returned.
 */
package com.pelraren.zhushou.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.mine.R;

public final class MineSocialItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView socialNumber;

  @NonNull
  public final TextView socialTitle;

  private MineSocialItemBinding(@NonNull FrameLayout rootView, @NonNull TextView socialNumber,
      @NonNull TextView socialTitle) {
    this.rootView = rootView;
    this.socialNumber = socialNumber;
    this.socialTitle = socialTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineSocialItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineSocialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; attaching is done below, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.mine_social_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineSocialItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.social_number;
      TextView socialNumber = ViewBindings.findChildViewById(rootView, id);
      if (socialNumber == null) {
        break missingId;
      }

      id = R.id.social_title;
      TextView socialTitle = ViewBindings.findChildViewById(rootView, id);
      if (socialTitle == null) {
        break missingId;
      }

      // The children can be found under any root type, but this cast throws ClassCastException
      // unless the root is a FrameLayout.
      return new MineSocialItemBinding((FrameLayout) rootView, socialNumber, socialTitle);
    }
    // When social_number is present but social_title is not, id still holds R.id.social_title
    // here, so that is the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
