/*
 * Concrete binding for the recommended-accessory layout that maps the view tree once and then
 * keeps the scene image in step with a single banner variable. Setting the banner marks a dirty
 * bit and requests a rebind. executeBindings later reads and clears the dirty bits under the
 * object lock. If the banner bit or the full-invalidate bit is set, it passes the image's
 * visibility and picture URL from the banner to the binding adapters. No observable fields are
 * tracked, so only setter calls or invalidateAll cause work.
 */
package com.pelraren.zhushou.devices.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelraren.zhushou.devices.BR;
import com.pelraren.zhushou.devices.R;

public class LayoutRecommendAccessoryBindingImpl extends LayoutRecommendAccessoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 and 1, the root and the scene
        // image, are not in this map, and the constructor clears the tags of exactly those two
        // views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.tv_recommend_accessory_title, 3);
        sViewsWithIds.put(R.id.sv_recommend_accessory, 4);
        sViewsWithIds.put(R.id.list_vertical, 5);
        sViewsWithIds.put(R.id.btn_skip_accessory, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LayoutRecommendAccessoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, the scene image and the five ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutRecommendAccessoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.ivAccessoryScene.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value with only the full-invalidate bit, so the first
        // executeBindings runs the banner block even though no banner is set. With a null banner,
        // that pass sends false and a null URL to the adapters.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are dropped. Bit 0x2 alone is enough
                // because both binding checks test the combined mask 0x3.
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
        // Returns false for any other variable id, so the caller can tell the variable does not
        // belong to this layout.
        if (BR.accessorySceneBanner == variableId) {
            setAccessorySceneBanner((com.pelraren.api.model.device.RecommendAccessoryBean.RecommendAccessoryBanner) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAccessorySceneBanner(@Nullable com.pelraren.api.model.device.RecommendAccessoryBean.RecommendAccessoryBanner AccessorySceneBanner) {
        this.mAccessorySceneBanner = AccessorySceneBanner;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.accessorySceneBanner);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the constructor passes zero local fields and there is nothing
        // observed to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a setter running concurrently either
        // lands before the read or leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelraren.api.model.device.RecommendAccessoryBean.RecommendAccessoryBanner accessorySceneBanner = mAccessorySceneBanner;
        boolean accessorySceneBannerNull = false;
        java.lang.String accessorySceneBannerBannerImgUrl = null;
        boolean accessorySceneBannerNotNull = false;

        // Mask 0x3 fires on a banner change (0x1) or a full invalidate (0x2); otherwise the image
        // is left untouched. For example, a non-null banner set through the setter leaves 0x1, so
        // its URL is read and true is sent as the visibility flag.
        if ((dirtyFlags & 0x3L) != 0) {
                // read accessorySceneBanner == null
                accessorySceneBannerNull = (accessorySceneBanner) == (null);
                if((dirtyFlags & 0x3L) != 0) {
                    if(accessorySceneBannerNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // The URL stays null when there is no banner, so the adapter call below receives
                // null in that case.
                if (accessorySceneBanner != null) {
                    // read accessorySceneBanner.bannerImgUrl
                    accessorySceneBannerBannerImgUrl = accessorySceneBanner.getBannerImgUrl();
                }

                // read accessorySceneBanner != null
                accessorySceneBannerNotNull = !accessorySceneBannerNull;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.pelraren.frame.base.binding.BindingAdapters.setInvisibleUnless(this.ivAccessoryScene, accessorySceneBannerNotNull);
            com.pelraren.frame.base.binding.BindingAdapters.setDrawableResource(this.ivAccessoryScene, accessorySceneBannerBannerImgUrl, 0.0f);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): accessorySceneBanner
        flag 1 (0x2L): null
        flag 2 (0x4L): accessorySceneBanner != null
        flag 3 (0x8L): accessorySceneBanner == null
      flag mapping end*/
}
