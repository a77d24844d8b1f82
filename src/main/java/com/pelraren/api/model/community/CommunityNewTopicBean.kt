/*
 * Describes a feed of community topics as nested data classes: the bean holds a list of
 * CommunityNewTopic, and each topic links to a cover, its images, its topics, a follow record, a
 * praise record and its author User. The User carries ExtInfo entries, each with FieldOption
 * values, and a Relation that lists Device records. Every property has a default, so each class
 * can be built with no arguments, and an empty bean holds an empty list. The classes keep no
 * shared state and need no order of calls.
 */
package com.pelraren.api.model.community

data class CommunityNewTopicBean(
    val list: List<CommunityNewTopic> = listOf()

) {
    /**
     * Only praise is declared var, so it can be reassigned on an existing topic; any other change
     * needs copy(). collect, follow and praise are nullable but default to non-null objects, so
     * they are null only when null is passed in.
     */
    data class CommunityNewTopic(
        val _id: String = "",
        val address: String = "",
        val collect: Any? = Any(),
        val collectCount: Int = 0,
        val commentCount: Int = 0,
        val content: String = "",
        val contentVersion: String = "",
        val cover: Cover = Cover(),
        val createdAt: String = "",
        val editAt: String = "",
        val follow: Follow? = Follow(),
        val imagePayLoads: List<Any> = listOf(),
        val images: List<Image> = listOf(),
        val pinned: Int = 0,
        var praise: Praise? = Praise(),
        val praiseCount: Int = 0,
        val publishAt: String ="",
        val recommended: Int = 0,
        val source: String = "",
        val status: Int = 0,
        val tags: List<Any> = listOf(),
        val title: String = "",
        val topics: List<Topic> = listOf(),
        val type: Int = 0,
        val uid: String = "",
        val updatedAt: String= "",
        val user: User = User(),
        val videos: List<Any> = listOf(),
        val viewCount: Int = 0,
        val views: Int = 0
    )

    /**
     * Cover wraps a File, while Image wraps a FileX; FileX adds path, size, orientation,
     * alignment, subType and tags, which File lacks.
     */
    data class Cover(
        val file: File = File(),
        val height: Int = 0,
        val width: Int = 0
    )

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

    data class ExtInfo(
        val fieldCode: String = "",
        val fieldName: Any? = null,
        val fieldOptions: List<FieldOption> = listOf()
    )

    /**
     * Items of ExtInfo.fieldOptions; the code and value default to empty strings, while the name
     * defaults to null.
     */
    data class FieldOption(
        val fieldOptionCode: String = "",
        val fieldOptionName: Any? = null,
        val fieldOptionValue: String = ""
    )

    data class File(
        val formated: Boolean = false,
        val height: Int = 0,
        val type: String = "",
        val url: String = "",
        val width: Int = 0
    )

    /**
     * Its optional fields default to null, unlike the same-named fields on Image, which default to
     * an empty string, zero or an empty list.
     */
    data class FileX(
        val alignment: String? = null,
        val height: Int = 0,
        val orientation: String? = null,
        val path: String? = null,
        val size: Int? = null,
        val subType: String = "",
        val tags: List<Any>? = null,
        val type: String = "",
        val url: String = "",
        val width: Int = 0
    )

    data class Follow(
        val _id: String = "",
        val both: Boolean = false,
        val createdAt: String = "",
        val followedUid: String = "",
        val followedUser: String = "",
        val source: String = "",
        val uid: String = "",
        val user: String = ""
    )

    data class Image(
        val alignment: String? = "",
        val file: FileX = FileX(),
        val height: Int = 0,
        val orientation: String? = "",
        val path: String? = "",
        val size: Int? = 0,
        val subType: String = "",
        val tags: List<Any>? = listOf(),
        val type: String = "",
        val width: Int = 0
    )

    data class Praise(
        val _id: String = "",
        val article: String = "",
        val openId: String = "",
        val uid: String = "",
        val user: String ="",
    )

    /**
     * Reached through User.relation; a default Relation has no devices and no labels.
     */
    data class Relation(
        val devices: List<Device> = listOf(),
        val labels: List<Any> = listOf()
    )

    data class Topic(
        val _id: String = "",
        val cover: String = "",
        val description: String? = null,
        val name: String = ""
    )

    /**
     * userName and username are separate properties, and each holds its own value.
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
        val isEdited: Boolean = false,
        val mobile: String = "",
        val mobileAll: String = "",
        val mobileArea: String = "",
        val nickName: String ="",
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
