/*
 * Reply packet with an action code and nullable download info: queue count, file name, progress,
 * save path and package name. Both classes override toString to print their fields. String fields
 * are wrapped in quotes, and the nested info is printed through its own toString.
 */
package com.pelraren.control.bean.reply

import com.google.gson.annotations.SerializedName

class FileTransferProgress : Packet() {


    var action: Int = 0
    var downloadInfo: DownloadInfoBean? = null

    override fun toString(): String {
        return "FileTransferProgress{" +
                "action=" + action +
                ", downloadInfo=" + downloadInfo +
                '}'.toString()
    }

    /**
     * Gson maps the JSON key QueueCount to queueCount through SerializedName. The other fields are
     * matched to JSON keys by their own names.
     */
    class DownloadInfoBean {
        /**
         * QueueCount : 1
         * filename : video1.mp4
         * progress : 21
         * savepath : pelraren_video_player://showattvremote/media/video1.mp4
         * packagename : com.pelraren.xgimiresourcetest
         */

        @SerializedName("QueueCount")
        var queueCount = 0
        var filename: String? = null
        var progress: Int = 0
        var savepath: String? = null
        var packagename: String? = null

        override fun toString(): String {
            return "DownloadInfoBean{" +
                    "QueueCount=" + queueCount +
                    ", filename='" + filename + '\''.toString() +
                    ", progress=" + progress +
                    ", savepath='" + savepath + '\''.toString() +
                    ", packagename='" + packagename + '\''.toString() +
                    '}'.toString()
        }
    }
}
