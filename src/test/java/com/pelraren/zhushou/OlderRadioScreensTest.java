/*
 * Starts the radio server on a free port and installs it before Start.standIns(), and stops it
 * after the class. open() builds an intent for a class name with "id" and "title" extras, fails if
 * the manifest does not declare that class, and sets the activity up. One test checks that a
 * category lists its first page of two channels and appends a third after a pull. The other sets
 * Constant.netStatus to false and checks that tapping a programme shows a dialog asking whether to
 * connect. waitFor polls with looper idling and real sleeps, up to 8 seconds.
 */
package com.pelraren.zhushou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.pelraren.gmzhushou.utils.Constant;
import com.pelraren.qttx.QingTingListInfo;
import com.pelraren.stub.radio.RadioServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/** The older version's radio screens, opened from their manifest entries, list from the radio stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OlderRadioScreensTest {
    static RadioServer radio;

    @BeforeClass
    public static void up() throws Exception {
        // Port 0 lets the system pick a free port, which avoids clashes between runs.
        radio = RadioServer.start(0).install();
        Start.standIns();
    }

    @AfterClass
    public static void down() {
        radio.stop();
    }

    private static Activity open(String cls, String id, String title) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Every screen gets the same two extras. The category page shows the title in tv_titile.
        Intent intent = new Intent().setClassName(app, cls).putExtra("id", id).putExtra("title", title);
        assertNotNull("declared in the manifest", intent.resolveActivityInfo(app.getPackageManager(), 0));
        @SuppressWarnings("unchecked")
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(cls);
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    @Test
    public void categoryListsItsChannelsPageByPage() throws Exception {
        Activity a = open("com.pelraren.zhushou.QT_Class_Activity", "521", "音乐");
        GridView grid = a.findViewById(R.id.gridView);
        // Waits for exactly two items. A count above two would mean a second page had already
        // loaded, and the wait would time out.
        waitFor(() -> grid.getAdapter().getCount() == 2);
        assertEquals("音乐", ((TextView) a.findViewById(R.id.tv_titile)).getText().toString());
        assertEquals("清晨民谣", ((com.pelraren.qttx.QingTingChannelInfo.Data) grid.getAdapter().getItem(0)).title);
        // pulling up appends the next page to the list
        ((PullToRefreshScrollView) a.findViewById(R.id.pull_scroll)).pullToRefresh(false);
        // The count rising from 2 to 3 shows that the pulled page was appended to the first page,
        // not put in its place.
        waitFor(() -> grid.getAdapter().getCount() == 3);
        assertEquals("老歌回放", ((com.pelraren.qttx.QingTingChannelInfo.Data) grid.getAdapter().getItem(2)).title);
    }

    @Test
    public void channelListsItsProgrammesAndAsksToConnectWhenNoDevice() throws Exception {
        // A static flag that outlives this test in the JVM. It is set before the screen opens so
        // that the tap below sees it.
        Constant.netStatus = false;
        Activity a = open("com.pelraren.zhushou.QT_ListInForActivity", "1001", "清晨民谣");
        ListView list = ((PullToRefreshListView) a.findViewById(R.id.listview)).getRefreshableView();
        // The count must be above 1 because row 0 is the header.
        waitFor(() -> list.getAdapter().getCount() > 1);
        QingTingListInfo.Data first = (QingTingListInfo.Data) list.getAdapter().getItem(1); // row 0 is the header
        assertEquals("晨光", first.title);
        // no projector connected: a tap asks whether to connect one instead of playing
        list.performItemClick(list.getChildAt(1), 1, 1);
        // Runs the work the click posted, so the dialog is shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // getLatestDialog returns the newest dialog. The cast fails the test if it is not an
        // AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf(dialog).getMessage().toString().contains("是否现在连接无屏电视"));
    }

    private static void waitFor(BooleanSupplier condition) {
        // Wall-clock deadline of 8000 ms. Each round idles the looper and then sleeps 20 ms so
        // that background threads can deliver.
        long end = System.currentTimeMillis() + 8000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // A final idle runs what was posted after the condition became true.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
