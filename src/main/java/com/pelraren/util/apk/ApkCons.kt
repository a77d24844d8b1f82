/*
 * Result codes that ApkManager passes to ApkControlListener callbacks.
 */
package com.pelraren.util.apk

object ApkCons {
    /**
     * 请求成功,code:0
     */
    const val SUCCESS = 0

    /**
     * 请求失败,code:-1
     */
    const val FAILED = -1
}
