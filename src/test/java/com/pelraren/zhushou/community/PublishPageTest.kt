package com.pelraren.zhushou.community

import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.frame.base.application.App
import com.pelraren.zhushou.community.hot.HotViewModel
import com.pelraren.zhushou.messages.StandInUsers
import com.pelraren.zhushou.messages.StandInUsers.Companion.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The "发动态" page (its route): an empty moment is refused with the page's toast; a written one is sent and leads the feed. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PublishPageTest {
    private val users = StandInUsers()

    @Test
    fun emptyRefusedWrittenPublished() {
        users.useInApp(users.signIn("13800000601"))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = ARouter.getInstance().build("/COMMUNITY/PublishDynamicFragment").navigation() as Fragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val root = page.requireView()
        waitFor { root.findViewById<TextView>(R.id.right_title_publish).text == "发布" }
        // the page has read its draft: the picture grid shows its add key
        waitFor { root.findViewById<RecyclerView>(R.id.share_photo_list).adapter!!.itemCount == 1 }

        root.findViewById<TextView>(R.id.right_title_publish).performClick()
        assertEquals("请添加内容", ShadowToast.getTextOfLatestToast())
        assertNull(App.globalInstance.mViewData.publishDynamicFinishLiveData.value)

        root.findViewById<EditText>(R.id.edit_content).setText("周末在阳台看了场露天电影")
        root.findViewById<TextView>(R.id.right_title_publish).performClick()
        waitFor { App.globalInstance.mViewData.publishDynamicFinishLiveData.value != null }

        val feed = HotViewModel()
        feed.queryNewTopic(0)
        waitFor { feed.mViewData.newTopicLiveData.value != null }
        assertEquals("周末在阳台看了场露天电影", feed.mViewData.newTopicLiveData.value!!.first().content)
    }
}
