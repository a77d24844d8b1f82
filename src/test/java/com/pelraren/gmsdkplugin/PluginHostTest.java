package com.pelraren.gmsdkplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.pelraren.component.blur.BlurImageView;
import com.pelraren.control.ControlRig;
import com.pelraren.gmsdkplugin.samescreen.TontPingQianActivity;
import com.pelraren.stub.projector.ProjectorState;
import com.pelraren.stub.projector.ProjectorStub;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXVContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The uni-app host's part: the host registers a component of the plug-in and lays it out for a
 * page; its start hook registers the plug-in's module, and a page calls the module's methods
 * (search, connect with the projector's code, keys, a tool command, the same screen, disconnect)
 * against the projector stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginHostTest {

    @Test
    public void hostRegistersAComponent() throws Exception {
        WXSDKEngine.registerComponent("gm-blur-image", BlurImageView.class);
        WXSDKInstance page = new WXSDKInstance(RuntimeEnvironment.getApplication());
        WXComponent<?> image = (WXComponent<?>) WXSDKEngine.getComponent("gm-blur-image")
                .getConstructor(WXSDKInstance.class, WXVContainer.class, BasicComponentData.class)
                .newInstance(page, null, new BasicComponentData("7", "gm-blur-image", null));
        assertTrue(image.createView() instanceof ImageView);
    }

    /** A page's callback: keeps every answer. */
    private static JSCallback answersTo(List<JSONObject> answers) {
        return new JSCallback() {
            @Override public void invoke(Object data) { answers.add((JSONObject) data); }
            @Override public void invokeAndKeepAlive(Object data) { invoke(data); }
        };
    }

    private static JSONObject last(List<JSONObject> answers) {
        return answers.isEmpty() ? new JSONObject() : answers.get(answers.size() - 1);
    }

    @Test
    public void thePageDrivesTheProjectorThroughTheModule() throws Exception {
        ProjectorStub projector = ControlRig.INSTANCE.projector();
        ProjectorState state = projector.state();
        com.pelraren.control.manager.ConnectManagerV2.Companion.getInstance().disconnect();
        SearchDeviceManager.release(); // the connect callback is kept from the first connect on
        Activity pageActivity = Robolectric.buildActivity(Activity.class).setup().get();

        // the host: its start hook, then the module for the page's instance
        new RemoteAppProxy().onCreate(RuntimeEnvironment.getApplication());
        RemoteControlWXModule module = (RemoteControlWXModule) WXSDKEngine.getModule("Gmsdk")
                .getDeclaredConstructor().newInstance();
        module.mWXSDKInstance = new WXSDKInstance(pageActivity);

        // search: the list grows with the stand-in, then the search stops
        List<JSONObject> search = new ArrayList<>();
        module.searchDevice(JSONObject.parseObject("{\"timeout\":2}"), answersTo(search));
        ControlRig.INSTANCE.waitFor("the search's end", 8000, 1, () -> "BrowserStopped".equals(last(search).get("code")));
        assertTrue(search.toString(), search.stream().anyMatch(a -> "DeviceBrowser".equals(a.get("code"))
                && a.getJSONArray("data").toString().contains(projector.ip())));

        // connect: the projector shows its code; a wrong code is refused, the right one connects
        List<JSONObject> connect = new ArrayList<>();
        JSONObject param = new JSONObject();
        param.put("ip", projector.ip());
        param.put("isTcp", true);
        param.put("port", ProjectorStub.TCP_PORT);
        param.put("phoneName", "Page phone");
        param.put("phoneUid", "page-phone-1");
        param.put("timeout", 15);
        module.connectDevice(param, answersTo(connect));
        ControlRig.INSTANCE.waitFor("the code request", 8000, 1, () -> last(connect).getJSONObject("data") != null);
        assertEquals(0, last(connect).getJSONObject("data").getIntValue("state"));
        module.sendAuthCode(JSONObject.parseObject("{\"authCode\":\"0000\",\"phoneUid\":\"page-phone-1\"}"), null);
        ControlRig.INSTANCE.waitFor("the refusal", 8000, 1, () -> "-5".equals(last(connect).get("code")));
        module.sendAuthCode(JSONObject.parseObject("{\"authCode\":\"" + projector.authCode() + "\",\"phoneUid\":\"page-phone-1\"}"), null);
        ControlRig.INSTANCE.waitFor("the connection", 8000, 1, () -> Boolean.TRUE.equals(last(connect).get("success")));
        assertEquals(1, last(connect).getJSONObject("data").getIntValue("state"));

        // a key: volume up pressed and released
        List<JSONObject> keys = new ArrayList<>();
        state.volume = 20;
        module.sendKeyEvent(JSONObject.parseObject("{\"event\":7,\"state\":1}"), answersTo(keys));
        module.sendKeyEvent(JSONObject.parseObject("{\"event\":7,\"state\":0}"), answersTo(keys));
        ControlRig.INSTANCE.waitFor("volume 21", 8000, 1, () -> state.volume == 21);
        assertEquals(Boolean.TRUE, keys.get(0).get("success"));

        // a tool command: the volume set, answered by the projector
        List<JSONObject> tool = new ArrayList<>();
        module.setVolume(JSONObject.parseObject("{\"volume\":\"35\"}"), answersTo(tool));
        ControlRig.INSTANCE.waitFor("the volume's answer", 8000, 1, () -> !tool.isEmpty());
        assertEquals(Boolean.TRUE, tool.get(0).get("success"));
        assertEquals(35, state.volume);

        // the same screen: its waiting page (from the manifest) asks the projector for its stream,
        // which the stand-in does not serve, and says so
        module.oneScreen();
        Intent sameScreen = shadowOf(pageActivity).getNextStartedActivity();
        assertEquals(TontPingQianActivity.class.getName(), sameScreen.getComponent().getClassName());
        Robolectric.buildActivity(TontPingQianActivity.class, sameScreen).setup();
        String noStream = pageActivity.getString(R.string.tong_ping_chu_cuo);
        ControlRig.INSTANCE.waitFor("the same screen's answer", 8000, 1, () -> noStream.equals(ShadowToast.getTextOfLatestToast()));

        // the page disconnects: the connect callback hears it, and commands answer "disconnected"
        module.disconnectDevice();
        assertEquals("-2", last(connect).get("code"));
        ControlRig.INSTANCE.waitFor("the link closed", 8000, 1,
                () -> !com.pelraren.control.GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice());
        module.sendKeyEvent(JSONObject.parseObject("{\"event\":7,\"state\":1}"), answersTo(keys));
        assertEquals("-1", last(keys).get("code"));
        module.setVolume(JSONObject.parseObject("{\"volume\":\"10\"}"), answersTo(tool));
        assertEquals("-1", last(tool).get("code"));
    }
}
