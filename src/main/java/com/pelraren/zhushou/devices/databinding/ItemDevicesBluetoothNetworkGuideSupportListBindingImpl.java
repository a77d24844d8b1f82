/*
 * Shows a single String in the TextView of item_devices_bluetooth_network_guide_support_list.
 * setItemData stores the string, sets dirty bit 1, notifies BR.itemData observers and requests a
 * rebind, while invalidateAll sets bit 2. executeBindings takes and clears the flags under the
 * lock, then writes the string whenever either bit is set. No id table is used, so mapBindings
 * places both views into a two-slot array.
 */
package com.pelraren.zhushou.devices.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelraren.zhushou.devices.BR;

public class ItemDevicesBluetoothNetworkGuideSupportListBindingImpl extends ItemDevicesBluetoothNetworkGuideSupportListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    /**
     * All bits are set at the start, so the first executeBindings writes the text.
     */
    private long mDirtyFlags = -1L;

    public ItemDevicesBluetoothNetworkGuideSupportListBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemDevicesBluetoothNetworkGuideSupportListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.mboundView1 = (TextView)bindings[1];
        // Clears the mapped view's tag once it is held in a field.
        this.mboundView1.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with 2, marking a full refresh.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.itemData == variableId) {
            // Any value that is not a String, passed under BR.itemData, throws ClassCastException.
            this.setItemData((String)variable);
            return true;
        } else {
            return false;
        }
    }

    public void setItemData(@Nullable String ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            // OR keeps any pending bit 2 from invalidateAll.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.itemData);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // The flags are copied and reset together under the lock, so a change made during
            // binding is seen on the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String ItemData = this.mItemData;
        // After setItemData alone the flags are 1, and 1 & 3 is 1, so the text is rewritten; at 0
        // nothing is written.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, ItemData);
        }

    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
