/*
 * Concrete binding for item_search_device that writes the bound device's name into the horizontal
 * and vertical name views. mapBindings collects the views once into a nine-slot array.
 * setDeviceItem and invalidateAll set bits in mDirtyFlags under the object's lock, then request a
 * rebind. executeBindings later takes the flags, clears them, and sets the text only when bit 1 or
 * bit 2 is set.
 */
package com.pelraren.zhushou.devices.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelraren.frame.base.binding.ImageAdapter;
import com.pelraren.zhushou.devices.BR;
import com.pelraren.zhushou.devices.R;

/**
 * Views with ids take slots 1..8 in the order below; slot 0 is the root FrameLayout.
 */
public class ItemSearchDeviceBindingImpl extends ItemSearchDeviceBinding {
    /**
     * No included layouts, so mapBindings has nothing to resolve beyond these views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array that the constructor casts from.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_horizontal, 1);
        sViewsWithIds.put(R.id.item_horizontal_image, 2);
        sViewsWithIds.put(R.id.item_horizontal_name, 3);
        sViewsWithIds.put(R.id.item_vertical, 4);
        sViewsWithIds.put(R.id.item_vertical_image, 5);
        sViewsWithIds.put(R.id.item_vertical_name, 6);
        sViewsWithIds.put(R.id.item_vertical_button, 7);
        sViewsWithIds.put(R.id.item_loading, 8);
    }
    private final android.widget.FrameLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 2.
     */
    private long mDirtyFlags = -1L;

    public ItemSearchDeviceBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: slot 0 for the root plus the eight id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemSearchDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (com.pelraren.frame.base.widget.apngview.ApngImageView) bindings[2], (android.widget.TextView) bindings[3], (androidx.constraintlayout.widget.ConstraintLayout) bindings[4], (android.widget.ImageView) bindings[5], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[7], (android.widget.ImageView) bindings[8]);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag that mapBindings read. setRootTag then stores this binding on the
        // root.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Marks everything dirty so the first executeBindings fills the name views.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 means rebind everything. Bit 1 means deviceItem changed.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only device_item belongs to this layout. Any other id returns false, so the caller knows
        // it was not taken.
        if (BR.device_item == variableId) {
            // A value that is not a GMDevice throws a ClassCastException here.
            this.setDeviceItem((com.pelraren.database.bean.device.GMDevice) variable);
            return true;
        } else {
            return false;
        }
    }

    public void setDeviceItem(@Nullable com.pelraren.database.bean.device.GMDevice deviceItem) {
        this.mDeviceItem = deviceItem;
        synchronized(this) {
            // OR keeps bits already set; for example, 2 from invalidateAll becomes 3, not 1.
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BR.device_item);
        // Schedules executeBindings, which reads mDeviceItem later rather than now.
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // The flags are read and cleared in one locked step, so a set that arrives during
            // binding leaves fresh bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        com.pelraren.database.bean.device.GMDevice value = this.mDeviceItem;
        Object itemHorizontalNameValue = null;
        Object itemVerticalNameValue = null;
        // 3L covers both bit 1 and bit 2. After invalidateAll the flags are 2, and 2 & 3 = 2, so
        // the names are bound. A null device leaves both values null.
        if ((dirtyFlags & 3L) != 0L && value != null) {
            itemHorizontalNameValue = value.getName();
            itemVerticalNameValue = value.getName();
        }
        if ((dirtyFlags & 3L) != 0L) {
            // A null value clears the text rather than keeping the old name.
            TextViewBindingAdapter.setText(this.itemHorizontalName, itemHorizontalNameValue == null ? null : String.valueOf(itemHorizontalNameValue));
            TextViewBindingAdapter.setText(this.itemVerticalName, itemVerticalNameValue == null ? null : String.valueOf(itemVerticalNameValue));
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never causes a rebind.
        return false;
    }
}
