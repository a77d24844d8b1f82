/*
 * Shows a StateVideoItemBean's name as text and hands its image reference to ImageAdapter, for the
 * device_item_video_history layout. The constructor collects the root and both views into a
 * three-slot array and calls invalidateAll so the first pass runs. Changes never touch the views
 * directly: setItemData and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock and rewrites both views whenever
 * either bit was set.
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
public class DeviceItemVideoHistoryBindingImpl extends DeviceItemVideoHistoryBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_image, 1);
        // The private constructor casts slot 1 to ImageView and slot 2 to TextView, so these
        // numbers and those casts must agree.
        sViewsWithIds.put(R.id.video_name, 2);
    }
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits are set at first, and invalidateAll in the constructor replaces this with 2.
     */
    private long mDirtyFlags = -1L;

    public DeviceItemVideoHistoryBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DeviceItemVideoHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Without this first invalidation nothing would be bound until setItemData is called. With
        // a null item, the pass clears the text and passes a null image value.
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
            // Any set bit means a bind pass is still owed.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.itemData == variableId) {
            this.setItemData((com.pelraren.database.bean.device.DeviceStateBean.StateVideoItemBean) variable);
            return true;
        } else {
            // Returns false for ids other than itemData, which tells generic callers that nothing
            // was assigned.
            return false;
        }
    }

    public void setItemData(@Nullable com.pelraren.database.bean.device.DeviceStateBean.StateVideoItemBean itemData) {
        // The item is assigned before the dirty bit is set, so the pass that sees bit 1 reads the
        // new item.
        this.mItemData = itemData;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BR.itemData);
        // Only schedules the pass; executeBindings applies the change later.
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Taking and zeroing the flags under one lock keeps a concurrent setItemData from
            // being cleared unseen, because its bits trigger another pass.
            this.mDirtyFlags = 0L;
        }
        com.pelraren.database.bean.device.DeviceStateBean.StateVideoItemBean value = this.mItemData;
        Object videoNameValue = null;
        Object videoImageValue = null;
        // Both getters run only when bit 1 or bit 2 is set and an item exists. For example, flags
        // of 1 with a null item leave both values null.
        if ((dirtyFlags & 3L) != 0L && value != null) {
            videoNameValue = value.getVideoName();
            videoImageValue = value.getVideoImg();
        }
        if ((dirtyFlags & 3L) != 0L) {
            // A null name gives null text, which clears the view; any other value is converted
            // with String.valueOf.
            TextViewBindingAdapter.setText(this.videoName, videoNameValue == null ? null : String.valueOf(videoNameValue));
            ImageAdapter.setImageUri(this.videoImage, videoImageValue, (Boolean) null, null, 0f);
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable local fields exist, since the constructor passes a count of 0, so there is
        // never a field change to act on.
        return false;
    }
}
