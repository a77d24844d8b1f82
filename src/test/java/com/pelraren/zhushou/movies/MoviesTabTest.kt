/*
 * Drives the Movies module's pages under Robolectric. Each test builds a fragment from its ARouter
 * path with open(), attaches it to a new activity, then polls with waitFor until the answers from
 * StandInUsers reach the lists. Results are read through the adapters, through row() (which forces
 * a layout so view holders exist) and through the activity-scoped MoviesViewModel. Expected values
 * are either fixed literals or, in the search and collect tests, fetched from the same endpoints
 * with users.call.
 */
package com.pelraren.zhushou.movies

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.frame.base.application.App
import com.pelraren.zhushou.messages.StandInUsers
import com.pelraren.zhushou.movies.databinding.VideoRowItemBinding
import com.pelraren.zhushou.movies.toplist.TopListFragment
import com.pelraren.zhushou.messages.StandInUsers.Companion.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.lifecycle.ViewModelProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.annotation.Config

/** The Movies tab, opened by its route, fills its rows from the vendor stand-in's view/getPage. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MoviesTabTest {
    /**
     * One StandInUsers per test instance; signIn, useInApp and call all go through it, so a user
     * signed in here is the one the app and the direct queries act as.
     */
    private val users = StandInUsers()

    /** The fragment of [path], with [args] as the route's extras, shown in a bare activity. */
    private fun open(path: String, vararg args: Pair<String, String>): Pair<AppCompatActivity, Fragment> {
        // ARouter's postcard gathers the extras; navigation() on a fragment route gives back a new
        // fragment with them as arguments, and the cast fails if the path is not a fragment route.
        val card = ARouter.getInstance().build(path)
        args.forEach { card.withString(it.first, it.second) }
        val fragment = card.navigation() as Fragment
        // setup() takes the activity through create, start and resume, so it is shown before the
        // fragment arrives.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow attaches synchronously, so the fragment's views can be found through the
        // activity as soon as open() returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment
    }

    private fun row(list: RecyclerView, i: Int): View {
        // Robolectric does not lay views out by itself, so each poll measures the list (0 is an
        // UNSPECIFIED spec) and lays it out in 1080×2000 pixels. Only rows the layout manager
        // places in that area get a holder.
        waitFor { list.measure(0, 0); list.layout(0, 0, 1080, 2000); list.findViewHolderForAdapterPosition(i) != null }
        // The wait above has made the holder non-null, so the !! cannot fail here.
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    @Test
    fun topListShowsTheRankingBestFirst() {
        val (activity, _) = open("/MOVIES/MoviesTopListFragment", "specialTopicId" to "2")
        val grid = activity.findViewById<RecyclerView>(R.id.movies_grid)
        // The grid's adapter may be attached or filled later, so a missing adapter counts as zero
        // rows.
        waitFor { (grid.adapter?.itemCount ?: 0) > 0 }
        assertEquals(20, grid.adapter!!.itemCount)
    }

    @Test
    fun detailShowsTheTitle() {
        val (activity, _) = open("/MOVIES/MoviesDetailFragment", "gmId" to "gm0001")
        val title = activity.findViewById<TextView>(R.id.title)
        // The title is empty until the detail answer arrives, which gives a signal to wait on.
        waitFor { title.text.isNotEmpty() }
        assertEquals("归途来信", title.text.toString())
        val description = activity.findViewById<ExpandCollpaseTextViewM>(R.id.description)
        assertTrue(description.text.startsWith("归途来信是一部"))
        description.performClick()   // a tap shows the whole text, a second one folds it again
        assertEquals(Int.MAX_VALUE, description.maxLines)
        description.performClick()
        assertEquals(3, description.maxLines)
    }

    @Test
    fun searchByWordListsTheMatches() {
        val (activity, _) = open("/MOVIES/MoviesSearchWordFragment")
        val keyword = activity.findViewById<android.widget.EditText>(R.id.keyword)
        keyword.setText("星河")
        keyword.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER))
        waitFor { (activity.findViewById<RecyclerView>(R.id.movies_grid)?.adapter?.itemCount ?: 0) > 0 }
        // The expected count comes from the same search endpoint asked directly, so the test fixes
        // no number of matches. The check below rules out the case where both are zero.
        val expected = users.call("POST", "mobileBFFUrl/app/v4/search/searchByName", mapOf("name" to "星河"))
            .getAsJsonObject("data").get("total").asInt
        assertTrue(expected > 0)
        assertEquals(expected, activity.findViewById<RecyclerView>(R.id.movies_grid).adapter!!.itemCount)
    }

    @Test
    fun collectFromDetailThenSeeItInTheCollectList() {
        // signIn gives a user, useInApp makes the app's requests use them, and
        // updateLoginStatus(true) makes the pages treat the app as signed in. All three come
        // before the detail page opens.
        val me = users.signIn("13800000901")
        users.useInApp(me)
        App.globalInstance.updateLoginStatus(true)
        val (detail, _) = open("/MOVIES/MoviesDetailFragment", "gmId" to "gm0002")
        waitFor { detail.findViewById<TextView>(R.id.title).text.isNotEmpty() }
        detail.findViewById<View>(R.id.tool_collected).performClick()
        // A lambda rather than a value, so every poll asks the collect endpoint again, as this
        // user, with status "0".
        val mine = { users.call("POST", "mobileBFFUrl/app/v4/asset/collect/pageQuery", mapOf("status" to "0"), me).getAsJsonObject("data") }
        // Exactly one entry is required, so a second or duplicate collect fails the wait.
        waitFor { mine().getAsJsonArray("data").size() == 1 }
        assertEquals("gm0002", mine().getAsJsonArray("data")[0].asJsonObject.get("gmId").asString)

        val (list, _) = open("/MOVIES/MovieCollectFragment")
        waitFor { (list.findViewById<RecyclerView>(R.id.movie_collect_list)?.adapter?.itemCount ?: 0) > 0 }
        assertEquals(1, list.findViewById<RecyclerView>(R.id.movie_collect_list).adapter!!.itemCount)
        // row() lays the list out first, because findViewById on the list alone would not reach an
        // unbound row.
        assertTrue(row(list.findViewById(R.id.movie_collect_list), 0).findViewById<TextView>(R.id.tv_date).text.startsWith("2010 / 英国 / "))
    }

    @Test
    fun selectedPageListsTheFirstClassAndOffersTheClasses() {
        val (activity, _) = open("/MOVIES/MoviesFragment")
        // Each call looks up the same activity-scoped model and reads its current rows. The result
        // is null until the row LiveData has a value.
        val rows = { ViewModelProvider(activity)[MoviesViewModel::class.java].mViewData.mediaListRowLiveData.value?.mapNotNull { it.title } }   // the last page ends with a blank "no more" row
        waitFor { (activity.findViewById<RecyclerView>(R.id.grid_hot).adapter?.itemCount ?: 0) > 0 && rows() != null }   // the tab's own rows too: a late answer would add to the class list's
        Thread.sleep(600)   // pages opened within 500 ms of the last are dropped
        // all_movies_list opens MoviesSelectedFragment in the same fragment manager, which is why
        // it is searched for there.
        activity.findViewById<View>(R.id.all_movies_list).performClick()
        waitFor { activity.supportFragmentManager.fragments.any { it is MoviesSelectedFragment && it.view != null } }
        val page = activity.supportFragmentManager.fragments.first { it is MoviesSelectedFragment } as MoviesSelectedFragment
        // Waits for exactly one row with the "all" title, so a late row from the tab itself would
        // make the lists differ.
        waitFor { rows() == listOf("电影 · 全部") }

        // The filter button keeps its pop-up in the fragment's popupWindow field, and the class
        // grid is read from that pop-up's content view.
        page.requireView().findViewById<View>(R.id.movie_filter_btn).performClick()
        val classes = page.popupWindow!!.contentView.findViewById<RecyclerView>(R.id.tag_res_grid)
        waitFor { (classes.adapter?.itemCount ?: 0) == 4 }   // the four classes of the catalogue
        page.popupWindow!!.dismiss()

        // The class dialog: a genre picked and confirmed lists that genre's row.
        page.requireView().findViewById<View>(R.id.movie_filter_menu).performClick()
        waitFor { activity.supportFragmentManager.fragments.any { it is MoviesFilterFragment && it.view != null } }
        val dialog = activity.supportFragmentManager.fragments.first { it is MoviesFilterFragment } as MoviesFilterFragment
        val genres = dialog.requireView().findViewById<RecyclerView>(R.id.grid_class)
        // Position 1 gets a holder only once the dialog's grid has been laid out and has at least
        // two entries.
        waitFor { genres.findViewHolderForAdapterPosition(1) != null }
        // The expected genre is read from index 1 of the view model's classificationList, so the
        // test names no genre. It does assume the grid shows that list in the same order.
        val picked = ViewModelProvider(activity)[MoviesViewModel::class.java].classificationList[1].title
        genres.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        dialog.requireView().findViewById<View>(R.id.sure_btn).performClick()
        // Confirming must replace the rows with one row for the picked genre. The "all" row must
        // be gone, not added to.
        waitFor { rows() == listOf("电影 · $picked") }
        val grid = page.requireView().findViewById<RecyclerView>(R.id.grid_row_group)
        waitFor { VideoRowItemBinding.bind(row(grid, 0)).title.text == "电影 · $picked" }   // the adapter's diff lands after the list
        Thread.sleep(600)   // pages opened within 500 ms of the last are dropped
        row(grid, 0).findViewById<View>(R.id.more_btn).performClick()   // the row's own list
        // Gives null until a TopListFragment exists and has a view, so the wait below keeps
        // polling instead of throwing.
        val top = { activity.supportFragmentManager.fragments.firstOrNull { it is TopListFragment }?.view?.findViewById<TextView>(R.id.tool_title)?.text }
        waitFor { top() == "电影 · $picked" }
    }

    @Test
    fun tabLoadsRowsFromTheStandIn() {
        val (activity, fragment) = open("/MOVIES/MoviesFragment")
        assertTrue(fragment is MoviesFragment)
        val hot = activity.findViewById<RecyclerView>(R.id.grid_hot)
        // The hot grid filling first is the sign that the tab's first answers have arrived.
        waitFor { (hot.adapter?.itemCount ?: 0) > 0 }
        val model = ViewModelProvider(activity)[MoviesViewModel::class.java]
        // hotListLiveData holds the list behind the hot grid, and the test expects six entries in
        // it.
        assertEquals(6, model.mViewData.hotListLiveData.value!!.size)
        val results = activity.findViewById<RecyclerView>(R.id.movie_result_list)
        waitFor { (results.adapter?.itemCount ?: 0) > 0 }

        // A filter that matches nothing (TV series from Japan), picked as the user does, shows the empty state:
        // the scene, then the kind row, whose tags open in a pop-up.
        val films = model.mViewData.movieCollectListLiveData.value
        // Row 1 of the scene grid is tapped through row(), so the tap lands on a laid-out item
        // view.
        row(activity.findViewById(R.id.movie_res_grid), 1).performClick()
        // `!==` compares references, so even a new list equal in content to the old one ends the
        // wait.
        waitFor { model.mViewData.movieCollectListLiveData.value !== films }   // the scene's titles came
        row(activity.findViewById(R.id.kind_res_grid), 1).performClick()   // 地区
        // ShadowApplication records the most recently shown PopupWindow, which is the tag pop-up
        // opened by the tap above.
        val popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        val tags = popup.contentView.findViewById<RecyclerView>(R.id.tag_res_grid)
        (0 until tags.adapter!!.itemCount).map { row(tags, it) }.first { it.findViewById<TextView>(R.id.filt_three_title).text == "日本" }.performClick()
        // An empty result needs the adapter to report zero, which only the chosen filter can bring
        // about after the results filled earlier.
        waitFor { results.adapter!!.itemCount == 0 }
        // Choosing a tag must also close the pop-up, and no_result must be shown in place of the
        // list.
        assertTrue(!popup.isShowing)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.no_result).visibility)
    }
}
