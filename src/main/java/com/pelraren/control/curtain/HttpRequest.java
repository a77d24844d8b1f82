/*
 * Blocking HTTP GET and POST helpers for JSON endpoints. Each call opens a connection that is not
 * kept alive, reads the whole response as UTF-8, and passes it to the optional Callback on the
 * calling thread. The return value is the status code, or -1 when the request fails before a
 * status is read. Streams and the connection are released in finally blocks through closeQuietly.
 */
package com.pelraren.control.curtain;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;

public class HttpRequest {

    private static String TAG = "controlfordemo debug --- ";

    // 发送Get请求
    public static int httpGet(String path, Callback cb) {
        int ret = -1;
        HttpURLConnection conn = null;
        InputStream inStream = null;
        try {
            URL url = new URL(path);
            conn = (HttpURLConnection) url.openConnection();
            //设置请求方式
            conn.setRequestMethod("GET");
            conn.setUseCaches(false);
            //设置连接超时
            conn.setConnectTimeout(5000);
            //设置读取超时
            conn.setReadTimeout(30000);

            // Asks the server to close the connection after this response, so it is not reused.
            conn.setRequestProperty("Connection", "close");
            conn.setRequestProperty("Charset", "UTF-8");
            conn.setRequestProperty("accept", "application/json");

            conn.connect();
            ret = conn.getResponseCode();
            //服务器返回的响应码
            inStream = conn.getInputStream();//获取输入流
            byte[] getData = new byte[1024];          // 存储读取的字节流
            int len;                       // 表示读取的字节长度
            ByteArrayOutputStream stringBuffer = new ByteArrayOutputStream();

            // 重复读取流并且存储在字节数组中
            while ((len = inStream.read(getData)) != -1) {
                stringBuffer.write(getData, 0, len);
            }
            String res = new String(stringBuffer.toByteArray(), Charset.forName("utf-8"));
            inStream.close();
            conn.disconnect();
            if (cb != null) {
                cb.handle(res);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(inStream);
            if (conn != null) {
                conn.disconnect();
            }
        }
        return ret;
    }

    /**
     * Waits 30 s both to connect and to read; a null param throws inside the try, so the call
     * returns -1 without calling cb.
     */
    public static int httpPost(String path, String param, Callback cb) {
        // Logs the whole request body.
        Log.e(TAG, "httpPost: " + param);
        int ret = -1;
        HttpURLConnection conn = null;
        OutputStream out = null;
        InputStream inStream = null;
        try {
            URL url = new URL(path);
            conn = (HttpURLConnection) url.openConnection();
            //设置请求方式
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            //设置连接超时
            conn.setConnectTimeout(30000);
            //设置读取超时
            conn.setReadTimeout(30000);

            conn.setRequestProperty("Connection", "close");
            conn.setRequestProperty("Charset", "UTF-8");
            conn.setRequestProperty("accept", "application/json");

            // Both the length and the written body use getBytes with the platform default charset,
            // so they always agree.
            conn.setRequestProperty("Content-Length", String.valueOf(param.getBytes().length));

            out = conn.getOutputStream();
            out.write(param.getBytes());
            out.flush();
            out.close();

            ret = conn.getResponseCode();
            //服务器返回的响应码
            String res = "";
            // Only status 200 reads a body; any other status, for example 404, calls cb with ""
            // and returns that code.
            if (ret == 200) {
                inStream = conn.getInputStream();//获取输入流
                byte[] getData = new byte[1024];          // 存储读取的字节流
                int len;                       // 表示读取的字节长度
                ByteArrayOutputStream stringBuffer = new ByteArrayOutputStream();
                // 重复读取流并且存储在字节数组中
                while ((len = inStream.read(getData)) != -1) {
                    stringBuffer.write(getData, 0, len);
                }
                res = new String(stringBuffer.toByteArray(), Charset.forName("utf-8"));
                inStream.close();
            }
            conn.disconnect();
            if (cb != null) {
                cb.handle(res);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(out);
            closeQuietly(inStream);
            if (conn != null) {
                conn.disconnect();
            }
        }
        return ret;
    }

    /**
     * Null is ignored, and a failing close is printed rather than thrown, so the remaining cleanup
     * in finally still runs.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


}
