/*
 * Asks a projector at the given address for a stream address over plain HTTP on a fixed port and
 * returns the first line of the reply, trimmed. A non-200 status, an empty body, a timeout or any
 * exception all end as an empty string, so callers check for "" rather than for null or a thrown
 * error.
 */
package com.pelraren.gmsdkplugin.samescreen;

import com.pelraren.gmsdkplugin.utils.LogUtil;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class YiPingUrl {
    private static final int PORT = 16741;
    private final String ip;

    public YiPingUrl(String ip) {
        this.ip = ip;
    }

    /**
     * @return the stream's address, or "" when the projector gives none
     */
    public String getYipingUrl() {
        HttpURLConnection connection = null;
        try {
            // The request blocks its thread, with connect and read each waiting up to 3000 ms, so
            // call this off the main thread.
            connection = (HttpURLConnection) new URL("http://" + ip + ":" + PORT + "/yiping/url").openConnection();
            connection.setConnectTimeout(3000);
            connection.setReadTimeout(3000);
            if (connection.getResponseCode() != 200) {
                return "";
            }
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
                String line = reader.readLine();
                return line == null ? "" : line.trim();
            }
        } catch (Exception e) {
            LogUtil.e("YiPingUrl", "no stream address from " + ip + ": " + e.getMessage());
            return "";
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
