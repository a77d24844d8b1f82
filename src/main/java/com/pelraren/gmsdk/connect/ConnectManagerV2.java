/*
 * Keeps one connection to a TV on the local network. It finds TVs by broadcast or NSD, pairs with
 * one through an auth request, then sends commands over a TCP connection or UDP datagrams and
 * routes the TV's replies to registered listeners. Outgoing sends run on the ThreadPoolManager
 * pool. Replies enter through the public dispatch methods, most of which drop packets that did not
 * come from the connected device's IP; the rest are posted to dispatchHandler, which switches on
 * the reply event to a matching handle method. mRemoteDeviceIP, mHashConnectDevice and isUseTcp
 * together decide whether a command may go and by which transport: handleConnect sets the first
 * two, disconnect clears the IP, and setUseTcp must run with a device IP before TCP sends can
 * reach anything. Search and connect retries and timeouts are delayed Handler messages that each
 * step cancels and re-arms, and several listeners are cleared after their first callback.
 */
package com.pelraren.gmsdk.connect;

import com.pelraren.control.utils.XGIMILOG;
import com.pelraren.control.utils.IPUtil;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pelraren.gmsdk.bean.device.DeviceInfo;
import com.pelraren.gmsdk.bean.device.DeviceThreeDSettingSateInfo;
import com.pelraren.database.bean.device.GMDevice;
import com.pelraren.control.bean.reply.AppListReply;
import com.pelraren.control.bean.reply.ConnectReplyPacket;
import com.pelraren.control.bean.reply.DeviceKeyboardStateChangePacket;
import com.pelraren.control.bean.reply.DevicePlayMusicPacket;
import com.pelraren.control.bean.reply.DevicePlayMvPacket;
import com.pelraren.control.bean.reply.DeviceThreeDSettingPacket;
import com.pelraren.control.bean.reply.FileSendRecord;
import com.pelraren.control.bean.reply.FileTransferProgress;
import com.pelraren.control.bean.reply.InstallAppDone;
import com.pelraren.control.bean.reply.Packet;
import com.pelraren.control.bean.reply.ReceiveDeviceInfoPacket;
import com.pelraren.control.bean.reply.ReplyArtModePacket;
import com.pelraren.control.bean.reply.ReplyConnectTimeOutTime;
import com.pelraren.control.bean.reply.ReplyCurtainAlignmentPacket;
import com.pelraren.control.bean.reply.ReplyExhibitionPacket;
import com.pelraren.control.bean.reply.ReplyOpenTvUiPacket;
import com.pelraren.control.bean.reply.ReplySendCmdDealPacket;
import com.pelraren.control.bean.reply.ScreenShotPacket;
import com.pelraren.control.bean.reply.SearchReplyPacket;
import com.pelraren.control.bean.key.GMKeyCommand;
import com.pelraren.control.bean.key.GMKeyCommandFactory;
import com.pelraren.control.bean.key.GMKeyTcpCommandFactory;
import com.pelraren.control.bean.key.TcpKeyCommand;
import com.pelraren.control.bean.vcontrol.VcontrolCmd;
import com.pelraren.control.bean.vcontrol.AuthCode;
import com.pelraren.control.callback.AGMReceivedDeviceInfoListener;
import com.pelraren.control.callback.IGMDeviceConnectedListener;
import com.pelraren.control.callback.IGMDeviceFoundListener;
import com.pelraren.control.callback.IGMReceivedScreenShotResultListener;
import com.pelraren.control.callback.MsgCallBack;
import com.pelraren.control.callback.OnThreeDSettingSateListener;
import com.pelraren.control.callback.ReceivedDeviceFeatureListListener;
import com.pelraren.control.callback.ReceivedDeviceStateListener;
import com.pelraren.control.callback.ReceivedFeatureDefaultListener;
import com.pelraren.control.callback.ReceivedLoginListener;
import com.pelraren.gmsdk.connect.protocol.BaseProtocol;
import com.pelraren.gmsdk.connect.protocol.TCPProtocol;
import com.pelraren.gmsdk.connect.protocol.UDPProtocol;
import com.pelraren.gmsdkplugin.SearchDeviceManager;
import com.pelraren.control.manager.NetTrafficStatus;
import com.pelraren.frame.base.utils.ThreadPoolManager;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 长连接模块，主要功能包括搜索电视,连接电视，发送命令到电视，获取电视信息，控制电视等一系列操作
 */
public class ConnectManagerV2 {

    /**
     * The phone's UDP port, where the TV answers: the newer SDK (control) holds it (see the
     * constructor). The TV side is addressed on REMOTE_UDP_PORT for normal commands and
     * authentication, and on REMOTE_KEY_PORT for UDP key events.
     */
    private final int LOCAL_UDP_PORT = 16751;
    private final int REMOTE_UDP_PORT = 16750;
    private final int REMOTE_KEY_PORT = 16735;
    /**
     * Default TCP port on the TV. setUseTcp falls back to it when the device reports port 0, and
     * remoteTcpPort holds the port actually in use.
     */
    private final int REMOTE_TCP_PORT = 13145;
    private int remoteTcpPort = REMOTE_TCP_PORT;
    /**
     * Capacity-200 queue handed to the UDP protocol built here, to the newer SDK's UDP protocol as
     * its handOn queue, and to any TCP protocol setUseTcp creates, so replies from every transport
     * land in one queue.
     */
    BlockingQueue<Packet> recvPacketQueue = new LinkedBlockingDeque<>(200);
    /**
     * Address of the paired TV. It is volatile because pool threads read it on every send while
     * handleConnect writes it on the dispatch thread. Null or empty means not connected:
     * isConnectedToDevice then fails and sendCommonCmd reports an empty destination.
     */
    private volatile String mRemoteDeviceIP;
    /**
     * Set by handleConnect. Most dispatch methods compare a packet's real IP with this device's IP
     * and drop every packet while it is null.
     */
    private GMDevice mConnectedDevice;
    private static final int LOCAL_KEY_PORT = 0;
    /**
     * Search broadcasts go to this TV port. SEARCH_SPACE_TIME is the resend interval in
     * milliseconds while a timed search runs.
     */
    private static final int SEARCH_PORT = 16752;
    private static final int SEARCH_SPACE_TIME = 2000;
    private static final int TOUCH_SOCKET_BIND_PORT = 15557;
    private static final int AIR_MOUSE_BIND_PORT = 15555;
    private static final int AIR_MOUSE_PACKATE_POST = 16735;
    private static final int TOUCH_PACKATE_PORT = 16737;
    /**
     * Volatile because pool threads send through these while setUseTcp may create or reconnect the
     * TCP one. udpProtocol stays null if the constructor failed, and the UDP send paths then skip
     * the send without notice.
     */
    private volatile BaseProtocol udpProtocol, tcpProtocol;
    private DatagramSocket udpSocket;
    private DatagramSocket mTouchMouseSocket, mAirMouseSocket, mKeySocket;
    private BlockingQueue<Packet> mRecvPacketQueue;
    /**
     * True while mAutoConnectHandler is retrying the auth request, so dispatchConnectTimeout
     * ignores the TV's timeout value. handleConnect, handleConnectTimeout and the timeout handler
     * set it back to false.
     */
    public boolean mDealAutoConnect;
    /**
     * Chooses the search and wake broadcast target: when true, a fixed subnet broadcast address;
     * otherwise, the limited broadcast address.
     */
    volatile boolean mIsWifiApOpen;
    /**
     * Gate for delivering found devices. startSearchDevice sets it; stopSearchDevice and the
     * search timeout clear it. The NSD listener and handleSearchDevice both check it.
     */
    private volatile boolean mNeedHandFoundDevice;
    /**
     * sendSearchCommand and sendRequestMatchCmd throw when this is false. initAuthentication sets
     * it to true.
     */
    private boolean mAuthenticationAllow = true;
    private boolean mDeviceKeyboardOpen;
    private boolean mDeviceHasVcontrol;
    /**
     * Marks a completed pairing and is set true in handleConnect. isConnectedToDevice clears it
     * whenever the remote IP is empty, so clearing the IP is what ends a connection.
     */
    private boolean mHashConnectDevice;
    /**
     * Reply listeners, one per reply type. handleAppList, handleConnect and handleCmdDeal clear
     * theirs after one callback, so callers must register again before each such request.
     */
    private MsgCallBack.IOnGetDeviceAppListener mOnGetAppListListener;
    private IGMReceivedScreenShotResultListener mOnReceivedScreenShotListener;
    private volatile IGMDeviceFoundListener mOnDeviceFoundListener;
    private MsgCallBack.IFileTranserListener mFileTransferListener;
    private MsgCallBack.IGMFileRecordListener mFileRecordListener, photoWallRecordListener;
    private MsgCallBack.IGMDvicePlayInfoListener mDevicePlayInfoListener;
    public MsgCallBack.HearBeanReplyListener mHearBeanReplyListener;
    private MsgCallBack.ExhibitionListener mExhibitionListener;
    private MsgCallBack.OpenTvUpdateUiListener mOpenTvUpdateUiListener;
    private MsgCallBack.SendCmdDealListener mSendCmdDealListener;
    private MsgCallBack.OpenTvTrapezoidalCorrectionUiListener mOpenTvTrapezoidalCorrectionUiListener;
    private String mTongPingIp;
    private ReceivedDeviceFeatureListListener featureListListener;
    /**
     * mAuthCode and mConnectDestIp keep the last connectDevice arguments so that
     * mAutoConnectHandler can resend the same auth request.
     */
    private AuthCode mAuthCode;
    private String mConnectDestIp;
    private ReceivedFeatureDefaultListener featureDefaultListener;
    private ReceivedDeviceStateListener deviceStateListener;
    private ReceivedLoginListener loginListener;
    private static ConnectManagerV2 mConnectManager;
    public  MsgCallBack.ArtModeListener artModeListener;
    private int mVcontrolVersionCode;
    // 消息转发handler
    private Handler dispatchHandler = new Handler(Looper.myLooper()) {

        // Routes packets by their reply event, not by msg.what. The handlers use msg.what to tell
        // sub-cases apart: search source, progress versus install result, music versus video, and
        // keyboard action. JSONObjects posted by dispatchFeature go to handleFeature, and any
        // other obj type is ignored. Every Throwable is caught, so a bad cast or a failing
        // listener cannot break the looper thread.
        @Override
        public void handleMessage(Message msg) {
            try {
                if (msg.obj instanceof Packet) {
                    Packet packet = (Packet) msg.obj;
                    XGIMILOG.D("handle packet reply event:" + packet.getReplyEvent());
                    switch (packet.getReplyEvent()) {
                        case 1: // search reply
                            handleSearchDevice(msg);
                            break;
                        case 3: // connect reply
                            handleConnect(msg);
                            break;
                        case 4: // app list
                            handleAppList(msg);
                            break;
                        case 5: // keyboard state change
                            handleKeyboardChange(msg);
                            break;
                        case 6: // screenshot
                            handleScreenShot(msg);
                            break;
                        // Both events share one handler, which tells them apart by msg.what: 1
                        // from dispatchFileTransferProgress, 0 from dispatchInstallAppDone.
                        case 7: // file transfer progress / install result
                        case 8:
                            handleFileTransferProgress(msg);
                            break;
                        case 9: // file send record
                            handleSendRecord(msg);
                            break;
                        // Music and video share one handler, which reads msg.what: 1 from
                        // dispatchPlayMusic, 0 from dispatchPlayMv.
                        case 10: // media playback
                        case 11:
                            handlePlayMedia(msg);
                            break;
                        case 12: // heartbeat
                            handleHeartbeat(msg);
                            break;
                        case 13: // device info
                            handleDeviceInfo(msg);
                            break;
                        case 14: // 3D setting
                            handleThreeDSet(msg);
                            break;
                        case 15: // curtain alignment
                            handleCurtainAlign(msg);
                            break;
                        case 16: // art mode
                            handleArtMode(msg);
                            break;
                        case 17: // connect timeout
                            handleConnectTimeout(msg);
                            break;
                        case 18: // exhibition
                            handleExhibition(msg);
                            break;
                        case 19: // open tv ui
                            handleOpenTvUi(msg);
                            break;
                        case 20: // command execution result
                            handleCmdDeal(msg);
                            break;
                        case 25: // photo wall record
                            handlePhotoWallRecord(msg);
                            break;
                        default:
                            XGIMILOG.E("unMatch case handle packet!!!");
                            break;
                    }
                } else if (msg.obj instanceof JSONObject) {
                    handleFeature(msg);
                }
            } catch (Throwable e) {
                XGIMILOG.E("error:" + e.getStackTrace());
            }
        }
    };

    public String getRemoteDeviceIP() {
        return mRemoteDeviceIP;
    }

    public void setRemoteDeviceIP(String remoteDeviceIP) {
        this.mRemoteDeviceIP = remoteDeviceIP;
    }

    /**
     * Clearing the IP makes isConnectedToDevice return false from then on, and it also resets
     * mHashConnectDevice there. The TCP socket is closed only in TCP mode. The UDP protocol stays
     * open for a later search or pairing.
     */
    public void disconnect() {
        this.mRemoteDeviceIP = null;
        if (isUseTcp && tcpProtocol != null) {
            XGIMILOG.D("active disconnect tcp socket");
            tcpProtocol.closeSocket();
        }
    }

    public IGMDeviceFoundListener getIGMDeviceFoundListener() {
        return mOnDeviceFoundListener;
    }

    public boolean getNeedHandFoundDevice() {
        return mNeedHandFoundDevice;
    }

    public void setHearBeanReplyListener(MsgCallBack.HearBeanReplyListener mHearBeanReplyListener) {
        this.mHearBeanReplyListener = mHearBeanReplyListener;
    }

    static final String FILE_TYPE_ARR[] = {".doc", ".txt", ".pdf", ".ppt", ".xls"};

    /**
     * Only the UDP side is created here. TCP is created lazily by setUseTcp once a device IP is
     * known. The newer SDK binds LOCAL_UDP_PORT once for the app and hands on what it receives;
     * this SDK sends from a port of its own.
     */
    private ConnectManagerV2() {
        try {
            // handOn points the newer SDK's UDP protocol at this manager's queue. It is set before
            // the newer manager is created on the next line.
            if (udpProtocol == null) {
                com.pelraren.control.connect.protocol.UDPProtocol.handOn = recvPacketQueue;
                com.pelraren.control.manager.ConnectManagerV2.Companion.getInstance();
                // Passes port 0, not LOCAL_UDP_PORT, because the newer SDK holds that port. Any
                // failure here is printed and swallowed, which leaves udpProtocol null.
                udpProtocol = new UDPProtocol(0, recvPacketQueue);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the instance once, inside a synchronized method. The first call must come from a
     * thread that has a Looper, because dispatchHandler and both search handlers bind to the
     * calling thread's looper when the instance is built.
     */
    public static synchronized ConnectManagerV2 getConnectManager() {
        if (mConnectManager == null) {
            synchronized (ConnectManagerV2.class) {
                if (mConnectManager == null) {
                    XGIMILOG.initTag(true);
                    mConnectManager = new ConnectManagerV2();
                }
            }
        }
        return mConnectManager;
    }

    /**
     * Closes both protocols, but leaves mRemoteDeviceIP and isUseTcp as they are and does not
     * touch the touch or air-mouse sockets.
     */
    public void closeAllSocket() throws IOException {
        if (udpProtocol != null) {
            udpProtocol.closeSocket();
        }
        if (tcpProtocol != null) {
            tcpProtocol.closeSocket();
        }
    }

    /**
     * Ignores both arguments. It only sets mAuthenticationAllow and always returns true.
     */
    public boolean initAuthentication(String userDeviceName, String deviceCode) {
        mAuthenticationAllow = true;
        return true;
    }

    /**
     * Sends a single search broadcast. Repeats and a timeout are added only by
     * startSearchDevice(int).
     */
    public void startSearchDevice() throws Exception {
        mNeedHandFoundDevice = true;
        sendSearchCommand();
    }

    /**
     * With the listener and the gate cleared, replies already queued on dispatchHandler are
     * dropped by handleSearchDevice. Both pending search messages are removed.
     */
    public void stopSearchDevice() {
        mNeedHandFoundDevice = false;
        mOnDeviceFoundListener = null;
        mAutoSearchHandler.removeMessages(0);
        mSearchTimeOutHandler.removeMessages(0);
        XGIMILOG.E("Stop Search");
    }

    /**
     * True only after handleConnect, and only while the IP is set; in TCP mode the socket must
     * also be connected. An empty IP resets mHashConnectDevice. For example, after disconnect, a
     * later setRemoteDeviceIP alone still yields false until another connect reply is handled.
     */
    public boolean isConnectedToDevice() {
        if (TextUtils.isEmpty(mRemoteDeviceIP)) {
            XGIMILOG.E("mRemoteDeviceIP is null!!!");
            mHashConnectDevice = false;
        }
        if (mHashConnectDevice) {
            if (isUseTcp()) {
                return isTcpConnected();
            }
            return true;
        }
        return false;
    }

    public String getConnectedDeviceIp() {
        return mRemoteDeviceIP;
    }


    /**
     * The connection check runs on the caller's thread, so the exception reaches the caller. The
     * send itself happens later on the pool.
     */
    void sendNormalCommand(String cmd) throws Exception {
        if (!isConnectedToDevice()) {
            throw new Exception("Device Not Connetced");
        }
        sendCommonCmd(cmd, "", false);
    }

    /**
     * A negative count does nothing. In TCP mode the command goes exactly once, whatever the
     * count. Over UDP it is sent retryTime times: 3 sends it three times, and 0 sends nothing.
     */
    public void sendNormalCommandWidthRetry(String cmd, int retryTime) throws Exception {
        if (retryTime < 0) {
            return;
        }
        if (isUseTcp) {
            sendNormalCommand(cmd);
        } else {
            for (int i = retryTime; i > 0; i--) {
                XGIMILOG.D("send cmd retry time:" + i);
                sendNormalCommand(cmd);
            }
        }
    }

    /**
     * A non-empty destIp overrides mRemoteDeviceIP. The IP is read on the pool thread, so a
     * disconnect between the call and the run is seen. isConnectedToDevice is not checked here.
     */
    public void sendCommonCmd(final String cmd, final String destIp, final boolean needTraffic) {
        ThreadPoolManager.getThreadPoolProxy().execute(() -> {
            String ip = "";
            try {
                ip = mRemoteDeviceIP;
                if (!TextUtils.isEmpty(destIp)) {
                    ip = destIp;
                }
                // With no address at all, the state-change callback is told the send failed, with
                // code -1.
                if (TextUtils.isEmpty(ip)) {
                    SearchDeviceManager.connectDeviceStateChange(false, "-1", "dest ip is empty");
                    XGIMILOG.E("send normal dstIp is null");
                    return;
                }
                byte[] data = cmd.getBytes();
                // In TCP mode the IP only labels the log and the traffic record. The bytes go down
                // the existing connection whatever ip says, and are dropped without notice while
                // that connection is down.
                if (isUseTcp) {
                    if (tcpProtocol != null && tcpProtocol.isConnected()) {
                        tcpProtocol.send(data, false);
                        XGIMILOG.D("send normal tcp cmd to tv dstIp:" + ip + " cmd:" + cmd);
                        // The start time recorded here pairs with the end time that
                        // handleHeartbeat records when the reply arrives; NetTrafficStatus keys
                        // both by this IP.
                        if (needTraffic) {
                            // 记录心跳包起始时间
                            XGIMILOG.D("record heart start time:" + System.currentTimeMillis());
                            NetTrafficStatus.Companion.getInstance().recordStartTime(ip, System.currentTimeMillis());
                        }
                    }
                } else {
                    // UDP commands always go to REMOTE_UDP_PORT at the resolved address. getByName
                    // also accepts host names, which may block the pool thread on a lookup.
                    DatagramPacket dp = new DatagramPacket(data, data.length);
                    dp.setPort(REMOTE_UDP_PORT);
                    InetAddress address = InetAddress.getByName(ip);
                    dp.setAddress(address);
                    if (udpProtocol != null) {
                        udpProtocol.send(dp);
                        XGIMILOG.D("send normal udp cmd to tv dstIp:" + ip + " cmd:" + cmd);
                    }
                }
            } catch (UnknownHostException e) {
                e.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * synchronized covers only the connection check and the hand-off to the pool. The send runs
     * after this method has returned.
     */
    synchronized void sendKeyCommand(GMKeyCommand cmd) throws Exception {
        if (!isConnectedToDevice()) {
            throw new Exception("Device Not Connected");
        }
        ThreadPoolManager.getThreadPoolProxy().execute(() -> {
            try {
                // The UDP payload is built in every case. On the TCP path it is used only in the
                // log line, while the TV receives a JSON TcpKeyCommand built from the key alone.
                byte[] data = GMKeyCommandFactory.createKeyCommand(cmd).getBytes();
                if (isUseTcp && isUseTcpForKeyEvent) {
                    TcpKeyCommand tcpKeyCommand = GMKeyTcpCommandFactory.fillTcpCommand(cmd.getKey());
                    String keyCmd = new Gson().toJson(tcpKeyCommand);
                    if (tcpProtocol != null) {
                        tcpProtocol.send(keyCmd.getBytes(), false);
                        XGIMILOG.D("send key tcp cmd to tv mRemoteDeviceIP:" + mRemoteDeviceIP + " cmd:" + new String(data, 0, data.length));
                    }
                } else {
                    // Key datagrams go to REMOTE_KEY_PORT, not to the command port.
                    DatagramPacket dp = new DatagramPacket(data, data.length);
                    dp.setPort(REMOTE_KEY_PORT);
                    InetAddress address = InetAddress.getByName(mRemoteDeviceIP);
                    dp.setAddress(address);
                    if (udpProtocol != null) {
                        udpProtocol.send(dp);
                        XGIMILOG.D("send key udp cmd to tv mRemoteDeviceIP:" + mRemoteDeviceIP + " cmd:" + new String(data, 0, data.length));
                    }
                }

            } catch (UnknownHostException e) {
                e.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Delay in milliseconds between auth retries: 1000 * 2 = 2000.
     */
    private static final int AUTO_CONNECT_SPACE_TIME = 1000 * 2;

    /**
     * This method is not gated on isConnectedToDevice, since this request is what leads to
     * pairing. Over TCP it uses whatever connection setUseTcp set up, so destIp matters only on
     * the UDP path.
     */
    public void sendRequestMatchCmd(final AuthCode authCode, final String destIp) throws Exception {
        if (!mAuthenticationAllow) {
            throw new Exception("Need Authentication");
        }
        ThreadPoolManager.getThreadPoolProxy().execute(() -> {
            try {
                VcontrolCmd vcontrolCmd = new VcontrolCmd(authCode, 10000, "1", "1", null, null, null, null, null);
                String authCmd = new Gson().toJson(vcontrolCmd);
                byte[] data = authCmd.getBytes();
                if (isUseTcp) {
                    if (tcpProtocol != null) {
                        tcpProtocol.send(data, true);
                        XGIMILOG.D("send auth tcp cmd to tv cmd:" + authCmd);
                    }
                } else {
                    DatagramPacket dp = new DatagramPacket(data, data.length);
                    dp.setPort(REMOTE_UDP_PORT);
                    InetAddress address = InetAddress.getByName(destIp);
                    dp.setAddress(address);
                    if (udpProtocol != null) {
                        udpProtocol.send(dp);
                        XGIMILOG.D("send auth udp cmd to tv cmd:" + authCmd);
                    }
                }

            } catch (UnknownHostException e) {
                e.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Each broadcast opens a fresh MulticastSocket and closes it in finally. No socket stays open
     * between searches.
     */
    private void sendSearchCommand() throws Exception {
        if (!mAuthenticationAllow) {
            throw new Exception("Need Authentication");
        }
        ThreadPoolManager.getThreadPoolProxy().execute(() -> {
            MulticastSocket mulSocket = null;
            try {
                VcontrolCmd vcontrolSearchCmd = new VcontrolCmd(9998, "1", "1", null, null, null, null, null);
                String searchCmd = new Gson().toJson(vcontrolSearchCmd);
                byte[] data = searchCmd.getBytes();
                mulSocket = new MulticastSocket();
                // When the projector.host system property is set, the search goes as a unicast to
                // that host only and no broadcast is sent. The finally block still closes the
                // socket.
                if (System.getProperty("projector.host") != null) { mulSocket.send(new DatagramPacket(data, data.length, InetAddress.getByName(System.getProperty("projector.host")), SEARCH_PORT)); return; }
                DatagramPacket searchPacket;
                // mIsWifiApOpen picks a subnet broadcast address; otherwise the limited broadcast
                // address is used, both on SEARCH_PORT.
                if (mIsWifiApOpen) {
                    searchPacket = new DatagramPacket(data, data.length, InetAddress.getByName("192.168.43.255"), SEARCH_PORT);
                } else {
                    searchPacket = new DatagramPacket(data, data.length, InetAddress.getByName("255.255.255.255"),
                            SEARCH_PORT);
                }
                mulSocket.send(searchPacket);
                XGIMILOG.D("send search udp cmd to tv mIsWifiApOpen:" + mIsWifiApOpen);
            } catch (Throwable e) {
                e.printStackTrace();
            } finally {
                if (mulSocket != null) {
                    mulSocket.close();
                }
            }
        });
    }

    /**
     * Sends a Wake-on-LAN magic packet to UDP port 9: six 0xff bytes, then the MAC repeated
     * sixteen times. isWifiApOpen picks the broadcast address as in sendSearchCommand. Bad MAC
     * text makes getMacBytes throw; the error is logged and nothing is sent.
     */
    public void sendMacToTvToWakeTv(boolean isWifiApOpen, String mac) {
        ThreadPoolManager.getThreadPoolProxy().execute(() -> {
            DatagramSocket socket = null;
            try {
                // 获得MAC地址
                byte[] m = getMacBytes(mac);
                // 拼接数据包
                int WOL_PACKET_LEN = 6+16*m.length;
                byte data[] = new byte[WOL_PACKET_LEN];

                int i = 0;
                for (; i < 6; i++) {
                    data[i] = (byte) 0xff;
                }
                // Starts at offset 6 and steps by the MAC length. Copies land at 6, 12, and so on
                // up to 96, giving exactly sixteen copies that end at byte 101.
                for (i = 6; i < WOL_PACKET_LEN; i += m.length) {
                    System.arraycopy(m, 0, data, i, m.length);
                }

                // 发送udp包
                socket = new DatagramSocket();
                DatagramPacket packet;
                if(isWifiApOpen){
                    packet = new DatagramPacket(data, WOL_PACKET_LEN,
                            InetAddress.getByName("192.168.43.255"), 9);
                }else{
                    packet = new DatagramPacket(data, WOL_PACKET_LEN,
                            InetAddress.getByName("255.255.255.255"), 9);
                    XGIMILOG.E("wifi唤醒数据包发送成功：255255.255.255.255mac:  " +mac);
                }
                socket.send(packet);
                XGIMILOG.E("wifi唤醒数据包发送成功：" + Arrays.toString(data));
            } catch (Throwable e) {
                e.printStackTrace();
                XGIMILOG.E("wifi唤醒失败原因：" + e.getMessage());
            } finally {
                if (socket != null) {
                    socket.close();
                }
            }
        });
    }


    /**
     * Touch data is sent to TOUCH_PACKATE_PORT through mTouchMouseSocket, which is bound to
     * TOUCH_SOCKET_BIND_PORT on first use.
     */
    void sendTouchMouse(final String data) throws Exception {
        if (!isConnectedToDevice()) {
            throw new Exception("Device Not Connected");
        }
        ThreadPoolManager.getThreadPoolProxy().execute(() -> {
            try {
                byte[] cmd = data.getBytes();
                DatagramPacket dp = new DatagramPacket(cmd, cmd.length);
                dp.setPort(TOUCH_PACKATE_PORT);
                InetAddress address = InetAddress.getByName(mRemoteDeviceIP);
                dp.setAddress(address);
                // If binding the fixed port fails, the exception is printed and the field stays
                // null, so the next call tries to bind again.
                if (mTouchMouseSocket == null) {
                    mTouchMouseSocket = new DatagramSocket(TOUCH_SOCKET_BIND_PORT);
                }
                if (mTouchMouseSocket != null) {
                    mTouchMouseSocket.send(dp);
                }
                XGIMILOG.D("send touch mouse cmd to tv");
            } catch (UnknownHostException e) {
                e.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Air-mouse data is sent to AIR_MOUSE_PACKATE_POST through mAirMouseSocket, which is bound to
     * AIR_MOUSE_BIND_PORT on first use, as in sendTouchMouse.
     */
    void sendAirMouse(final String data) throws Exception {
        if (!isConnectedToDevice()) {
            throw new Exception("Device Not Connected");
        }
        ThreadPoolManager.getThreadPoolProxy().execute(() -> {
            try {
                byte[] cmd = data.getBytes();
                DatagramPacket dp = new DatagramPacket(cmd, cmd.length);
                dp.setPort(AIR_MOUSE_PACKATE_POST);
                InetAddress address = InetAddress.getByName(mRemoteDeviceIP);
                dp.setAddress(address);
                // As in sendTouchMouse, a failed bind leaves the field null and is retried on the
                // next call.
                if (mAirMouseSocket == null) {
                    mAirMouseSocket = new DatagramSocket(AIR_MOUSE_BIND_PORT);
                }
                if (mAirMouseSocket != null) {
                    mAirMouseSocket.send(dp);
                }
                XGIMILOG.D("send air mouse cmd to tv");
            } catch (UnknownHostException e) {
                e.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Accepts colon or dash separators, even mixed, and needs exactly six groups. For example,
     * AA-bb:0C-1:ff:00 gives bytes AA, BB, 0C, 01, FF, 00, while AA:BB has two groups and throws.
     */
    private static byte[] getMacBytes(String macStr) throws IllegalArgumentException {
        byte[] bytes = new byte[6];
        String[] hex = macStr.split("(\\:|\\-)");
        if (hex.length != 6) {
            throw new IllegalArgumentException("Invalid MAC address.");
        }
        try {
            // Parsing with radix 16 gives 0 to 255 for two-digit groups. The cast turns values
            // above 127 into negative bytes, which have the same bit pattern on the wire.
            for (int i = 0; i < 6; i++) {
                bytes[i] = (byte) Integer.parseInt(hex[i], 16);
            }
        } catch (Throwable e) {
            throw new IllegalArgumentException("Invalid hex digit in MAC address.");
        }
        return bytes;
    }

    /**
     * Bound to the constructing thread's looper. Each message sends one search and re-arms itself
     * every SEARCH_SPACE_TIME ms, so the loop runs until stopSearchDevice or the search timeout
     * removes message 0.
     */
    private Handler mAutoSearchHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            try {
                XGIMILOG.D("mAutoSearchHandler handleMessage search again...");
                startSearchDevice();
                this.removeMessages(0);
                this.sendEmptyMessageDelayed(0, SEARCH_SPACE_TIME);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Fires once, after the timeout given to startSearchDevice(int). It stops the resend loop,
     * closes the search gate and calls onTimeOut, then drops the listener so later replies are not
     * delivered.
     */
    private Handler mSearchTimeOutHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            XGIMILOG.D("mSearchTimeOutHandler handleMessage timeout...");
            mNeedHandFoundDevice = false;
            mAutoSearchHandler.removeMessages(0);
            if (mOnDeviceFoundListener != null) {
                mOnDeviceFoundListener.onTimeOut();
                mOnDeviceFoundListener = null;
            } else {
                XGIMILOG.E("mSearchTimeOutHandler mOnDeviceFoundListener is null!!!");
            }
        }
    };

    /**
     * The first broadcast goes out at once. Removing before each post keeps one pending resend and
     * one pending timeout even when a search is restarted. With timeOut 10000, resends go out at
     * about 2, 4, 6 and 8 seconds before the timeout removes the loop.
     */
    void startSearchDevice(int timeOut) throws Exception {
        startSearchDevice();
        mAutoSearchHandler.removeMessages(0);
        mAutoSearchHandler.sendEmptyMessageDelayed(0, SEARCH_SPACE_TIME);
        mSearchTimeOutHandler.removeMessages(0);
        mSearchTimeOutHandler.sendEmptyMessageDelayed(0, timeOut);
    }

    /**
     * Cancels a pending auth retry and a pending connect timeout. mDealAutoConnect is left as it
     * is.
     */
    public void removeConnectHandler() {
        mConnectTimeOutHandler.removeMessages(0);
        mAutoConnectHandler.removeMessages(0);
    }

    public GMDevice getConnectedDevice() {
        return mConnectedDevice;
    }

    void setOnGetAppListListener(MsgCallBack.IOnGetDeviceAppListener appListListener) {
        this.mOnGetAppListListener = appListListener;
    }

    void setFileTransferListener(MsgCallBack.IFileTranserListener fileTransferListener) {
        mFileTransferListener = fileTransferListener;
    }

    void setOnReceivedScreenShotResultListener(IGMReceivedScreenShotResultListener onReceivedScreenShotListener) {
        this.mOnReceivedScreenShotListener = onReceivedScreenShotListener;
    }

    public void setOnDeviceFoundListener(IGMDeviceFoundListener onDeviceFoundListener) {
        XGIMILOG.D("IGMDeviceFoundListener listener:" + onDeviceFoundListener);
        this.mOnDeviceFoundListener = onDeviceFoundListener;
    }

    public void setOnDeviceConnectListener(IGMDeviceConnectedListener deviceConnectedListener) {
        this.mOnDeviceConnectedListener = deviceConnectedListener;
    }

    void setOnRecvFileRecordListener(MsgCallBack.IGMFileRecordListener fileRecordListener) {
        mFileRecordListener = fileRecordListener;
    }

    void setOnPhotoWallRecordListener(MsgCallBack.IGMFileRecordListener photoWallRecordListener) {
        this.photoWallRecordListener = photoWallRecordListener;
    }

    void setOnDevicePlayInfoListener(MsgCallBack.IGMDvicePlayInfoListener devicePlayInfoListener) {
        this.mDevicePlayInfoListener = devicePlayInfoListener;
    }

    public void setFeatureListListener(ReceivedDeviceFeatureListListener featureListListener) {
        this.featureListListener = featureListListener;
    }
    public void setFeatureDefaultListener(ReceivedFeatureDefaultListener featureDefaultListener) {
        this.featureDefaultListener = featureDefaultListener;
    }
    public void setDeviceStateListener(ReceivedDeviceStateListener deviceStateListener) {
        this.deviceStateListener = deviceStateListener;
    }
    public void  setLoginListener(ReceivedLoginListener loginListener) {
        this.loginListener = loginListener;

    }
    /**
     * Unlike getConnectManager(), this is not synchronized. It builds the instance through the
     * public constructor, which only records tongPingIp and creates no UDP protocol. If an
     * instance already exists, tongPingIp is ignored.
     */
    public static ConnectManagerV2 getConnectManager(String tongPingIp) {
        if (mConnectManager == null) {
            mConnectManager = new ConnectManagerV2(tongPingIp);
        }
        return mConnectManager;
    }

    /**
     * True once dispatchHeartBeat has been called at least once.
     */
    public boolean hasInstalledVcontrol() {
        return mDeviceHasVcontrol;
    }

    /**
     * Registers this phone for NSD and starts discovery with mOnDeviceFoundByNsdListener.
     */
    public void startNsdSearch(Context context) {
        NsdUtil.registerService(context);
        NsdUtil.discoverService(context, mOnDeviceFoundByNsdListener);
    }


    /**
     * Posts each discovered device to dispatchHandler, tagged FOUND_DEVICE_BY_NSD, but only while
     * a search is active and a found listener is set.
     */
    private NsdUtil.IDeviceDiscoverListener mOnDeviceFoundByNsdListener = new NsdUtil.IDeviceDiscoverListener() {
        @Override
        public void onDeviceDiscovered(GMDevice device) {
            if (mNeedHandFoundDevice && mOnDeviceFoundListener != null) {
                Message msg = new Message();
                msg.what = FOUND_DEVICE_BY_NSD;
                msg.obj = device;
                dispatchHandler.sendMessage(msg);
            }
        }
    };

    /**
     * Only records tongPingIp; getConnectManager(String) uses this constructor.
     */
    public ConnectManagerV2(String tongPingIp) {
        mTongPingIp = tongPingIp;
    }

    public void setOnAGMReceiveDeviceInfoListener(AGMReceivedDeviceInfoListener listener) {
        mAGMReceivedDeviceInfoListener = listener;
    }

    /**
     * A null listener is ignored, so this cannot clear a listener that is already set. The field
     * ends up holding the listener itself.
     */
    public void setOnThreeDSettingSateListener(OnThreeDSettingSateListener listener) {
        if (listener != null) {
            WeakReference<OnThreeDSettingSateListener> weakReference = new WeakReference<>(listener);
            mOnThreeDSettingSateListener = weakReference.get();
        }
    }

    public void setCurtainAlignmentListener(MsgCallBack.CurtainAlignmentListener curtainAlignmentListener) {
        mCurtainAlignmentListener = curtainAlignmentListener;
    }

    public  void setArtModeListener(MsgCallBack.ArtModeListener artModeListener){

        mMartModeListener = artModeListener;

    }

    public void setExhibitionListener(MsgCallBack.ExhibitionListener exhibitionListener) {
        mExhibitionListener = exhibitionListener;
    }

    public void setOpenTvUpdateUiListener(MsgCallBack.OpenTvUpdateUiListener openTvUpdateUiListener) {
        mOpenTvUpdateUiListener = openTvUpdateUiListener;
    }

    public void setOnSendCmdDealListener(MsgCallBack.SendCmdDealListener listener) {
        mSendCmdDealListener = listener;
        XGIMILOG.D("set mSendCmdDealListener is:" + mSendCmdDealListener);
    }

    public void setOpenTvUTrapezoidalCorrectionUiListener(MsgCallBack.OpenTvTrapezoidalCorrectionUiListener listener) {
        mOpenTvTrapezoidalCorrectionUiListener = listener;
    }

    private AGMReceivedDeviceInfoListener mAGMReceivedDeviceInfoListener;
    public OnThreeDSettingSateListener mOnThreeDSettingSateListener;
    private MsgCallBack.CurtainAlignmentListener mCurtainAlignmentListener;
    public  WeakReference<MsgCallBack.CurtainAlignmentListener> mCurtainAlignmentListenerWeakReference;
    public MsgCallBack.ArtModeListener mMartModeListener;

    /**
     * Stores the arguments for retries, sends the first auth request, then arms the 2-second retry
     * with mDealAutoConnect cleared. Any pending connect timeout is cancelled; a new one is armed
     * only when the TV's timeout reply reaches dispatchConnectTimeout. If authentication is not
     * allowed, sendRequestMatchCmd throws before any handler is armed.
     */
    public void connectDevice(AuthCode authCode, String destIp) throws Exception {
        mAuthCode = authCode;
        mConnectDestIp = destIp;
        sendRequestMatchCmd(authCode, destIp);
        mAutoConnectHandler.removeMessages(0);
        mDealAutoConnect = false;
        mAutoConnectHandler.sendEmptyMessageDelayed(0, AUTO_CONNECT_SPACE_TIME);
        mConnectTimeOutHandler.removeMessages(0);
    }


    /**
     * Runs on the main looper. Setting mDealAutoConnect first makes dispatchConnectTimeout ignore
     * the TV's timeout while retries run. A retry is sent and re-armed only while no remote IP is
     * known and the stored target is a valid IP address; once either check fails, the loop stops.
     */
    private Handler mAutoConnectHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            mDealAutoConnect = true;
            XGIMILOG.D("connect timeout retry again");
            try {
                if (TextUtils.isEmpty(mRemoteDeviceIP)) {
                    if (IPUtil.INSTANCE.isIpAddress(mConnectDestIp)) {
                        XGIMILOG.D("connect timeout retry again ip:" + mConnectDestIp);
                        sendRequestMatchCmd(mAuthCode, mConnectDestIp);
                        this.removeMessages(0);
                        this.sendEmptyMessageDelayed(0, AUTO_CONNECT_SPACE_TIME);
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Fires when the delay set by dispatchConnectTimeout runs out with no connect reply. It stops
     * retries and gives the connect listener its single onTimeOut call.
     */
    private Handler mConnectTimeOutHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            mAutoConnectHandler.removeMessages(0);
            mDealAutoConnect = false;
            if (mOnDeviceConnectedListener != null) {
                mOnDeviceConnectedListener.onTimeOut();
                mOnDeviceConnectedListener = null;
            }
        }
    };
    private IGMDeviceConnectedListener mOnDeviceConnectedListener;

    /**
     * handleSearchDevice uses these msg.what values to tell a search reply packet from an NSD
     * device.
     */
    private static final int FOUND_DEVICE_BY_UDP = 0;
    private static final int FOUND_DEVICE_BY_NSD = 1;

    /**
     * No IP filter here, because search replies come from devices that are not connected yet.
     */
    public void dispatchSearchDevice(Packet packet) {
        Message msg = Message.obtain();
        msg.what = FOUND_DEVICE_BY_UDP;
        msg.obj = packet;
        dispatchHandler.sendMessage(msg);
    }

    /**
     * Not filtered by IP either, because mConnectedDevice is set only after this reply has been
     * handled.
     */
    public void dispatchConnect(Packet packet) {
        Message msg = Message.obtain();
        msg.obj = packet;
        dispatchHandler.sendMessage(msg);

    }

    /**
     * Drops the reply while nothing is connected, when the packet has no real IP, or when it came
     * from another device. The dispatch methods below use the same device check without the empty
     * test.
     */
    public void dispatchAppList(Packet packet) {
        if (mConnectedDevice == null || TextUtils.isEmpty(packet.getRealIP()) || !packet.getRealIP().equals(mConnectedDevice.getIp())) {
            return;
        }
        Message msg = Message.obtain();
        msg.obj = packet;
        dispatchHandler.sendMessage(msg);
    }

    /**
     * msg.what carries the keyboard action that handleKeyboardChange reads.
     */
    public void dispatchKeyboardChange(Packet packet) {
        if (mConnectedDevice == null) {
            return;
        }
        if (!packet.getRealIP().equals(mConnectedDevice.getIp())) {
            return;
        }
        Message msg = Message.obtain();
        msg.obj = packet;
        msg.what = ((DeviceKeyboardStateChangePacket) packet).getAction();
        dispatchHandler.sendMessage(msg);

    }

    public void dispatchScreenShot(Packet packet) {
        if (mConnectedDevice == null) {
            return;
        }
        if (!packet.getRealIP().equals(mConnectedDevice.getIp())) {
            return;
        }
        Message msg = Message.obtain();
        msg.obj = packet;
        dispatchHandler.sendMessage(msg);

    }

    public void dispatchFileTransferProgress(Packet packet) {
        if (mConnectedDevice == null) {
            return;
        }
        if (!packet.getRealIP().equals(mConnectedDevice.getIp())) {
            return;
        }
        Message msg = Message.obtain();
        msg.what = 1;
        msg.obj = packet;
        dispatchHandler.sendMessage(msg);
    }

    public void dispatchInstallAppDone(Packet packet) {
        if (mConnectedDevice == null) {
            return;
        }
        if (!packet.getRealIP().equals(mConnectedDevice.getIp())) {
            return;
        }
        Message msg = Message.obtain();
        msg.what = 0;
        msg.obj = packet;
        dispatchHandler.sendMessage(msg);

    }

    public void dispatchFileSendRecord(Packet packet) {
        if (mConnectedDevice == null) {
            return;
        }
        if (!packet.getRealIP().equals(mConnectedDevice.getIp())) {
            return;
        }
        Message msg = Message.obtain();
        msg.obj = packet;
        dispatchHandler.sendMessage(msg);
    }

    public void dispatchPhotoWallSendRecord(Packet packet) {
        if (mConnectedDevice == null) {
            return;
        }
        if (!packet.getRealIP().equals(mConnectedDevice.getIp())) {
            return;
        }
        Message msg = Message.obtain();
        msg.obj = packet;
        dispatchHandler.sendMessage(msg);
    }

    public void dispatchPlayMusic(Packet packet) {
        if (mConnectedDevice == null) {
            return;
        }
        if (!packet.getRealIP().equals(mConnectedDevice.getIp())) {
            return;
        }
        Message msg = Message.obtain();
        msg.what = 1;
        msg.obj = packet;
        dispatchHandler.sendMessage(msg);
    }

    public void dispatchPlayMv(Packet packet) {
        if (mConnectedDevice == null) {
            return;
        }
        if (!packet.getRealIP().equals(mConnectedDevice.getIp())) {
            return;
        }
        Message msg = Message.obtain();
        msg.what = 0;
        msg.obj = packet;
        dispatchHandler.sendMessage(msg);
    }

    /**
     * Heartbeats are not filtered by IP. Each one also sets mDeviceHasVcontrol, which
     * hasInstalledVcontrol returns.
     */
    public void dispatchHeartBeat(Packet packet) {
        mDeviceHasVcontrol = true;
        Message msg = Message.obtain();
        msg.what = 0;
        msg.obj = packet;
        dispatchHandler.sendMessage(msg);
    }

    public void dispatchDeviceInfo(Packet packet) {
        if (mConnectedDevice == null || TextUtils.isEmpty(packet.getRealIP()) || !packet.getRealIP().equals(mConnectedDevice.getIp())) {
            return;
        }
        Message msg = Message.obtain();
        msg.obj = packet;
        dispatchHandler.sendMessage(msg);

    }

    public void dispatchThreeDSet(Packet packet) {
        if (mConnectedDevice == null) {
            return;
        }
        if (!packet.getRealIP().equals(mConnectedDevice.getIp())) {
            return;
        }
        Message msg = Message.obtain();
        msg.obj = packet;
        dispatchHandler.sendMessage(msg);
    }

    public void dispatchCurtainAlign(Packet packet) {
        if (mConnectedDevice == null) {
            return;
        }
        if (!packet.getRealIP().equals(mConnectedDevice.getIp())) {
            return;
        }
        Message msg = Message.obtain();
        msg.obj = packet;
        dispatchHandler.sendMessage(msg);
    }

    public void dispatchArtMode(Packet packet) {
        if (mConnectedDevice == null) {
            return;
        }
        if (!packet.getRealIP().equals(mConnectedDevice.getIp())) {
            return;
        }
        Message msg = Message.obtain();
        msg.obj = packet;
        dispatchHandler.sendMessage(msg);
        XGIMILOG.E("3艺术模式 是否成功的回调............");
    }

    /**
     * Arms the connect timeout from the TV's value instead of a fixed delay. A null packet, a
     * missing or zero time, or an auto-connect retry in progress leaves the timer untouched. The
     * message goes to mConnectTimeOutHandler, not to dispatchHandler.
     */
    public void dispatchConnectTimeout(Packet packet) {
        ReplyConnectTimeOutTime replyConnectTimeOutTime = (ReplyConnectTimeOutTime) packet;
        if (replyConnectTimeOutTime == null) {
            return;
        }
        if (replyConnectTimeOutTime.getSyncTimeInfo() == null || replyConnectTimeOutTime.getSyncTimeInfo().getTime() == 0) {
            return;
        }
        if (mDealAutoConnect) {
            return;
        }
        mConnectTimeOutHandler.removeMessages(0);
        // The TV's value is in seconds, plus a 2000 ms margin: 10 becomes 10 * 1000 + 2000 = 12000
        // ms.
        long time = replyConnectTimeOutTime.getSyncTimeInfo().getTime() * 1000L + 2000L;
        Message msg = Message.obtain();
        msg.obj = packet;
        msg.what = 0;
        mConnectTimeOutHandler.sendMessageDelayed(msg, time);
        XGIMILOG.E("连接超时时间重置 ............666666 ： time :" + time);
    }

    public void dispatchExhibition(Packet packet) {
        if (mConnectedDevice == null) {
            return;
        }
        if (!packet.getRealIP().equals(mConnectedDevice.getIp())) {
            return;
        }
        Message msg = Message.obtain();
        msg.obj = packet;
        dispatchHandler.sendMessage(msg);
    }

    public void dispatchOpenTvUi(Packet packet) {
        if (mConnectedDevice == null) {
            return;
        }
        if (!packet.getRealIP().equals(mConnectedDevice.getIp())) {
            return;
        }
        Message msg = Message.obtain();
        msg.obj = packet;
        dispatchHandler.sendMessage(msg);
    }

    /**
     * Accepted if the action is 50002 or 50000, from any sender, or if the packet came from the
     * connected device. This lets such a result through even before mConnectedDevice is set.
     */
    public void dispatchCmdDeal(Packet packet) {
        ReplySendCmdDealPacket replySendCmdDealPacket = (ReplySendCmdDealPacket) packet;
        boolean isEffective = false;
        boolean isEffectiveIp = false;
        if (replySendCmdDealPacket.getAction() == 50002 || 50000 == replySendCmdDealPacket.getAction()) {
            if (50000 == replySendCmdDealPacket.getAction()) {
                XGIMILOG.E("发送指令执行是否成功 更改ip ........... 6666 : " + mRemoteDeviceIP);
            }
            isEffective = true;
        }
        if (mConnectedDevice != null && packet.getRealIP().equals(mConnectedDevice.getIp())) {

            isEffectiveIp = true;
        }
        if (isEffective || isEffectiveIp) {
            Message msg = Message.obtain();
            msg.obj = packet;
            dispatchHandler.sendMessage(msg);
            XGIMILOG.E("发送指令执行是否成功 是否成功的回调............" );
        }
    }

    /**
     * Parses the packet's message as JSON, adds the sender IP under ip, and posts it with msg.what
     * 0, 1, 2 or 3 for actions 50022, 50023, 50024 and 50027. Other actions are dropped, as is
     * text that is not JSON or has no integer action.
     */
    public void dispatchFeature(Packet packet) {
        try {
            JSONObject object = new JSONObject(packet.getMsg());
            int action = object.getInt("action");
            object.put("ip", packet.getRealIP());
            Message message = Message.obtain();
            message.obj = object;
            if (action == 50022) {
                XGIMILOG.D("FeatureList Response ............ 6666");
                message.what = 0;
                dispatchHandler.sendMessage(message);
            }
            else if (action == 50023) {
                message.what = 1;
                dispatchHandler.sendMessage(message);
            } else if (action == 50024) {
                message.what = 2;
                dispatchHandler.sendMessage(message);
            }
            else if(action == 50027){
                message.what = 3;
                dispatchHandler.sendMessage(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Both the listener and the search gate must still be set, so replies that arrive after a stop
     * or a timeout are dropped.
     */
    private void handleSearchDevice(Message msg) {
        if (getIGMDeviceFoundListener() == null || !getNeedHandFoundDevice()) {
            return;
        }
        if (msg.what == FOUND_DEVICE_BY_UDP) {
            SearchReplyPacket packet = (SearchReplyPacket) msg.obj;
            GMDevice result = new GMDevice();
            result.setIp(packet.getDeviceInfo().getDeviceip());
            result.setName(packet.getDeviceInfo().getDevicename());
            result.setType(packet.getDeviceInfo().getDevicetype());
            result.setVersionCode(packet.getDeviceInfo().getVersioncode());
            result.setDevice(packet.getDeviceInfo().getDevice());
            result.setProductName(packet.getDeviceInfo().getProductName());
            result.setPid(packet.getDeviceInfo().getPid());
            result.setBluetoothMacAddress(packet.getDeviceInfo().getBluetoothMacAddress());
            result.setLeboNfcUid(packet.getDeviceInfo().getLeboNfcUid());
            // The agreement part is optional. Without it, the device keeps whatever TCP flag and
            // port GMDevice starts with.
            SearchReplyPacket.Agreement agreement = packet.getAgreement();
            if (agreement != null) {
                result.setTcp(agreement.isTcp());
                result.setTcpPort(agreement.getPort());
                XGIMILOG.D("search device support tcp:" + agreement.isTcp() + " tcp port:" + agreement.getPort());
            }
            XGIMILOG.D("search device use udp result : " + result.toString());
            XGIMILOG.D("mOnDeviceFoundListener is:" + mOnDeviceFoundListener);
            mOnDeviceFoundListener.onDeviceFound(result);

        } else if (msg.what == FOUND_DEVICE_BY_NSD) {
            GMDevice result = (GMDevice) msg.obj;
            XGIMILOG.D("search device use nsd result : " + result.toString());
            mOnDeviceFoundListener.onDeviceFound(result);
        }
    }

    /**
     * Cancels the retry and the timeout first, so neither fires after a successful pairing.
     */
    private void handleConnect(Message msg) {
        mAutoConnectHandler.removeMessages(0);
        mDealAutoConnect = false;
        mConnectTimeOutHandler.removeMessages(0);
        ConnectReplyPacket packet = (ConnectReplyPacket) msg.obj;
        GMDevice device = new GMDevice();
        device.setIp(packet.getDeviceInfo().getIpaddress());
        device.setType(packet.getDeviceInfo().getDevicetype());
        device.setMac(packet.getDeviceInfo().getMac());
        device.setVersionCode(packet.getDeviceInfo().getVersioncode());
        device.setDevice(packet.getDeviceInfo().getDevice());
        device.setProductName(packet.getDeviceInfo().getProductName());
        device.setPid(packet.getDeviceInfo().getPid());
        device.setBluetoothMacAddress(packet.getDeviceInfo().getBluetoothMacAddress());
        device.setMaxVolume(packet.getDeviceInfo().getMaxVolume());
        device.setCurrentVolume(packet.getDeviceInfo().getCurrentVolume());
        device.setApiVersion(packet.getDeviceInfo().getApiVersion());
        // A reply without an IP is dropped after the handlers were cancelled, so the connect
        // listener gets neither success nor timeout for it.
        if (TextUtils.isEmpty(device.getIp())) {
            XGIMILOG.E("handleConnect device ip is null!!!");
            return;
        }
        // The IP and the flag must be set before sendNormalCommand below; otherwise its
        // isConnectedToDevice check throws and the follow-up command is only printed as an error.
        // In TCP mode the socket must be connected as well.
        mRemoteDeviceIP = device.getIp();
        XGIMILOG.D("connect device suc : " + mRemoteDeviceIP + "   device.getIp()： " + device.getIp() + " packet.getDeviceInfo().getIpaddress(): " + packet.getDeviceInfo().getIpaddress() + " bluetooth:" + packet.getDeviceInfo().getBluetoothMacAddress());
        mConnectedDevice = device;
        mHashConnectDevice = true;
        JSONObject ob = new JSONObject();
        if (mSendCmdDealListener != null) {
            XGIMILOG.D("mSendCmdDealListener called");
            // The pending command-result listener gets a bean with status 2 and the new device,
            // then is cleared.
            mSendCmdDealListener.onReceive(new ReplySendCmdDealPacket.SendCmdDealBean(2, device));
            mSendCmdDealListener = null;
        } else {
            XGIMILOG.E("mSendCmdDealListener is null!!!");
        }
        try {
            // Sends action 10002 with msgid 2 to the new device right after pairing. Failures are
            // printed and do not stop the connect callback below.
            ob.put("action", 10002);
            ob.put("msgid", "2");
            sendNormalCommand(ob.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // The connect listener is called last, after the follow-up command has been queued, and is
        // then cleared.
        if (mOnDeviceConnectedListener != null) {
            XGIMILOG.D("mOnDeviceConnectedListener called");
            mOnDeviceConnectedListener.onDeviceConnected(device);
            mOnDeviceConnectedListener = null;
        } else {
            XGIMILOG.E("mOnDeviceConnectedListener is null!!!");
        }
    }

    /**
     * The reply's image path is a format template, and String.format puts the device IP into it; a
     * template with one %s comes out with the IP in that spot. The listener is cleared after one
     * list.
     */
    private void handleAppList(Message msg) {
        if (mOnGetAppListListener != null) {
            AppListReply appListReply = (AppListReply) msg.obj;
            appListReply.setImagePath(String.format(appListReply.getImagePath(), mRemoteDeviceIP));
            mOnGetAppListListener.onGetDeviceAppList(appListReply);
            mOnGetAppListListener = null;
        }

    }

    private void handleKeyboardChange(Message msg) {

        // action 0 means the soft keyboard was opened
        if (msg.what == 0) {
            mDeviceKeyboardOpen = true;
        } else {
            mDeviceKeyboardOpen = false;
        }
    }

    /**
     * Same IP substitution as in handleAppList. The screenshot listener stays registered for later
     * shots.
     */
    private void handleScreenShot(Message msg) {
        ScreenShotPacket screenShotExecuteResult = (ScreenShotPacket) msg.obj;
        String imagePath = String.format(screenShotExecuteResult.getImagePath(), mRemoteDeviceIP);
        screenShotExecuteResult.setImagePath(imagePath);
        XGIMILOG.D("screenshot get url = " + imagePath);
        if (imagePath != null && mOnReceivedScreenShotListener != null) {
            mOnReceivedScreenShotListener.onReceivedScreenShotResult(screenShotExecuteResult);
        }
    }

    /**
     * A progress of -2 is delivered as 0. Wrong packet types are caught by the catch below, so a
     * bad cast reaches no listener.
     */
    private void handleFileTransferProgress(Message msg) {

        if (mFileTransferListener != null) {
            try {
                if (msg.what == 1) {
                    FileTransferProgress progress = (FileTransferProgress) msg.obj;
                    if (progress.getDownloadInfo().getProgress() == -2) {
                        progress.getDownloadInfo().setProgress(0);
                    }
                    mFileTransferListener.onRecvTransferProgress(progress);
                } else {
                    InstallAppDone done = (InstallAppDone) msg.obj;
                    mFileTransferListener.onRecvTranserDone(done);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

    }

    private void handleSendRecord(Message msg) {
        if (mFileRecordListener != null) {
            mFileRecordListener.onRecvFileRecord((FileSendRecord) msg.obj);
        }

    }
    private void handlePhotoWallRecord(Message msg) {
        if (photoWallRecordListener != null) {
            photoWallRecordListener.onRecvFileRecord((FileSendRecord) msg.obj);
        }

    }

    private void handlePlayMedia(Message msg) {
        if (mDevicePlayInfoListener != null) {
            if (msg.what == 1) {
                mDevicePlayInfoListener.onDevicePlayMusic((DevicePlayMusicPacket) msg.obj);
            } else {
                mDevicePlayInfoListener.onDevicePlayMv((DevicePlayMvPacket) msg.obj);
            }
        }
    }

    /**
     * The end time is recorded only in TCP mode with a live socket, matching the start time that
     * sendCommonCmd records for TCP heartbeats. The listener always gets an empty string, whatever
     * the reply held.
     */
    private void handleHeartbeat(Message msg) {
        if (isUseTcp() && tcpProtocol != null && tcpProtocol.isConnected()) {
            // 记录心跳包回复时间（跟起始时间一起确定流量）
            XGIMILOG.D("record heart end time:" + System.currentTimeMillis());
            NetTrafficStatus.Companion.getInstance().recordEndTime(getConnectManager().getRemoteDeviceIP(), System.currentTimeMillis());
        }
        if (mHearBeanReplyListener != null) {
            mHearBeanReplyListener.tvReply("");
        }
    }

    /**
     * Copies the reply into this SDK's DeviceInfo, then converts it to the database DeviceInfo
     * with a Gson round trip. Fields are matched by their JSON names, and fields the target type
     * lacks are dropped.
     */
    private void handleDeviceInfo(Message msg) {
        XGIMILOG.D("handle device info");
        ReceiveDeviceInfoPacket packet = (ReceiveDeviceInfoPacket) msg.obj;
        DeviceInfo info = new DeviceInfo();
        info.activityAppName = packet.deviceApp;
        info.deviceRom = packet.deviceRom;
        info.useTime = packet.runtime;
        info.activityAppPackageName = packet.packageApp;
        info.deviceMode = packet.deviceMode;
        info.deviceName = packet.deviceName;
        info.mst = packet.mst;
        info.tips = packet.tips;
        info.wifiAp = packet.wifiAp;
        info.productName = packet.productName;
        info.deviceUpdateInfo = packet.deviceUpdateInfo;
        info.deviceModel = packet.deviceModel;
        info.systemVersion = packet.systemVersion;
        info.gmuiVersion = packet.gmuiVersion;
        info.androidVersion = packet.androidVersion;
        info.memoryInfo = packet.memoryInfo;
        info.storageSpace = packet.storageSpace;
        info.wifiMac = packet.wifiMac;
        info.wiredMac = packet.wiredMac;
        info.pid = packet.pid;
        info.bluetoothMacAddress = packet.bluetoothMacAddress;
        info.bluetoothName = packet.bluetoothName;
        info.isMusicMode = packet.isMusicMode;
        info.maxVolume = packet.maxVolume;
        info.currentVolume = packet.currentVolume;
        info.temperature = packet.temperature;
        info.tvVersion = packet.tvVersion;
        info.uiVersion = packet.uiVersion;
        info.leboNfcUid = packet.leboNfcUid;
        info.setLeboUrl(packet.leboUrl);
        info.pictureMode = packet.pictureMode;
        info.current3DFormat = packet.current3DFormat;
        if (mAGMReceivedDeviceInfoListener != null) {
            XGIMILOG.D("mAGMReceivedDeviceInfoListener called");
            mAGMReceivedDeviceInfoListener.onReceivedDeviceInfo(new Gson().fromJson(new Gson().toJson(info), com.pelraren.database.bean.device.DeviceInfo.class));
        } else {
            XGIMILOG.E("mAGMReceivedDeviceInfoListener is null");
        }
    }

    /**
     * Repackages message and status into the control SDK's bean type that the listener takes.
     */
    private void handleThreeDSet(Message message) {
        DeviceThreeDSettingPacket pack = (DeviceThreeDSettingPacket) message.obj;
        DeviceThreeDSettingSateInfo info = new DeviceThreeDSettingSateInfo();
        info.msg = pack.message;
        info.status = pack.status;
        XGIMILOG.E("3d和图像模式是否成功的回调............");
        if (mOnThreeDSettingSateListener != null) {
            mOnThreeDSettingSateListener.setThreeDSettingState(new com.pelraren.control.bean.device.DeviceThreeDSettingSateInfo(info.msg, info.status));
        }
    }

    private void handleCurtainAlign(Message message) {
        ReplyCurtainAlignmentPacket curtainAlignmentPacket = (ReplyCurtainAlignmentPacket) message.obj;
        XGIMILOG.E("幕布对齐 是否成功的回调............");
        if (mCurtainAlignmentListener != null) {
            if (curtainAlignmentPacket != null) {
                mCurtainAlignmentListener.onReceive(curtainAlignmentPacket.getStatus());
            }

        }


    }

    private void  handleArtMode(Message message) {
        ReplyArtModePacket artModePacket = (ReplyArtModePacket) message.obj;
        XGIMILOG.E("艺术模式 是否成功的回调............");
        if (mMartModeListener != null) {
            if (artModePacket != null) {
                mMartModeListener.onReceive(artModePacket.ardModeInfo);
            }
        }


    }

    /**
     * Has the same effect as mConnectTimeOutHandler firing, but is reached through a timeout
     * packet on dispatchHandler.
     */
    private void  handleConnectTimeout(Message message) {
        mAutoConnectHandler.removeMessages(0);
        mDealAutoConnect = false;
        if (mOnDeviceConnectedListener != null) {
            mOnDeviceConnectedListener.onTimeOut();
            mOnDeviceConnectedListener = null;
        }

    }

    private void  handleExhibition(Message message) {
        ReplyExhibitionPacket exhibitionPacket = (ReplyExhibitionPacket) message.obj;
        XGIMILOG.D("handle exhibition");
        if (mExhibitionListener != null && exhibitionPacket != null) {
            mExhibitionListener.onReceive(exhibitionPacket.exhibition);
        }

    }

    private void handleOpenTvUi(Message message) {
        ReplyOpenTvUiPacket openTvUiPacket = (ReplyOpenTvUiPacket) message.obj;
        XGIMILOG.D("handle open tv ui");
        if (mOpenTvUpdateUiListener != null && openTvUiPacket != null) {
            mOpenTvUpdateUiListener.onReceive(openTvUiPacket.getStatus());
        }

    }

    /**
     * Whichever of this method and handleConnect delivers first clears the listener, so a later
     * result is only logged.
     */
    private void handleCmdDeal(Message message) {
        ReplySendCmdDealPacket sendCmdDealPacket = (ReplySendCmdDealPacket) message.obj;
        XGIMILOG.D("handle cmd deal " + sendCmdDealPacket.getRealIP());
        XGIMILOG.D("mSendCmdDealListener is:" + mSendCmdDealListener);
        if (mSendCmdDealListener != null && sendCmdDealPacket != null) {
            mSendCmdDealListener.onReceive(sendCmdDealPacket.getStatus());
            mSendCmdDealListener = null;
        }

    }

    /**
     * msg.what comes from the action mapping in dispatchFeature. Each listener gets the JSON with
     * the added ip field.
     */
    private void  handleFeature(Message message) {
        XGIMILOG.D("handle feature list");

        JSONObject object = (JSONObject) message.obj;

        switch (message.what) {
            case 0: // feature list
                XGIMILOG.D("feature function callback............");
                if (featureListListener != null&&object!=null) {
                    featureListListener.onReceivedFeatureList(object);
                }
                break;

            case 1: // device state
                XGIMILOG.D("feature state callback............");
                if (deviceStateListener != null&&object!=null) {
                    deviceStateListener.onReceivedDeviceStateInfo(object);
                }
                break;

            case 2: // feature default state

                XGIMILOG.D("feature default state callback............");
                if (featureDefaultListener != null&&object!=null) {
                    featureDefaultListener.onReceivedFeatureDefault(object);
                }
                break;
            case 3: // login
                XGIMILOG.D("login callback............");
                if (loginListener != null&&object!=null) {
                    loginListener.onLoginResponse(object);
                }
                break;

            default:break;
        }

    }



    /**
     * Switches transport. Asking for TCP without an IP returns before anything changes, and port 0
     * means REMOTE_TCP_PORT. The first call creates the TCP protocol. Later calls reconnect when
     * the IP is the same but the socket is down, or close, report state -8 and connect to a new
     * IP. Choosing UDP closes any TCP socket but keeps the object for reuse.
     */
    public void setUseTcp(boolean isUseTcp, String ip, int port) {
        if (isUseTcp && TextUtils.isEmpty(ip)) {
            XGIMILOG.E("ip is null !!!");
            return;
        }
        if (isUseTcp) {
            XGIMILOG.D("use tcp ip:" + ip + " port:" + port);
            if (port == 0) {
                this.remoteTcpPort = REMOTE_TCP_PORT;
            } else {
                this.remoteTcpPort = port;
            }
            if (tcpProtocol == null) {
                // The new protocol gets recvPacketQueue, so TCP replies reach the same queue as
                // UDP ones.
                tcpProtocol = new TCPProtocol(ip, remoteTcpPort, recvPacketQueue);
            } else {
                if (ip.equals(tcpProtocol.getRemoteIp())) {
                    XGIMILOG.D("setUseTcp use same ip:" + ip);
                    if (!tcpProtocol.isConnected()) {
                        tcpProtocol.startConnect(ip, remoteTcpPort);
                    }
                } else {
                    tcpProtocol.closeSocket();
                    SearchDeviceManager.connectDeviceStateChange(false, "-8", "");
                    tcpProtocol.startConnect(ip, remoteTcpPort);
                    XGIMILOG.D("setUseTcp switch ip from " + tcpProtocol.getRemoteIp() + " to " + ip);
                }
            }
        } else {
            XGIMILOG.D("use udp");
            if (tcpProtocol != null) {
                tcpProtocol.closeSocket();
            }
        }
        // Set only after the socket is created or reconnecting, so sends made before this line
        // still use the previous transport. Every call that gets this far turns key events back to
        // TCP.
        this.isUseTcp = isUseTcp;
        setUseTcpForKeyEvent(true);
    }

    /**
     * Read by every send on pool threads, hence volatile. It stays false until setUseTcp enables
     * TCP.
     */
    private volatile boolean isUseTcp = false;

    public boolean isUseTcp() {
        return isUseTcp;
    }

    public boolean isTcpConnected() {
        if (tcpProtocol != null) {
            return tcpProtocol.isConnected();
        }
        return false;
    }

    /**
     * Matters only in TCP mode: when false, key events go by UDP even while commands use TCP.
     * setUseTcp sets it back to true.
     */
    private volatile boolean isUseTcpForKeyEvent = true;

    public void setUseTcpForKeyEvent(boolean isUseTcpForKeyEvent) {
        this.isUseTcpForKeyEvent = isUseTcpForKeyEvent;
    }

    /**
     * Cancels only the connect timeout and leaves any auth retry pending.
     */
    private void stopAutoHandler() {
        if (mConnectTimeOutHandler != null) {
            mConnectTimeOutHandler.removeMessages(0);
        }
    }

    /**
     * Closes a live TCP socket without clearing mRemoteDeviceIP or leaving TCP mode.
     * isConnectedToDevice then reports false until the socket reconnects, for example through
     * setUseTcp with the same IP.
     */
    public void resetTcpConnection() {
        if (isUseTcp() && tcpProtocol != null) {
            if (tcpProtocol.isConnected()) {
                XGIMILOG.E("reset tcp socket ip:" + tcpProtocol.getRemoteIp());
                tcpProtocol.closeSocket();
            }
        }
    }

}
