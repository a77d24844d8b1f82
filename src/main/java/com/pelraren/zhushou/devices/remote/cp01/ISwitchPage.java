/*
 * Page switch callback; ControlLightTitleView passes fromTab true on tab clicks.
 */
package com.pelraren.zhushou.devices.remote.cp01;

public interface ISwitchPage {
    void switchPage(int pageIndex, boolean fromTab);
}
