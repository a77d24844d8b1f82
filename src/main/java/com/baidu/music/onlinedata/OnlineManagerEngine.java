/*
 * Serves as a single entry point that hands out the other online-data managers. Each getter only
 * forwards the given context to that manager's own static accessor and returns the result.
 * Building the one instance has side effects: it sends first-launch and start logs and fires two
 * advertisement requests. The first getInstance call therefore triggers them, and later calls do
 * not. The engine keeps no state besides its instance, and it holds no reference to any context.
 */
package com.baidu.music.onlinedata;

import android.content.Context;

import com.baidu.music.log.OnlineDataLog;
import com.baidu.music.manager.FirmPaymentManager;
import com.baidu.music.model.AdTactics;

/**
 * @Singleton
 *
 */
public class OnlineManagerEngine {
    private static OnlineManagerEngine instance;

    private OnlineManagerEngine(Context context) {
        init(context);
    }

    /**
     * Runs only from the constructor, so once for the singleton. The first-launch log is sent
     * before the start log, and each goes through OnlineDataLog.createInstance separately.
     */
    private void init(Context context) {
        OnlineDataLog.createInstance(context).sendFirstLaunch();
        OnlineDataLog.createInstance(context).sendStartLog();
        getAdManager(context).sendAdStartAsync();
        // The callback does nothing with the returned AdTactics, so this request is fired only for
        // whatever the ad manager does on its own side.
        getAdManager(context).getAdvertiseMentAsync(context,
                new AdvertiseMentManager.AdvertiseMentTacticsCallback() {

                    @Override
                    public void onGetAdTactics(AdTactics adTactics) {
                    }

                });
    }

    public void releaseEngine() {
    }
    
    public static OnlineManagerEngine getInstance(Context context) {
        // Fast path: once the instance is built, it is returned without taking the lock.
        if (instance != null) {
            return instance;
        }

        // The second check inside the lock keeps two racing first callers from each running the
        // constructor. Without it, the start logs and ad requests would go out twice.
        synchronized (OnlineManagerEngine.class) {
            if (instance == null) {
                instance = new OnlineManagerEngine(context);
            }
        }

        return instance;
    }

    public SearchManager getSearchManager(Context context) {
        return SearchManager.getSearchManagerInstance(context);
    }

    public RadioManager getRadioManager(Context context) {
        return RadioManager.getRadioInstance(context);
    }

    public MusicManager getMusicManager(Context context) {
        return MusicManager.getInstance(context);
    }

    public TopListManager getTopListManager(Context context) {
        return TopListManager.getTopListInstance(context);
    }

    public ArtistManager getArtistManager(Context context) {
        return ArtistManager.getArtistManagerInstance(context);
    }

    public TopicManager getTopicManager(Context context) {
        return TopicManager.getTopicManagerInstance(context);
    }

    public AlbumManager getAlbumManager(Context context) {
        return AlbumManager.getAlbumManagerInstance(context);
    }

    public LyricManager getLyricManager(Context context) {
        return LyricManager.getInstance(context);
    }

    public HDMusicManager getHDMusicManager(Context context) {
        return HDMusicManager.getHDMusicManagerInstance(context);
    }

    public TagManager getTagManager(Context context) {
        return TagManager.getTagManagerInstance(context);
    }

    public FocusManager getFocusManager(Context context) {
        return FocusManager.getInstance(context);
    }

    /**
     * FreshMusicManager.getInstance is protected; this call can reach it only because both classes
     * share a package.
     */
    public FreshMusicManager getFreshMusicManager(Context context) {
        return FreshMusicManager.getInstance(context);
    }

    public CloundManager getCloundManager(Context context) {
        return CloundManager.getCloundInstance(context);
    }
    
    public PlaylistManager getPlayListManager(Context context) {
        return PlaylistManager.getPlaylistInstance(context);
    }

    public FirmPaymentManager getFirmPaymentManager(Context context) {
        return FirmPaymentManager.getInstance(context);
    }

    public LosslessManager getLosslessManager(Context context) {
        return LosslessManager.getInstance(context);
    }

    /**
     * init calls this while the engine is still being constructed. That works because it uses only
     * AdvertiseMentManager's own accessor, not the engine's instance field.
     */
    public AdvertiseMentManager getAdManager(Context context) {
        return AdvertiseMentManager.getInstance(context);
    }
    
    public SceneManager getSceneManager(Context context) {
        return SceneManager.getSceneManagerInstance(context);
    }
    
    public VoiceManager getVoiceManager(Context context) {
        return VoiceManager.getVoiceManagerInstance(context);
    }
}
