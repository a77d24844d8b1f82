// Stand-in for TUIKit's preference helper (see TUIKit): a list kept as JSON under a key.
package com.tencent.qcloud.tim.uikit.utils;

import android.content.SharedPreferences;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.util.LinkedList;

public class SharedPreferenceUtils {
    public static <T> LinkedList<T> getListData(SharedPreferences preferences, String key, Class<T> cls) {
        LinkedList<T> list = new LinkedList<>();
        String json = preferences.getString(key, "");
        if (json.isEmpty()) return list;
        JsonArray array = JsonParser.parseString(json).getAsJsonArray();
        Gson gson = new Gson();
        for (JsonElement e : array) list.add(gson.fromJson(e, cls));
        return list;
    }
}
