/*
 * Callbacks for a server request: one for a successful response string, and three for server,
 * client and no-network failures.
 */
package com.pelraren.control.http;

public interface ServerCallBack {

    //服务器response json success
    void responseSuccessful(String json);

    //server访问失败
    void responseServerFailure(String msg, int tag);
    //client网络访问失败
    void responseClientFailure(String msg, int tag);
    //没有网络
    void netWorkFailure(String msg);

}
