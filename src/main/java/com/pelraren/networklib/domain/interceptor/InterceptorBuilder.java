/*
 * Collects interceptor, header, logging and dispatcher settings through chainable setters, then
 * hands them out through getters. Setters only store values. The log and header interceptors are
 * built by InterceptorHelper from the current fields on each getter call, so the setters should
 * run before the getters.
 */
package com.pelraren.networklib.domain.interceptor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import okhttp3.Dispatcher;
import okhttp3.Interceptor;

public class InterceptorBuilder implements IInterceptor.Contract<InterceptorBuilder> {
    private static final String DEFAULT_TAG = "NetRequest";

    private boolean isOpenLog;
    private String logTag = DEFAULT_TAG;
    private int logLevel;
    private Map<String, String> header;
    private Map<String, String> defaultHeader;
    /**
     * Starts empty and only grows; getInterceptors returns this same list, so a caller's edits
     * show up here.
     */
    private ArrayList<Interceptor> interceptors = new ArrayList<>();
    private Dispatcher dispatcher;

    @Override
    public Interceptor getLogInterceptor() {
        return InterceptorHelper.getLogInterceptor(isOpenLog,logTag,logLevel);
    }

    @Override
    public Interceptor getHeaderInterceptor() {
        return InterceptorHelper.getHeaderInterceptor(isOpenLog,logTag).setDefaultHeader(defaultHeader).setHeader(header);
    }

    @Override
    public ArrayList<Interceptor> getInterceptors() {
        return interceptors;
    }

    @Override
    public Dispatcher getDispatcher() {
        return dispatcher;
    }

    @Override
    public InterceptorBuilder addInterceptor(Interceptor... interceptor) {
        interceptors.addAll(Arrays.asList(interceptor));
        return this;
    }

    @Override
    public InterceptorBuilder addHeader(Map<String, String> header) {
        // Replaces any earlier map rather than merging with it.
        this.header=header;
        return this;
    }

    @Override
    public InterceptorBuilder addDefaultHeader(Map<String, String> header) {
        this.defaultHeader=header;
        return this;
    }

    @Override
    public InterceptorBuilder setLogLevel(boolean isOpenLog, int logLevel, String logTag) {
        // Reuses the two-argument form for the flag and level. The two-argument form alone keeps
        // the current tag, which is NetRequest until it is set.
        setLogLevel(isOpenLog,logLevel);
        this.logTag=logTag;
        return this;
    }

    @Override
    public InterceptorBuilder setLogLevel(boolean isOpenLog, int logLevel) {
        this.isOpenLog=isOpenLog;
        this.logLevel = logLevel;
        return this;
    }

    @Override
    public InterceptorBuilder setDispatch(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
        return this;
    }
}
