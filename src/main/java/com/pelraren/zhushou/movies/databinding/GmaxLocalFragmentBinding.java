/*
 * Binds the gmax_local_fragment layout, a ConstraintLayout root with fifteen required child views,
 * to typed public fields. Callers either inflate the layout through one of the two inflate methods
 * or hand an already inflated view to bind, and both paths run the same lookups. bind checks the
 * children one at a time in a fixed order and throws at the first id it cannot find, so a returned
 * binding never holds a null field. getRoot returns the same root view that bind received.
 */
package com.pelraren.zhushou.movies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.zhushou.movies.R;

public final class GmaxLocalFragmentBinding implements ViewBinding
{
    @NonNull
    public final ConstraintLayout clBottom;
    @NonNull
    public final ConstraintLayout clDevice;
    @NonNull
    public final ConstraintLayout clEdit;
    /**
     * deviceLine and editLine are kept as plain View, so bind accepts any view type under the ids
     * device_line and edit_line without a cast.
     */
    @NonNull
    public final View deviceLine;
    @NonNull
    public final View editLine;
    @NonNull
    public final AppCompatImageView imgDevice;
    @NonNull
    public final LinearLayout llEmpty;
    @NonNull
    public final RecyclerView recyclerCache;
    @NonNull
    public final AppCompatTextView tvAllSelect;
    @NonNull
    public final AppCompatTextView tvCacheEmpty;
    @NonNull
    public final AppCompatTextView tvCaching;
    @NonNull
    public final AppCompatTextView tvDelete;
    @NonNull
    public final AppCompatTextView tvDeviceName;
    @NonNull
    public final AppCompatTextView tvDeviceOnline;
    @NonNull
    public final AppCompatTextView tvHelp;
    /**
     * The view handed to bind, cast to ConstraintLayout; it is the only field not looked up by id.
     */
    @NonNull
    private final ConstraintLayout rootView;
    
    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private GmaxLocalFragmentBinding(@NonNull final ConstraintLayout rootView, @NonNull final ConstraintLayout clBottom, @NonNull final ConstraintLayout clDevice, @NonNull final ConstraintLayout clEdit, @NonNull final View deviceLine, @NonNull final View editLine, @NonNull final AppCompatImageView imgDevice, @NonNull final LinearLayout llEmpty, @NonNull final RecyclerView recyclerCache, @NonNull final AppCompatTextView tvAllSelect, @NonNull final AppCompatTextView tvCacheEmpty, @NonNull final AppCompatTextView tvCaching, @NonNull final AppCompatTextView tvDelete, @NonNull final AppCompatTextView tvDeviceName, @NonNull final AppCompatTextView tvDeviceOnline, @NonNull final AppCompatTextView tvHelp) {
        this.rootView = rootView;
        this.clBottom = clBottom;
        this.clDevice = clDevice;
        this.clEdit = clEdit;
        this.deviceLine = deviceLine;
        this.editLine = editLine;
        this.imgDevice = imgDevice;
        this.llEmpty = llEmpty;
        this.recyclerCache = recyclerCache;
        this.tvAllSelect = tvAllSelect;
        this.tvCacheEmpty = tvCacheEmpty;
        this.tvCaching = tvCaching;
        this.tvDelete = tvDelete;
        this.tvDeviceName = tvDeviceName;
        this.tvDeviceOnline = tvDeviceOnline;
        this.tvHelp = tvHelp;
    }
    
    @NonNull
    public static GmaxLocalFragmentBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        // Passes a null parent and false, so the root gets no layout params from a parent and is
        // returned detached.
        return inflate(layoutInflater, null, false);
    }
    
    @NonNull
    public static GmaxLocalFragmentBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // attachToRoot is always false here. The parent only shapes the layout params, and the
        // addView below does the attaching when asked, which needs a non-null viewGroup.
        final View inflate = layoutInflater.inflate(R.layout.gmax_local_fragment, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // Inflation and binding are separate steps. A layout that lacks an id therefore fails in
        // bind after it may already have been added to viewGroup.
        return bind(inflate);
    }
    
    @NonNull
    public static GmaxLocalFragmentBinding bind(@NonNull final View view) {
        // The lookups search only below the given view, in this fixed order, and the first absent
        // id ends the method. For example, if cl_bottom is found but cl_device is not, the throw
        // at the second check fires and none of the later ids are looked up.
        final int id = R.id.cl_bottom;
        final ConstraintLayout constraintLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, id);
        if (constraintLayout == null) {
            final String resourceName = view.getResources().getResourceName(id);
            // The message carries the full resource name from getResources, in the form
            // package:id/cl_bottom, so the absent view can be traced to its id.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        final int id2 = R.id.cl_device;
        final ConstraintLayout constraintLayout2 = (ConstraintLayout)ViewBindings.findChildViewById(view, id2);
        if (constraintLayout2 == null) {
            final String resourceName2 = view.getResources().getResourceName(id2);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
        }
        final int id3 = R.id.cl_edit;
        final ConstraintLayout constraintLayout3 = (ConstraintLayout)ViewBindings.findChildViewById(view, id3);
        if (constraintLayout3 == null) {
            final String resourceName3 = view.getResources().getResourceName(id3);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName3));
        }
        final int id4 = R.id.device_line;
        final View childViewById = ViewBindings.findChildViewById(view, id4);
        if (childViewById == null) {
            final String resourceName4 = view.getResources().getResourceName(id4);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName4));
        }
        final int id5 = R.id.edit_line;
        final View childViewById2 = ViewBindings.findChildViewById(view, id5);
        if (childViewById2 == null) {
            final String resourceName5 = view.getResources().getResourceName(id5);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName5));
        }
        final int id6 = R.id.img_device;
        // Each cast assumes the layout declares that widget class. A different class under the id
        // raises ClassCastException rather than the NullPointerException used for absent views.
        final AppCompatImageView appCompatImageView = (AppCompatImageView)ViewBindings.findChildViewById(view, id6);
        if (appCompatImageView == null) {
            final String resourceName6 = view.getResources().getResourceName(id6);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName6));
        }
        final int id7 = R.id.ll_empty;
        // llEmpty is cast to the framework LinearLayout, while the text and image views use the
        // AppCompat classes.
        final LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(view, id7);
        if (linearLayout == null) {
            final String resourceName7 = view.getResources().getResourceName(id7);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName7));
        }
        final int id8 = R.id.recycler_cache;
        // recyclerCache is bound like any other child; no adapter or layout manager is set up
        // here.
        final RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, id8);
        if (recyclerView == null) {
            final String resourceName8 = view.getResources().getResourceName(id8);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName8));
        }
        final int id9 = R.id.tv_all_select;
        final AppCompatTextView appCompatTextView = (AppCompatTextView)ViewBindings.findChildViewById(view, id9);
        if (appCompatTextView == null) {
            final String resourceName9 = view.getResources().getResourceName(id9);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName9));
        }
        final int id10 = R.id.tv_cache_empty;
        final AppCompatTextView appCompatTextView2 = (AppCompatTextView)ViewBindings.findChildViewById(view, id10);
        if (appCompatTextView2 == null) {
            final String resourceName10 = view.getResources().getResourceName(id10);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName10));
        }
        final int id11 = R.id.tv_caching;
        final AppCompatTextView appCompatTextView3 = (AppCompatTextView)ViewBindings.findChildViewById(view, id11);
        if (appCompatTextView3 == null) {
            final String resourceName11 = view.getResources().getResourceName(id11);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName11));
        }
        final int id12 = R.id.tv_delete;
        final AppCompatTextView appCompatTextView4 = (AppCompatTextView)ViewBindings.findChildViewById(view, id12);
        if (appCompatTextView4 == null) {
            final String resourceName12 = view.getResources().getResourceName(id12);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName12));
        }
        final int id13 = R.id.tv_device_name;
        final AppCompatTextView appCompatTextView5 = (AppCompatTextView)ViewBindings.findChildViewById(view, id13);
        if (appCompatTextView5 == null) {
            final String resourceName13 = view.getResources().getResourceName(id13);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName13));
        }
        final int id14 = R.id.tv_device_online;
        final AppCompatTextView appCompatTextView6 = (AppCompatTextView)ViewBindings.findChildViewById(view, id14);
        if (appCompatTextView6 == null) {
            final String resourceName14 = view.getResources().getResourceName(id14);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName14));
        }
        final int id15 = R.id.tv_help;
        final AppCompatTextView appCompatTextView7 = (AppCompatTextView)ViewBindings.findChildViewById(view, id15);
        // The last lookup is inverted: success builds the binding, and failure falls through to
        // the throw after the block.
        if (appCompatTextView7 != null) {
            // Arguments follow the constructor's order: root first, then the fields in the same
            // order as the lookups above. Swapping two arguments of the same type would still
            // compile, so the order must be matched by hand.
            return new GmaxLocalFragmentBinding((ConstraintLayout)view, constraintLayout, constraintLayout2, constraintLayout3, childViewById, childViewById2, appCompatImageView, linearLayout, recyclerView, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5, appCompatTextView6, appCompatTextView7);
        }
        // Same message format as the earlier checks, built for tv_help.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id15)));
    }
    
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the same root that bind received, cast to ConstraintLayout.
        return this.rootView;
    }
}
