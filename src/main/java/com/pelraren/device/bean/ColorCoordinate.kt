/*
 * Three float coordinates, each defaulting to 0f, compared by value.
 */
package com.pelraren.device.bean

data class ColorCoordinate(var x: Float = 0f,
                 var y: Float = 0f,
                 var z: Float = 0f )
