/*
 * Binds the item_app_recommeng_banner layout, whose root ImageView is also the img field, so both
 * refer to one view. inflate inflates without attaching, adds to the parent only when
 * attachToParent is true, and calls bind, which null-checks, casts and wraps the root.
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

public final class ItemAppRecommengBannerBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView img;

    private ItemAppRecommengBannerBinding(@NonNull ImageView rootView, @NonNull ImageView img) {
        this.rootView = rootView;
        this.img = img;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAppRecommengBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAppRecommengBannerBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives layout params without attaching; with attachToParent true and a null
        // parent, the addView call throws NullPointerException.
        View root = inflater.inflate(R.layout.item_app_recommeng_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAppRecommengBannerBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Same view as the root; the cast fails if the layout root is not an ImageView.
        ImageView img = (ImageView) rootView;

        return new ItemAppRecommengBannerBinding((ImageView) rootView, img);
    }
}
