package com.pelraren.Mirrorscreen.MediaProjection.utils;

import com.google.gson.Gson;

/** JSON of the mirroring negotiation messages. */
public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static String toJson(Object o) { return GSON.toJson(o); }

    public static <T> T fromJson(String json, Class<T> cls) { return GSON.fromJson(json, cls); }
}
