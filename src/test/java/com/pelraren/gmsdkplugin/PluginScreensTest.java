/*
 * Opens the plug-in's Android screens under Robolectric, mostly from the intents that other
 * screens or the "Gmsdk" module start, and clicks through them against ProjectorStub. phoneOnWifi
 * puts the phone on a loopback Wi-Fi network connected to the stub, and tests that move media
 * first enter their files with PhoneMediaStore. A click whose effect comes back from the projector
 * is followed by ControlRig's waitFor, often with the main looper idled inside the predicate so
 * that posted UI work runs between polls. row measures and lays out a RecyclerView so that a bound
 * row's view can be clicked.
 */
package com.pelraren.gmsdkplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.pelraren.gmsdkplugin.samescreen.DraftButton;
import com.pelraren.gmsdkplugin.samescreen.YiPingActivityNew;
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
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelraren.gmsdkplugin.moduletool.activity.localsource.LocalImageActivity;
import com.pelraren.gmsdkplugin.moduletool.activity.localsource.LocalSourceActivity;
import com.pelraren.gmsdkplugin.moduletool.activity.localsource.TransmissionFileActivity;
import com.pelraren.gmsdkplugin.moduletool.activity.localsource.TransmissionFileHelperActivity;
import com.taobao.weex.bridge.JSCallback;

import com.pelraren.zhushou.devices.tool.PhoneMediaStore;
import android.provider.MediaStore;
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
        // ControlRig connects first; the shadow WifiManager then reports the loopback address as
        // the phone's Wi-Fi address.
        ControlRig.INSTANCE.connect();
        android.net.wifi.WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getLoopbackAddress());
        shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(info);
        // A connected Wi-Fi NetworkInfo is built and handed straight to WiFiBroadcastReceiver in a
        // NETWORK_STATE_CHANGED intent, in the form the system broadcast delivers it.
        NetworkInfo network = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        new WiFiBroadcastReceiver().onReceive(app, new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, network));
        // initOther runs last, after the Wi-Fi state is in place.
        ToolManager.INSTANCE.initOther(app);
        // The returned state is live, so tests read the projector's files, photo wall and playing
        // item from it after they act.
        return ControlRig.INSTANCE.projector().state();
    }

    @Test
    public void photoWallTemplateGoesToTheProjectorUntilTheWallIsFull() throws Exception {
        ProjectorState state = phoneOnWifi();
        Application app = RuntimeEnvironment.getApplication();
        // A maximum of one template means the first applied template fills the wall and the second
        // is refused.
        PhotoWallManager.getInstance().setTemplateMaxCount(1);

        // the template list: the first template is picked, "next" opens the editor with it
        Activity select = Robolectric.buildActivity(TemplateSelectActivity.class).setup().get();
        select.findViewById(R.id.btn_next).performClick();
        Intent next = shadowOf(select).getNextStartedActivity();
        assertEquals(TemplateEditActivity.class.getName(), next.getComponent().getClassName());
        // Opening the editor finishes the list screen.
        assertTrue(select.isFinishing());

        // the editor: the picker hands back one photo for the template's only slot, then "apply"
        ActivityController<TemplateEditActivity> edit = Robolectric.buildActivity(TemplateEditActivity.class, next).setup();
        // A 64 by 36 PNG in the cache directory is the photo the picker hands back.
        File photo = new File(app.getCacheDir(), "beach.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(photo)) { bitmap.compress(Bitmap.CompressFormat.PNG, 100, out); }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        edit.get().findViewById(R.id.iv_photo_1).performClick();   // the slot opens the picker
        // receiveResult answers the picker's intent with RESULT_OK and the path list under
        // Matisse's result key, the way the picker itself would.
        shadowOf(edit.get()).receiveResult(shadowOf(edit.get()).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, picked));
        ShadowLooper.idleMainLooper();
        edit.get().findViewById(R.id.btn_save).performClick();
        // The predicate idles the main looper itself, so work posted after the projector's reply
        // runs between polls; the editor finishes once the apply succeeds.
        ControlRig.INSTANCE.waitFor("the wall picture on the projector", 15000, 1, () -> {
            ShadowLooper.idleMainLooper();
            return edit.get().isFinishing();
        });
        // Exactly one wall entry on the stub, together with the success toast, confirms the
        // template was applied once.
        assertEquals(1, state.photoWall.size());
        assertEquals(app.getString(R.string.apply_success), ShadowToast.getTextOfLatestToast());

        // the wall holds its maximum: a second template is not sent, the page says why
        ActivityController<TemplateEditActivity> again = Robolectric.buildActivity(TemplateEditActivity.class, next).setup();
        again.get().findViewById(R.id.iv_photo_1).performClick();
        shadowOf(again.get()).receiveResult(shadowOf(again.get()).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, picked));
        again.get().findViewById(R.id.btn_save).performClick();
        // The save button is enabled again once the projector's record count has been answered,
        // and the wait ends there.
        ControlRig.INSTANCE.waitFor("the projector's record count", 8000, 1, () -> {
            ShadowLooper.idleMainLooper();
            return again.get().findViewById(R.id.btn_save).isEnabled();
        });
        assertEquals(1, state.photoWall.size());
        // The refusal leaves the wall at one entry and shows a dialog.
        assertNotNull(org.robolectric.shadows.ShadowDialog.getLatestDialog());
    }

    @Test
    public void curtainAlignmentOpensItsCameraAndHelpAndEndsOnReturn() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> results = new ArrayList<>();
        // The callback collects every result, and "visible" is passed through as given.
        CurtainAlignmentManager.getInstance().StartCurtainAlignment(page, results::add, "visible");
        Intent open = shadowOf(page).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), open.getComponent().getClassName());

        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, open).setup().get();
        // The manager's CAMERA_ACTIVITY_STARTED flag is set once the camera screen is created and
        // cleared again when it returns.
        assertTrue(CurtainAlignmentManager.getInstance().CAMERA_ACTIVITY_STARTED);
        camera.findViewById(R.id.iv_help_curtain_alignment).performClick();
        Intent help = shadowOf(camera).getNextStartedActivity();
        assertEquals(CurtainAlignmentHelpActivity.class.getName(), help.getComponent().getClassName());
        Robolectric.buildActivity(CurtainAlignmentHelpActivity.class, help).setup();

        // Return finishes the camera screen and reports end_curtain_alignment as the first result
        // on the page's callback.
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
        // The panel is built by reflection like any registered component, with no parent container
        // and the ref "9".
        CustomControlPanel panel = (CustomControlPanel) WXSDKEngine.getComponent("gm-control-panel")
                .getConstructor(WXSDKInstance.class, WXVContainer.class, BasicComponentData.class)
                .newInstance(page, null, new BasicComponentData("9", "gm-control-panel", null));
        View view = panel.createView();
        activity.setContentView(view);
        JSONArray tools = JSONArray.parseArray("[{\"type\":\"tool\",\"key\":\"focus\",\"name\":\"Focus\",\"icon\":\"focus\",\"active\":true}]");
        // setProperty returns true when the panel takes smartList; the one tool in it has the key
        // focus.
        assertTrue(panel.setProperty("smartList", tools));

        // volume up pressed and released on the panel: the page hears both
        View up = view.findViewById(R.id.btn_volume_up);
        // A down and an up 50 ms apart at the same point make a short press on the volume-up view.
        long t0 = SystemClock.uptimeMillis();
        up.dispatchTouchEvent(MotionEvent.obtain(t0, t0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        up.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        ShadowLooper.idleMainLooper();
        // Only the first fired event, "change", is checked; at least one event is required.
        assertTrue(page.firedEvents.size() >= 1);
        assertEquals("change", page.firedEvents.get(0)[1]);

        // the shortcut sheet: tapping the tool hands its key to the page
        panel.showSmartTools();
        // The sheet is a dialog; its list is measured and laid out by hand so that the
        // RecyclerView binds row 0, because findViewHolderForAdapterPosition finds no holder
        // before a layout pass.
        ShadowLooper.idleMainLooper();
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        androidx.recyclerview.widget.RecyclerView list = sheet.findViewById(R.id.rv_smart_tool);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.root_view).performClick();
        // The last fired event is the tool click, and its detail holds the tool's JSON with its
        // key.
        Object[] last = page.firedEvents.get(page.firedEvents.size() - 1);
        assertEquals("toolClick", last[1]);
        assertEquals("focus", ((JSONObject) ((java.util.Map<?, ?>) last[2]).get("detail")).get("key"));
    }

    @Test
    public void anUpwardSwipeOnTheControlPanelsLeftAreaSendsBack() throws Exception {
        WXSDKEngine.registerComponent("gm-control-panel", CustomControlPanel.class);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WXSDKInstance page = new WXSDKInstance(activity);
        CustomControlPanel panel = (CustomControlPanel) WXSDKEngine.getComponent("gm-control-panel")
                .getConstructor(WXSDKInstance.class, WXVContainer.class, BasicComponentData.class)
                .newInstance(page, null, new BasicComponentData("9", "gm-control-panel", null));
        View view = panel.createView();
        activity.setContentView(view);
        // The touch is dispatched to the left area view itself, not through the panel.
        View left = view.findViewById(R.id.touch_left_area);
        long t0 = SystemClock.uptimeMillis();
        // A down at y 300 and an up at y 100, 100 ms later at the same x, make a 200-pixel upward
        // move.
        left.dispatchTouchEvent(MotionEvent.obtain(t0, t0, MotionEvent.ACTION_DOWN, 50, 300, 0));
        left.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + 100, MotionEvent.ACTION_UP, 50, 100, 0));
        ShadowLooper.idleMainLooper();
        // Exactly one event fires, and the event in its detail is back.
        assertEquals(1, page.firedEvents.size());
        assertEquals("back", ((JSONObject) ((java.util.Map<?, ?>) page.firedEvents.get(0)[2]).get("detail")).get("event"));
    }

    private static View row(Activity screen, int list, int position) {
        RecyclerView rv = screen.findViewById(list);
        // Exact 1080 by 1920 specs and a layout pass make the RecyclerView bind the rows that fit;
        // a position outside them has no view holder, and reading its itemView throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void localSourcesListThePhonesMediaAndPlayThemOnTheProjector() throws Exception {
        ProjectorState state = phoneOnWifi();
        Application app = RuntimeEnvironment.getApplication();
        // Pictures and music go into separate folders under the cache directory; the picture list
        // is grouped by folder, so its first row reads DCIM.
        File dcim = new File(app.getCacheDir(), "DCIM");
        File musicDir = new File(app.getCacheDir(), "Music");
        dcim.mkdirs();
        musicDir.mkdirs();
        File beach = new File(dcim, "beach.png");
        Bitmap bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(beach)) { bitmap.compress(Bitmap.CompressFormat.PNG, 100, out); }
        File song = new File(musicDir, "evening.mp3");
        try (FileOutputStream out = new FileOutputStream(song)) { out.write(new byte[2048]); }
        // Each add enters a file under a MediaStore content URI with its MIME type.
        PhoneMediaStore store = PhoneMediaStore.Companion.register();
        store.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, beach, "image/png", 0, null);
        store.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song, "audio/mpeg", 1000, "The Band");

        // the page asks the module for the local sources: the screen opens
        Activity pageActivity = Robolectric.buildActivity(Activity.class).setup().get();
        new RemoteAppProxy().onCreate(app);
        RemoteControlWXModule module = (RemoteControlWXModule) WXSDKEngine.getModule("Gmsdk").getDeclaredConstructor().newInstance();
        module.mWXSDKInstance = new WXSDKInstance(pageActivity);
        List<Object> answers = new ArrayList<>();
        // localSource opens the screen from the page's activity, and the intent is read below from
        // that activity's shadow.
        module.localSource(new JSCallback() {
            @Override public void invoke(Object data) { answers.add(data); }
            @Override public void invokeAndKeepAlive(Object data) { invoke(data); }
        });
        Intent open = shadowOf(pageActivity).getNextStartedActivity();
        assertEquals(LocalSourceActivity.class.getName(), open.getComponent().getClassName());
        LocalSourceActivity screen = Robolectric.buildActivity(LocalSourceActivity.class, open).setup().get();
        ShadowLooper.idleMainLooper();

        // pictures by folder: the folder opens, its picture goes to the projector's screen
        View folder = row(screen, R.id.recycler_view_pic_fragment_local_source, 0);
        assertEquals("DCIM", ((android.widget.TextView) folder.findViewById(R.id.tv_pic_name_item_pic_fragment_local_source)).getText().toString());
        folder.performClick();
        Intent images = shadowOf(screen).getNextStartedActivity();
        assertEquals(LocalImageActivity.class.getName(), images.getComponent().getClassName());
        LocalImageActivity imageScreen = Robolectric.buildActivity(LocalImageActivity.class, images).setup().get();
        ShadowLooper.idleMainLooper();
        row(imageScreen, R.id.recycler_view_file_local_image_activity, 0).performClick();
        ShadowLooper.idleMainLooper();
        // The picture reaches the stub asynchronously, and state.playing holds its file name once
        // it arrives.
        ControlRig.INSTANCE.waitFor("the picture on the projector", 8000, 1, () -> "beach.png".equals(state.playing));

        // music: the song list plays from the tapped song
        ((ViewPager) screen.findViewById(R.id.vp_activity_local_source)).setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        View songRow = row(screen, R.id.recycler_view_music_fragment_local_source, 0);
        // The row shows the song's file name without its .mp3 extension.
        assertEquals("evening", ((android.widget.TextView) songRow.findViewById(R.id.tv_music_name_item_music_fragment_local_source)).getText().toString());
        // playing is cleared so the wait sees the song, not the picture played before it.
        state.playing = null;
        songRow.performClick();
        ControlRig.INSTANCE.waitFor("the song on the projector", 8000, 1, () -> state.playing != null);
    }

    @Test
    public void aSongTwentyOneBeforeTheEndOfALongListPlaysOnTheProjector() throws Exception {
        ProjectorState state = phoneOnWifi();
        Application app = RuntimeEnvironment.getApplication();
        File musicDir = new File(app.getCacheDir(), "Music");
        musicDir.mkdirs();
        PhoneMediaStore store = PhoneMediaStore.Companion.register();
        for (int i = 10; i <= 30; i++) {   // 21 songs: the first row is 21 before the end
            File song = new File(musicDir, "song" + i + ".mp3");
            try (FileOutputStream out = new FileOutputStream(song)) { out.write(new byte[2048]); }
            store.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song, "audio/mpeg", 1000, null);
        }
        new RemoteAppProxy().onCreate(app);
        // The screen is built without an intent extra, unlike the sending-mode launches in the
        // other tests.
        LocalSourceActivity screen = Robolectric.buildActivity(LocalSourceActivity.class).setup().get();
        ((ViewPager) screen.findViewById(R.id.vp_activity_local_source)).setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        // playing is cleared first, so any play reported after this comes from this tap.
        state.playing = null;
        row(screen, R.id.recycler_view_music_fragment_local_source, 0).performClick();
        ControlRig.INSTANCE.waitFor("the song on the projector", 8000, 1, () -> state.playing != null);
    }

    @Test
    public void curtainAlignmentStartIsAnsweredAsStarted() throws Exception {
        phoneOnWifi();
        Activity pageActivity = Robolectric.buildActivity(Activity.class).setup().get();
        new RemoteAppProxy().onCreate(RuntimeEnvironment.getApplication());
        RemoteControlWXModule module = (RemoteControlWXModule) WXSDKEngine.getModule("Gmsdk").getDeclaredConstructor().newInstance();
        module.mWXSDKInstance = new WXSDKInstance(pageActivity);
        List<Object> answers = new ArrayList<>();
        // The start command is answered through the callback, and success true is expected.
        module.sendStartCurtainCorrection(new JSCallback() {
            @Override public void invoke(Object data) { answers.add(data); }
            @Override public void invokeAndKeepAlive(Object data) { invoke(data); }
        });
        // The answer comes back from the projector asynchronously, hence the wait before it is
        // read.
        ControlRig.INSTANCE.waitFor("the start's answer", 8000, 1, () -> !answers.isEmpty());
        assertEquals(Boolean.TRUE, ((JSONObject) answers.get(0)).get("success"));
    }

    @Test
    public void fileTransferSendsAChosenVideoToTheProjector() throws Exception {
        ProjectorState state = phoneOnWifi();
        Application app = RuntimeEnvironment.getApplication();
        File movies = new File(app.getCacheDir(), "Movies");
        movies.mkdirs();
        File clip = new File(movies, "trip.mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) { out.write(new byte[4096]); }
        PhoneMediaStore.Companion.register().add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, clip, "video/mp4", 1000, null);
        // The count taken before is kept so the wait detects a new file record and not an existing
        // one.
        int before = state.files.size();

        Activity pageActivity = Robolectric.buildActivity(Activity.class).setup().get();
        new RemoteAppProxy().onCreate(app);
        RemoteControlWXModule module = (RemoteControlWXModule) WXSDKEngine.getModule("Gmsdk").getDeclaredConstructor().newInstance();
        module.mWXSDKInstance = new WXSDKInstance(pageActivity);
        // The callback ignores its answers; the test follows the screen the module starts instead.
        module.transformLocalSource(new JSCallback() {
            @Override public void invoke(Object data) { }
            @Override public void invokeAndKeepAlive(Object data) { }
        });
        Intent open = shadowOf(pageActivity).getNextStartedActivity();
        assertEquals(TransmissionFileActivity.class.getName(), open.getComponent().getClassName());
        TransmissionFileActivity transfer = Robolectric.buildActivity(TransmissionFileActivity.class, open).setup().get();
        ShadowLooper.idleMainLooper();

        // "send files" opens the local sources in sending mode; the video tab, the clip chosen, sent
        transfer.findViewById(R.id.rl_transfer_transmission_activity).performClick();
        Intent choose = shadowOf(transfer).getNextStartedActivity();
        assertEquals(LocalSourceActivity.class.getName(), choose.getComponent().getClassName());
        LocalSourceActivity screen = Robolectric.buildActivity(LocalSourceActivity.class, choose).setup().get();
        ((ViewPager) screen.findViewById(R.id.vp_activity_local_source)).setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        // The click goes to the row's root layout, which selects the clip; the title-bar button
        // then sends the selection.
        row(screen, R.id.recycler_view_video_fragment_local_source, 0)
                .findViewById(R.id.ll_root_item_video_fragment_local_source).performClick();
        screen.findViewById(R.id.tv_choose_title_bar).performClick();
        ControlRig.INSTANCE.waitFor("the clip on the projector", 15000, 1, () -> {
            ShadowLooper.idleMainLooper();
            return state.files.size() > before;
        });
        // The newest record's size equals the file's 4096 bytes, so the whole clip was sent.
        assertEquals(clip.length(), state.files.get(state.files.size() - 1).get("size"));
    }

    @Test
    public void transferListShowsTheProjectorsRecordsAndItsHelpLink() throws Exception {
        ProjectorState state = phoneOnWifi();
        java.util.Map<String, Object> record = new java.util.LinkedHashMap<>();
        record.put("Filepath", "/sdcard/Download/trip.mp4");
        record.put("Type", "mp4");
        record.put("Imagepath", null);
        record.put("time", "2026-01-02 10:00:00");
        // A record is added to the stub before the screen opens, with a null Imagepath.
        state.files.add(record);

        TransmissionFileActivity transfer = Robolectric.buildActivity(TransmissionFileActivity.class).setup().get();
        // The screen fetches the projector's records by itself; the predicate waits until the
        // adapter holds at least one.
        ControlRig.INSTANCE.waitFor("the projector's records in the list", 8000, 1, () -> {
            ShadowLooper.idleMainLooper();
            RecyclerView list = transfer.findViewById(R.id.recycler_view_transmission_activity);
            return list.getAdapter() != null && ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() > 0;
        });

        // under the records, the help link opens the transfer help
        RecyclerView list = transfer.findViewById(R.id.recycler_view_transmission_activity);
        // The footer is bound as the adapter's last item, hence the item count minus one.
        View footer = row(transfer, R.id.recycler_view_transmission_activity, list.getAdapter().getItemCount() - 1);
        View help = footer.findViewById(R.id.tv_transfer_teacher_recycler_footer_item_transmission_activity);
        assertNotNull(help);
        help.performClick();
        Intent open = shadowOf(transfer).getNextStartedActivity();
        assertEquals(TransmissionFileHelperActivity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void aSongSentToTheProjectorCarriesTheUpdateMark() throws Exception {
        ProjectorState state = phoneOnWifi();
        Application app = RuntimeEnvironment.getApplication();
        File musicDir = new File(app.getCacheDir(), "Music");
        musicDir.mkdirs();
        File song = new File(musicDir, "evening.mp3");
        try (FileOutputStream out = new FileOutputStream(song)) { out.write(new byte[2048]); }
        PhoneMediaStore.Companion.register().add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song, "audio/mpeg", 1000, null);
        // The record count is kept so the wait notices the song's new record.
        int before = state.files.size();
        new RemoteAppProxy().onCreate(app);
        // The type extra transmissionFileActivity opens the screen in sending mode, the same mode
        // the transfer screen's button opens.
        LocalSourceActivity screen = Robolectric.buildActivity(LocalSourceActivity.class,
                new Intent(app, LocalSourceActivity.class).putExtra("type", "transmissionFileActivity")).setup().get();
        ((ViewPager) screen.findViewById(R.id.vp_activity_local_source)).setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        row(screen, R.id.recycler_view_music_fragment_local_source, 0)
                .findViewById(R.id.ll_root_item_music_fragment_local_source).performClick();

        // what the projector hears: the song's entry with the update mark the transfer gives it
        java.io.PrintStream console = System.out;
        java.io.ByteArrayOutputStream heard = new java.io.ByteArrayOutputStream();
        // Standard output is swapped for a buffer while the song is sent, so anything printed
        // during the send can be searched.
        System.setOut(new java.io.PrintStream(heard, true));
        try {
            screen.findViewById(R.id.tv_choose_title_bar).performClick();
            ControlRig.INSTANCE.waitFor("the song on the projector", 15000, 1, () -> {
                ShadowLooper.idleMainLooper();
                return state.files.size() > before;
            });
        } finally {
            // Output is restored in finally and the captured text printed again, so the test log
            // keeps it even when the wait fails.
            System.setOut(console);
            System.out.print(heard);
        }
        // The captured output doubles as the failure message.
        assertTrue(heard.toString(), heard.toString().contains("\"isUpdate\":false"));
    }

    @Test
    public void draggingTheSameScreensMenuButtonKeepsTheScreenOpen() {
        // The path and ip extras give the screen an RTSP address on the loopback.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), YiPingActivityNew.class)
                .putExtra("path", "rtsp://127.0.0.1:8554/screen").putExtra("ip", "127.0.0.1");
        YiPingActivityNew screen = Robolectric.buildActivity(YiPingActivityNew.class, open).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        View button = null;
        // The menu button is found by its type among the content root's direct children.
        for (int i = 0; i < root.getChildCount(); i++) if (root.getChildAt(i) instanceof DraftButton) button = root.getChildAt(i);

        // pressed, dragged across the screen and released; then no long press closes the screen
        long t0 = SystemClock.uptimeMillis();
        // Down at 20,20, moved to 200,300 and released there: a drag of 180 pixels right and 280
        // down.
        button.dispatchTouchEvent(MotionEvent.obtain(t0, t0, MotionEvent.ACTION_DOWN, 20, 20, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + 100, MotionEvent.ACTION_MOVE, 200, 300, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + 200, MotionEvent.ACTION_UP, 200, 300, 0));
        // The looper runs for twice the long-press timeout, long enough for any long press pending
        // from the down event to fire.
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() * 2L, java.util.concurrent.TimeUnit.MILLISECONDS);
        // A translationY of 300 minus 20, the drag's vertical distance, shows the button followed
        // the finger.
        assertEquals(280f, button.getTranslationY(), 0.5f);
        assertFalse(screen.isFinishing());
    }
}
