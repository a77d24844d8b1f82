/*
 * Holds one row's label, sub-label and value text.
 */
package com.pelraren.zhushou.devices.tool.info

data class InfoItemBean(val content:String ,val subContent:String ,val value:String) {
}
