/*
 * Concrete binding for the horizontal wall item. The constructor maps three slots, clears tags and
 * marks everything dirty. setItemData records bit 0x1 and requests a rebind. executeBindings
 * snapshots and clears the flags under the lock, then writes the item's name into tvName when
 * either bit is set. ivPhoto is located but never written here.
 */
package com.pelraren.zhushou.devices.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelraren.zhushou.devices.BR;
import com.pelraren.zhushou.devices.R;
import com.pelraren.zhushou.devices.gmwall.bean.WallBaseInfoWrapper;

public class LayoutBaseWallItemHorizontalBindingImpl extends LayoutBaseWallItemHorizontalBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the photo needs an id entry. Slot 0 is the root, and slot 1 is tvName, which
    // mapBindings locates by its view tag instead.
    sViewsWithIds.put(R.id.iv_photo, 2);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public LayoutBaseWallItemHorizontalBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LayoutBaseWallItemHorizontalBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clears the lookup tag on tvName once it has been mapped.
    this.tvName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the all-ones start value with the invalidate-all bit 0x2, so the first
      // executeBindings writes the name even if no item was ever set.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.itemData == variableId) {
      setItemData((WallBaseInfoWrapper) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemData(@Nullable WallBaseInfoWrapper ItemData) {
    this.mItemData = ItemData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners are told of the itemData property change before the rebind is scheduled.
    notifyPropertyChanged(BR.itemData);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and then zeroing under the lock means a setItemData arriving during this pass sets
      // a fresh bit and triggers another pass, so it is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    WallBaseInfoWrapper itemData = mItemData;
    java.lang.String itemDataName = null;

    if ((dirtyFlags & 0x3L) != 0) {
      // A null item leaves itemDataName null, and tvName then receives null text. For example,
      // setItemData(null) gives flags 0x1, and 0x1 & 0x3 = 1, so the text is still written.
      if (itemData != null) {
        // read itemData.name
        itemDataName = itemData.getName();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.tvName, itemDataName);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean result = false;
    switch (localFieldId) {
    }
    return result;
  }
}
