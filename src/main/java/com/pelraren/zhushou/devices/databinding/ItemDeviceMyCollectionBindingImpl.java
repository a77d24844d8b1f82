/*
 * Renders a MovieCollectBean.Data into item_device_my_collection, putting the cover into an
 * ImageView and the name into a TextView. Setting the item sets dirty bit 1, notifies BR.itemData
 * observers and requests a rebind; invalidateAll sets bit 2 instead. executeBindings copies and
 * clears the flags under the lock. If either bit is set, it pushes the cover and name into the
 * views, using nulls when no item is present. mapBindings finds the three views without an id
 * table, so none are exposed as public fields.
 */
package com.pelraren.zhushou.devices.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelraren.api.model.movies.MovieCollectBean;
import com.pelraren.frame.base.binding.ImageAdapter;
import com.pelraren.zhushou.devices.BR;
import com.pelraren.zhushou.devices.R;

public class ItemDeviceMyCollectionBindingImpl extends ItemDeviceMyCollectionBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id-keyed table; mapBindings locates all three views into a three-slot array on its own.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;
    private final ImageView mboundView1;
    private final TextView mboundView2;
    /**
     * Starts with all bits set, so the first executeBindings updates both views.
     */
    private long mDirtyFlags = -1L;

    public ItemDeviceMyCollectionBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemDeviceMyCollectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout)bindings[0];
        // Clears each mapped view's tag once it is held in a field.
        this.mboundView0.setTag((Object)null);
        this.mboundView1 = (ImageView)bindings[1];
        this.mboundView1.setTag((Object)null);
        this.mboundView2 = (TextView)bindings[2];
        this.mboundView2.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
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
            this.setItemData((MovieCollectBean.Data)variable);
            return true;
        } else {
            return false;
        }
    }

    public void setItemData(@Nullable MovieCollectBean.Data ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            // Bit 1 records an item change; OR keeps an earlier invalidation bit 2 in place.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.itemData);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setItemData that arrives during the
            // update sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        MovieCollectBean.Data ItemData = this.mItemData;
        String itemDataCover = null;
        String itemDataName = null;
        // Mask 3 covers bits 1 and 2; after invalidateAll the flags are 2, 2 & 3 is 2, so the
        // views refresh even when the item did not change.
        if ((dirtyFlags & 3L) != 0L && ItemData != null) {
            itemDataCover = ItemData.getCover();
            itemDataName = ItemData.getName();
        }

        if ((dirtyFlags & 3L) != 0L) {
            // getDimension returns the dp_16 dimension converted to pixels as a float.
            ImageAdapter.setImageUri(this.mboundView1, itemDataCover, (Boolean)null, (android.graphics.drawable.Drawable)null, this.mboundView1.getResources().getDimension(R.dimen.dp_16));
            TextViewBindingAdapter.setText(this.mboundView2, itemDataName);
        }

    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
