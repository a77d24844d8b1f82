/*
 * Serializable holder for one update description: a primary set of version code, version name,
 * appmd5, download URL and update log, an image name, md5 and URL, and a parallel "neutral" set of
 * the five primary values. Callers fill the fields through the setters, then read them back
 * through the getters. Calling NeutralVersion copies the neutral set over the primary set, so
 * later primary getters and toString report the neutral values.
 */
package com.pelraren.gmzhushou.bean;

import java.io.Serializable;

/**
 * Every field is an int or a String, so default Java serialization covers the whole object with no
 * custom hooks.
 */
public class Update implements Serializable{

        /**
         * One-way overwrite of the five primary fields; the earlier primary values are not kept
         * anywhere, and the three image fields are left untouched. If the neutral setters were
         * never called, the primary fields become 0 and null, e.g. versionCode ends at 0.
         */
        public void NeutralVersion(){
            versionCode = neutralversionCode;
            versionName = neutralversionName;
            appmd5 = neutralappmd5;
            downloadUrl = neutraldownloadUrl;
            updateLog = neutralupdateLog;
        }

        /**
         * Starts at 0, like the other int field, until a setter or NeutralVersion assigns it.
         */
        private int versionCode;
        private String versionName;
        private String appmd5;
        private String downloadUrl;
        private String updateLog;
        /**
         * The image fields are never changed by NeutralVersion and are left out of toString.
         */
        private String imagename;
        private String imagemd5;
        private String imageUrl;
        /**
         * Only NeutralVersion and the neutral getters read these values; they have no other effect
         * on the primary fields.
         */
        private int neutralversionCode;
        private String neutralversionName;
        private String neutralappmd5;
        private String neutraldownloadUrl;
        private String neutralupdateLog;


    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getAppmd5() {
        return appmd5;
    }

    public void setAppmd5(String appmd5) {
        this.appmd5 = appmd5;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public void setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
    }

    public String getImagename() {
        return imagename;
    }

    public void setImagename(String imagename) {
        this.imagename = imagename;
    }

    public String getImagemd5() {
        return imagemd5;
    }

    public void setImagemd5(String imagemd5) {
        this.imagemd5 = imagemd5;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getNeutralversionCode() {
        return neutralversionCode;
    }

    public void setNeutralversionCode(int neutralversionCode) {
        this.neutralversionCode = neutralversionCode;
    }

    public String getNeutralversionName() {
        return neutralversionName;
    }

    public void setNeutralversionName(String neutralversionName) {
        this.neutralversionName = neutralversionName;
    }

    public String getNeutralappmd5() {
        return neutralappmd5;
    }

    public void setNeutralappmd5(String neutralappmd5) {
        this.neutralappmd5 = neutralappmd5;
    }

    public String getNeutraldownloadUrl() {
        return neutraldownloadUrl;
    }

    public void setNeutraldownloadUrl(String neutraldownloadUrl) {
        this.neutraldownloadUrl = neutraldownloadUrl;
    }

    public String getNeutralupdateLog() {
        return neutralupdateLog;
    }

    public void setNeutralupdateLog(String neutralupdateLog) {
        this.neutralupdateLog = neutralupdateLog;
    }
    /**
     * Builds four "name : value" lines joined by "\n"; md5, image and neutral fields are omitted,
     * and a null String field prints as "null".
     */
    @Override
    public String toString() {
        return "versionCode : " + versionCode + "\n" + "versionName : " + versionName + "\n" + "downloadUrl : " + downloadUrl + "\n" + "updateLog : " + updateLog;
    }
}
