/*
 * Runs the offline store page, reached through ARouter, inside a bare Robolectric activity as a
 * signed-in StandInUsers user. It checks the city label and the nearest-first store list, then
 * picks another city in the pop-up and checks both again. settle advances Robolectric's system
 * clock by 50 ms before each check, so frames and layout get to run. names and row read only the
 * rows currently attached to a RecyclerView. The sign-in must come before the page is built, and
 * the pop-up must be read right after the click that opens it.
 */
package com.pelraren.zhushou.mine

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.zhushou.messages.StandInUsers
import com.pelraren.zhushou.messages.StandInUsers.Companion.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * The offline-store page as Mine's service list opens it (route /MINE/MineOfflineStoreFragment): the caller's city
 * (located by address) and its stores nearest first; the city pop-up picks another city, whose stores then show.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class OfflineStoreTest {
    /**
     * Signs the test user in and makes that user the one the app's own requests go out as.
     */
    private val users = StandInUsers()

    /** [waitFor] with the clock moving (frames and layout run). */
    private fun settle(done: () -> Boolean) = waitFor { ShadowSystemClock.advanceBy(Duration.ofMillis(50)); done() }

    /**
     * childCount counts only attached rows, so a store laid out off screen would be missing from
     * the result; the checks rely on every store fitting.
     */
    private fun names(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.store_name).text.toString() }

    /**
     * first throws when no attached row has that title, so a city missing from the pop-up fails
     * the test here.
     */
    private fun row(list: RecyclerView, text: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tv_title).text == text }

    @Test
    fun storesOfTheCallersCityThenOfTheCityChosen() {
        users.useInApp(users.signIn("13800000401"))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = ARouter.getInstance().build("/MINE/MineOfflineStoreFragment").navigation() as Fragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val stores = page.requireView().findViewById<RecyclerView>(R.id.guide_view)
        // A count of two shows that the stores of the located city have been bound; the city label
        // is only asserted after that.
        settle { stores.childCount == 2 }
        assertEquals("杭州市", page.requireView().findViewById<TextView>(R.id.select_address).text.toString())
        assertEquals(listOf("西湖体验店", "滨江授权店"), names(stores))
        assertEquals("体验店", stores.getChildAt(0).findViewById<TextView>(R.id.store_type).text.toString())

        page.requireView().findViewById<View>(R.id.select_address).performClick()
        // The pop-up is taken to be the newest window WindowManagerGlobal holds, so nothing else
        // may open a window between the click and this read.
        val popup = android.view.WindowManagerGlobal.getInstance().getWindowViews().last() as ViewGroup
        settle { popup.findViewById<RecyclerView>(R.id.grid_view_city).childCount == 2 }
        row(popup.findViewById(R.id.grid_view_city), "宁波市").performClick()
        // The condition holds only once the list is exactly the one store of the chosen city,
        // which shows that the old city's rows were replaced and not appended to.
        settle { names(stores) == listOf("鄞州体验店") }
        assertEquals("宁波市", page.requireView().findViewById<TextView>(R.id.select_address).text.toString())
    }
}
