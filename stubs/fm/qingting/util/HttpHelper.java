/* Stand-in for the radio SDK's fm.qingting.util.HttpHelper: one blocking GET, body as text (null on failure). */
package fm.qingting.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class HttpHelper {
    public static class Response {
        public int code;
        public String body;
    }

    private final Map<String, String> headers;

    private HttpHelper(Map<String, String> headers) {
        this.headers = headers;
    }

    public static HttpHelper create(Map<String, String> headers, boolean debug) {
        return new HttpHelper(headers);
    }

    public Response request(String url, String query) {
        Response r = new Response();
        try {
            String full = (query == null || query.isEmpty()) ? url : url + (url.contains("?") ? "&" : "?") + query;
            HttpURLConnection c = (HttpURLConnection) new URL(full).openConnection();
            c.setConnectTimeout(3000);
            c.setReadTimeout(5000);
            if (headers != null) {
                for (Map.Entry<String, String> h : headers.entrySet()) {
                    c.setRequestProperty(h.getKey(), h.getValue());
                }
            }
            r.code = c.getResponseCode();
            try (InputStream in = r.code < 400 ? c.getInputStream() : c.getErrorStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                int n;
                while (in != null && (n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
                r.body = r.code < 400 ? out.toString(StandardCharsets.UTF_8.name()) : null;
            }
        } catch (Exception e) {
            r.body = null;
        }
        return r;
    }
}
