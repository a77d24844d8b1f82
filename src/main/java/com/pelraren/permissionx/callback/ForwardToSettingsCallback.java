package com.pelraren.permissionx.callback;

import com.permissionx.guolindev.request.ForwardScope;

import java.util.List;

/**
 * 禁止时 ->转跳到应用设置页面
 */
public interface ForwardToSettingsCallback {

    /**
     * The callback function that should be implement your logic for how to forward to
     * settings page to manually enable those permissions.
     *
     * @param scope The forward to settings scope.
     * @param deniedList The permissions which has been denied.
     */
    void onForwardToSettings(ForwardScope scope, List<String> deniedList);

}
