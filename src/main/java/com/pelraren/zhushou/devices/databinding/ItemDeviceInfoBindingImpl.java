/*
 * Implements ItemDeviceInfoBinding by mapping the inflated view tree into a seven-slot array and
 * handing the six id-mapped children to the parent constructor. A dirty-flag word records whether
 * a rebind is pending. invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it. executeBindings updates no views; it only resets the flags.
 */
package com.pelraren.zhushou.devices.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelraren.zhushou.devices.BR;
import com.pelraren.zhushou.devices.R;
import com.pelraren.zhushou.devices.tool.info.InfoItemBean;

public class ItemDeviceInfoBindingImpl extends ItemDeviceInfoBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child's view id to its slot in the bindings array; slot 0 is the root, so indices
     * run from 1 to 6 and mapBindings is sized 7.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final RelativeLayout mboundView0;
    /**
     * Starts with every bit set, so a new binding reports pending work until its first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.line, 1);
        sViewsWithIds.put(R.id.item_name, 2);
        sViewsWithIds.put(R.id.item_subname, 3);
        sViewsWithIds.put(R.id.device_name_value, 4);
        sViewsWithIds.put(R.id.device_img_value, 5);
        sViewsWithIds.put(R.id.img, 6);
    }

    public ItemDeviceInfoBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemDeviceInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow sViewsWithIds; for example, R.id.img was put at 6, so bindings[6]
        // becomes img.
        super(bindingComponent, root, 0, (ImageView) bindings[5], (TextView) bindings[4], (ImageView) bindings[6], (TextView) bindings[2], (TextView) bindings[3], (View) bindings[1]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        // Tags the root with this binding so it can later be retrieved from the view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier state with value 2, the full-invalidation flag.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any other variable id, so the caller knows the value was not consumed.
        if (BR.itemData == variableId) {
            this.setItemData((InfoItemBean) variable);
            return true;
        } else {
            return false;
        }
    }

    public void setItemData(@Nullable InfoItemBean ItemData) {
        this.mItemData = ItemData;
    }

    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
