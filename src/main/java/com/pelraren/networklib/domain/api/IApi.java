/*
 * Separates writing and reading the API class; only Get declares a method.
 */
package com.pelraren.networklib.domain.api;

public interface IApi {

    interface Set<ApiClass> {
    }

    interface Get<ApiClass> {
        Class<ApiClass> getApi();
    }
}
