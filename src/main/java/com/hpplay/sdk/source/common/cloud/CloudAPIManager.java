/*
 * Routes reads and writes of service URL strings to one of two static holders, CloudAPI or
 * OverseasCloudAPI, chosen on every call by isOverseas(). That method always returns false, so
 * every getter and updater currently takes the CloudAPI branch. The holders' fields are shared
 * mutable static state: a value written by an update* method is what the matching get* method
 * returns on its next call, with no caching, checking or copying in between. Calls that return
 * constants or compute values (getVerifyUrl, getBackupAuth, getQrCodeHttpServerUrl,
 * updateDynamicUrls) defer entirely to the selected holder. getDownSourceUrl is the exception,
 * returning literals held here.
 */
package com.hpplay.sdk.source.common.cloud;

import com.hpplay.sdk.source.d.g;

public class CloudAPIManager {
    private static final String TAG = "CloudAPIManager";

    //是不是海外地址，true为海外、false为国内
    private static boolean isOverseas() {
        // Hard-coded to false, so each method below takes its CloudAPI branch; returning true here
        // would switch every one of them to OverseasCloudAPI at once, because each method checks
        // it again rather than caching the choice.
        return false;
    }

    /**
     * These two values, 1 and 2, are plain constants; getBackupAuth forwards whatever int it is
     * given, these included, without range-checking it.
     */
    public static final int FLAG_AUTH_BACKUP_1 = 1;
    public static final int FLAG_AUTH_BACKUP_2 = 2;

    public static String getFetchCreative() {
        if (isOverseas()) {
            return OverseasCloudAPI.sFetchCreative;
        }
        return CloudAPI.sFetchCreative;
    }

    /**
     * Overwrites the holder's static field with no null or format check; the same field is what
     * getGLSBRoot returns afterwards.
     */
    public static void updateGLSBRoot(String host) {
        if (isOverseas()) {
            OverseasCloudAPI.sGLSBRoot = host;
        } else {
            CloudAPI.sGLSBRoot = host;
        }
    }

    public static String getGLSBRoot() {
        if (isOverseas()) {
            return OverseasCloudAPI.sGLSBRoot;
        }
        return CloudAPI.sGLSBRoot;
    }

    public static String getLogReportUrl() {
        if (isOverseas()) {
            return OverseasCloudAPI.sLogReportUrl;
        }
        return CloudAPI.sLogReportUrl;
    }

    /**
     * Writes the same field that getImServer reads, so a host set here is returned by the next
     * getImServer call.
     */
    public static void updateImServer(String host) {
        if (isOverseas()) {
            OverseasCloudAPI.sImServer = host;
        } else {
            CloudAPI.sImServer = host;
        }
    }

    public static String getImServer() {
        if (isOverseas()) {
            return OverseasCloudAPI.sImServer;
        }
        return CloudAPI.sImServer;
    }

    public static String getVerifyUrl() {
        if (isOverseas()) {
            // Only this getter logs, and only in the overseas branch.
            g.e(TAG, "getVerifyUrl: isOverseas");
            return OverseasCloudAPI.VERIFY_URL;
        }
        return CloudAPI.VERIFY_URL;
    }

    /**
     * Unlike the field getters, the result is computed by the selected holder's own getBackupAuth
     * from the flag.
     */
    public static String getBackupAuth(int flag) {
        if (isOverseas()) {
            return OverseasCloudAPI.getBackupAuth(flag);
        }
        return CloudAPI.getBackupAuth(flag);
    }

    /**
     * No getter in this class reads sReportRoot; the getReport* methods each read their own
     * separately named field.
     */
    public static void updateReportRoot(String s) {
        if (isOverseas()) {
            OverseasCloudAPI.sReportRoot = s;
        } else {
            CloudAPI.sReportRoot = s;
        }
    }

    /**
     * Paired with getLogReportUrl, which reads this same field back.
     */
    public static void updateLogReportUrl(String s) {
        if (isOverseas()) {
            OverseasCloudAPI.sLogReportUrl = s;
        } else {
            CloudAPI.sLogReportUrl = s;
        }
    }

    /**
     * Paired with getLogReportQueryUrl on the same field.
     */
    public static void updateLogReportQueryUrl(String s) {
        if (isOverseas()) {
            OverseasCloudAPI.sLogReportQueryUrl = s;
        } else {
            CloudAPI.sLogReportQueryUrl = s;
        }
    }

    public static String getLogReportQueryUrl() {
        if (isOverseas()) {
            return OverseasCloudAPI.sLogReportQueryUrl;
        }
        return CloudAPI.sLogReportQueryUrl;
    }

    /**
     * Paired with getImDNSUrl on the same field.
     */
    public static void updateImDNSUrl(String s) {
        if (isOverseas()) {
            OverseasCloudAPI.sImDNSUrl = s;
        } else {
            CloudAPI.sImDNSUrl = s;
        }
    }

    public static String getImDNSUrl() {
        if (isOverseas()) {
            return OverseasCloudAPI.sImDNSUrl;
        }
        return CloudAPI.sImDNSUrl;
    }

    /**
     * Like updateDeviceMgrUrl, updatePinRoot and updateShortLink below, this writes a field that
     * has no getter in this class.
     */
    public static void updateADEngineUrl(String s) {
        if (isOverseas()) {
            OverseasCloudAPI.sADEngineUrl = s;
        } else {
            CloudAPI.sADEngineUrl = s;
        }
    }


    public static void updateDeviceMgrUrl(String s) {
        if (isOverseas()) {
            OverseasCloudAPI.sDeviceMgrUrl = s;
        } else {
            CloudAPI.sDeviceMgrUrl = s;
        }
    }

    public static void updatePinRoot(String s) {
        if (isOverseas()) {
            OverseasCloudAPI.sPinRoot = s;
        } else {
            CloudAPI.sPinRoot = s;
        }
    }


    public static void updateShortLink(String s) {
        if (isOverseas()) {
            OverseasCloudAPI.sShortLink = s;
        } else {
            CloudAPI.sShortLink = s;
        }
    }

    /**
     * Takes no arguments; whatever is recalculated happens inside the selected holder's
     * updateDynamicUrls.
     */
    public static void updateDynamicUrls() {
        if (isOverseas()) {
            OverseasCloudAPI.updateDynamicUrls();
        } else {
            CloudAPI.updateDynamicUrls();
        }
    }


    /**
     * This and the other getReport* methods are plain reads of the identically named field in the
     * selected holder, so they reflect any write made to that field, through this class or
     * otherwise.
     */
    public static String getReportLogIn() {
        if (isOverseas()) {
            return OverseasCloudAPI.sReportLogIn;
        }
        return CloudAPI.sReportLogIn;
    }

    public static String getReportLogOut() {
        if (isOverseas()) {
            return OverseasCloudAPI.sReportLogOut;
        }
        return CloudAPI.sReportLogOut;
    }

    public static String getReportConn() {
        if (isOverseas()) {
            return OverseasCloudAPI.sReportConn;
        }
        return CloudAPI.sReportConn;
    }

    public static String getReportPush() {
        if (isOverseas()) {
            return OverseasCloudAPI.sReportPush;
        }
        return CloudAPI.sReportPush;
    }

    public static String getReportMirror() {
        if (isOverseas()) {
            return OverseasCloudAPI.sReportMirror;
        }
        return CloudAPI.sReportMirror;
    }

    public static String getReportRelation() {
        if (isOverseas()) {
            return OverseasCloudAPI.sReportRelation;
        }
        return CloudAPI.sReportRelation;
    }

    public static String getReportAd() {
        if (isOverseas()) {
            return OverseasCloudAPI.sReportAd;
        }
        return CloudAPI.sReportAd;
    }


    public static String getReportUserBehavior() {
        if (isOverseas()) {
            return OverseasCloudAPI.sReportUserBehavior;
        }
        return CloudAPI.sReportUserBehavior;
    }

    public static String getReportConnLive() {
        if (isOverseas()) {
            return OverseasCloudAPI.sReportConnLive;
        }
        return CloudAPI.sReportConnLive;
    }

    public static String getReportError() {
        if (isOverseas()) {
            return OverseasCloudAPI.sReportError;
        }
        return CloudAPI.sReportError;
    }

    public static String get3rdPartyReport() {
        if (isOverseas()) {
            return OverseasCloudAPI.s3rdPartyReport;
        }
        return CloudAPI.s3rdPartyReport;
    }

    public static String getPassthroughPushUrl() {
        if (isOverseas()) {
            return OverseasCloudAPI.sPassthroughPushUrl;
        }
        return CloudAPI.sPassthroughPushUrl;
    }

    public static String getGetTVListStatus() {
        if (isOverseas()) {
            return OverseasCloudAPI.sGetTVListStatus;
        }
        return CloudAPI.sGetTVListStatus;
    }

    /**
     * The conference getters further down read their own separate fields, not sConferenceRoot.
     */
    public static void updateConferenceRoot(String ru) {
        if (isOverseas()) {
            OverseasCloudAPI.sConferenceRoot = ru;
        } else {
            CloudAPI.sConferenceRoot = ru;
        }
    }

    public static String getParseQrInfoUrl() {
        if (isOverseas()) {
            return OverseasCloudAPI.sParseQrInfoUrl;
        }
        return CloudAPI.sParseQrInfoUrl;
    }


    /**
     * Returns string literals rather than holder fields, so no update* method can change this
     * result; the overseas address uses http and the domestic one https.
     */
    public static String getDownSourceUrl() {
        if (isOverseas()) {
            return "http://cdn-overseas.example/release/out/weixin.html";
        }
        return "https://image.example/release/out/weixin.html";
    }

    public static String getCreateShortUrl() {
        if (isOverseas()) {
            return OverseasCloudAPI.sCreateShortUrl;
        }
        return CloudAPI.sCreateShortUrl;
    }

    public static String getConferenceCodeAuth() {
        if (isOverseas()) {
            return OverseasCloudAPI.sConferenceCodeAuth;
        }
        return CloudAPI.sConferenceCodeAuth;
    }

    public static String getConferenceLikeEqAuth() {
        if (isOverseas()) {
            return OverseasCloudAPI.sConferenceLikeEqAuth;
        }
        return CloudAPI.sConferenceLikeEqAuth;
    }

    public static String getConferenceVisitorAuth() {
        if (isOverseas()) {
            return OverseasCloudAPI.sConferenceVisitorAuth;
        }
        return CloudAPI.sConferenceVisitorAuth;
    }

    public static String getConferenceSetGuestMode() {
        if (isOverseas()) {
            return OverseasCloudAPI.sConferenceSetGuestMode;
        }
        return CloudAPI.sConferenceSetGuestMode;
    }

    public static String getPinCodeCreateUrl() {
        if (isOverseas()) {
            return OverseasCloudAPI.sPinCodeCreateUrl;
        }
        return CloudAPI.sPinCodeCreateUrl;
    }

    public static String getMultiMirrorPinUrl() {
        if (isOverseas()) {
            return OverseasCloudAPI.sMultiMirrorPinUrl;
        }
        return CloudAPI.sMultiMirrorPinUrl;
    }

    public static String getPinUrl() {
        if (isOverseas()) {
            return OverseasCloudAPI.sPinUrl;
        }
        return CloudAPI.sPinUrl;
    }

    public static String getPushMirror() {
        if (isOverseas()) {
            return OverseasCloudAPI.sPushMirror;
        }
        return CloudAPI.sPushMirror;
    }


    /**
     * Both ids are passed through unchanged; building the URL from them is done by the selected
     * holder.
     */
    public static String getQrCodeHttpServerUrl(String deviceId, String cpuId) {
        if (isOverseas()) {
            return OverseasCloudAPI.getQrCodeHttpServerUrl(deviceId, cpuId);
        }
        return CloudAPI.getQrCodeHttpServerUrl(deviceId, cpuId);
    }

}
