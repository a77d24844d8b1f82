package com.pelraren.zhushou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: a first run shows the privacy policy; consent and refusal each go where the pages say. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Start start = new Start();

    @Before
    public void launch() throws Exception {
        Start.standIns();
        start.launch();
        start.settle(600);
        // the first screen carries no toast of a route that was not found (the router's own services are registered at its init)
        assertTrue(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), org.robolectric.shadows.ShadowToast.shownToastCount() == 0);
    }

    @Test
    public void consentIsSavedAndTheIntroVideoFollows() throws Exception {
        assertTrue(start.screen().contains("个人信息保护指引"));
        start.find("#agree_and_continue").performClick();
        start.settle(1500);
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(true, kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> com.pelraren.frame.base.utils.SplashDataUtil.INSTANCE.getAgreePrivacyShowed(app, cont)));
        assertNotNull(start.find("#initial_video_container"));
    }

    @Test
    public void refusingOpensTheReminder() throws Exception {
        Thread.sleep(600);   // pages opened within 500 ms of the last (the consent page) are dropped
        start.find("#disagree").performClick();
        start.settle(600);
        assertNotNull(start.find("#shut_down_app"));
        assertTrue(start.screen().contains("温馨提示"));
    }
}
