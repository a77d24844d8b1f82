/*
 * Binds a HealthSelectItemBean to one row. A Selected value equal to "1" picks one of two
 * drawables for ivSelected, and the bean's Text fills tvScene. mDirtyFlags, guarded by
 * synchronizing on this, records pending work: setItemData sets 0x1 and invalidateAll sets 0x2.
 * executeBindings snapshots and clears the flags, then writes both views when either bit was set.
 * Each change calls requestRebind, and hasPendingBindings reports whether any bit is still set.
 */
package com.pelraren.zhushou.devices.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelraren.zhushou.devices.BR;
import com.pelraren.zhushou.devices.R;

public class ItemMultiSelectBindingImpl extends ItemMultiSelectBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings finds all three views by position. The constructor's casts
        // show that slot 0 is the RelativeLayout, slot 1 is tvScene and slot 2 is ivSelected.
        sViewsWithIds = null;
    }

    public ItemMultiSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMultiSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed to the superclass, which stores them in its public final fields;
        // the setTag calls below therefore go through those fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.ivSelected.setTag(null);
        this.rootView.setTag(null);
        this.tvScene.setTag(null);
        setRootTag(root);
        // Forces an initial bind, so a row with no item gets the unselected icon and null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the full-rebind bit instead of ORing it, so any earlier bits, including
                // the all-ones start value, are replaced by 0x2.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other variable id. A non-null value of the wrong type fails the
        // cast with ClassCastException.
        if (BR.itemData == variableId) {
            setItemData((com.pelraren.zhushou.devices.health.bean.HealthSelectItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemData(@Nullable com.pelraren.zhushou.devices.health.bean.HealthSelectItemBean ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            // Set under the same lock that executeBindings uses, so a change is never cleared
            // without being bound.
            mDirtyFlags |= 0x1L;
        }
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
            dirtyFlags = mDirtyFlags;
            // Clearing the flags right after copying them lets a change made during this pass
            // schedule a fresh bind.
            mDirtyFlags = 0;
        }
        java.lang.String itemDataSelected = null;
        com.pelraren.zhushou.devices.health.bean.HealthSelectItemBean itemData = mItemData;
        java.lang.String itemDataText = null;
        boolean itemDataSelectedEqualsSelect = false;
        android.graphics.drawable.Drawable itemDataSelectedEqualsSelectIvSelectedAndroidAttrDrawableIcHealthSelectIvSelectedAndroidAttrDrawableIcHealthUnselect = null;
        java.lang.String javaLangStringSelect = "1";

        if ((dirtyFlags & 0x3L) != 0) {



            // For a null item, Selected and Text both stay null.
            if (itemData != null) {
                // read itemData.Selected
                itemDataSelected = itemData.getSelected();
                // read itemData.Text
                itemDataText = itemData.getText();
            }


            // equals is called on the Selected string itself, so this null check keeps a missing
            // value from throwing. A null value, or any value other than exactly "1", counts as
            // unselected.
            if (itemDataSelected != null) {
                // read itemData.Selected.equals("1")
                itemDataSelectedEqualsSelect = itemDataSelected.equals(javaLangStringSelect);
            }
            // 0x4 and 0x8 record which branch was taken, but only in the local copy, and nothing
            // later reads them.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemDataSelectedEqualsSelect) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read itemData.Selected.equals("1") ? @drawable/ic_health_select : @drawable/ic_health_unselect
                itemDataSelectedEqualsSelectIvSelectedAndroidAttrDrawableIcHealthSelectIvSelectedAndroidAttrDrawableIcHealthUnselect = itemDataSelectedEqualsSelect ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivSelected.getContext(), R.drawable.ic_health_select)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivSelected.getContext(), R.drawable.ic_health_unselect));
        }
        // Both views are written in the same pass, so a new item updates the icon and the text
        // together. Example: with Selected "1" and Text "A", the row shows ic_health_select and
        // "A". With Selected "0", it shows ic_health_unselect.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivSelected, itemDataSelectedEqualsSelectIvSelectedAndroidAttrDrawableIcHealthSelectIvSelectedAndroidAttrDrawableIcHealthUnselect);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvScene, itemDataText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
