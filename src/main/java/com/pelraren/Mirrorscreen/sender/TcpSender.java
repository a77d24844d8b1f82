/*
 * Sends encoded screen-mirroring data over TCP through native methods in the
 * projectionscreensender library. init opens the connection with initTcp and, on success, writes a
 * codec identifier before any media is sent. onData then pushes each buffer through sendbuffer
 * under a static lock, and stop calls sendstop once. Native code reports connection and network
 * state through connectcallBack, which forwards numeric codes to MediaProjectionService and
 * broadcasts some states within the app.
 */
package com.pelraren.Mirrorscreen.sender;

import android.content.Context;
import android.content.Intent;

import com.pelraren.Mirrorscreen.MediaProjection.service.MediaProjectionService;
import com.pelraren.Mirrorscreen.MediaProjection.utils.HaffmanZip;
import com.pelraren.Mirrorscreen.MediaProjection.utils.Logger;
import com.pelraren.Mirrorscreen.constant.Constant;
import com.pelraren.Mirrorscreen.mediacodec.MediaCodecVideoEncoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class TcpSender implements Sender{

    private static final String TAG = "TcpSender";
    public  Context mcontext;
    private HaffmanZip   haffmanzip;
    /**
     * Static, so a single lock serializes sendbuffer calls across every TcpSender instance, not
     * just within one.
     */
    private static Lock lock = new ReentrantLock();
    private Boolean inFistcodec = true;
    private MediaProjectionService mService;
    /**
     * Only the context constructor sets this to true, and it controls whether stop calls sendstop.
     */
    public Boolean tcpTarget = false;

    private ISendQueue mSendQueue = new NormalSendQueue();
    static {
        Logger.i( TAG, "projectionscreensender load");
        System.loadLibrary("projectionscreensender");
    }

    public TcpSender() {

    }
    public TcpSender(Context context, MediaProjectionService service) {
        mcontext = context;
        mService = service;
        tcpTarget = true;
    }

    /**
     * Forwards the host, codec name and bitrate name to the native startMediaRender and returns
     * its int result unchanged.
     */
    public int startProxMediaRender(String host, String codecperfmatName, int width, String bitrateName) {

        return startMediaRender(host, codecperfmatName, bitrateName);

    }

    public  void init(String ip, int port){

        // Stays false if initTcp throws, so a failed connection skips the codec handshake
        // entirely.
        Boolean tcpInfo = false;
        try{
            tcpInfo = initTcp(ip,port);
        }catch (Exception e){
            Logger.i("init tcp" + e);
        }
        if (tcpInfo){
            // A four-byte codec identifier is sent first so the receiver learns the stream format;
            // it is replaced by another four-byte array when the platform reports H.265 encoder
            // support, which needs mcontext.
            byte[] codecInfo = {104, 50, 54, 52 };
            if (MediaCodecVideoEncoder.isPlatformSupportedH265(mcontext)) {
                codecInfo = new byte[]{104, 50, 54, 53};
            }
            try {
                sendbuffer(codecInfo, codecInfo.length);

                Logger.i("send h.264 and h.265" + codecInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Cleared after any successful connect, even if sending the identifier threw.
            inFistcodec = false;
        }
    }

    public  void connect() {
     
    }

    public  native int  startMediaRender(String ip, String codecperfmatName,String bitrateName);
    public  native int  stopMediaRender();
    public native boolean initTcp(String ip, int port) throws Exception;
    public native void  sendbuffer(byte[] data, int len) throws Exception;
    public native void  sendstop() throws Exception;


    @Override
    public void onData( byte[] data, int len) {
        // Locks before sending so buffers from concurrent callers are written whole and in
        // sequence; the finally block releases the lock even when sendbuffer throws.
        lock.lock();
        try {
            sendbuffer(data,data.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            lock.unlock();
        }
    }


    @Override
    public void start() {
    }

    @Override
    public void stop() {
        Logger.i("stop socket");
        // The flag makes stop idempotent: the first call sends the native stop and clears it, and
        // later calls only log.
        if (tcpTarget){
            try {
                sendstop();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        tcpTarget = false;

    }

    // Called from native code with connection and network status updates.
    private void connectcallBack(int status, int value) {

        // Each recognized status is mapped to a fixed integer code for the service: connected 4,
        // disconnected 2, connecting 3, bad network 5, good network 6, bad error 7.
        if (Constant.CONNECTED == status) {
            Logger.i( "connected");
            mService.onHandleListenInService(4);
        }else if (Constant.DISCONNECTED == status){
            Logger.i( "disconnect");
            mService.onHandleListenInService(2);
        } else if (Constant.CONNECTING == status){
            Logger.i( "connecting");
            mService.onHandleListenInService(3);
       } else if (Constant.BADNETWORK == status){
            Intent intent = new Intent("com.TcpSender.bad.action.check");
            // setPackage limits the broadcast to receivers inside this app; a bad network both
            // broadcasts and notifies the service.
            intent.setPackage(mcontext.getPackageName());
            mcontext.sendBroadcast(intent);
            mService.onHandleListenInService(5);
            Logger.i( "badnetwork");
        } else if (Constant.GOODNETWORK == status){
            Logger.i( "goodnetwork");
            mService.onHandleListenInService(6);
        }else if (Constant.BADNETERROR == status){
            Logger.i( "baderrorwork");
            mService.onHandleListenInService(7);
        }else if (Constant.NETMIDDLE == status){
            Logger.i( "middlework");
            // A middling network state only broadcasts and does not notify the service.
            Intent intent = new Intent("com.TcpSender.middle.action.check");
            intent.setPackage(mcontext.getPackageName());
            mcontext.sendBroadcast(intent);
        }else if (Constant.NETBITRATE == status){
            Logger.i( "netbitrate");
            // value is reported in kilobits per second, so 512 becomes the string "512Kbps".
            MediaProjectionService.OnNetBitratelisten( value + "Kbps");
        }else if (Constant.NETBITRATE == status){
            Logger.i( "netbitrate");
            MediaProjectionService.OnNetBitratelisten( value + "Kbps");
        }else if (Constant.NETBADBAD == status){
            Logger.i( "netbadbad");
            Intent intent = new Intent("com.TcpSender.netbadbad.action.check");
            intent.setPackage(mcontext.getPackageName());
            mcontext.sendBroadcast(intent);
        }else {
            // Unrecognized statuses are only logged.
            Logger.i( "connect status" + status);

        }

    }

    private OutputStream mVideoStream = null;
    private static final String videoPath = "sendData.h265";

    /**
     * Opens the output file lazily on the first call, deleting any existing file, and keeps
     * appending to the same stream on later calls. If the file cannot be created, the method
     * returns without writing and tries again next time.
     */
    void writeToFile(byte[] buf) {
        Logger.i( "write to file");
        if (mVideoStream == null) {
            File file = new File("/sdcard/Download/" + videoPath);
            if (file.exists()) {
                file.delete();
            }
            try {
                file.createNewFile();
                mVideoStream = new FileOutputStream(file);
            } catch (Exception e) {
                Logger.e(e.toString());
                return;
            }
        }
        try {
            mVideoStream.write(buf);
        } catch (Exception e) {
            Logger.e(e.toString());
        }
    }
}
