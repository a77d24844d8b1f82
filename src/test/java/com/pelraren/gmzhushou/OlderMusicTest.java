/*
 * Checks the older app's music page end to end: the radio server starts before Start.standIns(),
 * the main screen's music tab is opened, and its charts, topics and channels are awaited. The test
 * then connects through OlderAppScreensTest.connectThroughTheOlderSearch before playing, and
 * checks the ProjectorStub's radio state and title after a chart song and after a channel are
 * chosen. RadioServer records which files it streamed, so the test can confirm that the chosen
 * song's audio was fetched.
 */
package com.pelraren.gmzhushou;

import static com.pelraren.gmzhushou.OlderAppScreensTest.connectThroughTheOlderSearch;
import static com.pelraren.gmzhushou.OlderAppScreensTest.open;
import static com.pelraren.gmzhushou.OlderAppScreensTest.screen;
import static com.pelraren.gmzhushou.OlderAppScreensTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.baidu.music.model.Music;
import com.pelraren.gmzhushou.bean.ApplyTitleDanLi;
import com.pelraren.gmzhushou.utils.Constant;
import com.pelraren.gmzhushou.widget.ViewFlow;
import com.pelraren.gmzhushou.yaokongqi.BangDanFragement;
import com.pelraren.stub.projector.ProjectorStub;
import com.pelraren.stub.radio.RadioServer;
import com.pelraren.zhushou.R;
import com.pelraren.zhushou.Start;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The older app's music page against the music stand-in (radio server) and the projector stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OlderMusicTest {
    /**
     * Shared by every test in the class; it is started in up and stopped in down.
     */
    static RadioServer radio;

    @BeforeClass
    public static void up() throws Exception {
        // The radio server is started and installed before Start.standIns() runs.
        radio = RadioServer.start(0).install();
        Start.standIns();
    }

    @AfterClass
    public static void down() {
        radio.stop();
        // Puts the static Constant.netStatus back to false, because static state outlives this
        // class within the same JVM.
        Constant.netStatus = false;
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T find(FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (T) f;
        }
        return null;
    }

    @Test
    public void musicPageListsAndASongPlaysOnTheProjector() throws Exception {
        ProjectorStub projector = Start.projector();
        FragmentActivity main = (FragmentActivity) open(screen("MainActivity"));
        main.findViewById(R.id.multiMusic).performClick();   // the home page's music tab
        MusicFragment music = find(main, MusicFragment.class);
        assertNotNull(music);
        View page = music.getView();
        HorizontalScrollView chartsRow = page.findViewById(R.id.bangdan_horiscrollview);
        GridView topics = page.findViewById(R.id.musci_listview);
        GridView channels = page.findViewById(R.id.gridview_threee);
        // The charts row counts as filled when it holds its single container, the topic and
        // channel grids reach 9 entries each, and the banner has an adapter.
        waitFor("the page's lists", () -> chartsRow.getChildCount() == 1 && topics.getAdapter().getCount() == 9
                && channels.getAdapter().getCount() == 9 && ((ViewFlow) page.findViewById(R.id.viewpager)).getAdapter() != null);
        LinearLayout charts = (LinearLayout) chartsRow.getChildAt(0);
        assertEquals(8, charts.getChildCount());   // the first eight of the stand-in's nine charts
        assertEquals("新歌榜", ((TextView) charts.getChildAt(0).findViewById(R.id.tv)).getText().toString());
        assertEquals("流行", topics.getAdapter().getItem(0));

        // a chart opens its songs; a song tapped plays on the projector as the music list
        charts.getChildAt(1).performClick();
        Intent chart = shadowOf(main).getNextStartedActivity();
        assertEquals("2", chart.getStringExtra("leixing"));
        // Runs before the song list opens, so a tap on a song can reach the projector.
        connectThroughTheOlderSearch();
        Activity songs = open(chart);
        ListView list = songs.findViewById(R.id.listview);
        waitFor("the chart's songs", () -> list.getAdapter().getCount() == 3);
        Music second = (Music) list.getAdapter().getItem(1);
        // Passing a null view is enough for performItemClick at position 1, the song read as
        // second.
        list.performItemClick(null, 1, 1);
        waitFor("the projector plays the song", () -> "PLAYING".equals(projector.radio().state()));
        assertEquals(second.mTitle, projector.radio().title());
        assertTrue(radio.streamed().contains("/music/" + second.mId + ".wav"));
        // The whole chart of 3 songs becomes the shared music list, not just the tapped song.
        assertEquals(3, ApplyTitleDanLi.getInstance().musicsList.size());
        // the radio screen's bar, with the music list playing: its first tap pauses
        Activity bar = open(new Intent().setClassName(songs, "com.pelraren.zhushou.QT_ListInForActivity")
                .putExtra("id", "1001").putExtra("title", "清晨民谣"));
        // With the music list playing, the bar's first pause tap moves the projector to PAUSED.
        bar.findViewById(R.id.music_pause).performClick();
        waitFor("the projector pauses", () -> "PAUSED".equals(projector.radio().state()));

        // the radio title opens the channels' page; a channel is pushed only to a device that answers the heartbeat
        page.findViewById(R.id.diantai).performClick();
        // The channels page is a fragment added to the main activity, so the test waits for it to
        // exist and to have its view.
        waitFor("the channels' page", () -> find(main, BangDanFragement.class) != null && find(main, BangDanFragement.class).getView() != null);
        GridView all = find(main, BangDanFragement.class).getView().findViewById(R.id.app_liebiao);
        assertEquals(9, all.getAdapter().getCount());
        assertEquals("public_1", ((com.baidu.music.model.Channel) all.getAdapter().getItem(0)).mChannelId);
        all.performItemClick(null, 0, 0);
        // Choosing the first channel, public_1, plays "晴天小路" on the projector.
        waitFor("the channel's first song on the projector", () -> "PLAYING".equals(projector.radio().state()) && "晴天小路".equals(projector.radio().title()));
    }
}
