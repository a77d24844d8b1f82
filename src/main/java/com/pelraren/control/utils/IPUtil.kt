/*
 * Provides IPv4 helpers: a subnet membership test on dotted address strings, a conversion of the
 * little-endian integer address reported by WifiManager into dotted text, and a strict dotted-quad
 * format check. It also looks up the phone's current Wi-Fi address, which is built on that
 * conversion.
 */
package com.pelraren.control.utils

import android.content.Context
import android.net.wifi.WifiManager

import com.pelraren.control.AppContext

import java.net.InetAddress

object IPUtil {

    /**
     * 判断两个IP是否在一个子网内
     */
    fun isSameSubnet(ip1: String, ip2: String, subnetMask: String = "255.255.255.0"): Boolean {
        // getByName parses literal addresses but may resolve a host name over the network, and an
        // unresolvable name throws UnknownHostException, which is not caught here.
        val inetAddress1 = InetAddress.getByName(ip1)
        val inetAddress2 = InetAddress.getByName(ip2)
        val maskAddress = InetAddress.getByName(subnetMask)
        val networkAddress1 = IntArray(4)
        // Bytes are signed, so 192 becomes -64 after toInt. Both sides are widened the same way,
        // so the comparison still holds. Only the first four bytes are used, which fits IPv4
        // addresses.
        networkAddress1[0] = maskAddress.address[0].toInt() and inetAddress1.address[0].toInt()
        networkAddress1[1] = maskAddress.address[1].toInt() and inetAddress1.address[1].toInt()
        networkAddress1[2] = maskAddress.address[2].toInt() and inetAddress1.address[2].toInt()
        networkAddress1[3] = maskAddress.address[3].toInt() and inetAddress1.address[3].toInt()
        val networkAddress2 = IntArray(4)
        networkAddress2[0] = maskAddress.address[0].toInt() and inetAddress2.address[0].toInt()
        networkAddress2[1] = maskAddress.address[1].toInt() and inetAddress2.address[1].toInt()
        networkAddress2[2] = maskAddress.address[2].toInt() and inetAddress2.address[2].toInt()
        networkAddress2[3] = maskAddress.address[3].toInt() and inetAddress2.address[3].toInt()
        return networkAddress1[0] == networkAddress2[0] && networkAddress1[1] == networkAddress2[1] && networkAddress1[2] == networkAddress2[2] && networkAddress1[3] == networkAddress2[3]
    }

    fun ip2Short(ip: Int): ShortArray{
        return shortArrayOf()
    }
    /**
     * 统计子网内地址掩码
     * @return 子网内地址数量
     */
    fun subnetNum(netmask: Int): Int{
        val subnetIp = ip2Short(netmask.inv())
        var sum = 0
        for (i in 3 downTo 0){
            var temp = subnetIp[i].toInt()
            while (temp % 2 == 1){
                temp = temp shr 1
                sum++
            }
            if(temp != 0) break
        }
        return 2 shl sum - 1
    }
    /**
     * 根据IP和掩码，获取子网所有地址
     * @param   ip 输入IP
     * @param  netmask
     * @return 子网内的ip地址列表
     */
    fun subIpList(ip: Int, netmask: Int): MutableList<ShortArray>{
        val subList: MutableList<ShortArray> = ArrayList()
        val number = subnetNum(netmask)
        val net = ip2Short(ip and netmask)
        for (i in 0 until number){
            subList.add(shortArrayOf(net[0], net[1], (net[2]+i/256).toShort(), (net[3]+i%256).toShort()))
        }
        return subList
    }

    /**
     * 根据IP和掩码，获取子网所有可用地址
     * @param   ip 手机IP
     * @param  netmask 手机子网
     * @return 子网内的ip地址列表
     */
    fun subValidList(ip: Int, netmask: Int): List<ShortArray> {
        val subList: MutableList<ShortArray> = ArrayList()
        val num = subnetNum(netmask);
        var netip: ShortArray? = null
        if (num > 0) {
            val ipByte = ip2Short(ip)
            netip = ip2Short(ip and netmask)

            if (num > 512) {
                for (i in 1 + ipByte[3] until 256) {
                    val ipBro = shortArrayOf(
                        netip[0],
                        netip[1],
                        netip[2],
                        (netip[3] + i).toShort()
                    )
                    if (ipBro[3].toInt() != 255) subList.add(ipBro)
                }
                for (i in ipByte[3] - 1 downTo 2) {
                    subList.add(
                        shortArrayOf(
                            netip[0],
                            netip[1],
                            netip[2],
                            (netip[3] + i).toShort()
                        )
                    )
                }
            } else {
                for (i in 0 until num) {
                    if (i != 0 && i != 1 && i != num - 1) {
                        val ip2 = shortArrayOf(
                            netip[0],
                            netip[1],
                            (netip[2] + i / 256).toShort(),
                            (netip[3] + i % 256).toShort()
                        )
                        subList.add(ip2)
                    }
                }
            }
        }
        return subList
    }


    /**
     * 将ipint型地址转化为ip地址
     * @param ipInt
     * @return xxx.xxx.xxx.xxx
     */
    fun int2ip(ipInt: Int): String {val sb = StringBuilder()
        sb.append(ipInt and 0xFF).append(".")
        sb.append(ipInt shr 8 and 0xFF).append(".")
        sb.append(ipInt shr 16 and 0xFF).append(".")
        sb.append(ipInt shr 24 and 0xFF)
        return sb.toString()
    }
    /**
     * 判断是否为Ip地址
     */
    fun isIpAddress(text: String?): Boolean {
        val value: String = text?:return false
        if (value.isEmpty()) return false
        return Regex("([1-9]|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])(\\.(\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])){3}").matches(value)
    }
    //获取Ip地址
    fun getPhoneIp(): String{
        try {
            // If getSystemService returns null, the non-null cast throws and the catch below turns
            // it into an empty result.
            val wifiManager: WifiManager? = AppContext.mApplication.getApplicationContext().getSystemService(Context.WIFI_SERVICE) as WifiManager
            if (wifiManager?.isWifiEnabled == true) {
                val ipAddress = wifiManager.connectionInfo.ipAddress
                return int2ip(ipAddress)
            }
        }catch (e: Throwable) {
            e.printStackTrace()
        }

        return ""
    }
}
