/*
 * Blocking HTTP GET and POST helpers on HttpURLConnection that read the body as UTF-8 and pass it
 * to the callback on the calling thread. Each returns the HTTP status, or -1 when no status was
 * obtained. Exceptions are printed, not rethrown, and then the callback is not called. Because
 * they block, they must run off Android's main thread.
 */
package com.pelraren.gmsdkplugin.curtainAlignment;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;

public class HttpRequest {

    private static String TAG = "controlfordemo debug --- ";

    public static int httpGet(String url, Callback callback) {

        int responseCode = -1;
        HttpURLConnection connection = null;
        InputStream inStream = null;
        try {
            URL pageUrl = new URL(url);
            connection = (HttpURLConnection) pageUrl.openConnection();
            connection.setRequestMethod("GET");
            connection.setUseCaches(false);
            // Waits up to 5 seconds to connect and 30 seconds for data.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(30000);
            connection.setRequestProperty("Connection", "close");
            connection.setRequestProperty("Charset", "UTF-8");
            connection.setRequestProperty("accept", "application/json");
            connection.connect();

            responseCode = connection.getResponseCode();

            // For a 4xx or 5xx status this throws, so the callback is skipped while the status is
            // still returned.
            inStream = connection.getInputStream();
            byte[] b = new byte[1024];
            int len = 0;
            ByteArrayOutputStream sb = new ByteArrayOutputStream();
            while ((len = inStream.read(b)) != -1) {
                // Bytes are collected first and decoded once, so a multibyte UTF-8 character is
                // not split at a chunk boundary.
                sb.write(b, 0, len);
            }
            String response = new String(sb.toByteArray(), Charset.forName("utf-8"));
            inStream.close();

            connection.disconnect();

            if (callback != null) {
                callback.handle(response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing twice is harmless, and this also covers the exception path where the stream
            // was opened but not yet closed.
            if (inStream != null) {
                try {
                    inStream.close();
                } catch (IOException ignored) {
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }

        return responseCode;
    }

    public static int httpPost(String url, String jsonbody, Callback callback) {
        Log.e(TAG, "httpPost: " + jsonbody);
        int responseCode = -1;
        HttpURLConnection connection = null;
        try {

            URL pageUrl = new URL(url);
            connection = (HttpURLConnection) pageUrl.openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            connection.setRequestProperty("Connection", "close");
            connection.setRequestProperty("Charset", "UTF-8");
            connection.setRequestProperty("accept", "application/json");

            // Length and body both come from getBytes() in the platform default charset, so the
            // two agree.
            connection.setRequestProperty("Content-Length", String.valueOf(jsonbody.getBytes().length));

            OutputStream os = connection.getOutputStream();
            os.write(jsonbody.getBytes());    // 输入参数
            os.flush();
            os.close();

            responseCode = connection.getResponseCode();


            String response = "";
            // Only 200 reads a body; any other status, e.g. 404, passes an empty string to the
            // callback and returns 404.
            if (responseCode == 200) {
                InputStream inStream = connection.getInputStream();
                byte[] b = new byte[1024];
                int len = 0;
                ByteArrayOutputStream sb = new ByteArrayOutputStream();
                while ((len = inStream.read(b)) != -1) {
                    sb.write(b, 0, len);
                }
                response = new String(sb.toByteArray(), Charset.forName("utf-8"));
                inStream.close();
            }

            connection.disconnect();

            if (callback != null) {
                callback.handle(response);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The earlier disconnect is repeated here so the connection is also released when an
            // exception skips it.
            if (connection != null) {
                connection.disconnect();
            }
        }

        return responseCode;
    }

}
