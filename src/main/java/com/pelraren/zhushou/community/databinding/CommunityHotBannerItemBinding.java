/*
 * Binds community_hot_banner_item, a LinearLayout root holding one BannerViewPager, to typed
 * fields. inflate delegates to bind, which finds the banner by id and builds the binding, or
 * throws a NullPointerException naming the missing id.
 */
package com.pelraren.zhushou.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.banner.BannerViewPager;
import com.pelraren.zhushou.community.R;

public final class CommunityHotBannerItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BannerViewPager hottestBanner;

    private CommunityHotBannerItemBinding(@NonNull LinearLayout rootView,
            @NonNull BannerViewPager hottestBanner) {
        this.rootView = rootView;
        this.hottestBanner = hottestBanner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommunityHotBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given LayoutParams from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommunityHotBannerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView rather than to the inflater, so the return value is always
        // this layout's root; true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.community_hot_banner_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommunityHotBannerItemBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so that a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.hottest_banner;
            BannerViewPager hottestBanner = ViewBindings.findChildViewById(rootView, id);
            if (hottestBanner == null) {
                break missingId;
            }

            // The cast requires the view passed to bind to be a LinearLayout; any other root type
            // throws ClassCastException here, after the banner was already found.
            return new CommunityHotBannerItemBinding((LinearLayout) rootView, hottestBanner);
        }
        // This is reached only through the break, so id is the lookup that returned null;
        // getResourceName turns it into a package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
