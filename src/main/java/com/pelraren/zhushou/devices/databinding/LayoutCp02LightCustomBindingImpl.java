/*
 * Implements the CP02 light custom binding, tying the isWorkMode variable to two views. Setting
 * the variable stores it, sets a dirty bit under the object's lock and requests a rebind.
 * executeBindings later takes and clears the dirty bits and writes the result to the views. If
 * isWorkMode is true, the first TextView shows one fixed label and the second TextView is visible.
 * Otherwise, including when it is null, the first TextView shows the other label and the second is
 * INVISIBLE. invalidateAll runs once in the constructor, so the views get their state even if the
 * variable is never set.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelraren.zhushou.devices.BR;
import com.pelraren.zhushou.devices.R;

public class LayoutCp02LightCustomBindingImpl extends LayoutCp02LightCustomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // This maps each view id to its slot in the bindings array: slots 3 to 7 are filled by id.
        // Slots 0 to 2 hold the root and the two views without ids, which the library finds during
        // mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close, 3);
        sViewsWithIds.put(R.id.sb_light, 4);
        sViewsWithIds.put(R.id.tvBrightness, 5);
        sViewsWithIds.put(R.id.sb_color_temp, 6);
        sViewsWithIds.put(R.id.tvColorTemperature, 7);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * The bit 0x1 means isWorkMode changed and 0x2 means all bindings are invalid. The starting
     * value -1 means that before invalidateAll runs, everything counts as pending.
     */
    private long mDirtyFlags = -1L;

    public LayoutCp02LightCustomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 8 must match the highest slot index plus one, covering slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LayoutCp02LightCustomBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: slot 6 is the colour-temperature SeekBar and
        // slot 4 the brightness one. Swapping these indices would silently swap the two fields.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.SeekBar) bindings[6]
                , (android.widget.SeekBar) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag used to mark this view for mapping leaves the tag free for app code.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // This forces a first executeBindings so both views match a null isWorkMode from the
        // start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is allowed here because 0x2 already covers every
            // binding; the lock pairs with the read-and-clear in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a change has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only isWorkMode belongs to this binding; any other id returns false so the caller knows
        // it was not applied.
        if (BR.isWorkMode == variableId) {
            setIsWorkMode((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsWorkMode(@Nullable java.lang.Boolean IsWorkMode) {
        this.mIsWorkMode = IsWorkMode;
        synchronized (this) {
            // The bit is OR-ed so a pending invalidateAll (0x2) is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isWorkMode);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This layout has no observable fields (local count 0), so no field change ever needs a
        // rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing under the lock means a change made during this pass sets a new
            // bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isWorkMode = mIsWorkMode;

        // Mask 0x3 runs this block when either isWorkMode changed or everything was invalidated.
        if ((dirtyFlags & 0x3L) != 0) {

            boolean androidXDatabindingViewDataBindingSafeUnboxIsWorkMode = false;
            int isWorkModeViewVISIBLEViewINVISIBLE = 0;
            java.lang.String isWorkModeTvEntry = null;

            // safeUnbox maps null to false, so an unset variable takes the false branch.
            androidXDatabindingViewDataBindingSafeUnboxIsWorkMode = androidx.databinding.ViewDataBinding.safeUnbox(isWorkMode);
            if ((dirtyFlags & 0x3L) != 0) {
                if (androidXDatabindingViewDataBindingSafeUnboxIsWorkMode) {
                    dirtyFlags |= 0x28L;
                }
                else {
                    dirtyFlags |= 0x14L;
                }
            }


            // read isWorkMode ? View.VISIBLE : View.INVISIBLE
            isWorkModeViewVISIBLEViewINVISIBLE = ((androidXDatabindingViewDataBindingSafeUnboxIsWorkMode) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            // A trace: setIsWorkMode(true) sets bit 0x1, and the next pass picks the first literal
            // for mboundView1 and makes mboundView2 VISIBLE. With false or null, it picks the
            // second literal and makes mboundView2 INVISIBLE, which keeps its layout space.
            isWorkModeTvEntry = ((androidXDatabindingViewDataBindingSafeUnboxIsWorkMode) ? ("\u5de5\u4f5c") : ("\u81ea\u5b9a\u4e49"));

            if ((dirtyFlags & 0x3L) != 0) {

                // The library's setText adapter is used here, not a direct call on the TextView.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, isWorkModeTvEntry);
                this.mboundView2.setVisibility(isWorkModeViewVISIBLEViewINVISIBLE);
            }
        }
    }
}
