/*
 * Binds a ResolutionBean to one row, where the bean's select flag chooses which of two drawables
 * the row's ImageView shows. Pending work is kept in mDirtyFlags, and every access to it is
 * guarded by synchronizing on this. setItemData sets bit 0x1 and invalidateAll sets bit 0x2.
 * executeBindings takes and clears the bits, then redraws the icon when either bit was set.
 * Rebinds are scheduled through requestRebind, and hasPendingBindings reports whether any bits are
 * waiting.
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

public class ItemMirrorSetResolutionBindingImpl extends ItemMirrorSetResolutionBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps tvFpsName to slot 2 of the array that mapBindings fills. Slots 0 and 1 hold the
        // root LinearLayout and the icon ImageView, which are found without this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvFpsName, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView iconView;

    public ItemMirrorSetResolutionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the three views of the row into an array before the private
        // constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMirrorSetResolutionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.iconView = (android.widget.ImageView) bindings[1];
        this.iconView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests a first bind, so the icon is set even if setItemData is never called. With a
        // null item, that first bind shows icon_fps_select.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value with only the
                // full-rebind bit. 0x2 alone still passes the 0x3 mask in executeBindings.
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
        // Ids other than BR.itemData are ignored and reported by returning false. A non-null
        // object of another type throws ClassCastException at the cast.
        if (BR.itemData == variableId) {
            setItemData((com.pelraren.zhushou.devices.tool.mirror.ResolutionBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemData(@Nullable com.pelraren.zhushou.devices.tool.mirror.ResolutionBean ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            // Bit 0x1 marks the item as changed. It is set under the lock, so a concurrent
            // executeBindings either sees it or leaves it for the next pass.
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
            // Copying and then clearing the flags under the lock means a change made during this
            // pass sets new bits and causes another bind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelraren.zhushou.devices.tool.mirror.ResolutionBean itemData = mItemData;
        boolean itemDataSelect = false;
        android.graphics.drawable.Drawable itemDataIsSelected = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null item leaves select false, so the unselected drawable is shown.
            if (itemData != null) {
                // read itemData.select
                itemDataSelect = itemData.getSelect();
            }
            // The branch bits 0x4 and 0x8 are set only on this local copy and are not read again
            // below.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemDataSelect) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read itemData.select ? @drawable/icon_fps_selected : @drawable/icon_fps_select
                itemDataIsSelected = itemDataSelect ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(iconView.getContext(), R.drawable.icon_fps_selected)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(iconView.getContext(), R.drawable.icon_fps_select));
        }
        // Example: after setItemData with select true, the flags are 0x1, and 0x1 & 0x3 is
        // non-zero, so icon_fps_selected is set on iconView.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, itemDataIsSelected);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
