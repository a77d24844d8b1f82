/*
 * Implements the newer wall-item binding: it locates the linear-layout root and the title view,
 * and keeps a two-bit dirty mask. When bindings execute, it copies the item's title into tvTitle.
 * setItemDataNew sets bit 0x1 and invalidateAll sets 0x2, and each then requests a rebind.
 * executeBindings reads and clears the mask under the object's lock. The photo and shadow views
 * are only located, never written.
 */
package com.pelraren.zhushou.devices.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelraren.zhushou.devices.BR;
import com.pelraren.zhushou.devices.R;

public class LayoutMainWallNewItemLinearBindingImpl extends LayoutMainWallNewItemLinearBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Unbound views are found by id at fixed slots: the shadow at 2 and the photo at 3, after
        // the root at 0 and tvTitle at 1.
        sViewsWithIds.put(R.id.iv_photo_shadow, 2);
        sViewsWithIds.put(R.id.iv_photo, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutMainWallNewItemLinearBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots hold the root, tvTitle, the shadow and the photo.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutMainWallNewItemLinearBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Starts with the full-refresh bit, so the first pass sets tvTitle, to null if no item has
        // been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the itemDataNew id is accepted; other ids return false, and a value of the wrong
        // type fails the cast.
        if (BR.itemDataNew == variableId) {
            setItemDataNew((com.pelraren.zhushou.devices.gmwall.bean.WallBaseInfoWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemDataNew(@Nullable com.pelraren.zhushou.devices.gmwall.bean.WallBaseInfoWrapper ItemDataNew) {
        this.mItemDataNew = ItemDataNew;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemDataNew);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the mask in one locked step means a setter call during this pass
            // leaves its bit for the next pass.
            mDirtyFlags = 0;
        }
        com.pelraren.zhushou.devices.gmwall.bean.WallBaseInfoWrapper itemDataNew = mItemDataNew;
        java.lang.String itemDataNewTitle = null;

        // Example: after setItemDataNew(item) the mask is 0x1, and 0x1 & 0x3 = 0x1, so the title
        // is read. A null item leaves the title null and clears the view.
        if ((dirtyFlags & 0x3L) != 0) {



                if (itemDataNew != null) {
                    // read itemDataNew.title
                    itemDataNewTitle = itemDataNew.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvTitle.setText(itemDataNewTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemDataNew
        flag 1 (0x2L): null
    flag mapping end*/
}
