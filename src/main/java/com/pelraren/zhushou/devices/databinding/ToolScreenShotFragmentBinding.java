/*
 * Binds the screenshot screen's layout to typed final fields: the root, also exposed as bg, a
 * close button, a RelativeLayout content area, a preview image, a progress bar, a status text, and
 * a share row with two share entries. The inflate overloads inflate the layout and defer to bind,
 * and bind alone can be used on an existing root. bind fetches the eight children one at a time in
 * a fixed order, each guarded by a null check, and builds the holder only if all are found. The
 * first missing one ends in a NullPointerException naming its resource.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class ToolScreenShotFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not a separate child: it is the root itself, cast in bind.
     */
    @NonNull
    public final ConstraintLayout bg;

    @NonNull
    public final ImageView close;

    @NonNull
    public final RelativeLayout layoutContent;

    @NonNull
    public final LinearLayout layoutShare;

    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final ImageView previewImage;

    @NonNull
    public final LinearLayout shareWxFriend;

    @NonNull
    public final LinearLayout shareWxMoments;

    @NonNull
    public final TextView statusText;

    private ToolScreenShotFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bg, @NonNull ImageView close,
            @NonNull RelativeLayout layoutContent, @NonNull LinearLayout layoutShare,
            @NonNull ProgressBar loading, @NonNull ImageView previewImage,
            @NonNull LinearLayout shareWxFriend, @NonNull LinearLayout shareWxMoments,
            @NonNull TextView statusText) {
        this.rootView = rootView;
        this.bg = bg;
        this.close = close;
        this.layoutContent = layoutContent;
        this.layoutShare = layoutShare;
        this.loading = loading;
        this.previewImage = previewImage;
        this.shareWxFriend = shareWxFriend;
        this.shareWxMoments = shareWxMoments;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolScreenShotFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolScreenShotFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument stays false whatever attachToParent is, because addView below does
        // the attaching. A null parent with attachToParent true therefore throws
        // NullPointerException there.
        View root = inflater.inflate(R.layout.tool_screen_shot_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolScreenShotFragmentBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id for the error message.
        int id;
        missingId: {
            // bg is taken by a cast because the child search starts below the root; the cast also
            // fails at once if the layout root is not a ConstraintLayout.
            ConstraintLayout bg = (ConstraintLayout) rootView;

            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.layout_content;
            RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.layout_share;
            LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
            if (layoutShare == null) {
                break missingId;
            }

            id = R.id.loading;
            ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.preview_image;
            ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
            if (previewImage == null) {
                break missingId;
            }

            // Both share entries are required: a layout without share_wx_friend makes bind fail
            // even when every earlier view was found.
            id = R.id.share_wx_friend;
            LinearLayout shareWxFriend = ViewBindings.findChildViewById(rootView, id);
            if (shareWxFriend == null) {
                break missingId;
            }

            id = R.id.share_wx_moments;
            LinearLayout shareWxMoments = ViewBindings.findChildViewById(rootView, id);
            if (shareWxMoments == null) {
                break missingId;
            }

            id = R.id.status_text;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // rootView is cast again for the constructor; it is the same object already cast into
            // bg.
            return new ToolScreenShotFragmentBinding((ConstraintLayout) rootView, bg, close,
                    layoutContent, layoutShare, loading, previewImage, shareWxFriend,
                    shareWxMoments, statusText);
        }
        // Reached only through a break, so id holds the one lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
