/*
 * Top-level helpers that run a lambda and turn any Throwable into a null or default return, either
 * logging it through KLog or passing it to an IErrorCallBack with the THROWABLE tag.
 */
package com.pelraren.gmuiapi

import com.pelraren.utils.KLog

/**
 * 单例失败回调
 * @V 输入返回值
 * @param errorListener 异常时回调，由使用者处理异常
 */
fun <V> catchWithListener(
    apiFun: () -> V?,
    errorListener: IErrorCallBack? = null,
): V? {
    var result: V? = null
    try {
        result = apiFun()
    } catch (throwable: Throwable) {
        // Without a listener the throwable is dropped silently and null is returned.
        errorListener?.onError(throwable, IErrorCallBack.THROWABLE)
    }
    return result
}

/**
 * 带默认返回值 失败回调 如 catchWithListener({ "" }, "")
 */
fun <V> catchWithListener(
    apiFun: () -> V?,
    defaultValue: V, errorListener: IErrorCallBack? = null,
): V {
    var result: V? = null
    try {
        result = apiFun()
    } catch (throwable: Throwable) {
        errorListener?.onError(throwable, IErrorCallBack.THROWABLE)
    }
    // The default also replaces a lambda that returns null without throwing.
    return result ?: defaultValue
}


/**
 * 简单的捕获异常打印日志用 调用方式 simpleCatch{}
 */
fun <V> simpleCatch(apiFun: () -> V?): V? {
    // Catches Throwable, so Errors as well as exceptions end up as a logged null.
    return try {
        apiFun()
    } catch (throwable: Throwable) {
        KLog.e("GmuiApi", "$throwable")
        null
    }
}


/**
 * 带默认返回值的异常处理
 * 简单的捕获异常打印日志用 调用方式 simpleCatch({ "" }, "")
 */
fun <V> simpleCatch(apiFun: () -> V, defaultValue: V): V {
    return try {
        apiFun() ?: defaultValue
    } catch (throwable: Throwable) {
        KLog.e("GmuiApi", "$throwable")
        defaultValue
    }
}

/** 监听在前、lambda在后的调用形式 catchWithListener(errorListener) { } */
fun <V> catchWithListener(errorListener: IErrorCallBack?, apiFun: () -> V?): V? = catchWithListener(apiFun, errorListener)
