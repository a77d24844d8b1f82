/*
 * Carries memory, system storage and built-in storage values as strings, each empty by default.
 */
package com.pelraren.zhushou.devices.cp02light

class SystemMemoryInfo (
    val memory: String = "",
    val system_storage: String = "",
    val builtin_storage: String = ""
)
