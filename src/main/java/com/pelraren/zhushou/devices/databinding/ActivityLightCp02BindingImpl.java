/*
 * Keeps the views of the CP02 light screen in step with two bound variables: a ModeButton and a
 * Boolean light state. Each setter stores its value, sets its own dirty bit under the object lock
 * and asks for a rebind. executeBindings later takes and clears the bits in one locked step, then
 * updates only the views whose inputs changed. Bit 0x1 marks the mode, 0x2 the light state and 0x4
 * a full refresh, so the masks 0x5 and 0x6 mean "mode changed, or redraw all" and "light changed,
 * or redraw all". The mode drives the title, the description and whether the data description is
 * shown, and the light state drives the button, the bulb image, the text colour and the alphas.
 */
package com.pelraren.zhushou.devices.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.pelraren.zhushou.devices.BR;
import com.pelraren.zhushou.devices.R;

public class ActivityLightCp02BindingImpl extends ActivityLightCp02Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound expressions. Each number is the view's slot in the
        // 11-entry bindings array, after slots 0 to 6, which the constructor reads for the bound
        // views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 7);
        sViewsWithIds.put(R.id.ivLightMainOff, 8);
        sViewsWithIds.put(R.id.ivLightMainOn, 9);
        sViewsWithIds.put(R.id.rvLightMode, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public ActivityLightCp02BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's views into an array of 11 slots, located through sViewsWithIds and
        // the views' binding tags, then hands that array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityLightCp02BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches, which matches
        // onFieldChange ignoring every id.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.hjq.bar.TitleBar) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags from the views that carry expressions, now that the lookup that
        // needed them is done.
        this.btnLight.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvModeDataDesc.setTag(null);
        this.tvModeDesc.setTag(null);
        this.tvModeTitle.setTag(null);
        // setRootTag ties this binding to the root view so it can be found from that view later,
        // and invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 rather than ORing it in, which also replaces the all-ones start
                // value of mDirtyFlags. Both 0x5 and 0x6 test this bit, so the next
                // executeBindings updates every bound view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a setter or invalidateAll has run since executeBindings last
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was not applied. A value of the wrong type for a known id fails the cast with
        // ClassCastException.
        if (BR.mode == variableId) {
            setMode((com.pelraren.zhushou.devices.cp02light.ModeButton) variable);
        }
        else if (BR.isLightOn == variableId) {
            setIsLightOn((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMode(@Nullable com.pelraren.zhushou.devices.cp02light.ModeButton Mode) {
        // Null is accepted. executeBindings then sets null texts on the title and description and
        // shows the data description.
        this.mMode = Mode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.mode);
        super.requestRebind();
    }
    @Override
    public void setIsLightOn(@Nullable java.lang.Boolean IsLightOn) {
        // A null value is unboxed as false in executeBindings, so it gives the same views as
        // false.
        this.mIsLightOn = IsLightOn;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isLightOn);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so every change notification is ignored here.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A setter that runs while this method
        // works therefore sets a fresh bit and gets its own rebind, instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelraren.zhushou.devices.cp02light.ModeButton mode = mMode;
        java.lang.Boolean isLightOn = mIsLightOn;
        int modeDataDescVisibility = 0;
        java.lang.String lightButtonText = null;
        java.lang.String modeName = null;
        java.lang.String modeValue = null;
        boolean modeValueIs0 = false;
        boolean modeValueIs1 = false;
        boolean hideModeDataDesc = false;
        com.pelraren.zhushou.devices.cp02light.LightButtonRes modeRes = null;
        java.lang.String modeResDesc = null;
        boolean lightOn = false;
        float titleAlpha = 0.0f;
        float descAlpha = 0.0f;
        int lightTextColor = 0;
        android.graphics.drawable.Drawable btnLightBackground = null;
        android.graphics.drawable.Drawable bulbDrawable = null;

        if ((dirtyFlags & 0x5L) != 0) {
                // With a null mode, the name, value and res all stay null.
                if (mode != null) {
                    // read Mode.name
                    modeName = mode.getName();
                    // read Mode.value
                    modeValue = mode.getValue();
                    // read Mode.res
                    modeRes = mode.getRes();
                }

                // A null value skips the compare and leaves modeValueIs0 false.
                if (modeValue != null) {
                    // read Mode.value.equals("0")
                    modeValueIs0 = modeValue.equals("0");
                }
            if((dirtyFlags & 0x5L) != 0) {
                // Bit 0x80 goes into the local copy only when the value is not "0". It gates the
                // "1" check below, so that compare runs only when "0" has not already decided the
                // result.
                if(modeValueIs0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                if (modeRes != null) {
                    // read Mode.res.desc
                    modeResDesc = modeRes.getDesc();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // read isLightOn
            lightOn = androidx.databinding.ViewDataBinding.safeUnbox(isLightOn);
        if((dirtyFlags & 0x6L) != 0) {
            if(lightOn) {
                    dirtyFlags |= 0x51450L;
            }
            else {
                    dirtyFlags |= 0x28a28L;
            }
        }

                // read isLightOn ? @drawable/light_bulb_off : @drawable/light_bulb_on
                bulbDrawable = ((lightOn) ? (AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.light_bulb_off)) : (AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.light_bulb_on)));
                // read isLightOn ? 1.0f : 0.3f
                titleAlpha = ((lightOn) ? (1.0f) : (0.3f));
                // read isLightOn ? @color/white : @color/black
                lightTextColor = ((lightOn) ? (getColorFromResource(mboundView6, R.color.white)) : (getColorFromResource(mboundView6, R.color.black)));
                // read isLightOn ? 0.6f : 0.3f
                descAlpha = ((lightOn) ? (0.6f) : (0.3f));
                // read isLightOn ? "关灯" : "开灯"
                lightButtonText = ((lightOn) ? ("关灯") : ("开灯"));
                // read isLightOn ? @drawable/bg_light_02_off : @drawable/bg_light_02_on
                btnLightBackground = ((lightOn) ? (AppCompatResources.getDrawable(btnLight.getContext(), R.drawable.bg_light_02_off)) : (AppCompatResources.getDrawable(btnLight.getContext(), R.drawable.bg_light_02_on)));
        }

        // Example: for "1", 0x80 was set above, so this sets modeValueIs1 to true. For "0" the
        // block is skipped, since modeValueIs0 already hides the view.
        if ((dirtyFlags & 0x80L) != 0) {
                if (modeValue != null) {
                    // read Mode.value.equals("1")
                    modeValueIs1 = modeValue.equals("1");
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {
                // the data description is hidden when Mode.value is "0" or "1"
                hideModeDataDesc = ((modeValueIs0) ? (true) : (modeValueIs1));
            if((dirtyFlags & 0x5L) != 0) {
                if(hideModeDataDesc) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                // Example: a value of "0" or "1" gives GONE, while "2", a null value or a null
                // mode gives VISIBLE.
                modeDataDescVisibility = ((hideModeDataDesc) ? (View.GONE) : (View.VISIBLE));
        }

        // Runs when the light state changed or on a full refresh, so a mode-only change leaves the
        // button, the bulb and the alphas alone.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnLight, btnLightBackground);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView5, bulbDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, lightButtonText);
            this.mboundView6.setTextColor(lightTextColor);
            // View.setAlpha exists from API 11, so older builds skip the alpha changes. With the
            // light on, the title is fully opaque and both descriptions are at 0.6; with it off,
            // all three drop to 0.3.
            if(getBuildSdkInt() >= 11) {

                this.tvModeDataDesc.setAlpha(descAlpha);
                this.tvModeDesc.setAlpha(descAlpha);
                this.tvModeTitle.setAlpha(titleAlpha);
            }
        }
        // Runs when the mode changed or on a full refresh. With a null mode or a null res, the
        // texts are set to null.
        if ((dirtyFlags & 0x5L) != 0) {
            this.tvModeDataDesc.setVisibility(modeDataDescVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvModeDesc, modeResDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvModeTitle, modeName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
