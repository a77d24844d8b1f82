/*
 * Reply packet with an action code and nullable play info: state, current and total time, media
 * type, name and resource type.
 */
package com.pelraren.control.bean.reply

class DevicePlayMvPacket : Packet() {


    var action: Int = 0
    var playInfo: PlayInfoBean? = null

    class PlayInfoBean {
        var state: Int = 0
        var currenttime: Int = 0
        var mediatype: Int = 0
        var totaltime: Int = 0
        var playingname: String? = null
        var resourcetype: String? = null
    }
}
