/*
 * Writes an SKU's name and price as text and hands its image value to ImageAdapter, for the
 * item_recommend_accessory layout. The constructor maps the root and the three id views into a
 * four-slot array, then calls invalidateAll so the views are filled on the first pass.
 * setAccessoryItem and invalidateAll only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and, if either is set, rewrites
 * all three views.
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
 * Views with ids take slots 1..3 in the order below; slot 0 is the root ConstraintLayout.
 */
public class ItemRecommendAccessoryBindingImpl extends ItemRecommendAccessoryBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.accessory_image, 1);
        sViewsWithIds.put(R.id.accessory_name, 2);
        // These slot numbers match the casts in the private constructor: 1 is the image, 2 the
        // name and 3 the price.
        sViewsWithIds.put(R.id.accessory_price, 3);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts as all ones, and the constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1L;

    public ItemRecommendAccessoryBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 plus the three id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemRecommendAccessoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the root tag that mapBindings used for the lookup.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Guarantees a first pass; with no SKU set, the texts are cleared and the image value is
        // null.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 means rebind everything. Bit 1 means accessoryItem changed.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is waiting for a bind pass.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.accessoryItem == variableId) {
            this.setAccessoryItem((com.pelraren.api.model.device.RecommendAccessoryBean.RecommendAccessorySku) variable);
            return true;
        } else {
            // Other ids are refused so that generic callers know nothing was assigned.
            return false;
        }
    }

    public void setAccessoryItem(@Nullable com.pelraren.api.model.device.RecommendAccessoryBean.RecommendAccessorySku accessoryItem) {
        // The SKU is assigned before bit 1 is set, so the pass that sees the bit also sees this
        // SKU.
        this.mAccessoryItem = accessoryItem;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BR.accessoryItem);
        // Schedules the pass rather than binding now.
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Snapshot and reset under the lock, so a setAccessoryItem arriving mid-pass leaves
            // its own bits for the following pass.
            this.mDirtyFlags = 0L;
        }
        com.pelraren.api.model.device.RecommendAccessoryBean.RecommendAccessorySku value = this.mAccessoryItem;
        Object accessoryNameValue = null;
        Object accessoryPriceValue = null;
        Object accessoryImageValue = null;
        // Mask 3 catches bit 1 (a new SKU) or bit 2 (invalidateAll). A null SKU skips the getters,
        // so every value stays null.
        if ((dirtyFlags & 3L) != 0L && value != null) {
            accessoryNameValue = value.getName();
            accessoryPriceValue = value.getPrice();
            accessoryImageValue = value.getImage();
        }
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.accessoryName, accessoryNameValue == null ? null : String.valueOf(accessoryNameValue));
            // String.valueOf turns whatever getPrice returns into text; for example, an Integer
            // 199 shows as "199". A null price clears the field.
            TextViewBindingAdapter.setText(this.accessoryPrice, accessoryPriceValue == null ? null : String.valueOf(accessoryPriceValue));
            // Unlike the text views, the image view receives the raw value, null included.
            ImageAdapter.setImageUri(this.accessoryImage, accessoryImageValue, (Boolean) null, null, 0f);
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable local fields were registered (the count is 0), so field changes never call
        // for a rebind.
        return false;
    }
}
