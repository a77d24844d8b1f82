/*
 * Binds the fragment_curtain_alignment layout. The inflate methods create the view tree, and bind
 * collects the NestedScrollView root, the RelativeLayout for layout_bottom and a nested
 * TitleBarItemBinding for the included title. It uses the same lookup-then-throw pattern as the
 * control panel binding.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.devices.R;

public final class FragmentCurtainAlignmentBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final RelativeLayout layoutBottom;

    @NonNull
    public final TitleBarItemBinding layoutTitle;

    private FragmentCurtainAlignmentBinding(@NonNull NestedScrollView nestedScrollView, @NonNull RelativeLayout relativeLayout, @NonNull TitleBarItemBinding titleBarItemBinding) {
        this.rootView = nestedScrollView;
        this.layoutBottom = relativeLayout;
        this.layoutTitle = titleBarItemBinding;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentCurtainAlignmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCurtainAlignmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate returning the layout root, which bind casts to NestedScrollView.
        // Attaching through parent.addView then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_curtain_alignment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCurtainAlignmentBinding bind(@NonNull View rootView) {
        View viewFindChildViewById;
        int i = R.id.layout_bottom;
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
        // i is reassigned inside the condition before the second lookup, so whichever of
        // layout_bottom or layout_title is missing first is the id named in the exception. The
        // layout_title view is then bound by TitleBarItemBinding.bind, which may throw on its own.
        if (relativeLayout != null && (viewFindChildViewById = ViewBindings.findChildViewById(rootView, (i = R.id.layout_title))) != null) {
            return new FragmentCurtainAlignmentBinding((NestedScrollView) rootView, relativeLayout, TitleBarItemBinding.bind(viewFindChildViewById));
        }
        String strValueOf = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(strValueOf));
    }
}
