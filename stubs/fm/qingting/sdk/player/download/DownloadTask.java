/* Stand-in for the radio SDK's fm.qingting.sdk.player.download.DownloadTask: fetches a program's file
 * into the request's folder, reporting start, progress and the end to the request's listeners. */
package fm.qingting.sdk.player.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadTask implements Runnable {
    private final DownloadRequest request;

    public DownloadTask(DownloadRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        DownloadResponse resp = new DownloadResponse(request);
        notifyDownload(resp);
        File out = new File(DownloadPaths.getFilePath(request.getFolder(), request.getProgramId()));
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(request.getSrcUrl()).openConnection();
            int total = c.getContentLength();
            resp.setStateCode(c.getResponseCode());
            int limit = request.getIsPartial() && total > 0 ? (int) (total * request.getPrecent()) : Integer.MAX_VALUE;
            try (InputStream in = c.getInputStream(); FileOutputStream fos = new FileOutputStream(out)) {
                byte[] buf = new byte[8192];
                int n, done = 0;
                while (done < limit && (n = in.read(buf, 0, Math.min(buf.length, limit - done))) > 0) {
                    fos.write(buf, 0, n);
                    done += n;
                    if (total > 0 && request.getOnProgressListener() != null) {
                        request.getOnProgressListener().onProgress(done * 100 / total);
                    }
                }
            }
            resp.setCachePath(out.getAbsolutePath());
            resp.setDownloadProgress(100);
            resp.setDownloadState(DownloadHelper.DownloadState.STATE_COMPLETED);
        } catch (Exception e) {
            resp.setDownloadState(DownloadHelper.DownloadState.STATE_FAILED);
        }
        notifyDownload(resp);
    }

    private void notifyDownload(DownloadResponse resp) {
        if (request.getOnDownloadListener() != null) {
            request.getOnDownloadListener().onDownload(resp);
        }
    }
}
