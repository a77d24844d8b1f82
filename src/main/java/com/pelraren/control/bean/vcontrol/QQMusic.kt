/*
 * Song record that CustomPlay.convertMusicData fills field by field; unset ids stay 0.
 */
package com.pelraren.control.bean.vcontrol

//一个单独的歌曲实体，返回给机器的歌曲实体就是这个
class QQMusic {
    var vis: List<Int> = ArrayList()//VIPS
    var song_id = 0
    var song_name: String? = null
    var singer_name: String? = null
    var poster_url: String? = null
    var mv_id = 0
}
