/*
 * Binds the album popup layout: a ListView child and a FrameLayout root that is also exposed as
 * popupContainer. bind looks up only the list, and reuses the root for the container field, so
 * popupContainer and getRoot return the same object.
 */
package com.pelraren.matisse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.matisse.R;

public final class PopupAlbumBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final FrameLayout popupContainer;

  private PopupAlbumBinding(@NonNull FrameLayout rootView, @NonNull ListView listView,
      @NonNull FrameLayout popupContainer) {
    this.rootView = rootView;
    this.listView = listView;
    this.popupContainer = popupContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets it build layout params from the root's XML
    // attributes; attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.popup_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAlbumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so a missing listView is the only way to reach the exception
      // below.
      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // popupContainer is the root itself, cast rather than looked up because findChildViewById
      // searches only beneath the root; a non-FrameLayout root throws ClassCastException here.
      FrameLayout popupContainer = (FrameLayout) rootView;

      return new PopupAlbumBinding((FrameLayout) rootView, listView, popupContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
