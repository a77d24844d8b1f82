/*
 * Holds one string constant; being const, it is inlined into each caller at compile time.
 */
package com.pelraren.frame.base.constant

object BroadcastAction {
    const val PRIVACY_ACTION = "PELRAREN_PRIVACY_ACTION"
}
