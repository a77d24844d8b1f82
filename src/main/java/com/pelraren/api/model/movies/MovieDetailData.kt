/*
 * Nullable data classes that model one movie detail record. The top-level class holds metadata and
 * scores, a list of related items of nearly the same shape, and a list of playback sources. Each
 * source nests intent and open-info records. Source entries override equality to compare only
 * partner and two body flags. Their install fields are vars so progress and state can be updated
 * on the same instance.
 */
package com.pelraren.api.model.movies

/**
 * allIndex falls back to -1 and isCollected to false only when the constructor omits them.
 * isCollected is part of the generated equals and hashCode, so changing it changes how an instance
 * compares and hashes.
 */
data class MovieDetailData(
    val actors: String?,
    val allIndex: Int? = -1,
    val area: String?,
    val childScore:Double?,
    val cover:String?,
    val desc: String?,
    val directors: String?,
    val doubanScore:String?,
    val duration:Int?,
    val femaleScore:Double?,
    val filterVideoItemList: List<FilterVideoItem>?,
    val focusName:String?,
    val gmId: String?,
    val gmVideoExtNew:List<GmVideoExtNew>?,
    val heat:Double?,
    val highlightValue:Any?,
    val hoster:String?,
    val id:Int?,
    var isCollected: Boolean? = false,
    val lang: String?,
    val maker: String?,
    val maleScore:Double?,
    val name: String?,
    val onlineDate: String?,
    val onlineState:Int?,
    val role: String?,
    val score: Double?,
    val status:Int?,
    val tagList:List<String>?,
    val tags:Any?,
    val type: String?,
    val writer: String?,
    val year: Int?,
) {
    /**
     * The install and source fields are vars for in-place updates. The hand-written equals and
     * hashCode below replace the generated ones, so none of the constructor fields except partner
     * affect equality.
     */
    data class GmVideoExtNew(
        val cover: String?,
        val currentIndex: Int?,
        val episodeUpdatedTime: String?,
        val gmId: String?,
        val id: Int,
        val intent: Intent?,
        val is3D: Int?,
        val isEnd: Int?,
        val isFree: Int?,
        val name: String?,
        val openInfo: OpenInfo?,
        val partner: Int?,
        val partnerStatus: Int?,
        val preGmId: String?,
        val status: Int?,
        var packagename: String?,
        var installProgress: Int? = 0,//安装进度
        var installState: Int? = 0,//安装状态
        var sourceIcon: Int? = 0,//分源图标
        var sourceName: String?, //分源名称
        val vipCode: String?,
    ) {
        /**
         * These flags are declared in the body, not the constructor, so copy() does not carry them
         * over and the new instance starts with both false.
         */
        var isVip =false
        var hasInfo  = false
        /**
         * Two entries with the same partner (say 3) and the same flags are equal even if their id,
         * name or gmId differ. Two entries with null partners also match.
         */
        override fun equals(other: Any?): Boolean {
            if(other==null){
                return false
            }
            if(other is GmVideoExtNew){
                return partner == other.partner&&hasInfo==other.hasInfo&&isVip==other.isVip
            }
            return false
        }

        /**
         * The hash is the partner alone, one of the fields equals compares, so equal entries
         * share a hash. Hash-based sets and maps therefore group entries by partner before they call equals.
         */
        override fun hashCode(): Int {
            // A null partner hashes to 0 like partner 0, but equals still tells them apart because
            // null is not equal to 0.
            return partner ?: 0
        }
    }
    /**
     * The nested gm_intent may be null independently of the icon fields.
     */
    data class Intent(
        val df_icon: String?,
        val from: String?,
        val gm_intent: GmIntent?,
        val icon: String?
    )
    data class GmIntent(
        val gm_is: GmIs?,
        val id: Int?,
        val n: String?,
        val p: String?,
        val source: String?,
        val u: String?
    )
    /**
     * type defaults to -1 when the constructor omits it, while the other fields have no defaults.
     */
    data class GmIs(
        val episode: String?,
        val i: String?,
        val m: Int?,
        val type:Int = -1
    )
    /**
     * eq_id and iqiyi_id are Long while the other numeric ids are Int.
     */
    data class OpenInfo(
        val channel_id:Int?,
        val epId:String?,
        val eq_id:Long?,
        val iqiyi_id:Long?,
        val isBangumi:String?,
        val is_series:Int?,
        val partId:Int?,
        val play_id:String?,
        val program_id:Int?,
        val seasonId:String?,
        val secretPartId:String?,
        val secretVideoId:String?,
        val stype:Int?,
        val supportType:Int?,
        val type: String?,
        val video_id:String?
    )
    /**
     * It mirrors the top-level fields, but filterVideoItemList is typed Any?, so nested items are
     * not typed recursively. allIndex and isCollected have no defaults here.
     */
    data class FilterVideoItem(
        val actors: String?,
        val allIndex: Int?,
        val area: String?,
        val childScore:Double?,
        val cover:String?,
        val desc: String?,
        val directors: String?,
        val doubanScore:String?,
        val duration:Int?,
        val femaleScore:Double?,
        val filterVideoItemList: Any?,
        val focusName:String?,
        val gmId: String?,
        val gmVideoExtNew:List<GmVideoExtNew>?,
        val heat:Double?,
        val highlightValue:Any?,
        val hoster:String?,
        val id:Int?,
        var isCollected: Boolean?,
        val lang: String?,
        val maker: String?,
        val maleScore:Double?,
        val name: String?,
        val onlineDate: String?,
        val onlineState:Int?,
        val role: String?,
        val score: Double?,
        val status:Int?,
        val tagList:List<String>?,
        val tags:Any?,
        val type: String?,
        val writer: String?,
        val year: Int?,
    )

}
