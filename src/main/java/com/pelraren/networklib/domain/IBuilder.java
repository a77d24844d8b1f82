/*
 * Fluent configuration contract. It joins the interceptor, timeout, request-attribute and redirect
 * setter interfaces, and adds setters for the call adapter, OkHttp builder, converter and event
 * listener factories. Each setter returns the builder for chaining.
 */
package com.pelraren.networklib.domain;

import com.pelraren.networklib.domain.interceptor.IInterceptor;
import com.pelraren.networklib.domain.redirects.IRedirects;
import com.pelraren.networklib.domain.time.ITime;

import okhttp3.EventListener;
import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;

public interface IBuilder<ApiClass> extends IInterceptor.Set<IBuilder<ApiClass>>, ITime.Set<IBuilder<ApiClass>>, IRequestAttribute<ApiClass>, IRedirects.Set<IBuilder<ApiClass>> {
    IBuilder<ApiClass> setAdapterFactory(CallAdapter.Factory factory);

    IBuilder<ApiClass> setBuilder(OkHttpClient.Builder builder);

    IBuilder<ApiClass> setConverterFactory(Converter.Factory factory);

    IBuilder<ApiClass> setEventListenerFactory(EventListener.Factory factory);
}
