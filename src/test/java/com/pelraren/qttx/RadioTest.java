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

/** The radio job as the older screens use it: QingTingDataCenter lists, QingTingPlayer plays and pauses. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NativePlayerStandIn.class, instrumentedPackages = "fm.qingting.sdk.player")
public class RadioTest {
    static RadioServer server;

    @BeforeClass
    public static void up() throws Exception {
        server = RadioServer.start(0).install();
    }

    @AfterClass
    public static void down() {
        server.stop();
    }

    @Test
    public void listsPlaysAndPausesAgainstTheStandIn() {
        Context context = RuntimeEnvironment.getApplication();
        QingTingDataCenter center = QingTingDataCenter.getInstance(context);
        QingTingSortInfo[] sorts = new QingTingSortInfo[1];
        center.getSelectRadio(new QingTingDataCenter.SelectRadioCallback() {
            @Override public void onSuccess(QingTingSortInfo info) { sorts[0] = info; }
            @Override public void onfalse() { }
        });
        waitFor(() -> sorts[0] != null);
        assertEquals(3, sorts[0].data.size());
        assertEquals("音乐", sorts[0].data.get(0).name);

        QingTingChannelInfo[] page2 = new QingTingChannelInfo[1];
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
