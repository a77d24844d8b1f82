/*
 * Gives typed, final access to four views of the fragment_sound_finish layout, which has a
 * ConstraintLayout root. inflate creates the view tree and forwards it to bind. bind looks up
 * btn_next, iv_close, tv_desc and tv_title in that order and either returns a fully populated
 * binding or throws a NullPointerException that names the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class FragmentSoundFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances exist only through bind, after every argument has been checked for null.
   */
  private FragmentSoundFinishBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnNext,
      @NonNull ImageView ivClose, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivClose = ivClose;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSoundFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoundFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is done manually after inflating so that bind always receives the layout root.
    // attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_sound_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSoundFinishBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its ID first. A break therefore reports exactly the view that was not
    // found; for example, a missing iv_close yields R.id.iv_close, and tv_desc and tv_title go
    // unchecked.
    missingId: {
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

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new FragmentSoundFinishBinding((ConstraintLayout) rootView, btnNext, ivClose, tvDesc,
          tvTitle);
    }
    // Looks up the package:id/entry name of the failed ID so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
