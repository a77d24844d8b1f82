/*
 * Binds the item_already_transfer_file_ layout: a RelativeLayout root holding two images, two
 * nested RelativeLayouts, two text views and a plain View named xian. inflate inflates without
 * attaching, optionally adds the result to the parent and hands it to bind. bind looks up each
 * required child by id in a fixed order and stops at the first one absent; it then throws with
 * that id's resource name. Callers read the public final fields after bind succeeds, since every
 * field is non-null by then.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class ItemAlreadyTransferFileBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivDeleteRecyclerItem;

    @NonNull
    public final ImageView ivHeaderRecyclerItem;

    @NonNull
    public final RelativeLayout rlImage;

    @NonNull
    public final RelativeLayout rlItemOne1;

    @NonNull
    public final TextView tvNameRecyclerItem;

    @NonNull
    public final TextView tvTimeRecyclerItem;

    /**
     * Declared as View, so the lookup accepts a child of any view type carrying this id.
     */
    @NonNull
    public final View xian;

    private ItemAlreadyTransferFileBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivDeleteRecyclerItem, @NonNull ImageView ivHeaderRecyclerItem,
            @NonNull RelativeLayout rlImage, @NonNull RelativeLayout rlItemOne1,
            @NonNull TextView tvNameRecyclerItem, @NonNull TextView tvTimeRecyclerItem,
            @NonNull View xian) {
        this.rootView = rootView;
        this.ivDeleteRecyclerItem = ivDeleteRecyclerItem;
        this.ivHeaderRecyclerItem = ivHeaderRecyclerItem;
        this.rlImage = rlImage;
        this.rlItemOne1 = rlItemOne1;
        this.tvNameRecyclerItem = tvNameRecyclerItem;
        this.tvTimeRecyclerItem = tvTimeRecyclerItem;
        this.xian = xian;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAlreadyTransferFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAlreadyTransferFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching happens below so that bind always
        // receives the inflated root itself.
        View root = inflater.inflate(R.layout.item_already_transfer_file_, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAlreadyTransferFileBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so that after a break it still names the child that was
        // missing.
        int id;
        // Each failed lookup breaks out of this labeled block and skips the constructor; for
        // example a layout lacking rl_image stops at the third check and reports that id.
        missingId: {
            id = R.id.iv_delete_recycler_item;
            // findChildViewById searches below rootView; a null result means the layout has no
            // child with this id.
            ImageView ivDeleteRecyclerItem = ViewBindings.findChildViewById(rootView, id);
            if (ivDeleteRecyclerItem == null) {
                break missingId;
            }

            id = R.id.iv_header_recycler_item;
            ImageView ivHeaderRecyclerItem = ViewBindings.findChildViewById(rootView, id);
            if (ivHeaderRecyclerItem == null) {
                break missingId;
            }

            id = R.id.rl_image;
            RelativeLayout rlImage = ViewBindings.findChildViewById(rootView, id);
            if (rlImage == null) {
                break missingId;
            }

            id = R.id.rl_item_one1;
            RelativeLayout rlItemOne1 = ViewBindings.findChildViewById(rootView, id);
            if (rlItemOne1 == null) {
                break missingId;
            }

            id = R.id.tv_name_recycler_item;
            TextView tvNameRecyclerItem = ViewBindings.findChildViewById(rootView, id);
            if (tvNameRecyclerItem == null) {
                break missingId;
            }

            id = R.id.tv_time_recycler_item;
            TextView tvTimeRecyclerItem = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeRecyclerItem == null) {
                break missingId;
            }

            id = R.id.xian;
            View xian = ViewBindings.findChildViewById(rootView, id);
            if (xian == null) {
                break missingId;
            }

            // Reached only when all seven lookups found a view; the root must itself be a
            // RelativeLayout or the cast throws.
            return new ItemAlreadyTransferFileBinding((RelativeLayout) rootView,
                    ivDeleteRecyclerItem, ivHeaderRecyclerItem, rlImage, rlItemOne1,
                    tvNameRecyclerItem, tvTimeRecyclerItem, xian);
        }
        // Turns the id into its readable resource name, such as a package-qualified id name, so
        // the exception text shows which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
