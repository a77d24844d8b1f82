/*
 * Data binding for layout_base_template_item_grid that turns a PhotoTemplateData item into a cover
 * image, a name text and a choice of which of two layouts is shown. setItemData stores the item,
 * sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings then
 * takes and clears the bits and, if either was set, reads name, cover and uiType from the item and
 * pushes them into the views. mDirtyFlags is read and written only inside blocks synchronized on
 * this binding.
 */
package com.pelraren.zhushou.devices.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelraren.frame.base.binding.ImageAdapter;
import com.pelraren.zhushou.devices.BR;
import com.pelraren.zhushou.devices.R;
import com.pelraren.zhushou.devices.gmwall.bean.PhotoTemplateData;

public class LayoutBaseTemplateItemGridBindingImpl extends LayoutBaseTemplateItemGridBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_custom, 5);
    }
    /**
     * The root RelativeLayout (slot 0) and the ConstraintLayout (slot 4), kept only here; the
     * ConstraintLayout's visibility is always the opposite of layoutNormal's.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView4;

    public LayoutBaseTemplateItemGridBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, matching the casts below: 0 root, 1 layoutNormal, 2 ivPhoto, 3 tvName, 4 the
        // ConstraintLayout, 5 layoutCustom.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutBaseTemplateItemGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (FrameLayout) bindings[5]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find these views once they are held in fields.
        this.ivPhoto.setTag(null);
        this.layoutNormal.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Construction ends with the binding invalidated, so the first executeBindings fills every
        // view even if setItemData is never called; with a null item that means no name, cover 0,
        // and only the ConstraintLayout visible.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.itemData == variableId) {
            setItemData((PhotoTemplateData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemData(@Nullable PhotoTemplateData ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            // Bit 0x1 records an itemData change; together with the invalidate bit 0x2 the field
            // becomes 0x3, and either bit alone passes the 0x3 test in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners of BR.itemData; requestRebind then schedules executeBindings
        // instead of running it here.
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
            // Copying and clearing happen in one locked step, so a setItemData that arrives during
            // the update sets its bit again and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PhotoTemplateData itemData = mItemData;
        String itemDataName = null;
        int itemDataTemplateCover = 0;
        int itemDataUiType = 0;
        int layoutNormalVisibility = 0;
        int mboundView4Visibility = 0;
        boolean itemDataUiType1 = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves the defaults: null name, cover 0 and uiType 0, so the uiType
                // test below is false.
                if (itemData != null) {
                    itemDataName = itemData.getName();
                    itemDataTemplateCover = itemData.getTemplateCover();
                    itemDataUiType = itemData.getUiType();
                }

                // Only a uiType of exactly 1 counts; for example, uiType 2 makes layoutNormal GONE
                // (8) and the ConstraintLayout VISIBLE (0).
                itemDataUiType1 = (itemDataUiType) == (1);
            if((dirtyFlags & 0x3L) != 0) {
                if(itemDataUiType1) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }

                // uiType 1 shows the normal layout and hides the other one
                layoutNormalVisibility = (itemDataUiType1) ? (0) : (8);
                mboundView4Visibility = (itemDataUiType1) ? (8) : (0);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // getDimension converts dp_12 to pixels for the current display before it is passed to
            // ImageAdapter.setImageUri together with the cover value.
            ImageAdapter.setImageUri(this.ivPhoto, itemDataTemplateCover, false, null, this.ivPhoto.getResources().getDimension(R.dimen.dp_12));
            this.layoutNormal.setVisibility(layoutNormalVisibility);
            this.mboundView4.setVisibility(mboundView4Visibility);
            // The name may be null here when there is no item.
            TextViewBindingAdapter.setText(this.tvName, itemDataName);
        }
    }

    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
