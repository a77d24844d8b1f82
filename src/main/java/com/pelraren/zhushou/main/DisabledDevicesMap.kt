/*
 * An empty class; instances hold no data and compare by identity.
 */
package com.pelraren.zhushou.main

class DisabledDevicesMap
