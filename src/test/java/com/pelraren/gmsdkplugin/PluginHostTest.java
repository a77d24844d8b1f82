package com.pelraren.gmsdkplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.pelraren.component.blur.BlurImageView;
import com.pelraren.control.ControlRig;
import com.pelraren.stub.projector.ProjectorState;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXVContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The uni-app host's part, as far as the plug-in is in the build: the host registers a component of
 * the plug-in and lays it out for a page; the page's key calls go through the plug-in's
 * RemoteControlManager (what its module's sendKeyEvent calls) to the projector stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginHostTest {

    @Test
    public void hostRegistersAComponentAndThePageSendsKeys() throws Exception {
        WXSDKEngine.registerComponent("gm-blur-image", BlurImageView.class);
        WXSDKInstance page = new WXSDKInstance(RuntimeEnvironment.getApplication());
        WXComponent<?> image = (WXComponent<?>) WXSDKEngine.getComponent("gm-blur-image")
                .getConstructor(WXSDKInstance.class, WXVContainer.class, BasicComponentData.class)
                .newInstance(page, null, new BasicComponentData("7", "gm-blur-image", null));
        assertTrue(image.createView() instanceof ImageView);

        List<JSONObject> answers = new ArrayList<>();
        JSCallback callback = new JSCallback() {
            @Override public void invoke(Object data) { answers.add((JSONObject) data); }
            @Override public void invokeAndKeepAlive(Object data) { invoke(data); }
        };
        ControlRig.INSTANCE.connect();
        ProjectorState state = ControlRig.INSTANCE.projector().state();
        state.volume = 20;
        RemoteControlManager.sendKeyEvent(7, 1, callback); // volume up pressed
        RemoteControlManager.sendKeyEvent(7, 0, callback); // and released
        ControlRig.INSTANCE.waitFor("volume 21", 8000, 1, () -> state.volume == 21);
        assertEquals(Boolean.TRUE, answers.get(0).get("success"));

        com.pelraren.control.manager.ConnectManagerV2.Companion.getInstance().closeAllSocket();
        ControlRig.INSTANCE.waitFor("the link closed", 8000, 1,
                () -> !com.pelraren.control.GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice());
        RemoteControlManager.sendKeyEvent(7, 1, callback);
        JSONObject last = answers.get(answers.size() - 1);
        assertEquals(Boolean.FALSE, last.get("success"));
        assertEquals("-1", last.get("code"));
    }
}
