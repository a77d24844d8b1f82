package fm.qingting.sdk.player.download;

/**
 * 
 * DownloadResponse: response for download
 * 
 */
public class DownloadResponse {
    /**
     * Holds the request it answers, so a callback can read the program id and listeners from it.
     */
    private DownloadRequest mRequest;
    
    private String mCachePath;
    private int mStateCode;
    private int mDownloadProgress;
    private int mDownloadState;
    
    /**
     * 
     * "Constructor for DownloadResponse"
     * @param request download request
     * 
     */
    public DownloadResponse(DownloadRequest request) {
        mRequest = request;
        // 600 is the initial status code. It stays until setStateCode replaces it.
        mStateCode = 600;
        // Every response starts in STATE_STARTED. The progress is 0 and the cache path is null
        // until they are set.
        mDownloadState = DownloadHelper.DownloadState.STATE_STARTED;
    }

    /**
     * getCachePath: get cache path
     * @return cache path
     */
    public String getCachePath() {
        return mCachePath;
    }

    /**
     * getStateCode get status code
     * @return code
     */
    public int getStateCode() {
        return mStateCode;
    }

    /**
     * getDownloadProgress: get download precent
     * @return precent
     */
    public int getDownloadProgress() {
        return mDownloadProgress;
    }

    /**
     * getDownloadState: get download status
     * @return status
     */
    public int getDownloadState() {
        return mDownloadState;
    }

    /**
     * 
     * getDownloadRequest: get download request
     * @return download request
     * 
     */
    public DownloadRequest getDownloadRequest() {
        return mRequest;
    }
    
    /**
     * 
     * setCachePath: set cache path
     * @param path
     * 
     */
    public void setCachePath(String path) {
        mCachePath = path;
    }
    
    /**
     * 
     * setStateCode: set status  code
     * @param code
     * 
     */
    public void setStateCode(int code) {
        mStateCode = code;
    }
    
    /**
     * 
     * setDownloadState: set download status
     * @param state
     * 
     */
    public void setDownloadState(int state) {
        mDownloadState = state;
    }
    
    /**
     * 
     * setDownloadProgress: set download progress
     * @param progress
     * 
     */
    public void setDownloadProgress(int progress) {
        // Stored unchanged, with no check on the range.
        mDownloadProgress = progress;
    }
}
