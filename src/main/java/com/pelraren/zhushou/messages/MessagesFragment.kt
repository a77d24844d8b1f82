/*
 * Hosts the message tabs in a ViewPager2 whose pages are created from route paths and linked to a
 * custom tab strip, then opens the tab chosen by pageIndex. initView runs inject first, so
 * pageIndex holds the route extra before the pager, the global tab index and the page-view event
 * read it. It also requests the signed-in user's unread count into the global view data, and
 * onDestroyView detaches the tab mediator.
 */
package com.pelraren.zhushou.messages

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.api.ApiExt
import com.pelraren.api.ApiService
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.fragment.showPageFragment
import com.pelraren.frame.base.fragment.BaseVbFragment
import com.pelraren.frame.base.widget.CustomTabLayoutMediator
import com.pelraren.zhushou.messages.databinding.MessagesFragmentBinding
import com.pelraren.zhushou.messages.databinding.MessagesTabItemBinding
import com.pelraren.zhushou.messages.databinding.MessagesToolbarFragmentBinding
import com.pelraren.zhushou.messages.track.TrackManagerMessages

/**
 * 消息中心：私信、评论、获赞、关注四个页签；pageIndex 为打开时选中的页签。
 */
@Route(path = "/MESSAGES/MessagesFragment")
class MessagesFragment : BaseVbFragment<MessagesFragmentBinding>() {

    @Autowired
    @JvmField
    var pageIndex: Int = 0

    private var tabLayoutMediator: CustomTabLayoutMediator? = null

    /**
     * The order defines the tab positions that pageIndex refers to; each pair holds the tab's
     * title string and the route that builds its page.
     */
    private val tabs = listOf(
        R.string.messages_letter to "/MESSAGES/LetterFragment",
        R.string.messages_commit to "/MESSAGES/CommentFragment",
        R.string.messages_like to "/MESSAGES/LikeFragment",
        R.string.messages_follow to "/MESSAGES/FollowFragment"
    )

    override fun createBinding(container: ViewGroup?): MessagesFragmentBinding =
        MessagesFragmentBinding.inflate(layoutInflater, container, false)

    override fun initView() {
        ARouter.getInstance().inject(this)
        val toolbar = MessagesToolbarFragmentBinding.inflate(LayoutInflater.from(context), mViewBind.messagesToolbar, true)
        toolbar.toolTitle.text = getString(R.string.messages_title)
        toolbar.toolBack.setOnClickListener { popBackStack() }
        toolbar.addressBook.setOnClickListener {
            showPageFragment(
                ARouter.getInstance().build("/MESSAGES/AddressBookFragment").navigation() as Fragment,
                android.R.id.content, "/MESSAGES/AddressBookFragment"
            )
        }

        mViewBind.messagesPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = tabs.size
            // Builds a new fragment through the router on each call; the adapter calls this
            // whenever it needs a page it does not hold.
            override fun createFragment(position: Int) =
                ARouter.getInstance().build(tabs[position].second).navigation() as Fragment
        }
        // Keeps every tab's page alive: a page the adapter dropped comes back with saved state, and the base fragment then skips its initView.
        mViewBind.messagesPager.offscreenPageLimit = tabs.size - 1
        tabLayoutMediator = CustomTabLayoutMediator(
            mViewBind.messagesTabs, mViewBind.messagesPager, R.layout.messages_tab_item,
            object : CustomTabLayoutMediator.TabConfigurationStrategy {
                override fun onConfigureTab(tab: com.google.android.material.tabs.TabLayout.Tab, position: Int) {
                    // The !! throws if the tab has no custom view; the new-message badge starts
                    // hidden for every tab.
                    val item = MessagesTabItemBinding.bind(tab.customView!!)
                    item.title.setText(tabs[position].first)
                    item.messagesNew.visibility = android.view.View.GONE
                }
            }).apply { attach() }
        // Clamps out-of-range indices, so 7 opens the last tab and -1 the first; false jumps
        // without the scroll animation.
        mViewBind.messagesPager.setCurrentItem(pageIndex.coerceIn(0, tabs.size - 1), false)
        App.globalInstance.mViewData.mTabIndex.value = pageIndex
        // The comment, like and follow tabs load their first page when the unread counts come in.
        App.globalInstance.getUserDb()?.let { user ->
            ApiExt.request(ApiService.INSTANCE.getMessageUnreadCount(user.openId, user.token, user.accessToken, "01"), {
                // A null body counts as zero unread messages; nothing is requested when no user is
                // stored.
                App.globalInstance.mViewData.unReadCMsg.value = it?.unreadCount ?: 0
                App.globalInstance.mViewData.unReadPMsg.value = it?.unreadCount ?: 0
            })
        }
        TrackManagerMessages.appNotificationPageView(getString(tabs[pageIndex.coerceIn(0, tabs.size - 1)].first))
    }

    override fun onDestroyView() {
        // Detaching stops syncing the tab strip with the pager once the view is gone; clearing the
        // reference lets initView build a new mediator for the next view.
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        super.onDestroyView()
    }
}
