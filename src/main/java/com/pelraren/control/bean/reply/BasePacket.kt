package com.pelraren.control.bean.reply

/**
 * Base class of a Packet. Every subclass of Packet should be sub class of BasePacket
 */
open class BasePacket {
    /**
     * Shared by every Packet subclass; 0 until set.
     */
    var replyEvent: Int = 0
}
