// Stand-in for VasDolly's channel reader, which no registry serves: it reads the channel that a
// packaging step wrote into the installed apk as META-INF/channel, and gives null when there is none.
package com.tencent.vasdolly.helper;

import android.content.Context;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelReaderUtil {
    public static String getChannel(Context context) {
        String apk = context.getApplicationInfo().sourceDir;
        if (apk == null) return null;
        try (ZipFile zip = new ZipFile(apk)) {
            ZipEntry entry = zip.getEntry("META-INF/channel");
            if (entry == null) return null;
            try (InputStream in = zip.getInputStream(entry)) {
                String channel = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
                return channel.isEmpty() ? null : channel;
            }
        } catch (Exception e) {
            return null;
        }
    }
}
