/*
 * Encodes and decodes a fixed byte layout: the ASCII prefix "PELRAREN", then one byte each for
 * seq, result and reasonCode, then a 12-byte sn, then an optional 4-byte IPv4 address. parse reads
 * that layout into an instance. toBytes writes the same layout back, so the two round-trip. A
 * sequence number the caller leaves out comes from a counter that all instances share.
 */
package com.pelraren.control.bean.device

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.regex.Pattern

class BleAdverDataParam : Any {
    companion object {
        /**
         * Shared by every instance; the constructor hands out values 0 through 126 and then wraps
         * back to 0.
         */
        private var sSeq: Byte = 0

        private val PREFIX = "PELRAREN".toByteArray()
        private val PREFIX_LEN = PREFIX.size
        private const val SN_LENGHTH = 12

        /**
         * Prefix plus 3 single-byte fields plus the 12-byte sn; with the 8-byte prefix that is 23
         * bytes.
         */
        private val MIN_DTAA_BYTES = PREFIX_LEN + 15

        /**
         * Throws on null input, input shorter than 23 bytes, or a wrong prefix; the sn length is
         * not checked here, but the constructor it calls checks it.
         */
        @Throws(Exception::class)
        fun parse(datas: ByteArray?): BleAdverDataParam {
            if (datas == null) {
                throw Exception("datas cann't be null")
            }

            if (datas.size < MIN_DTAA_BYTES) {
                throw Exception("length of datas must >= $MIN_DTAA_BYTES")
            }

            var offset = 0

            if (PREFIX_LEN != 0) {
                if (!java.util.Arrays.equals(PREFIX, java.util.Arrays.copyOfRange(datas, offset, PREFIX_LEN))) {
                    throw Exception("prefix of datas must be $PREFIX")
                }
                offset += PREFIX_LEN
            }

            // The three single bytes are read in fixed order right after the prefix, at offsets 8,
            // 9 and 10.
            val seq = datas[offset++]
            val result = datas[offset++]
            val reasonCode = datas[offset++]
            // Kotlin's String(ByteArray) decodes these 12 bytes as UTF-8.
            val sn = String(java.util.Arrays.copyOfRange(datas, offset, offset + SN_LENGHTH))
            offset += SN_LENGHTH

            var ip: String? = null
            // The ip is parsed only when exactly 4 bytes are left. A 27-byte input yields an ip;
            // 23, 25 or 30 bytes yield null.
            val ipBytesLen = datas.size - offset
            if (ipBytesLen == 4) {
                ip = bytes2ip(java.util.Arrays.copyOfRange(datas, offset, offset + 4))
                offset += 4
            }

            return BleAdverDataParam(seq, result, reasonCode, sn, ip)
        }

        /**
         * Counts characters, not bytes; the constructor uses it to reject any sn that is not 12
         * characters.
         */
        private fun checkSn(sn: String?): Boolean {
            return if (sn.isNullOrEmpty()) {
                false
            } else sn!!.length == SN_LENGHTH
        }

        private fun isValidIp(ip: String?): Boolean {
            if (ip.isNullOrEmpty()) {
                return false
            }
            val pattern = Pattern.compile("\\d{1,3}:\\d{1,3}:\\d{1,3}:\\d{1,3}")
            // The dot is escaped here, so only a dot separator matches; the compiled pattern
            // above is not used.
            return Pattern.matches("\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}", ip)
        }

        private fun ip2bytes(ip: String?): ByteArray? {
            if (isValidIp(ip)) {
                val datas = ByteArray(4)
                val r = "\\."
                val items = ip!!.split(r.toRegex())
                for (i in items.indices) {
                    // Each octet keeps only its low 8 bits, so "300" would be stored as 44.
                    datas[i] = (items[i].toInt() and 0xff).toByte()
                }
                return datas
            }
            return null
        }

        private fun bytes2ip(datas: ByteArray?): String? {
            if (datas == null || datas.size != 4) {
                return null
            }
            val sb = StringBuffer()
            for (i in datas.indices) {
                // Masking turns signed bytes back into 0..255; byte -64 prints as 192.
                sb.append(datas[i].toInt() and 0xff)
                if (i != datas.size - 1) {
                    sb.append(".")
                }
            }
            return sb.toString()
        }
    }

    private var seq: Byte? = null
    val result: Byte
    val reasonCode: Byte
    val sn: String?
    val ip: String?

    @Throws(Exception::class)
    constructor(result: Byte, reasonCode: Byte, sn: String) : this(result, reasonCode, sn, null as String?)

    @Throws(Exception::class)
    constructor(result: Byte, reasonCode: Byte, sn: String, ip: String?) : this(null, result, reasonCode, sn, ip)

    /**
     * When seq is null, a value is taken from the shared counter; explicit values (as from parse)
     * are kept as given.
     */
    @Throws(Exception::class)
    constructor(seq: Byte?, result: Byte, reasonCode: Byte, sn: String?, ip: String?) {
        this.seq = seq
        if (seq == null) {
            // Post-increment stores the old counter value. Once 126 is handed out, the counter
            // hits 127 and resets to 0.
            this.seq = Companion.sSeq++
            if (Companion.sSeq.toInt() == 127) {
                Companion.sSeq = 0
            }
        }
        this.result = result
        this.reasonCode = reasonCode
        // Throws after seq was assigned, so a rejected sn still advances the shared counter.
        if (!checkSn(sn)) {
            throw Exception("sn length must be $SN_LENGHTH")
        }
        this.sn = sn
        this.ip = ip
    }

    fun isValid(): Boolean {
        return if (sn == null) {
            false
        } else sn.length == SN_LENGHTH
    }

    fun getSeq(): Byte {
        return seq ?: 0
    }

    /**
     * Returns null only if writing throws an IOException.
     */
    fun toBytes(): ByteArray? {
        var bytes: ByteArray? = null
        try {
            ByteArrayOutputStream().use { baos ->
                if (PREFIX_LEN != 0) {
                    baos.write(PREFIX)
                }
                baos.write((seq ?: 0).toInt())
                baos.write(result.toInt())
                baos.write(reasonCode.toInt())
                baos.write((sn ?: "").toByteArray())
                // An ip that fails the dotted-decimal check is left out, so parse of the output
                // gives a null ip.
                val ipBytes = ip2bytes(ip)
                if (ipBytes != null) {
                    baos.write(ipBytes)
                }
                bytes = baos.toByteArray()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return bytes
    }

    override fun toString(): String {
        return "BleAdverDataParam{" +
                "seq=" + seq +
                ", result=" + result +
                ", reasonCode=" + reasonCode +
                ", sn='" + sn + '\''.toString() +
                ", ip='" + ip + '\''.toString() +
                '}'
    }
}
