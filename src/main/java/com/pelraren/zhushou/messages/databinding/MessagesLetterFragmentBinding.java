/*
 * Binds the messages_letter_fragment layout, a LinearLayout root with a single RecyclerView,
 * im_user_list. With only one child, bind checks it directly and throws at once if it is absent,
 * instead of using a labelled block.
 */
package com.pelraren.zhushou.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.messages.R;

public final class MessagesLetterFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView imUserList;

  private MessagesLetterFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView imUserList) {
    this.rootView = rootView;
    this.imUserList = imUserList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagesLetterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagesLetterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.messages_letter_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagesLetterFragmentBinding bind(@NonNull View rootView) {
    int id = R.id.im_user_list;
    RecyclerView imUserList = ViewBindings.findChildViewById(rootView, id);
    // A null result means no view with this ID exists below the root, and the message names that
    // ID from the resources.
    if (imUserList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout root to be a LinearLayout.
    return new MessagesLetterFragmentBinding((LinearLayout) rootView, imUserList);
  }
}
