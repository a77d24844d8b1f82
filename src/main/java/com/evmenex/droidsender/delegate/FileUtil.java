/*
 * Maps files and directory entries to icons and filters entry lists for a file browser. Resource
 * ids live in static fields that start at 0 and are filled by the Init methods, so those must run
 * before getIcon reads them. A file's kind comes from its extension's MIME type through Android's
 * MimeTypeMap. A folder's kind comes from its read/write access and from whether its canonical
 * path equals external storage. filterfiles copies entries between lists using the hidden flag and
 * the bitmask in Global.filter_type.
 */
package com.evmenex.droidsender.delegate;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class FileUtil 
{
	public static int filetype_generic=0;
	public static int filetype_video=0;
	public static int filetype_music=0;
	public static int filetype_image=0;
	public static int filetype_dir=0;
	public static int filetype_sysgeneric=0;
	public static int filetype_zip=0;
	public static int filetype_apk=0;
	public static int albumart_unknown=0;
	public static int filetype_dms=0;
	public static int filetype_smbet=0;
	public static int filetype_smb=0;
	
	public static int filetype_sys_file=0;
	public static int filetype_sdcard=0;

	public static int layout_explorer_item=0;
	public static int id_explorer_resIcon=0;
	public static int id_explorer_resName=0;
	public static int id_explorer_resCount=0;
	public static int id_explorer_resMeta=0;
	public static int id_explorer_resTime=0;
	
	public static int string_all_videos=0;
	public static int string_all_audios=0;
	public static int string_all_images=0;
	public static int string_all_docs=0;
	
	/**
	 * Stores the given drawable ids in the matching static fields. getIcon and MusicUtils'
	 * placeholder artwork read them, so this must be called before either is used.
	 */
	public static void InitDrawable(int filetype_generic, int filetype_video, int filetype_music,
			int filetype_image, int filetype_dir, int filetype_sysgeneric, int filetype_sdcard, int albumart_unknown,
			int filetype_dms, int filetype_smbet, int filetype_smb)
	{
		FileUtil.filetype_generic=filetype_generic;
		FileUtil.filetype_video=filetype_video;
		FileUtil.filetype_music=filetype_music;
		FileUtil.filetype_image=filetype_image;
		FileUtil.filetype_dir=filetype_dir;
		FileUtil.filetype_sysgeneric=filetype_sysgeneric;
		FileUtil.filetype_sdcard=filetype_sdcard;
		FileUtil.albumart_unknown=albumart_unknown;
		FileUtil.filetype_dms=filetype_dms;
		FileUtil.filetype_smbet=filetype_smbet;
		FileUtil.filetype_smb=filetype_smb;
	}
	
	public static void InitLayout(int layout_explorer_item, int id_explorer_resIcon, int id_explorer_resName,
			int id_explorer_resCount, int id_explorer_resMeta, int id_explorer_resTime)
	{
		FileUtil.layout_explorer_item=layout_explorer_item;
		FileUtil.id_explorer_resIcon=id_explorer_resIcon;
		FileUtil.id_explorer_resName=id_explorer_resName;
		FileUtil.id_explorer_resCount=id_explorer_resCount;
		FileUtil.id_explorer_resMeta=id_explorer_resMeta;
		FileUtil.id_explorer_resTime=id_explorer_resTime;
	}
	
	public static void InitString(int string_all_videos, int string_all_audios, int string_all_images, int string_all_docs)
	{
		FileUtil.string_all_videos=string_all_videos;
		FileUtil.string_all_audios=string_all_audios;
		FileUtil.string_all_images=string_all_images;
		FileUtil.string_all_docs=string_all_docs;
	}
	
	/**
	 * Takes the extension from the file's URI string, looks up its MIME type and returns true only
	 * for audio/ types. An unknown or missing extension gives a null type and false. For song.mp3
	 * the lookup gives audio/mpeg, so the result is true.
	 */
	static boolean isMusic(File f) {
		Uri uri = Uri.fromFile(f);

		String ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
		MimeTypeMap mtm = MimeTypeMap.getSingleton();

		String type = mtm.getMimeTypeFromExtension(ext);
		if (type == null) {
			return false;
		}

		type = type.toLowerCase();

		if (type.startsWith("audio/")) {
			return true;
		}

		return false;
	}

	/**
	 * Same lookup as isMusic, but true only for video/ types.
	 */
	static boolean isVideo(File f) {
		Uri uri = Uri.fromFile(f);

		String ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
		MimeTypeMap mtm = MimeTypeMap.getSingleton();

		String type = mtm.getMimeTypeFromExtension(ext);
		if (type == null) {
			return false;
		}

		type = type.toLowerCase();

		if (type.startsWith("video/")) {
			return true;
		}

		return false;
	}
	
	/**
	 * Same lookup, true only for text/ types, so a PDF (application/pdf) gives false.
	 */
	static boolean isDoc(File f) {
		Uri uri = Uri.fromFile(f);

		String ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
		MimeTypeMap mtm = MimeTypeMap.getSingleton();

		String type = mtm.getMimeTypeFromExtension(ext);
		if (type == null) {
			return false;
		}

		type = type.toLowerCase();

		if (type.startsWith("text/")) {
			return true;
		}

		return false;
	}
	
	/**
	 * Same lookup, true only for image/ types.
	 */
	public static boolean isPicture(File f) {
		Uri uri = Uri.fromFile(f);

		String ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
		MimeTypeMap mtm = MimeTypeMap.getSingleton();

		String type = mtm.getMimeTypeFromExtension(ext);
		if (type == null) {
			return false;
		}

		type = type.toLowerCase();

		if (type.startsWith("image/")) {
			return true;
		}

		return false;
	}

	/**
	 * True only when the file can be neither read nor written; either permission alone makes it
	 * unprotected.
	 */
	public static boolean isProtected(File f) {
		return f.canRead() || f.canWrite() ? false : true;
	}

	/**
	 * Needs a readable regular file whose name ends with lower-case .zip. The suffix test is
	 * case-sensitive, so ARCHIVE.ZIP gives false.
	 */
	public static boolean isUnzippable(File f) {
		return f.isFile() && f.canRead() && f.getName().endsWith(".zip") ? true
				: false;
	}

	/**
	 * Canonical paths resolve links and relative segments before the equality test. An IOException
	 * while resolving counts as not the SD card.
	 */
	public static boolean isSdCard(File f) {
		try {
			return f
					.getCanonicalPath()
					.equals(
							Environment.getExternalStorageDirectory()
									.getCanonicalPath()) ? true : false;
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * If both f and obj are null, the generic icon is returned. Outside explorer mode, an entry
	 * with type 3 and fmt 32 is matched case-insensitively against the DelegateStorage category
	 * paths; the document path gets the generic icon and any other path the folder icon. Otherwise
	 * a directory gets the system icon when protected, the SD card icon when it is external
	 * storage, and else the folder icon. A non-directory goes to the fmt-based overload.
	 */
	public static Drawable getIcon(Context ctx, Global.DirentObj obj, File f) {
		if(f==null&&obj==null)
		{
			return ctx.getResources().getDrawable(filetype_generic);
		}
		else
		if(!Global._EXPLORER_MODE&&obj.type==3&&obj.fmt==32)
		{
			if (obj.pathname.equalsIgnoreCase(com.evmenex.droidsender.delegate.DelegateStorage.video_files_path)) {
				return ctx.getResources().getDrawable(filetype_video);
			} else if (obj.pathname.equalsIgnoreCase(com.evmenex.droidsender.delegate.DelegateStorage.audio_files_path)) {
				return ctx.getResources().getDrawable(filetype_music);
			} else if (obj.pathname.equalsIgnoreCase(com.evmenex.droidsender.delegate.DelegateStorage.image_files_path)) {
				return ctx.getResources().getDrawable(filetype_image);
			}
			else if (obj.pathname.equalsIgnoreCase(com.evmenex.droidsender.delegate.DelegateStorage.doc_files_path)) {
				return ctx.getResources().getDrawable(filetype_generic);
			}
			return ctx.getResources().getDrawable(filetype_dir);
		}
		if (f.isDirectory()) {
			if (isProtected(f)) {
				return ctx.getResources().getDrawable(filetype_sysgeneric);
			} else if (isSdCard(f)) {
				return ctx.getResources().getDrawable(filetype_sdcard);
			} else {
				return ctx.getResources().getDrawable(filetype_dir);
			}
		} 
		else
		{
			return getIcon(ctx, obj);
		}
	}
	
	/**
	 * Picks the icon by exact fmt value: 32 folder, 4 music, 2 video, 8 image. Any other value,
	 * including a combination such as 6, gets the generic icon.
	 */
	public static Drawable getIcon(Context ctx, Global.DirentObj obj) {
		if (32 == obj.fmt) {
			return ctx.getResources().getDrawable(filetype_dir);
		} else if (4 == obj.fmt) {
			return ctx.getResources().getDrawable(filetype_music);
		} else if (2 == obj.fmt) {
			return ctx.getResources().getDrawable(filetype_video);
		} else if (8 == obj.fmt) {
			return ctx.getResources().getDrawable(filetype_image);
		}
		return ctx.getResources().getDrawable(filetype_generic);
	}
	
	/**
	 * Appends to items each entry of fileItems that passes both filters and returns how many were
	 * added; items is not cleared first. An entry is skipped when hidden filtering is on and it is
	 * hidden. It is also skipped when its fmt shares no bit with Global.filter_type: with
	 * filter_type 6, fmt 4 is kept (4&6=4) and fmt 8 is dropped (8&6=0).
	 */
	public static int filterfiles(List<Global.DirentObj> items, List<Global.DirentObj> fileItems)
	{
		int filecount = 0;
		for (Global.DirentObj res : fileItems) {
			if (Global._EXPLORER_FILTER&&res.ishidden) {
				continue;
			}
			if((res.fmt&Global.filter_type)==0)
				continue;
			items.add(res);
			filecount++;
		}
		return filecount;
	}
}
