/*
 * Holds one nullable system string, which is null by default.
 */
package com.pelraren.database.bean.user

data class Notification(var system : String ? = null)
