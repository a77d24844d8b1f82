/*
 * Single holder for the latest third-party push token. The holder-class idiom creates it lazily on
 * the first getInstance call.
 */
package com.pelraren.jpush;

public class ThirdPushTokenMgr {

    public String mThirdPushToken;

    private static class ThirdPushTokenHolder {
        private static final ThirdPushTokenMgr instance = new ThirdPushTokenMgr();
    }

    public static ThirdPushTokenMgr getInstance() {
        return ThirdPushTokenHolder.instance;
    }

    public void setThirdPushToken(String thirdPushToken) {
        // Each call replaces the earlier token, and null is kept as given.
        mThirdPushToken = thirdPushToken;
    }

}
