/*
 * Runs the producer side of the receive queue: it reads messages from the protocol's socket and
 * adds Packet objects, with content and source IP, to the queue that ReadRunnable drains. The
 * constructor fixes TCP or UDP mode from the protocol type. TCP mode waits on a monitor until the
 * protocol connects, reads framed bodies, and on stream end or error closes the socket and reports
 * code -7 on the main thread. UDP mode receives datagrams and rebinds through startConnect after a
 * SocketException.
 */
package com.pelraren.gmsdk.connect.protocol;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.pelraren.control.bean.reply.Packet;
import com.pelraren.control.utils.XGIMILOG;
import com.pelraren.gmsdkplugin.SearchDeviceManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.Socket;
import java.net.SocketException;
import java.util.concurrent.BlockingQueue;

public class RecvRunnable implements Runnable {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private volatile boolean isRunning = false;

    private volatile BlockingQueue<Packet> recvPacketQueue;

    private volatile BaseProtocol protocol;

    private BufferedReader bufferedReader;

    private InputStream inputStream;

    private volatile boolean isUseTcp;

    private Thread tcpThread;

    /**
     * Reset for each new connection so that only the first failure on a connection posts a
     * disconnect notice; the posted task clears it.
     */
    private volatile boolean isFirstDisconnect;

    private volatile DatagramSocket udpSocket;

    /**
     * Monitor that the TCP loop waits on; notifyConnected signals it once TCPProtocol has
     * connected.
     */
    private Object waitTcpConnect = new Object();

    private volatile Socket tcpSocket;

    public RecvRunnable(BlockingQueue<Packet> recvPacketQueue, BaseProtocol protocol) {
        this.recvPacketQueue = recvPacketQueue;
        this.protocol = protocol;
        //区分当前使用的是tcp还是udp连接，创建不同的接收对象
        if(protocol instanceof UDPProtocol) {
            isUseTcp = false;
            udpSocket = (DatagramSocket) protocol.getSocket();
            XGIMILOG.D("recv runnable use udp");
        }
        else if(protocol instanceof TCPProtocol) {
            isUseTcp = true;
            //获取tcp连接的socket
            tcpSocket = (Socket) protocol.getSocket();
            XGIMILOG.D("recv runnable use tcp");
        }
    }

    @Override
    public void run() {
        XGIMILOG.D("start RecvRunnable");
        // The TCP loop is while(true) and ignores isRunning, so the thread survives disconnects
        // and goes back to waiting for the next connection.
        if(isUseTcp) {
            while (true) {
                try {
                    tcpSocket = protocol.getSocket() == null ? null : (Socket) protocol.getSocket();
                    //当socket还未连接成功时，暂停
                    if (tcpSocket == null || !protocol.isConnected()) {
                        XGIMILOG.D("wait to connect tcp");
                        // 如果有使用TCP，则等待连接成功
                        synchronized (waitTcpConnect) {
                            waitTcpConnect.wait();
                        }
                        continue;
                    }

                    isFirstDisconnect = true;
                    inputStream = tcpSocket.getInputStream();
                    XGIMILOG.D("tcp is connected start to read");
                    while (isRunning) {
                        // 解析带报头的数据
                        byte[] bodyBytes = ProtocolFactory.decodeMsgWithHeader(inputStream);
                        // A null body means the stream ended or broke mid-message, and that is
                        // handled as a lost connection.
                        String content = bodyBytes == null ? null : new String(bodyBytes);
                        if (!TextUtils.isEmpty(content)) {
                            recvPacketQueue.add(new Packet(content, protocol.getRemoteIp()));
                            XGIMILOG.D("tcp recv queue len:" + recvPacketQueue.size() + " from ip:" + protocol.getRemoteIp() + " content:" + content);
                        }else{
                            if(isFirstDisconnect){// 需要保证只执行一次。
                                if (mainHandler != null) {
                                    mainHandler.post(() -> {
                                        XGIMILOG.E("tcp read error notify upper -7");
                                        SearchDeviceManager.connectDeviceStateChange(false, "-7", "TCP read error");
                                        isFirstDisconnect = false;
                                    });
                                }
                            }
                            // closeSocket nulls the socket, so after the break the outer loop
                            // finds no socket and waits for the next connect.
                            protocol.closeSocket();
                            break;
                        }
                    }
                } catch (IOException ex) {
                    // 读取出错时关闭连接并通知上层
                    protocol.closeSocket();
                    // An I/O failure takes the same path: the socket is closed and at most one -7
                    // notice is posted for this connection.
                    XGIMILOG.E("tcp getInputStream error:" + ex.getLocalizedMessage());
                    if(isFirstDisconnect) {
                        if (mainHandler != null) {
                            mainHandler.post(() -> {
                                SearchDeviceManager.connectDeviceStateChange(false, "-7", ex != null ? ex.toString() : null);
                                isFirstDisconnect = false;
                            });
                        }
                    }
                } catch (Exception e){
                    // Catches the InterruptedException thrown by wait when start interrupts this
                    // thread; the loop then checks the socket again.
                    XGIMILOG.E("tcp getInputStream error2:" + e.getLocalizedMessage());
                }
            }
        }else{
            //接收udp数据
            while (isRunning) {
                // A new 3 MiB buffer is allocated on every pass; datagrams longer than this are
                // truncated by receive.
                byte[] data = new byte[3 * 1024 * 1024];
                DatagramPacket receivePacket = new DatagramPacket(data, data.length);
                try {
                    udpSocket.receive(receivePacket);
                    // Surrounding whitespace is trimmed, and the leading "/" that
                    // InetAddress.toString puts before the address is stripped below.
                    String result = new String(receivePacket.getData(), 0, receivePacket.getLength()).trim();
                    if (receivePacket.getAddress() != null) {
                        recvPacketQueue.add(new Packet(result, receivePacket.getAddress().toString().replace("/", "")));
                        XGIMILOG.D("udp recv queue len:" + recvPacketQueue.size() + " from ip:" + receivePacket.getAddress() + " content:" + result);
                    }
                } catch (Throwable throwable) {
                    XGIMILOG.E("udp error:" + throwable.getLocalizedMessage());
                    // Only a SocketException triggers a rebind, through startConnect(null, 0);
                    // other errors are logged and receiving continues on the same socket.
                    if(throwable instanceof SocketException) {
                        protocol.startConnect(null, 0);
                        udpSocket = (DatagramSocket)protocol.getSocket();
                        // A port that could not be bound again leaves the socket closed: receiving
                        // ends rather than failing at once on every pass.
                        if (udpSocket.isClosed()) isRunning = false;
                    }
                }

            }
        }
    }

    /**
     * The first call starts the thread. A later call in TCP mode interrupts it instead, which
     * breaks it out of wait so it checks for the new socket. TCPProtocol calls this after every
     * successful connect.
     */
    public void start() {
        if (!isRunning){
            isRunning = true;
            //tcp和udp都在自己的线程里接收，tcp保留线程以便中断
            if (isUseTcp) {
                XGIMILOG.D("start recv runnable direct");
                tcpThread = new Thread(this);
                tcpThread.start();
            }
            else {
                XGIMILOG.D("start recv runnable");
                new Thread(this).start();
            }
        }
        else if(isUseTcp && tcpThread != null)
        {
            tcpThread.interrupt();
            XGIMILOG.D("interrupt tcp recv runnable");
        }
    }

    /**
     * notify wakes at most one thread, the TCP receiver if it is blocked in wait.
     */
    public void notifyConnected() {
        synchronized (waitTcpConnect) {
            waitTcpConnect.notify();
        }
    }
}
