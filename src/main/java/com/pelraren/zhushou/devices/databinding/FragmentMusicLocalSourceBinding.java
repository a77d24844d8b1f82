/*
 * Gives typed access to the fragment_music_local_source layout: a RelativeLayout root holding a
 * RecyclerView, a SwipeRefreshLayout, and an included tip layout. bind resolves the three ids in
 * order and wraps the included one in its own TransferFileTipBinding before building this binding.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class FragmentMusicLocalSourceBinding implements ViewBinding {
  /**
   * The inflated root; bind casts to RelativeLayout, so bind needs this layout's root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView layoutRecycle;

  @NonNull
  public final SwipeRefreshLayout layoutRefresh;

  /**
   * Nested binding for the included tip layout; its inner views are reached through it.
   */
  @NonNull
  public final TransferFileTipBinding layoutTips;

  private FragmentMusicLocalSourceBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView layoutRecycle, @NonNull SwipeRefreshLayout layoutRefresh,
      @NonNull TransferFileTipBinding layoutTips) {
    this.rootView = rootView;
    this.layoutRecycle = layoutRecycle;
    this.layoutRefresh = layoutRefresh;
    this.layoutTips = layoutTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicLocalSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicLocalSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned; attaching, if asked, happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_music_local_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicLocalSourceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.layout_recycle;
      RecyclerView layoutRecycle = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecycle == null) {
        break missingId;
      }

      id = R.id.layout_refresh;
      SwipeRefreshLayout layoutRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefresh == null) {
        break missingId;
      }

      id = R.id.layout_tips;
      // Taken as a plain View because its typed wrapping is left to TransferFileTipBinding.bind;
      // if that call throws, no binding is built here.
      View layoutTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutTips == null) {
        break missingId;
      }
      TransferFileTipBinding binding_layoutTips = TransferFileTipBinding.bind(layoutTips);

      // The cast runs only after all three lookups pass.
      return new FragmentMusicLocalSourceBinding((RelativeLayout) rootView, layoutRecycle,
          layoutRefresh, binding_layoutTips);
    }
    // id still holds the id that failed, so the message names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
