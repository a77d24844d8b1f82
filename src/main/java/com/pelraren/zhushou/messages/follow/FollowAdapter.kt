/*
 * Binds follow-message rows: avatar, name, relative time with message text, a follow-state label
 * coloured by message type code, an unread dot and a divider hidden on the last row. Tapping the
 * follow-state view follows or unfollows the row's uid through ApiService, using the logged-in
 * user's credentials from the app-wide view data. On success the FollowItem is changed in place
 * and only its row is redrawn, while ItemDiffCallback matches rows by uid.
 */
package com.pelraren.zhushou.messages.follow

import androidx.core.content.ContextCompat
import android.view.LayoutInflater
import android.view.ViewGroup

import coil.load

import com.pelraren.api.ApiExt
import com.pelraren.api.ApiService
import com.pelraren.control.AppContext
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.adapter.BaseListAdapter
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.widget.transform.CircleTransformation
import com.pelraren.utils.KLog
import com.pelraren.zhushou.messages.databinding.MessagesFollowItemBinding
import com.pelraren.zhushou.messages.utils.FormatDistanceToNow
import com.pelraren.zhushou.res.R

class FollowAdapter :
    BaseListAdapter<BaseItem<FollowItem>, MessagesFollowItemBinding>(ItemDiffCallback()) {
    override fun createBindView(
        inflater: LayoutInflater,
        parent: ViewGroup
    ) = MessagesFollowItemBinding.inflate(inflater, parent, false)

    override fun onBindItemView(
        viewBing: MessagesFollowItemBinding,
        item: BaseItem<FollowItem>,
        position: Int
    ) {
        val data = item.data
        // A null or empty avatar falls back to the bundled default drawable; either way the image
        // is cropped to a circle.
        if (data.avatar.isNullOrEmpty()) {
            viewBing.msgUserAvatar.load(R.drawable.default_avatar) {
                transformations(CircleTransformation())
            }
        } else {
            viewBing.msgUserAvatar.load(data.avatar) {
                transformations(CircleTransformation())
            }
        }
        viewBing.msgFollowTitle.text = data.name
        viewBing.msgFollowSubtitle.text =
            FormatDistanceToNow.formatFriendly(data.connectDate) + data.innerMsgDescription
        viewBing.msgUserConnectionsState.text = data.connections
        // Type codes 021001 and 021002 draw the label in black; every other code uses the grey
        // white_CCCCD0 colour.
        if (data.msgTypeCode == "021002" || data.msgTypeCode == "021001") {
            viewBing.msgUserConnectionsState.setTextColor(
                ContextCompat.getColor(
                    AppContext.mApplication,
                    R.color.black
                )
            )

        } else {
            viewBing.msgUserConnectionsState.setTextColor(
                ContextCompat.getColor(
                    AppContext.mApplication,
                    R.color.white_CCCCD0
                )
            )
        }
        if (data.innerMsgRead) {
            viewBing.followRedDot.visibility = ViewGroup.GONE

        } else {
            viewBing.followRedDot.visibility = ViewGroup.VISIBLE

        }
        // The listener is replaced on every bind and captures that bind's item; its following flag
        // decides whether a tap unfollows or follows.
        viewBing.msgUserConnections.setOnClickListener {
            if (data.following) {
                unfollow(data) {
                    if (it) {
                        // Both branches apply the same code swap, 021004 with 021001 and 021003
                        // with 021002, each with its label; any other code keeps its code and
                        // label, though following still flips.
                        when (data.msgTypeCode) {
                            "021004" -> {
                                data.msgTypeCode = "021001"
                                data.connections = "关注"
                            }
                            "021003" -> {
                                data.msgTypeCode = "021002"
                                data.connections = "回粉"
                            }
                            "021002" -> {
                                data.msgTypeCode = "021003"
                                data.connections = "互相关注"
                            }
                            "021001" -> {
                                data.msgTypeCode = "021004"
                                data.connections = "已关注"
                            }
                            else -> {}
                        }
                        // Example: an unfollow on a row with code 021004 turns it into 021001 with
                        // label 关注 and following false, and after the redraw the label is black.
                        data.following = !data.following

                        // Redraws the row at the item's current position in the list.
                        val current = currentList.indexOf(item)
                        // indexOf finds the item now instead of trusting the bound position, which
                        // may have shifted before the response arrives; -1 means the item left the
                        // list, so nothing is redrawn.
                        if (current >= 0) notifyItemChanged(current)
                    } else {
                        KLog.e("unfollow():取消关注失败")
                    }
                }
            } else {
                follow(data) {
                    if (it) {
                        when (data.msgTypeCode) {
                            "021004" -> {
                                data.msgTypeCode = "021001"
                                data.connections = "关注"
                            }
                            "021003" -> {
                                data.msgTypeCode = "021002"
                                data.connections = "回粉"
                            }
                            "021002" -> {
                                data.msgTypeCode = "021003"
                                data.connections = "互相关注"
                            }
                            "021001" -> {
                                data.msgTypeCode = "021004"
                                data.connections = "已关注"
                            }
                            else -> {}
                        }
                        // Example: a follow on a row with code 021002, label drawn black, turns it
                        // into 021003 with label 互相关注 and following true, drawn grey after the
                        // redraw.
                        data.following = !data.following

                        val current = currentList.indexOf(item)
                        // A redraw is needed because the FollowItem was changed in place; no new
                        // list is submitted, so the diff never runs for this change.
                        if (current >= 0) notifyItemChanged(current)

                    } else {
                        KLog.e("unfollow():关注失败")
                    }
                }
            }
        }

        if (position == itemCount - 1) {
            // INVISIBLE keeps the divider's space; itemCount is read at bind time, so a former
            // last row keeps its hidden divider until it is rebound.
            viewBing.msgLineBottom.visibility = ViewGroup.INVISIBLE
        } else {
            viewBing.msgLineBottom.visibility = ViewGroup.VISIBLE
        }
    }

    /**
     * 关注uid
     */
    private fun follow(item: FollowItem, callBack: ((Boolean) -> Unit)) {
        // Sends nothing and never calls callBack when no user info is loaded; the callback gets
        // true only for a SUCCESS response, false on a request error, and any other response is
        // only logged.
        val userInfoLiveData =
            App.globalInstance.mViewData.userInfoLiveData
        userInfoLiveData?.value?.let {
            ApiExt.request(
                ApiService.INSTANCE.follow(
                    it.openId,
                    it.token,
                    it.accessToken,
                    item.uid
                ),
                {
                    KLog.d("follow():【$it】")
                    if (it == "SUCCESS") {
                        callBack(true)
                    }
                },
                {
                    callBack(false)
                }
            )
        }
    }

    /**
     * 取消关注
     */
    private fun unfollow(item: FollowItem, callBack: ((Boolean) -> Unit)) {
        // Same flow as follow through the unfollow endpoint: no user info means no request,
        // SUCCESS gives true, an error gives false.
        val userInfoLiveData =
            App.globalInstance.mViewData.userInfoLiveData
        userInfoLiveData?.value?.let {
            ApiExt.request(
                ApiService.INSTANCE.unfollow(
                    it.openId,
                    it.token,
                    it.accessToken,
                    item.uid
                ),
                {
                    KLog.d("unfollow():【$it】")
                    if (it == "SUCCESS") {
                        callBack(true)
                    }
                },
                {
                    callBack(false)
                }
            )
        }
    }

    override fun unBindItemView(viewBing: MessagesFollowItemBinding) {

    }

    class ItemDiffCallback : SameModelDiffCallback<BaseItem<FollowItem>>() {

        override fun areItemsTheSame(
            oldItem: BaseItem<FollowItem>, newItem: BaseItem<FollowItem>
        ): Boolean {
            // Identity is the uid alone, regardless of the message id.
            return oldItem.data.uid == newItem.data.uid

        }

        override fun areContentsTheSame(
            oldItem: BaseItem<FollowItem>, newItem: BaseItem<FollowItem>
        ): Boolean {
            // Contents compare by FollowItem equality, which decides whether a matched row is
            // rebound after submitList.
            return oldItem.data == newItem.data
        }
    }
}
