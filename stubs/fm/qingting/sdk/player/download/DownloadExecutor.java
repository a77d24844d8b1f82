/* Stand-in for the radio SDK's fm.qingting.sdk.player.download.DownloadExecutor: one download thread. */
package fm.qingting.sdk.player.download;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadExecutor {
    private static final DownloadExecutor INSTANCE = new DownloadExecutor();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static DownloadExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
