/*
 * Binds community_hot_top_guide_item, a ConstraintLayout root with four required children: a
 * LinearLayout, two AppCompatTextViews and a RecyclerViewAtViewPager2. inflate feeds the inflated
 * root to bind. bind resolves the children in field order and either constructs the binding or
 * throws a NullPointerException naming the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.frame.base.widget.scrollview.RecyclerViewAtViewPager2;
import com.pelraren.zhushou.community.R;

public final class CommunityHotTopGuideItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout moreGroup;

    @NonNull
    public final AppCompatTextView moreText;

    /**
     * The declared type here is the one that must sit at recycler_usage_guide in this layout; the
     * same id is bound as a plain RecyclerView in CommunityHotFragmentBinding, which searches its
     * own layout.
     */
    @NonNull
    public final RecyclerViewAtViewPager2 recyclerUsageGuide;

    @NonNull
    public final AppCompatTextView tvUsageGuide;

    /**
     * All four children plus the root come in already resolved; the constructor only stores them.
     */
    private CommunityHotTopGuideItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout moreGroup, @NonNull AppCompatTextView moreText,
            @NonNull RecyclerViewAtViewPager2 recyclerUsageGuide,
            @NonNull AppCompatTextView tvUsageGuide) {
        this.rootView = rootView;
        this.moreGroup = moreGroup;
        this.moreText = moreText;
        this.recyclerUsageGuide = recyclerUsageGuide;
        this.tvUsageGuide = tvUsageGuide;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommunityHotTopGuideItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root gets no container LayoutParams and is returned
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommunityHotTopGuideItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; addView does that when attachToParent is true, which
        // requires a non-null parent, and the method still returns this layout's root.
        View root = inflater.inflate(R.layout.community_hot_top_guide_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommunityHotTopGuideItemBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so that a missing view can be named in the exception.
        int id;
        // Order is more_group, more_text, recycler_usage_guide, tv_usage_guide. For example, if
        // only more_text and tv_usage_guide are missing, the exception names more_text.
        missingId: {
            id = R.id.more_group;
            LinearLayout moreGroup = ViewBindings.findChildViewById(rootView, id);
            if (moreGroup == null) {
                break missingId;
            }

            id = R.id.more_text;
            AppCompatTextView moreText = ViewBindings.findChildViewById(rootView, id);
            if (moreText == null) {
                break missingId;
            }

            id = R.id.recycler_usage_guide;
            // findChildViewById is generic, so this assignment casts the found view; a view of
            // another class at this id throws ClassCastException instead of the missing-view
            // exception.
            RecyclerViewAtViewPager2 recyclerUsageGuide = ViewBindings.findChildViewById(rootView, id);
            if (recyclerUsageGuide == null) {
                break missingId;
            }

            id = R.id.tv_usage_guide;
            AppCompatTextView tvUsageGuide = ViewBindings.findChildViewById(rootView, id);
            if (tvUsageGuide == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws after all four lookups have
            // succeeded.
            return new CommunityHotTopGuideItemBinding((ConstraintLayout) rootView, moreGroup,
                    moreText, recyclerUsageGuide, tvUsageGuide);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
