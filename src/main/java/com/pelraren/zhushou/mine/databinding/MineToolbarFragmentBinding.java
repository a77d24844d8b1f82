/*
 * Binds the mine_toolbar_fragment layout, a ConstraintLayout with five ImageViews, and keeps them
 * in public final fields. Every instance comes from bind, which runs either directly on an
 * existing tree or after inflate has inflated one. bind resolves mine_header_adviser,
 * mine_header_messages, mine_header_messages_red_dot, mine_header_scan and mine_header_set in that
 * order. It returns only when every one is found; otherwise it throws a NullPointerException
 * naming the first absent ID.
 */
package com.pelraren.zhushou.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.mine.R;

public final class MineToolbarFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mineHeaderAdviser;

  @NonNull
  public final ImageView mineHeaderMessages;

  /**
   * A separate ImageView from mineHeaderMessages with its own ID; bind fails when either one is
   * absent.
   */
  @NonNull
  public final ImageView mineHeaderMessagesRedDot;

  @NonNull
  public final ImageView mineHeaderScan;

  @NonNull
  public final ImageView mineHeaderSet;

  private MineToolbarFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mineHeaderAdviser, @NonNull ImageView mineHeaderMessages,
      @NonNull ImageView mineHeaderMessagesRedDot, @NonNull ImageView mineHeaderScan,
      @NonNull ImageView mineHeaderSet) {
    this.rootView = rootView;
    this.mineHeaderAdviser = mineHeaderAdviser;
    this.mineHeaderMessages = mineHeaderMessages;
    this.mineHeaderMessagesRedDot = mineHeaderMessagesRedDot;
    this.mineHeaderScan = mineHeaderScan;
    this.mineHeaderSet = mineHeaderSet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineToolbarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineToolbarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches in the next step; attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.mine_toolbar_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineToolbarFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this block with id still set to the view just searched, and the code after
    // the block turns that ID into the error message.
    missingId: {
      id = R.id.mine_header_adviser;
      ImageView mineHeaderAdviser = ViewBindings.findChildViewById(rootView, id);
      if (mineHeaderAdviser == null) {
        break missingId;
      }

      id = R.id.mine_header_messages;
      ImageView mineHeaderMessages = ViewBindings.findChildViewById(rootView, id);
      if (mineHeaderMessages == null) {
        break missingId;
      }

      id = R.id.mine_header_messages_red_dot;
      ImageView mineHeaderMessagesRedDot = ViewBindings.findChildViewById(rootView, id);
      if (mineHeaderMessagesRedDot == null) {
        break missingId;
      }

      id = R.id.mine_header_scan;
      ImageView mineHeaderScan = ViewBindings.findChildViewById(rootView, id);
      if (mineHeaderScan == null) {
        break missingId;
      }

      id = R.id.mine_header_set;
      ImageView mineHeaderSet = ViewBindings.findChildViewById(rootView, id);
      if (mineHeaderSet == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after all
      // five images were found.
      return new MineToolbarFragmentBinding((ConstraintLayout) rootView, mineHeaderAdviser,
          mineHeaderMessages, mineHeaderMessagesRedDot, mineHeaderScan, mineHeaderSet);
    }
    // For example, if only mine_header_scan is missing, the first three lookups succeed, id is
    // R.id.mine_header_scan, and mine_header_set is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
