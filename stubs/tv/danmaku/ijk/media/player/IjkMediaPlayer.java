// Stand-in for ijkplayer's IjkMediaPlayer (ijkplayer is not served): it hands the work on to
// android.media.MediaPlayer with the members the app calls.
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;
import java.io.IOException;

public class IjkMediaPlayer implements IMediaPlayer {
    private final MediaPlayer player = new MediaPlayer();

    public void setOnPreparedListener(OnPreparedListener l) {
        // A null listener is wrapped anyway and throws when called; ijkplayer stores the listener
        // and skips calling a null one.
        player.setOnPreparedListener(mp -> l.onPrepared(this));
    }

    public void setOnCompletionListener(OnCompletionListener l) {
        player.setOnCompletionListener(mp -> l.onCompletion(this));
    }

    public void setOnInfoListener(OnInfoListener l) {
        player.setOnInfoListener((mp, what, extra) -> l.onInfo(this, what, extra));
    }

    public void setOnErrorListener(OnErrorListener l) {
        player.setOnErrorListener((mp, what, extra) -> l.onError(this, what, extra));
    }

    public void start() { player.start(); }

    public void pause() { player.pause(); }

    public void stop() { player.stop(); }

    public void release() { player.release(); }

    public void setSurface(Surface surface) { player.setSurface(surface); }

    public void setDataSource(Context context, Uri uri) throws IOException { player.setDataSource(context, uri); }

    public void prepareAsync() { player.prepareAsync(); }

    public boolean isPlaying() { return player.isPlaying(); }

    public int getVideoWidth() { return player.getVideoWidth(); }

    public int getVideoHeight() { return player.getVideoHeight(); }
}
