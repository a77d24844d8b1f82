/*
 * Implements the item binding for layout_wall_detail_item_horizontal: it collects the six views
 * once, then on each binding pass pushes a WallBaseInfo onto them. setItemData stores the item and
 * sets a dirty bit. executeBindings runs later under the data-binding framework. It copies and
 * clears the bits under a lock, then derives the photo frame background, the first image path, the
 * name text and the visibility of two extra views, and applies them. invalidateAll forces a full
 * pass, and hasPendingBindings reports whether any bit is still set.
 */
package com.pelraren.zhushou.devices.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelraren.zhushou.devices.BR;
import com.pelraren.zhushou.devices.R;

public class LayoutWallDetailItemHorizontalBindingImpl extends LayoutWallDetailItemHorizontalBinding  {

    /**
     * Both lookup tables are null: the layout has no included layouts and no extra views located
     * by id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView ivImage;
    @NonNull
    private final android.view.View boundView4;
    @NonNull
    private final android.view.View boundView5;

    public LayoutWallDetailItemHorizontalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array: 0 the root ConstraintLayout, 1 tvName, 2 ivPhoto, 3
        // ivImage, 4 boundView4 and 5 boundView5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutWallDetailItemHorizontalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to locate each bound view, now that the views are
        // held in fields.
        this.ivPhoto.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivImage = (android.widget.ImageView) bindings[3];
        this.ivImage.setTag(null);
        this.boundView4 = (android.view.View) bindings[4];
        this.boundView4.setTag(null);
        this.boundView5 = (android.view.View) bindings[5];
        this.boundView5.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so the views get their default values even if no item
        // is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks everything dirty. It is part of the 0x3 mask that executeBindings
                // tests, so the next pass recomputes all values.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any dirty bit, whether from setItemData or invalidateAll, counts as pending until
        // executeBindings clears it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the itemData variable id is accepted. Any other id returns false and changes
        // nothing, and a value that is not a WallBaseInfo throws ClassCastException.
        if (BR.itemData == variableId) {
            setItemData((com.pelraren.zhushou.devices.gmwall.bean.WallBaseInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemData(@Nullable com.pelraren.zhushou.devices.gmwall.bean.WallBaseInfo ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            // Bit 0x1 records the new item; together with 0x2 it forms the 0x3 mask that triggers
            // recomputation.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemData);
        super.requestRebind();
    }

    /**
     * The local field count is 0, so no observable fields are registered and no field change ever
     * triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setItemData that arrives during
        // this pass sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean itemDataLast = null;
        java.util.List<java.lang.String> itemDataImagePath = null;
        java.lang.String itemDataSecondGroup = null;
        java.lang.Boolean itemDataSelected = null;
        java.lang.Boolean itemDataFirst = null;
        com.pelraren.zhushou.devices.gmwall.bean.WallBaseInfo itemData = mItemData;
        boolean itemDataLastBoolean = false;
        boolean itemDataSelectedBoolean = false;
        boolean itemDataFirstBoolean = false;
        int itemDataLastViewVISIBLEViewGONE = 0;
        java.lang.String itemDataImagePathGet0 = null;
        android.graphics.drawable.Drawable ivPhotoBackground = null;
        java.lang.String tvNameText = null;

        // Runs when the item changed or everything was invalidated. With a null item every getter
        // is skipped, and safeUnbox turns each null Boolean into false.
        if ((dirtyFlags & 0x3L) != 0) {

                if (itemData != null) {
                    // read itemData.last
                    itemDataLast = itemData.getLast();
                    // read itemData.selected
                    itemDataSelected = itemData.getSelected();
                    // read itemData.first
                    itemDataFirst = itemData.getFirst();
                    // read itemData.imagePath
                    itemDataImagePath = itemData.getImagePath();
                }

                // read ViewDataBinding.safeUnbox(itemData.last)
                itemDataLastBoolean = androidx.databinding.ViewDataBinding.safeUnbox(itemDataLast);
                // read ViewDataBinding.safeUnbox(itemData.selected)
                itemDataSelectedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(itemDataSelected);
                // read ViewDataBinding.safeUnbox(itemData.first)
                itemDataFirstBoolean = androidx.databinding.ViewDataBinding.safeUnbox(itemDataFirst);
            // Each flag sets one bit of a pair: last sets 0x20 or 0x10, selected sets 0x8 or 0x4,
            // first sets 0x80 or 0x40. Only 0x80 is read later.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemDataLastBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemDataSelectedBoolean) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemDataFirstBoolean) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read itemData.imagePath.get(0)
                itemDataImagePathGet0 = (itemDataImagePath != null) ? getFromList(itemDataImagePath, 0) : null;
                // read itemData.last ? View.VISIBLE : View.GONE
                itemDataLastViewVISIBLEViewGONE = ((itemDataLastBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read itemData.selected ? bg_stroke_white_corner_8 : bg_stroke_333337_corner_8
                ivPhotoBackground = ((itemDataSelectedBoolean) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivPhoto.getContext(), R.drawable.bg_stroke_white_corner_8)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivPhoto.getContext(), R.drawable.bg_stroke_333337_corner_8)));
        }

        // secondGroup is read only when first is true. Otherwise it stays null and the name below
        // is the empty string, so a null item or a non-first item shows no name.
        if ((dirtyFlags & 0x80L) != 0) {
                if (itemData != null) {
                    // read itemData.secondGroup
                    itemDataSecondGroup = itemData.getSecondGroup();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // read itemData.first ? itemData.secondGroup : ""
                tvNameText = ((itemDataFirstBoolean) ? (itemDataSecondGroup) : (""));
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // A selected item gets the bg_stroke_white_corner_8 drawable as its frame background;
            // any other item, including a null one, gets bg_stroke_333337_corner_8.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.ivPhoto, ivPhotoBackground);
            // Passes the first image path, false, null and the dp_8 dimension in pixels. A null or
            // empty imagePath yields a null path, because getFromList returns null outside the
            // list's range.
            com.pelraren.frame.base.binding.ImageAdapter.setImageUri(this.ivImage, itemDataImagePathGet0, false, null, this.ivImage.getResources().getDimension(R.dimen.dp_8));
            // Both extra views share one value: VISIBLE for the last item, GONE otherwise,
            // including for a null item.
            this.boundView4.setVisibility(itemDataLastViewVISIBLEViewGONE);
            this.boundView5.setVisibility(itemDataLastViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, tvNameText);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2, the
     * full-refresh bit.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
