package fm.qingting.sdk.player.download;

/**
 * 
 * DownloadHelper: supply static download actions.  
 *               
 */
public class DownloadHelper {
	/**
	 * 
	 * DownloadState: state of downloading
	 * 
	 */
    public class DownloadState {
        /**
         * Values stored in DownloadResponse.mDownloadState. A new response starts at
         * STATE_STARTED.
         */
        public static final int STATE_STARTED = 1;
        public static final int STATE_COMPLETED = 2;
        public static final int STATE_FAILED = 3;
        public static final int STATE_PROGRESS = 4;
    }
    
	/**
	 * 
	 * IOnDownloadListener: interface when download complete.
	 * 
	 */
    public interface IOnDownloadListener {
        void onDownload(DownloadResponse resp);
    }
    
    /**
     * 
     * IOnProgressListener: interface when receive progress callback
     * 
     */
    public interface IOnProgressListener {
        /**
         * The value is a percentage.
         */
        void onProgress(int precent);
    }


    /**
     * download: execute DownloadRequest
     * 
     * @param req
     * 
     */
    public static void download(DownloadRequest req) {
        // A null request is silently ignored. Otherwise the work is queued on the shared executor,
        // so this returns before the download finishes.
        if (req != null) {
            DownloadExecutor.getInstance().execute(new DownloadTask(req));
        }
    }
    
    
    /**
     * 
     * isExist: is program id file exist
     * @param programId program id
     * @return true if exist, false if not exist
     * 
     */
    public static boolean isExist(String programId) {
        // Existence is looked up by program id through DownloadStorage, not by URL.
        return DownloadStorage.isExist(programId);
    }
    
    /**
     * 
     * delete program id file
     * @param programId program id
     * 
     */
    public static void delete(String programId) {
        DownloadStorage.delete(programId);
    }
}
