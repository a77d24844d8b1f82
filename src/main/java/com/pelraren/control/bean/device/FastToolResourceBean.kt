/*
 * Links a key and a name to two Int icon fields, and is visible only inside its module.
 */
package com.pelraren.control.bean.device

internal data class FastToolResourceBean(
    val key:String,
    val name:String,
    val icon:Int,
    val iconRs:Int
)
