/*
 * Keeps a connection-status row's text and text colour in step with a SolutionConnectingBean.
 * setItemData and invalidateAll set dirty bits under the object lock and request a rebind.
 * executeBindings then takes the bits, reads content and checking, and colours the text black
 * while checking is true and gray otherwise. The root LinearLayout is held privately, and the
 * constructor marks everything dirty so the first pass runs before any bean is set.
 */
package com.pelraren.zhushou.devices.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelraren.zhushou.devices.BR;
import com.pelraren.zhushou.devices.R;

public class ItemSolutionConnectingBindingImpl extends ItemSolutionConnectingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // iv_icon is matched by id into slot 2; the root and the text come from tags in slots 0
        // and 1.
        sViewsWithIds.put(R.id.iv_icon, 2);
    }
    /**
     * Root LinearLayout kept only so its lookup tag can be cleared; no binding expression writes
     * to it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemSolutionConnectingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 for the root, 1 for the text and 2 for the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSolutionConnectingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the lookup tags on the two tag-matched views; the icon, matched by id, is left as
        // is.
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        setRootTag(root);
        // The first pass runs with no bean, so the text is null and the colour is the gray one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every pending bit, including the all-ones start value, with 0x2, which
                // lies inside the tested 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as work still to apply.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // True only for BR.itemData; any other id returns false, and an object of another type
        // throws ClassCastException.
        if (BR.itemData == variableId) {
            setItemData((com.pelraren.zhushou.devices.solution.SolutionConnectingBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemData(@Nullable com.pelraren.zhushou.devices.solution.SolutionConnectingBean ItemData) {
        // Stored before the flag is set, and read by executeBindings only after it takes the flags
        // under the same lock.
        this.mItemData = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so toggling checking inside the bean changes the colour only
        // after another setItemData or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // One locked copy-and-clear keeps bits that arrive during this pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDataContent = null;
        int itemDataCheckingBooleanTrue1IntColorSolutionViewConnectingTextGray = 0;
        com.pelraren.zhushou.devices.solution.SolutionConnectingBean itemData = mItemData;
        int javaLangBooleanValueOfItemDataCheckingTrue1IntColorBlack = 0;
        boolean itemDataCheckingBooleanTrue = false;
        boolean itemDataChecking = false;

        // Runs when a new bean or invalidateAll is pending; otherwise the text and colour are left
        // untouched.
        if ((dirtyFlags & 0x3L) != 0) {

                if (itemData != null) {
                    // read itemData.content
                    itemDataContent = itemData.getContent();
                    // read itemData.checking
                    itemDataChecking = itemData.isChecking();
                }

                // read itemData.checking == true
                itemDataCheckingBooleanTrue = (((itemDataChecking) ? (true) : (false)) == (true));

            if((dirtyFlags & 0x3L) != 0) {
                if(itemDataCheckingBooleanTrue) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read itemData.checking == true ? @color/black : @color/solution_view_connecting_text_gray
                javaLangBooleanValueOfItemDataCheckingTrue1IntColorBlack = ((itemDataCheckingBooleanTrue) ? (getColorFromResource(tvContent, R.color.black)) : (getColorFromResource(tvContent, R.color.solution_view_connecting_text_gray)));
                // getColorFromResource resolves the colour through tvContent's resources. Example:
                // checking true gives R.color.black, while checking false or a null bean gives
                // R.color.solution_view_connecting_text_gray.
                itemDataCheckingBooleanTrue1IntColorSolutionViewConnectingTextGray = javaLangBooleanValueOfItemDataCheckingTrue1IntColorBlack;
        }
        // Text and colour are written together, so the colour always matches the content that is
        // shown.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, itemDataContent);
            this.tvContent.setTextColor(itemDataCheckingBooleanTrue1IntColorSolutionViewConnectingTextGray);
        }
    }
    /**
     * All ones until the constructor's invalidateAll sets it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemData
        flag 1 (0x2L): invalidateAll
        flag 2 (0x4L): itemData.checking == false
        flag 3 (0x8L): itemData.checking == true
    flag mapping end*/
}
