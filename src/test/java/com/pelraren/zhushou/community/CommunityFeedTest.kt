package com.pelraren.zhushou.community

import com.pelraren.api.model.community.CommunityTopicBean
import com.pelraren.api.model.community.HottestBannerBean
import com.pelraren.api.model.community.HottestBlockCardBean
import com.pelraren.frame.base.config.AppConfigManager
import android.view.View
import android.widget.FrameLayout
import com.pelraren.zhushou.community.databinding.CommunityHotBlockCardItemBinding
import com.pelraren.zhushou.community.hot.HotPageAdapter
import com.pelraren.zhushou.community.hot.HotViewModel
import com.pelraren.zhushou.community.hot.HotViewModel2
import com.pelraren.zhushou.messages.StandInUsers
import com.pelraren.zhushou.messages.StandInUsers.Companion.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Two users post on the vendor stand-in; the news feed (through the hot view model) lists both, newest first. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CommunityFeedTest {
    private val users = StandInUsers()

    @Test
    fun newsFeedListsStoredPostsNewestFirst() {
        val first = users.signIn("13800000201")
        val second = users.signIn("13800000202")
        users.call("POST", "baseURL/api/v1/articles", mapOf("title" to "客厅投影墙", "content" to "白墙也够用"), first)
        Thread.sleep(5)
        users.call("POST", "baseURL/api/v1/articles", mapOf("title" to "夜间观影", "content" to "关灯效果更好"), second)
        users.useInApp(first)

        val model = HotViewModel()
        model.queryNewTopic(0)
        waitFor { model.mViewData.newTopicLiveData.value != null }
        val titles = model.mViewData.newTopicLiveData.value!!.map { it.title }
        assertEquals(listOf("夜间观影", "客厅投影墙"), titles.filter { it == "夜间观影" || it == "客厅投影墙" })

        // The news page's reload after a publish: no page size (0, all) and a scroll to the top,
        // both set from the view model's IO coroutine.
        val news = HotViewModel2()
        news.queryNewTopic(0, false, false, true)
        waitFor { news.mViewData.scrollToTopForNewsLiveData.value != null }
        assertEquals(titles, news.mViewData.newTopicLiveData.value!!.map { it.title })

        // the recommended posts: rows of posts (the article row), not selected-topic cards
        news.queryRecommendTopic()
        waitFor { news.mViewData.pageLiveData.value?.isNotEmpty() == true }
        assertEquals(setOf(R.layout.community_article_item), news.mViewData.pageLiveData.value!!.map { it.viewType }.toSet())
    }

    /** The configs the community and Mine pages read: only the entries whose time window holds now, in their order. */
    @Test
    fun configsGiveTheCurrentEntriesInOrder() {
        val hot = HotViewModel2()
        hot.getBanners()
        hot.getBlockCards()
        waitFor { hot.mViewData.pageLiveData.value?.size == 2 }
        val page = hot.mViewData.pageLiveData.value!!.map { it.data }
        assertEquals(listOf("线下体验店", "新品上市"), page.filterIsInstance<HottestBannerBean>().single().list.map { it.desc })
        assertEquals(listOf("每日签到", "线下门店"), page.filterIsInstance<HottestBlockCardBean>().single().list.map { it.desc })
        // the cards' row bound again (a like nearby rebinds the rows around it) still shows each card once
        val adapter = HotPageAdapter().apply { submitList(hot.mViewData.pageLiveData.value) }
        val at = adapter.currentList.indexOfFirst { it.viewType == R.layout.community_hot_block_card_item }
        val holder = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), R.layout.community_hot_block_card_item)
        repeat(2) { adapter.onBindViewHolder(holder, at) }
        assertEquals(2, (holder.binding as CommunityHotBlockCardItemBinding).blockCard.childCount)

        AppConfigManager.getAllConfig()
        waitFor { AppConfigManager.mData.mallH5Config?.url != null && AppConfigManager.mData.userPageCardList != null }
        assertEquals(listOf("推荐购机"), AppConfigManager.mData.userPageCardList!!.list.map { it.title })
        assertEquals(System.getProperty("pelraren.server") + "/_stub/page/mall", AppConfigManager.mData.mallH5Config!!.url)
    }

    /** The hot feed refreshed, then its next page appended before the refreshed page's diff is done: both pages stay. */
    @Test
    fun aPageAppendedRightAfterARefreshKeepsTheRefreshedPage() {
        val adapter = CommunityArticleRecommendedAdapter()
        adapter.submitList(listOf(CommunityTopicBean.CommunityTopic())) // the feed shown before the pull
        val first = listOf(CommunityTopicBean.CommunityTopic(), CommunityTopicBean.CommunityTopic())
        val next = listOf(CommunityTopicBean.CommunityTopic())
        adapter.submitList(first) // page 0, as HotFragment shows it
        adapter.addList(next) // page 1
        waitFor { adapter.currentList.lastOrNull() === next[0] }
        assertEquals(first + next, adapter.currentList)
    }

    /** A feed page whose list holds a null entry: the null slot gets an empty row, which takes no height. */
    @Test
    fun aNullEntryInTheFeedGetsAnEmptyRow() {
        val adapter = CommunityArticleRecommendedAdapter()
        adapter.submitList(listOf(CommunityTopicBean.CommunityTopic(), null))
        val holder = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(1))
        adapter.onBindViewHolder(holder, 1)
        holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        assertEquals(0, holder.itemView.measuredHeight)
    }
}
