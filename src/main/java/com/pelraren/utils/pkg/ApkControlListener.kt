/*
 * Callbacks a caller supplies to receive install and uninstall progress and outcomes.
 */
package com.pelraren.utils.pkg

interface ApkControlListener {

    fun onRealInstall()

    fun onSuccess(packageName: String?, code: Int)

    fun onError(packageName: String?, errorMsg: String?, code: Int)

}
