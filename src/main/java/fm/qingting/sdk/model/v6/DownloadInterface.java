/*
 * Contract for downloadable items: build a download URL for a context and bitrate, give the local
 * file path, track a DownloadHelper2 state, and hold two int file sizes.
 */
package fm.qingting.sdk.model.v6;

import android.content.Context;

import fm.qingting.sdk.model.download.helper.DownloadHelper2;

public interface DownloadInterface {

	public String getDownloadUrl(Context context, int bitrate);

	public String getDownloadFilePath();

	public DownloadHelper2.DownloadState getDownloadState();

	public void setDownloadState(DownloadHelper2.DownloadState state);

	public int getDownloadFileSize();

	public void setDownloadFileSize(int downloadFilesize);

	public int getFileSize();

	public void setFileSize(int filesize);
}
