/*
 * Read side of the settings hub that NetworkBuilder uses: interceptor, timeout and redirect
 * getters from the parent interfaces, plus the adapter factory, preset OkHttp builder and
 * converter factory.
 */
package com.pelraren.networklib.domain.builder;

import com.pelraren.networklib.domain.interceptor.IInterceptor;
import com.pelraren.networklib.domain.redirects.IRedirects;
import com.pelraren.networklib.domain.time.ITime;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;

public interface IValue extends IInterceptor.Get, ITime.Get, IRedirects.Get {
    CallAdapter.Factory adapterFactory();

    OkHttpClient.Builder builder();

    Converter.Factory factory();
}
