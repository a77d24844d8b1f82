/*
 * Mutable store behind both the fluent setters and the IValue getters. NetworkFactory writes into
 * it, and the chain objects and NetworkBuilder read from it later by reference. Interceptor,
 * header, log and dispatcher settings go to an InterceptorBuilder, while timeouts, SSL, redirect,
 * converter, adapter, builder and event settings are kept in fields. Getters apply defaults where
 * a value was never set.
 */
package com.pelraren.networklib.domain.builder;

import com.pelraren.networklib.domain.IBuilder;
import com.pelraren.networklib.domain.IRequestInit;
import com.pelraren.networklib.domain.interceptor.IInterceptor;
import com.pelraren.networklib.domain.interceptor.InterceptorBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import okhttp3.Dispatcher;
import okhttp3.EventListener;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

public class ValueHub<T> implements IBuilder<T>, IValue {
    private CallAdapter.Factory adapterFactory;
    private OkHttpClient.Builder builder;
    private boolean cacheEnable;
    private File cachePath;
    private int cacheSize;
    private int connectTimeout;
    private EventListener.Factory eventFactory;
    private Converter.Factory factory;
    private boolean followRedirects;
    /**
     * Created in the constructor and never replaced, so every interceptor, header, log and
     * dispatcher call goes to this one instance.
     */
    private IInterceptor.Contract iInterceptor;
    /**
     * Defaults to false, which makes NetworkBuilder install the SSLManager socket factory.
     */
    private boolean isOpenSSLCheckValidity;
    private boolean mockEnable;
    private int readTimeout;

    public ValueHub() {
        this.cacheEnable = true;
        this.mockEnable = true;
        this.iInterceptor = new InterceptorBuilder();
    }

    @Override
    public IRequestInit<T> setupComplete() {
        // Passes this hub itself, not a copy, so later setter calls still affect clients built
        // afterwards.
        return new BaseCompBuilder<>(this);
    }

    @Override
    public IBuilder<T> addInterceptor(Interceptor... addInterceptors) {
        this.iInterceptor.addInterceptor(addInterceptors);
        return this;
    }

    @Override
    public IBuilder<T> addHeader(Map<String, String> map) {
        this.iInterceptor.addHeader(map);
        return this;
    }

    @Override
    public IBuilder<T> addDefaultHeader(Map<String, String> map) {
        this.iInterceptor.addDefaultHeader(map);
        return this;
    }

    @Override
    public IBuilder<T> setLogLevel(boolean logEnable, int logLevel, String logTitle) {
        this.iInterceptor.setLogLevel(logEnable, logLevel, logTitle);
        return this;
    }

    @Override
    public IBuilder<T> setLogLevel(boolean logEnable, int logLevel) {
        this.iInterceptor.setLogLevel(logEnable, logLevel);
        return this;
    }

    @Override
    public IBuilder<T> setDispatch(Dispatcher dispatcher) {
        // The dispatcher is kept by the interceptor contract, and getDispatcher reads it back from
        // there.
        this.iInterceptor.setDispatch(dispatcher);
        return this;
    }

    @Override
    public IBuilder<T> setConnectTimeout(int timeout) {
        this.connectTimeout = timeout;
        return this;
    }

    @Override
    public IBuilder<T> setReadTimeout(int timeout) {
        this.readTimeout = timeout;
        return this;
    }

    @Override
    public IBuilder<T> setOpenSSLCheckValidity(boolean isOpenSSLCheckValidity) {
        this.isOpenSSLCheckValidity = isOpenSSLCheckValidity;
        return this;
    }

    @Override
    public IBuilder<T> setBuilder(OkHttpClient.Builder builder) {
        // When this is non-null, NetworkBuilder returns it as is and applies no other setting to
        // it.
        this.builder = builder;
        return this;
    }

    @Override
    public IBuilder<T> setConverterFactory(Converter.Factory factory) {
        this.factory = factory;
        return this;
    }

    @Override
    public IBuilder<T> setAdapterFactory(CallAdapter.Factory factory) {
        this.adapterFactory = factory;
        return this;
    }

    @Override
    public IBuilder<T> setEventListenerFactory(EventListener.Factory factory) {
        this.eventFactory = factory;
        return this;
    }

    @Override
    public Interceptor getLogInterceptor() {
        return this.iInterceptor.getLogInterceptor();
    }

    @Override
    public Interceptor getHeaderInterceptor() {
        return this.iInterceptor.getHeaderInterceptor();
    }

    @Override
    public ArrayList<Interceptor> getInterceptors() {
        return this.iInterceptor.getInterceptors();
    }

    @Override
    public Dispatcher getDispatcher() {
        return this.iInterceptor.getDispatcher();
    }

    @Override
    public int connectTimeout() {
        int timeout = this.connectTimeout;
        // 0 means unset and becomes 5000 ms. For example, never calling setConnectTimeout gives
        // 5000, and setConnectTimeout(3000) gives 3000. Other values, negatives included, pass
        // through unchanged.
        return timeout == 0 ?  5000 : timeout;
    }

    @Override
    public int readTimeout() {
        int timeout = this.readTimeout;
        // Same rule as connectTimeout: 0 is read as 5000 ms.
        return timeout == 0 ?  5000 : timeout;
    }

    @Override
    public boolean isOpenSSLCheckValidity() {
        return this.isOpenSSLCheckValidity;
    }

    @Override
    public EventListener.Factory getEventListenerFactoty() {
        return this.eventFactory;
    }

    @Override
    public OkHttpClient.Builder builder() {
        return this.builder;
    }

    @Override
    public Converter.Factory factory() {
        Converter.Factory factory = this.factory;
        // When none was set, a new Gson converter is created on every call. Retrofit adds it after
        // the Pelraren and scalars converters.
        return factory == null ? GsonConverterFactory.create() : factory;
    }

    @Override
    public CallAdapter.Factory adapterFactory() {
        // May be null; NetworkBuilder then adds no call adapter factory.
        return this.adapterFactory;
    }

    @Override
    public IBuilder<T> followRedirects(boolean redirects) {
        this.followRedirects = redirects;
        return this;
    }

    @Override
    public boolean getFollowRedirects() {
        // The field defaults to false, so redirects are not followed unless followRedirects(true)
        // was called.
        return this.followRedirects;
    }
}
