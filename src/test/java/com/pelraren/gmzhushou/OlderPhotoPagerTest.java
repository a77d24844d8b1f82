/*
 * Opens the older photo pager through its manifest entry on a folder that is registered in
 * GlobalConsts.mGruopMap, after connecting through
 * OlderAppScreensTest.connectThroughTheOlderSearch. The picture on screen is sent to the
 * ProjectorStub as an http URL, and the pager's send switch clears what the projector shows.
 */
package com.pelraren.gmzhushou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.pelraren.gmzhushou.bean.ImageInfo;
import com.pelraren.gmzhushou.utils.GlobalConsts;
import com.pelraren.indictor.ImagePagerActivity;
import com.pelraren.stub.projector.ProjectorStub;
import com.pelraren.zhushou.R;
import com.pelraren.zhushou.Start;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The older app's photo pager (com.pelraren.indictor), opened from its manifest entry, shows a folder's pictures on the stand-in projector. */
@RunWith(RobolectricTestRunner.class)
public class OlderPhotoPagerTest {

    @BeforeClass
    public static void up() throws Exception {
        Start.standIns();
    }

    @Test
    public void pagerSendsTheShownPictureAndItsSwitchStopsTheShow() throws Exception {
        ProjectorStub projector = Start.projector();
        OlderAppScreensTest.connectThroughTheOlderSearch();
        // The pager reads its pictures from this map by folder key, so the folder path passed
        // below must match the key exactly.
        GlobalConsts.mGruopMap.put("/sdcard/DCIM", Arrays.asList(new ImageInfo(11, "/sdcard/DCIM/a.jpg"), new ImageInfo(12, "/sdcard/DCIM/b.jpg")));
        Activity pager = OlderAppScreensTest.open(new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.pelraren.indictor.ImagePagerActivity")
                .putExtra(ImagePagerActivity.EXTRA_IMAGE_URLS, "/sdcard/DCIM").putExtra(ImagePagerActivity.EXTRA_IMAGE_INDEX, 1));
        // Index 1 is shown one-based against the folder's count, giving "2/2".
        assertEquals("2/2", ((TextView) pager.findViewById(R.id.image_index)).getText().toString());
        // connected: the page shown goes to the projector at once, as the phone's file server's URL
        OlderAppScreensTest.waitFor("the picture shown", () -> projector.state().shownPicture.endsWith("/image-item-12#/sdcard/DCIM/b.jpg"));
        assertTrue(projector.state().shownPicture.startsWith("http://"));
        pager.findViewById(R.id.showPhotoSendHandler).performClick();
        // An empty shownPicture means the projector stopped showing the picture.
        OlderAppScreensTest.waitFor("the show stopped", () -> projector.state().shownPicture.isEmpty());
    }
}
