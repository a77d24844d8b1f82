/*
 * Binds a device list row to a UserDeviceItem and shows the item's product name in mboundView1.
 * setItemData or setVariable stores the item, sets a dirty bit and asks for a rebind, and
 * executeBindings later writes the text. Setters and invalidateAll change mDirtyFlags while
 * holding the lock on this, and executeBindings takes and clears the bits under that lock before
 * it touches any view.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelraren.zhushou.devices.BR;
import com.pelraren.zhushou.devices.R;

public class ItemDevicesBluetoothNetworkSelectBindingImpl extends ItemDevicesBluetoothNetworkSelectBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views looked up by id go to slots 2 and 3 of the bindings array, so their slot numbers
        // must match the casts in the private constructor; slots 0 and 1 hold the root and
        // mboundView1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_product, 2);
        sViewsWithIds.put(R.id.tv_connect_network, 3);
    }
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemDevicesBluetoothNetworkSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the length of the bindings array, one slot for each view this binding holds,
        // slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemDevicesBluetoothNetworkSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Setting the root and mboundView1 tags to null clears the markers mapBindings used to
        // locate them, leaving the tags free for other code.
        this.clConnected.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks the binding dirty before any item is set, so the first pass still runs and sets
        // the text to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 instead of ORing it in; a pending 0x1 bit is lost, but
                // executeBindings tests 0x3, so the pass still rebinds the text.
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
        // Only BR.itemData is accepted; for any other id nothing is stored and false is returned.
        if (BR.itemData == variableId) {
            setItemData((com.pelraren.database.bean.UserDeviceItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemData(@Nullable com.pelraren.database.bean.UserDeviceItem ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            // Setting the bit under the lock that executeBindings uses means the bit is either
            // taken by a running pass or kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never starts a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step; bits set after this point are kept
            // for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productName = null;
        com.pelraren.database.bean.UserDeviceItem itemData = mItemData;

        // Example: after setItemData alone the flags are 0x1 and 0x1 & 0x3 is non-zero; after
        // invalidateAll alone they are 0x2, so the text is written either way, as null when
        // itemData is null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (itemData != null) {
                    // read itemData.productName
                    productName = itemData.getProductName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, productName);
        }
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemData
        flag 1 (0x2L): null
    flag mapping end*/
}
