/*
 * Turns a raw packet whose msg holds a JSON reply into a typed Packet tagged with a ReplyEvent.
 * generatePacket parses the text and reads its integer "action". It picks the event and class from
 * table first, then from featureEvents, then by whether a "status" key is present. Gson fills the
 * chosen class, and the new object gets the raw text, the raw packet's realIP and the event. Any
 * failure along the way, from unparseable text to an unknown action, returns null instead of
 * throwing.
 */
package com.pelraren.control.bean.reply

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.pelraren.control.constant.ReplyEvent

object PacketFactory {
    const val ACTION_SEARCH = 9998
    const val ACTION_CONNECT = 10000
    const val ACTION_CONNECT_TIMEOUT = 10017
    const val ACTION_HEART_BEAT = 10
    const val ACTION_INSTALL_DONE = 20
    const val ACTION_TRANSFER_PROGRESS = 21
    const val ACTION_PLAY_MUSIC = 501
    const val ACTION_PLAY_MV = 502
    const val ACTION_APP_LIST = 50006
    const val ACTION_DEVICE_INFO = 50004
    const val ACTION_SCREENSHOT = 50005
    const val ACTION_FILE_RECORD = 20030
    const val ACTION_PHOTO_WALL_RECORD = 70001
    const val ACTION_KEYBOARD = 10005
    const val ACTION_THREE_D = 50037
    const val ACTION_PICTURE_MODE = 50038
    const val ACTION_ART_MODE = 50050
    const val ACTION_CURTAIN_ALIGN = 50046
    const val ACTION_WALL_ALIGN = 50047
    const val ACTION_EXHIBITION = 50051
    const val ACTION_OPEN_TV_UI = 50048

    /**
     * One Gson instance is reused for every call rather than built for each message.
     */
    private val gson = Gson()

    /**
     * Maps an action code to its ReplyEvent and the class Gson fills. Two actions may share a
     * class: 20030 and 70001 both give FileSendRecord, but with different events.
     */
    private val table: Map<Int, Pair<Int, Class<out Packet>>> = mapOf(
        ACTION_SEARCH to (ReplyEvent.REPLY_SEARCH to SearchReplyPacket::class.java),
        ACTION_CONNECT to (ReplyEvent.REPLY_CONNECT to ConnectReplyPacket::class.java),
        ACTION_CONNECT_TIMEOUT to (ReplyEvent.REPLY_CONNECT_TIMEOUT to ReplyConnectTimeOutTime::class.java),
        ACTION_HEART_BEAT to (ReplyEvent.REPLY_HEART_BEAT to HeartBeat::class.java),
        ACTION_INSTALL_DONE to (ReplyEvent.REPLY_INSTALL_APP_DONE to InstallAppDone::class.java),
        ACTION_TRANSFER_PROGRESS to (ReplyEvent.REPLY_FILE_TRANSFER_PROGRESS to FileTransferProgress::class.java),
        ACTION_PLAY_MUSIC to (ReplyEvent.REPLY_PLAY_MUSIC to DevicePlayMusicPacket::class.java),
        ACTION_PLAY_MV to (ReplyEvent.REPLY_PLAY_MV to DevicePlayMvPacket::class.java),
        ACTION_APP_LIST to (ReplyEvent.REPLY_APP_LIST to AppListReply::class.java),
        ACTION_DEVICE_INFO to (ReplyEvent.REPLY_DEVICE_INFO to ReceiveDeviceInfoPacket::class.java),
        ACTION_SCREENSHOT to (ReplyEvent.REPLY_SCREENSHOT to ScreenShotPacket::class.java),
        ACTION_FILE_RECORD to (ReplyEvent.REPLY_FILE_SEND_RECORD to FileSendRecord::class.java),
        ACTION_PHOTO_WALL_RECORD to (ReplyEvent.REPLY_PHOTO_WALL_RECORD to FileSendRecord::class.java),
        ACTION_KEYBOARD to (ReplyEvent.REPLY_DEVICE_KEYBOARD_STATE_CHANGE to DeviceKeyboardStateChangePacket::class.java),
        ACTION_THREE_D to (ReplyEvent.REPLY_SET_THREE_D to DeviceThreeDSettingPacket::class.java),
        ACTION_PICTURE_MODE to (ReplyEvent.REPLY_SET_THREE_D to DeviceThreeDSettingPacket::class.java),
        ACTION_ART_MODE to (ReplyEvent.REPLY_ART_MODE to ReplyArtModePacket::class.java),
        ACTION_CURTAIN_ALIGN to (ReplyEvent.REPLY_CURTAIN_ALIGN to ReplyCurtainAlignmentPacket::class.java),
        ACTION_WALL_ALIGN to (ReplyEvent.REPLY_WALL_ALIGN to ReplyWallAlignmentPacket::class.java),
        ACTION_EXHIBITION to (ReplyEvent.REPLY_EXHIBITION to ReplyExhibitionPacket::class.java),
        ACTION_OPEN_TV_UI to (ReplyEvent.REPLY_OPEN_TV_UI to ReplyOpenTvUiPacket::class.java),
    )

    /**
     * These actions have an event but no class of their own, so they come back as a bare Packet
     * and callers read their fields from msg.
     */
    private val featureEvents: Map<Int, Int> = mapOf(
        50022 to ReplyEvent.REPLY_FEATURE_FUNCTION,
        50023 to ReplyEvent.REPLY_FEATURE_STATE,
        50024 to ReplyEvent.REPLY_FEATURE_DEFAULT_STATE,
        50027 to ReplyEvent.REPLY_FEATURE_LOGIN,
        50040 to ReplyEvent.REPLY_CP02_LIGHT,
        70006 to ReplyEvent.REPLY_70006,
        70005 to ReplyEvent.REPLY_70005,
    )

    @JvmStatic
    fun generatePacket(raw: Packet): Packet? {
        // A raw packet with no text gives null.
        val text = raw.msg ?: return null
        // Malformed JSON, and valid JSON that is not an object such as an array or a bare number,
        // both give null.
        val json = try {
            JsonParser.parseString(text).takeIf { it.isJsonObject }?.asJsonObject
        } catch (e: Exception) {
            null
        } ?: return null
        // A missing action, or one that is an object, an array or JSON null, gives null.
        val actionElement = json.get("action")
        if (actionElement == null || !actionElement.isJsonPrimitive) return null
        // asInt also accepts a numeric string such as "10"; text that is not a number throws, and
        // the method returns null.
        val action = try {
            actionElement.asInt
        } catch (e: Exception) {
            return null
        }
        // For example, {"action":10} gives HeartBeat with REPLY_HEART_BEAT and {"action":50022}
        // gives a bare Packet with REPLY_FEATURE_FUNCTION. {"action":123,"status":0} gives
        // ReplySendCmdDealPacket with REPLY_CMD_DEAL, and {"action":123} gives null.
        val (event, type) = table[action]
            ?: featureEvents[action]?.let { it to Packet::class.java }
            ?: if (json.has("status")) ReplyEvent.REPLY_CMD_DEAL to ReplySendCmdDealPacket::class.java else return null
        // Feature actions skip Gson and get a bare Packet; if fromJson throws on a type mismatch
        // or returns null, the result is null.
        val packet: Packet = try {
            if (type == Packet::class.java) Packet() else gson.fromJson(json, type)
        } catch (e: Exception) {
            return null
        } ?: return null
        // These are set after parsing, so they override any same-named keys Gson read from the
        // JSON; the result is a new object and raw is left unchanged.
        packet.msg = text
        packet.realIP = raw.realIP
        packet.replyEvent = event
        return packet
    }
}
