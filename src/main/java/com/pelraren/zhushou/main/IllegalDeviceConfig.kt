package com.pelraren.zhushou.main

/**
 * Model name to the prefix its illegal serial numbers start with.
 */
class IllegalDeviceConfig : HashMap<String, String>()
