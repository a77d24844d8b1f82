/*
 * Second step of the chain when the API class was given first. setBaseUrl stores the URL and
 * builds a NetworkBuilder that reads the URL from this object and the API class from the earlier
 * step.
 */
package com.pelraren.networklib.domain.baseurl;

import com.pelraren.networklib.domain.IRequestComplete;
import com.pelraren.networklib.domain.IRequestUrl;
import com.pelraren.networklib.domain.api.IApi;
import com.pelraren.networklib.domain.builder.IValue;
import com.pelraren.networklib.domain.builder.NetworkBuilder;

public class BaseUrlBuilder<T> implements IBaseUrl.Set, IBaseUrl.Get, IRequestUrl<T> {
    private String baseUrl;
    private IValue valueHub;
    private IApi.Get<T> iApi;

    public BaseUrlBuilder(IValue hub, IApi.Get<T> api) {
        this.valueHub = hub;
        this.iApi = api;
    }

    @Override
    public String getBaseUrl() {
        return this.baseUrl;
    }

    @Override
    public IRequestComplete<T> setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return new NetworkBuilder<>(this.valueHub, this.iApi, this);
    }
}
