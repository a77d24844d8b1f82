/*
 * Builds a JSON request string that describes a video on the "tenxun" platform together with one
 * APK entry, and prints and returns it. A single shared instance is created lazily by getInstance.
 * The payload is shaped as {"data":{"videoInfo":{...}},"acton":0,"params":[{...}]}.
 */
package com.pelraren.gmzhushou.utils;

import com.pelraren.gmzhushou.bean.TXApk;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonData {

    public TXApk mTxApkInfor;
    public static JsonData mJson;

    /**
     * The first call creates the shared instance; later calls return that same object.
     */
    public static JsonData getInstance() {
        if (mJson == null) {
            mJson = new JsonData();
        }
        return mJson;
    }


    /**
     * Every argument is stored as a string. For example, jishiu becomes video_number and title
     * becomes video_name. A JSONException is only printed, so a failure returns whatever had been
     * built up to that point.
     */
    public String sendTxJson(String video_id, String jishiu, String title, String iconurl, String apkUrl, String apkVersionCode, String apkPackgeName) {
        JSONObject jsonObject = new JSONObject();
        JSONObject jsondata = new JSONObject();
        JSONArray jsonParams = new JSONArray();
        JSONObject js2 = new JSONObject();
        JSONObject js3 = new JSONObject();

        try {
            jsondata.put("platform_id", "tenxun");
            jsondata.put("video_id", video_id);
            jsondata.put("video_name", title);
            jsondata.put("video_number", jishiu);
            jsonObject.put("videoInfo", jsondata);
            js3.put("apk_url", apkUrl);
            js3.put("apk_version", apkVersionCode);
            js3.put("icon_url", iconurl);
            js3.put("package_name", apkPackgeName);

            try {
                // Writing index 0 of the empty array yields a one-element array that holds the APK
                // details.
                jsonParams.put(0, js3);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            js2.put("data", jsonObject);
            js2.put("acton", 0);
            js2.put("params", jsonParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The payload is also written to standard output on each call.
        System.out.println(js2.toString());
        return js2.toString();
    }

}
