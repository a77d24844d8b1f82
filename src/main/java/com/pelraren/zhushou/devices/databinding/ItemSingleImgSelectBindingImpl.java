/*
 * Keeps the cover-image row in step with its HealthSelectItemBean by recording what changed in a
 * dirty-flag word and applying it to the views on the next rebind. setItemData and invalidateAll
 * set bits under the object lock and request a rebind. executeBindings later takes and clears
 * those bits, reads selected and text from the bean, and writes the title text and the pre-setting
 * label's visibility. The constructor marks everything dirty, so the first pass fills the views
 * even before any bean arrives.
 */
package com.pelraren.zhushou.devices.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelraren.zhushou.devices.BR;
import com.pelraren.zhushou.devices.R;

public class ItemSingleImgSelectBindingImpl extends ItemSingleImgSelectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only iv_cover is matched by id, into slot 3 of the four-slot array; the other three
        // views are matched by tag into slots 0 to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_cover, 3);
    }

    public ItemSingleImgSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The four slots are the root RelativeLayout, the title, the pre-setting label and the
        // cover image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSingleImgSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the lookup tags on the three tag-matched views; the cover image, matched by id,
        // is not touched.
        this.rootView.setTag(null);
        this.tvPreSetting.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 so the first executeBindings writes the views; with no bean yet, the title
        // gets null text and the label is GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces every pending bit, including the all-ones start value;
                // 0x2 alone is enough because executeBindings only tests the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.itemData is accepted and gives true; any other id returns false. A value of
        // another type throws ClassCastException at the cast.
        if (BR.itemData == variableId) {
            setItemData((com.pelraren.zhushou.devices.health.bean.HealthSelectItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemData(@Nullable com.pelraren.zhushou.devices.health.bean.HealthSelectItemBean ItemData) {
        // The field is written before the flag; executeBindings reads the field only after taking
        // the flags under the same lock, so it sees this bean.
        this.mItemData = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (field count 0), so changes made inside the bean don't
        // cause a rebind; the row updates only when setItemData or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset happen under one lock, so bits set by a setItemData that runs during
            // this pass are kept for the next pass and not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDataSelected = null;
        boolean itemDataSelectedEquals1 = false;
        int itemDataSelectedEquals1ViewVISIBLEViewGONE = 0;
        com.pelraren.zhushou.devices.health.bean.HealthSelectItemBean itemData = mItemData;
        java.lang.String javaLangStringEquals1String1 = null;
        java.lang.String itemDataText = null;

        // Mask 0x3 covers both a new bean (0x1) and invalidateAll (0x2); with neither bit set,
        // nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {

                if (itemData != null) {
                    // read itemData.selected
                    itemDataSelected = itemData.getSelected();
                    // read itemData.text
                    itemDataText = itemData.getText();
                }

                javaLangStringEquals1String1 = "1";
            // A null bean or a null selected leaves the flag false. The comparison is exact:
            // selected "1" gives VISIBLE, while "0", "true" or null give GONE.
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
        // Title and label are written in the same step, so a new bean refreshes both together.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvPreSetting.setVisibility(itemDataSelectedEquals1ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemDataText);
        }
    }
    /**
     * Starts as all ones so the binding reports pending work until the constructor's invalidateAll
     * narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemData
        flag 1 (0x2L): invalidateAll
        flag 2 (0x4L): !itemData.selected.equals("1")
        flag 3 (0x8L): itemData.selected.equals("1")
    flag mapping end*/
}
