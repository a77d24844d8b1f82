/*
 * Holds an action code, an image path, and capture start and end times.
 */
package com.pelraren.control.bean.reply

class ScreenShotPacket : Packet() {
    var action = 0
    var imagePath: String? = null
    var startScreenCapTime: Long = 0
    var endScreenCapTime: Long = 0
}
