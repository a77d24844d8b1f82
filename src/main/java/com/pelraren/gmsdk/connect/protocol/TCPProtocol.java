/*
 * TCP transport built on BaseProtocol. The constructor creates its RecvRunnable and starts
 * connecting on a pool thread with a 5-second timeout. On success it marks the state connected,
 * starts or wakes the receiver, and flushes cached messages. send writes header-framed messages; a
 * write failure closes the socket and reports -7 to SearchDeviceManager on the main thread, and
 * messages sent before a connection can be held in a small cache. A connect failure is reported as
 * -6.
 */
package com.pelraren.gmsdk.connect.protocol;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.pelraren.control.bean.reply.Packet;
import com.pelraren.control.utils.XGIMILOG;
import com.pelraren.gmsdkplugin.SearchDeviceManager;
import com.pelraren.control.manager.NetTrafficStatus;
import com.pelraren.frame.base.utils.ThreadPoolManager;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;

public class TCPProtocol extends BaseProtocol {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private volatile String ip;

    private volatile int port;

    private final int CONNECT_TIMEOUT = 5 * 1000;

    private RecvRunnable recvRunnable;

    private volatile Socket socket;

    private volatile OutputStream outputStream;

    private final int MAX_CACHE_LEN = 1;
    /**
     * With MAX_CACHE_LEN 1 and the size > 1 test in send, the cache holds at most two messages.
     * The sizes go 0 to 1, 1 to 2, then 2 is cleared and becomes 1.
     */
    private volatile BlockingQueue<byte[]> cacheMsg = new LinkedBlockingDeque<>();

    public TCPProtocol(String ip, int port, BlockingQueue<Packet> recvPacketQueue) {
        this.ip = ip;
        this.port = port;
        this.recvPacketQueue = recvPacketQueue;
        init();
    }

    private void init() {
        recvRunnable = new RecvRunnable(this.recvPacketQueue, this);
        startConnect(ip, port);
    }

    @Override
    public void startConnect(String ip, int port) {
        XGIMILOG.D("start connect ip:"+ip+" port:"+port);
        // Pending messages are dropped only when the target IP changes; reconnecting to the same
        // IP keeps them for the flush after connect.
        if(!TextUtils.equals(ip,this.ip))
            cacheMsg.clear();

        this.ip = ip;
        this.port = port;

        // Connecting runs on the thread pool, so the caller does not block for up to the 5-second
        // timeout.
        ThreadPoolManager.getThreadPoolProxy().execute(() -> {
            try {
                XGIMILOG.D("begin connect to tcp ip:"+ip+" port:"+port);
                long curtime = System.currentTimeMillis();
                socket = new Socket();
                //Socket连接目标机器，连接超时时间为timeout
                socket.connect(new InetSocketAddress(ip, port), CONNECT_TIMEOUT);
                outputStream = socket.getOutputStream();
                XGIMILOG.D("establish connect to tcp use time:"+(System.currentTimeMillis()-curtime)+" ms");
                // The state is set before the receiver is started or notified, so the receiver's
                // isConnected check passes when it wakes.
                setState(STATE_CONNECTED);
                recvRunnable.start();
                XGIMILOG.D("end connect to tcp success...");
                recvRunnable.notifyConnected();
                // Cached messages are sent with isCache false, so a message that fails to send is
                // not cached again.
                while (cacheMsg.size() > 0) {
                    try {
                        byte[] msg = cacheMsg.take();
                        XGIMILOG.D("send cache msg");
                        send(msg, false);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // 重置流量统计
                NetTrafficStatus.Companion.getInstance().resetRecord();
            } catch (IOException ex) {
                // A connect timeout or refusal leaves the state unchanged and is reported upward
                // as -6 on the main thread.
                XGIMILOG.E("connect to tcp error:" + ex.getLocalizedMessage());
                mainHandler.post(()->{
                    XGIMILOG.E("tcp connect error notify upper -6");
                    SearchDeviceManager.connectDeviceStateChange(false, "-6", ex != null ? ex.toString() : null);
                });
            }
        });
    }

    @Override
    public void startDisconnect() {

    }

    @Override
    public Object getSocket() {
        return socket;
    }

    @Override
    public void setSocket(Object socket) {
        this.socket = (Socket) socket;
    }

    @Override
    public void writeContent(byte[] content) {
    }

    /**
     * outputStream stays null until a connect succeeds; until then, messages are only cached when
     * isCache is true. Each message is framed by encodeMsgWidthHeader.
     */
    @Override
    public void send(byte[] msg, boolean isCache) {
        if (outputStream != null) {
            try {
                XGIMILOG.D("tcp write content:"+new String(msg));
                outputStream.write(ProtocolFactory.encodeMsgWidthHeader(msg));
                XGIMILOG.D("tcp write content suc");
            } catch (IOException ex) {
                // After a write failure the socket and stream are nulled, so later sends take the
                // cache branch. The -7 notice is posted only if a socket was still open.
                setState(STATE_UNCONNECTED);
                XGIMILOG.E("tcp write error:" + ex.getLocalizedMessage());
                try{
                    XGIMILOG.E("close tcp connect");
                    if (socket != null){
                        socket.close();
                        socket = null;
                        outputStream = null;
                        mainHandler.post(()->{
                            String error = ex != null ? ex.toString() : null;
                            XGIMILOG.E("tcp write error notify upper -7");
                            SearchDeviceManager.connectDeviceStateChange(false, "-7", error);
                        });
                    }
                }catch (IOException e){
                    XGIMILOG.E("close tcp error:" + e.getLocalizedMessage());
                }
            }
        } else {
            XGIMILOG.E("tcp socket is unready now!!! content:"+new String(msg));
            if(isCache){
                if (cacheMsg.size() > MAX_CACHE_LEN){
                    cacheMsg.clear();
                    XGIMILOG.E("clear cacheMsg link...");
                }
                cacheMsg.add(msg);
                XGIMILOG.D("tcp cache msg len:"+cacheMsg.size());
            }
        }
    }

    @Override
    public byte[] readContent() {
        return new byte[0];
    }

    /**
     * RecvRunnable calls this on read failure. Nulling the stream sends later messages to the
     * cache path, and the null socket makes the receiver wait for the next connect.
     */
    @Override
    public void closeSocket() {
        if (socket != null) {
            try {
                setState(STATE_UNCONNECTED);
                outputStream = null;
                socket.close();
                socket = null;
            } catch (IOException ex) {
                XGIMILOG.E("close tcp error:" + ex.getLocalizedMessage());
            }
        }
    }

    /**
     * Returns the last target IP given to startConnect; RecvRunnable tags each TCP packet with it
     * as the source.
     */
    @Override
    public String getRemoteIp() {
        return ip;
    }
}
