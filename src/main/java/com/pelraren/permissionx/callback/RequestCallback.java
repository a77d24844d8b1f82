package com.pelraren.permissionx.callback;

import java.util.List;

/**
 * Per the parameter docs, granted and denied cover earlier and new results, and allGranted is
 * false whenever anything was denied.
 */
public interface RequestCallback {

    /**
     * Whether all required permissions are successfully granted.
     * @param allGranted Returns true if all the permissions are granted, whether they're granted
     *                   previously or after the request. Returns false if any of those permissions
     *                   are denied.
     * @param grantedList The permissions which are granted including previously or after the request.
     * @param deniedList The permissions which are denied including previously or after the request.
     */
    void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList);

}
