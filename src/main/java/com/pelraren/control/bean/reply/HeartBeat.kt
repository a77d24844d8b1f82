/*
 * Keep-alive packet with an action code and a message id string.
 */
package com.pelraren.control.bean.reply

class HeartBeat : Packet() {


    /**
     * action : 10
     * msgid : 3562376
     */

    var action: Int = 0
    var msgid: String? = null

}
