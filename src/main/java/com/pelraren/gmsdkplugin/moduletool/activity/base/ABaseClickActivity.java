/*
 * Filters clicks through AllUtils' fast double click check and forwards only the accepted ones to
 * the subclass's onClickView. Every click, including those dropped, is reported to
 * SensorsDataAutoTrackHelper.
 */
package com.pelraren.gmsdkplugin.moduletool.activity.base;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.pelraren.gmsdkplugin.moduletool.utils.AllUtils;

public abstract class ABaseClickActivity extends ABaseActivity implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        if ( ! AllUtils.getInstance().isFastDoubleClick() ) {
            onClickView(v);
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }








    /**
     * Called only for clicks that pass the double click filter.
     */
    protected abstract void  onClickView(View view);





}
