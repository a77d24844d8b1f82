package com.pelraren.gmzhushou;

import static com.pelraren.gmzhushou.OlderAppScreensTest.connectThroughTheOlderSearch;
import static com.pelraren.gmzhushou.OlderAppScreensTest.open;
import static com.pelraren.gmzhushou.OlderAppScreensTest.screen;
import static com.pelraren.gmzhushou.OlderAppScreensTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.baidu.music.model.Music;
import com.pelraren.gmzhushou.bean.ApplyTitleDanLi;
import com.pelraren.gmzhushou.utils.Constant;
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
    static RadioServer radio;

    @BeforeClass
    public static void up() throws Exception {
        radio = RadioServer.start(0).install();
        Start.standIns();
    }

    @AfterClass
    public static void down() {
        radio.stop();
        Constant.netStatus = false;
    }

    @Test
    public void musicPageListsAndASongPlaysOnTheProjector() throws Exception {
        ProjectorStub projector = Start.projector();
        Intent chart = screen("MusicDetailActivity").putExtra("leixing", "2").putExtra("class", 0).putExtra("geName", "热歌榜");
        connectThroughTheOlderSearch();
        Activity songs = open(chart);
        ListView list = songs.findViewById(R.id.listview);
        waitFor("the chart's songs", () -> list.getAdapter().getCount() == 3);
        Music second = (Music) list.getAdapter().getItem(1);
        list.performItemClick(null, 1, 1);
        waitFor("the projector plays the song", () -> "PLAYING".equals(projector.radio().state()));
        assertEquals(second.mTitle, projector.radio().title());
        assertTrue(radio.streamed().contains("/music/" + second.mId + ".wav"));
        assertEquals(3, ApplyTitleDanLi.getInstance().musicsList.size());
        // the radio screen's bar, with the music list playing: its first tap pauses
        Activity bar = open(new Intent().setClassName(songs, "com.pelraren.zhushou.QT_ListInForActivity")
                .putExtra("id", "1001").putExtra("title", "清晨民谣"));
        bar.findViewById(R.id.music_pause).performClick();
        waitFor("the projector pauses", () -> "PAUSED".equals(projector.radio().state()));
    }
}
