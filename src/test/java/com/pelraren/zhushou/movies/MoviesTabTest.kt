package com.pelraren.zhushou.movies

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.zhushou.messages.StandInUsers
import com.pelraren.zhushou.messages.StandInUsers.Companion.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.lifecycle.ViewModelProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Movies tab, opened by its route, fills its rows from the vendor stand-in's view/getPage. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MoviesTabTest {
    private val users = StandInUsers()

    @Test
    fun tabLoadsRowsFromTheStandIn() {
        val fragment = ARouter.getInstance().build("/MOVIES/MoviesFragment").navigation() as Fragment
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        assertTrue(fragment is MoviesFragment)
        val hot = activity.findViewById<RecyclerView>(R.id.grid_hot)
        waitFor { (hot.adapter?.itemCount ?: 0) > 0 }
        val model = ViewModelProvider(activity)[MoviesViewModel::class.java]
        assertEquals(6, model.mViewData.hotListLiveData.value!!.size)
        val results = activity.findViewById<RecyclerView>(R.id.movie_result_list)
        waitFor { (results.adapter?.itemCount ?: 0) > 0 }
    }
}
