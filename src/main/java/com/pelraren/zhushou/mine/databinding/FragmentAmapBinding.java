/*
 * Binds the fragment_amap layout, exposing a MapView from the com.amap.api.maps package, two
 * ImageViews and two plain Views as final fields. inflate creates the tree and hands it to bind,
 * which resolves the five views in a fixed order. A layout that drops any of them fails here at
 * bind time instead of later, when the screen uses the field.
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

import com.amap.api.maps.MapView;
import com.pelraren.zhushou.mine.R;

public final class FragmentAmapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivJump;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final View viewBack;

  @NonNull
  public final View viewBottomPanel;

  private FragmentAmapBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivJump, @NonNull MapView mapView, @NonNull View viewBack,
      @NonNull View viewBottomPanel) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivJump = ivJump;
    // This class calls nothing on the MapView; any lifecycle forwarding the map needs is left to
    // the caller.
    this.mapView = mapView;
    this.viewBack = viewBack;
    this.viewBottomPanel = viewBottomPanel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAmapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root, not parent, comes back and goes to bind.
    View root = inflater.inflate(R.layout.fragment_amap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAmapBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_jump;
      ImageView ivJump = ViewBindings.findChildViewById(rootView, id);
      if (ivJump == null) {
        break missingId;
      }

      id = R.id.map_view;
      // The generic lookup is cast to MapView on assignment, so a map_view of another class fails
      // with ClassCastException rather than taking the missing-view path.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.view_back;
      View viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.view_bottom_panel;
      View viewBottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomPanel == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null.
      return new FragmentAmapBinding((ConstraintLayout) rootView, ivBack, ivJump, mapView, viewBack,
          viewBottomPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
