/*
 * Pushes a SmartToolItem's icon and name into the tool tile whenever the item changes or
 * everything is invalidated. setItemData and invalidateAll set bits in mDirtyFlags under the
 * object lock and request a rebind. executeBindings then takes the bits and, if either is set,
 * passes the icon to ImageAdapter.setImageUri and sets the name text. Unlike the selection rows,
 * no value depends on a condition.
 */
package com.pelraren.zhushou.devices.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelraren.zhushou.devices.BR;
import com.pelraren.zhushou.devices.R;

public class ItemSmartToolCp01BindingImpl extends ItemSmartToolCp01Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // fl_tool is matched by id into slot 3; the other three views come from tags in slots 0 to
        // 2.
        sViewsWithIds.put(R.id.fl_tool, 3);
    }

    public ItemSmartToolCp01BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The four slots are 0 for the root, 1 for the icon, 2 for the name and 3 for the frame.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSmartToolCp01BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the lookup tags on the three tag-matched views; the frame, matched by id, keeps
        // its tag.
        this.ivTool.setTag(null);
        this.rootView.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Marks the tile dirty so the first pass runs; with no item, the icon value is null and
        // the name is empty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x2, which falls inside the 0x3 mask that
                // executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag word means the views have not yet caught up with the item.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.itemData is handled; any other id returns false, and an object that is not a
        // SmartToolItem fails the cast.
        if (BR.itemData == variableId) {
            setItemData((com.pelraren.zhushou.devices.tool.smart.SmartToolItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemData(@Nullable com.pelraren.zhushou.devices.tool.smart.SmartToolItem ItemData) {
        // Written before the flag, and read by executeBindings after it takes the flags under the
        // same lock.
        this.mItemData = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes made inside the item reach the tile only through
        // another setItemData.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and reset in one locked step so a change arriving mid-pass waits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Object itemDataIcon = null;
        java.lang.String itemDataName = null;
        com.pelraren.zhushou.devices.tool.smart.SmartToolItem itemData = mItemData;

        if ((dirtyFlags & 0x3L) != 0) {

                if (itemData != null) {
                    // read itemData.icon
                    itemDataIcon = itemData.getIcon();
                    // read itemData.name
                    itemDataName = itemData.getName();
                }
        }
        // The icon is passed as an Object together with fixed null, null and 0f arguments; a null
        // item passes a null icon and sets an empty name.
        if ((dirtyFlags & 0x3L) != 0) {
            com.pelraren.frame.base.binding.ImageAdapter.setImageUri(this.ivTool, itemDataIcon, null, null, 0f);
            this.tvName.setText(itemDataName);
        }
    }
    /**
     * All ones at first, then 0x2 after the constructor's invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemData
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
