/*
 * Serializable holder of four values: a parentKey, an intentType and intentUri string pair, and an
 * untyped value. Because value is an Object, Java serialization of the bean succeeds only when the
 * stored value's own class is serializable; otherwise it throws NotSerializableException.
 */
package com.pelraren.zhushou.devices.gmwall.bean;

import java.io.Serializable;

public class WakeOperationBean implements Serializable {
    private String parentKey;
    private Object value;
    private String intentType;
    private String intentUri;

    public String getParentKey() {
        return parentKey;
    }

    public void setParentKey(String parentKey) {
        this.parentKey = parentKey;
    }

    public String getIntentType() {
        return intentType;
    }

    public void setIntentType(String intentType) {
        this.intentType = intentType;
    }

    public String getIntentUri() {
        return intentUri;
    }

    public void setIntentUri(String intentUri) {
        this.intentUri = intentUri;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
