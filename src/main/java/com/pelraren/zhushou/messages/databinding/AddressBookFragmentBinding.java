/*
 * Binds the address_book_fragment layout, a LinearLayout root holding two FrameLayout groups,
 * content_fragment_group and empty_fragment_group. bind finds both groups by id and returns a
 * binding only when both exist; otherwise it throws, naming the missing id.
 */
package com.pelraren.zhushou.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.messages.R;

public final class AddressBookFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentFragmentGroup;

  @NonNull
  public final FrameLayout emptyFragmentGroup;

  private AddressBookFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentFragmentGroup, @NonNull FrameLayout emptyFragmentGroup) {
    this.rootView = rootView;
    this.contentFragmentGroup = contentFragmentGroup;
    this.emptyFragmentGroup = emptyFragmentGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressBookFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressBookFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added only if asked, so root is the layout and not the parent;
    // adding needs a non-null parent.
    View root = inflater.inflate(R.layout.address_book_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressBookFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // The content group is checked first, so if both groups are absent the message names
    // content_fragment_group.
    missingId: {
      id = R.id.content_fragment_group;
      FrameLayout contentFragmentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentFragmentGroup == null) {
        break missingId;
      }

      id = R.id.empty_fragment_group;
      FrameLayout emptyFragmentGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyFragmentGroup == null) {
        break missingId;
      }

      // Both groups were found; the cast needs the layout's root to be a LinearLayout.
      return new AddressBookFragmentBinding((LinearLayout) rootView, contentFragmentGroup,
          emptyFragmentGroup);
    }
    // getResourceName turns the failed numeric id into its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
