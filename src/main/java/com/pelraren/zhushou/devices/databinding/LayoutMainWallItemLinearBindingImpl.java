/*
 * Implements the wall-item binding: it locates the card root and both text views, and keeps a
 * two-bit dirty mask in mDirtyFlags. When bindings execute, it copies the item's title and
 * subtitle into the text views. setItemData sets bit 0x1 and invalidateAll sets 0x2, and each then
 * requests a rebind. executeBindings reads and clears the mask under the object's lock. The photo
 * and shadow views are only located, never written.
 */
package com.pelraren.zhushou.devices.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelraren.zhushou.devices.BR;
import com.pelraren.zhushou.devices.R;

public class LayoutMainWallItemLinearBindingImpl extends LayoutMainWallItemLinearBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without expressions are found by id at fixed slots: the shadow at 3 and the photo
        // at 4. The root sits at 0, tvTitle at 1 and tvSubtitle at 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_photo_shadow, 3);
        sViewsWithIds.put(R.id.iv_photo, 4);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public LayoutMainWallItemLinearBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutMainWallItemLinearBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first pass writes both text views, using null if no
        // item has been set.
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
        // Only the itemData id is accepted; other ids return false, and a value of the wrong type
        // fails the cast with a ClassCastException.
        if (BR.itemData == variableId) {
            setItemData((com.pelraren.zhushou.devices.gmwall.bean.WallBaseInfoWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemData(@Nullable com.pelraren.zhushou.devices.gmwall.bean.WallBaseInfoWrapper ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, as the field count passed up is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the mask in one locked step leaves any bit set by a concurrent
            // setter for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemDataSubTitle = null;
        java.lang.String itemDataTitle = null;
        com.pelraren.zhushou.devices.gmwall.bean.WallBaseInfoWrapper itemData = mItemData;

        // Example: after setItemData(item) the mask is 0x1, and 0x1 & 0x3 is nonzero, so both
        // strings are read. A null item leaves them null and clears the views.
        if ((dirtyFlags & 0x3L) != 0) {



                if (itemData != null) {
                    // read itemData.subTitle
                    itemDataSubTitle = itemData.getSubTitle();
                    // read itemData.title
                    itemDataTitle = itemData.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvSubtitle.setText(itemDataSubTitle);
            this.tvTitle.setText(itemDataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemData
        flag 1 (0x2L): null
    flag mapping end*/
}
