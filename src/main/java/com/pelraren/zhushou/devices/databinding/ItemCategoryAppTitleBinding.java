/*
 * Binds the item_category_app_title layout, whose root TextView is the title field itself. inflate
 * inflates without attaching, adds to the parent when requested, and calls bind, which rejects a
 * null root and casts it.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelraren.zhushou.devices.R;

public final class ItemCategoryAppTitleBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView title;

    private ItemCategoryAppTitleBinding(@NonNull TextView rootView, @NonNull TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCategoryAppTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCategoryAppTitleBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives layout params only; addView below does the attach, and fails if asked
        // to attach with a null parent.
        View root = inflater.inflate(R.layout.item_category_app_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCategoryAppTitleBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // title and the root are one object; a root that is not a TextView throws
        // ClassCastException.
        TextView title = (TextView) rootView;

        return new ItemCategoryAppTitleBinding((TextView) rootView, title);
    }
}
