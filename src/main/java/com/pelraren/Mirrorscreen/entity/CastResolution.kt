/*
 * The casting resolutions. Keys are not in declaration order, and RESOLUTION_AUTO (key 3) has zero
 * width and height.
 */
package com.pelraren.Mirrorscreen.entity

enum class CastResolution(val key: Int, val width: Int, val height: Int, val desc: String) {
    RESOLUTION_AUTO(3, 0, 0, "auto"),
    RESOLUTION_1920_1080(0, 1920, 1080, "1080"),
    RESOLUTION_1280_720(1, 1280, 720, "720"),
    RESOLUTION_960_540(2, 960, 540, "540")
}
