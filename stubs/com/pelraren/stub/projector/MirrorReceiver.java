// Stand-in for the projector's screen-mirroring receiver, the peer of com.pelraren.Mirrorscreen:
//  - control port 12584: takes the negotiation (8-byte head: type 1 and length, big-endian, then a JSON
//    message {type:1, data:<ClientConfig>}), answers {type:2, data:<ServerConfig>} (720p, 30 fps, audio on
//    port 12585), then keeps the channel: commands go out as one length byte (counting itself) and text,
//    the phone acknowledges each with "OK";
//  - video port 12583: counts what the sender writes (its first bytes name the codec, "h264" or "h265");
//  - audio port 12585: reads PCM packets (4-byte length, data, 8-byte pts) and counts them.
// Tests read what arrived through the getters.
package com.pelraren.stub.projector;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicLong;

public class MirrorReceiver {
    public static final int CONTROL_PORT = 12584, VIDEO_PORT = 12583, AUDIO_PORT = 12585;
    public static final int RESOLUTION_720 = 1, FPS = 30;

    private final InetAddress host;
    private final ExecutorService pool;
    private final List<ServerSocket> servers = new CopyOnWriteArrayList<>();
    private final List<Socket> controls = new CopyOnWriteArrayList<>();
    private volatile boolean running = true;

    private volatile JsonObject clientConfig;
    private volatile int controlConnections, acks;
    private volatile String videoCodec = "";
    private final AtomicLong videoBytes = new AtomicLong(), audioPackets = new AtomicLong(), audioBytes = new AtomicLong();
    private volatile long lastAudioPts = -1;

    MirrorReceiver(InetAddress host, ExecutorService pool) {
        this.host = host;
        this.pool = pool;
    }

    void open() throws IOException {
        listen(CONTROL_PORT, this::control);
        listen(VIDEO_PORT, this::video);
        listen(AUDIO_PORT, this::audio);
        ProjectorStub.log("mirror receiver: control " + CONTROL_PORT + ", video " + VIDEO_PORT + ", audio " + AUDIO_PORT);
    }

    void stop() {
        running = false;
        for (ServerSocket s : servers) try { s.close(); } catch (IOException ignored) { }
        for (Socket s : controls) try { s.close(); } catch (IOException ignored) { }
    }

    /** ClientConfig the phone sent in the negotiation (appVersion, osType, deviceName, featureList...), or null. */
    public JsonObject clientConfig() { return clientConfig; }
    public int controlConnections() { return controlConnections; }
    public int acks() { return acks; }
    public String videoCodec() { return videoCodec; }
    public long videoBytes() { return videoBytes.get(); }
    public long audioPackets() { return audioPackets.get(); }
    public long audioBytes() { return audioBytes.get(); }
    public long lastAudioPts() { return lastAudioPts; }

    /** Sends a command on every open control channel, e.g. "videoSize:720 " or "videoRate:15 ". */
    public void command(String text) {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        byte[] frame = new byte[body.length + 1];
        frame[0] = (byte) (body.length + 1);
        System.arraycopy(body, 0, frame, 1, body.length);
        for (Socket s : controls) {
            try {
                OutputStream o = s.getOutputStream();
                o.write(frame);
                o.flush();
            } catch (IOException e) {
                controls.remove(s);
            }
        }
    }

    interface Handler { void handle(Socket s) throws IOException; }

    private void listen(int port, Handler handler) throws IOException {
        ServerSocket server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(host, port));
        servers.add(server);
        pool.execute(() -> {
            while (running) {
                try {
                    Socket s = server.accept();
                    pool.execute(() -> {
                        try { handler.handle(s); } catch (IOException e) {
                            if (running) ProjectorStub.log("mirror " + port + ": " + e.getMessage());
                        } finally {
                            controls.remove(s);
                            try { s.close(); } catch (IOException ignored) { }
                        }
                    });
                } catch (IOException e) {
                    if (running) ProjectorStub.log("mirror accept " + port + " failed: " + e.getMessage());
                }
            }
        });
    }

    private void control(Socket s) throws IOException {
        controlConnections++;
        DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
        OutputStream out = s.getOutputStream();
        // A phone that negotiates writes the 8-byte head first (type 1); an old one just waits for commands.
        s.setSoTimeout(3000);
        byte[] head = new byte[8];
        try {
            in.readFully(head);
        } catch (SocketTimeoutException e) {
            head = null;
        }
        s.setSoTimeout(0);
        if (head != null) {
            int type = ((head[0] & 0xff) << 24) | ((head[1] & 0xff) << 16) | ((head[2] & 0xff) << 8) | (head[3] & 0xff);
            int len = ((head[4] & 0xff) << 24) | ((head[5] & 0xff) << 16) | ((head[6] & 0xff) << 8) | (head[7] & 0xff);
            if (type != 1 || len <= 0 || len > 1 << 20) throw new IOException("bad negotiation head " + type + "/" + len);
            byte[] body = new byte[len];
            in.readFully(body);
            JsonObject msg = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            if (msg.get("type").getAsInt() == 1)
                clientConfig = JsonParser.parseString(msg.get("data").getAsString()).getAsJsonObject();
            ProjectorStub.log("mirror negotiation from phone: " + clientConfig);
            JsonObject server = new JsonObject();
            server.addProperty("productName", "Projector stand-in");
            server.addProperty("appVersion", "1.0");
            server.addProperty("systemVersion", "1.0");
            server.addProperty("resolution", RESOLUTION_720);
            server.addProperty("fps", FPS);
            server.addProperty("audioServerPort", AUDIO_PORT);
            JsonArray features = new JsonArray();
            for (String f : new String[]{"AUDIO", "NEGOTIATE", "REAL_TIME_FPS_AND_RESOLUTION"}) {
                JsonObject o = new JsonObject();
                o.addProperty("key", f);
                o.addProperty("isSupport", true);
                o.addProperty("desc", "");
                features.add(o);
            }
            server.add("featureList", features);
            JsonObject reply = new JsonObject();
            reply.addProperty("type", 2);
            reply.addProperty("data", server.toString());
            byte[] rb = reply.toString().getBytes(StandardCharsets.UTF_8);
            byte[] rh = {0, 0, 0, 1, (byte) (rb.length >> 24), (byte) (rb.length >> 16), (byte) (rb.length >> 8), (byte) rb.length};
            out.write(rh);
            out.write(rb);
            out.flush();
        }
        controls.add(s);
        // the phone answers "OK" to each command (and "isblackmirror" when its screen went black)
        byte[] buf = new byte[256];
        StringBuilder text = new StringBuilder();
        for (int n; (n = in.read(buf)) > 0; ) {
            text.append(new String(buf, 0, n, StandardCharsets.UTF_8));
            int i;
            while ((i = text.indexOf("OK")) >= 0) {
                acks++;
                text.delete(0, i + 2);
            }
        }
    }

    private void video(Socket s) throws IOException {
        InputStream in = s.getInputStream();
        byte[] buf = new byte[65536];
        for (int n; (n = in.read(buf)) > 0; ) {
            // Video is only counted, never decoded or shown. Each read adds to videoBytes, and the
            // codec name comes from the first 16 bytes of the first read alone.
            if (videoBytes.get() == 0) {
                String start = new String(buf, 0, Math.min(n, 16), StandardCharsets.ISO_8859_1);
                videoCodec = start.contains("h265") ? "h265" : start.contains("h264") ? "h264" : "";
            }
            videoBytes.addAndGet(n);
        }
        ProjectorStub.log("mirror video ended: " + videoBytes.get() + " bytes, codec " + videoCodec);
    }

    private void audio(Socket s) throws IOException {
        DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
        while (true) {
            int len;
            try {
                len = in.readInt();
            } catch (EOFException e) {
                break;
            }
            if (len < 0 || len > 1 << 22) throw new IOException("bad audio packet length " + len);
            // Each packet's PCM data is skipped rather than played. Only its length and the 8-byte
            // pts that follows are kept.
            in.skipNBytes(len);
            lastAudioPts = in.readLong();
            audioPackets.incrementAndGet();
            audioBytes.addAndGet(len);
        }
        ProjectorStub.log("mirror audio ended: " + audioPackets.get() + " packets, " + audioBytes.get() + " bytes");
    }
}
