/*
 * Receives a screenshot reply packet, which may arrive as null.
 */
package com.pelraren.control.callback

import com.pelraren.control.bean.reply.ScreenShotPacket

interface IGMReceivedScreenShotResultListener {
    fun onReceivedScreenShotResult(screenShotPacket: ScreenShotPacket?)
}
