/*
 * A mutable point with Short x and y, both starting at zero.
 */
package com.pelraren.device.bean

/**
 * 梯形校正坐标实体对象
 */
class KeyStonePoint {
    var x: Short = 0
    var y: Short = 0
}
