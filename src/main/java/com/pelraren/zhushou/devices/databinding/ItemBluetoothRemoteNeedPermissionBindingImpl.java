/*
 * Implements the Bluetooth permission row binding: it resolves seven views, stores the
 * PermissionBean and maps it onto them. setItemData or invalidateAll set bits in mDirtyFlags under
 * a lock and request a rebind; executeBindings later takes and clears those bits, reads the bean's
 * name and granted flag, and sets the name text plus two opposite visibilities. Views without an
 * id are found through tags left in the layout, which the constructor clears after lookup.
 */
package com.pelraren.zhushou.devices.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelraren.zhushou.devices.BR;
import com.pelraren.zhushou.devices.R;

public class ItemBluetoothRemoteNeedPermissionBindingImpl extends ItemBluetoothRemoteNeedPermissionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No layout is included in this one, so mapBindings has nothing to expand.
        sIncludes = null;

        // Maps view ids to slots in the bindings array; slots 0 to 3 are filled from the layout's
        // tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 4);
        sViewsWithIds.put(R.id.fl_status, 5);
        sViewsWithIds.put(R.id.icon_right_arrow, 6);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView grantedText;
    @NonNull
    private final LinearLayout requestLayout;

    // Bit set of invalidated expressions.
    private long mDirtyFlags = -1L;

    public ItemBluetoothRemoteNeedPermissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array: four tagged views plus the three id-mapped ones in
        // slots 4 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemBluetoothRemoteNeedPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[5]
                , (com.pelraren.frame.base.widget.IconFontTextView) bindings[6]
                , (android.widget.ImageView) bindings[4]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view, so the tag is free again.
        this.rootLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.grantedText = (android.widget.TextView) bindings[2];
        this.grantedText.setTag(null);
        this.requestLayout = (android.widget.LinearLayout) bindings[3];
        this.requestLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit and 0x1 the itemData bit; executeBindings tests the mask
            // 0x3, so either bit starts a refresh.
            mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings rather than running it at once, so several changes in a row
        // cause one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the itemData variable is known; any other id returns false so the caller can tell
        // it was not applied.
        if (BR.itemData == variableId) {
            setItemData((com.pelraren.zhushou.devices.remote.bluetooth.BluetoothRemoteDialog.PermissionBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemData(@Nullable com.pelraren.zhushou.devices.remote.bluetooth.BluetoothRemoteDialog.PermissionBean ItemData) {
        this.mItemData = ItemData;
        synchronized (this) {
            // Set under the same lock executeBindings uses, so a set during a pass is kept for the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that the itemData property changed.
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
        // Takes a copy and clears the flags atomically; changes made after this point dirty the
        // flags again and trigger another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidPelrarenZhushouDevicesRemoteBluetoothBluetoothRemoteDialogPermissionBeanName = null;
        int AndroidPelrarenZhushouDevicesRemoteBluetoothBluetoothRemoteDialogPermissionBeanGrantedViewVISIBLEViewGONE = 0;
        int AndroidPelrarenZhushouDevicesRemoteBluetoothBluetoothRemoteDialogPermissionBeanGrantedViewGONEViewVISIBLE = 0;
        com.pelraren.zhushou.devices.remote.bluetooth.BluetoothRemoteDialog.PermissionBean itemData = mItemData;
        boolean androidPelrarenZhushouDevicesRemoteBluetoothBluetoothRemoteDialogPermissionBeanGranted = false;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null bean the name stays null and granted stays false, so the row shows no
            // name, hides grantedText and shows requestLayout.
            if (itemData != null) {
                // read itemData.granted
                androidPelrarenZhushouDevicesRemoteBluetoothBluetoothRemoteDialogPermissionBeanGranted = itemData.getGranted();
                // read itemData.name
                androidPelrarenZhushouDevicesRemoteBluetoothBluetoothRemoteDialogPermissionBeanName = itemData.getName();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (androidPelrarenZhushouDevicesRemoteBluetoothBluetoothRemoteDialogPermissionBeanGranted) {
                    // The extra bits record which visibility branch was chosen: 0x8 and 0x20 for
                    // granted, 0x4 and 0x10 for not granted.
                    dirtyFlags |= 0x8L | 0x20L;
                }
                else {
                    dirtyFlags |= 0x4L | 0x10L;
                }
            }


            // The two values are always opposite: granted true gives grantedText VISIBLE and
            // requestLayout GONE, and false gives the reverse.
            AndroidPelrarenZhushouDevicesRemoteBluetoothBluetoothRemoteDialogPermissionBeanGrantedViewVISIBLEViewGONE = ((androidPelrarenZhushouDevicesRemoteBluetoothBluetoothRemoteDialogPermissionBeanGranted) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            AndroidPelrarenZhushouDevicesRemoteBluetoothBluetoothRemoteDialogPermissionBeanGrantedViewGONEViewVISIBLE = ((androidPelrarenZhushouDevicesRemoteBluetoothBluetoothRemoteDialogPermissionBeanGranted) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter compares the new text with the current text before setting it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, androidPelrarenZhushouDevicesRemoteBluetoothBluetoothRemoteDialogPermissionBeanName);
            this.grantedText.setVisibility(AndroidPelrarenZhushouDevicesRemoteBluetoothBluetoothRemoteDialogPermissionBeanGrantedViewVISIBLEViewGONE);
            this.requestLayout.setVisibility(AndroidPelrarenZhushouDevicesRemoteBluetoothBluetoothRemoteDialogPermissionBeanGrantedViewGONEViewVISIBLE);
        }
    }
}
