/*
 * Holds the data classes for one page of movie content. A page has sections, and each section can
 * carry card items, movie scenes and task topic items. Each scene nests kinds, and each kind nests
 * tags. UI state such as selection, expansion and text colour sits in class bodies rather than
 * constructors, so equals, hashCode and copy ignore it.
 */
package com.pelraren.api.model.movies

/**
 * Every constructor parameter has a default, so on the JVM this class also gets a no-argument
 * constructor.
 */
data class PageMovieData(
    var id: Int = 0,
    var name: String? = null,
    var sections: List<Sections>? = null,
    var paginator: Paginator? = null
) {
    data class Classification(var Classification: List<String>? = null)
    data class MovieRes(
        val kindResList: List<KindRes>,
        val sceneCode: String,
        val sceneName: String
    ) {
        /**
         * These body properties are outside equals and copy, so copy() resets them to false and
         * null.
         */
        var isSelected = false
        var tagSelected: String? = null

    }
    data class KindRes(
        val kindCode: String,
        var kindName: String,
        val renderType: Int,
        val tagResList: List<TagRes>
    ) {
        /**
         * Unlike the other constructor fields, kindName is a var and can be renamed in place. The
         * flags below are excluded from equality.
         */
        var isSelected = false
        var isExpand = false //用于标记展开和收起状态
    }

    data class TagRes(
        val tagKeywords: String,
        val tagName: String
    ) {
        var isSelected = false
        /**
         * This is a hex colour string defaulting to black, and it is reset by copy().
         */
        var textColor: String = "#000000"

    }

    data class NowkindRes(
        val kindCode: String,
        val kindName: String
    ) {
        /**
         * These start as null and are not part of equality.
         */
        var tagKeywords: String? = null
        var tagName: String? = null
    }

    data class SelectRowData(
        val description: String,
        val horizontalCover: String,
        val recId: String,
        val subtitle: String,
        val type: String,
        val verticalCover: String,
        var title: String?,
        var selectdescription:String?
    ){
        /**
         * This id is not a constructor parameter, so it stays null until assigned.
         */
        var id: String? = null
    }
    /**
     * movieResList is the only parameter here without a default, so callers must always pass it.
     */
    data class Sections(
        var id: Int = 0,
        var type: String? = null,
        var name: String? = null,
        var jumpUrl: String? = null,
        var title: String? = null,
        var subtitle: String? = null,
        var version: String? = null,
        var extend: String? = null,
        var items: List<CardItem>? = null,
        var taskSectionStatus: Boolean = false,
        var communityGuide: String? = null,
        var videoResList: String? = null,
        val movieResList: List<MovieRes>,
        var articleResList: String? = null,
        var dataAssociateId: String? = null,
        var topicName: String? = null,
        var taskTopicItemResList: List<TaskTopicItemRes>? = null
    ) {
        /**
         * completionRewardList is nullable but has no default, so it must be given explicitly.
         */
        data class TaskTopicItemRes(
            val id: Int = 0,
            val sort: Int = 0,
            val sourceId: String? = null,
            val taskTopicId: Int = 0,
            val taskSource: Int = 0,
            val taskTitle: String? = null,
            val taskIcon: String? = null,
            val actionCode: String? = null,
            val taskType: Int = 0,
            val taskCycleType: Int = 0,
            val completionTimes: Int = 0,
            val completionLimit: Int = 0,
            val status: Int = 0,
            val openUrl: String? = null,
            val count: Int = 0,
            val effectiveTime: String? = null,
            val taskStatus: Int = 0,
            val completionRewardList: List<CompletionReward>?
        ) {
            data class CompletionReward(
                val rewardType: Int = 0,
                val rewardNum: Int = 0
            )
        }
    }

    /**
     * Every field has a default, so an empty CardItem() is valid.
     */
    data class CardItem(
        var id: Long? = null,
        var sectionId: Int? = null,
        var type: Int = 0,
        var title: String? = null,
        var subtitle: String? = null,
        var description: String? = null,
        var background: String? = null,
        var jumpUrl: String? = null,
        var extend: String? = null,
        var sort: String? = null,
        var dataType: Int = 0,
        var dataAssociateId: String? = null,
        var dataInfo: String? = null
    )

}
