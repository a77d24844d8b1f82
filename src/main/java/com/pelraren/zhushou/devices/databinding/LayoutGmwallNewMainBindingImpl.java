/*
 * Concrete binding for the layout above: it gathers fifteen views in one tree walk, keeps four
 * bindable strings and pushes each string into its own TextView. Every setter stores its value,
 * ORs in its own dirty bit and requests a rebind. executeBindings then snapshots and clears the
 * bits under the object lock, and updates only the text views whose bit, or the full-invalidate
 * bit 0x10, is set. title1 and subTitle1 feed tvArt and tvIntro; title2 and subTitle2 feed tvLab
 * and tvLabIntro.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelraren.zhushou.devices.BR;
import com.pelraren.zhushou.devices.R;

public class LayoutGmwallNewMainBindingImpl extends LayoutGmwallNewMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no expression get slots 5 to 14 of the bindings array; slots 0
        // to 4 hold the root and the four bound text views, which are located by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 5);
        sViewsWithIds.put(R.id.sv_list, 6);
        sViewsWithIds.put(R.id.ll_art, 7);
        sViewsWithIds.put(R.id.rv_art, 8);
        sViewsWithIds.put(R.id.ll_lab, 9);
        sViewsWithIds.put(R.id.rv_lab, 10);
        sViewsWithIds.put(R.id.ll_more, 11);
        sViewsWithIds.put(R.id.tv_more, 12);
        sViewsWithIds.put(R.id.rv_more, 13);
        sViewsWithIds.put(R.id.iv_empty, 14);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LayoutGmwallNewMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of fifteen must cover the highest slot used, which is 14 for iv_empty.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LayoutGmwallNewMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the slot assigned by id above or by tag; for example, bindings[5]
        // is the title bar and bindings[14] is the empty image.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (com.hjq.bar.TitleBar) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Only the root and the four text views carried binding tags, so only those are cleared.
        this.mboundView0.setTag(null);
        this.tvArt.setTag(null);
        this.tvIntro.setTag(null);
        this.tvLab.setTag(null);
        this.tvLabIntro.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is part of every mask in executeBindings, so this value alone refreshes
                // all four texts.
                mDirtyFlags = 0x10L;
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
        // Ids are tested in this order. An unknown id returns false without touching state, and a
        // non-String value throws ClassCastException.
        if (BR.title2 == variableId) {
            setTitle2((java.lang.String) variable);
        }
        else if (BR.title1 == variableId) {
            setTitle1((java.lang.String) variable);
        }
        else if (BR.subTitle2 == variableId) {
            setSubTitle2((java.lang.String) variable);
        }
        else if (BR.subTitle1 == variableId) {
            setSubTitle1((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle2(@Nullable java.lang.String Title2) {
        this.mTitle2 = Title2;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered for the bindable property are notified before the rebind is queued.
        notifyPropertyChanged(BR.title2);
        super.requestRebind();
    }
    @Override
    public void setTitle1(@Nullable java.lang.String Title1) {
        this.mTitle1 = Title1;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title1);
        super.requestRebind();
    }
    @Override
    public void setSubTitle2(@Nullable java.lang.String SubTitle2) {
        this.mSubTitle2 = SubTitle2;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.subTitle2);
        super.requestRebind();
    }
    @Override
    public void setSubTitle1(@Nullable java.lang.String SubTitle1) {
        this.mSubTitle1 = SubTitle1;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.subTitle1);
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
            // Reading and clearing together means a setter that runs during the bind raises bits
            // for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title2 = mTitle2;
        java.lang.String title1 = mTitle1;
        java.lang.String subTitle2 = mSubTitle2;
        java.lang.String subTitle1 = mSubTitle1;
        // Worked example: after only setTitle1 the bits are 0x2, so 0x2 & 0x12 is nonzero and
        // tvArt updates, while the other three masks give zero and are skipped. After
        // invalidateAll the bits are 0x10 and all four texts update.
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArt, title1);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIntro, subTitle1);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLab, title2);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabIntro, subTitle2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title2
        flag 1 (0x2L): title1
        flag 2 (0x4L): subTitle2
        flag 3 (0x8L): subTitle1
        flag 4 (0x10L): null
    flag mapping end*/
}
