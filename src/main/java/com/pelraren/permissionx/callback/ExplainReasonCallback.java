package com.pelraren.permissionx.callback;

import com.permissionx.guolindev.request.ExplainScope;

import java.util.List;

/**
 * A callback interface that should be implemented for explaining the reason why need these
 * permissions
 *
 * 需要符合使用请求权限的访问条件
 */
public interface ExplainReasonCallback {

    /**
     * The callback function that should be implement your logic for how to explain why need these
     * permissions to user.
     *
     * @param scope The explain reason scope.
     * @param deniedList The permissions which has been denied.
     */
    void onExplainReason(ExplainScope scope, List<String> deniedList);

}
