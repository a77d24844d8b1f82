/*
 * Holds file-name string helpers and a cleanup of captured pictures in the app's external cache,
 * shared through one lazily created instance.
 */
package com.pelraren.control.utils

import android.content.Context
import java.io.File

class FileUtils private constructor() {

    /**
     * 去掉扩展名后文件名
     */
    fun getFileNameNoEx(filename: String?): String? {
        // "a.tar.gz" gives "a.tar" and ".bashrc" gives an empty string, while null, empty or
        // dot-free names come back unchanged.
        if (filename != null && filename.isNotEmpty()) {
            val dot = filename.lastIndexOf('.')
            if (dot > -1 && dot < filename.length) {
                return filename.substring(0, dot)
            }
        }
        return filename
    }
    fun getFileName(pathAndName: String) : String {
        val start = pathAndName.lastIndexOf("/")
        val end = pathAndName.lastIndexOf(".")
        // "/sdcard/pic.png" gives "pic". A path with no slash, no dot, or its last dot before its
        // last slash gives an empty string.
        if (start != -1 && end != -1 && end > start) {
            return pathAndName.substring(start + 1, end)
        }
        return ""
    }
    fun getHouZhui(url: String?) : String{

        url?.let {
            // With no dot the index is -1, so the whole string is returned, and "name." gives an
            // empty string.
            return it.substring(it.lastIndexOf(".")+1,it.length)
        }
        return ""
    }

    fun deleteCurtainAlignmentPic(context: Context) {
        try {
            val externalCacheDir = context.externalCacheDir
            externalCacheDir?.apply {
                listFiles()?.apply {
                    if (isEmpty()) {
                        return
                    }
                    for (file in this) {
                        if (!file.isDirectory) {
                            // Only plain files whose names start with "capturepic_" are removed,
                            // and failed deletes are ignored.
                            if (file.getName().startsWith("capturepic_")) {
                                file.delete()
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        val instance: FileUtils by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            FileUtils()
        }
    }

}
