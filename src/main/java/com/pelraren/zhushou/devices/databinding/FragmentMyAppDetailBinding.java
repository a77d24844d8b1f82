/*
 * Gives typed access to the views of the fragment_my_app_detail layout, rooted in a LinearLayout.
 * The inflate overloads create the tree and pass its root to bind, which resolves nine required
 * ids in order and throws, naming the id, at the first one missing. Only when all are found are
 * they passed to the private constructor, so a returned binding never holds a missing view.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class FragmentMyAppDetailBinding implements ViewBinding {
  /**
   * The inflated root; bind casts it to LinearLayout, so the view given to bind must be this
   * layout's root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appOpen;

  @NonNull
  public final ImageView appQuickIcon;

  /**
   * Container for appQuickIcon and appQuickName, looked up by its own id; all three ids must be
   * present.
   */
  @NonNull
  public final LinearLayout appQuickLayout;

  @NonNull
  public final TextView appQuickName;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final ImageView toolBack;

  @NonNull
  public final TextView uninstallAppBtn;

  /**
   * Reachable only from bind, after each argument has passed its null check.
   */
  private FragmentMyAppDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView appIcon,
      @NonNull TextView appName, @NonNull TextView appOpen, @NonNull ImageView appQuickIcon,
      @NonNull LinearLayout appQuickLayout, @NonNull TextView appQuickName,
      @NonNull TextView appVersion, @NonNull ImageView toolBack,
      @NonNull TextView uninstallAppBtn) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
    this.appOpen = appOpen;
    this.appQuickIcon = appQuickIcon;
    this.appQuickLayout = appQuickLayout;
    this.appQuickName = appQuickName;
    this.appVersion = appVersion;
    this.toolBack = toolBack;
    this.uninstallAppBtn = uninstallAppBtn;
  }

  /**
   * Exposes the root as LinearLayout rather than the plain View of the interface.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach.
   */
  @NonNull
  public static FragmentMyAppDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAppDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root itself comes back; a non-null parent only provides
    // layout params.
    View root = inflater.inflate(R.layout.fragment_my_app_detail, parent, false);
    // Needs a non-null parent when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in field order, and the first absent one ends the search.
   */
  @NonNull
  public static FragmentMyAppDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.app_open;
      TextView appOpen = ViewBindings.findChildViewById(rootView, id);
      if (appOpen == null) {
        break missingId;
      }

      id = R.id.app_quick_icon;
      ImageView appQuickIcon = ViewBindings.findChildViewById(rootView, id);
      if (appQuickIcon == null) {
        break missingId;
      }

      id = R.id.app_quick_layout;
      LinearLayout appQuickLayout = ViewBindings.findChildViewById(rootView, id);
      if (appQuickLayout == null) {
        break missingId;
      }

      id = R.id.app_quick_name;
      TextView appQuickName = ViewBindings.findChildViewById(rootView, id);
      if (appQuickName == null) {
        break missingId;
      }

      id = R.id.app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      // The same tool_back id also exists in fragment_my_app, but the lookup is limited to this
      // rootView, so the shared id does not clash.
      id = R.id.tool_back;
      ImageView toolBack = ViewBindings.findChildViewById(rootView, id);
      if (toolBack == null) {
        break missingId;
      }

      id = R.id.uninstall_app_btn;
      TextView uninstallAppBtn = ViewBindings.findChildViewById(rootView, id);
      if (uninstallAppBtn == null) {
        break missingId;
      }

      // The cast is deferred until all nine lookups pass, so a wrong root type shows up as
      // ClassCastException only after every id is found.
      return new FragmentMyAppDetailBinding((LinearLayout) rootView, appIcon, appName, appOpen,
          appQuickIcon, appQuickLayout, appQuickName, appVersion, toolBack, uninstallAppBtn);
    }
    // id still holds the lookup that failed, so if uninstall_app_btn alone is absent, its full
    // resource name is what gets reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
