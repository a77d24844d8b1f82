/*
 * Binds the community_guide_fragment layout, whose root is a SmartRefreshLayout, to typed fields.
 * Both inflate overloads inflate the layout and hand the root to bind. bind finds the two required
 * descendants by id and passes them, with the root, to the private constructor. A missing view
 * ends binding with a NullPointerException that names its resource.
 */
package com.pelraren.zhushou.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelraren.zhushou.community.R;

public final class CommunityGuideFragmentBinding implements ViewBinding {
    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final LinearLayout clFingerPostList;

    @NonNull
    public final NestedScrollView nsvHotCommunity;

    /**
     * This is the same object as rootView, because bind fills it by casting the root rather than
     * by a lookup, so refresh and getRoot() return one view.
     */
    @NonNull
    public final SmartRefreshLayout refresh;

    private CommunityGuideFragmentBinding(@NonNull SmartRefreshLayout rootView,
            @NonNull LinearLayout clFingerPostList, @NonNull NestedScrollView nsvHotCommunity,
            @NonNull SmartRefreshLayout refresh) {
        this.rootView = rootView;
        this.clFingerPostList = clFingerPostList;
        this.nsvHotCommunity = nsvHotCommunity;
        this.refresh = refresh;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommunityGuideFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater builds no LayoutParams for the root, so its layout_
        // attributes stay unapplied until something adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommunityGuideFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false and any attaching is done by addView below, so the
        // returned root is this layout's root either way; attachToParent true with a null parent
        // fails at addView with a NullPointerException.
        View root = inflater.inflate(R.layout.community_guide_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommunityGuideFragmentBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so that a missing view can be named in the exception.
        int id;
        // Any break jumps past the return to the code after this block, where id still holds the
        // resource id of the failed lookup.
        missingId: {
            id = R.id.cl_finger_post_list;
            LinearLayout clFingerPostList = ViewBindings.findChildViewById(rootView, id);
            if (clFingerPostList == null) {
                break missingId;
            }

            id = R.id.nsv_hot_community;
            NestedScrollView nsvHotCommunity = ViewBindings.findChildViewById(rootView, id);
            if (nsvHotCommunity == null) {
                break missingId;
            }

            // The root is cast rather than searched for, since findChildViewById looks only below
            // the root; a root of any other type throws ClassCastException.
            SmartRefreshLayout refresh = (SmartRefreshLayout) rootView;

            return new CommunityGuideFragmentBinding((SmartRefreshLayout) rootView, clFingerPostList,
                    nsvHotCommunity, refresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
