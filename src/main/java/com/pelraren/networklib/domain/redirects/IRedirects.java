/*
 * Declares a readable redirect flag and a chainable setter for it.
 */
package com.pelraren.networklib.domain.redirects;

public interface IRedirects {
    interface Get{
        boolean getFollowRedirects();
    }
    //重定向
    interface Set<Builder extends IRedirects.Set> {
        Builder followRedirects(boolean follow);
    }
}
