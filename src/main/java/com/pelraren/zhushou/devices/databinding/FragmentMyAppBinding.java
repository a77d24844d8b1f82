/*
 * Gives typed access to the views of the fragment_my_app layout, rooted in a LinearLayout. The
 * inflate overloads produce the tree and pass its root to bind, which looks up eight required ids
 * in order and either builds the binding from all of them or throws for the first one absent.
 * Every field is final and set once, so a returned binding always refers to the same views.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class FragmentMyAppBinding implements ViewBinding {
  /**
   * The inflated root; bind casts to LinearLayout, so any view passed to bind must be this
   * layout's root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView appList;

  @NonNull
  public final TextView appManager;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final RecyclerView quickAppIconList;

  @NonNull
  public final TextView quickAppName;

  /**
   * Held alongside the two RecyclerViews it may contain; the binding keeps direct references so no
   * nested lookup is needed.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView toolBack;

  @NonNull
  public final TextView toolTitle;

  /**
   * Private, so bind is the only caller and all arguments have already been null-checked.
   */
  private FragmentMyAppBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView appList,
      @NonNull TextView appManager, @NonNull TextView contentTitle,
      @NonNull RecyclerView quickAppIconList, @NonNull TextView quickAppName,
      @NonNull NestedScrollView scrollView, @NonNull ImageView toolBack,
      @NonNull TextView toolTitle) {
    this.rootView = rootView;
    this.appList = appList;
    this.appManager = appManager;
    this.contentTitle = contentTitle;
    this.quickAppIconList = quickAppIconList;
    this.quickAppName = quickAppName;
    this.scrollView = scrollView;
    this.toolBack = toolBack;
    this.toolTitle = toolTitle;
  }

  /**
   * Returns the root with its LinearLayout type, narrowing the interface's View return.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false.
   */
  @NonNull
  public static FragmentMyAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root itself, which bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_my_app, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The search stops at the first missing id in field order; for instance, if both tool_back and
   * tool_title are missing, only tool_back is named.
   */
  @NonNull
  public static FragmentMyAppBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.app_list;
      RecyclerView appList = ViewBindings.findChildViewById(rootView, id);
      if (appList == null) {
        break missingId;
      }

      id = R.id.app_manager;
      TextView appManager = ViewBindings.findChildViewById(rootView, id);
      if (appManager == null) {
        break missingId;
      }

      id = R.id.content_title;
      TextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.quick_app_icon_list;
      RecyclerView quickAppIconList = ViewBindings.findChildViewById(rootView, id);
      if (quickAppIconList == null) {
        break missingId;
      }

      id = R.id.quick_app_name;
      TextView quickAppName = ViewBindings.findChildViewById(rootView, id);
      if (quickAppName == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tool_back;
      ImageView toolBack = ViewBindings.findChildViewById(rootView, id);
      if (toolBack == null) {
        break missingId;
      }

      id = R.id.tool_title;
      TextView toolTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all eight ids are found.
      return new FragmentMyAppBinding((LinearLayout) rootView, appList, appManager, contentTitle,
          quickAppIconList, quickAppName, scrollView, toolBack, toolTitle);
    }
    // Reached only through a break, with id still set to the failing lookup, which getResourceName
    // turns into the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a layout lacking any listed view fails at bind time without forcing callers to
    // catch anything.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
