/*
 * First step after setup. The caller supplies either the API class or the base URL, and this
 * object keeps that value and serves it through its getters. The next step asks for the other
 * value, and both branches end in a NetworkBuilder that holds this object as one of its two
 * sources.
 */
package com.pelraren.networklib.domain.builder;

import com.pelraren.networklib.domain.IRequestApi;
import com.pelraren.networklib.domain.IRequestInit;
import com.pelraren.networklib.domain.IRequestUrl;
import com.pelraren.networklib.domain.api.ApiBuilder;
import com.pelraren.networklib.domain.api.IApi;
import com.pelraren.networklib.domain.baseurl.BaseUrlBuilder;
import com.pelraren.networklib.domain.baseurl.IBaseUrl;

public class BaseCompBuilder<ApiClass> implements IRequestInit<ApiClass>, IApi.Get<ApiClass>, IBaseUrl.Get {
    private IValue value;
    private Class<ApiClass> api;
    private String base;

    public BaseCompBuilder(IValue hub) {
        this.value = hub;
    }

    @Override
    public IRequestUrl<ApiClass> setApi(Class<ApiClass> api) {
        this.api = api;
        return new BaseUrlBuilder<>(this.value, this);
    }

    @Override
    public IRequestApi<ApiClass> setBaseUrl(String url) {
        this.base = url;
        return new ApiBuilder<>(this.value, this);
    }

    @Override
    public Class<ApiClass> getApi() {
        return this.api;
    }

    @Override
    public String getBaseUrl() {
        return this.base;
    }
}
