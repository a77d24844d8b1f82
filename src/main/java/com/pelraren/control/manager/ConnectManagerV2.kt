/*
 * Connects the phone app to a device on the local network. It finds devices with UDP broadcasts
 * and a unicast sweep, opens a TCP or UDP channel, and pairs using an auth code that is resent
 * every 2 s until a connect reply arrives. After that it sends commands and key presses and routes
 * the replies to registered listeners. Socket sends run on ThreadPoolManager worker tasks, while
 * incoming packets enter through the public dispatch* methods, which filter by source IP and post
 * to dispatchHandler on the main looper, so listener callbacks run on the main thread. The usual
 * order is connectDevice, then connectAuth; a search is startSearchDevice, ended by
 * stopSearchDevice or by its timeout.
 */
package com.pelraren.control.manager

import com.pelraren.frame.base.utils.ThreadPoolManager
import android.content.Context
import android.net.DhcpInfo
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import com.google.gson.Gson
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.control.AppContext
import com.pelraren.control.bean.device.DeviceThreeDSettingSateInfo
import com.pelraren.control.bean.key.GMKeyCommand
import com.pelraren.control.bean.key.GMKeyCommandFactory
import com.pelraren.control.bean.key.GMKeyTcpCommandFactory
import com.pelraren.control.bean.reply.AppListReply
import com.pelraren.control.bean.reply.ConnectReplyPacket
import com.pelraren.control.bean.reply.DeviceKeyboardStateChangePacket
import com.pelraren.control.bean.reply.DevicePlayMusicPacket
import com.pelraren.control.bean.reply.DevicePlayMvPacket
import com.pelraren.control.bean.reply.DeviceThreeDSettingPacket
import com.pelraren.control.bean.reply.FileSendRecord
import com.pelraren.control.bean.reply.FileTransferProgress
import com.pelraren.control.bean.reply.InstallAppDone
import com.pelraren.control.bean.reply.Packet
import com.pelraren.control.bean.reply.PacketFactory
import com.pelraren.control.bean.reply.ReceiveDeviceInfoPacket
import com.pelraren.control.bean.reply.ReplyArtModePacket
import com.pelraren.control.bean.reply.ReplyConnectTimeOutTime
import com.pelraren.control.bean.reply.ReplyCurtainAlignmentPacket
import com.pelraren.control.bean.reply.ReplyOpenTvUiPacket
import com.pelraren.control.bean.reply.ReplySendCmdDealPacket
import com.pelraren.control.bean.reply.ReplyWallAlignmentPacket
import com.pelraren.control.bean.reply.ScreenShotPacket
import com.pelraren.control.bean.reply.SearchReplyPacket
import com.pelraren.control.bean.vcontrol.AuthCode
import com.pelraren.control.bean.vcontrol.VcontrolCmd
import com.pelraren.control.callback.AGMReceivedDeviceInfoListener
import com.pelraren.control.callback.IGMDeviceConnectedListener
import com.pelraren.control.callback.IGMDeviceFoundListener
import com.pelraren.control.callback.IGMReceivedScreenShotResultListener
import com.pelraren.control.callback.MsgCallBack
import com.pelraren.control.callback.OnThreeDSettingSateListener
import com.pelraren.control.callback.ReceivedDeviceFeatureListListener
import com.pelraren.control.callback.ReceivedDeviceStateListener
import com.pelraren.control.callback.ReceivedFeatureDefaultListener
import com.pelraren.control.callback.ReceivedLoginListener
import com.pelraren.control.connect.protocol.BaseProtocol
import com.pelraren.control.connect.protocol.TCPProtocol
import com.pelraren.control.connect.protocol.UDPProtocol
import com.pelraren.control.connect.protocol.UDPProtocolForSelf
import com.pelraren.control.constant.ConnectStatus
import com.pelraren.control.constant.ReplyEvent
import com.pelraren.control.device.DeviceManager
import com.pelraren.control.utils.IPUtil
import com.pelraren.control.utils.NetworkUtils
import com.pelraren.database.bean.device.DeviceInfo
import com.pelraren.database.bean.device.GMDevice
import org.json.JSONException
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.MulticastSocket
import java.net.UnknownHostException
import java.util.Arrays
import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingDeque

/**
 * Obtained through instance. The init block at the end creates both UDP protocols, and it relies
 * on recvPacketQueue being declared above it, because Kotlin runs property initializers and init
 * blocks in textual order.
 */
class ConnectManagerV2 {
    companion object{
        private const val TAG = "ConnectManagerV2"
        /**
         * Lazily created singleton; LazyThreadSafetyMode.SYNCHRONIZED makes concurrent first calls
         * share one instance.
         */
        val instance: ConnectManagerV2 by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { ConnectManagerV2() }
        /**
         * Local port given to udpProtocol at construction and passed to its startConnect calls.
         */
        const val LOCAL_UDP_PORT: Int = 16751
        /**
         * Lives in the companion, so it is shared by all users of the class. connectDevice
         * overwrites it with the caller's port, or with REMOTE_TCP_PORT when the port is <= 0.
         */
        private var remoteTcpPort = 13145
        /**
         * Used in two places: as the resend interval of mAutoConnectHandler, and as the margin
         * added to device-supplied timeouts in dispatchConnectTimeout.
         */
        private const val AUTO_CONNECT_SPACE_TIME = 2000 // 自动重连间隔时间
        private const val REMOTE_UDP_PORT : Int = 16750
        private const val REMOTE_KEY_PORT : Int = 16735 //发送按键
        private const val REMOTE_TCP_PORT : Int = 13145

        /**
         * Search broadcasts and the unicast sweep go to this port. selfUdpProtocol also listens on
         * it, so the app can count how many of its own broadcasts come back.
         */
        private const val SEARCH_PORT : Int = 16752 //发送接收搜索命令以及接收搜索反馈

        /**
         * Delay between two search rounds in mLoopSearchHandler.
         */
        private const val SEARCH_SPACE_TIME : Long = 1500

        /**
         * Message.what values that handleSearchDevice switches on: 0 for a device reply, 2 for the
         * app's own broadcast echo.
         */
        private const val FOUND_DEVICE_BY_UDP = 0//udp 方式 找到设备
        private const val FOUND_DEVICE_SELF = 2 //自己发的广播

        //udp 搜索统计：[0] 发送次数，[1] 收到自己广播的次数
        private val udpData :IntArray = IntArray(2)

        val FILE_TYPE_ARR = arrayOf(".doc", ".txt", ".pdf", ".ppt", ".xls")
    }

    /**
     * Null until the first TCP connectDevice; after that a fresh TCPProtocol replaces it on every
     * TCP connect.
     */
    private var tcpProtocol: BaseProtocol? = null//tcp
    /**
     * Created once in init on SEARCH_PORT and never replaced; closeAllSocket closes it.
     */
    private var selfUdpProtocol: BaseProtocol? = null //udp, 用于接收自己发的广播
    /**
     * Created once in init and reused by every UDP connect, pairing send and key send.
     */
    private var udpProtocol: BaseProtocol? = null//udp
    //是否需要支持TCP连接
    var isSupportTcp = false
        private set
    //临时 搜索 回调
    private var iGMDeviceFoundListener : IGMDeviceFoundListener ?= null

    // 设备连接回调
    private var mOnDeviceConnectedListener : IGMDeviceConnectedListener ?= null

    // 设备键盘是否打开
    private var mDeviceKeyboardOpen :Boolean = false

    // 获取当前连接的设备ip地址
    var connectedDeviceIp:String ?= null

    // 收到截屏回调
    private var mOnReceivedScreenShotListener : IGMReceivedScreenShotResultListener ?= null

    // 收到应用列表回调
    private var mOnGetAppListListener :MsgCallBack.IOnGetDeviceAppListener ?= null

    // 文件传输回调
    private var mFileTransferListener :MsgCallBack.IFileTranserListener ?= null

    // 文件发送记录回调
    private var mFileRecordListener : MsgCallBack.IGMFileRecordListener ?= null

    // 图片墙文件发送记录回调
    private var photoWallRecordListener: MsgCallBack.IGMFileRecordListener ?= null

    // 设备播放信息回调
    private var mDevicePlayInfoListener :MsgCallBack.IGMDvicePlayInfoListener ?= null

    // 心跳回复回调
    private var mHearBeanReplyListener :MsgCallBack.HearBeanReplyListener ?= null

    //已连接上的设备
    var connectedDevice : GMDevice ?= null
        private set
    // 按键是否走 TCP 发送
    private var isUseTcpSendKeyEvent : Boolean = true

    // vcontrol能力
    var mHasVControl = false
        private set

    /**
     * Receives feature replies with action 50023, which dispatchFeature maps to what 1.
     */
    private var deviceStateListener:ReceivedDeviceStateListener ?= null

    /**
     * Receives feature replies with action 70005 (what 5).
     */
    private var deviceState70005Listener:ReceivedDeviceStateListener ?= null

    /**
     * Receives feature replies with action 70006 (what 6).
     */
    private var deviceState70006Listener:ReceivedDeviceStateListener ?= null

    /**
     * Receives feature replies with action 50024 (what 2).
     */
    private var featureDefaultListener: ReceivedFeatureDefaultListener?= null

    /**
     * Receives feature replies with action 50040 (what 4).
     */
    private var mCp02StatusListener: ReceivedFeatureDefaultListener?= null

    /**
     * Receives feature replies with action 50027 (what 3).
     */
    private var loginListener: ReceivedLoginListener?= null

    /**
     * Receives feature replies with action 50022 (what 0).
     */
    private var featureListListener: ReceivedDeviceFeatureListListener?= null

    // vcontrol能力
    private var mSendCmdDealListener :MsgCallBack.SendCmdDealListener ?= null

    // 调亮度
    private var mBrightnessDealListener :MsgCallBack.SendCmdDealListener ?= null

    // 选择模式
    private var mSelectModeListenerListener : MsgCallBack.SendCmdDealListener?= null

    // 色温
    private var mColorTemperatureListener: MsgCallBack.SendCmdDealListener?= null


    //是否开启了热点
    var mIsWifiApOpen : Boolean = false

    /**
     * Receives the status of REPLY_OPEN_TV_UI packets, but only when that status is non-null.
     */
    private var mOpenTvUpdateUiListener : MsgCallBack.OpenTvUpdateUiListener ?= null

    private var mOpenTvTrapezoidalCorrectionUiListener :MsgCallBack.OpenTvTrapezoidalCorrectionUiListener ?= null

    // 设备信息的回调
    private var mAGMReceivedDeviceInfoListener : AGMReceivedDeviceInfoListener ?= null

    // 幕布对齐回调
    private var mCurtainAlignmentListener :MsgCallBack.CurtainAlignmentListener ?= null

    // 墙面对齐回调
    private var mWallAlignmentListener :MsgCallBack.WallAlignmentListener ?= null

    private var mOnThreeDSettingSateListener : OnThreeDSettingSateListener?= null

    /**
     * Kept so that mAutoConnectHandler can resend the same pairing request on every tick;
     * connectAuth rewrites its ip to the current target.
     */
    private var mAuthCode : AuthCode ?= null //验证码,保存起来，以便重连使用

    /**
     * IP being paired with. Most handle* methods accept a reply only when its realIP equals this
     * value. connectDevice sets it and disconnect clears it.
     */
    private var mConnectDestIp: String ?= null // 最近一次准备连接的ip地址

    /**
     * Cached DHCP lease. handleSearchDevice fills it lazily from wifiManager and sendSearchUnicast
     * reads it; while it is null the unicast sweep returns early.
     */
    private var dhcpInfo: DhcpInfo? = null
    /**
     * Gate for search results: startSearchDevice sets it, and stopSearchDevice and the search
     * timeout clear it. handleSearchDevice ignores replies while it is false.
     */
    private var needHandFoundDevice = false//是否需要处理udp搜索到的设备

    private val enableUnicastSearch = true // 是否支持单播

    /**
     * Bounded to 500 packets and shared by udpProtocol and every TCPProtocol built in
     * connectDevice.
     */
    private var recvPacketQueue: BlockingQueue<Packet> = LinkedBlockingDeque<Packet>(500)//包队列

    /**
     * Resolved on first use from the application context.
     */
    private val wifiManager : WifiManager by lazy {
        AppContext.mApplication.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    }


    /**
     * Cache for getBroadcastIpAddress. Once set, it is returned on every later call, even if the
     * local address changes.
     */
    private var mBroadcastIpAddress:String?=null

    /**
     * Becomes true when the auto-connect handler first runs, and goes back to false on
     * connectAuth, on connect success and on timeout. While it is true, dispatchConnectTimeout
     * ignores device-supplied timeouts.
     */
    var mDealAutoConnect = false

    /**
     * Returns the companion array itself, not a copy: index 0 counts search sends and index 1
     * counts own broadcasts received. Callers see later updates.
     */
    fun getUdpData(): IntArray {
        return udpData
    }

    /**
     * The string template turns a null target into the text "null", never into a Kotlin null.
     */
    fun getConnectDestIp():String{
        return "$mConnectDestIp"
    }



    /**
     * True only when a connected IP is recorded and the protocol for the current mode reports a
     * live connection. For example, after resetTcpConnection the IP is null, so this returns false
     * even while connectedDevice is still set.
     */
    fun isConnectedToDevice(): Boolean {
        return if (connectedDeviceIp.isNullOrEmpty()) false else {
            if (isSupportTcp) isConnectedTcp() else isConnectedUdp()
        }
    }

    private fun isConnectedTcp():Boolean{
        if (tcpProtocol != null && tcpProtocol!!.isConnected()){
            return true
        }
        return false
    }

    private fun isConnectedUdp():Boolean{
        if (udpProtocol != null && udpProtocol!!.isConnected()){
            return true
        }
        return false
    }



    /**
     * 发起局域网连接
     */
    fun connectDevice(isTcp:Boolean,ip:String,port:Int,complection:()->Unit){
        LogUtils.dTag("connect", "STEP.>>>.发起局域网连接： ip $ip ， "
            + "isTcp $isTcp")
        // 记录IP地址，便于重连

        if (TextUtils.isEmpty(ip)){
            // An empty IP only reports a disconnect; the previous target and connected state are
            // left as they were.
            DeviceManager.notifyConnectStatusChanged(ConnectStatus.DEVICE_DISCONNECT)
            return
        }
        // Clearing these makes isConnectedToDevice false until handleConnect accepts a reply from
        // the new target.
        connectedDevice = null
        connectedDeviceIp = null
        mConnectDestIp = ip
        LogUtils.dTag("connect", "STEP.>>>. 重连IP: "+mConnectDestIp)
        // 是否支持tcp
        isSupportTcp = isTcp
        if (isTcp){
            // Example: port 0 or -1 gives 13145, and port 14000 is used as given.
            remoteTcpPort = if (port<=0) REMOTE_TCP_PORT else port
            // The old TCP socket is closed before replacement. If the new IP differs from the old
            // one, error code "-8" is reported.
            tcpProtocol?.closeSocket()
            if (tcpProtocol?.ip!=null && ip!=tcpProtocol?.ip) {
                LogUtils.dTag("connect", "STEP.>>>. 两次IP不一致: new = $ip,  old = "+tcpProtocol?.ip)
                DeviceManager.updateErrorCode("-8")
            }
            tcpProtocol = null
            LogUtils.dTag("connect", "STEP.>>>. 开始TCP连接, ip： $ip ， " +
                    "Port:$remoteTcpPort")
            // The new protocol feeds the same packet queue as udpProtocol.
            tcpProtocol = TCPProtocol(ip, remoteTcpPort,recvPacketQueue)
            tcpProtocol?.startConnect(ip, remoteTcpPort) {
                complection()
            }
        }else{
            // UDP reuses the instance created in init. If it is already connected, the completion
            // callback runs immediately without restarting it.
            if (!isConnectedUdp()) {
                LogUtils.dTag("connect", "STEP.>>>."+"开始udp连接 :$ip, Port:$LOCAL_UDP_PORT ")
                udpProtocol?.startConnect(ip, LOCAL_UDP_PORT) {
                    complection()
                }
            } else {
                complection()
            }
        }
        // Key events go over TCP only in TCP mode; in UDP mode sendKeyCommand always uses the UDP
        // key port.
        setUseTcpForKeyEvent(isSupportTcp)

    }
    /**
     * 发送配对指令
     */
    fun connectAuth(authCode: AuthCode) {
        LogUtils.dTag("connect", "STEP.>>>.认证开始 $authCode")
        // Reset so that a timeout reply arriving before the first auto-connect tick can still
        // rearm mConnectTimeOutHandler.
        mDealAutoConnect = false

        this.mAuthCode = authCode
        // This ip is the destination for UDP pairing sends in sendRequestMatchCmd. It becomes ""
        // if no target has been set.
        this.mAuthCode?.ip = mConnectDestIp?:""
        // Any pending timeout or resend loop from an earlier attempt is dropped. The first
        // auto-connect tick then fires after 200 ms, sends the pairing request and repeats every
        // AUTO_CONNECT_SPACE_TIME.
        mConnectTimeOutHandler.removeCallbacksAndMessages(null)
        mAutoConnectHandler.removeCallbacksAndMessages(null)
        mAutoConnectHandler.sendEmptyMessageDelayed(0,200)
    }

    /**
     * start find network device
     *
     */
    private fun startSearchDevice() {
        // Inside the class, a bare startSearchDevice() call resolves to this private overload,
        // because Kotlin prefers a candidate that needs no default arguments. Outside the class,
        // the same call reaches the public one with timeOut 0.
        needHandFoundDevice = true
        sendSearchCommand()
    }

    fun startSearchDevice(timeOut: Int?=0) {

        LogUtils.dTag("connect", "STEP.>>>.SEARCH START ... ... $timeOut")
        // Counters restart for each search session, not for each round.
        clearUDPStatistics()
        startSearchDevice()

        startLoopSearchDevice()

        // Timeout is in seconds. A null or 0 value arms no timeout, so rounds repeat until
        // stopSearchDevice is called.
        setSearchTimeOutCallback(timeOut?:0)
    }

    fun stopSearchDevice() {
        if (needHandFoundDevice) {
            LogUtils.dTag("connect", "STEP.>>>.SEARCH STOP !!! !!!")
        }
        // From here on, late replies and echoes are ignored by handleSearchDevice.
        needHandFoundDevice = false
        iGMDeviceFoundListener = null
        mLoopSearchHandler.removeCallbacksAndMessages(null)
        mSearchTimeOutHandler.removeCallbacksAndMessages(null)
    }

    private fun startLoopSearchDevice(){
        LogUtils.dTag("connect", "STEP.>>>.startLoopSearchDevice")
        // Pending ticks are removed before reposting, so at most one round is ever scheduled.
        mLoopSearchHandler.removeCallbacksAndMessages(null)
        mLoopSearchHandler.sendEmptyMessageDelayed(0,SEARCH_SPACE_TIME)
    }
    private val mLoopSearchHandler =
        object : Handler(Looper.getMainLooper()){
            override fun handleMessage(msg: Message) {
                try {
                    LogUtils.dTag("connect", "STEP.LOOP.>>>.SEARCH LOOP ... ... 循环搜索")
                    // Each tick sends one round and re-arms the next one 1500 ms later.
                    startSearchDevice()
                    startLoopSearchDevice()
                }catch (e:Throwable){ e.printStackTrace() }
            }
        }


    private fun setSearchTimeOutCallback(timeOut:Int){
        mSearchTimeOutHandler.removeCallbacksAndMessages(null)
        if (timeOut>0){
            LogUtils.dTag("connect", "STEP.>>>.SEARCH setSearchTimeOutCallback ... ... $timeOut")
            // Example: timeOut 10 fires after 10000 ms.
            mSearchTimeOutHandler.sendEmptyMessageDelayed(0,timeOut*1000L)
        }
    }

    private val mSearchTimeOutHandler =
        object : Handler(Looper.getMainLooper()){
            override fun handleMessage(msg: Message) {
                LogUtils.dTag("connect","STEP.>>>.SEARCH UDP END ON TIME OUT !!! 搜索超时回调")
                // Stops the loop before notifying, and drops the listener so that onTimeOut is
                // delivered once.
                needHandFoundDevice = false
                mLoopSearchHandler.removeCallbacksAndMessages(null)
                iGMDeviceFoundListener?.onTimeOut()
                iGMDeviceFoundListener = null
            }
        }


    /**
     * Cancels both the connect timeout and the pairing resend loop. It is called on connect
     * success and on connect timeout.
     */
    fun removeAuthHandler() {
        LogUtils.dTag("connect","STEP.>>>.removeAuthHandler")
        mConnectTimeOutHandler.removeCallbacksAndMessages(null)
        mAutoConnectHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Closes the three sockets but keeps the protocol objects. A later UDP connectDevice calls
     * startConnect on the same udpProtocol again.
     */
    fun closeAllSocket() {
        LogUtils.dTag("connect", "STEP.>>>.CONNECT close all Socket ")
        selfUdpProtocol?.closeSocket()
        udpProtocol?.closeSocket()
        tcpProtocol?.closeSocket()
    }

    fun sendNormalCommand(cmd: String) {
        // Throws when no device is connected, so callers must catch. handleConnect, for example,
        // wraps its call in try/catch.
        if (!isConnectedToDevice()){
            if (cmd.contains("50022")) LogUtils.dTag("connect","STEP.>>>.PACKET.50022.2 <・)))><< sendCommonCmd disconnect " + mConnectDestIp)
            LogUtils.eTag("connect", "STEP.>>>.CMD SEND BUT Device Not Connected")
            throw Exception("Device Not Connected")
        }
        if (cmd.contains("50022")) LogUtils.dTag("connect","STEP.>>>.PACKET.50022.2 <・)))><< sendCommonCmd " + mConnectDestIp)
        // An empty target lets sendCommonCmd fall back to connectedDeviceIp.
        sendCommonCmd(cmd,"")
    }

    fun sendNormalCommandWidthRetry(cmd: String,retry:Int) {
        // A negative retry sends nothing. TCP sends once whatever the count. UDP sends retry
        // times, so 3 gives three datagrams and 0 gives none.
        if (retry<0) return
        if (isSupportTcp){
            sendNormalCommand(cmd)
        }else{
            repeat(retry,{ sendNormalCommand(cmd) })
        }
    }


    fun sendCommonCmd(cmd: String,targetIp:String?,isHeartBeatCmd:Boolean? = false) {
        // An explicit non-empty targetIp wins; otherwise the connected IP is used.
        val ip  = if (targetIp!=null && targetIp.isNotEmpty()) targetIp else connectedDeviceIp
        if (ip!=null && ip.isNotEmpty()){
            /*新建线程发送数据*/
            ThreadPoolManager.getThreadPoolProxy().execute {
                try {
                    val result = cmd.toByteArray()
                    if (isSupportTcp){
                        // When TCP mode is on but the stream is down, the command is dropped and
                        // only logged.
                        if (isConnectedTcp()){
                            // TCP writes to the current stream whatever ip says; ip only serves as
                            // the key for heartbeat timing.
                            tcpProtocol?.send(result, false)
                            if (cmd.contains("50001")) {
                                LogUtils.dTag("发送配对 50001 成功！！！ ")
                            }
                            if (cmd.contains("50022")) LogUtils.dTag("connect","STEP.>>>.PACKET.50022.3 <・)))><< sendCommonCmd send TCP " + mConnectDestIp)
                            // The heartbeat start time recorded here is paired with recordEndTime
                            // in handleHeartbeat.
                            if (isHeartBeatCmd == true){
                                NetTrafficStatus.instance.recordStartTime(ip, System.currentTimeMillis())
                            }else {
                                LogUtils.dTag("connect","STEP.>>>.CMD TCP TO TV SUCCESS IP ${ip} CMD:$cmd")
                            }
                        }else{
                            if (cmd.contains("50022")) LogUtils.dTag("connect","STEP.>>>.PACKET.50022.3 <・)))><< sendCommonCmd WAIT CONNECT  " + mConnectDestIp)
                            LogUtils.dTag("connect","STEP.>>>.CMD TCP TO TV ${ip} cmd:${cmd} WAIT TCP CONNECT BY LOOP XXX")
                        }
                    }else{
                        LogUtils.dTag("connect","STEP.>>>.CMD UDP TO TV ${ip} cmd:${cmd}")
                        // UDP sends one datagram to REMOTE_UDP_PORT at the resolved ip.
                        val datagramPacket = DatagramPacket(result, result.size)
                        datagramPacket.port = REMOTE_UDP_PORT
                        datagramPacket.address = InetAddress.getByName(ip)
                        udpProtocol?.send(datagramPacket)
                        if (cmd.contains("50022")) LogUtils.dTag("connect","STEP.>>>.PACKET.50022.3 <・)))><< sendCommonCmd send UDP " + mConnectDestIp)
                    }
                }catch ( e: UnknownHostException){
                    e.printStackTrace()
                    LogUtils.eTag("connect", "STEP.>>>.CMD ERR UnknownHostException ${e.localizedMessage}")
                }catch (e: Throwable){
                    e.printStackTrace()
                    LogUtils.eTag("connect", "STEP.>>>.CMD ERR Throwable ${e.localizedMessage}")
                }
            }
        }else{
            LogUtils.eTag("connect", "STEP.>>>.CMD ERR IP is Null")
            // No usable IP: error code "-1" is recorded and connect status -1 is broadcast.
            DeviceManager.updateErrorCode("-1")
            DeviceManager.notifyConnectStatusChanged(-1)
        }
    }



    @Synchronized
    fun sendKeyCommand(keyCommand: GMKeyCommand) {
        if (!isConnectedToDevice()) {
            throw Exception("Device Not Connected")
        }
        /*新建线程发送数据*/
        ThreadPoolManager.getThreadPoolProxy().execute {
            try {
                // The UDP form of the key is built before the path is chosen, so it is built even
                // when the TCP path sends a JSON form instead.
                val result = GMKeyCommandFactory.createKeyCommand(keyCommand).toByteArray()
               // TCP is used only when all three conditions hold. Otherwise the key goes by UDP to
               // REMOTE_KEY_PORT, which includes TCP mode with TCP key sending turned off or a
               // dropped stream.
               if (isSupportTcp && isUseTcpSendKeyEvent && isConnectedTcp()){
                   val tcpKeyCommand = GMKeyTcpCommandFactory.fillTcpCommand(keyCommand.key)
                   val tcpResult = Gson().toJson(tcpKeyCommand).toByteArray()
                   tcpProtocol?.send(tcpResult, false)
               }else{
                   val datagramPacket = DatagramPacket(result, result.size)
                   datagramPacket.port = REMOTE_KEY_PORT
                   // Reads connectedDeviceIp when the task runs, not when it was queued.
                   datagramPacket.address = InetAddress.getByName(connectedDeviceIp)
                   udpProtocol?.send(datagramPacket)
               }
            }catch (e:UnknownHostException){
                e.printStackTrace()
            }catch (e:Throwable){
                e.printStackTrace()
            }
        }
    }

    fun sendRequestMatchCmd(authCodeInner: AuthCode?) {
        // A null auth code, for example when mAuthCode was never set, sends nothing.
        if (authCodeInner==null){
            LogUtils.dTag("connect", "STEP.>>>.配对参数空！！！")
            return
        }
        if (!isConnectedUdp()){
            // Starts the UDP socket with an empty ip when it is not connected, so the UDP branch
            // below has a socket to send on.
            udpProtocol?.startConnect("", LOCAL_UDP_PORT){}
        }
        ThreadPoolManager.getThreadPoolProxy().execute {
            try {
                // The pairing payload is a VcontrolCmd carrying the auth code and
                // PacketFactory.ACTION_CONNECT.
                val json: String = Gson().toJson(VcontrolCmd(authCodeInner, PacketFactory.ACTION_CONNECT, "1", "1", null, null, null, null, null))
                val temp = json.toByteArray()
                if (isSupportTcp){
                    // If the TCP stream is not up yet, this attempt is only logged; the next
                    // auto-connect tick tries again.
                    if (tcpProtocol?.isConnected() ==true){
                        tcpProtocol?.send(temp, true)
                        LogUtils.dTag("connect", "STEP.>>>.TCP已连接 SEND CMD TO TV $connectedDeviceIp")
                    }else{
                        LogUtils.dTag("connect", "STEP.>>>.TCP未连接 SEND CMD TO TV FAIL")
                    }
                }else{
                    val datagramPacket = DatagramPacket(temp, temp.size)
                    datagramPacket.port = REMOTE_UDP_PORT
                    // Destination is the ip that connectAuth copied from mConnectDestIp.
                    datagramPacket.address = InetAddress.getByName(authCodeInner.ip)
                    udpProtocol?.send(datagramPacket)
                    LogUtils.dTag("connect", "STEP.>>>.UDP发送 CMD TO TV $json")
                }
            }catch ( e: UnknownHostException){
                LogUtils.dTag("connect", "STEP.>>>.AUTH SEND CMD TO TV UnknownHostException ${e.localizedMessage}")
                // Send failures go to onConnectException; the connect listener stays registered
                // and the resend loop continues.
                handConnectException(e)
            }catch (e: Exception){
                LogUtils.dTag("connect", "STEP.>>>.AUTH  SEND CMD TO TV Exception ${e.localizedMessage}")
                handConnectException(e)
            }
        }
    }

    /**
     * Armed only by dispatchConnectTimeout. When it fires it ends the resend loop and delivers
     * onTimeOut once, clearing the connect listener.
     */
    private val mConnectTimeOutHandler =
        object :Handler(Looper.getMainLooper()){
            override fun handleMessage(msg: Message) {
                LogUtils.dTag("connect","STEP.>>>.AUTH 连接超时 TIMEOUT "
                    + " $mAuthCode connectedDeviceIp " + connectedDeviceIp)
                mAutoConnectHandler.removeCallbacksAndMessages(null)
                mDealAutoConnect = false
                // 连接设备超时回调
                mOnDeviceConnectedListener?.onTimeOut()
                mOnDeviceConnectedListener = null
            }
        }


    /**
     * Sends one search round from a worker thread, and updates the send counters when it reaches
     * its end.
     */
    private fun sendSearchCommand() {

        ThreadPoolManager.getThreadPoolProxy().execute {
            var socket: MulticastSocket? = null
            try {
                // A fresh socket is used for each round. The finally block closes it even on the
                // early return@execute.
                socket  = MulticastSocket()

                // The search payload is a VcontrolCmd with action 9998.
                val bytes : ByteArray  = Gson().toJson(VcontrolCmd(9998, "1", "1", null, null, null, null, null)).toByteArray()
                // When the projector.host system property is set, only one unicast goes to that
                // host. The broadcasts, the unicast sweep and the send counter are all skipped.
                System.getProperty("projector.host")?.let { socket.send(DatagramPacket(bytes, bytes.size, InetAddress.getByName(it), SEARCH_PORT)); return@execute }
                // With the hotspot on, a single broadcast goes to the address from
                // getBroadcastIpAddress.
                if (mIsWifiApOpen){

                    val broadcastIp = getBroadcastIpAddress()
                    LogUtils.eTag("connect", "STEP.>>>.SEARCH UPD ON AP " + broadcastIp)
                    val udpPacket = DatagramPacket(bytes,
                        bytes.size, InetAddress.getByName(broadcastIp), SEARCH_PORT)
                    socket.send(udpPacket)
                }else{
                    //发送udp广播
                    val udpPacketOne = DatagramPacket(
                        bytes,
                        bytes.size, InetAddress.getByName("255.255.255.255"), SEARCH_PORT
                    )
                    val udpPacketTwo = DatagramPacket(
                        bytes,
                        bytes.size, InetAddress.getByName("255.255.254.255"), SEARCH_PORT
                    )
                    val udpPacketThree = DatagramPacket(
                        bytes,
                        bytes.size, InetAddress.getByName("255.255.253.255"), SEARCH_PORT
                    )
                    // Otherwise three fixed broadcast destinations are sent in this order,
                    // followed by the unicast sweep.
                    socket.send(udpPacketOne)
                    socket.send(udpPacketTwo)
                    socket.send(udpPacketThree)

                    // 支持单播
                    if(enableUnicastSearch)sendSearchUnicast(bytes);
                }
                LogUtils.json("STEP.>>>.搜索UDP ","${Gson().toJson(VcontrolCmd(9998, "1", "1", null, null, null, null, null))} ")
                // Counts the round once. When sendSearchUnicast gets as far as opening its socket
                // it adds one more, so a normal round raises udpData[0] by 1 or 2.
                updateUdpSendStatistics()

            }catch ( e: UnknownHostException){
                LogUtils.dTag("connect", "STEP.>>>.搜索命令UDP广播 UnknownHostException："+"${e.message} ")
                // Failures go to onSearchException. The loop handler keeps scheduling rounds
                // regardless.
                handSearchException(e)
                e.printStackTrace()
            }catch (e: Exception){
                LogUtils.dTag("connect","STEP.>>>.搜索命令UDP广播  Exception："+"${e.message} ")
                handSearchException(e)
                e.printStackTrace()
            } finally {
                socket?.close()
            }
        }

    }

    /**
     * 进行单播搜索
     * @param buf
     */
    private fun sendSearchUnicast(buf: ByteArray?) {
        // A null buffer is a no-op.
        if (buf==null) return
        var socket : DatagramSocket?= null
        try {
            // The live WifiManager lease is checked, but the addresses below come from the cached
            // dhcpInfo field.
            if (wifiManager.dhcpInfo == null) return

            val localIp: Int = dhcpInfo?.ipAddress ?:0
            val netMask: Int = dhcpInfo?.netmask ?:0
            // A zero address or netmask, including the 0 used when the cache is empty, skips the
            // sweep.
            if (localIp == 0 || netMask == 0) return

            // IPUtil.subValidList yields the candidate hosts for this address and mask. Each entry
            // supplies four octet values; an empty list sends nothing.
            val ipStringList = IPUtil.subValidList(localIp, netMask)
            if (ipStringList.isEmpty()) return

            socket = DatagramSocket()
            // Counted once per sweep, not once per packet.
            updateUdpSendStatistics()
            for (i in ipStringList.indices) {
                val packet = DatagramPacket(buf, buf.size)
                packet.port = SEARCH_PORT
                val b = ipStringList[i]
                // toByte wraps octets above 127: 192 becomes -64, and getByAddress reads the bytes
                // back as unsigned octets. A null host name means no name lookup is done.
                packet.address = InetAddress.getByAddress(
                    null, byteArrayOf(
                        b[0].toByte(), b[1].toByte(),
                        b[2].toByte(), b[3].toByte()
                    )
                )
                //发送
                socket.send(packet)
            }
        } catch (e: Exception) {
            // Any failure aborts the rest of the sweep and is reported to the search listener; the
            // socket is still closed in finally.
            handSearchException(e)
            LogUtils.eTag("ConnectManagerV2","STEP.>>>.单播搜索 error:" + e.message)
        } finally {
            try {
                // 关闭
                socket?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 发送唤醒数据包到TV，唤醒TV
     */
    fun sendMacToTvToWakeTv(isWifiApOpen:Boolean,mac:String) {
        ThreadPoolManager.getThreadPoolProxy().execute {

            var udpSocket: DatagramSocket? = null
            try {
                // getMacBytes throws IllegalArgumentException on a malformed MAC. The catch below
                // logs it and nothing is sent.
                val macBytes = getMacBytes(mac)
                // Six 0xFF bytes followed by sixteen copies of the 6-byte MAC: 6 + 6*16 = 102
                // bytes.
                val bytes : ByteArray = ByteArray(6+macBytes.size*16)
                for (i in 0..5) {
                    bytes[i] = 0xff.toByte()
                }
                var start = 6
                // The MAC is copied at offsets 6, 12, …, 96, and the loop ends at 102 after
                // exactly 16 copies.
                while (start < bytes.size) {
                    System.arraycopy(macBytes, 0, bytes, start, macBytes.size)
                    start += macBytes.size
                }
                udpSocket = DatagramSocket()
                //创建一个UDP数据包
                var datagramPacket: DatagramPacket? = null
                // With the hotspot on, the packet goes to a fixed literal address; otherwise it
                // goes to the limited broadcast address.
                if (isWifiApOpen) {
                    datagramPacket =  DatagramPacket(bytes, bytes.size, InetAddress.getByName("192.168.???.255"), 9)
                } else {
                    datagramPacket =  DatagramPacket(bytes, bytes.size, InetAddress.getByName("255.255.255.255"), 9)
                    LogUtils.dTag("wifi唤醒:数据包发送成功, 255:255.255.255.255 ,mac: $mac")
                }
                //发送
                udpSocket.send(datagramPacket)

                val bytesDebugLog: String = Arrays.toString(bytes)
                LogUtils.dTag("wifi唤醒:数据包发送成功： $bytesDebugLog")
            } catch (e: Throwable) {
                e.printStackTrace()
                LogUtils.dTag("wifi唤醒:失败原因："+"${e.message}")
            } finally {
                //关闭
                udpSocket?.close()
            }
        }
    }



    /**
     * Entry point for parsed search replies. There is no IP filter here; what 0 tells
     * handleSearchDevice to build a GMDevice.
     */
    fun dispatchSearchDevice(readPacket: Packet) {
        val message = Message.obtain()
        message.what = FOUND_DEVICE_BY_UDP
        message.obj = readPacket
        this.dispatchHandler.sendMessage(message)
    }
    fun dispatchConnect(readPacket: Packet) {
        // Only the device being paired may deliver connect replies.
        if (readPacket.realIP != mConnectDestIp)return
        val message = Message.obtain()
        message.obj = readPacket
        dispatchHandler.sendMessage(message)
    }
    fun dispatchAppList(readPacket: Packet) {
        // This and most dispatchers below drop packets from any IP other than the connected one,
        // so such replies arriving before handleConnect are lost.
        if (readPacket.realIP !=connectedDeviceIp ) return
        val message = Message.obtain()
        message.obj = readPacket
        this.dispatchHandler.sendMessage(message)
    }

    fun dispatchKeyboardChange(readPacket: Packet) {
        if (readPacket.realIP !=connectedDeviceIp) return
        val message = Message.obtain()
        message.obj = readPacket
        // what carries the device's keyboard action; handleKeyboardChange treats 0 as open.
        message.what = (readPacket as DeviceKeyboardStateChangePacket).action
        this.dispatchHandler.sendMessage(message)
    }

    fun dispatchScreenShot(readPacket: Packet) {
        if (readPacket.realIP !=connectedDeviceIp) return
        val message = Message.obtain()
        message.obj = readPacket
        this.dispatchHandler.sendMessage(message)
    }

    fun dispatchFileTransferProgress(readPacket: Packet) {
        if (readPacket.realIP !=connectedDeviceIp) return
        val message = Message.obtain()
        // what 1 sends handleFileTransferProgress into its progress branch.
        message.what = 1
        message.obj = readPacket
        this.dispatchHandler.sendMessage(message)
    }

    fun dispatchInstallAppDone(readPacket: Packet) {
        if (readPacket.realIP !=connectedDeviceIp) return
        val message = Message.obtain()
        // what 0 sends the shared handler into its install-done branch.
        message.what = 0
        message.obj = readPacket
        this.dispatchHandler.sendMessage(message)
    }

    fun dispatchFileSendRecord(readPacket: Packet) {
        if (readPacket.realIP !=connectedDeviceIp) return
        val message = Message.obtain()
        message.obj = readPacket
        this.dispatchHandler.sendMessage(message)
    }

    fun dispatchPhotoWallSendRecord(readPacket: Packet) {
        if (readPacket.realIP !=connectedDeviceIp) return
        val message = Message.obtain()
        message.obj = readPacket
        this.dispatchHandler.sendMessage(message)
    }

    fun dispatchPlayMusic(readPacket: Packet) {
        if (readPacket.realIP !=connectedDeviceIp) return
        val message = Message.obtain()
        // what 1 makes handlePlayMedia read the packet as music.
        message.what = 1
        message.obj = readPacket
        this.dispatchHandler.sendMessage(message)
    }

    fun dispatchPlayMv(readPacket: Packet) {
        if (readPacket.realIP !=connectedDeviceIp) return
        val message = Message.obtain()
        // what 0 makes handlePlayMedia read the packet as MV.
        message.what = 0
        message.obj = readPacket
        this.dispatchHandler.sendMessage(message)
    }

    fun dispatchHeartBeat(readPacket: Packet?) {
        // Any heartbeat, from any source IP, marks the VControl ability as present.
        mHasVControl = true
        val message = Message.obtain()
        message.what = 0
        message.obj = readPacket
        this.dispatchHandler.sendMessage(message)
    }

    fun dispatchDeviceInfo(readPacket: Packet) {
        if (readPacket.realIP !=connectedDeviceIp) return
        val message = Message.obtain()
        message.obj = readPacket
        this.dispatchHandler.sendMessage(message)
    }

    fun dispatchThreeDSet(readPacket: Packet) {
        if (readPacket.realIP !=connectedDeviceIp) return
        val message = Message.obtain()
        message.obj = readPacket
        this.dispatchHandler.sendMessage(message)
    }

    fun dispatchCurtainAlign(readPacket: Packet) {
        if (readPacket.realIP !=connectedDeviceIp) return
        val message = Message.obtain()
        message.obj = readPacket
        this.dispatchHandler.sendMessage(message)
    }

    fun dispatchWallAlign(readPacket: Packet) {
        if (readPacket.realIP !=connectedDeviceIp) return
        val message = Message.obtain()
        message.obj = readPacket
        this.dispatchHandler.sendMessage(message)
    }

    fun dispatchArtMode(readPacket: Packet) {
        if (readPacket.realIP !=connectedDeviceIp) return
        val message = Message.obtain()
        message.obj = readPacket
        this.dispatchHandler.sendMessage(message)
        LogUtils.dTag("3艺术模式 是否成功的回调............")
    }

    fun dispatchConnectTimeout(readPacket: Packet) {
        // Device-supplied timeouts are accepted only from the pairing target.
        if (readPacket.realIP !=mConnectDestIp) return
        (readPacket as ReplyConnectTimeOutTime).syncTimeInfo?.let {
            // A time of 0 is ignored. Example: time 10 arms a timeout of 10*1000 + 2000 = 12000
            // ms.
            if (it.time !=0L && !mDealAutoConnect){

                // Replaces any earlier pending timeout, so each accepted reply restarts the
                // countdown.
                mConnectTimeOutHandler.removeMessages(0)
                val timeOut : Long = it.time * 1000+AUTO_CONNECT_SPACE_TIME
                val message = Message.obtain().apply {
                    this.obj = readPacket
                    this.what = 0
                }
                mConnectTimeOutHandler.sendMessageDelayed(message,timeOut)
                LogUtils.e("连接超时时间重置 ............666666 ："+" time :$timeOut")

            }
        }
    }


    fun dispatchExhibition(readPacket: Packet) {
        if (readPacket.realIP !=connectedDeviceIp) return
        val message = Message.obtain()
        message.obj = readPacket
        this.dispatchHandler.sendMessage(message)
    }

    fun dispatchOpenTvUi(readPacket: Packet) {
        if (readPacket.realIP !=connectedDeviceIp) return
        val message = Message.obtain()
        message.obj = readPacket
        this.dispatchHandler.sendMessage(message)
    }





    fun dispatchCmdDeal(readPacket: Packet) {
        LogUtils.eTag("收到消息", " dispatchCmdDeal ： $readPacket")

        val action = (readPacket as ReplySendCmdDealPacket).action
        // 50002 / 50000 不校验来源 ip
        var accept = 50002 == action || 50000 == action
        // Actions 50000 and 50002 pass here from any IP. Other actions need a connected device
        // whose ip matches, so they are dropped before handleConnect. handleCmdDeal then still
        // checks realIP against mConnectDestIp.
        if (!accept && connectedDevice!=null){
            accept = readPacket.realIP==connectedDevice?.ip
        }
        if (!accept) return
        val message = Message.obtain()
        message.obj = readPacket
        this.dispatchHandler.sendMessage(message)
    }

    fun dispatchFeature(readPacket: Packet){
        if (readPacket.realIP != mConnectDestIp)return
        try {
            // A body that is not valid JSON, or has no integer action, raises JSONException; the
            // packet is then dropped.
            val json = JSONObject(readPacket.msg)
            val action = json.getInt("action")
            // The source IP is stored in the JSON so that handleFeature and isAcceptPacket can
            // filter on it after the Packet is gone.
            json.put("ip", readPacket.realIP)

            val message = Message.obtain()
            message.obj = json
            LogUtils.dTag("connect","STEP.>>>.PACKET.50022.5 <・)))><< ${message.what}")
            // Actions 50022, 50023, 50024, 50027, 50040, 70005 and 70006 map to what 0 to 6. Any
            // other action is never posted.
            when (action){
                50022 -> {
                    message.what = 0
                    dispatchHandler.sendMessage(message)
                }
                50023 -> {
                    message.what = 1
                    dispatchHandler.sendMessage(message)
                }
                50024 ->{
                    message.what = 2
                    dispatchHandler.sendMessage(message)
                }
                50027 ->{
                    message.what = 3
                    dispatchHandler.sendMessage(message)
                }
                50040 ->{
                    message.what = 4
                    dispatchHandler.sendMessage(message)
                }
                70005 ->{
                    message.what = 5
                    dispatchHandler.sendMessage(message)
                }
                70006 ->{
                   message.what = 6
                    dispatchHandler.sendMessage(message)
                }
            }
        }catch (e: JSONException){
            e.printStackTrace()
        }
    }

    /**
     * udp搜索时，自己发的广播
     */
    fun dispatchReceivedSelfUdp(readPacket: Packet) {
        // No IP filter here; handleSearchDevice compares the source with the local DHCP address.
        val message = Message.obtain()
        message.what = FOUND_DEVICE_SELF
        message.obj = readPacket
        dispatchHandler.sendMessage(message)
    }



    // 按包的 replyEvent 分发处理
    private val dispatchHandler =
        object : Handler(Looper.getMainLooper()) {
            // Routes each Packet by its replyEvent, and sends JSONObjects from dispatchFeature to
            // handleFeature. Cast failures and other exceptions are caught and logged, so one bad
            // packet does not stop the main looper.
            override fun handleMessage(msg: Message) {
                try {
                    val readPacket = msg.obj
                    if(readPacket is Packet) {
                        when (readPacket.replyEvent) {
                            ReplyEvent.REPLY_SEARCH ->{
                                handleSearchDevice(msg)
                            }
                            ReplyEvent.REPLY_CONNECT -> {
                                handleConnect(msg)
                            }
                            ReplyEvent.REPLY_APP_LIST -> {
                                handleAppList(msg)
                            }
                            ReplyEvent.REPLY_DEVICE_KEYBOARD_STATE_CHANGE -> {
                                handleKeyboardChange(msg)
                            }
                            ReplyEvent.REPLY_SCREENSHOT -> {
                                handleScreenShot(msg)
                            }
                            ReplyEvent.REPLY_FILE_TRANSFER_PROGRESS -> {
                                handleFileTransferProgress(msg)
                            }
                            // Install-done shares the file-transfer handler; the what set by its
                            // dispatcher selects the branch.
                            ReplyEvent.REPLY_INSTALL_APP_DONE -> {
                                handleFileTransferProgress(msg)
                            }
                            ReplyEvent.REPLY_FILE_SEND_RECORD -> {
                                handleSendRecord(msg)
                            }
                            ReplyEvent.REPLY_PLAY_MUSIC -> {
                               handlePlayMedia(msg)
                            }
                            ReplyEvent.REPLY_PLAY_MV -> {
                                handlePlayMedia(msg)
                            }
                            ReplyEvent.REPLY_HEART_BEAT -> {
                                handleHeartbeat(msg)
                            }
                            ReplyEvent.REPLY_DEVICE_INFO -> {
                                handleDeviceInfo(msg)
                            }
                            ReplyEvent.REPLY_SET_THREE_D -> {
                                handleThreeDSet(msg)
                            }
                            ReplyEvent.REPLY_CURTAIN_ALIGN -> {
                                handleCurtainAlign(msg)
                            }
                            ReplyEvent.REPLY_ART_MODE -> {
                                handleArtMode(msg)
                            }
                            ReplyEvent.REPLY_CONNECT_TIMEOUT -> {
                                handleConnectTimeout(msg)
                            }
                            ReplyEvent.REPLY_EXHIBITION -> {
                                handleExhibition(msg)
                            }

                            ReplyEvent.REPLY_OPEN_TV_UI -> {
                                handleOpenTvUi(msg)
                            }
                            ReplyEvent.REPLY_PHOTO_WALL_RECORD -> {
                                handlePhotoWallRecord(msg)
                            }
                            ReplyEvent.REPLY_WALL_ALIGN -> {
                                handleWallAlign(msg)
                            }
                            ReplyEvent.REPLY_CMD_DEAL ->{
                                handleCmdDeal(msg)
                            }
                            else -> LogUtils.e("STEP.LOOP.>>>."+"unMatch case handle packet!!! "+readPacket.replyEvent)
                        }
                    }else if (msg.obj is JSONObject) {
                        // Only dispatchFeature posts a JSONObject.
                        LogUtils.dTag("connect","STEP.LOOP.>>>.PACKET FEATURE @@@ ")
                        handleFeature(msg)
                    }
                }catch (e: Exception){
                    LogUtils.dTag("connect","STEP.LOOP.>>>.PACKET FEATURE 异常："+"${e.message} ")
                    e.printStackTrace()
                }
            }
        }

    private fun handleFeature(msg: Message) {
        val json = msg.obj as JSONObject
        // Checked again because the target may change between posting and handling.
        if (json.getString("ip") != mConnectDestIp) return
        when (msg.what){
            0 -> {
                LogUtils.dTag("connect","STEP.>>>.PACKET.50022.6 <・)))><< FETCH_DEVICE_FEATURE_FUNCTION")
                featureListListener?.onReceivedFeatureList(json)
            }
           1 ->{
               deviceStateListener?.onReceivedDeviceStateInfo(json)
           }
            2 ->{
                featureDefaultListener?.onReceivedFeatureDefault(json)
            }
            3 ->{
                loginListener?.onLoginResponse(json)
            }
            4 ->{
                mCp02StatusListener?.onReceivedFeatureDefault(json)
            }
            5 ->{
                deviceState70005Listener?.onReceivedDeviceStateInfo(json)
            }
            6 ->{
                deviceState70006Listener?.onReceivedDeviceStateInfo(json)
            }
        }
    }

    /**
     * Delivers a command result to the pending one-shot listeners.
     */
    private fun handleCmdDeal(msg: Message) {

        val packet = msg.obj as Packet
        if (packet.realIP != mConnectDestIp)return

        packet as ReplySendCmdDealPacket
        packet.status?.let {
            mSendCmdDealListener?.onReceive(it)

            // Action 50041 also notifies the brightness, mode and colour-temperature listeners
            // with the same status.
            if (packet.action ==50041){
                mBrightnessDealListener?.onReceive(it)
                mSelectModeListenerListener?.onReceive(it)
                mColorTemperatureListener?.onReceive(it)
            }
        }

        // All four listeners are one-shot and are cleared even when status is null, so callers
        // must register again before each command.
        mSendCmdDealListener = null
        mBrightnessDealListener = null
        mSelectModeListenerListener = null
        mColorTemperatureListener = null

    }

    private fun handleArtMode(msg: Message) {
        val packet = msg.obj as Packet
        if (packet.realIP != mConnectDestIp)return

        LogUtils.dTag(TAG,"艺术模式 是否成功的回调............")
        packet as ReplyArtModePacket
        packet.ardModeInfo

    }

    private fun handleWallAlign(msg: Message) {
        val packet = msg.obj as Packet
        if (packet.realIP != mConnectDestIp)return

        LogUtils.dTag(TAG,"科林墙对齐 是否成功的回调............")
        packet as ReplyWallAlignmentPacket
        packet.status?.let {
            // The packet's type is copied into the status before delivery.
            it.type =  packet.type
            mWallAlignmentListener?.onReceive(it)
        }
    }

    private fun handleCurtainAlign(msg: Message) {
        val packet = msg.obj as Packet
        if (packet.realIP != mConnectDestIp)return

        LogUtils.dTag(TAG,"幕布对齐 是否成功的回调............")
        packet as ReplyCurtainAlignmentPacket
        packet.status?.let {
            mCurtainAlignmentListener?.onReceive(it)
        }

    }

    private fun handleThreeDSet(msg: Message) {

        val packet = msg.obj as Packet
        if (packet.realIP != mConnectDestIp)return

        packet as DeviceThreeDSettingPacket
        // Wraps the packet's message and status for the 3D-setting listener.
        val threeDSetting = DeviceThreeDSettingSateInfo().apply {
            this.msg = packet.message
            status = packet.status
        }
        LogUtils.dTag(TAG,"3d和图像模式是否成功的回调............")
        mOnThreeDSettingSateListener?.setThreeDSettingState(threeDSetting)
    }




    private fun handleDeviceInfo(msg: Message) {
        // Cast before filtering; a packet of the wrong type throws, and dispatchHandler catches
        // it.
        val packet = msg.obj as ReceiveDeviceInfoPacket
        LogUtils.dTag(TAG,"handleDeviceInfo  = $packet ,mConnectDestIp = $mConnectDestIp")
        if (packet.realIP != mConnectDestIp)return
        // Copies every reported field into a new DeviceInfo; a null runtime becomes 0.
        val deviceInfo = DeviceInfo().apply {
            activityAppName = packet.deviceApp
            deviceRom = packet.deviceRom
            useTime = packet.runtime?:0L
            activityAppPackageName = packet.packageApp
            deviceMode = packet.deviceMode
            deviceName = packet.deviceName
            mst = packet.mst
            tips = packet.tips
            wifiAp = packet.wifiAp
            productName = packet.productName
            deviceUpdateInfo  = packet.deviceUpdateInfo
            deviceModel  = packet.deviceModel
            systemVersion  = packet.systemVersion
            gmuiVersion  = packet.gmuiVersion
            androidVersion  = packet.androidVersion
            memoryInfo  = packet.memoryInfo
            storageSpace = packet.storageSpace
            wifiMac = packet.wifiMac
            wiredMac = packet.wiredMac
            pid = packet.pid
            bluetoothMacAddress = packet.bluetoothMacAddress
            bluetoothName = packet.bluetoothName
            isMusicMode = packet.isMusicMode
            maxVolume = packet.maxVolume
            currentVolume = packet.currentVolume
            temperature = packet.temperature
            tvVersion = packet.tvVersion
            uiVersion = packet.uiVersion
            leboNfcUid = packet.leboNfcUid
            leboUrl = packet.leboUrl

            pictureMode = packet.pictureMode
            current3DFormat = packet.current3DFormat
        }
        mAGMReceivedDeviceInfoListener?.onReceivedDeviceInfo(deviceInfo)
    }

    private fun handleHeartbeat(msg : Message) {
        // The listener gets a heart character, not the packet.
        mHearBeanReplyListener?.tvReply("\u2764")
        // End time is recorded only on TCP, matching the start time that sendCommonCmd records for
        // heartbeat sends.
        if (isConnectedTcp()){
            NetTrafficStatus.instance.recordEndTime(connectedDeviceIp,System.currentTimeMillis())
        }
    }

    private fun handlePlayMedia(msg: Message) {
        // what 1 means music and anything else means MV.
        if (msg.what == 1) {
            val packet = msg.obj as DevicePlayMusicPacket
            if (packet.realIP != mConnectDestIp)return
            mDevicePlayInfoListener?.onDevicePlayMusic(packet)
        } else {
            val packet = msg.obj as DevicePlayMvPacket
            if (packet.realIP != mConnectDestIp)return
            mDevicePlayInfoListener?.onDevicePlayMv(packet)
        }
    }

    private fun handleSendRecord(msg: Message) {
        val packet = msg.obj as FileSendRecord
        if (packet.realIP !=mConnectDestIp)return
        mFileRecordListener?.let {
            it.onRecvFileRecord(packet)
        }
    }

    private  fun handlePhotoWallRecord(msg: Message){
        val packet = msg.obj as FileSendRecord
        if (packet.realIP != mConnectDestIp)return
        photoWallRecordListener?.let {
            it.onRecvFileRecord(packet)
        }
    }

    /**
     * Unlike the other handlers, this one does no realIP check; wrong-type casts are caught and
     * logged.
     */
    private fun handleFileTransferProgress(msg: Message){
        mFileTransferListener?.let {
            try {
                if (msg.what != 1) {
                    val result = msg.obj as InstallAppDone
                   it.onRecvTranserDone(result)
                }else {
                    val result = msg.obj as FileTransferProgress
                    // A progress of -2 is reported to the listener as 0.
                    if (result.downloadInfo?.progress == -2){
                        result.downloadInfo?.progress = 0
                    }
                    it.onRecvTransferProgress(result)
                }
            }catch (e : Throwable) {
                e.printStackTrace()
            }
        }
    }

    private fun handleScreenShot(msg: Message){
        val packet = msg.obj as ScreenShotPacket
        if (packet.realIP !=mConnectDestIp)return
        // imagePath is used as a format pattern, with connectedDeviceIp filling its placeholder.
        // When the path is null, no callback is made.
        val shotUrl = if (packet.imagePath==null) null else String.format(packet.imagePath!!, connectedDeviceIp)
        packet.imagePath = shotUrl
        LogUtils.dTag("ConnectManagerV2", "screenshot get url = $shotUrl")
        if (shotUrl!=null){
            mOnReceivedScreenShotListener?.onReceivedScreenShotResult(packet)
        }
    }

    private fun handleKeyboardChange(msg: Message){
        // what holds the keyboard action: 0 means open, any other value means closed.
        mDeviceKeyboardOpen = msg.what == 0
    }

    private fun handleAppList(msg: Message) {
        val appListReply = msg.obj as AppListReply
        if (appListReply.realIP != mConnectDestIp)return
        // One-shot: the listener is cleared after one delivery. The image path is formatted with
        // the connected IP, as in handleScreenShot.
        if (mOnGetAppListListener !=null){
            appListReply.imagePath = appListReply.imagePath?.let { String.format(it,connectedDeviceIp) }
            mOnGetAppListListener?.onGetDeviceAppList(appListReply)
            mOnGetAppListListener = null
        }
    }


    private fun handleExhibition(msg: Message) {

    }

    private fun handleOpenTvUi(msg: Message) {
        val packet = msg.obj as Packet
        if (packet.realIP != mConnectDestIp)return

        LogUtils.dTag(TAG,"handle open tv ui")
        packet as ReplyOpenTvUiPacket
        mOpenTvUpdateUiListener?.apply {
           packet.status?.let { onReceive(it) }
        }

    }

    /**
     * Treats the connect attempt as failed: the resend loop stops and onTimeOut is delivered once.
     */
    private fun handleConnectTimeout(msg: Message) {
        removeAuthHandler()
        mDealAutoConnect = false
        mOnDeviceConnectedListener?.onTimeOut()
        mOnDeviceConnectedListener = null
    }

    private fun handleConnect(msg: Message) {
        val packet = msg.obj as Packet
        // Only the pairing target can complete a connection.
        if (packet.realIP != mConnectDestIp)return
        packet as ConnectReplyPacket
        //auth  连接正式成功了
        removeAuthHandler()
        // The pairing is done, so the resend loop and the timeout are already cancelled and the
        // auto-connect flag is reset.
        mDealAutoConnect = false
        // A null deviceInfo gives null strings and 0 for the numeric fields.
        val gmDevice = GMDevice().apply {
            //保存连接设备信息
            ip = packet.deviceInfo?.ipaddress
            type = packet.deviceInfo?.devicetype
            mac = packet.deviceInfo?.mac
            versionCode = packet.deviceInfo?.versioncode?:0
            device =  packet.deviceInfo?.device
            productName = packet.deviceInfo?.productName
            pid = packet.deviceInfo?.pid
            bluetoothMacAddress = packet.deviceInfo?.bluetoothMacAddress
            maxVolume =  packet.deviceInfo?.maxVolume?:0
            currentVolume = packet.deviceInfo?.currentVolume?:0
            apiVersion  = packet.deviceInfo?.apiVersion
            isTcp = isSupportTcp
        }
        LogUtils.dTag("connect", "STEP.>>>.PACKET 1 <・)))><< GMDevice ${gmDevice}")
        // connectedDeviceIp comes from the reply's ipaddress, not from mConnectDestIp. If that
        // value is null, isConnectedToDevice stays false and the IP-filtered dispatchers drop
        // later replies.
        connectedDevice = gmDevice
        // 更新当前connectedDeviceIp IP，用于后面的操作过程
        connectedDeviceIp = gmDevice.ip
        //发送配对命令的回调
        mSendCmdDealListener?.onReceive(ReplySendCmdDealPacket.SendCmdDealBean(2,gmDevice))
        //只回调一次
        mSendCmdDealListener = null
        //连接设备的回调
        mOnDeviceConnectedListener?.apply {
            onDeviceConnected(gmDevice)
        }
        // The connect listener is one-shot, and so is the command-deal listener called just above
        // it with status 2.
        mOnDeviceConnectedListener = null
        //连接成功后 发送 10002 指令
        try {
            // Sends action 10002 right after connecting. sendNormalCommand throws when the device
            // does not yet count as connected; the catch only logs it.
            val json = JSONObject()
            json.put("action", 10002)
            json.put("msgid","2")
            sendNormalCommand(json.toString())
        } catch (e:Throwable){
            e.printStackTrace()
        }
    }

    private fun handleSearchDevice(msg: Message) {

        // Results are delivered only while a listener is registered and the search is active.
        if (iGMDeviceFoundListener != null && needHandFoundDevice) {
            when (msg.what) {
                FOUND_DEVICE_BY_UDP -> {
                    val searchReplyPacket = msg.obj as SearchReplyPacket
                    val gmDevice = GMDevice()
                    gmDevice.ip = searchReplyPacket.deviceInfo?.deviceip
                    gmDevice.name = searchReplyPacket.deviceInfo?.devicename
                    gmDevice.type = searchReplyPacket.deviceInfo?.devicetype
                    gmDevice.versionCode = searchReplyPacket.deviceInfo?.versioncode?:0
                    gmDevice.device = searchReplyPacket.deviceInfo?.device
                    gmDevice.productName = searchReplyPacket.deviceInfo?.productName
                    gmDevice.pid = searchReplyPacket.deviceInfo?.pid
                    gmDevice.bluetoothMacAddress = searchReplyPacket.deviceInfo?.bluetoothMacAddress
                    gmDevice.leboNfcUid = searchReplyPacket.deviceInfo?.leboNfcUid
                    // A reply without agreement gives isTcp false and port 0; connectDevice maps
                    // port 0 to the default TCP port.
                    gmDevice.isTcp  = searchReplyPacket.agreement?.isTcp?:false
                    gmDevice.tcpPort = searchReplyPacket.agreement?.port?:0
                    iGMDeviceFoundListener?.onDeviceFound(gmDevice)
                }
                FOUND_DEVICE_SELF -> {
                    //收到自己发的udp包
                    val udpPacket :Packet= msg.obj as Packet
                    // The lease is cached on the first echo and reused afterwards, including by
                    // sendSearchUnicast.
                    if (dhcpInfo == null){
                        dhcpInfo = wifiManager.dhcpInfo
                    }
                    if (dhcpInfo == null)return
                    // Only an echo whose source equals this phone's own address counts as a
                    // received broadcast.
                    if (IPUtil.int2ip(this.dhcpInfo!!.ipAddress) == udpPacket.realIP) {
                        updateUdpReceivedStatistics()
                    }
                }
            }
        }
    }


    /**
     * True only when the JSON carries an "ip" equal to mConnectDestIp. A missing key or a null
     * packet gives false.
     */
    fun isAcceptPacket(packet: JSONObject?): Boolean {
        if (packet == null) return false
        try {
            val ip = packet.getString("ip")
            if (TextUtils.equals(ip, mConnectDestIp)) {
                return true
            }
            LogUtils.eTag(TAG, "current ip:$connectedDeviceIp packet ip:$ip")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Clears all three IP fields and closes only the TCP socket; the UDP sockets stay open.
     */
    fun disconnect(){
        LogUtils.dTag("ConnectManagerV2","disconnect +++++++++++++ connectedDevice null")
        connectedDevice = null
        connectedDeviceIp = null
        mConnectDestIp = null
        tcpProtocol?.closeSocket()
    }

    fun setUseTcpForKeyEvent(isUseTcp: Boolean) {
        isUseTcpSendKeyEvent = isUseTcp
    }

    /**
     * Nulling connectedDeviceIp alone makes isConnectedToDevice false while connectedDevice stays
     * set.
     */
    fun resetTcpConnection(){
        LogUtils.dTag("connect", "STEP.>>>.HEART.REST CLOSE TCP SOCKET ")
        LogUtils.dTag("connect", "STEP.>>>.CONNECT.TCP closeSocket 3 resetTcpConnection")
        connectedDeviceIp = null //代表TCP未连接
        tcpProtocol?.closeSocket()
    }

    /**
     * Does nothing until a lease has been cached; the swap is made while holding the lock of the
     * old value.
     */
    fun setDhcpInfo(dhcpInfo: DhcpInfo?) {
        val current = this.dhcpInfo ?: return
        synchronized(current){
            this.dhcpInfo = dhcpInfo
        }
    }


    private fun handSearchException(e : Exception) {
        // A null message is passed on as the text "null".
        iGMDeviceFoundListener?.onSearchException(""+e.message)
    }

    private fun handConnectException(e : Exception) {
        mOnDeviceConnectedListener?.onConnectException(e.message)
    }

    /**
     * Zeroes both counters before a new search session.
     */
    private fun clearUDPStatistics() {
        for (i in udpData.indices) {
            udpData[i] = 0
        }
    }

    private fun updateUdpSendStatistics() {
        udpData[0]++
    }

    private fun updateUdpReceivedStatistics() {
        udpData[1]++
    }

    private fun getMacBytes(macStr: String): ByteArray {
        val bytes = ByteArray(6)
        // Splits on ':' or '-'. Example: "AA-BB-CC-DD-EE-FF" gives six parts; five or seven parts
        // throw.
        val hex: Array<String> = macStr.split(Regex("(\\:|\\-)")).toTypedArray()
        if (hex.size != 6) {
            throw IllegalArgumentException("Invalid MAC address.")
        }
        try {
            for (i in 0..5) {
                // Each part is read as hex and truncated to a byte: "FF" gives 255, stored as -1.
                // A part such as "G1" throws, and the throw is rethrown as
                // IllegalArgumentException.
                bytes[i] = hex[i].toInt(16).toByte()
            }
        } catch (e: Throwable) {
            throw IllegalArgumentException("Invalid hex digit in MAC address.")
        }
        return bytes
    }

    // 自动重连：当前设备ip为空时，每隔 AUTO_CONNECT_SPACE_TIME 重发配对指令
    private val mAutoConnectHandler =
        object : Handler(Looper.getMainLooper()){
            // Marks the loop as running, which makes dispatchConnectTimeout stop rearming.
            override fun handleMessage(msg: Message) {
                mDealAutoConnect = true
                // Any queued tick is cleared before deciding whether to reschedule, so only one
                // tick is ever pending.
                removeCallbacksAndMessages(null)
                try {
                    // Once handleConnect sets connectedDeviceIp, the loop stops resending.
                    if (connectedDeviceIp.isNullOrEmpty()){
                    //只在IP合法时自动连接
                    if (IPUtil.isIpAddress(mConnectDestIp)){
                        LogUtils.dTag("connect", "STEP.>>>.AUTH 自动重连 发送配对指令 " + mAuthCode +" connectedDeviceIp " + mConnectDestIp)
                        // Resends and re-arms every 2000 ms. An invalid target IP ends the loop
                        // because no new tick is posted.
                        sendRequestMatchCmd(mAuthCode)
                        sendEmptyMessageDelayed(0,AUTO_CONNECT_SPACE_TIME.toLong())
                    }
                }
                }catch (e:Exception){
                    e.printStackTrace()
                    LogUtils.dTag("connect", "STEP.>>>.AUTH 自动重连 Exception: " + e.localizedMessage)
                }
            }
        }

    private fun getBroadcastIpAddress(): String {
        mBroadcastIpAddress?.let { return it }

        NetworkUtils.getIPAddress(true)?.split(".")?.let {
            if (it.size>2){
                val address = "${it[0]}.${it[1]}.${it[2]}.255"
                mBroadcastIpAddress = address
                return address
            }
        }
        // Fallback literal, used when no local address is found; it is not cached.
        return "192.168.???.255"
    }

    fun setWallAlignmentListener(wallAlignmentListener: MsgCallBack.WallAlignmentListener?) {
        mWallAlignmentListener = wallAlignmentListener
    }

    fun setCurtainAlignmentListener(curtainAlignmentListener: MsgCallBack.CurtainAlignmentListener?) {
        mCurtainAlignmentListener = curtainAlignmentListener
    }

    fun setOpenTvUpdateUiListener(openTvUpdateUiListener: MsgCallBack.OpenTvUpdateUiListener?) {
        mOpenTvUpdateUiListener = openTvUpdateUiListener
    }

    /**
     * General command-result listener. It is one-shot: handleCmdDeal and handleConnect clear it
     * after the first delivery, and handleConnect calls it with status 2 and the new device.
     */
    fun setOnSendCmdDealListener(sendCmdDealListener: MsgCallBack.SendCmdDealListener?) {
        mSendCmdDealListener = sendCmdDealListener
    }

    fun setBrightnessDealListener(sendCmdDealListener: MsgCallBack.SendCmdDealListener?) {
        mBrightnessDealListener = sendCmdDealListener
    }

    fun setColorTemperatureListener(sendCmdDealListener: MsgCallBack.SendCmdDealListener?) {
        mColorTemperatureListener = sendCmdDealListener
    }

    fun setSelectModeListener(sendCmdDealListener: MsgCallBack.SendCmdDealListener?) {
        mSelectModeListenerListener = sendCmdDealListener
    }

    fun setOpenTvUTrapezoidalCorrectionUiListener(listener: MsgCallBack.OpenTvTrapezoidalCorrectionUiListener?) {
        mOpenTvTrapezoidalCorrectionUiListener = listener
    }

    fun setHearBeanReplyListener(hearBeanReplyListener: MsgCallBack.HearBeanReplyListener?) {
        mHearBeanReplyListener = hearBeanReplyListener
    }

    /**
     * Cleared after one app-list reply, so it must be set again before each request.
     */
    fun setOnGetAppListListener(listener: MsgCallBack.IOnGetDeviceAppListener?) {
        mOnGetAppListListener = listener
    }

    fun setFileTransferListener(listener: MsgCallBack.IFileTranserListener?) {
        mFileTransferListener = listener
    }

    fun setOnReceivedScreenShotResultListener(listener: IGMReceivedScreenShotResultListener?) {
        mOnReceivedScreenShotListener = listener
    }

    /**
     * Cleared by stopSearchDevice and by the search timeout.
     */
    fun setOnDeviceFoundListener(listener: IGMDeviceFoundListener?) {
        iGMDeviceFoundListener = listener
    }

    /**
     * Cleared after the first connect, timeout or connect-timeout packet.
     */
    fun setOnDeviceConnectListener(listener: IGMDeviceConnectedListener?) {
        mOnDeviceConnectedListener = listener
    }

    fun setOnRecvFileRecordListener(listener: MsgCallBack.IGMFileRecordListener?) {
        mFileRecordListener = listener
    }

    fun setOnPhotoWallRecordListener(listener: MsgCallBack.IGMFileRecordListener?) {
        photoWallRecordListener = listener
    }

    fun setOnDevicePlayInfoListener(mDvicePlayInfoListener: MsgCallBack.IGMDvicePlayInfoListener?) {
        mDevicePlayInfoListener = mDvicePlayInfoListener
    }

    fun setFeatureListListener(featureListListener: ReceivedDeviceFeatureListListener?) {
        this.featureListListener = featureListListener
    }

    fun setFeatureDefaultListener(featureDefaultListener: ReceivedFeatureDefaultListener?) {
        this.featureDefaultListener = featureDefaultListener
    }

    fun setCp02StatusListener(mCp02StatusListener: ReceivedFeatureDefaultListener?) {
        this.mCp02StatusListener = mCp02StatusListener
    }

    fun setDeviceStateListener(deviceStateListener: ReceivedDeviceStateListener?) {
        this.deviceStateListener = deviceStateListener
    }

    fun set70006Listener(deviceStateListener: ReceivedDeviceStateListener?) {
        deviceState70006Listener = deviceStateListener
    }

    fun set70005Listener(deviceStateListener: ReceivedDeviceStateListener?) {
        deviceState70005Listener = deviceStateListener
    }

    fun setLoginListener(loginListener: ReceivedLoginListener?) {
        this.loginListener = loginListener
    }

    fun setOnAGMReceiveDeviceInfoListener(listener: AGMReceivedDeviceInfoListener?) {
        mAGMReceivedDeviceInfoListener = listener
    }

    /**
     * A null argument leaves the current listener in place.
     */
    fun setOnThreeDSettingSateListener(listener : OnThreeDSettingSateListener?) {
        if (listener != null) {
            mOnThreeDSettingSateListener = WeakReference(listener).get()
        }
    }

    /**
     * Both UDP protocols exist from construction: selfUdpProtocol on SEARCH_PORT and udpProtocol
     * on LOCAL_UDP_PORT, which feeds recvPacketQueue.
     */
    init {
        selfUdpProtocol = UDPProtocolForSelf(SEARCH_PORT)
        udpProtocol = UDPProtocol(LOCAL_UDP_PORT, recvPacketQueue)
    }

}
