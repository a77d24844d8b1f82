package com.pelraren.superapp.app

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.pelraren.layout.zhushou.WebFragment
import com.pelraren.zhushou.Start
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.URL
import java.net.URLEncoder
import java.time.Duration

/** An xgimiapp:// link the main activity receives opens its address in the web page, which loads the stand-in's page. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LinkOpensPageTest {
    @Test
    fun xgimiappLinkOpensWebPage() {
        // standIns() starts its servers only once per JVM, and it sets the pelraren.server
        // property that the next line reads.
        Start.standIns()
        val page = System.getProperty("pelraren.server") + "/_stub/page/guide"
        val looper = shadowOf(Looper.getMainLooper())
        // Advancing the main looper's clock by a second runs the work posted during start-up
        // before the activity is built.
        looper.idleFor(Duration.ofSeconds(1))
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("xgimiapp://" + URLEncoder.encode(page, "UTF-8")))
        val activity = Robolectric.buildActivity(MyPandoraEntryActivity::class.java, link).setup().get()
        looper.idleFor(Duration.ofSeconds(2))

        // single() fails the test if there is no WebFragment or more than one.
        val web = activity.supportFragmentManager.fragments.filterIsInstance<WebFragment>().single()
        // Each step of generateSequence yields the children of the previous level, and
        // ifEmpty(null) ends it at the leaves, so flatten visits views breadth first.
        val loaded = shadowOf(web.requireView().findViewById<android.view.ViewGroup>(com.pelraren.zhushou.layout.R.id.web_group)
            .let { group -> generateSequence(listOf<android.view.View>(group)) { l -> l.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }
                .flatten().filterIsInstance<android.webkit.WebView>().first() }).lastLoadedUrl
        assertTrue(loaded, loaded.startsWith(page))
        // readText fetches the loaded URL over HTTP.
        assertTrue(URL(loaded).readText().contains("<h1>guide</h1>"))
    }
}
