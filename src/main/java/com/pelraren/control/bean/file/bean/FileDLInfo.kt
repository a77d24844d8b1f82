/*
 * Holds one file's download record and orders records newest first by their time string. compareTo
 * parses both times through getTime, where an empty or unparsable time counts as 0, so such
 * records sort after all dated ones.
 */
package com.pelraren.control.bean.file.bean

import android.text.TextUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 下载信息
 */
data class FileDLInfo(
    var filePath: String? = null,//文件完整路径
    var fileName: String? = null,//文件名（系统）
    var fileNameNoSuffix: String? = null,//文件名（不带后缀）
    var icon: Int = 0,//显示图标
    var isImage: Boolean = false,//是否是图片
    var isLocalFile: Boolean = false,//是否是本地文件
    var fileSize: Long = 0,//文件大小（文件）
    var title: String? = null,//标题（文件名）
    var lastProgress: Int = 0,
    var progress: Int = 0,
    var speed: String = "0M/s",
    var isFinished: Boolean = false,
    var isFailed: Boolean = false,
    var time: String? = null,

    //边边角角
    var isSelected: Boolean = false, //选中
    var tvFilePath: String? = null, //文件路径
    var isEditStatus: Boolean = false, //编辑状态
    var updateTime: Long = 0L //添加（下载）时间
) : Comparable<FileDLInfo> {
    override fun compareTo(another: FileDLInfo): Int {
        //按时间降序
        val currentTime: Long = getTime(time)
        val otherTime: Long = getTime(another.time)
        // A later own time goes first: this at 2000 ms against another at 1000 ms returns -1.
        if (otherTime < currentTime) {
            return -1
        }
        return if (otherTime > currentTime) {
            1
        } else {
            0
        }
    }

    fun getTime(time: String?): Long {
        if (TextUtils.isEmpty(time)) {
            return 0L
        }
        // A fresh formatter per call means no SimpleDateFormat instance, which is not thread-safe,
        // is shared; the default time zone sets the epoch value.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var d: Date? = null
        try {
            d = sdf.parse(time)
        } catch (e: ParseException) {
            // A bad format is only logged, and the method then returns 0.
            e.printStackTrace()
        }

        return d?.let { it.time } ?: 0L
    }

    override fun toString(): String {
        // updateTime is left out of this text.
        return "FileDLInfo{filePath='$filePath', fileName='$fileName', fileNameNoSuffix='$fileNameNoSuffix', icon=$icon, isImage=$isImage, isLocalFile=$isLocalFile, fileSize=$fileSize, title='$title', lastProgress=$lastProgress, progress=$progress, speed='$speed', isFinished=$isFinished, isFailed=$isFailed, time='$time', isSelected=$isSelected, tvFilePath='$tvFilePath', isEditStatus=$isEditStatus}"
    }
}
