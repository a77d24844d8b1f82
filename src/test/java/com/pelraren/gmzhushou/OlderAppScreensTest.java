/*
 * Opens the older app's activities by class name, checking first that the manifest declares each
 * one, and drives them the way a user would. The projector and vendor objects from Start are set
 * up once for the whole class. Background work is waited on through waitFor, which keeps running
 * the main looper until a condition holds. The tests share static state: Constant.netStatus, the
 * ApplyTitleDanLi singleton's app list and GlobalConsts.apkMapGroup. As a result, a connection or
 * app list left by one test is still there when the next one starts.
 */
package com.pelraren.gmzhushou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.baoyz.swipemenulistviewsample.SwipeMenuListView;
import com.pelraren.gmzhushou.bean.ApplyTitleDanLi;
import com.pelraren.gmzhushou.utils.Constant;
import com.pelraren.stub.projector.ProjectorStub;
import com.pelraren.zhushou.R;
import com.pelraren.zhushou.Start;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** The older app's screens, opened from their manifest entries, against the projector and vendor stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class OlderAppScreensTest {

    @BeforeClass
    public static void up() throws Exception {
        // Runs once, before any test in the class.
        Start.standIns();
    }

    static Activity open(Intent intent) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // resolveActivityInfo returns null for a component the manifest does not declare, so an
        // undeclared screen fails here instead of inside Robolectric.
        assertNotNull("declared in the manifest", intent.resolveActivityInfo(app.getPackageManager(), 0));
        @SuppressWarnings("unchecked")
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so its views exist and its
        // startup work has been queued.
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    static Intent screen(String cls) {
        // The name is relative to com.pelraren.gmzhushou; for example,
        // "localmanager.ApplyShouActivity" opens
        // com.pelraren.gmzhushou.localmanager.ApplyShouActivity.
        return new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.pelraren.gmzhushou." + cls);
    }

    /**
     * Polls for up to 10 seconds of wall-clock time. Each round runs the queued main-looper tasks
     * and then sleeps 20 ms so that background threads can move forward. On timeout it throws an
     * AssertionError naming what it was waiting for.
     */
    static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out: " + what);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // A last idle lets UI updates posted alongside the condition run before the caller checks
        // the views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The older device search connects to the stand-in projector, as a user's tap on the found device does. */
    static void connectThroughTheOlderSearch() throws Exception {
        Activity search = open(screen("SearchYaoKongActivity"));
        ListView found = search.findViewById(R.id.mylistview);
        // The list has no adapter until the search finds something, so both the null check and the
        // count check are needed.
        waitFor("the projector found", () -> found.getAdapter() != null && found.getAdapter().getCount() > 0);
        // Taps row 0, the first device found.
        found.performItemClick(null, 0, 0);
        waitFor("connected, its apps read", () -> Constant.netStatus && ApplyTitleDanLi.getInstance().app != null);
    }

    @Test
    public void appsPageListsTheProjectorsAppsAndItsSwipeUninstalls() throws Exception {
        ProjectorStub projector = Start.projector();
        connectThroughTheOlderSearch();
        // The current list is kept so that the wait below can notice when it is replaced,
        // comparing by reference.
        Object read = ApplyTitleDanLi.getInstance().app;
        Activity apps = open(screen("localmanager.ApplyShouActivity").putExtra("manager", "manager"));
        waitFor("the page's own read of the apps", () -> ApplyTitleDanLi.getInstance().app != read);   // it replaces the shared list
        SwipeMenuListView list = apps.findViewById(R.id.listview);
        assertEquals(projector.state().apps.size(), list.getAdapter().getCount());
        int row = -1;
        // Each row item is a package name string; if the name appears more than once, the last
        // matching row is kept.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i).equals("com.example.musicapp")) row = i;
        }
        assertTrue(row >= 0);
        // Menu item 0 is the row's first swipe button.
        list.clickMenuItem(row, 0); // the row swiped open, its delete button tapped
        waitFor("uninstalled on the projector", () -> !projector.state().apps.containsKey("com.example.musicapp"));
        // The shared app list must drop the package as well, not only the projector's state.
        assertFalse(ApplyTitleDanLi.getInstance().app.appList.stream().anyMatch(a -> a.packageName.equals("com.example.musicapp")));
        // the apps page's "local apps" (opened without the extra): the phone's apk files
        com.pelraren.gmzhushou.utils.GlobalConsts.apkMapGroup.add(new java.util.HashMap<>(java.util.Map.of("name", "game", "version", "1.0", "filepath", "/sdcard/game.apk")));
        Activity local = open(screen("localmanager.LocalApplyActivity"));
        assertEquals(1, ((SwipeMenuListView) local.findViewById(R.id.listview)).getAdapter().getCount());
    }

    @Test
    public void olderSearchOpensTheRemoteWhoseKeysReachTheProjector() throws Exception {
        ProjectorStub projector = Start.projector();
        Activity search = open(screen("SearchYaoKongActivity").putExtra("laiyuan", "qita"));
        ListView found = search.findViewById(R.id.mylistview);
        waitFor("the projector found", () -> found.getAdapter() != null && found.getAdapter().getCount() > 0);
        found.performItemClick(null, 0, 0);
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the one-element array keeps it
        // for use after the wait.
        waitFor("the remote opened", () -> (next[0] = shadowOf(search).getNextStartedActivity()) != null);
        assertEquals(YaoKongListActivity.class.getName(), next[0].getComponent().getClassName());
        Activity remote = open(next[0]);
        waitFor("the remote's link up", () -> {   // control pairs 200 ms after its TCP link opens
            // Each poll moves the main-looper clock on by 50 ms, so the delayed pairing task runs
            // after about four rounds.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return com.pelraren.control.GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice();
        });
        // Clearing lastKey means only the key sent by the tap below can satisfy the wait.
        projector.state().lastKey = "";
        remote.findViewById(com.pelraren.zhushou.devices.R.id.fl_back).performClick();
        // Moving the clock on by 200 ms lets the delayed release of the tap run, so the projector
        // receives the whole key.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));   // a tap's release follows its press
        waitFor("back on the projector", () -> "back".equals(projector.state().lastKey));
    }

    @Test
    public void sameScreenPageAsksTheStoredProjectorAndShowsItsErrorWithoutAStream() throws Exception {
        connectThroughTheOlderSearch();
        open(screen("TontPingQianActivity"));
        // The page shows its error as a toast, and the latest toast's text must equal this string.
        waitFor("the error toast", () -> "同屏出错".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }
}
