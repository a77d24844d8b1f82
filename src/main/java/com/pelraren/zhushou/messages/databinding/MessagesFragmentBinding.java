/*
 * Binds the messages_fragment layout: a CoordinatorLayout root with an AppBarLayout, a FrameLayout
 * toolbar, a TabLayout and a ViewPager2. bind finds the four children by ID, reuses the root as
 * coordinatorLayout, and throws on the first missing child. inflate builds the tree first and
 * delegates to bind. No link between the tabs and the pager is made here.
 */
package com.pelraren.zhushou.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.pelraren.zhushou.messages.R;

public final class MessagesFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Refers to the same CoordinatorLayout as rootView and getRoot().
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ViewPager2 messagesPager;

  @NonNull
  public final TabLayout messagesTabs;

  @NonNull
  public final FrameLayout messagesToolbar;

  private MessagesFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ViewPager2 messagesPager, @NonNull TabLayout messagesTabs,
      @NonNull FrameLayout messagesToolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.messagesPager = messagesPager;
    this.messagesTabs = messagesTabs;
    this.messagesToolbar = messagesToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching, so parent contributes only layout parameters.
    View root = inflater.inflate(R.layout.messages_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagesFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource ID can be reported.
    int id;
    missingId: {
      // The app bar is looked up before the root cast, so a missing app_bar_layout is reported
      // even if the root has the wrong type.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // findChildViewById does not match rootView itself, so the root is cast directly. A root
      // that is not a CoordinatorLayout throws ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.messages_pager;
      ViewPager2 messagesPager = ViewBindings.findChildViewById(rootView, id);
      if (messagesPager == null) {
        break missingId;
      }

      id = R.id.messages_tabs;
      TabLayout messagesTabs = ViewBindings.findChildViewById(rootView, id);
      if (messagesTabs == null) {
        break missingId;
      }

      // messages_toolbar is checked last, so it is reported only when the app bar, pager and tabs
      // were all found.
      id = R.id.messages_toolbar;
      FrameLayout messagesToolbar = ViewBindings.findChildViewById(rootView, id);
      if (messagesToolbar == null) {
        break missingId;
      }

      return new MessagesFragmentBinding((CoordinatorLayout) rootView, appBarLayout,
          coordinatorLayout, messagesPager, messagesTabs, messagesToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
