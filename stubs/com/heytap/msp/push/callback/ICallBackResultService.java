// Stand-in for OPPO (HeyTap) push's result callback (HeyTap push SDK, not served by a registry here).
package com.heytap.msp.push.callback;

public interface ICallBackResultService {
    void onRegister(int responseCode, String registerID);
    void onUnRegister(int responseCode);
    void onSetPushTime(int responseCode, String pushTime);
    void onGetPushStatus(int responseCode, int status);
    void onGetNotificationStatus(int responseCode, int status);
    default void onError(int responseCode, String message) {}
}
