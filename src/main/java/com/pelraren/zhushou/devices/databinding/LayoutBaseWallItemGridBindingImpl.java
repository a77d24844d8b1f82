/*
 * Binds the grid wall item layout. The public constructor maps the inflated tree into five slots,
 * passes the four id-tagged views to the superclass and marks the binding dirty. setItemData only
 * stores the WallBaseInfo, and executeBindings only clears mDirtyFlags, so no child view is
 * written from the item here. The synchronized blocks guard mDirtyFlags between the thread that
 * invalidates and the thread that executes bindings.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelraren.zhushou.devices.BR;
import com.pelraren.zhushou.devices.R;

public class LayoutBaseWallItemGridBindingImpl extends LayoutBaseWallItemGridBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These are slot numbers for views found by id. Slot 0 is reserved for the root, which is
        // why mapBindings is asked for an array of size 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_photo, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.iv_select, 3);
        sViewsWithIds.put(R.id.tv_selected, 4);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutBaseWallItemGridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutBaseWallItemGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields are tracked. The views are passed grouped by type: the
        // ImageViews from slots 1 and 3, then the TextViews from slots 2 and 4.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the all-ones start value with the invalidate-all bit 0x2, so
            // hasPendingBindings stays true until the next executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.itemData == variableId) {
            setItemData((com.pelraren.zhushou.devices.gmwall.bean.WallBaseInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemData(@Nullable com.pelraren.zhushou.devices.gmwall.bean.WallBaseInfo ItemData) {
        // No dirty bit is set and no rebind is requested, so changing the item alone does not
        // schedule a binding pass.
        this.mItemData = ItemData;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemData
        flag 1 (0x2L): null
    flag mapping end*/
}
