/*
 * Binds the main_fragment layout: inflate builds the view tree and bind resolves five required
 * children (a label, a loading indicator and its container, a tab list and a view pager) into
 * public final fields. Callers use getRoot as the content view and the fields to reach those
 * children; a binding only exists once every child was found.
 */
package com.pelraren.zhushou.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.pelraren.layout.zhushou.widget.LoadingView;
import com.pelraren.zhushou.main.R;

public final class MainFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final LoadingView loading;

  @NonNull
  public final ConstraintLayout loadingView;

  @NonNull
  public final RecyclerView mainTabList;

  @NonNull
  public final ViewPager2 mainViewPager;

  private MainFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView label,
      @NonNull LoadingView loading, @NonNull ConstraintLayout loadingView,
      @NonNull RecyclerView mainTabList, @NonNull ViewPager2 mainViewPager) {
    this.rootView = rootView;
    this.label = label;
    this.loading = loading;
    this.loadingView = loadingView;
    this.mainTabList = mainTabList;
    this.mainViewPager = mainViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so the returned root is the layout itself; attaching happens
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // The id variable always holds the last id tried, so a break leaves it naming the view that
    // was not found and skips later lookups; for example, with label present but loading absent,
    // the block exits while id is R.id.loading.
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.loading;
      LoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ConstraintLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.main_tab_list;
      RecyclerView mainTabList = ViewBindings.findChildViewById(rootView, id);
      if (mainTabList == null) {
        break missingId;
      }

      id = R.id.main_view_pager;
      ViewPager2 mainViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mainViewPager == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast needs the layout root to be a
      // ConstraintLayout.
      return new MainFragmentBinding((ConstraintLayout) rootView, label, loading, loadingView,
          mainTabList, mainViewPager);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
