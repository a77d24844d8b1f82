package com.pelraren.zhushou.devices.gmwall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.pelraren.control.ControlRig;
import com.pelraren.control.manager.ToolManager;
import com.pelraren.zhushou.devices.R;
import com.pelraren.zhushou.devices.gmwall.bean.ChessManBean;
import com.pelraren.zhushou.devices.gmwall.ui.PhotoWallEditActivity;
import com.pelraren.zhushou.devices.gmwall.widget.ChessManBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The photo-wall editor's layout chooser: a finger on a layout's cover chooses it, and the board takes its frame. */
@RunWith(RobolectricTestRunner.class)
public class PhotoWallEditTest {

    /** A connected projector, whose walls came with its device state. */
    private static void connected() {
        ControlRig.INSTANCE.connect();
        ToolManager.INSTANCE.getDeviceStatus(it -> {
            if (it.getCode() == 0) new WallUtilImpl().handleFeatureState(JSONObject.parseObject(it.getData()));
            return kotlin.Unit.INSTANCE;
        });
        ControlRig.INSTANCE.waitFor("the walls from the projector", 8000, 1, () -> GMWallManager.Companion.getInstance().getWallDataOperationInfo() != null
                && !GMWallManager.Companion.getInstance().getWallDataOperationInfo().getDataList().isEmpty());
    }

    @Test
    public void aFingerOnALayoutsCoverChoosesIt() {
        connected();
        Activity page = Robolectric.buildActivity(PhotoWallEditActivity.class).setup().visible().get();
        ShadowLooper.idleMainLooper();
        ViewGroup board = page.findViewById(R.id.template_container);
        View cover = page.findViewById(R.id.iv_template);   // the first layout of the oak frames
        ViewGroup list = (ViewGroup) cover.getParent().getParent();
        assertTrue("the layouts share their list", cover.getWidth() > 0 && ((View) cover.getParent()).getWidth() < list.getWidth() / 2);
        int before = board.getChildCount();

        // pressed and lifted at the cover's middle, as a finger does on the list
        int[] at = new int[2], listAt = new int[2];
        cover.getLocationInWindow(at);
        list.getLocationInWindow(listAt);
        float x = at[0] - listAt[0] + cover.getWidth() / 2f, y = at[1] - listAt[1] + cover.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
        assertTrue("the chosen layout's frame on the board", board.getChildCount() > before);
    }

    @Test
    public void aFrameDroppedInTheLastColumnLandsThere() {
        // cells of 10.5 px: the twelfth column runs from 115.5 to 126, so a drop at 120 lands in it
        ChessManBean bean = new ChessManBean();
        bean.setCellSize(10.5f);
        bean.setxCell(1);
        bean.setyCell(1);
        assertTrue(bean.toBean(new RectF(120f, 0f, 130.5f, 10.5f)));
        assertEquals(11, bean.getFromX());
    }

    @Test
    public void theDynamicWallOpensWithItsFrames() {
        // the templates page's 动态相框: the editor sizes its frames by the sizes the projector reports
        connected();
        Intent dynamic = new Intent().putExtra(PhotoWallEditActivity.INTENT_KEY_IS_DYNAMIC, true);
        Activity page = Robolectric.buildActivity(PhotoWallEditActivity.class, dynamic).setup().visible().get();
        ShadowLooper.idleMainLooper();
        ViewGroup board = page.findViewById(R.id.template_container);
        assertTrue("the dynamic wall's frames on the board", board.getChildCount() > 0);
    }

    @Test
    public void aPhotoWiderThanItsFrameKeepsItsFullSize() throws Exception {
        // a 1200x800 photo for a 1000x500 frame: halving it would make it narrower than the frame
        java.io.File photo = java.io.File.createTempFile("photo", ".png");
        photo.deleteOnExit();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(1200, 800, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", photo);
        Bitmap decoded = ChessManBuilder.resizeBitmap(photo.getPath(), 1000, 500);
        assertEquals(1200, decoded.getWidth());
        assertEquals(800, decoded.getHeight());
    }
}
