/*
 * Loads album-art bitmaps from the Android media store. It tries the album-art content URI by
 * album id, then a file descriptor by song or album id, and finally a bundled placeholder. The
 * placeholder id comes from FileUtil.albumart_unknown, so FileUtil.InitDrawable must run before a
 * default is needed.
 */
package com.evmenex.droidsender.delegate;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class MusicUtils {
	/**
	 * Shared by the album-art stream decodes: RGB_565 with dithering off, set once in the static
	 * block.
	 */
	private static final BitmapFactory.Options sBitmapOptions = new BitmapFactory.Options();
	private static final Uri sArtworkUri = Uri
			.parse("content://media/external/audio/albumart");
	private static final String sExternalMediaUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
			.toString();

    static {
        sBitmapOptions.inPreferredConfig = Bitmap.Config.RGB_565;
        sBitmapOptions.inDither = false;
    }

	/**
	 * Same as the four-argument form, with the placeholder allowed.
	 */
	public static Bitmap getArtwork(Context context, long song_id,
			long album_id) {
		return getArtwork(context, song_id, album_id, true);
	}

	/**
	 * A negative album id means using the song's own art when song_id is non-negative, then the
	 * placeholder or null. Otherwise the album-art URI is opened and decoded. Only
	 * FileNotFoundException leads to the descriptor fallback.
	 */
	public static Bitmap getArtwork(Context context, long song_id,
			long album_id, boolean allowdefault) {
		if (album_id < 0) {
			// No album id, so get the album art directly
			// from the file.
			if (song_id >= 0) {
				Bitmap bm = getArtworkFromFile(context, song_id, -1);
				if (bm != null) {
					return bm;
				}
			}
			if (allowdefault) {
				return getDefaultArtwork(context);
			}
			return null;
		}

		ContentResolver res = context.getContentResolver();
		Uri uri = ContentUris.withAppendedId(sArtworkUri, album_id);
		if (uri != null) {
			InputStream in = null;
			try {
				in = res.openInputStream(uri);

				return BitmapFactory.decodeStream(in, null, sBitmapOptions);
			} catch (FileNotFoundException ex) {
				// The album art thumbnail does not exist, so fall back
				// to the file.
				Bitmap bm = getArtworkFromFile(context, song_id, album_id);
				// album_id is non-negative here, so the fallback reopened the same album-art URI
				// through a file descriptor. A bitmap whose config is null is copied to RGB_565.
				if (bm != null) {
					if (bm.getConfig() == null) {
						bm = bm.copy(Bitmap.Config.RGB_565, false);
						if (bm == null && allowdefault) {
							return getDefaultArtwork(context);
						}
					}
				} else if (allowdefault) {
					bm = getDefaultArtwork(context);
				}
				return bm;
			} finally {
				try {
					if (in != null) {
						in.close();
					}
				} catch (IOException ex) {
				}
			}
		}

		return null;
	}

	/**
	 * Throws IllegalArgumentException unless at least one id is non-negative. A negative albumid
	 * reads media/<songid>/albumart, and otherwise the album-art URI is used. The descriptor is
	 * closed after decoding. IOException, which includes a missing entry, or IllegalStateException
	 * yields null.
	 */
	private static Bitmap getArtworkFromFile(Context context, long songid,
			long albumid) {
		Bitmap bm = null;

		if (albumid < 0 && songid < 0) {
			throw new IllegalArgumentException(
					"Must specify an album or a song id");
		}

		try {
			if (albumid < 0) {
				Uri uri = Uri.parse("content://media/external/audio/media/"
						+ songid + "/albumart");
				ParcelFileDescriptor pfd = context.getContentResolver()
						.openFileDescriptor(uri, "r");
				if (pfd != null) {
					FileDescriptor fd = pfd.getFileDescriptor();
					bm = BitmapFactory.decodeFileDescriptor(fd);
					pfd.close();
				}
			} else {
				Uri uri = ContentUris.withAppendedId(sArtworkUri, albumid);
				ParcelFileDescriptor pfd = context.getContentResolver()
						.openFileDescriptor(uri, "r");
				if (pfd != null) {
					FileDescriptor fd = pfd.getFileDescriptor();
					bm = BitmapFactory.decodeFileDescriptor(fd);
					pfd.close();
				}
			}
		} catch (IllegalStateException ex) {

		} catch (IOException ex) {

		}
		return bm;
	}

	/**
	 * Decodes the placeholder raw resource with fresh RGB_565 options, and closes the stream even
	 * if decoding throws.
	 */
	private static Bitmap getDefaultArtwork(Context context) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inPreferredConfig = Bitmap.Config.RGB_565;
		InputStream in = context.getResources().openRawResource(
				FileUtil.albumart_unknown);
		try {
			return BitmapFactory.decodeStream(in, null, opts);
		} finally {
			try {
				in.close();
			} catch (IOException ex) {
			}
		}
	}
}
