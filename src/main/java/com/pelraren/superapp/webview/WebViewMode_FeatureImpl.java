/*
 * DCloud runtime feature whose execute answers the action "test" with a fixed JavaScript-wrapped
 * string and returns null for every other action, while init and dispose do nothing.
 */
package com.pelraren.superapp.webview;

import io.dcloud.common.DHInterface.AbsMgr;
import io.dcloud.common.DHInterface.IFeature;
import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.common.util.JSUtil;

public class WebViewMode_FeatureImpl implements IFeature {
    @Override
    public void init(AbsMgr absMgr, String s) {

    }

    @Override
    public String execute(IWebview iWebview, String s, String[] strings) {
        if ("test".equals(s)) {
            return JSUtil.wrapJsVar("xxxxxxxxxx");
        }
        return null;
    }

    @Override
    public void dispose(String s) {

    }
}
