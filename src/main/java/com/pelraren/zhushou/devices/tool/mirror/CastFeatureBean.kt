/*
 * Describes one casting feature by key, support flag and description.
 */
package com.pelraren.zhushou.devices.tool.mirror

class CastFeatureBean(val key:String ,val isSupport:Boolean ,val desc:String) {

}
