/*
 * Binds a UDP socket to a fixed local port and starts two workers that share one received-packet
 * queue; the receive worker is also handed this protocol instance. startConnect ignores its ip and
 * port arguments: it closes the current socket and binds a new one on the stored port. send,
 * getSocket and the close methods all act on whichever socket is current at the time of the call.
 */
package com.pelraren.gmsdk.connect.protocol;

import com.pelraren.control.bean.reply.Packet;
import com.pelraren.control.utils.XGIMILOG;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;
import java.util.concurrent.BlockingQueue;

public class UDPProtocol extends BaseProtocol {

    private int port;
    private DatagramSocket socket;
    private ReadRunnable readRunnable;
    private RecvRunnable recvRunnable;

    public UDPProtocol(int port, BlockingQueue<Packet> recvPacketQueue) {
        try {
            this.port = port;
            // If binding throws, the fields below stay unset and neither worker is started; the
            // error is rethrown to the caller.
            this.socket = new DatagramSocket(port);
            this.socket.setReuseAddress(true);
            // 3 << 20 requests a 3,145,728-byte (3 MiB) receive buffer.
            this.socket.setReceiveBufferSize(3 << 20);
            this.recvPacketQueue = recvPacketQueue;
            // The queue is assigned before either worker is built, so both receive the same queue
            // reference.
            this.recvRunnable = new RecvRunnable(this.recvPacketQueue,this);
            this.recvRunnable.start();
            this.readRunnable = new ReadRunnable(this.recvPacketQueue);
            this.readRunnable.start();
        } catch (SocketException e) {
            e.printStackTrace();
            throw new IllegalStateException("udp bind failed on port " + port, e);
        }
    }

    @Override
    public void startConnect(String ip, int port) {
        try {
            // Errors from closing the old socket are swallowed so the rebind below still runs.
            if (socket != null) {
                socket.close();
            }
        } catch (Throwable e) {
        }
        try {
            // If this bind fails, the closed socket stays in the field and later sends go to it.
            socket = new DatagramSocket(this.port);
            XGIMILOG.D("udp reconnect suc");
        } catch (SocketException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startDisconnect() {
        if (socket != null) {
            socket.close();
        }
    }

    @Override
    public Object getSocket() {
        // Callers that keep this reference keep the old socket after startConnect replaces it.
        return socket;
    }

    @Override
    public void closeSocket() {
        if (socket != null) {
            socket.close();
        }
    }

    @Override
    public void send(DatagramPacket datagramPacket) {
        if (socket != null) {
            try {
                socket.send(datagramPacket);
            } catch (IOException e) {
                // Send errors are logged and not rethrown.
                XGIMILOG.E("udp send error:" + e.getLocalizedMessage());
            }
        }
    }

    @Override
    public byte[] readContent() {
        return new byte[0];
    }

    @Override
    public void writeContent(byte[] bytes) { }
}
