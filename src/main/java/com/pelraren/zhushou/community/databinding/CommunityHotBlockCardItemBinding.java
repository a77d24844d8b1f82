/*
 * Binds community_hot_block_card_item, a LinearLayout root with one required LinearLayout child,
 * block_card. inflate hands the inflated root to bind. bind looks up the child and fails with a
 * NullPointerException naming the id if it is absent; otherwise it wraps both views in the
 * binding.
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

import com.pelraren.zhushou.community.R;

public final class CommunityHotBlockCardItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is a separate view from rootView, found below the root by the block_card id.
     */
    @NonNull
    public final LinearLayout blockCard;

    private CommunityHotBlockCardItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout blockCard) {
        this.rootView = rootView;
        this.blockCard = blockCard;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommunityHotBlockCardItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the caller must add getRoot() to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommunityHotBlockCardItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.community_hot_block_card_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommunityHotBlockCardItemBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so that a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.block_card;
            // findChildViewById returns null rather than throwing when no descendant has the id,
            // which is why the check below routes to the exception.
            LinearLayout blockCard = ViewBindings.findChildViewById(rootView, id);
            if (blockCard == null) {
                break missingId;
            }

            return new CommunityHotBlockCardItemBinding((LinearLayout) rootView, blockCard);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
