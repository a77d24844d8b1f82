/*
 * Binds community_hot_fragment, whose root is a SmartRefreshLayout, to thirteen public view
 * fields. inflate inflates the layout and passes the root to bind. bind fetches twelve required
 * descendants by id one after another, takes refresh from the root itself, and hands everything to
 * the private constructor. If any lookup returns null, control leaves the labeled block and a
 * NullPointerException reports that view's resource name, so a partly filled binding is never
 * returned. The fields are final and set once, so views swapped into the tree after bind are not
 * picked up.
 */
package com.pelraren.zhushou.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.banner.BannerViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelraren.zhushou.community.R;

public final class CommunityHotFragmentBinding implements ViewBinding {
    /**
     * This is the same object that bind also stores in refresh.
     */
    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final ConstraintLayout clHotTopic;

    /**
     * The hottest_banner id also appears in CommunityHotBannerItemBinding, but each bind searches
     * only the tree it is given, so the two never mix.
     */
    @NonNull
    public final BannerViewPager hottestBanner;

    @NonNull
    public final LinearLayout llBanner;

    @NonNull
    public final LinearLayout llBlockCard;

    @NonNull
    public final LinearLayout llHotTopicMore;

    @NonNull
    public final LinearLayout llUsageGuideMore;

    @NonNull
    public final NestedScrollView nsvHotCommunity;

    @NonNull
    public final RecyclerView recyclerArticle;

    @NonNull
    public final RecyclerView recyclerHotTopic;

    @NonNull
    public final RecyclerView recyclerUsageGuide;

    /**
     * This field is not looked up: bind assigns the cast root, so refresh and getRoot() are one
     * view.
     */
    @NonNull
    public final SmartRefreshLayout refresh;

    @NonNull
    public final AppCompatTextView tvHotTopic;

    @NonNull
    public final AppCompatTextView tvUsageGuide;

    /**
     * The constructor is private, so instances come only from bind, which has already checked that
     * every argument is non-null.
     */
    private CommunityHotFragmentBinding(@NonNull SmartRefreshLayout rootView,
            @NonNull ConstraintLayout clHotTopic, @NonNull BannerViewPager hottestBanner,
            @NonNull LinearLayout llBanner, @NonNull LinearLayout llBlockCard,
            @NonNull LinearLayout llHotTopicMore, @NonNull LinearLayout llUsageGuideMore,
            @NonNull NestedScrollView nsvHotCommunity, @NonNull RecyclerView recyclerArticle,
            @NonNull RecyclerView recyclerHotTopic, @NonNull RecyclerView recyclerUsageGuide,
            @NonNull SmartRefreshLayout refresh, @NonNull AppCompatTextView tvHotTopic,
            @NonNull AppCompatTextView tvUsageGuide) {
        this.rootView = rootView;
        this.clHotTopic = clHotTopic;
        this.hottestBanner = hottestBanner;
        this.llBanner = llBanner;
        this.llBlockCard = llBlockCard;
        this.llHotTopicMore = llHotTopicMore;
        this.llUsageGuideMore = llUsageGuideMore;
        this.nsvHotCommunity = nsvHotCommunity;
        this.recyclerArticle = recyclerArticle;
        this.recyclerHotTopic = recyclerHotTopic;
        this.recyclerUsageGuide = recyclerUsageGuide;
        this.refresh = refresh;
        this.tvHotTopic = tvHotTopic;
        this.tvUsageGuide = tvUsageGuide;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommunityHotFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no LayoutParams for the root and no attaching; the caller places
        // getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommunityHotFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the returned view is this layout's root;
        // addView then attaches it when asked, and a null parent with attachToParent true fails
        // there.
        View root = inflater.inflate(R.layout.community_hot_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommunityHotFragmentBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so that a missing view can be named in the exception.
        int id;
        // Lookups follow field order, skipping refresh, and the first miss wins. For example, if
        // cl_hot_topic and hottest_banner are found but ll_banner and tv_usage_guide are both
        // missing, the check after the ll_banner lookup breaks, the message names ll_banner, and
        // tv_usage_guide is never searched.
        missingId: {
            id = R.id.cl_hot_topic;
            ConstraintLayout clHotTopic = ViewBindings.findChildViewById(rootView, id);
            if (clHotTopic == null) {
                break missingId;
            }

            id = R.id.hottest_banner;
            BannerViewPager hottestBanner = ViewBindings.findChildViewById(rootView, id);
            if (hottestBanner == null) {
                break missingId;
            }

            id = R.id.ll_banner;
            LinearLayout llBanner = ViewBindings.findChildViewById(rootView, id);
            if (llBanner == null) {
                break missingId;
            }

            id = R.id.ll_block_card;
            LinearLayout llBlockCard = ViewBindings.findChildViewById(rootView, id);
            if (llBlockCard == null) {
                break missingId;
            }

            id = R.id.ll_hot_topic_more;
            LinearLayout llHotTopicMore = ViewBindings.findChildViewById(rootView, id);
            if (llHotTopicMore == null) {
                break missingId;
            }

            id = R.id.ll_usage_guide_more;
            LinearLayout llUsageGuideMore = ViewBindings.findChildViewById(rootView, id);
            if (llUsageGuideMore == null) {
                break missingId;
            }

            id = R.id.nsv_hot_community;
            NestedScrollView nsvHotCommunity = ViewBindings.findChildViewById(rootView, id);
            if (nsvHotCommunity == null) {
                break missingId;
            }

            id = R.id.recycler_article;
            RecyclerView recyclerArticle = ViewBindings.findChildViewById(rootView, id);
            if (recyclerArticle == null) {
                break missingId;
            }

            id = R.id.recycler_hot_topic;
            RecyclerView recyclerHotTopic = ViewBindings.findChildViewById(rootView, id);
            if (recyclerHotTopic == null) {
                break missingId;
            }

            id = R.id.recycler_usage_guide;
            RecyclerView recyclerUsageGuide = ViewBindings.findChildViewById(rootView, id);
            if (recyclerUsageGuide == null) {
                break missingId;
            }

            // The cast runs before the last two lookups. So with a root of the wrong type and
            // tv_hot_topic also missing, the caller sees a ClassCastException rather than the
            // missing-view exception.
            SmartRefreshLayout refresh = (SmartRefreshLayout) rootView;

            id = R.id.tv_hot_topic;
            AppCompatTextView tvHotTopic = ViewBindings.findChildViewById(rootView, id);
            if (tvHotTopic == null) {
                break missingId;
            }

            id = R.id.tv_usage_guide;
            AppCompatTextView tvUsageGuide = ViewBindings.findChildViewById(rootView, id);
            if (tvUsageGuide == null) {
                break missingId;
            }

            // This repeats the cast on the same root, which cannot fail here because the cast for
            // refresh above would already have thrown.
            return new CommunityHotFragmentBinding((SmartRefreshLayout) rootView, clHotTopic,
                    hottestBanner, llBanner, llBlockCard, llHotTopicMore, llUsageGuideMore,
                    nsvHotCommunity, recyclerArticle, recyclerHotTopic, recyclerUsageGuide, refresh,
                    tvHotTopic, tvUsageGuide);
        }
        // id is the last value assigned before the break, which is exactly the failed lookup,
        // because each assignment sits directly before its lookup and check.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
