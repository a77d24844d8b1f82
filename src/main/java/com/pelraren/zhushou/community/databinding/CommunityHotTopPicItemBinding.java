/*
 * Binds community_hot_top_pic_item, a ConstraintLayout root with three required children: a
 * LinearLayout, a RecyclerViewAtViewPager2 and an AppCompatTextView. Both inflate paths end in
 * bind, which looks the children up in order. bind returns a binding only when all three are
 * present; otherwise it throws a NullPointerException naming the first missing id.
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

public final class CommunityHotTopPicItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout moreGroup;

    /**
     * A view at recycler_hot_topic of any other class makes the assignment in bind throw
     * ClassCastException.
     */
    @NonNull
    public final RecyclerViewAtViewPager2 recyclerHotTopic;

    /**
     * Found by the tv_usage_guide id inside this layout, independent of the same id in other
     * bindings.
     */
    @NonNull
    public final AppCompatTextView tvUsageGuide;

    private CommunityHotTopPicItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout moreGroup, @NonNull RecyclerViewAtViewPager2 recyclerHotTopic,
            @NonNull AppCompatTextView tvUsageGuide) {
        this.rootView = rootView;
        this.moreGroup = moreGroup;
        this.recyclerHotTopic = recyclerHotTopic;
        this.tvUsageGuide = tvUsageGuide;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommunityHotTopPicItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller adds getRoot() to a container later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommunityHotTopPicItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root parent-derived LayoutParams;
        // attaching is then done by addView, and attachToParent true with a null parent fails
        // there.
        View root = inflater.inflate(R.layout.community_hot_top_pic_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommunityHotTopPicItemBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so that a missing view can be named in the exception.
        int id;
        // Lookups run more_group, recycler_hot_topic, tv_usage_guide. If more_group and
        // tv_usage_guide are both absent, the message names more_group and the later ones are not
        // searched.
        missingId: {
            id = R.id.more_group;
            LinearLayout moreGroup = ViewBindings.findChildViewById(rootView, id);
            if (moreGroup == null) {
                break missingId;
            }

            id = R.id.recycler_hot_topic;
            RecyclerViewAtViewPager2 recyclerHotTopic = ViewBindings.findChildViewById(rootView, id);
            if (recyclerHotTopic == null) {
                break missingId;
            }

            id = R.id.tv_usage_guide;
            AppCompatTextView tvUsageGuide = ViewBindings.findChildViewById(rootView, id);
            if (tvUsageGuide == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
            return new CommunityHotTopPicItemBinding((ConstraintLayout) rootView, moreGroup,
                    recyclerHotTopic, tvUsageGuide);
        }
        // Reached only via a break, with id left at the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
