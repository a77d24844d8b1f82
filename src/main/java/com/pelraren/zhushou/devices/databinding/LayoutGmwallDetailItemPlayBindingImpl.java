/*
 * Pushes the first image path of the bound WallBaseInfo into ivPhoto. All pending work is tracked
 * in mDirtyFlags: 0x1 means itemData changed and 0x2 forces a full rebind. setItemData and
 * invalidateAll set these bits and request a rebind. executeBindings then takes and clears the
 * flags under the instance lock, and applies the image whenever either bit was set.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelraren.zhushou.devices.BR;
import com.pelraren.zhushou.devices.R;

public class LayoutGmwallDetailItemPlayBindingImpl extends LayoutGmwallDetailItemPlayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LayoutGmwallDetailItemPlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 sizes the bindings array: slot 0 is the root FrameLayout and slot 1 is
        // ivPhoto.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutGmwallDetailItemPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        // The tags used for mapping are cleared once the references are held.
        this.ivPhoto.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so data-binding lookups on the view can find it.
        setRootTag(root);
        // Sets flag 0x2, so the first pass applies the image even if no item is ever set. In that
        // case the path is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than ORed, because 0x2 alone triggers the same work
                // as any other pending bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only itemData is recognized. Any other id returns false and leaves the state unchanged.
        if (BR.itemData == variableId) {
            // A non-null variable that is not a WallBaseInfo throws ClassCastException here; null
            // is passed through.
            setItemData((com.pelraren.zhushou.devices.gmwall.bean.WallBaseInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemData(@Nullable com.pelraren.zhushou.devices.gmwall.bean.WallBaseInfo ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            // ORing keeps any bits that are already pending, for example 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified of the new value before the rebind is scheduled.
        notifyPropertyChanged(BR.itemData);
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
            // The flags are snapshotted and cleared in one locked step, so a bit set while binding
            // runs starts another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelraren.zhushou.devices.gmwall.bean.WallBaseInfo itemData = mItemData;
        java.lang.String itemDataGetImagePathGet0 = null;
        java.util.List<java.lang.String> itemDataImagePath = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the list null, and the photo then gets a null path.
                if (itemData != null) {
                    // read itemData.imagePath
                    itemDataImagePath = itemData.getImagePath();
                }


                if (itemDataImagePath != null) {
                    // read itemData.getImagePath().get(0)
                    itemDataGetImagePathGet0 = getFromList(itemDataImagePath, 0);
                }
        }
        // After setItemData alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the image is
        // reapplied.
        if ((dirtyFlags & 0x3L) != 0) {

            // The drawable and the dp_11 dimension are resolved from ivPhoto's own context and
            // resources on every pass.
            com.pelraren.frame.base.binding.ImageAdapter.setImageUri(this.ivPhoto, itemDataGetImagePathGet0, false, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivPhoto.getContext(), R.drawable.shape_gm_wall_bg_stroke_12), this.ivPhoto.getResources().getDimension(R.dimen.dp_11));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemData
        flag 1 (0x2L): null
    flag mapping end*/
}
