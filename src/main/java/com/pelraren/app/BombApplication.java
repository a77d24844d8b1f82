/*
 * Abstract application base that holds state shared between script code and native code: a mirror
 * flag, registration and user ids, and a set of JSCallback and UniRequestCallback handles that are
 * registered here and invoked later. Each setter just stores its handle, so a new one replaces the
 * old. Subclasses supply SDK start-up and the current activity.
 */
package com.pelraren.app;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.bridge.JSCallback;
import com.tencent.qcloud.tim.uikit.base.BaseApplication;
import com.tencent.qcloud.tim.uikit.base.UniRequestCallback;

public abstract class BombApplication extends BaseApplication {
    /**
     * Plain flag with no behaviour in this class; its meaning lies with the code that sets and
     * reads it.
     */
    protected boolean isMirror = false;
    protected String jPushRegistrationId = null;
    /**
     * Foreground and background callbacks have setters only; subclasses or code in this package
     * read the fields directly.
     */
    protected JSCallback foregroundCallback;
    protected JSCallback backgroundCallback;
    protected String expireID;
    protected String selfId;
    protected JSCallback topJsCallback = null;
    /**
     * These three are public as well as having accessors, so any code can replace them without
     * going through the setters.
     */
    public  JSCallback remarkJSCallback = null;
    public  JSCallback deleteFriendJSCallback = null;
    public  JSCallback offlineCallback = null;
    protected JSCallback requestCallback = null;
    protected JSCallback requestTagCallback = null;
    /**
     * Single receiver for onResponse; while null, responses are dropped.
     */
    protected UniRequestCallback uniRequestCallback = null;

    public boolean isMirror() {
        return isMirror;
    }

    public void setMirror(boolean mirror) {
        isMirror = mirror;
    }

    public String getjPushRegistrationId() {
        return jPushRegistrationId;
    }

    public void setjPushRegistrationId(String jPushRegistrationId) {
        this.jPushRegistrationId = jPushRegistrationId;
    }

    public void setForegroundCallback(JSCallback foregroundCallback) {
        this.foregroundCallback = foregroundCallback;
    }

    public void setBackgroundCallback(JSCallback backgroundCallback) {
        this.backgroundCallback = backgroundCallback;
    }

    public String getExpireID() {
        return expireID;
    }

    public void setExpireID(String expireID) {
        this.expireID = expireID;
    }

    public String getSelfId() {
        return selfId;
    }

    public void setSelfId(String selfId) {
        this.selfId = selfId;
    }

    public JSCallback getTopJsCallback() {
        return topJsCallback;
    }

    public void setTopJsCallback(JSCallback topJsCallback) {
        this.topJsCallback = topJsCallback;
    }

    public JSCallback getRemarkJSCallback() {
        return remarkJSCallback;
    }

    public void setRemarkJSCallback(JSCallback remarkJSCallback) {
        this.remarkJSCallback = remarkJSCallback;
    }

    public JSCallback getDeleteFriendJSCallback() {
        return deleteFriendJSCallback;
    }

    public void setDeleteFriendJSCallback(JSCallback deleteFriendJSCallback) {
        this.deleteFriendJSCallback = deleteFriendJSCallback;
    }

    public JSCallback getOfflineCallback() {
        return offlineCallback;
    }

    public void setOfflineCallback(JSCallback offlineCallback) {
        this.offlineCallback = offlineCallback;
    }

    public JSCallback getRequestCallback() {
        return requestCallback;
    }

    public void setRequestCallback(JSCallback requestCallback) {
        this.requestCallback = requestCallback;
    }

    public JSCallback getRequestTagCallback() {
        return requestTagCallback;
    }

    public void setRequestTagCallback(JSCallback requestTagCallback) {
        this.requestTagCallback = requestTagCallback;
    }

    public void setUniRequestCallback(UniRequestCallback requestCallback) {
        this.uniRequestCallback = requestCallback;
    }

    /**
     * Forwards the response to whichever UniRequestCallback was set last; with none set the JSON
     * is discarded without error, so setUniRequestCallback must come first for anyone to receive
     * it.
     */
    public void onResponse(JSONObject res) {
        if (uniRequestCallback != null) {
            uniRequestCallback.onResponse(res);
        }
    }

    /**
     * 初始化第三方SDK
     */
    public abstract void initPrivacySDK();
    /**
     * Left to the subclass; nothing in this class calls it or initPrivacySDK.
     */
    public abstract Activity getCurrentActivity();

}
