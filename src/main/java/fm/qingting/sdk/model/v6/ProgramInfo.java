/*
 * Abstract base for a playable program: it holds descriptive fields, the owning channel and
 * category, and download bookkeeping exposed through DownloadInterface. Subclasses supply the play
 * and download URLs and whether the program is live. Some getters derive values: the display name
 * falls back to the title, the file size is estimated from duration when unknown, and the local
 * download file path is rebuilt from the API download URL on each call.
 */
package fm.qingting.sdk.model.v6;

import android.content.Context;

import fm.qingting.sdk.model.download.helper.DownloadHelper2;

import java.io.File;

/**
 * 带有节目信息的超类
 * 
 */
public abstract class ProgramInfo extends BaseInfo implements
		ContentInterface, DownloadInterface {

	public static final String NO_PLAY_URL = "NO_PLAY_URL";

	private static final long serialVersionUID = 1L;

	private String mProgramId;
	private String mTitle;
	private String mLargeThumb;
	private String mMediumThumb;
	private String mSmallThumb;
	private String mDescription;
	private double mDuration;
	private String mCategoryId;
	private String mChannelId;
	private long mChatGroupId;
	private String mDisplayName;
	private String mDisplayAvatarUrl;

	/**
	 * Bytes; 0 means unknown, and getFileSize then substitutes an estimate.
	 */
	private int mFileSize;//节目文件大小

	//---下载---//
	//下载部分使用到的临时变量
	private int mDownloadFileSize;
	private DownloadHelper2.DownloadState mDownloadState;//下载状态
	private String mDownloadPath;//此处用于存放的是API返回的下载地址
	private String mDownloadFilePath;//下载地址中的文件名
	
	//下载部分使用到的临时变量区域结束---//
	public ProgramInfo() {
		// mExpiredTime comes from BaseInfo; a new program expires 86,400,000 ms, 24 hours, after
		// creation.
		mExpiredTime = System.currentTimeMillis() + 24 * 60 * 60 * 1000;
	}

	public abstract String getPlayUrl(Context context, int bitrate);
	
	public abstract boolean isLive();

	@Override
	public String getCategoryId() {
		return mCategoryId;
	}

	public String getChannelId() {
		return mChannelId;
	}

	public long getChatGroupId() {
		return mChatGroupId;
	}

	public String getDescription() {
		return mDescription;
	}

	@Override
	public String getDisplayAvatarUrl() {
		return mDisplayAvatarUrl;
	}

	@Override
	public String getDisplayName() {
		// A null, empty or whitespace-only display name falls back to the title, which may itself
		// be null.
		if (mDisplayName == null || mDisplayName.trim().isEmpty()) {
			return getTitle();
		} else {
			return mDisplayName;
		}
	}

	@Override
	public String getDownloadFilePath() {
		String downloadFilePath = null;
		// Returns null when no download URL is set. Otherwise the last "/" segment becomes the
		// file name, kept in mDownloadFilePath, and is joined to the download directory; for
		// example .../audio/123.m4a gives DOWNLOAD_DIRECTORY/123.m4a.
		if(mDownloadPath != null && !mDownloadPath.trim().isEmpty()) {
			String[] arrays = mDownloadPath.split("/");
			mDownloadFilePath = arrays[arrays.length - 1];
			downloadFilePath = DownloadHelper2.DOWNLOAD_DIRECTORY + File.separator + mDownloadFilePath;
		}
		return downloadFilePath;
	}
	
	@Override
	public int getDownloadFileSize() {
		return mDownloadFileSize;
	}
	
	public String getDownloadPath() {
		return mDownloadPath;
	}
	
	@Override
	public DownloadHelper2.DownloadState getDownloadState() {
		return mDownloadState;
	}
	
	/**
	 * 获取下载用的url
	 * @param context
	 * @param bitrate
	 */
	@Override
	public abstract String getDownloadUrl(Context context, int bitrate);

	public double getDuration() {
		return mDuration;
	}
	
	@Override
	public int getFileSize() {
		if(mFileSize == 0) {//如果没有文件大小，则手动计算
			// 24 kbit/s is 3,000 bytes per second (24 × 125), so a 600-second program is estimated
			// at 1,800,000 bytes. The estimate is stored and returned by later calls; with
			// duration 0 it stays 0 and is recomputed each call.
			mFileSize = (int) (getDuration() * 24 * 125);//按24Kbit音频估算
		}
		return mFileSize;	
	}

	public String getLargeThumb() {
		return mLargeThumb;
	}

	public String getMediumThumb() {
		return mMediumThumb;
	}

	public String getProgramId() {
		return mProgramId;
	}

	public String getSmallThumb() {
		return mSmallThumb;
	}
	
	public String getTitle() {
		return mTitle;
	}

	public void setCategoryId(String categoryId) {
		mCategoryId = categoryId;
	}

	public void setChannelId(String channelId) {
		mChannelId = channelId;
	}

	public void setChatGroupId(long chatGroupId) {
		this.mChatGroupId = chatGroupId;
	}

	public void setDescription(String desc) {
		mDescription = desc;
	}

	public void setDisplayAvatarUrl(String url) {
		mDisplayAvatarUrl = url;
	}

	public final void setDisplayName(String displayName) {
		mDisplayName = displayName;
	}

	@Override
	public void setDownloadFileSize(int downloadFileSize) {
		this.mDownloadFileSize = downloadFileSize;
	}
	
	public void setDownloadPath(String downloadPath) {
		this.mDownloadPath = downloadPath;
	}
	
	@Override
	public void setDownloadState(DownloadHelper2.DownloadState downloadState) {
		this.mDownloadState = downloadState;
	}

	public void setDuration(double d) {
		mDuration = d;
	}

	@Override
	public void setFileSize(int fileSize) {
		// Setting 0 makes getFileSize estimate from duration again.
		this.mFileSize = fileSize;
	}

	public void setLargeThumb(String largeThumb) {
		this.mLargeThumb = largeThumb;
	}

	public void setMediumThumb(String mediumThumb) {
		this.mMediumThumb = mediumThumb;
	}

	public void setProgramId(String programId) {
		this.mProgramId = programId;
	}

	public void setSmallThumb(String smallThumb) {
		this.mSmallThumb = smallThumb;
	}

	public void setTitle(String title) {
		this.mTitle = title;
	}
}
