/*
 * Binds one list item view, a LinearLayout holding a photo, a description and an add button, to a
 * WallBaseInfo supplied through setItemData or setVariable. Setting the item stores it, raises
 * dirty bit 0x1 and requests a rebind. The framework later runs executeBindings, which snapshots
 * and clears the dirty bits under the object lock. When bit 0x1 or the full-invalidate bit 0x2 is
 * set, it derives every view value from the item in one pass. The screensaver type decides the add
 * button's visibility and the description's line limit, and the first image path feeds the photo.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.pelraren.frame.base.binding.ImageAdapter;
import com.pelraren.zhushou.devices.BR;
import com.pelraren.zhushou.devices.R;

public class LayoutGmwallDetailItemPlayNewBindingImpl extends LayoutGmwallDetailItemPlayNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutGmwallDetailItemPlayNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four binding slots are used: index 0 is the root LinearLayout and 1 to 3 are the tagged
        // photo, description and add button. With no includes and no id-only views, nothing else
        // is collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutGmwallDetailItemPlayNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags left on each bound view once mapBindings has located it.
        this.btnAdd.setTag(null);
        this.ivPhoto.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDescription.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the views reflect the item, which is null by default, before
        // anything else is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x2 alone is enough: executeBindings tests
                // every view against mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as a pending bind, including bits from the initial all-ones
            // value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only itemData is accepted; any other id leaves the binding unchanged and returns false.
        // A value of another type throws ClassCastException at the cast.
        if (BR.itemData == variableId) {
            setItemData((com.pelraren.zhushou.devices.gmwall.bean.WallBaseInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemData(@Nullable com.pelraren.zhushou.devices.gmwall.bean.WallBaseInfo ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            // Bit 0x1 marks the item as changed; the lock keeps this OR from racing the
            // read-and-clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields, so no change notification ever triggers a rebind from
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets together under the lock, so a setItemData call arriving mid-bind
        // raises fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelraren.zhushou.devices.gmwall.bean.WallBaseInfo itemData = mItemData;
        java.lang.String screensaverType = null;
        java.lang.String stringItemDataDescription = null;
        java.util.List<java.lang.String> imagePath = null;
        int TYPE6001stringIntegerViewVISIBLEAndroidDatabindingViewGONENumber1 = 0;
        boolean isType6001 = false;
        java.lang.String imagePathStringPosition = null;
        boolean isType6002 = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the type, description and image list null. That yields a
                // hidden add button, no image path, one description line and a null text.
                if (itemData != null) {
                    // read itemData.screensaverType
                    screensaverType = itemData.getScreensaverType();
                    // read itemData.description
                    stringItemDataDescription = itemData.getDescription();
                    // read itemData.imagePath
                    imagePath = itemData.getImagePath();
                }


                // read itemData.screensaverType == "6001"
                isType6001 = (screensaverType) != null ? (screensaverType).equals("6001") : false;
            // Records the branch in the local copy of the bits; 0x4, meaning the type is not
            // "6001", is what enables the "6002" check further down.
            if((dirtyFlags & 0x3L) != 0) {
                if(isType6001) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
                // getFromList is the ViewDataBinding helper, which returns null for a null list or
                // an index outside it, so an empty path list gives a null image path rather than
                // an exception.
                if(imagePath != null) {
                    // read itemData.imagePath.get(0)
                    imagePathStringPosition = getFromList(imagePath, 0);
                }


                // read itemData.screensaverType == "6001" ? View.VISIBLE : View.GONE
                TYPE6001stringIntegerViewVISIBLEAndroidDatabindingViewGONENumber1 = ((isType6001) ? (View.VISIBLE) : (View.GONE));
        }
        // "6002" is only checked when the type is not "6001"
        if (((0x4L & dirtyFlags) != 0) && (screensaverType) != null) {
            // read itemData.screensaverType == "6002"
            isType6002 = (screensaverType).equals("6002");
        }

        int tvDescriptionMaxLinesAndroidStringIntegerTvDescriptionMaxLines1Number2 = 0;

        if ((dirtyFlags & 0x3L) != 0) {



            // Worked cases: type "6002" passes the check above and gets 2; "6001" is forced to 2
            // just below; "6003" or null stays at 1.
            tvDescriptionMaxLinesAndroidStringIntegerTvDescriptionMaxLines1Number2 = 1;
            // both "6001" and "6002" get two description lines
            if(isType6001) {
                    isType6002 = true;
            }
                if(isType6002) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }

                if(isType6002) {
                    tvDescriptionMaxLinesAndroidStringIntegerTvDescriptionMaxLines1Number2 = 2;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The button is VISIBLE only for "6001"; every other type, or a null item, hides it
            // with GONE so it takes no space.
            this.btnAdd.setVisibility(TYPE6001stringIntegerViewVISIBLEAndroidDatabindingViewGONENumber1);
            // Passes to the project's image adapter the first image path (possibly null), false,
            // the stroke background drawable, and the dp_11 dimension converted to pixels by
            // getDimension.
            ImageAdapter.setImageUri(this.ivPhoto, imagePathStringPosition, false, AppCompatResources.getDrawable(this.ivPhoto.getContext(), R.drawable.shape_gm_wall_bg_stroke_12), this.ivPhoto.getResources().getDimension(R.dimen.dp_11));
            this.tvDescription.setMaxLines(tvDescriptionMaxLinesAndroidStringIntegerTvDescriptionMaxLines1Number2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, stringItemDataDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemData
        flag 1 (0x2L): null
        flag 2 (0x4L): itemData.screensaverType is not "6001"
        flag 3 (0x8L): itemData.screensaverType is "6001"
        flag 4 (0x10L): btnAdd gone
        flag 5 (0x20L): btnAdd visible
        flag 6 (0x40L): one description line
        flag 7 (0x80L): two description lines
    flag mapping end*/
}
