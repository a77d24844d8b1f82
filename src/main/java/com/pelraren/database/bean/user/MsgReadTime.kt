/*
 * Wraps an optional Notification that defaults to null, so it may be left out.
 */
package com.pelraren.database.bean.user

data class MsgReadTime(
    var notification: Notification ? = null
)
