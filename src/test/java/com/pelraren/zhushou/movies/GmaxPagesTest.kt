/*
 * Drives the Gmax movie pages through ARouter routes, each in its own Robolectric activity,
 * against StandInUsers and Start.server(). member sets up a paying user with two bound projectors
 * and waits until the app has loaded the Gmax product names. After that the tests run the detail
 * page's cache flow through the device select dialog, the non-member prompt, the cloud list by
 * type and its pull-to-refresh, the selections page's collect button, and switching the current
 * Gmax device. The helpers texts, row and records read views and server records, and each test
 * checks server state through users.call as well as what the screen shows.
 */
package com.pelraren.zhushou.movies

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.api.ApiExt
import com.pelraren.api.ApiService
import com.pelraren.control.device.DeviceManager
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.viewmodel.GlobalViewModel
import com.pelraren.zhushou.Start
import com.pelraren.zhushou.messages.StandInUsers
import com.pelraren.zhushou.movies.gmax.GmaxCloudClassifyFragment
import com.pelraren.zhushou.movies.gmax.GmaxHelpFragment
import com.pelraren.zhushou.movies.gmax.GmaxLocalFragment
import com.pelraren.zhushou.movies.gmax.GmaxSelectedFragment
import com.pelraren.zhushou.movies.gmax.SwitchDeviceFragment
import com.pelraren.zhushou.messages.StandInUsers.Companion.waitFor
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Gmax pages against the vendor stand-in: details with the device select, the local and cloud lists, switch device. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class GmaxPagesTest {
    private val users = StandInUsers()
    /**
     * A getter, so each use reads App.globalInstance at the time of the call; the cast assumes the
     * global view model's data is the GlobalViewModel.ViewData type.
     */
    private val global get() = App.globalInstance.mViewData as GlobalViewModel.ViewData

    /** A Gmax member (bought by the test) signed in with two bound Gmax projectors; the app holds the Gmax product names as it loads them at start. */
    private fun member(phone: String): StandInUsers.User {
        val me = users.signIn(phone)
        // Buys the membership for the phone on the server before the app starts asking, with an
        // end far in the future so isGmaxVip can hold.
        Start.server().buyGmax(phone, "youku_fourk", "2099-12-31 23:59:59")
        // Builds two serials from the phone: for 13800000950 these are PA0013800000950 and
        // PB0013800000950, the ones the tests later look for.
        for (sn in listOf("PA00$phone", "PB00$phone")) users.call("POST", "mobileBFFUrl/app/v4/device/bindDeviceV2", mapOf("sn" to sn), me)
        users.useInApp(me)
        // An empty observeForever gives the LiveData an active observer for the whole test.
        global.gMaxGimiNames.observeForever { }
        // Fetches the same feature config the app fetches at start and hands it to
        // updateApolloConfig; the wait below passes once the product names include projector_a.
        ApiExt.request(ApiService.INSTANCE.getApolloConfig("app-feature-config", "gmax_xgiminames")) { App.globalInstance.updateApolloConfig(it) }
        waitFor { App.globalInstance.getGMaxGimiNames().contains("projector_a") }
        return me
    }

    private fun open(path: String, vararg args: Pair<String, String>): AppCompatActivity {
        val card = ARouter.getInstance().build(path)
        args.forEach { card.withString(it.first, it.second) }
        val fragment = card.navigation() as Fragment
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The fragment is added under its route as tag; page() finds it again by type rather than
        // by this tag.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, path).commitNow()
        return activity
    }

    /** The page of type [T] that the app opened over the activity's content. */
    private inline fun <reified T : Fragment> page(activity: AppCompatActivity): T? =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.view != null }

    /**
     * Walks the tree depth first in child order, and collects subclasses such as Button and
     * EditText along with plain TextViews.
     */
    private fun texts(v: View): List<TextView> = when (v) {
        is TextView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Measuring with spec 0 (unspecified) and laying out at 1080 by 2000 makes the RecyclerView
     * bind its holders without a real window; this is repeated on each check until position i has
     * a holder.
     */
    private fun row(list: RecyclerView, i: Int): View {
        waitFor { list.measure(0, 0); list.layout(0, 0, 1080, 2000); list.findViewHolderForAdapterPosition(i) != null }
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * Reads the projector's cache records straight from the server, each entry of data.list as a
     * JSON object.
     */
    private fun records(me: StandInUsers.User, sn: String) =
        users.call("POST", "mobileBFFUrl/app/v4/blue4k/getRecords", mapOf("serialNo" to sn), me)
            .getAsJsonObject("data").getAsJsonArray("list").map { it.asJsonObject }

    @Test
    fun detailCachesToTheChosenDeviceThenTheLocalListShowsIt() {
        val me = member("13800000950")
        open("/MOVIES/MoviesGmaxFragment")   // the Gmax page, where details open from, reads the member's rights
        // Opening the Gmax page first is what lets the app learn the membership; the detail page
        // is only opened after isGmaxVip holds.
        waitFor { App.globalInstance.isGmaxVip() }
        val activity = open("/MOVIES/MoviesGmaxDetailFragment", "gmId" to "gm0004")
        // Both the title and two bound devices are awaited, because the cache button lists
        // DeviceManager's bound devices in its select dialog.
        waitFor { activity.findViewById<TextView>(R.id.title).text.toString() == "迷城少年" && DeviceManager.userBindDevices.size == 2 }
        activity.findViewById<View>(R.id.cache_btn).performClick()

        // Two Gmax projectors: the device select lists both; the first one is signed in to Gmax and gets the title.
        val tag = "/MOVIES/GmaxDeviceSelectDialog"
        waitFor { (activity.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.isShowing == true }
        val dialog = (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireDialog()
        val devices = dialog.findViewById<RecyclerView>(R.id.recycler_device)
        waitFor { devices.adapter?.itemCount == 2 }
        row(devices, 0).performClick()
        // The server's record list for the first projector must hold exactly this one title, which
        // shows that a single cache request was sent.
        waitFor { records(me, "PA0013800000950").map { it.get("showName").asString } == listOf("迷城少年") }

        // The cache done, the local library opens on that projector and lists the title, waiting.
        waitFor { page<GmaxLocalFragment>(activity) != null }
        val list = page<GmaxLocalFragment>(activity)!!.requireView().findViewById<RecyclerView>(R.id.recycler_cache)
        waitFor { list.adapter?.itemCount == 1 }
        assertTrue(texts(row(list, 0)).any { it.text == "等待中" })
        // A record status of 1 on the server is what shows that the tap started the cache.
        row(list, 0).performClick()   // a waiting title starts caching
        waitFor { records(me, "PA0013800000950")[0].get("status").asInt == 1 }
    }

    @Test
    fun nonMemberIsAskedToJoinBeforeCaching() {
        users.useInApp(users.signIn("13800000954"))
        val activity = open("/MOVIES/MoviesGmaxDetailFragment", "gmId" to "gm0004")
        waitFor { activity.findViewById<TextView>(R.id.title).text.toString() == "迷城少年" }
        activity.findViewById<View>(R.id.cache_btn).performClick()
        waitFor { activity.supportFragmentManager.findFragmentByTag("/LAYOUT/AlertDialogFragment")?.arguments?.getString("title") == "请开通会员" }
    }

    @Test
    fun cloudListShowsTheUsersTitlesOfTheTypeTapped() {
        val me = member("13800000951")
        for (id in listOf("gm0004", "gm0001", "gm0008")) users.call("POST", "mobileBFFUrl/app/v4/blue4k/cloud/add", mapOf("gmId" to id), me)
        val activity = open("/MOVIES/MoviesGmaxFragment")
        val rows = activity.findViewById<RecyclerView>(R.id.gmax_grid)
        waitFor { (rows.adapter?.itemCount ?: 0) > 0 }
        // Binds each row of the Gmax page in turn and keeps the first that contains a cloud_grid,
        // so the test does not depend on the row's position.
        val cloudRow = (0 until rows.adapter!!.itemCount).map { row(rows, it) }.first { it.findViewById<View>(R.id.cloud_grid) != null }
        val types = cloudRow.findViewById<RecyclerView>(R.id.cloud_grid)
        row(types, 0).performClick()   // 电影: films only
        waitFor { page<GmaxCloudClassifyFragment>(activity) != null }
        val grid = page<GmaxCloudClassifyFragment>(activity)!!.requireView().findViewById<RecyclerView>(R.id.grid_view)
        waitFor { (grid.adapter?.itemCount ?: 0) > 0 }
        // Only the two films of the three titles added are listed, plus the end line.
        assertEquals(3, grid.adapter!!.itemCount)   // the two films and the end line
    }

    @Test
    fun pullingTheCloudListDownReloadsIt() {
        val me = member("13800000955")
        users.call("POST", "mobileBFFUrl/app/v4/blue4k/cloud/add", mapOf("gmId" to "gm0004", "typeId" to "1"), me)
        val activity = open("/MOVIES/GmaxCloudClassifyFragment", "jumpUrl" to "page://gmax/cloud?typeId=1&typeName=电影")
        val page = page<GmaxCloudClassifyFragment>(activity)!!.requireView()
        val grid = page.findViewById<RecyclerView>(R.id.grid_view)
        // One film plus the end line; the second film is added on the server only after this
        // count, so only a reload can show it.
        waitFor { grid.adapter?.itemCount == 2 }   // the film and the end line
        users.call("POST", "mobileBFFUrl/app/v4/blue4k/cloud/add", mapOf("gmId" to "gm0001", "typeId" to "1"), me)
        page.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()   // never edited yet
        waitFor { grid.adapter?.itemCount == 3 }
    }

    @Test
    fun selectionsListTheTypesRowsAndCollectToTheCloud() {
        val me = member("13800000953")
        val activity = open("/MOVIES/MoviesGmaxFragment")
        waitFor { App.globalInstance.isGmaxVip() }
        val rows = activity.findViewById<RecyclerView>(R.id.gmax_grid)
        waitFor { (rows.adapter?.itemCount ?: 0) > 0 }
        (0 until rows.adapter!!.itemCount).map { row(rows, it) }.first { it.findViewById<View>(R.id.item_0_poster) != null }.performClick()
        waitFor { page<GmaxSelectedFragment>(activity) != null }
        val grid = page<GmaxSelectedFragment>(activity)!!.requireView().findViewById<RecyclerView>(R.id.grid_view)
        waitFor { (grid.adapter?.itemCount ?: 0) > 0 }
        // The first row's first text is the type heading, which shows that the selections are
        // grouped by type.
        assertEquals("电影精选", texts(row(grid, 0)).first().text.toString())   // a row for each type, its films first
        // The collect icon of the second row, the first film, adds it to the cloud; the server's
        // type-1 cloud list must then hold one entry, and the row changes its label to 已添加.
        row(grid, 1).findViewById<View>(R.id.collected_icon).performClick()
        val cloud = { users.call("POST", "mobileBFFUrl/app/v4/blue4k/cloud/pageQuery", mapOf("typeId" to "1"), me).getAsJsonObject("data").getAsJsonArray("list") }
        waitFor { cloud().size() == 1 }
        waitFor { texts(row(grid, 1)).any { it.text == "已添加" } }
    }

    @Test
    fun switchDeviceListsTheGmaxProjectorsAndPicksOne() {
        member("13800000952")
        DeviceManager.getBindProductList()   // as the app does at start: the last Gmax projector becomes current
        waitFor { global.currentGmaxLocalDevice.value?.sn == "PB0013800000952" }
        val activity = open("/MOVIES/GmaxLocalFragment")
        waitFor { activity.findViewById<TextView>(R.id.tv_device_name).text == "Projector B" }
        // Waits longer than the 500 ms window, so the switch device page is not dropped.
        Thread.sleep(600)   // pages opened within 500 ms of the last are dropped
        activity.findViewById<View>(R.id.cl_device).performClick()
        waitFor { page<SwitchDeviceFragment>(activity) != null }
        val list = page<SwitchDeviceFragment>(activity)!!.requireView().findViewById<RecyclerView>(R.id.recycler_device)
        waitFor { list.adapter?.itemCount == 2 }
        row(list, 0).performClick()
        waitFor { activity.findViewById<TextView>(R.id.tv_device_name).text == "Projector A" }
        // The pick also changes DeviceManager.gmaxDeviceSn as well as the label shown.
        assertEquals("PA0013800000952", DeviceManager.gmaxDeviceSn)

        Thread.sleep(600)
        activity.findViewById<View>(R.id.tv_help).performClick()   // the help page lists the help entries
        waitFor { page<GmaxHelpFragment>(activity) != null }
        val help = page<GmaxHelpFragment>(activity)!!.requireView().findViewById<RecyclerView>(R.id.recycler_help)
        waitFor { help.adapter?.itemCount == 3 }
    }
}
