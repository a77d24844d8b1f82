/*
 * Base reply packet adding a message and an IP string; the secondary constructor sets both.
 */
package com.pelraren.control.bean.reply

open class Packet() : BasePacket() {

    var msg: String? = null
    var realIP: String? = null


    constructor(msg: String?, realIP: String?) : this() {
        this.msg = msg
        this.realIP = realIP
    }

    override fun toString(): String {
        return "Packet(msg=$msg, realIP=$realIP)"
    }

}
