package com.pelraren.gmsdkplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.pelraren.control.ControlRig;
import com.pelraren.control.manager.ToolManager;
import com.pelraren.control.receive.WiFiBroadcastReceiver;
import com.pelraren.gmsdkplugin.photoWall.PhotoWallManager;
import com.pelraren.gmsdkplugin.photoWall.TemplateEditActivity;
import com.pelraren.gmsdkplugin.photoWall.TemplateSelectActivity;
import com.pelraren.matisse.Matisse;
import com.pelraren.stub.projector.ProjectorState;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelraren.controlfordemo.CameraActivity;
import com.pelraren.gmsdkplugin.curtainAlignment.CurtainAlignmentHelpActivity;
import com.pelraren.gmsdkplugin.curtainAlignment.CurtainAlignmentManager;
import com.pelraren.gmsdkplugin.uniComponent.customControlPanel.CustomControlPanel;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXVContainer;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

/** The plug-in's screens opened from their manifest entries, against the projector stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PluginScreensTest {

    /** The phone on Wi-Fi at the loopback address, connected to the stand-in, its file server up. */
    static ProjectorState phoneOnWifi() {
        Application app = RuntimeEnvironment.getApplication();
        ControlRig.INSTANCE.connect();
        android.net.wifi.WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getLoopbackAddress());
        shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(info);
        NetworkInfo network = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        new WiFiBroadcastReceiver().onReceive(app, new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, network));
        ToolManager.INSTANCE.initOther(app);
        return ControlRig.INSTANCE.projector().state();
    }

    @Test
    public void photoWallTemplateGoesToTheProjectorUntilTheWallIsFull() throws Exception {
        ProjectorState state = phoneOnWifi();
        Application app = RuntimeEnvironment.getApplication();
        PhotoWallManager.getInstance().setTemplateMaxCount(1);

        // the template list: the first template is picked, "next" opens the editor with it
        Activity select = Robolectric.buildActivity(TemplateSelectActivity.class).setup().get();
        select.findViewById(R.id.btn_next).performClick();
        Intent next = shadowOf(select).getNextStartedActivity();
        assertEquals(TemplateEditActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(select.isFinishing());

        // the editor: the picker hands back one photo for the template's only slot, then "apply"
        ActivityController<TemplateEditActivity> edit = Robolectric.buildActivity(TemplateEditActivity.class, next).setup();
        File photo = new File(app.getCacheDir(), "beach.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(photo)) { bitmap.compress(Bitmap.CompressFormat.PNG, 100, out); }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        edit.get().findViewById(R.id.iv_photo_1).performClick();   // the slot opens the picker
        shadowOf(edit.get()).receiveResult(shadowOf(edit.get()).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, picked));
        ShadowLooper.idleMainLooper();
        edit.get().findViewById(R.id.btn_save).performClick();
        ControlRig.INSTANCE.waitFor("the wall picture on the projector", 15000, 1, () -> {
            ShadowLooper.idleMainLooper();
            return edit.get().isFinishing();
        });
        assertEquals(1, state.photoWall.size());
        assertEquals(app.getString(R.string.apply_success), ShadowToast.getTextOfLatestToast());

        // the wall holds its maximum: a second template is not sent, the page says why
        ActivityController<TemplateEditActivity> again = Robolectric.buildActivity(TemplateEditActivity.class, next).setup();
        again.get().findViewById(R.id.iv_photo_1).performClick();
        shadowOf(again.get()).receiveResult(shadowOf(again.get()).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, picked));
        again.get().findViewById(R.id.btn_save).performClick();
        ControlRig.INSTANCE.waitFor("the projector's record count", 8000, 1, () -> {
            ShadowLooper.idleMainLooper();
            return again.get().findViewById(R.id.btn_save).isEnabled();
        });
        assertEquals(1, state.photoWall.size());
        assertNotNull(org.robolectric.shadows.ShadowDialog.getLatestDialog());
    }

    @Test
    public void curtainAlignmentOpensItsCameraAndHelpAndEndsOnReturn() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> results = new ArrayList<>();
        CurtainAlignmentManager.getInstance().StartCurtainAlignment(page, results::add, "visible");
        Intent open = shadowOf(page).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), open.getComponent().getClassName());

        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, open).setup().get();
        assertTrue(CurtainAlignmentManager.getInstance().CAMERA_ACTIVITY_STARTED);
        camera.findViewById(R.id.iv_help_curtain_alignment).performClick();
        Intent help = shadowOf(camera).getNextStartedActivity();
        assertEquals(CurtainAlignmentHelpActivity.class.getName(), help.getComponent().getClassName());
        Robolectric.buildActivity(CurtainAlignmentHelpActivity.class, help).setup();

        camera.findViewById(R.id.iv_return_curtain_alignment).performClick();
        assertTrue(camera.isFinishing());
        assertEquals("end_curtain_alignment", results.get(0));
        assertTrue(!CurtainAlignmentManager.getInstance().CAMERA_ACTIVITY_STARTED);
    }

    @Test
    public void hostRegistersTheControlPanelWhoseKeysAndToolsReachThePage() throws Exception {
        WXSDKEngine.registerComponent("gm-control-panel", CustomControlPanel.class);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WXSDKInstance page = new WXSDKInstance(activity);
        CustomControlPanel panel = (CustomControlPanel) WXSDKEngine.getComponent("gm-control-panel")
                .getConstructor(WXSDKInstance.class, WXVContainer.class, BasicComponentData.class)
                .newInstance(page, null, new BasicComponentData("9", "gm-control-panel", null));
        View view = panel.createView();
        activity.setContentView(view);
        JSONArray tools = JSONArray.parseArray("[{\"type\":\"tool\",\"key\":\"focus\",\"name\":\"Focus\",\"icon\":\"focus\",\"active\":true}]");
        assertTrue(panel.setProperty("smartList", tools));

        // volume up pressed and released on the panel: the page hears both
        View up = view.findViewById(R.id.btn_volume_up);
        long t0 = SystemClock.uptimeMillis();
        up.dispatchTouchEvent(MotionEvent.obtain(t0, t0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        up.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        ShadowLooper.idleMainLooper();
        assertTrue(page.firedEvents.size() >= 1);
        assertEquals("change", page.firedEvents.get(0)[1]);

        // the shortcut sheet: tapping the tool hands its key to the page
        panel.showSmartTools();
        ShadowLooper.idleMainLooper();
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        androidx.recyclerview.widget.RecyclerView list = sheet.findViewById(R.id.rv_smart_tool);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.root_view).performClick();
        Object[] last = page.firedEvents.get(page.firedEvents.size() - 1);
        assertEquals("toolClick", last[1]);
        assertEquals("focus", ((JSONObject) ((java.util.Map<?, ?>) last[2]).get("detail")).get("key"));
    }
}
