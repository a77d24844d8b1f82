/*
 * Error callback whose tag constants classify a failure; the default onError only prints the stack
 * trace, and catchWithListener reports caught throwables with THROWABLE.
 */
package com.pelraren.gmuiapi

interface IErrorCallBack {
    companion object {
        //无异常
        const val NO_ERROR = 0

        //手动定义异常
        const val EXCEPTION = 1

        //因为版本原因失败
        const val VERSIONERROR = 2

        //接口有抛出异常
        const val THROWABLE = 3
    }

    /**
     * 错误统一处理 直接回调即可
     */
    fun onError(throwable: Throwable?, tag: Int = 0) {
        throwable?.printStackTrace()
    }
}
