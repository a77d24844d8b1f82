/*
 * Frames and parses the negotiation messages exchanged over the socket. Each message is an 8-byte
 * big-endian header, holding a type int and then a body byte length, followed by a JSON body.
 * getDefaultMessageHead writes that header and parseMessageHead reads it back. parseServerMessage
 * turns the body into a Message only after checking that it is a JSON object.
 */
package com.pelraren.Mirrorscreen.MediaProjection.negotiation

import android.util.Log
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.pelraren.Mirrorscreen.MediaProjection.utils.GsonUtil
import com.pelraren.Mirrorscreen.entity.ClientConfig
import com.pelraren.Mirrorscreen.entity.Head
import com.pelraren.Mirrorscreen.entity.Message
import kotlin.jvm.JvmStatic

object MessageHelper {

  private const val TAG = "MessageHelper"

  const val HEAD_SIZE = 8
  const val HEAD_TYPE_COMMON_MESSAGE = 1

  // 客户端配置消息
  const val MESSAGE_TYPE_CLIENT_CONFIG = 1

  // 服务端配置消息
  const val MESSAGE_TYPE_SERVER_CONFIG = 2

  /**
   * 获取客户端ClientConfig配置消息
   *
   * @param config 客户端配置
   */
  fun getClientConfigMessage(config: ClientConfig): Message {
    return Message(MESSAGE_TYPE_CLIENT_CONFIG, GsonUtil.toJson(config))
  }

  /**
   * 判断消息头是否有效
   */
  fun isValidHead(head: Head): Boolean {
    return head.type == HEAD_TYPE_COMMON_MESSAGE
  }

  /**
   * 解析服务端消息，例如：ServerConfig
   *
   */
  @JvmStatic
  fun parseServerMessage(data: String): Message? {
    var entity: Message? = null
    // Text that is not a JSON object, and any exception while mapping the text to Message, both
    // give null.
    if (this.isJsonValidate(data)) {
      try {
        entity = GsonUtil.fromJson(
          data,
          Message::class.java
        )
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
    return entity
  }

  /**
   * 判断字符串是否是json格式，必须是json对象格式
   *
   * @param jsonStr json字符串，例如：{"type":1,"data":"{}"}
   */
  private fun isJsonValidate(jsonStr: String): Boolean {
    try {
      val jsonElement: JsonElement? = JsonParser.parseString(jsonStr)
      if (null == jsonElement) {
        return false
      }
      // Arrays and primitives such as "[1]" or "42" parse but are rejected here; malformed text
      // throws and lands in the catch.
      return jsonElement.isJsonObject
    } catch (e: Exception) {
      return false
    }
  }

  /**
   * 封装8字节头。
   * 前四个byte和后四个byte，分别表示message类型(固定为1)和message字节长度，都是Big-Endian
   * Big-Endian模式是符合人类思维习惯的，数据高位处于内存低地址，数据低位处于内存的高地址
   *
   * @param dataSize data中字节数
   */
  fun getDefaultMessageHead(dataSize: Int): ByteArray {
    // Example: a dataSize of 300 (0x12C) gives the bytes 0,0,0,1,0,0,1,44.
    val head = ByteArray(8)
    head[3] = 1//type
    head[4] = (dataSize shr 24).toByte()//最高八位
    head[5] = (dataSize shr 16).toByte()//次高八位
    head[6] = (dataSize shr 8).toByte()//第三个八位
    head[7] = dataSize.toByte()//末八位
    Log.d(TAG, "getDefault8BytesHead: $head")
    return head
  }

  fun parseMessageHead(byteArrayHead: ByteArray): Head? {
    if (byteArrayHead.size != 8) return null
    val type = bytesToInt2(byteArrayHead, 0)
    val length = bytesToInt2(byteArrayHead, 4)
    // A length whose byte at index 4 is 0x80 or more reads as a negative int, so it is rejected
    // here along with zero.
    if (type == 0 || length <= 0) return null
    return Head(type, length)
  }

  /**
   * 将src中从offset开始的4个字节按Big-Endian转为int，offset + 3必须小于src.size，否则会数组越界
   */
  private fun bytesToInt2(src: ByteArray, offset: Int): Int {
    val value: Int
    // Masking with 0xFF stops sign extension, so byte -1 adds 255 rather than -1; the bytes
    // 0,0,1,44 combine to 300.
    value = (src[offset].toInt() and 0xFF shl 24
        or (src[offset + 1].toInt() and 0xFF shl 16)
        or (src[offset + 2].toInt() and 0xFF shl 8)
        or (src[offset + 3].toInt() and 0xFF))
    return value
  }
}
