/*
 * Reads the cover art embedded in the audio file at the song's path and decodes it into a Bitmap.
 * When the file can't be read or holds no picture, the result is null.
 */
package com.pelraren.gmzhushou.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

import com.pelraren.gmzhushou.bean.Mp3Info;

public class MusicTouxiang {

   /**
    * Static fields hold the cover of the song being parsed; they are cleared on each call.
    */
   private static Bitmap bitmap;
   private static byte[] embeddedPictures;

    public static Bitmap parseMusicInfo(Mp3Info m) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        bitmap = null;
        embeddedPictures = null;

        String uri = m.getUrl(); //要提取图片的音频文件的路径
        try {

            // Any failure here is swallowed and leaves embeddedPictures null, so the method
            // returns null; the retriever is still released in finally.
            mmr.setDataSource(uri);
        	mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
            embeddedPictures = mmr.getEmbeddedPicture();
        } catch (Exception ex) {
        } finally {
            try {
                mmr.release();
            } catch (Exception ex) {
            }
        }

        if (embeddedPictures != null && embeddedPictures.length != 0) {
            // decodeByteArray can itself return null if the bytes are not a decodable image.
            bitmap = BitmapFactory.decodeByteArray(embeddedPictures, 0, embeddedPictures.length);
        }
        return bitmap;
    }
}
