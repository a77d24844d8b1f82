package fm.qingting.sdk.player.download;

/**
 * 
 * DownloadRequest: download params  
 * 包括节目id和下载地址
 * 下载路径
 * 下载监听器/进度监听器
 *  
 */
public class DownloadRequest {
    private String mProgramId;
    private String mSrcUrl;
    private String mFolder;

    private DownloadHelper.IOnDownloadListener mDownloadListener;
    private DownloadHelper.IOnProgressListener mProgressListener;
	private boolean mIsPartial;

    private int mPreviewSecond;
    private float mPrecent;
    
    /**
     * 
     * "Constructor for DownloadRequest"
     * @param programId program id
     * @param url source url
     * 
     */
    public DownloadRequest(String programId, String url) {
        // The program id is the key that DownloadHelper.isExist and delete use to find the stored
        // file.
        mProgramId = programId;
        mSrcUrl = url;

        // The folder is created when the request is built, so DownloadStorage.ensureFolder runs
        // even if setFolder later replaces it.
        mFolder = DownloadStorage.getDefaultFolder();
        // Defaults to 1, which by the field's name means the whole file.
        mPrecent = 1;
        DownloadStorage.ensureFolder(mFolder);
    }
    
    /**
     * 
     * getProgramId: get program id
     * @return program id
     * 
     */
    public String getProgramId() {
        return mProgramId;
    }
    
    /**
     * 
     * getSrcUrl: get source url
     * @return source url
     * 
     */
    public String getSrcUrl() {
        return mSrcUrl;
    }

    /**
     * 
     * getFolder: get Folder
     * @return Folder of download
     * 
     */
    public String getFolder() {
        return mFolder;
    }
    
    /**
     * 
     * setFolder: set Folder of download
     * @param folder
     * 
     */
    public void setFolder(String folder) {
        mFolder = folder;
        // Any folder that is set is created at once, before a download starts.
        DownloadStorage.ensureFolder(mFolder);
    }
    
    /**
     * 
     * getOnDownloadListener: get Instance of IOnDownloadListener
     * @return IOnDownloadListener
     * 
     */
    public DownloadHelper.IOnDownloadListener getOnDownloadListener() {
        return mDownloadListener;
    }
    
    /**
     * 
     * setOnDownloadListener: set callback after download
     * @param listener
     * 
     */
    public void setOnDownloadListener(DownloadHelper.IOnDownloadListener listener) {
        mDownloadListener = listener;
    }

    
    /**
     * 
     * getOnProgressListener: get Instance of IOnProgressListener
     * @return IOnProgressListener
     * 
     */
    public DownloadHelper.IOnProgressListener getOnProgressListener() {
        return mProgressListener;
    }
    
    /**
     * 
     * setOnProgressListener: set callback for progress
     * @param listener
     * 
     */
    public void setOnProgressListener(DownloadHelper.IOnProgressListener listener) {
        // Both listeners are optional and stay null unless set.
        mProgressListener = listener;
    }

    
    /**
     * 
     * setIsPartial: is only download part of the file
     * @param isPartial
     * 
     */
    public void setIsPartial(boolean isPartial) {
    	// Off by default. When on, the preview length and percent fields describe how much to
    	// fetch.
    	mIsPartial = isPartial;
    }

    /**
     * 
     * getIsPartial: check if download part of the content
     * @return true if only download part of the content
     * 
     */
    public boolean getIsPartial() {
    	return mIsPartial;
    }
    

    /**
     * 
     * getPreviewLength: get preview Length
     * @return preview Length
     * 
     */
    public int getPreviewLength() {
    	// The value is in seconds, despite the word length in the name. It defaults to 0.
    	return mPreviewSecond;
    }

    
    /**
     * 
     * setPreviewLength: set preview length
     * @param second length to download
     * 
     */
    public void setPreviewLength(int second) {
    	mPreviewSecond = second;
    }


    /**
     * 
     * getPrecent: download precent
     * @return the precent
     * 
     */
    public float getPrecent() {
    	return mPrecent;
    }
    
    
    /**
     * 
     * setPrecent: set download precent
     * @param precent
     * 
     */
    public void setPrecent(float precent) {
    	// Stored as given, with no check that it is between 0 and 1.
    	mPrecent = precent;
    }
}
