/*
 * Shared retry settings: a delay cap, an attempt count, a growth factor, plus a log tag.
 */
package com.pelraren.networklib.coroutine

object RetryConstant {
    /**
     * 最大重试时间限制
     */
    const val maxDelay = 1000L

    const val TAG = "NetRequest"

    /**
     * 最大重试次数
     */
    const val retryTimes = 3

    /**
     * 重试因子
     */
    const val factor = 2.0
}
