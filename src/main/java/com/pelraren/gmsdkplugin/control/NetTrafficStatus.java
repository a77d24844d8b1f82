/*
 * Measures heartbeat round-trip times for one IP. It stores up to 5 send timestamps and 5 receive
 * timestamps, then uploads their integer average and variance through
 * SearchDeviceManager.uploadNetStatus and starts over. A send or receive for a different IP clears
 * the record.
 */
package com.pelraren.gmsdkplugin.control;

import android.text.TextUtils;

import com.pelraren.control.utils.XGIMILOG;
import com.pelraren.gmsdkplugin.SearchDeviceManager;

import java.util.ArrayList;
import java.util.List;

//监测设备在线online状态 网络稳定性
public class NetTrafficStatus {

    private NetTrafficStatus() {
    }

    public static NetTrafficStatus getInstance() {
        return Instance.ins;
    }

    private static class Instance {
        private static NetTrafficStatus ins = new NetTrafficStatus();
    }

    /**
     * Single record shared by all methods. It only ever holds one IP's timestamps at a time.
     */
    private Node node = new Node();

    //统计ttl周期
    private final int MAX_COLLECT_TIME = 5;

    private class Node {
        String ip;
        List<Long> sendList = new ArrayList<>();
        List<Long> recvList = new ArrayList<>();
    }

    public synchronized void recordStartTime(String ip, long startTime) {
        if (TextUtils.isEmpty(ip)) {
            return;
        }
        if (TextUtils.isEmpty(node.ip) || !TextUtils.equals(node.ip, ip)) {
            resetRecord();
            node.ip = ip;
        }
        // Once 5 sends are stored, later start times are ignored until the record is reset.
        if (node.sendList.size() < MAX_COLLECT_TIME) {
            node.sendList.add(startTime);
        }
    }

    public synchronized void recordEndTime(String ip, long endTime) {
        if (TextUtils.isEmpty(ip)) {
            return;
        }
        // A receive is taken only while it still has an unmatched send, or when 5 pairs are
        // complete. Because recvList never outgrows sendList, the sizes stay aligned by index.
        if (node.recvList.size() < node.sendList.size() || node.recvList.size() == MAX_COLLECT_TIME) {
            if (TextUtils.isEmpty(node.ip) || !TextUtils.equals(node.ip, ip)) {
                resetRecord();
                node.ip = ip;
                // A receive for a new IP clears the record and is itself dropped, since it has no
                // matching send.
                return;
            }
            if (node.recvList.size() < MAX_COLLECT_TIME) {
                node.recvList.add(endTime);
            } else {
                // With 5 pairs stored, the next receive call triggers the upload, and its own end
                // time is discarded.
                uploadData();
            }
        }
    }

    public synchronized void resetRecord() {
        node.sendList.clear();
        node.recvList.clear();
        node.ip = null;
    }

    public void uploadData() {
        // Pairs are matched by index, so the upload is skipped when the counts differ.
        if (node.sendList.size() != node.recvList.size()) {
            return;
        }
        long ttlList = 0;
        for (int i = 0; i < node.sendList.size(); i++) {
            long ttl = node.recvList.get(i) - node.sendList.get(i);
            XGIMILOG.D("record heart beat ttl:" + ttl);
            ttlList += ttl;
        }
        // Example: sends 0, 100, 200, 300, 400 with receives 30, 140, 220, 350, 410 give TTLs 30,
        // 40, 20, 50, 10. Their sum is 150, so the average is 30.
        long average = ttlList / node.sendList.size();
        long variance = 0;
        for (int i = 0; i < node.sendList.size(); i++) {
            long poor = node.recvList.get(i) - node.sendList.get(i) - average;
            variance += poor * poor;
        }
        // For that example, the squared deviations 0, 100, 100, 400 and 400 sum to 1000, and 1000
        // / 5 = 200. Integer division truncates both results.
        variance = variance / node.sendList.size();
        SearchDeviceManager.uploadNetStatus(average, variance);
        XGIMILOG.D("record upload net status average:" + average + " variance:" + variance);
        resetRecord();
    }
}
