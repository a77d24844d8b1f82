/* Stand-in for the radio SDK's fm.qingting.sdk.player.download.DownloadPaths: where cached programs go. */
package fm.qingting.sdk.player.download;

import java.io.File;

public class DownloadPaths {
    public static String getDownloadDir() {
        return DownloadStorage.getDefaultFolder();
    }

    public static String getFilePath(String dir) {
        return dir;
    }

    public static String getFilePath(String dir, String programId) {
        return dir + File.separator + programId;
    }

    public static String getFilePath(String dir, String programId, int previewSeconds) {
        return dir + File.separator + programId + "_" + previewSeconds;
    }
}
