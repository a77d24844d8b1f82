/*
 * Holds a mutable frame-rate and resolution pair as integers.
 */
package com.pelraren.zhushou.devices.tool.mirror

class FpsAndResolution(var fps: Int, var resolution: Int) {
}
