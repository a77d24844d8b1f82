/*
 * Binds the mirror-control layout to two variables, an Integer mirror state and a Boolean
 * pause-support flag. From them it derives which buttons show, the pause button's icon and label,
 * and the status text and its colour. Setters record which input changed as a bit in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the lock and
 * rewrites only the views those bits affect. The state codes it tests are -1, 0, 1, 2 and any
 * value above 0.
 */
package com.pelraren.zhushou.devices.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.pelraren.zhushou.devices.BR;
import com.pelraren.zhushou.devices.R;

public class LayoutMirrorControlBindingImpl extends LayoutMirrorControlBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the views reached only by ID the array indices 6 to 10; the constructor reads
        // indices 0 to 10 from the array mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mirrorTitle, 6);
        sViewsWithIds.put(R.id.mirrorSet, 7);
        sViewsWithIds.put(R.id.stateTip, 8);
        sViewsWithIds.put(R.id.localSource, 9);
        sViewsWithIds.put(R.id.localFile, 10);
    }

    // 0x1: mMirrorState, 0x2: mSupportPauseView, 0x4: full rebind
    private long mDirtyFlags = -1L;

    public LayoutMirrorControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutMirrorControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, which is why onFieldChange can simply
        // return false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        this.btnMirrorEnd.setTag(null);
        this.btnMirrorIng.setTag(null);
        this.btnMirrorOn.setTag(null);
        this.btnMirrorPause.setTag(null);
        this.mirrorControl.setTag(null);
        this.mirrorState.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed because 0x4 alone reaches every branch in
                // executeBindings: the masks tested there, 0x7 and 0x5, both include it.
                mDirtyFlags = 0x4L;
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
        // Unknown IDs return false; a value of the wrong type for a known ID throws
        // ClassCastException.
        boolean variableSet = true;
        if (BR.mMirrorState == variableId) {
            setMMirrorState((java.lang.Integer) variable);
        }
        else if (BR.mSupportPauseView == variableId) {
            setMSupportPauseView((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMMirrorState(@Nullable java.lang.Integer MMirrorState) {
        this.mMMirrorState = MMirrorState;
        synchronized(this) {
            // Bit 0x1 reaches every state-driven view and also the pause button's visibility,
            // which depends on both variables.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.mMirrorState);
        super.requestRebind();
    }
    @Override
    public void setMSupportPauseView(@Nullable java.lang.Boolean MSupportPauseView) {
        this.mMSupportPauseView = MSupportPauseView;
        synchronized(this) {
            // Bit 0x2 alone passes only the 0x7 masks, so this setter ends up rewriting just the
            // pause button's visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mSupportPauseView);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter that runs during this pass sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer mMirrorState = mMMirrorState;
        java.lang.Boolean mSupportPauseView = mMSupportPauseView;
        java.lang.String mirrorStateText = null;
        int mirrorStateValue;
        boolean mirrorStateMirroring;
        Drawable pauseDrawable;
        java.lang.String pauseText;
        int btnMirrorIngVisibility;
        boolean mirrorStateActive;
        int mirrorStateColor;
        int btnMirrorOnVisibility;
        int btnMirrorEndVisibility;

        if ((dirtyFlags & 0x7L) != 0) {
            // A null state unboxes to 0, the stopped code, so btnMirrorOn shows; -1 instead shows
            // btnMirrorIng, and each of those two buttons shows for just that one code.
            mirrorStateValue = ViewDataBinding.safeUnbox(mMirrorState);
            if ((dirtyFlags & 0x5L) != 0) {
                mirrorStateMirroring = mirrorStateValue == 1;
                boolean mirrorStateNone = mirrorStateValue == -1;
                boolean mirrorStateStopped = mirrorStateValue == 0;
                // Bits above 0x7 live only in this local copy and record which derived branch was
                // taken; 0x2000, part of the not-mirroring mask, later gates computing
                // notMirroringText.
                dirtyFlags |= mirrorStateMirroring ? 0x4410L : 0x2208L;
                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= mirrorStateNone ? 0x10000L : 0x8000L;
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= mirrorStateStopped ? 0x40000L : 0x20000L;
                }
                // Only state 1 gets the pause icon and the first label; every other code,
                // including 2, gets the continue icon and the second label.
                pauseDrawable = AppCompatResources.getDrawable(this.btnMirrorPause.getContext(),
                        mirrorStateMirroring ? R.drawable.icon_mirror_control_pause : R.drawable.icon_mirror_control_continue);
                pauseText = mirrorStateMirroring ? "\u6682\u505c" : "\u7ee7\u7eed";
                btnMirrorIngVisibility = mirrorStateNone ? View.VISIBLE : View.GONE;
                btnMirrorOnVisibility = mirrorStateStopped ? View.VISIBLE : View.GONE;
            }
            else {
                // Placeholders: these values reach views only under mask 0x5, which is clear on
                // this path.
                pauseDrawable = null;
                pauseText = null;
                mirrorStateMirroring = false;
                btnMirrorIngVisibility = 0;
                btnMirrorOnVisibility = 0;
            }
            // Any code above 0, such as 1 or 2, counts as active.
            mirrorStateActive = mirrorStateValue > 0;
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= mirrorStateActive ? 0x1100L : 0x880L;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if(mirrorStateActive) {
                        // 0x400000 marks an active state, the only case in which the support flag
                        // is unboxed below.
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                btnMirrorEndVisibility = mirrorStateActive ? View.VISIBLE : View.GONE;
                // Active states show the end button and colour the status grey_536486; all others
                // use black.
                mirrorStateColor = getColorFromResource(this.mirrorState, mirrorStateActive ? R.color.grey_536486 : R.color.black);
            }
            else {
                mirrorStateColor = 0;
                btnMirrorEndVisibility = 0;
            }
        }
        else {
            pauseDrawable = null;
            pauseText = null;
            mirrorStateValue = 0;
            mirrorStateColor = 0;
            btnMirrorOnVisibility = 0;
            mirrorStateMirroring = false;
            btnMirrorIngVisibility = 0;
            btnMirrorEndVisibility = 0;
            mirrorStateActive = false;
        }

        // only computed when the state is not "mirroring"
        java.lang.String notMirroringText;
        // Example: state 2 is not 1, so 0x2000 is set, pausing is true and the status takes the
        // first string below; states 0 and -1 take the second.
        if ((dirtyFlags & 0x2000L) != 0) {
            boolean mirrorStatePausing = mirrorStateValue == 2;
            if(mirrorStatePausing) {
                    dirtyFlags |= 0x100000L;
            }
            else {
                    dirtyFlags |= 0x80000L;
            }
            notMirroringText = mirrorStatePausing ? "\u5c4f\u5e55\u955c\u50cf\u6682\u505c" : "\u5c4f\u5e55\u955c\u50cf";
        }
        else {
            notMirroringText = null;
        }
        boolean supportPauseView;
        if ((dirtyFlags & 0x400000L) != 0) {
            supportPauseView = ViewDataBinding.safeUnbox(mSupportPauseView);
        }
        else {
            supportPauseView = false;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // State 1 has its own status string; any other code falls back to notMirroringText.
            mirrorStateText = mirrorStateMirroring ? "\u5c4f\u5e55\u955c\u50cf\u4e2d" : notMirroringText;
        }
        int btnMirrorPauseVisibility;
        if ((dirtyFlags & 0x7L) != 0) {
            // The pause button needs both an active state and support. State 2 with support true
            // shows it, state 0 hides it even with support true, and a null flag unboxes to false.
            if (!mirrorStateActive) {
                supportPauseView = false;
            }
            dirtyFlags |= supportPauseView ? 0x40L : 0x20L;
            btnMirrorPauseVisibility = supportPauseView ? View.VISIBLE : View.GONE;
        }
        else {
            btnMirrorPauseVisibility = 0;
        }
        // Writes are split by mask so a support-only change (0x2) leaves texts, colours and the
        // other buttons untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            this.btnMirrorEnd.setVisibility(btnMirrorEndVisibility);
            this.btnMirrorIng.setVisibility(btnMirrorIngVisibility);
            this.btnMirrorOn.setVisibility(btnMirrorOnVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.btnMirrorPause, pauseDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnMirrorPause, pauseText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mirrorState, mirrorStateText);
            this.mirrorState.setTextColor(mirrorStateColor);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.btnMirrorPause.setVisibility(btnMirrorPauseVisibility);
        }
    }
}
