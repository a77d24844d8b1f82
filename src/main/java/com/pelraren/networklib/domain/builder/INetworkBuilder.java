/*
 * Contract for producing the API implementation and exposing its OkHttp client builder.
 */
package com.pelraren.networklib.domain.builder;

import okhttp3.OkHttpClient;

public interface INetworkBuilder<T> {
    T create();

    OkHttpClient.Builder getBuilder();
}
