/*
 * Public entry point for configuring a network client. Each setter forwards its arguments to one
 * private ValueHub and returns this factory, so calls chain on the factory. Nothing is built here:
 * setupComplete hands the collected settings to the request chain, where the API class and base
 * URL are supplied before a Retrofit service is created. The hub is passed on by reference, so
 * setters called after setupComplete still affect clients built later.
 */
package com.pelraren.networklib;

import com.pelraren.networklib.domain.IBuilder;
import com.pelraren.networklib.domain.IRequestInit;
import com.pelraren.networklib.domain.builder.ValueHub;

import java.util.Map;

import okhttp3.Dispatcher;
import okhttp3.EventListener;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;

public class NetworkFactory<ApiClass> implements IBuilder<ApiClass> {

    /**
     * Holds all configuration. It is created once in the constructor and never replaced, so every
     * call below changes the same instance.
     */
    private ValueHub<ApiClass> valueHub;

    public NetworkFactory() {
        this.valueHub = new ValueHub<>();
    }

    @Override
    public IRequestInit<ApiClass> setupComplete() {
        return valueHub.setupComplete();
    }

    @Override
    public IBuilder<ApiClass> addInterceptor(Interceptor... interceptors) {
        valueHub.addInterceptor(interceptors);
        return this;
    }

    @Override
    public IBuilder<ApiClass> addHeader(Map<String, String> headerMap) {
        valueHub.addHeader(headerMap);
        return this;
    }

    @Override
    public IBuilder<ApiClass> addDefaultHeader(Map<String, String> defaultHeaderMap) {
        valueHub.addDefaultHeader(defaultHeaderMap);
        return this;
    }

    @Override
    public IBuilder<ApiClass> setLogLevel(boolean logEnable, int logLevel, String logTitle) {
        valueHub.setLogLevel(logEnable, logLevel, logTitle);
        return this;
    }

    @Override
    public IBuilder<ApiClass> setLogLevel(boolean logEnable, int logLevel) {
        valueHub.setLogLevel(logEnable, logLevel);
        return this;
    }

    @Override
    public IBuilder<ApiClass> setDispatch(Dispatcher dispatcher) {
        valueHub.setDispatch(dispatcher);
        return this;
    }

    @Override
    public IBuilder<ApiClass> setConnectTimeout(int timeout) {
        // The value is in milliseconds. The hub reads 0, which is also the unset default, back as
        // 5000.
        valueHub.setConnectTimeout(timeout);
        return this;
    }

    @Override
    public IBuilder<ApiClass> setReadTimeout(int timeout) {
        valueHub.setReadTimeout(timeout);
        return this;
    }



    @Override
    public IBuilder<ApiClass> setOpenSSLCheckValidity(boolean isOpenSSLCheckValidity) {
        // With false, the hub's default, the client builder installs the SSLManager socket
        // factory. With true, OkHttp's default stays in place.
        valueHub.setOpenSSLCheckValidity(isOpenSSLCheckValidity);
        return this;
    }

    @Override
    public IBuilder<ApiClass> setBuilder(OkHttpClient.Builder builder) {
        // A builder given here is used as is. NetworkBuilder then applies no timeouts,
        // interceptors, SSL, redirect or dispatcher settings to it.
        valueHub.setBuilder(builder);
        return this;
    }

    @Override
    public IBuilder<ApiClass> setConverterFactory(Converter.Factory factory) {
        valueHub.setConverterFactory(factory);
        return this;
    }

    @Override
    public IBuilder<ApiClass> setAdapterFactory(CallAdapter.Factory factory) {
        valueHub.setAdapterFactory(factory);
        return this;
    }

    @Override
    public IBuilder<ApiClass> setEventListenerFactory(EventListener.Factory factory) {
        valueHub.setEventListenerFactory(factory);
        return this;
    }
    @Override
    public IBuilder<ApiClass> followRedirects(boolean redirects) {
        valueHub.followRedirects(redirects);
        return this;
    }
}
