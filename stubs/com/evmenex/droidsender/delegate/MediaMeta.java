// Stand-in for delegate.MediaMeta of an outside cast sender SDK (USB/DLNA screen-cast sender), served by no
// registry: it reads media metadata for the sender. Only the members LaYuMirrorProxy and DelegateUPnP call:
// an audio file's tags, read with Android's MediaMetadataRetriever.
package com.evmenex.droidsender.delegate;

import android.content.Context;
import android.media.MediaMetadataRetriever;

public class MediaMeta {
  public MediaMeta(Context context) {
  }

  /** Duration (ms), title, album and artist of a local audio file; null when it can't be read. */
  public MusicInfo getAudioMetadata2(String path) {
    MediaMetadataRetriever r = new MediaMetadataRetriever();
    try {
      r.setDataSource(path);
      String d = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
      return new MusicInfo(d == null ? 0 : Integer.parseInt(d),
          r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE),
          r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM),
          r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST), null);
    } catch (Exception e) {
      return null;
    } finally {
      try {
        r.release();
      } catch (Exception e) {
      }
    }
  }
}
