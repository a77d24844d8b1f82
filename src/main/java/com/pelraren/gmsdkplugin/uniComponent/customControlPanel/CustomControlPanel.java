/*
 * Wraps a native ControlPanelView as a Weex component. initComponentHostView builds the view and
 * registers this component as its listener, so panel taps come back through the three callbacks
 * below. The mode, openFeedBack and smartList props and the showSmartTools script method pass
 * through to that view once it exists. Each callback wraps its arguments in a detail object and
 * fires it to the script side: change for buttons and touch states, toolClick for smart tools.
 */
package com.pelraren.gmsdkplugin.uniComponent.customControlPanel;

import android.content.Context;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXComponentProp;
import com.taobao.weex.ui.component.WXVContainer;
import com.pelraren.gmsdkplugin.uniComponent.widget.ControlPanelView;
import com.pelraren.matisse.cameralibrary.util.LogUtil;

import java.lang.reflect.Type;
import java.util.List;

public class CustomControlPanel extends WXComponent<ControlPanelView> implements ControlPanelView.ControlPanelChangeListener {

    private final String TAG = "CustomControlPanel";
    /**
     * Set only in initComponentHostView; each prop setter and showSmartTools checks it for null
     * and does nothing before the host view is built.
     */
    private ControlPanelView controlPanelView;

    private Gson gson = new Gson();

    public CustomControlPanel(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    @Override
    protected ControlPanelView initComponentHostView(Context context) {
        LogUtil.d(TAG, "遥控面板初始化");
        controlPanelView = new ControlPanelView(context);
        // This registration is what routes panel taps to onBtnClick, onTouchBtnStateChange and
        // onToolClick.
        controlPanelView.setControlPanelChangeListener(this);
        return controlPanelView;
    }

    @WXComponentProp(name = "mode")
    public void setMode(String mode) {
        LogUtil.d(TAG, "遥控器模式：" + mode);
        if (controlPanelView != null) {
            controlPanelView.setControlMode(mode);
        }
    }

    @WXComponentProp(name = "openFeedBack")
    public void setOpenFeedBack(boolean openFeedBack) {
        LogUtil.d(TAG, "遥控器震动反馈是否开启：" + openFeedBack);
        if (controlPanelView != null) {
            controlPanelView.setOpenFeedback(openFeedBack);
        }
    }


    @WXComponentProp(name = "smartList")
    public void setSmartList(com.alibaba.fastjson.JSONArray smartList) {
        LogUtil.d(TAG, "快捷工具与应用：" + smartList.toString());
        if (controlPanelView != null) {
            // The anonymous TypeToken subclass keeps the List<SmartToolData> element type for
            // Gson, and the fastjson array is turned back into a JSON string so Gson can parse it
            // into typed items.
            Type listType = new TypeToken<List<SmartToolData>>() {
            }.getType();
            List<SmartToolData> smartToolDatas = gson.fromJson(smartList.toJSONString(), listType);
            controlPanelView.setSmartTools(smartToolDatas);
        }
    }

    @JSMethod()
    public void showSmartTools() {
        if (controlPanelView != null) {
            controlPanelView.showSmartTools();
        }
    }

    @Override
    public void onBtnClick(String event, String type) {
        // The payload is {detail: {event, type}} fired as change, the same event name
        // onTouchBtnStateChange uses, so script handlers tell the two apart by whether detail
        // carries a state.
        JSONObject jsonObject = new JSONObject();
        JSONObject detail = new JSONObject();
        detail.put("event", event);
        detail.put("type", type);
        jsonObject.put("detail", detail);
        fireEvent("change", jsonObject);
    }

    @Override
    public void onTouchBtnStateChange(String state, String event, String type) {
        JSONObject jsonObject = new JSONObject();
        JSONObject detail = new JSONObject();
        detail.put("state", state);
        detail.put("event", event);
        detail.put("type", type);
        jsonObject.put("detail", detail);
        fireEvent("change", jsonObject);
    }

    /**
     * 处理智能应用的点击
     **/
    @Override
    public void onToolClick(SmartToolData smartToolData) {
        // This uses its own event name, toolClick, so change handlers never see tool taps; detail
        // holds the tool's fields as its getters return them.
        JSONObject jsonObject = new JSONObject();
        JSONObject detail = new JSONObject();
        detail.put("type", smartToolData.getType());

        detail.put("key", smartToolData.getKey());
        detail.put("name", smartToolData.getName());

        detail.put("config", smartToolData.getConfig());
        detail.put("subItems", smartToolData.getSubItems());
        jsonObject.put("detail", detail);
        fireEvent("toolClick", jsonObject);
    }


}
