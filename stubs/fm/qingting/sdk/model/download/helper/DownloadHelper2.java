/* Stand-in for the radio SDK's fm.qingting.sdk.model.download.helper.DownloadHelper2: the download
 * folder and the states of a program's download. */
package fm.qingting.sdk.model.download.helper;

public class DownloadHelper2 {
    public static final String DOWNLOAD_DIRECTORY = System.getProperty("java.io.tmpdir") + "/qingting";

    public enum DownloadState { NONE, WAITING, DOWNLOADING, PAUSED, FINISHED, FAILED }
}
