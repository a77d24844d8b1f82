/*
 * Holds the header's launcher icon resource, app name and version label.
 */
package com.pelraren.zhushou.set.about.item

data class AppUi(var icon: Int = 0, var name: String? = null, var vesion: String? = null)
