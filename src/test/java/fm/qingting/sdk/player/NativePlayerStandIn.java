/*
 * Stand-in for libqtplayer, the radio SDK's native player library (its .so is not in the sources), as a
 * Robolectric shadow of QTPlayer's native methods (tests run with fm.qingting.sdk.player instrumented).
 * It does what the library does for QTPlayer: opening a source fetches it over HTTP (a playlist's first
 * entry too) and reports preparing/prepared; start and pause report playing and paused, through
 * QTPlayer's own postEventFromNative.
 */
package fm.qingting.sdk.player;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

@Implements(QTPlayer.class)
public class NativePlayerStandIn {
    private static Object ref;
    public static volatile String source;
    public static volatile int bytesRead;
    public static volatile boolean playing;

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected void native_setup(Object weakThis) {
        ref = weakThis;
    }

    @Implementation
    protected void native_setDataSource(String uri) {
        source = uri;
        post(2);
        try {
            byte[] body = fetch(uri);
            String text = new String(body, StandardCharsets.UTF_8);
            if (text.startsWith("#EXTM3U")) {
                for (String line : text.split("\n")) {
                    if (!line.isEmpty() && !line.startsWith("#")) {
                        body = fetch(new URL(new URL(uri), line).toString());
                        break;
                    }
                }
            }
            bytesRead = body.length;
            post(3);
        } catch (Exception e) {
            post(0);
        }
    }

    @Implementation
    protected void native_start() {
        playing = true;
        post(4);
    }

    @Implementation
    protected void native_pause() {
        playing = false;
        post(5);
    }

    @Implementation
    protected int native_getCurrentPosition() {
        return 0;
    }

    @Implementation
    protected int native_getDuration() {
        return bytesRead / 16;
    }

    private static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }

    private static void post(int what) {
        ReflectionHelpers.callStaticMethod(QTPlayer.class, "postEventFromNative",
                ClassParameter.from(Object.class, ref), ClassParameter.from(int.class, what),
                ClassParameter.from(int.class, 0), ClassParameter.from(String.class, ""));
    }
}
