/*
 * Converts objects to and from JSON through one shared Gson that is built once; every method hands
 * its work to that instance.
 */
package com.pelraren.utils.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

/**
 * JSON to and from objects with one shared Gson.
 */
public final class GsonUtils {

    /**
     * serializeNulls writes null fields as explicit null keys instead of dropping them, and
     * disableHtmlEscaping leaves characters such as < and = as they are.
     */
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private GsonUtils() {
    }

    public static Gson getGson() {
        return GSON;
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
