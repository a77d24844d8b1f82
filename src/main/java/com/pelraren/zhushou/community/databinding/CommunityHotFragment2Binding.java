/*
 * Binds community_hot_fragment2, a LinearLayout root holding a FragmentContainerView, a
 * RecyclerView and a SmartRefreshLayout. Both inflate overloads end in bind, which looks up the
 * three children in a fixed order. It builds the binding only when all three are found; the first
 * missing one ends binding with a NullPointerException naming its id.
 */
package com.pelraren.zhushou.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelraren.zhushou.community.R;

public final class CommunityHotFragment2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final RecyclerView pageRow;

    /**
     * Unlike the layouts whose root is the refresh view, here refresh is a descendant found by its
     * id, so it is a different object from getRoot().
     */
    @NonNull
    public final SmartRefreshLayout refresh;

    private CommunityHotFragment2Binding(@NonNull LinearLayout rootView,
            @NonNull FragmentContainerView fragmentContainer, @NonNull RecyclerView pageRow,
            @NonNull SmartRefreshLayout refresh) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.pageRow = pageRow;
        this.refresh = refresh;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommunityHotFragment2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommunityHotFragment2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build the root's LayoutParams from parent
        // without attaching it; addView below does any attaching, so this method always returns
        // the layout's own root.
        View root = inflater.inflate(R.layout.community_hot_fragment2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommunityHotFragment2Binding bind(@NonNull View rootView) {
        // Each lookup sets id first so that a missing view can be named in the exception.
        int id;
        // Lookups run fragment_container, then page_row, then refresh, and only the first missing
        // one is named. For example, with page_row and refresh both absent, the message names
        // page_row and refresh is never checked.
        missingId: {
            id = R.id.fragment_container;
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.page_row;
            RecyclerView pageRow = ViewBindings.findChildViewById(rootView, id);
            if (pageRow == null) {
                break missingId;
            }

            id = R.id.refresh;
            SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the inflated or passed view is not a
            // LinearLayout.
            return new CommunityHotFragment2Binding((LinearLayout) rootView, fragmentContainer,
                    pageRow, refresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
