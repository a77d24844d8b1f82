// Stand-in for the projector's DLNA renderer (a UPnP MediaRenderer: AVTransport, RenderingControl,
// ConnectionManager). It answers SSDP searches on 239.255.255.250:1900 (joined on every interface that
// takes it, loopback included), serves its device and service descriptions over HTTP, and carries out the
// SOAP actions a control point sends: SetAVTransportURI, Play, Pause, Stop, Seek, GetTransportInfo,
// GetPositionInfo, GetMediaInfo, GetVolume, SetVolume, GetProtocolInfo. On Play it fetches the pushed URL, as a
// player would, and keeps what arrived (bytes, content type). Tests read the state through the getters.
package com.pelraren.stub.projector;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DlnaRenderer {
    public static final String GROUP = "239.255.255.250";
    public static final int SSDP_PORT = 1900, HTTP_PORT = 16749;
    private static final String AVT = "urn:schemas-upnp-org:service:AVTransport:1";
    private static final String RC = "urn:schemas-upnp-org:service:RenderingControl:1";
    private static final String CM = "urn:schemas-upnp-org:service:ConnectionManager:1";
    private static final String DEVICE = "urn:schemas-upnp-org:device:MediaRenderer:1";

    private final String ip, udn = "uuid:e59fe16a-18c4-9664-6ac6-" + UUID.nameUUIDFromBytes("projector-stub-renderer".getBytes()).toString().substring(24); // the maker's renderer prefix, which the sender lists
    private final String name;
    private final ExecutorService pool;
    private MulticastSocket ssdp;
    private HttpServer http;
    private volatile boolean running = true;

    // what the renderer holds and reports
    private volatile String uri = "", metaData = "", state = "NO_MEDIA_PRESENT", contentType = "";
    private volatile long bytesFetched, positionMs;
    private volatile int volume = 30, searches;
    private final List<String> actions = Collections.synchronizedList(new ArrayList<>());

    DlnaRenderer(String ip, String name, ExecutorService pool) {
        this.ip = ip;
        this.name = name;
        this.pool = pool;
    }

    void open() throws IOException {
        http = HttpServer.create(new InetSocketAddress(ip, HTTP_PORT), 0);
        // Only the descriptions and the three control URLs are served here. The eventSubURL paths
        // that the description lists (/dlna/avt/event and the others) fall to the 404 default in
        // serve, where a UPnP device accepts GENA SUBSCRIBE requests, so this stub sends no
        // LastChange events.
        http.createContext("/dlna/", this::serve);
        http.setExecutor(pool);
        http.start();
        try {
            ssdp = new MulticastSocket(null);
            ssdp.setReuseAddress(true);
            ssdp.bind(new InetSocketAddress(SSDP_PORT));
            InetSocketAddress group = new InetSocketAddress(InetAddress.getByName(GROUP), 0);
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!ni.isUp()) continue;
                try { ssdp.joinGroup(group, ni); } catch (IOException ignored) { }
            }
            pool.execute(this::ssdpLoop);
        } catch (IOException e) {
            ProjectorStub.log("WARNING dlna: ssdp " + SSDP_PORT + " not bound (" + e.getMessage() + ")");
        }
        ProjectorStub.log("dlna renderer '" + name + "' at http://" + ip + ":" + HTTP_PORT + "/dlna/description.xml");
    }

    void stop() {
        running = false;
        if (ssdp != null) ssdp.close();
        if (http != null) http.stop(0);
    }

    public String uri() { return uri; }
    public String metaData() { return metaData; }
    public String transportState() { return state; }
    public String contentType() { return contentType; }
    public long bytesFetched() { return bytesFetched; }
    public int volume() { return volume; }
    public int searches() { return searches; }
    public List<String> actions() { return new ArrayList<>(actions); }
    public String udn() { return udn; }

    // ---- SSDP ----

    private void ssdpLoop() {
        byte[] buf = new byte[2048];
        while (running) {
            try {
                DatagramPacket p = new DatagramPacket(buf, buf.length);
                ssdp.receive(p);
                String text = new String(p.getData(), 0, p.getLength(), StandardCharsets.UTF_8);
                // This stub only answers M-SEARCH. It never multicasts the NOTIFY ssdp:alive and
                // ssdp:byebye announcements that a UPnP device sends when it joins, renews or
                // leaves, and it replies at once instead of waiting a random time up to the
                // request's MX.
                if (!text.startsWith("M-SEARCH")) continue;
                String st = header(text, "ST");
                if (st == null) continue;
                List<String> answers = new ArrayList<>();
                // UPnP has a device answer ssdp:all with one reply for the root device, the device
                // type, the UDN and each service type. Here ssdp:all yields only the rootdevice
                // and device-type replies; the UDN and the service types get a reply only when a
                // search names them.
                if (st.equals("ssdp:all") || st.equals("upnp:rootdevice")) answers.add("upnp:rootdevice");
                if (st.equals("ssdp:all") || st.equals(DEVICE)) answers.add(DEVICE);
                for (String s : new String[]{AVT, RC, CM})
                    if (st.equals(s)) answers.add(s);
                if (st.equals(udn)) answers.add(udn);
                if (answers.isEmpty()) continue;
                searches++;
                try (DatagramSocket out = new DatagramSocket()) {
                    for (String a : answers) {
                        String usn = a.equals(udn) ? udn : udn + "::" + a;
                        String reply = "HTTP/1.1 200 OK\r\nCACHE-CONTROL: max-age=1800\r\nEXT:\r\n"
                                + "LOCATION: http://" + ip + ":" + HTTP_PORT + "/dlna/description.xml\r\n"
                                + "SERVER: Linux/5.4 UPnP/1.0 ProjectorStub/1.0\r\nST: " + a + "\r\nUSN: " + usn + "\r\n\r\n";
                        byte[] b = reply.getBytes(StandardCharsets.UTF_8);
                        out.send(new DatagramPacket(b, b.length, p.getSocketAddress()));
                    }
                }
            } catch (IOException e) {
                if (running) ProjectorStub.log("dlna ssdp failed: " + e.getMessage());
            }
        }
    }

    private static String header(String text, String name) {
        for (String line : text.split("\r\n")) {
            int c = line.indexOf(':');
            if (c > 0 && line.substring(0, c).trim().equalsIgnoreCase(name)) return line.substring(c + 1).trim();
        }
        return null;
    }

    // ---- HTTP: descriptions and control ----

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            switch (path) {
                case "/dlna/description.xml": reply(ex, 200, description()); return;
                case "/dlna/avt.xml": reply(ex, 200, scpd(AVT_ACTIONS, AVT_VARS)); return;
                case "/dlna/rc.xml": reply(ex, 200, scpd(RC_ACTIONS, RC_VARS)); return;
                case "/dlna/cm.xml": reply(ex, 200, scpd(CM_ACTIONS, CM_VARS)); return;
                case "/dlna/avt/control": case "/dlna/rc/control": case "/dlna/cm/control":
                    control(ex); return;
                default: reply(ex, 404, "");
            }
        } catch (RuntimeException e) {
            ProjectorStub.log("dlna " + path + " failed: " + e);
            reply(ex, 500, "");
        }
    }

    private void control(HttpExchange ex) throws IOException {
        String soapAction = ex.getRequestHeaders().getFirst("SOAPACTION");
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (soapAction == null) { reply(ex, 400, ""); return; }
        soapAction = soapAction.replace("\"", "");
        int hash = soapAction.indexOf('#');
        String service = soapAction.substring(0, hash), action = soapAction.substring(hash + 1);
        Map<String, String> in = new HashMap<>();
        // InstanceID is parsed but never checked, so any instance number addresses the single
        // transport, where an AVTransport renderer rejects instances it does not have.
        Matcher m = Pattern.compile("<([A-Za-z]+)>([^<]*)</\\1>").matcher(body);
        while (m.find()) in.put(m.group(1), unescape(m.group(2)));
        actions.add(action);
        ProjectorStub.log("dlna " + action + " " + in);
        LinkedHashMap<String, String> out = new LinkedHashMap<>();
        switch (action) {
            case "SetAVTransportURI":
                uri = in.getOrDefault("CurrentURI", "");
                metaData = in.getOrDefault("CurrentURIMetaData", "");
                state = "STOPPED";
                positionMs = 0;
                break;
            case "Play":
                if (uri.isEmpty()) { fault(ex, 701, "Transition not available"); return; }
                state = "TRANSITIONING";
                // Play ignores Speed and renders nothing. fetch only reads the URL through and
                // counts the bytes, so the state turns PLAYING after the whole download rather
                // than when playback starts, and goes back to STOPPED on a failed fetch.
                pool.execute(this::fetch);
                break;
            case "Pause":
                if (!state.equals("PLAYING")) { fault(ex, 701, "Transition not available"); return; }
                state = "PAUSED_PLAYBACK";
                break;
            case "Stop":
                state = uri.isEmpty() ? "NO_MEDIA_PRESENT" : "STOPPED";
                positionMs = 0;
                break;
            case "Seek":
                // Seek ignores Unit and the transport state. positionMs never moves while PLAYING,
                // so RelTime and AbsTime stay where Seek or Stop left them instead of following
                // playback as on a renderer.
                positionMs = parseTime(in.getOrDefault("Target", "0:00:00"));
                break;
            case "GetTransportInfo":
                out.put("CurrentTransportState", state);
                out.put("CurrentTransportStatus", "OK");
                out.put("CurrentSpeed", "1");
                break;
            case "GetPositionInfo":
                out.put("Track", "1");
                // TrackDuration here and MediaDuration below are fixed at one minute, whatever
                // media was pushed, and both counters are the fixed 2147483647.
                out.put("TrackDuration", "0:01:00");
                out.put("TrackMetaData", metaData);
                out.put("TrackURI", uri);
                out.put("RelTime", time(positionMs));
                out.put("AbsTime", time(positionMs));
                out.put("RelCount", "2147483647");
                out.put("AbsCount", "2147483647");
                break;
            case "GetMediaInfo":
                out.put("NrTracks", uri.isEmpty() ? "0" : "1");
                out.put("MediaDuration", "0:01:00");
                out.put("CurrentURI", uri);
                out.put("CurrentURIMetaData", metaData);
                out.put("NextURI", "");
                out.put("NextURIMetaData", "");
                out.put("PlayMedium", "NETWORK");
                out.put("RecordMedium", "NOT_IMPLEMENTED");
                out.put("WriteStatus", "NOT_IMPLEMENTED");
                break;
            case "GetVolume":
                out.put("CurrentVolume", String.valueOf(volume));
                break;
            case "SetVolume":
                volume = Math.max(0, Math.min(100, Integer.parseInt(in.getOrDefault("DesiredVolume", "0").trim())));
                break;
            case "GetProtocolInfo":
                out.put("Source", "");
                // The sink list is fixed and ends in http-get:*:*:*, so a control point that
                // checks protocol info sees every HTTP type as accepted. fetch also reads any
                // content type without checking it.
                out.put("Sink", "http-get:*:video/mp4:*,http-get:*:audio/mpeg:*,http-get:*:image/jpeg:*,http-get:*:*:*");
                break;
            default:
                fault(ex, 401, "Invalid Action");
                return;
        }
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body>"
                + "<u:" + action + "Response xmlns:u=\"" + service + "\">");
        for (Map.Entry<String, String> e : out.entrySet())
            sb.append('<').append(e.getKey()).append('>').append(escape(e.getValue())).append("</").append(e.getKey()).append('>');
        sb.append("</u:").append(action).append("Response></s:Body></s:Envelope>");
        reply(ex, 200, sb.toString());
    }

    /** Plays the pushed URL: reads it through, as a player that buffers the media would. */
    private void fetch() {
        String u = uri;
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(u).openConnection();
            c.setConnectTimeout(5000);
            c.setReadTimeout(10000);
            contentType = String.valueOf(c.getContentType());
            long n = 0;
            try (InputStream in = c.getInputStream()) {
                byte[] b = new byte[8192];
                for (int r; (r = in.read(b)) > 0; ) n += r;
            }
            bytesFetched = n;
            if (u.equals(uri) && state.equals("TRANSITIONING")) state = "PLAYING";
            ProjectorStub.log("dlna playing " + u + " (" + contentType + ", " + n + " bytes)");
        } catch (IOException | RuntimeException e) {
            ProjectorStub.log("dlna cannot play " + u + ": " + e);
            if (u.equals(uri)) state = "STOPPED";
        }
    }

    private void fault(HttpExchange ex, int code, String text) throws IOException {
        reply(ex, 500, "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body>"
                + "<s:Fault><faultcode>s:Client</faultcode><faultstring>UPnPError</faultstring><detail>"
                + "<UPnPError xmlns=\"urn:schemas-upnp-org:control-1-0\"><errorCode>" + code + "</errorCode>"
                + "<errorDescription>" + text + "</errorDescription></UPnPError></detail></s:Fault></s:Body></s:Envelope>");
    }

    private static void reply(HttpExchange ex, int status, String body) throws IOException {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/xml; charset=\"utf-8\"");
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        if (b.length > 0) try (OutputStream o = ex.getResponseBody()) { o.write(b); }
        ex.close();
    }

    private String description() {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><root xmlns=\"urn:schemas-upnp-org:device-1-0\">"
                + "<specVersion><major>1</major><minor>0</minor></specVersion><device>"
                + "<deviceType>" + DEVICE + "</deviceType><friendlyName>" + escape(name) + "</friendlyName>"
                + "<manufacturer>Stand-in</manufacturer><modelName>Projector</modelName><serialNumber>0001</serialNumber>"
                + "<UDN>" + udn + "</UDN><serviceList>"
                + service(AVT, "AVTransport", "avt") + service(RC, "RenderingControl", "rc") + service(CM, "ConnectionManager", "cm")
                + "</serviceList></device></root>";
    }

    private static String service(String type, String id, String path) {
        return "<service><serviceType>" + type + "</serviceType><serviceId>urn:upnp-org:serviceId:" + id + "</serviceId>"
                + "<SCPDURL>/dlna/" + path + ".xml</SCPDURL><controlURL>/dlna/" + path + "/control</controlURL>"
                + "<eventSubURL>/dlna/" + path + "/event</eventSubURL></service>";
    }

    // action: name, then "in:Arg:Var" / "out:Arg:Var"; variable: name:type[:allowed values|min-max]
    private static final String[] AVT_ACTIONS = {
            "SetAVTransportURI in:InstanceID:A_ARG_TYPE_InstanceID in:CurrentURI:AVTransportURI in:CurrentURIMetaData:AVTransportURIMetaData",
            "Play in:InstanceID:A_ARG_TYPE_InstanceID in:Speed:TransportPlaySpeed",
            "Pause in:InstanceID:A_ARG_TYPE_InstanceID",
            "Stop in:InstanceID:A_ARG_TYPE_InstanceID",
            "Seek in:InstanceID:A_ARG_TYPE_InstanceID in:Unit:A_ARG_TYPE_SeekMode in:Target:A_ARG_TYPE_SeekTarget",
            "GetTransportInfo in:InstanceID:A_ARG_TYPE_InstanceID out:CurrentTransportState:TransportState out:CurrentTransportStatus:TransportStatus out:CurrentSpeed:TransportPlaySpeed",
            "GetPositionInfo in:InstanceID:A_ARG_TYPE_InstanceID out:Track:CurrentTrack out:TrackDuration:CurrentTrackDuration out:TrackMetaData:CurrentTrackMetaData out:TrackURI:CurrentTrackURI out:RelTime:RelativeTimePosition out:AbsTime:AbsoluteTimePosition out:RelCount:RelativeCounterPosition out:AbsCount:AbsoluteCounterPosition",
            "GetMediaInfo in:InstanceID:A_ARG_TYPE_InstanceID out:NrTracks:NumberOfTracks out:MediaDuration:CurrentMediaDuration out:CurrentURI:AVTransportURI out:CurrentURIMetaData:AVTransportURIMetaData out:NextURI:NextAVTransportURI out:NextURIMetaData:NextAVTransportURIMetaData out:PlayMedium:PlaybackStorageMedium out:RecordMedium:RecordStorageMedium out:WriteStatus:RecordMediumWriteStatus",
    };
    private static final String[] AVT_VARS = {
            "A_ARG_TYPE_InstanceID:ui4", "AVTransportURI:string", "AVTransportURIMetaData:string",
            "TransportState:string:STOPPED,PLAYING,TRANSITIONING,PAUSED_PLAYBACK,NO_MEDIA_PRESENT",
            "TransportStatus:string:OK,ERROR_OCCURRED", "TransportPlaySpeed:string:1",
            "A_ARG_TYPE_SeekMode:string:REL_TIME,ABS_TIME,TRACK_NR", "A_ARG_TYPE_SeekTarget:string",
            "CurrentTrack:ui4", "CurrentTrackDuration:string", "CurrentTrackMetaData:string", "CurrentTrackURI:string",
            "RelativeTimePosition:string", "AbsoluteTimePosition:string", "RelativeCounterPosition:i4", "AbsoluteCounterPosition:i4",
            "NumberOfTracks:ui4", "CurrentMediaDuration:string", "NextAVTransportURI:string", "NextAVTransportURIMetaData:string",
            "PlaybackStorageMedium:string", "RecordStorageMedium:string", "RecordMediumWriteStatus:string", "LastChange:string!",
    };
    private static final String[] RC_ACTIONS = {
            "GetVolume in:InstanceID:A_ARG_TYPE_InstanceID in:Channel:A_ARG_TYPE_Channel out:CurrentVolume:Volume",
            "SetVolume in:InstanceID:A_ARG_TYPE_InstanceID in:Channel:A_ARG_TYPE_Channel in:DesiredVolume:Volume",
    };
    private static final String[] RC_VARS = {
            "A_ARG_TYPE_InstanceID:ui4", "A_ARG_TYPE_Channel:string:Master", "Volume:ui2:0-100", "LastChange:string!",
    };
    private static final String[] CM_ACTIONS = {
            "GetProtocolInfo out:Source:SourceProtocolInfo out:Sink:SinkProtocolInfo",
    };
    private static final String[] CM_VARS = {
            "SourceProtocolInfo:string!", "SinkProtocolInfo:string!",
    };

    private static String scpd(String[] actions, String[] vars) {
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><scpd xmlns=\"urn:schemas-upnp-org:service-1-0\">"
                + "<specVersion><major>1</major><minor>0</minor></specVersion><actionList>");
        for (String a : actions) {
            String[] parts = a.split(" ");
            sb.append("<action><name>").append(parts[0]).append("</name><argumentList>");
            for (int i = 1; i < parts.length; i++) {
                String[] arg = parts[i].split(":");
                sb.append("<argument><name>").append(arg[1]).append("</name><direction>").append(arg[0])
                        .append("</direction><relatedStateVariable>").append(arg[2]).append("</relatedStateVariable></argument>");
            }
            sb.append("</argumentList></action>");
        }
        sb.append("</actionList><serviceStateTable>");
        for (String v : vars) {
            boolean events = v.endsWith("!");
            String[] p = (events ? v.substring(0, v.length() - 1) : v).split(":");
            sb.append("<stateVariable sendEvents=\"").append(events ? "yes" : "no").append("\"><name>").append(p[0])
                    .append("</name><dataType>").append(p[1]).append("</dataType>");
            if (p.length > 2 && p[2].matches("\\d+-\\d+")) {
                String[] r = p[2].split("-");
                sb.append("<allowedValueRange><minimum>").append(r[0]).append("</minimum><maximum>").append(r[1])
                        .append("</maximum><step>1</step></allowedValueRange>");
            } else if (p.length > 2) {
                sb.append("<allowedValueList>");
                for (String s : p[2].split(",")) sb.append("<allowedValue>").append(s).append("</allowedValue>");
                sb.append("</allowedValueList>");
            }
            sb.append("</stateVariable>");
        }
        return sb.append("</serviceStateTable></scpd>").toString();
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String unescape(String s) {
        return s.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'").replace("&amp;", "&");
    }

    private static String time(long ms) {
        long s = ms / 1000;
        return String.format(Locale.ROOT, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    private static long parseTime(String t) {
        String[] p = t.trim().split(":");
        long s = 0;
        for (String x : p) s = s * 60 + (long) Double.parseDouble(x);
        return s * 1000;
    }
}
