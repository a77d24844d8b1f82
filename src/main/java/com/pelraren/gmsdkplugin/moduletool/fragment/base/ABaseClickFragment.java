/*
 * Base fragment that acts as its own click listener: a click reaches the subclass's onClickView
 * only when AllUtils reports no fast double click, and every click goes to the analytics tracker.
 */
package com.pelraren.gmsdkplugin.moduletool.fragment.base;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.pelraren.gmsdkplugin.moduletool.utils.AllUtils;

/**
 * 基础点击Fragment，过滤快速双击
 */
public abstract class ABaseClickFragment extends ABaseFragment implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        if (!AllUtils.getInstance().isFastDoubleClick()) {
            onClickView(v);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    protected abstract void onClickView(View view);
}
