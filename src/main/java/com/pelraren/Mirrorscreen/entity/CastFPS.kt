/*
 * The selectable frame rates, each with its numeric value and display label.
 */
package com.pelraren.Mirrorscreen.entity

enum class CastFPS(val key: Int, val desc: String) {
    FPS60(60, "60"),
    FPS30(30, "30"),
    FPS15(15, "15")
}
