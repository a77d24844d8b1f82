/*
 * Binds the fragment_video_local_source layout: a RelativeLayout root with a RecyclerView, a
 * SwipeRefreshLayout and an included tips section. bind finds each child by id in a fixed order.
 * For the included section it passes the found view to TransferFileTipBinding.bind and stores that
 * nested binding rather than the raw view. The instance is built only when all three are present;
 * otherwise a NullPointerException names the first id not found.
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

public final class FragmentVideoLocalSourceBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView layoutRecycle;

    @NonNull
    public final SwipeRefreshLayout layoutRefresh;

    /**
     * Holds a binding rather than a View, so callers reach the included section's children through
     * it; its root is the view found under layout_tips.
     */
    @NonNull
    public final TransferFileTipBinding layoutTips;

    private FragmentVideoLocalSourceBinding(@NonNull RelativeLayout rootView,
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
    public static FragmentVideoLocalSourceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVideoLocalSourceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only contributes layout parameters. The root is added below only when
        // attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_video_local_source, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVideoLocalSourceBinding bind(@NonNull View rootView) {
        // Leaving the block means the view with the current id is missing.
        int id;
        missingId: {
            id = R.id.layout_recycle;
            RecyclerView layoutRecycle = ViewBindings.findChildViewById(rootView, id);
            if (layoutRecycle == null) {
                break missingId;
            }

            id = R.id.layout_refresh;
            // The assignment casts the match to SwipeRefreshLayout, so another type under
            // layout_refresh throws ClassCastException rather than returning null.
            SwipeRefreshLayout layoutRefresh = ViewBindings.findChildViewById(rootView, id);
            if (layoutRefresh == null) {
                break missingId;
            }

            id = R.id.layout_tips;
            // Looked up as a plain View, because only its presence is checked here; the typed
            // children are resolved by the nested binding below.
            View layoutTips = ViewBindings.findChildViewById(rootView, id);
            if (layoutTips == null) {
                break missingId;
            }
            // Runs only after layout_tips is found. Anything this nested call throws propagates
            // out of this bind unchanged.
            TransferFileTipBinding binding_layoutTips = TransferFileTipBinding.bind(layoutTips);

            // The root is cast to RelativeLayout only after the nested binding is built, so the
            // included section is checked before the root type.
            return new FragmentVideoLocalSourceBinding((RelativeLayout) rootView, layoutRecycle,
                layoutRefresh, binding_layoutTips);
        }
        // Names only the first missing id among layout_recycle, layout_refresh and layout_tips, in
        // that order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
