/*
 * Separates writing and reading the base URL; only Get declares a method.
 */
package com.pelraren.networklib.domain.baseurl;

public interface IBaseUrl {

    interface Set {
    }

    interface Get {
        String getBaseUrl();
    }
}
