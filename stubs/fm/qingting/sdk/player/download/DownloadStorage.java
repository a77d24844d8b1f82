/* Stand-in for the radio SDK's fm.qingting.sdk.player.download.DownloadStorage: cached program files. */
package fm.qingting.sdk.player.download;

import fm.qingting.sdk.model.download.helper.DownloadHelper2;

import java.io.File;

public class DownloadStorage {
    public static String getDefaultFolder() {
        return DownloadHelper2.DOWNLOAD_DIRECTORY;
    }

    public static void ensureFolder(String folder) {
        if (folder != null) {
            new File(folder).mkdirs();
        }
    }

    public static boolean isExist(String programId) {
        return new File(DownloadPaths.getFilePath(getDefaultFolder(), programId)).exists();
    }

    /** Takes a program id or a path (file or folder). */
    public static void delete(String idOrPath) {
        File f = new File(idOrPath);
        if (!f.isAbsolute()) {
            f = new File(DownloadPaths.getFilePath(getDefaultFolder(), idOrPath));
        }
        deleteAll(f);
    }

    private static void deleteAll(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                deleteAll(c);
            }
        }
        f.delete();
    }
}
