/*
 * Copies a single entry out of a zip archive into a file on disk and logs the start, end, or a
 * missing entry. The entry is looked up by its exact name, and the destination file is recreated
 * with open read and execute permissions before the bytes are streamed across in 1 MiB chunks. A
 * missing entry is only logged, with no exception to the caller.
 */
package com.pelraren.utils;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

public class ZipUtils {
	private static final String TAG = "pelraren_check_ota";
	private static final int BUFF_SIZE = 1024 * 1024;
	
	public static void upZipSelectedFile(File file, String outPutDir,String nameContains,String outFile)
			throws ZipException, IOException {
		Log.d(TAG, "-----------------unzip start nameContains::"+nameContains);
		File outFileUnip = new File(outPutDir);
		if (!outFileUnip.exists()) {
			// mkdir creates only the last directory level; the output file's own parent chain is
			// created separately with mkdirs below.
			outFileUnip.mkdir();
		}
		ZipFile zipFile = new ZipFile(file);
		try {
		ZipEntry zipEntry = null;
		// getEntry matches the full entry name exactly, so nameContains must be the complete path
		// inside the archive.
		zipEntry = zipFile.getEntry(nameContains);
		if (zipEntry == null) {
			Log.d(TAG, "--------unzip error not found " + nameContains);
		} else {
			InputStream in = zipFile.getInputStream(zipEntry);
			// Plain string concatenation, so outPutDir needs a trailing separator, e.g.
			// "/data/ota/" + "a.bin" gives "/data/ota/a.bin".
			String path = outPutDir + outFile;
			// The path is used as given.
			String outfile = path;
			File mDeviceFile = new File(outfile);
			if (mDeviceFile.exists()) {
				mDeviceFile.delete();
			}
			File parent = mDeviceFile.getParentFile();
			if (!parent.exists()) {
				parent.mkdirs();
			}
			mDeviceFile.createNewFile();
			// Readable and executable by everyone, but writable only by the owner.
			mDeviceFile.setReadable(true, false);
			mDeviceFile.setExecutable(true, false);
			mDeviceFile.setWritable(true, true);
			OutputStream out = new FileOutputStream(mDeviceFile);
			try {
				byte[] buf = new byte[BUFF_SIZE];
				int len;
				while ((len = in.read(buf)) > 0) {
					out.write(buf, 0, len);
				}
			} finally {
				// Streams are closed whether or not the copy succeeds.
				try {
					in.close();
				} finally {
					out.close();
				}
			}
			Log.d(TAG, "-----------------unzip end");
		}
		} finally {
			zipFile.close();
		}
	}
	private static void RunTimeComm(String rcmd) {
		Log.d("pelraren_unzip", "common::"+rcmd);
		Runtime mGuardRun = Runtime.getRuntime();
		try {
			mGuardRun.exec(rcmd);
		} catch (IOException e1) {
			e1.printStackTrace();
		}
}
}
