/*
 * Models one page of interaction messages: a page wraps a list of message entries plus pagination
 * counters, and each entry nests the sender's user info and two code/message type descriptors.
 * These are mutable data classes with no logic.
 */
package com.pelraren.api.model.message

data class FollowBean(
    var page: Page
) {
    data class Page(
        var data: List<Data>,
        var paginator: Paginator
    ) {
        data class Data(
            var createdTime: String,
            var followMe: Boolean,
            var following: Boolean,
            var fromUserInfo: FromUserInfo,
            var id: Int,
            var innerMsgContent:  String? ="",
            var innerMsgDescription: String? = "",
            var innerMsgHighlightWords: String? = "",
            var innerMsgImage: String? = "",
            var innerMsgJumpUrl: String,
            var innerMsgRead: Boolean,
            var innerMsgSource: String? = "",
            var innerMsgTextImage: String? = "",
            var innerMsgTitle: String? = "",
            var interactMessageDetailType: InteractMessageDetailType,
            var interactMessageType: InteractMessageType,
            var uid: String,
            var updatedTime: String? = "",
        ) {
            /**
             * headImgUrl has no default and must always be passed, even as null; uid here is an
             * Int, unlike the entry's String uid.
             */
            data class FromUserInfo(
                var headImgUrl: String?,
                var nickName: String? = null,
                var openId: String? = null,
                var uid: Int
            )

            data class InteractMessageDetailType(
                var code: String,
                var msg: String,
                var type: String
            )

            data class InteractMessageType(
                var code: String,
                var msg: String
            )
        }

        /**
         * Nothing checks that currentPage stays within totalPage.
         */
        data class Paginator(
            var currentPage: Int,
            var orderSegment: String? = "",
            var pageSize: Int,
            var totalPage: Int,
            var totalRecord: Int
        )
    }
}
