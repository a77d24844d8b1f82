/* Stand-in for the TUIKit (IM UI kit) uni-app bridge's UniRequestCallback: receives a request's answer. */
package com.tencent.qcloud.tim.uikit.base;

import com.alibaba.fastjson.JSONObject;

public interface UniRequestCallback {
    void onResponse(JSONObject response);
}
