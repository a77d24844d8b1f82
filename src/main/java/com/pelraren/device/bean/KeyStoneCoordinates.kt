/*
 * Holds four corner positions as signed byte x and y pairs, each defaulting to zero.
 */
package com.pelraren.device.bean

data class KeyStoneCoordinates(
    var leftTopX:Byte=0,
    var leftTopY:Byte=0,
    var rightTopX:Byte=0,
    var rightTopY:Byte=0,
    var leftBottomX:Byte=0,
    var leftBottomY:Byte=0,
    var rightBottomX:Byte=0,
    var rightBottomY:Byte=0
)
