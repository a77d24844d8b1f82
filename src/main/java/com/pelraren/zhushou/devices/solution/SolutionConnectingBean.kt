/*
 * One row of connection progress: a checking flag, an icon resource id and text, shown by
 * SolutionConnectingView's list.
 */
package com.pelraren.zhushou.devices.solution

data class SolutionConnectingBean(var isChecking : Boolean = false, var icon : Int = 0, var content : String = "")
