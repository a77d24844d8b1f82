/*
 * Inflates the local media screen and looks up its tab layout, title bar and view pager by id,
 * holding them together with the root on one object. bind checks the ids in a fixed order and
 * throws a NullPointerException naming the first one it cannot find. It throws a
 * ClassCastException if the root is not a LinearLayout.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.bar.TitleBar;
import com.pelraren.frame.base.widget.HorizontalTabLayout;
import com.pelraren.zhushou.devices.R;

public final class ActivityLocalMediaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalTabLayout tabLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityLocalMediaBinding(@NonNull LinearLayout rootView,
                                    @NonNull HorizontalTabLayout tabLayout, @NonNull TitleBar titleBar,
                                    @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still uses parent for layout params, but it returns the
    // new root rather than parent, and bind needs that root. When attachToParent is true, parent
    // must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_local_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalMediaBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, for the error message below
    int id;
    // Any break jumps past the return to the error path below, which reports the id being looked
    // up at that moment.
    missingId: {
      id = R.id.tab_layout;
      HorizontalTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes activity_local_media has a LinearLayout root.
      return new ActivityLocalMediaBinding((LinearLayout) rootView, tabLayout, titleBar,
          viewPager);
    }
    // getResourceName turns the int id into its resource name, so the message shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
