/*
 * Holds a response with a numeric code, an untyped data object and two text message fields;
 * toString prints code, msg and data.
 */
package com.pelraren.gmsdkplugin.http.bean;

public class BaseDataBean {

    public int code;
    public Object data;
    public String message;
    public String msg;



    public BaseDataBean() {
    }


    @Override
    public String toString() {
        return "BaseDataBean{" +
                "code=" + code +
                ", message='" + msg+ '\'' +
                ", data=" + data +
                '}';
    }
}
