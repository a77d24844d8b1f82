/*
 * Declares the settings contract for OkHttp interceptors and the dispatcher. Get reads the
 * configured pieces back, Set holds the chainable setters, and Contract joins both so one object
 * can be configured and then queried.
 */
package com.pelraren.networklib.domain.interceptor;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.Dispatcher;
import okhttp3.Interceptor;

public interface IInterceptor {
    interface Get{

        Interceptor getLogInterceptor();

        Interceptor getHeaderInterceptor();

        ArrayList<Interceptor> getInterceptors();

        Dispatcher getDispatcher();
    }

    /**
     * Builder is a self type, so each setter returns the implementing class and calls can be
     * chained.
     */
    interface  Set<Builder extends IInterceptor.Set>{

        Builder addInterceptor(Interceptor... interceptor);

        Builder addHeader(Map<String, String> header);

        Builder addDefaultHeader(Map<String, String> header);
        Builder setLogLevel(boolean isOpenLog, int logLevel, String logTag);
        Builder setLogLevel(boolean isOpenLog, int logLevel);
        Builder setDispatch(Dispatcher dispatcher);
    }

    interface  Contract<T extends Set> extends Get,Set<T>{}

}
