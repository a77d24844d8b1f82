/*
 * Packet carrying an action code and a nested download status. DownloadInfoBean holds a queue
 * count, file name, progress value, save path and a public packagename field. toString prints the
 * nested bean through its own toString.
 */
package com.pelraren.gmsdk.bean.reply;

import com.pelraren.control.bean.reply.Packet;

public class FileTransferProgress extends Packet {

    private int action;
    private DownloadInfoBean downloadInfo;

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public DownloadInfoBean getDownloadInfo() {
        return downloadInfo;
    }

    public void setDownloadInfo(DownloadInfoBean downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    @Override
    public String toString() {
        // Prints downloadInfo as "null" when no status was set.
        return "FileTransferProgress{" +
                "action=" + action +
                ", downloadInfo=" + downloadInfo +
                '}';
    }

    public static class DownloadInfoBean {
        /**
         * Public with no accessor, unlike the other four fields, yet toString still includes it.
         */
        public String packagename;

        private int QueueCount;
        private String filename;
        /**
         * Defaults to 0 when never set.
         */
        private int progress;
        private String savepath;

        public int getQueueCount() {
            return QueueCount;
        }

        public void setQueueCount(int QueueCount) {
            this.QueueCount = QueueCount;
        }

        public String getFilename() {
            return filename;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }

        public int getProgress() {
            return progress;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }

        public String getSavepath() {
            return savepath;
        }

        public void setSavepath(String savepath) {
            this.savepath = savepath;
        }

        @Override
        public String toString() {
            return "DownloadInfoBean{" +
                    "QueueCount=" + QueueCount +
                    ", filename='" + filename + '\'' +
                    ", progress=" + progress +
                    ", savepath='" + savepath + '\'' +
                    ", packagename='" + packagename + '\'' +
                    '}';
        }
    }
}
