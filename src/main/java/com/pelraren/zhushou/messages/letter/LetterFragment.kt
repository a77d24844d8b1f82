/*
 * Shows a single-column list of conversation rows of three kinds (IM chats, QiMo rows and a
 * system-message row), filled from the view model's mConversationLiveData. Almost every trigger
 * ends in mViewModel.fetchConversationList(): IM state events, onResume, and several app-wide
 * LiveData values on App.globalInstance.mViewData. The result comes back through the observer set
 * up in initObserver and is handed to mAdapter. The fragment is its own click and long-click
 * listener, and the tapped row's binding type decides what happens.
 */
package com.pelraren.zhushou.messages.letter

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.adapter.BaseMultiAdapter
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.config.AppConfigManager
import com.pelraren.frame.base.ext.fragment.openQMWebFragment
import com.pelraren.frame.base.ext.fragment.showAlertDialog
import com.pelraren.frame.base.ext.fragment.showPageFragment
import com.pelraren.frame.base.fragment.BaseVmVbFragment
import com.pelraren.im.IMSDKManager
import com.pelraren.im.helper.IMStateCallback
import com.pelraren.layout.zhushou.AlertDialogFragment
import com.pelraren.zhushou.messages.MessagesViewModel
import com.pelraren.zhushou.messages.databinding.MessagesConversationItemBinding
import com.pelraren.zhushou.messages.databinding.MessagesLetterFragmentBinding
import com.pelraren.zhushou.messages.databinding.MessagesQimoItemBinding
import com.pelraren.zhushou.messages.databinding.MessagesSystemMsgBinding
import com.pelraren.zhushou.messages.track.TrackManagerMessages
import com.pelraren.zhushou.res.R

class LetterFragment : BaseVmVbFragment<MessagesViewModel, MessagesLetterFragmentBinding>(),
    BaseMultiAdapter.OnClickItemViewListener<BaseItem<*>>,
    BaseMultiAdapter.OnLongClickItemViewListener<BaseItem<*>> {
    /**
     * Created once per fragment instance; initView attaches it to the list, and the conversation
     * observer replaces its rows through submitList.
     */
    private val mAdapter = LetterConversationAdapter()

    override fun createBinding(container: ViewGroup?): MessagesLetterFragmentBinding {
        return MessagesLetterFragmentBinding.inflate(layoutInflater, container, false)
    }

    override fun initView() {
        // A span count of 1 makes the grid a single vertical column.
        mViewBind.imUserList.layoutManager = GridLayoutManager(context, 1)
        mViewBind.imUserList.adapter = mAdapter
        // With no item animator, rows change through submitList and notifyItemChanged without
        // animated transitions.
        mViewBind.imUserList.itemAnimator = null
        mAdapter.setOnClickItemViewListener(this)
        mAdapter.setOnLongClickItemViewListener(this)
        // Passes the code "02" unchanged to the view model on each initView call.
        mViewModel.getNotificationUnreadCount("02")

        //IM 相关状态
        IMSDKManager.onImStateChange("TIM.EVENT.KICKED_OUT", object : IMStateCallback {
            // A kick-out is only logged; the list is not refetched here.
            override fun invokeAndKeepAlive(data: Any?) {
                LogUtils.i("私信： TIM.EVENT.KICKED_OUT 踢出")
            }
        })

        IMSDKManager.onImStateChange("TIM.EVENT.ERROR", object : IMStateCallback {
            // Error events are only logged as well.
            override fun invokeAndKeepAlive(data: Any?) {
                LogUtils.i("私信： TIM.EVENT.ERROR 接受到会话数据异常")
            }
        })

        // Each received message refetches the whole conversation list rather than updating one
        // row.
        IMSDKManager.onImStateChange("TIM.EVENT.MESSAGE_RECEIVED", object : IMStateCallback {
            override fun invokeAndKeepAlive(data: Any?) {
                LogUtils.i("私信： TIM.EVENT.MESSAGE_RECEIVED 接受到数据信息")

                // 接受到消息，需要重新获取会话列表
                mViewModel.fetchConversationList()
            }
        })

        IMSDKManager.onImStateChange("TIM.EVENT.CONVERSATION_LIST_UPDATED", object : IMStateCallback {
            override fun invokeAndKeepAlive(data: Any?) {
                LogUtils.i("私信： TIM.EVENT.CONVERSATION_LIST_UPDATED 接受到会话数据 刷新UI")

                // 会话列表有更新，需要重新获取会话列表
                mViewModel.fetchConversationList()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Refetches every time the fragment resumes. The isInitViewModel() check skips the call
        // while the view model is not ready.
        if (isInitViewModel()){
            mViewModel.fetchConversationList()
        }
    }

    override fun initObserver() {
        // The cast requires mViewData to be MessagesViewModel.ViewData; any other type throws
        // ClassCastException here.
        val mConversationLiveData = (mViewModel.mViewData as MessagesViewModel.ViewData).mConversationLiveData
        mConversationLiveData.observe(this) {
            // An empty result is not submitted. The adapter keeps its old rows, which stay hidden
            // until a non-empty list arrives.
            if (it.isEmpty()) {
                mViewBind.imUserList.visibility = View.GONE
            } else {
                mViewBind.imUserList.visibility = View.VISIBLE
                mAdapter.submitList(it)
            }
        }

        // 系统消息
        val innerMsgDescription = App.globalInstance.mViewData.innerMsgDescription
        // LiveData hands an already-set value to a new observer, so this and the observers below
        // can fetch as soon as the fragment starts. Their values are ignored and only trigger the
        // refetch.
        innerMsgDescription.observe(this) {
            // 系统消息有变化的时候，需要获取会话列表
            mViewModel.fetchConversationList()
        }

        val mTabClearIndex = App.globalInstance.mViewData.mTabClearIndex
        mTabClearIndex.observe(this) {
            // 只有 index 为 0 时才刷新会话列表
            if (it == 0) {
                mViewModel.fetchConversationList()
            }
        }

        // 消息上报
        val unReadReportCount = App.globalInstance.mViewData.unReadReportCount
        unReadReportCount.observe(this) {
            mViewModel.fetchConversationList()
        }

        val qmUnreadCount = App.globalInstance.mViewData.qmUnreadCount
        qmUnreadCount.observe(this) {
            mViewModel.fetchConversationList()
        }
    }

    private fun jumpToSystemMsgPage() {
        // The route string is also the fragment tag. The navigation result is cast to Fragment, so
        // a route that resolves to anything else throws.
        val page = ARouter.getInstance().build("/MESSAGES/SystemMsgFragment")
            .withString("title", getString(R.string.messages_letter_system_msg))
            .navigation() as Fragment
        // The page goes into android.R.id.content, the activity's content root, not a container
        // inside this fragment.
        showPageFragment(page, android.R.id.content, "/MESSAGES/SystemMsgFragment")
    }

    override fun onClickItemView(
        viewBing: ViewBinding,
        item: BaseItem<*>,
        position: Int
    ) {
        // The binding class tells the row types apart. Each branch then casts item.data to the
        // matching model, so a binding paired with other data would throw ClassCastException.
        if (viewBing is MessagesConversationItemBinding) {
            // IM 会话
            val conversation = item.data as IMConversationItem
            IMSDKManager.showChat(conversation.userID, conversation.nick)
            // Tracked positions are 1-based: the first row, position 0, is reported as 1.
            TrackManagerMessages.appNotificationClick("私信", conversation.userID, "", conversation.description, null, "", "私信", position + 1)
        } else if (viewBing is MessagesQimoItemBinding) {
            // qimo
            val title = getString(R.string.common_service_advisor)
            // With no imConfig or URL, an empty string is passed as the URL.
            val url = AppConfigManager.mData.imConfig?.url ?: ""
            openQMWebFragment(title, url)
            val conversation = item.data as QiMoConversationItem
            TrackManagerMessages.appNotificationClick("私信", "", "", conversation.description, null, "", "服务顾问", position + 1)
        } else if (viewBing is MessagesSystemMsgBinding) {
            // 系统消息
            val conversation = item.data as SystemConversationItem
            // 将系统消息全部置为已读
            val currentList = mAdapter.currentList
            // The items in the current list are mutated in place, so the adapter sees no difference:
            // the clicked row is redrawn by hand. Only SystemConversationItem rows have their count
            // set to zero.
            for (item in currentList) {
                if (item.data is SystemConversationItem) {
                    val itemData = item.data as SystemConversationItem
                    itemData.count = 0
                }
            }
            mAdapter.submitList(currentList)
            mAdapter.notifyItemChanged(position)
            // Runs after the local counts are zeroed, so the row is redrawn without waiting on
            // this call.
            mViewModel.setSystemMessageReadAll("03")
            // Opens the page on every tap, even when the count was already zero.
            jumpToSystemMsgPage()

            TrackManagerMessages.appNotificationPageView("系统消息")
            TrackManagerMessages.appNotificationClick("私信", "", "", conversation.description, null, "", "系统消息", position + 1)
        }
    }

    override fun onLongClickItemView(
        viewBing: ViewBinding,
        item: BaseItem<*>,
        position: Int
    ): Boolean {
        if (viewBing is MessagesConversationItemBinding) {
            val conversation = item.data as IMConversationItem
            // A listener is attached only if the returned dialog is an AlertDialogFragment;
            // otherwise confirming cannot delete the chat.
            val fragment = showAlertDialog(getString(R.string.messages_letter_delete_chat))
            if (fragment is AlertDialogFragment) {
                fragment.setAlertDialogListener(object :
                    AlertDialogFragment.AlertDialogListener {
                    override fun onSureClicked() {
                        // Refetches from the callback passed to deleteConversation rather than
                        // immediately.
                        IMSDKManager.deleteConversation(conversation.userID) {
                            mViewModel.fetchConversationList()
                        }
                    }

                    // Cancel leaves the conversation untouched.
                    override fun onCancelClicked() {
                    }
                })
            }
        }
        // Returns true for every row, including QiMo and system rows, which have no long-press
        // action.
        return true
    }
}
