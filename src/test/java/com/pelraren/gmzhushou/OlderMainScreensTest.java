/*
 * Drives the older app's screens under Robolectric, reaching each one through its manifest entry
 * after Start.standIns() has run once for the class. Tests build activities and fragments, find
 * views by id or by the text or hint they show, click them, and then poll with waitFor. Between
 * checks, waitFor idles the main looper so results from background loading are delivered. Sign-in
 * state is MyApp's saved login info, which tests that depend on it set or clear before they begin.
 * The helpers call and sms talk to the server over plain HTTP to seed collections and to read the
 * texted sign-in code.
 */
package com.pelraren.gmzhushou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.pelraren.gmzhushou.bean.ApplySearchItem;
import com.pelraren.gmzhushou.http.HttpUrl;
import com.pelraren.gmzhushou.myapp.MyApp;
import com.pelraren.gmzhushou.callback.ScroHuaLisener;
import com.pelraren.gmzhushou.widget.SearchScrollView;
import com.pelraren.gmzhushou.widget.ViewFlow;
import com.pelraren.gmzhushou.yaokongqi.ApplyCollectionFragment;
import com.pelraren.zhushou.R;
import com.pelraren.zhushou.Start;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The older app's home pages and the screens they open, from their manifest entries, against the vendor stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OlderMainScreensTest {

    /**
     * Runs once before any test in the class, so every test sees the same prepared environment.
     */
    @BeforeClass
    public static void up() throws Exception {
        Start.standIns();
    }

    @Test
    public void appsPageFillsAndAnAppIsCollectedAfterSignInThenCancelled() throws Exception {
        // Starts signed out, so the first tap on the collect button has to go through the login
        // screen.
        new MyApp(RuntimeEnvironment.getApplication()).saveLoginInfo(null);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ApplyFragment page = new ApplyFragment();
        // commitNow attaches the fragment synchronously, so getView() on the next line already
        // returns its inflated layout.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        View v = page.getView();
        AdapterView<?> apps = v.findViewById(R.id.gridview_two), games = v.findViewById(R.id.gridview_three);
        // Both grids fill from asynchronous loads, so their counts (5 apps, 3 games) are polled
        // rather than read at once.
        waitFor(() -> apps.getAdapter().getCount() == 5 && games.getAdapter().getCount() == 3);
        ViewFlow banner = v.findViewById(R.id.viewpager);
        waitFor(() -> banner.getAdapter() != null);
        // The banner's initial selected position is pinned at 3000, not 0, once its adapter is
        // set.
        assertEquals(3 * 1000, banner.getSelectedItemPosition());
        // The recommended strip holds one container child, and its 5 children are the cards.
        ViewGroup recommended = (ViewGroup) ((HorizontalScrollView) v.findViewById(R.id.bangdan_horiscrollview)).getChildAt(0);
        assertEquals(5, recommended.getChildCount());
        assertEquals("影音", ((TextView) v.findViewById(R.id.title_two).findViewById(R.id.tv_kehuan)).getText().toString());

        // a game opens its detail; collecting it asks for the sign-in first
        ApplySearchItem chess = (ApplySearchItem) games.getAdapter().getItem(1);
        // Clicks position 1 with id 1, the same row whose item was read as chess, so the started
        // detail must carry chess.id.
        games.performItemClick(games, 1, 1);
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(chess.id, detail.getStringExtra("id"));
        // open asserts that the intent resolves in the manifest before building the activity, so a
        // missing declaration fails here.
        Activity d = open(detail);
        waitFor(() -> has(d, "Chess on the wall for two."));
        tap(d, "收藏");
        // Collecting while signed out starts the login activity, which is opened from the detail's
        // next started intent.
        Activity login = open(shadowOf(d).getNextStartedActivity());
        ((EditText) find(login, "手机号")).setText("13800000001");
        tap(login, "获取验证码");
        // The toast confirms that the code was requested, which has to happen before sms can read
        // it.
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The real code is needed twice: once to build a code that must fail, and once to sign in.
        String code = sms("13800000001");
        ((EditText) find(login, "验证码")).setText(code.equals("000000") ? "000001" : "000000");
        tap(login, "登 录");
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the error toast, the saved login info must still be null.
        assertNull("a wrong code signs nobody in", new MyApp(login).getLoginInfo());
        ((EditText) find(login, "验证码")).setText(code);
        tap(login, "登 录");
        // A successful sign-in finishes the login activity, which is the signal waited on before
        // reading the saved uid.
        waitFor(() -> login.isFinishing());
        assertNotNull(new MyApp(login).getLoginInfo().data.uid);
        // With a uid now saved, the same collect button on the still-open detail performs the
        // collection instead of asking for sign-in.
        tap(d, "收藏");
        waitFor(() -> has(d, "已收藏"));

        // the collection lists it; edit, select all and delete empties it on the server too
        Activity col = open(new Intent().setClassName(host, "com.pelraren.gmzhushou.ApplyCollectionActivity"));
        // The collection screen loads asynchronously, so its single row is awaited before its
        // title is checked.
        AdapterView<?> list = col.findViewById(R.id.listview);
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("Big Chess", ((com.pelraren.gmzhushou.bean.AppDetailitem) list.getAdapter().getItem(0)).title);
        // Enters edit mode; the select-all and delete buttons are clicked only after it.
        col.findViewById(R.id.tv_qingkong).performClick();
        col.findViewById(R.id.selector).performClick();
        col.findViewById(R.id.delete).performClick();
        // The empty-state view becoming visible means the list emptied after the delete.
        waitFor(() -> col.findViewById(R.id.no_content).getVisibility() == View.VISIBLE);
        // A fresh host and a new ApplyCollectionFragment load the collection again on their own,
        // so their empty view shows that nothing is left to fetch.
        FragmentActivity host2 = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ApplyCollectionFragment mine = new ApplyCollectionFragment();
        host2.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        waitFor(() -> mine.getView().findViewById(R.id.no_content).getVisibility() == View.VISIBLE);
    }

    @Test
    public void appsTickedAfterSelectAllIsUndoneAreTheOnlyOnesDeleted() throws Exception {
        // Signs in without the login screen by saving a GimiUser whose uid alone identifies the
        // account.
        com.pelraren.gmzhushou.bean.GimiUser user = new com.pelraren.gmzhushou.bean.GimiUser();
        user.data = new com.pelraren.gmzhushou.bean.GimiUser.User();
        user.data.uid = "u-untick";
        new MyApp(RuntimeEnvironment.getApplication()).saveLoginInfo(user);
        // Each call passes a form, so it is sent as a POST, which adds the three apps to this
        // uid's collection on the server.
        for (String id : new String[] {"1001", "1002", "1003"}) call("collection/app/add", "uid=u-untick&id=" + id);
        Activity col = open(new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.pelraren.gmzhushou.ApplyCollectionActivity"));
        AdapterView<?> list = col.findViewById(R.id.listview);
        waitFor(() -> list.getAdapter().getCount() == 3);
        // Records the first and third row ids before any edit, because the list changes after the
        // delete.
        String first = ((com.pelraren.gmzhushou.bean.AppDetailitem) list.getAdapter().getItem(0)).id;
        String kept = ((com.pelraren.gmzhushou.bean.AppDetailitem) list.getAdapter().getItem(2)).id;
        col.findViewById(R.id.tv_qingkong).performClick();   // 编辑
        col.findViewById(R.id.selector).performClick();      // 全选
        col.findViewById(R.id.selector).performClick();      // 取消全选
        // Builds a fresh row view for positions 0 and 1 and clicks it, ticking those two rows
        // while row 2 stays unticked.
        for (int i = 0; i < 2; i++) list.performItemClick(list.getAdapter().getView(i, null, list), i, 0);
        col.findViewById(R.id.delete).performClick();
        // Waits on both the screen and the server. The id is checked with its quotes, so "1001"
        // inside a longer id such as "10010" would not count as still present.
        waitFor(() -> list.getAdapter().getCount() == 1 && !call("collection/app?uid=u-untick", null).contains("\"" + first + "\""));
        assertEquals(kept, ((com.pelraren.gmzhushou.bean.AppDetailitem) list.getAdapter().getItem(0)).id);
        // The GET with a null form confirms that the unticked app is still collected on the
        // server.
        assertTrue(call("collection/app?uid=u-untick", null).contains("\"" + kept + "\""));
    }

    @Test
    public void appSearchAndACategoryListOnlyTheirApps() throws Exception {
        // Opens by class name so that open verifies the manifest entry; no login is needed for
        // search.
        Activity search = open(new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.pelraren.gmzhushou.ApplySearchActivity"));
        ((EditText) find(search, "搜索应用")).setText("chess");
        tap(search, "搜索");
        // grid returns the first AdapterView in the window in depth-first order, so it is the
        // search result grid.
        AdapterView<?> found = grid(search);
        waitFor(() -> found.getAdapter().getCount() == 1);
        assertEquals("Big Chess", ((ApplySearchItem) found.getAdapter().getItem(0)).title);
        ((EditText) find(search, "搜索应用")).setText("nothing-like-it");
        tap(search, "搜索");
        // An unmatched query must both empty the grid and show the no-result label.
        waitFor(() -> found.getAdapter().getCount() == 0 && find(search, "没有找到相关应用").getVisibility() == View.VISIBLE);

        // The kind and type extras choose the listing: kind "生活" with type "0" yields 2 apps, and
        // kind "全部" with type "1" yields all 3 games.
        Activity more = open(new Intent().setClassName(search, "com.pelraren.gmzhushou.localmanager.MoreApplyActivity")
                .putExtra("kind", "生活").putExtra("type", "0"));
        AdapterView<?> life = grid(more);
        waitFor(() -> life.getAdapter().getCount() == 2);
        Activity all = open(new Intent().setClassName(search, "com.pelraren.gmzhushou.localmanager.MoreApplyActivity")
                .putExtra("kind", "全部").putExtra("type", "1"));
        AdapterView<?> allGames = grid(all);
        waitFor(() -> allGames.getAdapter().getCount() == 3);

        Activity films = open(new Intent().setClassName(search, "com.pelraren.gmzhushou.SearchMTVActivity"));
        ((EditText) find(films, "搜索影片")).setText("星河");
        tap(films, "搜索");
        // grid(films) is looked up again on each poll, so a grid that appears only after the
        // search is still found.
        waitFor(() -> grid(films).getAdapter().getCount() == 4);
    }

    @Test
    public void moviePageFillsItsSectionsAndOpensTitlesFiltersAndSpecials() throws Exception {
        // A bare FragmentActivity hosts the page, so only the fragment's own layout is present.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MovieFragment page = new MovieFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        View v = page.getView();
        AdapterView<?> films = v.findViewById(R.id.gridview), shows = v.findViewById(R.id.titlezongye);
        // The two grids fill to 9 each, and the hidden section becomes visible only once they have
        // loaded.
        waitFor(() -> films.getAdapter().getCount() == 9 && shows.getAdapter().getCount() == 9
                && v.findViewById(R.id.yincang).getVisibility() == View.VISIBLE);
        AdapterView<?> specials = v.findViewById(R.id.listview);
        TextView section = v.findViewById(R.id.title_one).findViewById(R.id.tv_movie);
        waitFor(() -> specials.getAdapter().getCount() == 3 && ((ViewGroup) v.findViewById(R.id.ll_dian)).getChildCount() == 3
                && "电影".equals(section.getText().toString()));

        // a film opens its detail, with its story, episodes and related titles; what plays goes to the record
        com.pelraren.gmzhushou.bean.MovieHomeItem film = (com.pelraren.gmzhushou.bean.MovieHomeItem) films.getAdapter().getItem(0);
        films.performItemClick(films, 0, 0);
        Activity d = open(shadowOf(host).getNextStartedActivity());
        waitFor(() -> has(d, film.description) && has(d, "相关影片"));
        // The episode grid shows at most 15 entries, so a film with all_index "40" shows 15 and
        // one with "8" shows 8.
        assertEquals(Math.min(15, Integer.parseInt(film.all_index)), grid(d).getAdapter().getCount());
        // Posts a BoFangJilu event on the default EventBus before the record screen opens; the
        // record's first row is then expected to be the film just opened.
        de.greenrobot.event.EventBus.getDefault().post(new com.pelraren.gmzhushou.bean.BoFangJilu("aa"));
        Activity record = open(new Intent().setClassName(host, "com.pelraren.gmzhushou.PlayRecordActivity"));
        assertEquals(film.id, ((com.pelraren.gmzhushou.bean.MovieHomeItem) grid(record).getAdapter().getItem(0)).id);

        // a section's category opens the filter screen on that class and genre
        v.findViewById(R.id.title_one).findViewById(R.id.tv_kehuan).performClick();
        Intent filter = shadowOf(host).getNextStartedActivity();
        assertEquals("电影", filter.getStringExtra("category"));
        Activity f = open(filter);
        AdapterView<?> found = f.findViewById(R.id.gridview);
        waitFor(() -> found.getAdapter().getCount() > 0);
        for (int i = 0; i < found.getAdapter().getCount(); i++) {
            com.pelraren.gmzhushou.bean.MovieHomeItem t = (com.pelraren.gmzhushou.bean.MovieHomeItem) found.getAdapter().getItem(i);
            // Every result must have the section's category and a kind that contains the passed
            // kind; the title serves as the failure message.
            assertTrue(t.title, t.category.equals("电影") && t.kind.contains(filter.getStringExtra("kind")));
        }

        // "更多专题" lists the specials; a special lists its titles
        v.findViewById(R.id.tv_more).performClick();
        Activity more = open(shadowOf(host).getNextStartedActivity());
        // The specials screen is searched for its first ListView rather than by id.
        AdapterView<?> all = (AdapterView<?>) first(more.getWindow().getDecorView(), android.widget.ListView.class);
        waitFor(() -> all.getAdapter().getCount() == 3);
        // Opening special 1 lists its titles, which are awaited as 10 in the first grid.
        all.performItemClick(all, 1, 1);
        Activity list = open(shadowOf(more).getNextStartedActivity());
        waitFor(() -> grid(list).getAdapter().getCount() == 10);
    }

    @Test
    public void userPageShowsTheUserOpensItsRowsAndSignsOut() throws Exception {
        MyApp store = new MyApp(RuntimeEnvironment.getApplication());
        // Clears the login so the page shows the sign-in prompt and routes guarded rows to
        // LogoActivity.
        store.saveLoginInfo(null);
        Activity page = open(new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.pelraren.gmzhushou.UserFunctionActivity"));
        TextView name = page.findViewById(R.id.name);
        assertEquals("请登录", name.getText().toString());
        name.performClick();
        // Both the name and the collection row send a signed-out user to LogoActivity.
        assertEquals(LogoActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        page.findViewById(R.id.shoucang).performClick();
        assertEquals(LogoActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        com.pelraren.gmzhushou.bean.GimiUser user = new com.pelraren.gmzhushou.bean.GimiUser();
        user.data = new com.pelraren.gmzhushou.bean.GimiUser.User();
        user.data.uid = "u1";
        user.data.username = "小明";
        user.data.phone = "13800000002";
        store.saveLoginInfo(user);
        // The page is reopened after saving the user, because the name is read when the page
        // opens.
        Activity signedIn = open(new Intent().setClassName(page, "com.pelraren.gmzhushou.UserFunctionActivity"));
        assertEquals("小明", ((TextView) signedIn.findViewById(R.id.name)).getText().toString());
        signedIn.findViewById(R.id.shoucang).performClick();
        open(shadowOf(signedIn).getNextStartedActivity());   // the collection (GeRenShouCangActivity)
        ((View) find(signedIn, "论坛").getParent()).performClick();   // the forum row, by the label the user reads
        Activity forum = open(shadowOf(signedIn).getNextStartedActivity());
        android.webkit.WebView web = (android.webkit.WebView) first(forum.getWindow().getDecorView(), android.webkit.WebView.class);
        // The forum page loads its URL into the first WebView in its window, and only the path
        // suffix is asserted.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/assistant/forum"));
        signedIn.findViewById(R.id.shezhi).performClick();
        Activity settings = open(shadowOf(signedIn).getNextStartedActivity());
        find(settings, "接收推送消息").performClick();
        // A single tap on the push setting leaves the stored push flag false.
        assertTrue(!store.readPush());
        signedIn.findViewById(R.id.touxiang).performClick();
        Activity info = open(shadowOf(signedIn).getNextStartedActivity());
        // The info screen shows the name and phone in one TextView, separated by a newline.
        assertTrue(has(info, "用户名：小明\n手机号：13800000002"));
        tap(info, "退出登录");
        // Signing out removes the saved login info entirely.
        assertNull(store.getLoginInfo());
    }

    @Test
    public void guideLeadsToTheMainScreenWhoseHomeHoldsThePages() throws Exception {
        Activity guide = open(new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.pelraren.gmzhushou.SplashActivity"));
        androidx.viewpager.widget.ViewPager pager = guide.findViewById(R.id.viewpager);
        // The guide has four pages, and setCurrentItem(3) moves to the last one.
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(3);
        // Idling lets the page change settle before the start button is looked up by its text.
        shadowOf(Looper.getMainLooper()).idle();
        tap(guide, "立 即 体  验");
        Intent main = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        Activity m = open(main);
        // Passing through the guide clears the first-run flag.
        assertTrue("the guide is not shown again", !new MyApp(m).readisFirst());
        androidx.viewpager.widget.ViewPager pages = m.findViewById(R.id.multiContent);
        assertEquals(3, pages.getAdapter().getCount());
        m.findViewById(R.id.multiVideo).performClick();
        // The video tab selects page index 2 of the three main pages.
        assertEquals(2, pages.getCurrentItem());
        Activity again = open(new Intent().setClassName(m, "com.pelraren.gmzhushou.SplashActivity"));
        // With the first-run flag cleared, opening the guide again starts MainActivity directly.
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    /** The older app's server at path: a GET, or a POST of form. */
    @Test
    public void theSearchScrollViewStaysWhereItIsScrolled() {
        // Builds the scroll view in code inside a bare Activity, with 3000 px of content so there
        // is room to scroll 800 px.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SearchScrollView scroll = new SearchScrollView(host, null);
        View content = new View(host);
        content.setMinimumHeight(3000);
        scroll.addView(content);
        List<String> heard = new ArrayList<>();
        // Records only the up and down callbacks; move amounts are ignored.
        scroll.setDown(new ScroHuaLisener() {
            @Override public void setup() { heard.add("up"); }
            @Override public void setDown() { heard.add("down"); }
            @Override public void setMove(int move) { }
        });
        host.setContentView(scroll);
        // Idling lays out the view before scrolling, so scrollTo has a measured content height to
        // move within.
        shadowOf(Looper.getMainLooper()).idle();
        // the user moves the content 400 px down its length, then 400 more
        scroll.scrollTo(0, 400);
        scroll.scrollTo(0, 800);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(800, scroll.getScrollY());
        // Each downward scrollTo is expected to report "down" exactly once, and never "up".
        assertEquals(Arrays.asList("down", "down"), heard);
    }

    /**
     * Sends a request to HttpUrl.getBase() + path and returns the body as UTF-8 text.
     */
    private static String call(String path, String form) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(HttpUrl.getBase() + path).openConnection();
            if (form != null) {
                // Writing a body through setDoOutput makes HttpURLConnection send a POST; with a
                // null form it stays a GET.
                c.setDoOutput(true);
                c.getOutputStream().write(form.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
            return new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            // The checked exception is wrapped so that call can be used inside waitFor's
            // BooleanSupplier lambdas.
            throw new RuntimeException(e);
        }
    }

    /** The code the stand-in texted to phone. */
    private static String sms(String phone) throws Exception {
        String answer = new String(new java.net.URL(System.getProperty("pelraren.server") + "/_stub/sms?phone=" + phone)
                .openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        // The regex keeps only the digits after "code": in the answer, so {"code":"123456"} gives
        // "123456". If nothing matches, the whole answer comes back unchanged.
        return answer.replaceAll("(?s).*\"code\"\\s*:\\s*\"(\\d+)\".*", "$1");
    }

    /**
     * Requires an intent with an explicit component; the component's class is loaded by name and
     * taken through create, start and resume with that intent.
     */
    private static Activity open(Intent intent) throws Exception {
        assertNotNull("declared in the manifest", intent.resolveActivityInfo(RuntimeEnvironment.getApplication().getPackageManager(), 0));
        @SuppressWarnings("unchecked")
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    private static AdapterView<?> grid(Activity a) {
        return (AdapterView<?>) first(a.getWindow().getDecorView(), AdapterView.class);
    }

    /**
     * Searches depth-first in pre-order and can return the starting view itself; returns null when
     * no view matches the type.
     */
    private static View first(View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = first(((ViewGroup) v).getChildAt(i), type);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The view showing text (or hinting it, for a field). */
    private static View find(Activity a, String text) {
        View f = find(a.getWindow().getDecorView(), text);
        assertNotNull(text, f);
        return f;
    }

    /**
     * Matches any TextView, including EditText and Button, by exact text or, when a hint is set,
     * by exact hint. The && binds before the ||, so the null check guards only the hint test.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && (text.equals(((TextView) v).getText().toString())
                || ((TextView) v).getHint() != null && text.equals(((TextView) v).getHint().toString()))) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /**
     * Returns false instead of failing, so it can be used inside waitFor conditions.
     */
    private static boolean has(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text) != null;
    }

    private static void tap(Activity a, String text) {
        find(a, text).performClick();
        // Idling right after the click runs the work that the click posted, before the caller
        // looks at the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls for at most 8 seconds and throws an AssertionError with "timed out" after that.
     */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 8000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // Idles the main looper on each pass, so callbacks from background threads can change
            // the UI, then sleeps 20 ms so those threads can make progress.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // Runs once more after success, so work posted together with the change that met the
        // condition also completes.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
