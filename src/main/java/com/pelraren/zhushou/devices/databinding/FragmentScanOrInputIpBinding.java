/*
 * Binds the fragment_scan_or_input_ip layout to typed view references. inflate builds the view
 * tree, bind looks up a TabLayout, an ImageView and a ViewPager2 below the root by id in that
 * order, and the private constructor stores them with the FrameLayout root. The fields are final
 * and set once, so the same three views stay bound for the binding's lifetime.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.pelraren.zhushou.devices.R;

public final class FragmentScanOrInputIpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TabLayout tlTabLayout;

  @NonNull
  public final ImageView toolBack;

  @NonNull
  public final ViewPager2 vpFragmentContainer;

  private FragmentScanOrInputIpBinding(@NonNull FrameLayout rootView,
      @NonNull TabLayout tlTabLayout, @NonNull ImageView toolBack,
      @NonNull ViewPager2 vpFragmentContainer) {
    this.rootView = rootView;
    this.tlTabLayout = tlTabLayout;
    this.toolBack = toolBack;
    this.vpFragmentContainer = vpFragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanOrInputIpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanOrInputIpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this call returns the inflated root, not the parent; a given
    // parent still provides layout params. With attachToParent true and a null parent, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_scan_or_input_ip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanOrInputIpBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.tl_tab_layout;
      TabLayout tlTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tlTabLayout == null) {
        break missingId;
      }

      id = R.id.tool_back;
      ImageView toolBack = ViewBindings.findChildViewById(rootView, id);
      if (toolBack == null) {
        break missingId;
      }

      id = R.id.vp_fragment_container;
      ViewPager2 vpFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpFragmentContainer == null) {
        break missingId;
      }

      // The cast runs only after all three children are found; a layout whose root is not a
      // FrameLayout fails here with ClassCastException.
      return new FragmentScanOrInputIpBinding((FrameLayout) rootView, tlTabLayout, toolBack,
          vpFragmentContainer);
    }
    // id holds whichever lookup failed first. With tl_tab_layout present and tool_back missing,
    // the message ends in the tool_back resource name, and vp_fragment_container is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
