/*
 * Copies an Appitem's name and icon URL into the two views of device_item_fast_app. The
 * constructor maps the view tree into a three-slot array, keeps the views, then calls
 * invalidateAll so the first frame binds. setItemData and invalidateAll only set bits in
 * mDirtyFlags and request a rebind. executeBindings later reads and clears those bits under the
 * object lock and, if either bit is set, writes both views at once.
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
 * Views with ids take slots 1..2 in the order below; slot 0 is the root LinearLayout.
 */
public class DeviceItemFastAppBindingImpl extends DeviceItemFastAppBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the casts in the private constructor: bindings[1] is the
        // ImageView and bindings[2] the TextView.
        sViewsWithIds.put(R.id.app_icon, 1);
        sViewsWithIds.put(R.id.app_name, 2);
    }
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set, but the constructor overwrites it with 2 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public DeviceItemFastAppBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0 plus the two id views mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DeviceItemFastAppBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, which mapBindings read to locate it.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Forces a first bind pass so the views are filled even if setItemData is never called;
        // with no item, they get null text and a null image value.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 means rebind everything. Bit 1 means itemData changed.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // setItemData or invalidateAll.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.itemData == variableId) {
            this.setItemData((com.pelraren.control.bean.device.DeviceApp.Appitem) variable);
            return true;
        } else {
            // An unknown id returns false so that generic callers can tell the variable was not
            // set.
            return false;
        }
    }

    public void setItemData(@Nullable com.pelraren.control.bean.device.DeviceApp.Appitem itemData) {
        // The field is written before the dirty bit is set, so the pass that sees bit 1 also sees
        // the new item.
        this.mItemData = itemData;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        // Notifies listeners of the itemData property; the views themselves change only in the
        // later bind pass.
        this.notifyPropertyChanged(BR.itemData);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Reading and clearing under the lock means a set that arrives during this pass leaves
            // fresh bits for the next pass instead of being lost.
            this.mDirtyFlags = 0L;
        }
        com.pelraren.control.bean.device.DeviceApp.Appitem value = this.mItemData;
        Object appNameValue = null;
        Object appIconValue = null;
        // Mask 3 covers both bits: flags of 1 after setItemData, or 2 after invalidateAll, both
        // give a nonzero result. A null item skips the getters and leaves both values null.
        if ((dirtyFlags & 3L) != 0L && value != null) {
            appNameValue = value.getAppName();
            appIconValue = value.getIconUrl();
        }
        if ((dirtyFlags & 3L) != 0L) {
            // A non-null name goes through String.valueOf, while a null name or a null item clears
            // the text. The adapter skips the update when the text is unchanged.
            TextViewBindingAdapter.setText(this.appName, appNameValue == null ? null : String.valueOf(appNameValue));
            ImageAdapter.setImageUri(this.appIcon, appIconValue, (Boolean) null, null, 0f);
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because zero local fields were passed to the superclass, so no observed
        // field can require a rebind.
        return false;
    }
}
