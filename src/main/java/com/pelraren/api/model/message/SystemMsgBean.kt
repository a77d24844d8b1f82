/*
 * A model for one page of system messages. Page holds the items and a paginator type taken from
 * FollowBean, and Data holds one message whose strings default to empty.
 */
package com.pelraren.api.model.message

/**
 * One page of system notifications, as getMsgNotificationPageQuery returns it.
 */
data class SystemMsgBean(
    var page: Page
) {
    data class Page(
        var data: List<Data> = listOf(),
        var paginator: FollowBean.Page.Paginator? = null
    )

    data class Data(
        var id: Long = 0,
        var createdTime: String? = "",
        var innerMsgTitle: String? = "",
        var innerMsgDescription: String? = "",
        var innerMsgContent: String? = "",
        var innerMsgImage: String? = "",
        var innerMsgJumpUrl: String? = "",
        var innerMsgRead: Boolean = false,
        var messageTypeCode: String? = ""
    )
}
