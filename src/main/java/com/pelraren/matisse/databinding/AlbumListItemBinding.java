/*
 * Binds the album_list_item layout: a RelativeLayout holding an album cover image and two text
 * views for the album's name and media count. inflate builds the item and passes its root to bind.
 * bind resolves the three children by id and returns a binding holding them, or throws with the
 * name of the first one not found.
 */
package com.pelraren.matisse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.matisse.R;

public final class AlbumListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView albumCover;

  @NonNull
  public final TextView albumMediaCount;

  @NonNull
  public final TextView albumName;

  private AlbumListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView albumCover,
      @NonNull TextView albumMediaCount, @NonNull TextView albumName) {
    this.rootView = rootView;
    this.albumCover = albumCover;
    this.albumMediaCount = albumMediaCount;
    this.albumName = albumName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the item root gets layout params from it, but false leaves attaching
    // to the caller. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.album_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order is album_cover, album_media_count, album_name. The id set just before a null result is
    // the one the exception below reports.
    missingId: {
      id = R.id.album_cover;
      ImageView albumCover = ViewBindings.findChildViewById(rootView, id);
      if (albumCover == null) {
        break missingId;
      }

      id = R.id.album_media_count;
      TextView albumMediaCount = ViewBindings.findChildViewById(rootView, id);
      if (albumMediaCount == null) {
        break missingId;
      }

      id = R.id.album_name;
      TextView albumName = ViewBindings.findChildViewById(rootView, id);
      if (albumName == null) {
        break missingId;
      }

      // All three children were found. The cast requires the item's root to be a RelativeLayout.
      return new AlbumListItemBinding((RelativeLayout) rootView, albumCover, albumMediaCount,
          albumName);
    }
    // A missing album_name, for example, gives a message ending in ":id/album_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
