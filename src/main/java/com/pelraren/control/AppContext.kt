/*
 * Holds one shared Application; reading it before it is assigned throws
 * UninitializedPropertyAccessException.
 */
package com.pelraren.control

import android.app.Application

/**
 * 本地应用上下文
 */
object AppContext {
    lateinit var mApplication: Application
}
