/*
 * Pairs an integer resolution key with its display text and a mutable selection flag.
 */
package com.pelraren.zhushou.devices.tool.mirror

class ResolutionBean(val key: Int,val desc:String) {
    var select = false
}
