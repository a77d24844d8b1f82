/*
 * Binds community_light_fragment, whose root is a SmartRefreshLayout, to typed fields for two
 * LinearLayouts, a NestedScrollView, a BannerViewPager and the root itself as refresh. inflate
 * inflates the layout and passes the root to bind. bind resolves the four children in order and
 * hands them, with the root, to the private constructor. If any child is missing, binding stops
 * with a NullPointerException that names its resource; if the root is another type, a
 * ClassCastException results.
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

import com.pelraren.banner.BannerViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelraren.zhushou.community.R;

public final class CommunityLightFragmentBinding implements ViewBinding {
    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final LinearLayout clProductArticleVideo;

    @NonNull
    public final LinearLayout clProductCommunity;

    @NonNull
    public final NestedScrollView nsvProductCommunity;

    @NonNull
    public final BannerViewPager productCommunityBanner;

    /**
     * This is the same object as rootView, because bind fills it by casting the root, not by
     * looking it up.
     */
    @NonNull
    public final SmartRefreshLayout refresh;

    /**
     * Private, so callers get instances only through bind, which has already checked each child
     * for null.
     */
    private CommunityLightFragmentBinding(@NonNull SmartRefreshLayout rootView,
            @NonNull LinearLayout clProductArticleVideo, @NonNull LinearLayout clProductCommunity,
            @NonNull NestedScrollView nsvProductCommunity,
            @NonNull BannerViewPager productCommunityBanner,
            @NonNull SmartRefreshLayout refresh) {
        this.rootView = rootView;
        this.clProductArticleVideo = clProductArticleVideo;
        this.clProductCommunity = clProductCommunity;
        this.nsvProductCommunity = nsvProductCommunity;
        this.productCommunityBanner = productCommunityBanner;
        this.refresh = refresh;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommunityLightFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes get no LayoutParams and the view is
        // returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommunityLightFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false, so the returned view is this layout's root; addView
        // attaches it only when attachToParent is true, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.community_light_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommunityLightFragmentBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so that a missing view can be named in the exception.
        int id;
        // Order is cl_product_article_video, cl_product_community, nsv_product_community,
        // product_community_banner. For example, with cl_product_community and
        // product_community_banner both missing, the message names cl_product_community.
        missingId: {
            id = R.id.cl_product_article_video;
            LinearLayout clProductArticleVideo = ViewBindings.findChildViewById(rootView, id);
            if (clProductArticleVideo == null) {
                break missingId;
            }

            id = R.id.cl_product_community;
            LinearLayout clProductCommunity = ViewBindings.findChildViewById(rootView, id);
            if (clProductCommunity == null) {
                break missingId;
            }

            id = R.id.nsv_product_community;
            NestedScrollView nsvProductCommunity = ViewBindings.findChildViewById(rootView, id);
            if (nsvProductCommunity == null) {
                break missingId;
            }

            id = R.id.product_community_banner;
            BannerViewPager productCommunityBanner = ViewBindings.findChildViewById(rootView, id);
            if (productCommunityBanner == null) {
                break missingId;
            }

            // The root is taken by cast because findChildViewById searches only below it; this
            // cast, and the one in the return below, throw ClassCastException for a root of any
            // other type.
            SmartRefreshLayout refresh = (SmartRefreshLayout) rootView;

            return new CommunityLightFragmentBinding((SmartRefreshLayout) rootView,
                    clProductArticleVideo, clProductCommunity, nsvProductCommunity,
                    productCommunityBanner, refresh);
        }
        // id still holds the resource of the failed lookup, because each assignment precedes its
        // own check and nothing reassigns it after a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
