/*
 * Drives the radio code against a local radio server that is started once for the class and
 * stopped after it. The data center's lookups report through callbacks that fill one-element
 * arrays, and the player's live playback goes through a shadowed native player whose static flags
 * the tests poll. Two further tests move a shared projector stub to the screenless model, connect
 * to it, open the channel list screen and check that a tapped row, pause and next reach the
 * projector. Every wait goes through waitFor, which keeps draining the main looper so that results
 * posted by background work are delivered before the asserts run.
 */
package com.pelraren.qttx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.pelraren.stub.radio.RadioServer;

import fm.qingting.sdk.player.NativePlayerStandIn;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

/**
 * The radio job: QingTingDataCenter lists, QingTingPlayer plays and pauses; the channel screen, as its
 * callers use it, plays the list on a connected screenless projector and pauses and skips there.
 */
@RunWith(RobolectricTestRunner.class)
public class RadioTest {
    static RadioServer server;

    @BeforeClass
    public static void up() throws Exception {
        // A single server serves every test in the class, so its streamed() record of fetched
        // paths can hold entries left by earlier tests; the asserts only check that a path is
        // contained in it.
        server = RadioServer.start(0).install();
    }

    @AfterClass
    public static void down() {
        server.stop();
    }

    @Test
    @Config(shadows = NativePlayerStandIn.class, instrumentedPackages = "fm.qingting.sdk.player")
    public void listsPlaysAndPausesAgainstTheStandIn() {
        Context context = RuntimeEnvironment.getApplication();
        QingTingDataCenter center = QingTingDataCenter.getInstance(context);
        // A lambda or anonymous class can capture only effectively final locals, so the callback
        // writes into a one-slot array instead. onfalse leaves the slot null, which means a failed
        // lookup surfaces as waitFor's timeout rather than as a distinct error.
        QingTingSortInfo[] sorts = new QingTingSortInfo[1];
        center.getSelectRadio(new QingTingDataCenter.SelectRadioCallback() {
            @Override public void onSuccess(QingTingSortInfo info) { sorts[0] = info; }
            @Override public void onfalse() { }
        });
        waitFor(() -> sorts[0] != null);
        assertEquals(3, sorts[0].data.size());
        assertEquals("音乐", sorts[0].data.get(0).name);

        QingTingChannelInfo[] page2 = new QingTingChannelInfo[1];
        // The first category's id is turned into a string by concatenation and used to ask for
        // page "2"; against this server that page holds a single channel.
        center.getSelectRadioChannel("" + sorts[0].data.get(0).id, "2", new QingTingDataCenter.SelectRadioChannelCallback() {
            @Override public void onSuccess(QingTingChannelInfo info) { page2[0] = info; }
            @Override public void onfalse() { }
        });
        waitFor(() -> page2[0] != null);
        assertEquals(1, page2[0].data.size());
        assertEquals("老歌回放", page2[0].data.get(0).title);

        QingTingListInfo[] programs = new QingTingListInfo[1];
        center.getSelectRadioPlayList("1001", "1", new QingTingDataCenter.SelectRadioPlayListCallback() {
            @Override public void onSuccess(QingTingListInfo info) { programs[0] = info; }
            @Override public void onfalse() { }
        });
        waitFor(() -> programs[0] != null);
        assertEquals("晨光", programs[0].data.get(0).title);
        assertEquals("od/1001/1.wav", programs[0].data.get(0).mediainfo.bitrates_url.get(0).file_path);

        QingTingPlayer player = QingTingPlayer.getInstance(context);
        // Playback starts asynchronously: isPlaying is asserted only after the shadow's static
        // playing flag turns true, and the streamed path confirms that the live channel 266 stream
        // was actually fetched.
        player.playLiveChannel(266);
        waitFor(() -> NativePlayerStandIn.playing);
        assertTrue(player.isPlaying());
        assertTrue(server.streamed().contains("/live/266.wav"));
        assertTrue(NativePlayerStandIn.bytesRead > 1000);

        player.playOrPause();
        waitFor(() -> !NativePlayerStandIn.playing);
        assertFalse(player.isPlaying());
        player.playOrPause();
        waitFor(() -> NativePlayerStandIn.playing);
        assertTrue(player.isPlaying());
        player.stop();
    }

    @Test
    @Config(shadows = NativePlayerStandIn.class, instrumentedPackages = "fm.qingting.sdk.player")
    public void aPauseBeforeTheChannelReportsPlayingKeepsItPaused() {
        QingTingPlayer player = QingTingPlayer.getInstance(RuntimeEnvironment.getApplication());
        // The flag is static and may still be true from an earlier test in the same JVM; clearing
        // it makes the loop below wait for this start.
        NativePlayerStandIn.playing = false;
        player.playLiveChannel(266);
        long end = System.currentTimeMillis() + 8000;
        // This loop runs one main-looper task at a time, where waitFor would drain the whole
        // queue, and it stops at the task that sets playing. As a result the player's own
        // "playing" event is still queued when pause is called. Each poll checks the 8 second
        // deadline, and the loop sleeps 20 ms whenever the queue is empty.
        while (!NativePlayerStandIn.playing) {   // one event at a time, up to the native start
            assertTrue("timed out", System.currentTimeMillis() < end);
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            } else {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        player.pause();   // before the playing report is handled
        // The test expects the queued playing event, once handled after the pause, not to restart
        // playback.
        waitFor(() -> !NativePlayerStandIn.playing);
        assertFalse(player.isPlaying());
        player.stop();
    }

    /** Finds the projector, made the screenless model, and connects it as the older device search does. */
    private static com.pelraren.gmsdk.connect.ConnectManagerV2 connectScreenless(com.pelraren.stub.projector.ProjectorStub projector) throws Exception {
        // This changes state on the shared projector stub; both callers save the old model and
        // restore it in finally.
        projector.state().model = "guava";   // the screenless model, whose firmware plays the radio
        com.pelraren.control.manager.ConnectManagerV2.Companion.getInstance();
        com.pelraren.gmsdk.connect.ConnectManagerV2 cm = com.pelraren.gmsdk.connect.ConnectManagerV2.getConnectManager();
        boolean[] found = new boolean[1];
        cm.setOnDeviceFoundListener(new com.pelraren.control.callback.IGMDeviceFoundListener() {
            @Override public void onDeviceFound(com.pelraren.database.bean.device.GMDevice device) { found[0] = true; }
        });
        // The search runs only until the first device is reported; the connection itself is then
        // made by the stub's IP, not from the found device.
        cm.startSearchDevice();
        waitFor(() -> found[0]);
        cm.stopSearchDevice();
        com.pelraren.device.GMDeviceConnector.getInstance().setGMDeviceConnectorListener(new com.pelraren.callback.GMDeviceConnectorListener() {
            // The connection is reported through the global netStatus flag, which waitFor polls.
            // Callers reset it to false in finally so that the next connection really waits.
            @Override public void deviceConnected(com.pelraren.device.GMDevice device) { com.pelraren.gmzhushou.utils.Constant.netStatus = true; }
            @Override public void deviceNotConnected(com.pelraren.device.GMDevice device, int errorCode) { }
        });
        com.pelraren.device.GMDeviceConnector.getInstance().connect(projector.ip());
        waitFor(() -> com.pelraren.gmzhushou.utils.Constant.netStatus);
        return cm;
    }

    @Test   // the control SDK holds the phone's UDP port, as once privacy is accepted
    public void theChannelScreenPlaysOnTheProjector() throws Exception {
        com.pelraren.stub.projector.ProjectorStub projector = com.pelraren.control.ControlRig.INSTANCE.projector();
        String model = projector.state().model;
        com.pelraren.gmsdk.connect.ConnectManagerV2 cm = connectScreenless(projector);
        try {
            android.app.Activity a = org.robolectric.Robolectric.buildActivity(com.pelraren.zhushou.QT_ListInForActivity.class,
                    new android.content.Intent().putExtra("id", "1001").putExtra("title", "清晨民谣")).setup().get();
            android.widget.ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView) a.findViewById(com.pelraren.zhushou.R.id.listview)).getRefreshableView();
            // isNew is read through reflection, and waitFor requires both more than two adapter
            // rows and a true flag before any row is clicked.
            java.lang.reflect.Field isNew = a.getClass().getDeclaredField("isNew");   // the firmware list ("h1") has come
            isNew.setAccessible(true);
            waitFor(() -> list.getAdapter().getCount() > 2 && getBoolean(isNew, a));
            // Position 1 is the first programme because row 0 is the header; the id passed, 1, is
            // not checked by the tap.
            list.performItemClick(list.getChildAt(1), 1, 1);   // row 0 is the header
            waitFor(() -> "PLAYING".equals(projector.radio().state()));
            assertEquals("晨光", projector.radio().title());
            assertTrue(server.streamed().contains("/od/1001/1.wav"));
            assertTrue(projector.radio().bytesFetched() > 1000);
            // with no music list the bar's first tap asks to play, the second pauses
            a.findViewById(com.pelraren.zhushou.R.id.music_pause).performClick();
            a.findViewById(com.pelraren.zhushou.R.id.music_pause).performClick();
            waitFor(() -> "PAUSED".equals(projector.radio().state()));
            // Next counts as done only once the projector is playing again under a title other
            // than the first programme's.
            a.findViewById(com.pelraren.zhushou.R.id.music_next).performClick();
            waitFor(() -> "PLAYING".equals(projector.radio().state()) && !"晨光".equals(projector.radio().title()));
        } finally {
            // These resets run even when an assert fails, so later tests see netStatus false, no
            // open sockets and the projector's original model.
            com.pelraren.gmzhushou.utils.Constant.netStatus = false;
            cm.closeAllSocket();
            projector.state().model = model;
        }
    }

    /** A channel whose second programme has no audio still plays its first on the projector. */
    @Test
    public void aProgrammeWithoutAudioLeavesTheOthersPlayable() throws Exception {
        com.pelraren.stub.projector.ProjectorStub projector = com.pelraren.control.ControlRig.INSTANCE.projector();
        String model = projector.state().model;
        com.pelraren.gmsdk.connect.ConnectManagerV2 cm = connectScreenless(projector);
        try {
            android.app.Activity a = org.robolectric.Robolectric.buildActivity(com.pelraren.zhushou.QT_ListInForActivity.class,
                    new android.content.Intent().putExtra("id", "3001").putExtra("title", "笑一笑")).setup().get();
            android.widget.ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView) a.findViewById(com.pelraren.zhushou.R.id.listview)).getRefreshableView();
            java.lang.reflect.Field isNew = a.getClass().getDeclaredField("isNew");
            isNew.setAccessible(true);
            waitFor(() -> list.getAdapter().getCount() > 2 && getBoolean(isNew, a));
            list.performItemClick(list.getChildAt(1), 1, 1);   // 报菜名; 买猴 has no audio
            // Both the state and the first programme's title are required, so a PLAYING state that
            // some other item left behind does not satisfy the wait.
            waitFor(() -> "PLAYING".equals(projector.radio().state()) && "报菜名".equals(projector.radio().title()));
            assertTrue(server.streamed().contains("/od/3001/1.wav"));
        } finally {
            com.pelraren.gmzhushou.utils.Constant.netStatus = false;
            cm.closeAllSocket();
            projector.state().model = model;
        }
    }

    /**
     * The checked IllegalAccessException is wrapped in an AssertionError so that a BooleanSupplier
     * lambda can call this; the field must already have been made accessible.
     */
    private static boolean getBoolean(java.lang.reflect.Field f, Object o) {
        try {
            return f.getBoolean(o);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Each round checks the condition, fails once the 8 second deadline has passed, runs every
     * queued main-looper task and sleeps 20 ms, which allows roughly 400 rounds. A condition that
     * is already true returns after a single final idle.
     */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 8000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle(); // the events the condition's step posted
    }
}
