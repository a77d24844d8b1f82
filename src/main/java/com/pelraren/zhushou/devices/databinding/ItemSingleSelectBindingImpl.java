/*
 * Tracks changes to the selection row's HealthSelectItemBean in a dirty-flag word and applies them
 * on rebind. setItemData and invalidateAll set bits under the object lock and request a rebind.
 * executeBindings then takes and clears the bits, shows the selection image only when selected
 * equals "1", and writes the title. Every view is located by tag, and the constructor marks the
 * row dirty so the first pass runs without a bean.
 */
package com.pelraren.zhushou.devices.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelraren.zhushou.devices.BR;

public class ItemSingleSelectBindingImpl extends ItemSingleSelectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is matched by id, so mapBindings finds all three views by tag and all three tags
        // are cleared below.
        sViewsWithIds = null;
    }

    public ItemSingleSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The three slots are 0 for the root RelativeLayout, 1 for the title and 2 for the
        // selection image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSingleSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the lookup tags that mapBindings used to find each view.
        this.ivSelected.setTag(null);
        this.rootView.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Flag 0x2 makes the first pass write the views; with no bean, the image is GONE and the
        // title is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites every pending bit, including the all-ones start value;
                // executeBindings only needs a bit inside 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work whenever any bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for BR.itemData. A variable of the wrong type throws
        // ClassCastException at the cast.
        if (BR.itemData == variableId) {
            setItemData((com.pelraren.zhushou.devices.health.bean.HealthSelectItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemData(@Nullable com.pelraren.zhushou.devices.health.bean.HealthSelectItemBean ItemData) {
        // The bean is stored before bit 0x1 is set under the lock that executeBindings also takes,
        // so the next pass reads this bean.
        this.mItemData = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, edits inside the bean don't trigger a rebind; call setItemData
        // again to refresh.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step keeps bits set during the pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDataSelected = null;
        boolean itemDataSelectedEquals1 = false;
        int itemDataSelectedEquals1ViewVISIBLEViewGONE = 0;
        com.pelraren.zhushou.devices.health.bean.HealthSelectItemBean itemData = mItemData;
        java.lang.String javaLangStringEquals1String1 = null;
        java.lang.String itemDataText = null;

        // Runs only when a new bean or invalidateAll is pending.
        if ((dirtyFlags & 0x3L) != 0) {

                if (itemData != null) {
                    // read itemData.selected
                    itemDataSelected = itemData.getSelected();
                    // read itemData.text
                    itemDataText = itemData.getText();
                }

                javaLangStringEquals1String1 = "1";
            // A null bean or null selected keeps the image hidden. Example: "1" gives VISIBLE,
            // while "01" or "0" give GONE, because equals is exact.
            if (itemDataSelected != null) {
                // read itemData.selected.equals("1")
                itemDataSelectedEquals1 = itemDataSelected.equals(javaLangStringEquals1String1);
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemDataSelectedEquals1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read itemData.selected.equals("1") ? View.VISIBLE : View.GONE
                itemDataSelectedEquals1ViewVISIBLEViewGONE = ((itemDataSelectedEquals1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The image's visibility and the title are updated together from the same bean.
            this.ivSelected.setVisibility(itemDataSelectedEquals1ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemDataText);
        }
    }
    /**
     * All ones until the constructor's invalidateAll sets it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemData
        flag 1 (0x2L): invalidateAll
        flag 2 (0x4L): !itemData.selected.equals("1")
        flag 3 (0x8L): itemData.selected.equals("1")
    flag mapping end*/
}
