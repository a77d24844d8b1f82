/*
 * Holds Short minimum and maximum bounds for x and y, zero by default.
 */
package com.pelraren.device.bean

/**
 * 九点校正，4k标准模式下的坐标偏移量
 */
class KeyStonePointOffset {
    var xMax: Short = 0
    var xMin: Short = 0
    var yMax: Short = 0
    var yMin: Short = 0
}
