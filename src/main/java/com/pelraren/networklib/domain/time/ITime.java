/*
 * Declares readable timeout, SSL-check and event-listener settings, plus chainable setters. The
 * event listener factory has no setter here.
 */
package com.pelraren.networklib.domain.time;

import okhttp3.EventListener;

public interface ITime {

    interface Get{
        int connectTimeout();

        int readTimeout();

        boolean isOpenSSLCheckValidity();
        EventListener.Factory getEventListenerFactoty();
    }


    interface  Set<Builder extends ITime.Set>{

        Builder setConnectTimeout(int timeOut);

        Builder setReadTimeout(int timeOut);

        Builder setOpenSSLCheckValidity(boolean validity);
    }
}
