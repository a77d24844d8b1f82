package com.pelraren.permissionx.callback;

import com.permissionx.guolindev.request.ExplainScope;

import java.util.List;

/**
 * Same as ExplainReasonCallback plus a flag saying whether the request has run yet, so one handler
 * can word both cases.
 */
public interface ExplainReasonCallbackWithBeforeParam {

    /**
     * The callback function that should be implement your logic for how to explain why need these
     * permissions to user. Will invoke before request permissions or after request
     * permissions. It depend on the before param of this callback function.
     *
     * @param scope     The explain reason scope.
     * @param deniedList The permissions which has been denied.
     * @param beforeRequest If true this callback invoke before request permissions.
     *                      If false this callback invoke after request permissions.
     */
    void onExplainReason(ExplainScope scope, List<String> deniedList, boolean beforeRequest);

}
