/*
 * Collects up to five send and receive timestamps for one IP and, once both sides are full, logs
 * the mean round-trip time and its variance. recordStartTime and recordEndTime pair entries by
 * position, and a change of IP wipes the samples. uploadData clears everything after logging, so
 * collection starts over.
 */
package com.pelraren.control.manager

import android.text.TextUtils

import com.pelraren.control.utils.XGIMILOG

import kotlin.LazyThreadSafetyMode

class NetTrafficStatus private constructor() {
    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NetTrafficStatus() }
    }

    private val MAX_COLLECT_TIME = 5
    private val node = Node()



    @Synchronized
    fun recordStartTime(ip: String?, startTime: Long) {
        if (TextUtils.isEmpty(ip)) {
            return
        }
        if (TextUtils.isEmpty(node.ip) || !TextUtils.equals(node.ip, ip)) {
            resetRecord()
            node.ip = ip
        }

        if (node.sendList.size < MAX_COLLECT_TIME) {
            node.sendList.add(startTime)
        }
    }


    @Synchronized
    fun recordEndTime(ip: String?, endTime: Long) {
        if (TextUtils.isEmpty(ip)) {
            return
        }
        // Skips a receive that has no unmatched send, except when five receives are already held,
        // so the next call reaches uploadData and is itself not stored.
        if (node.recvList.size >= node.sendList.size && node.recvList.size != MAX_COLLECT_TIME) {
            return
        }

        // An end time for a new IP only resets the samples and adopts that IP; the time itself is
        // not recorded.
        if (TextUtils.isEmpty(node.ip) || !TextUtils.equals(node.ip, ip)) {
            resetRecord()
            node.ip = ip
            return
        }

        if (node.recvList.size < MAX_COLLECT_TIME) {
            node.recvList.add(endTime)
        } else {
            uploadData()
        }
    }

    @Synchronized
    public fun resetRecord() {
        node.sendList.clear()
        node.recvList.clear()
        node.ip = null
    }

    public fun uploadData() {

        if (node.sendList.size != node.recvList.size) {
            return
        }

        val size = node.sendList.size


        var sum = 0L
        for (i in 0 until (size)) {
            var ttl = node.recvList[i] - node.sendList[i];
            XGIMILOG.D("record heart beat ttl:" + ttl)
            sum += ttl
        }
        // Example: round trips 4, 6, 5, 5, 5 give a sum of 25 and an average of 5. The squared
        // deviations sum to 2, and the logged variance is 2 / 5, which integer division makes 0.
        val average = sum / node.sendList.size

        var variance = 0L
        for (i in 0 until (size)) {
            val temp = node.recvList[i] - node.sendList[i] - average
            variance += temp * temp
        }

        XGIMILOG.D("record upload net status average:" + average + " variance:" + variance / node.sendList.size)

        resetRecord()

    }

    private inner class Node {
        var ip: String? = null
        var sendList: MutableList<Long> = mutableListOf()
        var recvList: MutableList<Long> = mutableListOf()
    }
}
