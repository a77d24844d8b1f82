/*
 * Binds a ModeButton to an icon ImageView and a label TextView. The icon is chosen from the
 * button's selection and on/off state, and the label from its resource description or its name.
 * The constructor gathers the root and both views into a three-slot array, clears their tags and
 * calls invalidateAll. setMode and invalidateAll only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears the bits under the lock and rewrites both views
 * when either bit is set.
 */
package com.pelraren.zhushou.devices.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelraren.zhushou.devices.BR;

public class ItemCp02LightModeBindingImpl extends ItemCp02LightModeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings finds the icon and the label through their binding tags
        // alone.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemCp02LightModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: 0 root, 1 icon, 2 name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCp02LightModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Runs the first bind pass; with no mode set, both views receive null.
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
            // A binding is pending while any bit is set, including right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.mode == variableId) {
            setMode((com.pelraren.zhushou.devices.cp02light.ModeButton) variable);
        }
        else {
            // Any id other than BR.mode is refused and reported as false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setMode(@Nullable com.pelraren.zhushou.devices.cp02light.ModeButton Mode) {
        // The mode is stored before bit 1 is set, so the next pass reads it.
        this.mMode = Mode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.mode);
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
            dirtyFlags = mDirtyFlags;
            // Flags are read and zeroed under one lock, so a setMode during the pass sets new bits
            // and schedules another pass.
            mDirtyFlags = 0;
        }
        com.pelraren.zhushou.devices.cp02light.ModeButton mode = mMode;
        com.pelraren.zhushou.devices.cp02light.LightButtonRes modeRes = null;
        android.graphics.drawable.Drawable modeIcon = null;
        java.lang.String modeText = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (mode != null) {
                    // read mode.res
                    modeRes = mode.getRes();
                    // read mode.name
                    modeText = mode.getName();
                }
                // modeRes can be non-null only when mode is, so mode is safe to read here.
                // isSelect true wins over isOn. isSelect false with isOn true gives iconOn, and
                // both false give iconOff. When res is null, the icon stays null and the label
                // keeps the mode name.
                if (modeRes != null) {
                    // read mode.isSelect ? mode.res.iconSelect : (mode.isOn ? mode.res.iconOn : mode.res.iconOff)
                    modeIcon = mode.isSelect() ? modeRes.getIconSelect() : (mode.isOn() ? modeRes.getIconOn() : modeRes.getIconOff());
                    // A non-null description replaces the name. For example, a name with a null
                    // desc keeps the name, while a set desc shows the desc.
                    if (modeRes.getDesc() != null) {
                        // read mode.res.desc
                        modeText = modeRes.getDesc();
                    }
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views are rewritten together on any dirty bit, and a null drawable clears the
            // icon.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, modeIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modeText);
        }
    }
    /**
     * Declared here with all bits set. Instance initializers run before the constructor body, so
     * the value the first pass sees is the 2 from invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mode
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
