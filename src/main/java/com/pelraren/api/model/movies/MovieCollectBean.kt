/*
 * Holds a paged list of movie entries as plain data classes. Each entry can carry GmVideoExtNew
 * records, which nest an Intent leading to GmIntent and GmIs, plus an OpenInfo. Every parameter
 * has a default, so any class can be built with no arguments.
 */
package com.pelraren.api.model.movies

/**
 * The data list is mutable, so callers can change entries in place; an empty list with a default
 * Paginator represents no results.
 */
data class MovieCollectBean(
    val data: MutableList<Data> = mutableListOf(),
    val paginator: Paginator = Paginator()
) {
    /**
     * doubanScore and focusName are var, so they can be reassigned after construction; the Any?
     * fields accept any value without type checks.
     */
    data class Data(
        val actors: String = "",
        val allIndex: Int = 0,
        val area: String = "",
        val childScore: Double = 0.0,
        val cover: String = "",
        val desc: String = "",
        val directors: String = "",
        var doubanScore: String? = null,
        val duration: Int = 0,
        val femaleScore: Double = 0.0,
        val filterVideoItemList: Any? = null,
        var focusName: String = "",
        val gmId: String = "",
        val releaseTime: String = "",
        val releaseAre: String = "",
        val gmVideoExtNew: List<GmVideoExtNew>? = null,
        val heat: Double = 0.0,
        val highlightValue: Any? = null,
        val hoster: String = "",
        val id: Int = 0,
        val isCollected: Any? = null,
        val lang: String = "",
        val maker: String = "",
        val maleScore: Double = 0.0,
        val name: String = "",
        val onlineDate: String = "",
        val onlineState: Int = 0,
        val role: String = "",
        val score: Double = 0.0,
        val status: Int = 0,
        val tagList: List<String>? = null,
        val tags: Any? = null,
        val type: String = "",
        val writer: String = "",
        val year: Int = 0
    ) {
        /**
         * Declared in the body, so it is left out of equals, hashCode, toString and copy, and
         * starts false on every new instance, copies included.
         */
        var supportGimiSdk = false
    }

    data class GmVideoExtNew(
        val cover: String = "",
        val currentIndex: Int = 0,
        val episodeUpdatedTime: String = "",
        val gmId: String = "",
        val id: Int = 0,
        val intent: Intent = Intent(),
        val is3D: Int = 0,
        val isEnd: Int = 0,
        val isFree: Int = 0,
        val name: String = "",
        val openInfo: OpenInfo = OpenInfo(),
        val partner: Int = 0,
        val partnerStatus: Int = 0,
        val preGmId:String = "",
        val status: Int = 0
    )

    /**
     * The default builds a fresh GmIntent, which builds a fresh GmIs, so this chain is never null.
     */
    data class Intent(
        val df_icon: String = "",
        val from: String = "",
        val gm_intent: GmIntent = GmIntent(),
        val icon: String = ""
    )

    /**
     * Unlike the other classes, every field here defaults to null rather than an empty string or
     * zero.
     */
    data class OpenInfo(
        val channel_id: String? = null,
        val eq_id: String? = null,
        val iqiyi_id: String? = null,
        val is_series: String? = null,
        val play_id: String? = null,
        val program_id: String? = null,
        val stype: Int? = null,

        val supportType: Int? = null,
        val video_id: String? = null
    )

    data class GmIntent(
        val gm_is: GmIs = GmIs(),
        val id: Int = 0,
        val n: String = "",
        val p: String = "",
        val source: String = "",
        val u: String = ""
    )

    data class GmIs(
        val episode: String = "",
        val i: String = "",
        val m: Int = 0
    )
}
