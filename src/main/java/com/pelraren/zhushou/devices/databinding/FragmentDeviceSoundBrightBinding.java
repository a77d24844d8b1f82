/*
 * Wraps an inflated sound-and-brightness layout and gives callers typed references to its two seek
 * bars, six image views and two text views. Both inflate overloads build the tree from
 * R.layout.fragment_device_sound_bright and pass it to bind. bind can also be used on a tree
 * inflated elsewhere: it looks up each child by id and throws on the first one it cannot find. The
 * object keeps only final fields set once in the private constructor, so it is a fixed snapshot of
 * the tree it was bound to.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

/**
 * 声音亮度调节
 */
public final class FragmentDeviceSoundBrightBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot; bind casts the passed
   * view to ConstraintLayout, so the layout's root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SeekBar brightBar;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView iconBrightAdd;

  @NonNull
  public final ImageView iconBrightMinus;

  @NonNull
  public final ImageView iconSoundAdd;

  @NonNull
  public final ImageView iconSoundMinus;

  @NonNull
  public final SeekBar soundBar;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private FragmentDeviceSoundBrightBinding(@NonNull ConstraintLayout rootView,
      @NonNull SeekBar brightBar, @NonNull ImageView close, @NonNull ImageView iconBrightAdd,
      @NonNull ImageView iconBrightMinus, @NonNull ImageView iconSoundAdd,
      @NonNull ImageView iconSoundMinus, @NonNull SeekBar soundBar, @NonNull TextView subTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.brightBar = brightBar;
    this.close = close;
    this.iconBrightAdd = iconBrightAdd;
    this.iconBrightMinus = iconBrightMinus;
    this.iconSoundAdd = iconSoundAdd;
    this.iconSoundMinus = iconSoundMinus;
    this.soundBar = soundBar;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceSoundBrightBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is detached and the caller must
    // add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceSoundBrightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // Passing false keeps the root unattached, so attaching depends only on attachToParent. When
    // that flag is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_device_sound_bright, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceSoundBrightBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it still holds the id of the view that
    // was not found and the error can name it.
    int id;
    missingId: {
      id = R.id.bright_bar;
      // Lookups run in constructor-argument order and the first absent view ends the block, so if
      // both close and title are missing only close is reported.
      SeekBar brightBar = ViewBindings.findChildViewById(rootView, id);
      if (brightBar == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.icon_bright_add;
      ImageView iconBrightAdd = ViewBindings.findChildViewById(rootView, id);
      if (iconBrightAdd == null) {
        break missingId;
      }

      id = R.id.icon_bright_minus;
      ImageView iconBrightMinus = ViewBindings.findChildViewById(rootView, id);
      if (iconBrightMinus == null) {
        break missingId;
      }

      id = R.id.icon_sound_add;
      ImageView iconSoundAdd = ViewBindings.findChildViewById(rootView, id);
      if (iconSoundAdd == null) {
        break missingId;
      }

      id = R.id.icon_sound_minus;
      ImageView iconSoundMinus = ViewBindings.findChildViewById(rootView, id);
      if (iconSoundMinus == null) {
        break missingId;
      }

      id = R.id.sound_bar;
      SeekBar soundBar = ViewBindings.findChildViewById(rootView, id);
      if (soundBar == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentDeviceSoundBrightBinding((ConstraintLayout) rootView, brightBar, close,
          iconBrightAdd, iconBrightMinus, iconSoundAdd, iconSoundMinus, soundBar, subTitle, title);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry. For example, a
    // missing close gives "Missing required view with ID: " followed by close's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
