/*
 * Abstract base for a connection transport: it holds a volatile connection state that isConnected
 * reads and a received-packet queue that subclasses assign and getQueue exposes. Subclasses supply
 * the socket, connect, disconnect, write and read hooks. The send overloads, setSocket and the
 * remote address getters do nothing or return defaults unless a subclass overrides them.
 */
package com.pelraren.gmsdk.connect.protocol;

import com.pelraren.control.bean.reply.Packet;

import java.net.DatagramPacket;
import java.util.concurrent.BlockingQueue;

public abstract class BaseProtocol {
    public static final int STATE_CONNECTED = 2;
    public static final int STATE_UNCONNECTED = 3;
    public final int STATE_CONNECTING = 1;
    /**
     * Starts at 0, which matches none of the state constants, so isConnected stays false until a
     * subclass calls setState(STATE_CONNECTED).
     */
    private volatile int state = 0;

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return this.state;
    }
    public boolean isConnected() {
        return this.state == STATE_CONNECTED;
    }

    public abstract Object getSocket();

    public abstract void closeSocket();

    public void setSocket(Object socket) {}

    public abstract void startConnect(String ip, int port);

    public abstract void startDisconnect();

    public abstract void writeContent(byte[] content);

    public void send(DatagramPacket packet) {
    }

    public void send(byte[] msg, boolean isCache) {
    }

    public abstract byte[] readContent();

    public String getRemoteIp() { return null; }

    public int getRemotePort() {return 0;}

    /**
     * Package-private and assigned by the subclass constructor, as TCPProtocol does, so getQueue
     * returns null until a subclass sets it.
     */
    BlockingQueue<Packet> recvPacketQueue;

    public BlockingQueue<Packet> getQueue() {
        return recvPacketQueue;
    }
}
