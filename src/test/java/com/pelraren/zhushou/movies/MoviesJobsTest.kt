package com.pelraren.zhushou.movies

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.control.ControlRig
import com.pelraren.frame.base.application.App
import com.pelraren.zhushou.messages.StandInUsers
import com.pelraren.zhushou.messages.StandInUsers.Companion.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The movie search page's prefix suggestions, as the stand-in gives them. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MoviesJobsTest {
    private val users = StandInUsers()

    private fun open(path: String, vararg args: Pair<String, String>): AppCompatActivity {
        val card = ARouter.getInstance().build(path)
        args.forEach { card.withString(it.first, it.second) }
        val fragment = card.navigation() as Fragment
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity
    }

    @Test
    fun typingShowsPrefixSuggestions() {
        val activity = open("/MOVIES/MoviesSearchWordFragment")
        val keyword = activity.findViewById<EditText>(R.id.keyword)
        keyword.inputType = 1   // as a tap on the field sets it
        keyword.setText("星")
        val expected = users.call("POST", "mobileBFFUrl/app/v4/search/searchVideoNameByPrefixName", mapOf("name" to "星"))
            .getAsJsonObject("data").get("total").asInt
        assertTrue(expected > 0)
        waitFor { (activity.findViewById<RecyclerView>(R.id.movies_grid)?.adapter?.itemCount ?: 0) == expected }
    }
}
