/*
 * Binds the item_app_recommend_detail_screen layout, whose root is a lone ImageView that is also
 * the img field. inflate inflates without attaching, optionally adds the view to the parent, and
 * then passes it to bind, which checks for null, casts and wraps it.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelraren.zhushou.devices.R;

public final class ItemAppRecommendDetailScreenBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView img;

    private ItemAppRecommendDetailScreenBinding(@NonNull ImageView rootView,
                                                @NonNull ImageView img) {
        this.rootView = rootView;
        this.img = img;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAppRecommendDetailScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAppRecommendDetailScreenBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only; the explicit addView below is the single
        // place the view is attached, and it throws if the flag is true but parent is null.
        View root = inflater.inflate(R.layout.item_app_recommend_detail_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAppRecommendDetailScreenBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // img and the root are the same instance; a root of another type throws
        // ClassCastException.
        ImageView img = (ImageView) rootView;

        return new ItemAppRecommendDetailScreenBinding((ImageView) rootView, img);
    }
}
