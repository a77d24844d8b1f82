/*
 * Base for Retrofit converters from a response body to T, holding the target type and its raw
 * class for subclasses. It gives them two helpers: an emptiness test for parsed JSON values, and a
 * conversion of a JSON scalar's text to String, a boxed or primitive number, or Boolean, with null
 * for any other class.
 */
package com.pelraren.network.retrofit;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;

public abstract class BaseGsonConverter<T> implements Converter<ResponseBody, T> {

    protected final Type type;
    protected final Class<?> rawType;

    protected BaseGsonConverter(Type type, Class<?> rawType) {
        this.type = type;
        this.rawType = rawType;
    }

    /** True for null, JSON null, an empty string, an empty object or an empty array. */
    protected boolean isEmptyJSON(Object data) {
        if (data == null || data == JSONObject.NULL) return true;
        if (data instanceof JSONObject) return ((JSONObject) data).length() == 0;
        if (data instanceof JSONArray) return ((JSONArray) data).length() == 0;
        return data.toString().isEmpty();
    }

    protected Object convertBaseType(Object data, Class<?> rawType) {
        String text = data.toString();
        if (rawType == String.class) return text;
        try {
            if (rawType == Integer.class || rawType == int.class) return Integer.valueOf(text);
            if (rawType == Long.class || rawType == long.class) return Long.valueOf(text);
            if (rawType == Double.class || rawType == double.class) return Double.valueOf(text);
            if (rawType == Float.class || rawType == float.class) return Float.valueOf(text);
        } catch (NumberFormatException e) {
            // Text that is not a number of the asked type gives null; for example, "1.5" asked as
            // Integer.
            return null;
        }
        // Boolean.valueOf is true only for "true" in any letter case, so anything else, such as
        // "1", gives false.
        if (rawType == Boolean.class || rawType == boolean.class) return Boolean.valueOf(text);
        return null;
    }
}
