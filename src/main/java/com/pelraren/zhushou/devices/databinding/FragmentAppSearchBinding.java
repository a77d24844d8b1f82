/*
 * Binds the nine views of the fragment_app_search layout, among them an EditText, a FlowLayout and
 * a RecyclerView, to final public fields under a LinearLayout root. inflate turns the layout into
 * a view tree and hands the root to bind. bind resolves each id in turn and builds the binding
 * only when none is missing. Because the constructor is private and bind checks every view first,
 * holders of this object can use any field without null checks. The first absent id instead
 * becomes a NullPointerException that names it.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.frame.base.widget.IconFontTextView;
import com.pelraren.layout.zhushou.widget.tag.FlowLayout;
import com.pelraren.zhushou.devices.R;

public final class FragmentAppSearchBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView appList;

  @NonNull
  public final TextView historyDelete;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final FlowLayout historyList;

  @NonNull
  public final ImageView searchClear;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final FrameLayout searchLayout;

  @NonNull
  public final ImageView toolBack;

  @NonNull
  public final IconFontTextView toolSerach;

  private FragmentAppSearchBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView appList,
      @NonNull TextView historyDelete, @NonNull LinearLayout historyLayout,
      @NonNull FlowLayout historyList, @NonNull ImageView searchClear, @NonNull EditText searchEt,
      @NonNull FrameLayout searchLayout, @NonNull ImageView toolBack,
      @NonNull IconFontTextView toolSerach) {
    this.rootView = rootView;
    this.appList = appList;
    this.historyDelete = historyDelete;
    this.historyLayout = historyLayout;
    this.historyList = historyList;
    this.searchClear = searchClear;
    this.searchEt = searchEt;
    this.searchLayout = searchLayout;
    this.toolBack = toolBack;
    this.toolSerach = toolSerach;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is not attached and the layout params on the layout file's
   * root element are dropped.
   */
  @NonNull
  public static FragmentAppSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to LayoutInflater only for layout params, and attaching is done
   * afterwards by addView. That step requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentAppSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_app_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppSearchBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.app_list;
      RecyclerView appList = ViewBindings.findChildViewById(rootView, id);
      if (appList == null) {
        break missingId;
      }

      id = R.id.history_delete;
      TextView historyDelete = ViewBindings.findChildViewById(rootView, id);
      if (historyDelete == null) {
        break missingId;
      }

      id = R.id.history_layout;
      LinearLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.history_list;
      // The lookup result is cast to FlowLayout at this assignment, so a history_list view of
      // another class throws a ClassCastException.
      FlowLayout historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.search_clear;
      ImageView searchClear = ViewBindings.findChildViewById(rootView, id);
      if (searchClear == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.search_layout;
      FrameLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.tool_back;
      ImageView toolBack = ViewBindings.findChildViewById(rootView, id);
      if (toolBack == null) {
        break missingId;
      }

      // tool_serach is the last id checked, so it is reported only when all eight ids before it
      // are present.
      id = R.id.tool_serach;
      IconFontTextView toolSerach = ViewBindings.findChildViewById(rootView, id);
      if (toolSerach == null) {
        break missingId;
      }

      // All nine views are non-null here. The root cast throws a ClassCastException if the layout
      // root is not a LinearLayout.
      return new FragmentAppSearchBinding((LinearLayout) rootView, appList, historyDelete,
          historyLayout, historyList, searchClear, searchEt, searchLayout, toolBack, toolSerach);
    }
    // getResourceName returns the name in package:id/name form, so a missing search_et yields a
    // message ending in id/search_et.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
