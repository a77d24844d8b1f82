/*
 * Models a list of community articles as nested immutable data classes, with HottestBean at the
 * root holding Article entries. Each Article embeds a Cover, Cuser, Image list and User, and each
 * User in turn embeds ExtInfo, MsgReadTime and Relation, which holds Device and Label lists. Every
 * property has a default, so any class here can be constructed with no arguments and yields empty
 * strings, zeros, false or empty lists.
 */
package com.pelraren.api.model.community

data class HottestBean(
    val list: List<Article> = listOf()
) {

    /**
     * Dates such as createdAt and publishAt are kept as raw strings and not parsed. collect,
     * follow and praise are typed Any? but default to a new Any() object, so a default-built
     * Article has them non-null.
     */
    data class Article(
        val _id: String = "",
        val address: String = "",
        val collect: Any? = Any(),
        val collectCount: Int = 0,
        val commentCount: Int = 0,
        val content: String = "",
        val contentVersion: String = "",
        val cover: Cover = Cover(),
        val createdAt: String = "",
        val cuser: Cuser = Cuser(),
        val editAt: String = "",
        val follow: Any? = Any(),
        val imagePayLoads: List<Any> = listOf(),
        val images: List<Image> = listOf(),
        val intro: String? = "",
        val pinned: Int = 0,
        val praise: Any? = Any(),
        val praiseCount: Int = 0,
        val publishAt: String = "",
        val recommended: Int = 0,
        val source: String = "",
        val status: Int = 0,
        val tags: List<Any> = listOf(),
        val title: String = "",
        val topics: List<Any> = listOf(),
        val type: Int = 0,
        val uid: String = "",
        val updatedAt: String = "",
        val user: User = User(),
        val videos: List<Any> = listOf(),
        val viewCcount: Int? = 0,
        val viewCount: Int = 0,
        val views: Int = 0
    )

    /**
     * Width and height default to 0, so a default Cover carries no usable size and an empty file
     * url.
     */
    data class Cover(
        val file: File = File(),
        val height: Int = 0,
        val width: Int = 0
    )

    data class Cuser(
        val avatar: String = "",
        val username: String = ""
    )

    /**
     * Only productName and productSn are non-null strings; every other field is Any? and defaults
     * to null.
     */
    data class Device(
        val createAt: Any? = null,
        val dmCode: Any? = null,
        val productName: String = "",
        val productSn: String = "",
        val source: Any? = null,
        val subSource: Any? = null,
        val uid: Any? = null,
        val pelrarenProductName: Any? = null
    )

    /**
     * Ties a fieldCode to its list of FieldOption entries, which is empty by default.
     */
    data class ExtInfo(
        val fieldCode: String = "",
        val fieldName: Any? = null,
        val fieldOptions: List<FieldOption> = listOf()
    )

    data class FieldOption(
        val fieldOptionCode: String = "",
        val fieldOptionName: Any? = null,
        val fieldOptionValue: String = ""
    )

    data class File(
        val url: String = ""
    )

    /**
     * The nullable fields default to non-null values ("" or false), so they are null only when set
     * that way explicitly.
     */
    data class Image(
        val caption: String? = "",
        val file: File = File(),
        val height: Int = 0,
        val orientation: String? = "",
        val stretched: Boolean? = false,
        val type: String? = "",
        val width: Int = 0,
        val withBackground: Boolean? = false,
        val withBorder: Boolean? = false
    )

    data class Label(
        val labelType: Int = 0,
        val labelTypeColor: String = "",
        val labelTypeIcon: String = "",
        val labelTypeName: String = "",
        val userLabels: List<String> = listOf()
    )

    data class MsgReadTime(
        val notification: Notification = Notification()
    )

    data class Notification(
        val system: String = ""
    )

    /**
     * Reached through User.relation; both lists start empty.
     */
    data class Relation(
        val devices: List<Device> = listOf(),
        val labels: List<Label> = listOf()
    )

    /**
     * username and userName are separate fields with no link between them. msgReadTime nests a
     * Notification whose system string defaults to empty.
     */
    data class User(
        val _id: String = "",
        val area: String = "",
        val avatar: String = "",
        val birthday: String = "",
        val createdAt: String = "",
        val description: String = "",
        val extInfos: List<ExtInfo> = listOf(),
        val headImgUrl: String = "",
        val honorScore: Int = 0,
        val isCompany: Boolean = false,
        val isEdited: Boolean = false,
        val mobile: String = "",
        val mobileAll: String = "",
        val mobileArea: String = "",
        val msgReadTime: MsgReadTime = MsgReadTime(),
        val nickName: String = "",
        val openId: String = "",
        val relation: Relation = Relation(),
        val sex: Int = 0,
        val uid: String = "",
        val userName: String = "",
        val username: String = "",
        val verified: Boolean = false,
        val verifiedReason: String = ""
    )
}
