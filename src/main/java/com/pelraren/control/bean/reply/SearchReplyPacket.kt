/*
 * Reply to a device search with an action code, a message id, the found device's details and the
 * notification/command agreement; either nested object stays null when absent.
 */
package com.pelraren.control.bean.reply

/**
 * 接受 搜索回复数据
 */
class SearchReplyPacket : Packet() {
    var action = 0

    /**
     * "msgid":"aefef341",
     */
    var msgid: String? = null

    /**
     * "deviceInfo":{}
     */
    var deviceInfo: DeviceInfoBean? = null

    /**
     * 通知/命令 协议
     */
    var agreement: Agreement? = null

    /**
     * Every field here is nullable or defaults to 0, so readers must handle entries missing from
     * the reply.
     */
    class DeviceInfoBean {
        /**
         * "pid":"PELRAREN_ZUNSON_AIR",
         */
        var pid: String? = null

        /**
         * mac地址
         */
        var bluetoothMacAddress: String? = null
        /**
         * NFC-UID
         */
        var leboNfcUid: String? = null
        /**
         * ip
         * "deviceip":"192.168.1.2",
         */
        var deviceip: String? = null

        /**
         * "devicename":"",设备名称
         */
        var devicename: String? = null

        /**
         * "singledevicetype":"pelraren_usb_wbox_1000_ar","NEWNER10"
         */
        var devicetype: String? = null

        /**
         * "device":"pelraren_usb_wbox",
         */
        var device: String? = null
        var productName: String? = null

        /**
         * "versioncode":1
         */
        var versioncode = 0
    }

    /**
     * 通知/命令 协议
     */
    class Agreement {
        var agreementType = 0
        /**
         * Defaults to false, and port to 0, when the reply leaves them out.
         */
        var isTcp = false
        var port = 0
        var msgId: String? = null
    }
}
