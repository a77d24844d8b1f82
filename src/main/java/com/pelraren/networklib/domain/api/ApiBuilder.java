/*
 * Second step of the chain when the base URL was given first. It holds the base-URL getter, and
 * once setApi stores the API class it builds a NetworkBuilder that reads the class back from this
 * object.
 */
package com.pelraren.networklib.domain.api;

import com.pelraren.networklib.domain.IRequestApi;
import com.pelraren.networklib.domain.IRequestComplete;
import com.pelraren.networklib.domain.baseurl.IBaseUrl;
import com.pelraren.networklib.domain.builder.IValue;
import com.pelraren.networklib.domain.builder.NetworkBuilder;

public class ApiBuilder<T> implements IApi.Set<T>, IApi.Get<T>, IRequestApi<T> {
    private IBaseUrl.Get iBaseUrl;
    private IValue valueHub;
    private Class<T> api;

    public ApiBuilder(IValue hub, IBaseUrl.Get baseUrl) {
        this.valueHub = hub;
        this.iBaseUrl = baseUrl;
    }

    @Override
    public IRequestComplete<T> setApi(Class<T> api) {
        this.api = api;
        return new NetworkBuilder<>(this.valueHub, this, this.iBaseUrl);
    }

    @Override
    public Class<T> getApi() {
        return this.api;
    }
}
