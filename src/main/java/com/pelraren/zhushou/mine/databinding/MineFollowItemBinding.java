/*
 * Binds the mine_follow_item layout. It inflates or accepts a root view, finds its four identified
 * children and keeps them as final typed fields next to the root. Both inflate overloads end in
 * bind, the only place these fields are resolved, so an instance is either complete or never
 * created.
 */
package com.pelraren.zhushou.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.mine.R;

public final class MineFollowItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final LinearLayout userConnections;

  @NonNull
  public final TextView userConnectionsState;

  @NonNull
  public final TextView userName;

  private MineFollowItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView userAvatar,
      @NonNull LinearLayout userConnections, @NonNull TextView userConnectionsState,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.userAvatar = userAvatar;
    this.userConnections = userConnections;
    this.userConnectionsState = userConnectionsState;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFollowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and no parent layout params are
    // generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFollowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so parent, when given, only shapes the root's layout params,
    // and attaching is left to the addView below.
    View root = inflater.inflate(R.layout.mine_follow_item, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this throws NullPointerException. The
      // root is attached before bind runs, so a failed bind still leaves it in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFollowItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // Checks run in field order and id is reassigned before each lookup. If user_connections and
    // user_name were both absent, the break at the second check leaves id at user_connections, and
    // the message names only that one.
    missingId: {
      id = R.id.user_avatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_connections;
      LinearLayout userConnections = ViewBindings.findChildViewById(rootView, id);
      if (userConnections == null) {
        break missingId;
      }

      id = R.id.user_connections_state;
      TextView userConnectionsState = ViewBindings.findChildViewById(rootView, id);
      if (userConnectionsState == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast throws ClassCastException when the
      // root is not a ConstraintLayout.
      return new MineFollowItemBinding((ConstraintLayout) rootView, userAvatar, userConnections,
          userConnectionsState, userName);
    }
    // Resolves the numeric id to its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
