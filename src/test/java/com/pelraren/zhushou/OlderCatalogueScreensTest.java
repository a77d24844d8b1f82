/*
 * Opens catalogue activities by class name, checks first that each is declared in the manifest,
 * and drives them with clicks. Robolectric only records the activities a click starts, so each
 * test takes the next started intent and opens it itself. waitFor polls a condition while it runs
 * the main looper and sleeps, which gives the app's background requests real time, up to 8
 * seconds. One test goes from the channels page through the area filter and an album to an actor's
 * works. Another runs one search word for people and for titles. The last requests /_stub/down
 * before an album opens, then checks that its list stays empty after its buttons are clicked.
 */
package com.pelraren.zhushou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.pelraren.gmzhushou.bean.OperationalContent;
import com.pelraren.gmzhushou.bean.VideoList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** The older version's video catalogue screens, opened from their manifest entries, fill from the vendor stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OlderCatalogueScreensTest {

    /**
     * Runs once for the class. standIns() does nothing on a second call, so other classes that
     * call it share the same servers.
     */
    @BeforeClass
    public static void up() throws Exception {
        Start.standIns();
    }

    private static Activity open(Intent intent) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // resolveActivityInfo returns null for a component the manifest does not declare, so such
        // a screen fails here rather than being built directly.
        assertNotNull("declared in the manifest", intent.resolveActivityInfo(app.getPackageManager(), 0));
        @SuppressWarnings("unchecked")
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() creates, starts, resumes and shows the activity, so its views are laid out when
        // it is returned.
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    private static Intent screen(String cls) {
        // Takes a simple name only: "TXActivity" becomes "com.pelraren.zhushou.TXActivity".
        return new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.pelraren.zhushou." + cls);
    }

    @Test
    public void channelsPageFillsItsSectionsAndAChannelFiltersByArea() throws Exception {
        Activity channels = open(screen("TXActivity"));
        GridView first = channels.findViewById(R.id.one_gridview);
        // The null check comes first because the grid can have no adapter until its data arrives.
        waitFor(() -> first.getAdapter() != null && first.getAdapter().getCount() > 0);
        // the third channel (the class 动漫) heads the page; its titles come best first
        TextView heading = channels.findViewById(R.id.one_title).findViewById(R.id.tv_movie);
        assertEquals("动漫", heading.getText().toString());
        // The cast fails the test if the first grid holds items of another type.
        OperationalContent.cannelContent.Moduel.ContentItem top = (OperationalContent.cannelContent.Moduel.ContentItem) first.getAdapter().getItem(0);
        assertTrue(top.title.length() > 0);

        channels.findViewById(R.id.one_title).performClick();
        Intent filter = shadowOf(channels).getNextStartedActivity();
        assertEquals("com.pelraren.zhushou.ShaixuanqiActivity", filter.getComponent().getClassName());
        Activity list = open(filter);
        GridView grid = list.findViewById(R.id.gridview);
        waitFor(() -> grid.getAdapter().getCount() > 0);
        // The unfiltered count, kept so the test can wait for the filtered list to shrink below
        // it.
        int all = grid.getAdapter().getCount();
        // the area row's third chip (美国) keeps that area's titles only
        ViewGroup areas = (ViewGroup) ((HorizontalScrollView) list.findViewById(R.id.one)).getChildAt(0);
        // Index 2 is the third chip in the row that the HorizontalScrollView holds.
        TextView area = (TextView) areas.getChildAt(2); // 美国
        area.performClick();
        // If the filter kept every title, the count would never drop below all, and waitFor would
        // time out.
        waitFor(() -> grid.getAdapter().getCount() < all);
        assertTrue(grid.getAdapter().getCount() > 0);
        // The first filtered title is kept, then matched against the album intent's id and the
        // person's works.
        VideoList.Content.Infos item = (VideoList.Content.Infos) grid.getAdapter().getItem(0);
        // a title opens its album, whose leading actors lead to their works
        grid.performItemClick(grid, 0, 0);
        Intent album = shadowOf(list).getNextStartedActivity();
        assertEquals(item.id, album.getStringExtra("id"));
        Activity albumPage = open(album);
        ViewGroup actors = albumPage.findViewById(R.id.ll);
        // The actors row fills only after the album details arrive, so it is awaited before its
        // first child is clicked.
        waitFor(() -> actors.getChildCount() > 0);
        actors.getChildAt(0).performClick();
        Activity person = open(shadowOf(albumPage).getNextStartedActivity());
        GridView works = person.findViewById(R.id.gridview);
        waitFor(() -> works.getAdapter().getCount() > 0);
        // found is OR-ed over every work, so one matching strTitle anywhere in the grid is enough.
        boolean found = false;
        for (int i = 0; i < works.getAdapter().getCount(); i++) {
            found |= item.title.equals(((com.pelraren.gmzhushou.bean.getCelebrityDetails.getCelebrityDetails1.getCelebrityDetails12.getCelebrityDetails121)
                    works.getAdapter().getItem(i)).strTitle);
        }
        assertTrue("the person's works hold the album", found);
    }

    @Test
    public void aSearchWordFindsPeopleAndTitles() throws Exception {
        Activity search = open(screen("RenMingSouSuoActivity"));
        ((android.widget.EditText) search.findViewById(R.id.edittext)).setText("顾南");
        // The same search page starts both searches: button for people, then button1 for titles.
        search.findViewById(R.id.button).performClick();
        Activity names = open(shadowOf(search).getNextStartedActivity());
        android.widget.ListView people = names.findViewById(R.id.listview);
        waitFor(() -> people.getAdapter().getCount() > 0);
        assertEquals("顾南", ((com.pelraren.gmzhushou.bean.NamesSearch.NamesSearch1.NamesSearch11) people.getAdapter().getItem(0)).name);

        search.findViewById(R.id.button1).performClick();
        Activity videos = open(shadowOf(search).getNextStartedActivity());
        android.widget.ListView titles = videos.findViewById(R.id.listview);
        waitFor(() -> titles.getAdapter().getCount() > 0);
        for (int i = 0; i < titles.getAdapter().getCount(); i++) {
            com.pelraren.gmzhushou.bean.VideoSearch.VideoSearch1.VideoSearch11 t =
                    (com.pelraren.gmzhushou.bean.VideoSearch.VideoSearch1.VideoSearch11) titles.getAdapter().getItem(i);
            // The three fields are joined, so the word may appear in any of them. The assertion
            // message names the title that failed.
            assertTrue(t.title, (t.actor + t.director + t.title).contains("顾南"));
        }
    }

    @Test
    public void anAlbumWhoseDetailsFailIgnoresItsButtons() throws Exception {
        // The response is opened and closed at once only for the request's effect on the server.
        // Its body is not read.
        new java.net.URL(System.getProperty("pelraren.server") + "/_stub/down").openStream().close();
        Activity album = open(screen("AlbumDetailsActivity").putExtra("id", "gm0001"));
        // the details never came: the recommend, past-issues and cast buttons send nothing
        album.findViewById(R.id.button).performClick();
        album.findViewById(R.id.button1).performClick();
        album.findViewById(R.id.button2).performClick();
        // The list's adapter has no rows after all three clicks.
        assertEquals(0, ((android.widget.ListView) album.findViewById(R.id.listview)).getAdapter().getCount());
    }

    private static void waitFor(BooleanSupplier condition) {
        // The deadline is wall-clock time. At 20 ms a round, a result that arrives after 300 ms is
        // seen in about 15 rounds.
        long end = System.currentTimeMillis() + 8000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // idle() runs the main-looper tasks already due, including callbacks that background
            // threads posted, without advancing the clock.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // A last idle runs whatever was posted once the condition turned true.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
