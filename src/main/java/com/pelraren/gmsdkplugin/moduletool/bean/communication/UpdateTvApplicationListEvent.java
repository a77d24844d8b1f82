/*
 * BaseEvent subclass whose only state is the public mFromMainActivity flag, set by its
 * constructor.
 */
package com.pelraren.gmsdkplugin.moduletool.bean.communication;

public class UpdateTvApplicationListEvent extends BaseEvent {

    public boolean mFromMainActivity;

    public UpdateTvApplicationListEvent(boolean fromMainActivity) {
        mFromMainActivity = fromMainActivity;
    }

}
