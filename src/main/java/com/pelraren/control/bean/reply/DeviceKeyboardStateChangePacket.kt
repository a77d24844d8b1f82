package com.pelraren.control.bean.reply

/** The projector's soft keyboard opened (action 0) or closed (any other action value). */
class DeviceKeyboardStateChangePacket : Packet() {
    var action: Int = 0
}
