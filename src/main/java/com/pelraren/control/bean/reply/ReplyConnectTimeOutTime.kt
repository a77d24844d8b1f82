package com.pelraren.control.bean.reply

/** How long (syncTimeInfo.time, seconds) the projector keeps a pairing request open. */
class ReplyConnectTimeOutTime : Packet() {
    var action: Int = 0
    var syncTimeInfo: SyncTimeInfo? = null

    class SyncTimeInfo {
        var time: Long = 0
    }
}
