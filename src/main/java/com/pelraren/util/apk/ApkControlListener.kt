package com.pelraren.util.apk

/**
 *@description 应用控制回调
 */
interface ApkControlListener {
    /**
     * 操作成功
     */
    fun onSuccess(packageName: String?, code: Int)

    /**
     * 操作失败
     */
    fun onError(packageName: String?, errorMsg: String, code: Int)
}
