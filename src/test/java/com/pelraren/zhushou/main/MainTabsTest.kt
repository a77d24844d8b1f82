package com.pelraren.zhushou.main

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.pelraren.superapp.app.MyPandoraEntryActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MainTabsTest {
    @Test
    fun debug() {
        println("NOW " + org.robolectric.shadows.ShadowSystem.currentTimeMillis())
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        val activity = Robolectric.buildActivity(MyPandoraEntryActivity::class.java, Intent()).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        println("FRAGMENTS " + activity.supportFragmentManager.fragments)
        fun dump(v: View, d: Int) {
            println("  ".repeat(d) + v.javaClass.simpleName + " vis=" + v.visibility + " " + v.width + "x" + v.height + " id=" + (if (v.id > 0) activity.resources.getResourceEntryName(v.id) else ""))
            if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), d + 1)
        }
        dump(activity.window.decorView, 0)
    }
}
