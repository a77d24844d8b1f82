/*
 * Concrete binding for device_detail_product_item. Its constructor maps the inflated tree into an
 * eight-slot array, passes the seven id'd views to the parent and keeps the root. A dirty-flag
 * word, guarded by synchronizing on the binding, records what changed. Setters set bits and
 * request a rebind, and executeBindings takes and clears the word during the rebind pass.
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
 * Views with ids take slots 1..7 in the order below; slot 0 is the root ConstraintLayout.
 */
public class DeviceDetailProductItemBindingImpl extends DeviceDetailProductItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.device_title, 1);
        sViewsWithIds.put(R.id.device_desc, 2);
        sViewsWithIds.put(R.id.device_desc_oneline, 3);
        sViewsWithIds.put(R.id.device_expire_date, 4);
        sViewsWithIds.put(R.id.device_remaining_times, 5);
        sViewsWithIds.put(R.id.device_request, 6);
        sViewsWithIds.put(R.id.bottom_line, 7);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with all bits set, so a new binding counts as pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public DeviceDetailProductItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size: the root at 0 plus the seven views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DeviceDetailProductItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6], (android.view.View) bindings[7]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Marks everything dirty so the first rebind is a full one.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 means rebind everything. Bit 1 means remainTimes changed.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still due.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.remainTimes is accepted; any other id returns false. The cast throws if the
        // value is not an Integer.
        if (BR.remainTimes == variableId) {
            this.setRemainTimes((java.lang.Integer) variable);
            return true;
        } else {
            return false;
        }
    }

    public void setRemainTimes(@Nullable java.lang.Integer remainTimes) {
        this.mRemainTimes = remainTimes;
        synchronized(this) {
            // The bit is ORed in under the lock, so a concurrent executeBindings either takes it
            // now or leaves it for the next pass.
            this.mDirtyFlags |= 1L;
        }
        // Notifies any property-change observers of this binding that remainTimes changed.
        this.notifyPropertyChanged(BR.remainTimes);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // Reading and clearing happen in one locked step, so a setter that runs during this
            // pass keeps its bit for the next pass instead of losing it.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        java.lang.Integer value = this.mRemainTimes;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so a field change never triggers a rebind.
        return false;
    }
}
