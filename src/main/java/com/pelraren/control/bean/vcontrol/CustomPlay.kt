package com.pelraren.control.bean.vcontrol

/**
 * Each constructor fills a different subset of fields; anything not set keeps its default of 0 or
 * null.
 */
class CustomPlay {

    var mediatype: Int = 0
    var type: Int = 0
    var radio: RadioInfo? = null //存放收音机频道相关信息
    /**
     * No initializer is given, so every constructor has to assign it; a new constructor that skips
     * it will not compile.
     */
    var playlist: List<PlayList>
    var songsList: List<QQMusic> = ArrayList()
    var from: String? = null
    var downloadUrl: String? = null
    var mode //播放模式
            : Int = 0
    var pos  //第一首播放歌曲或视频位置
            : Int = 0
    var songId = 0 //播放列表时直接播放的链接id
    /**
     * Only the radio and QQ Music constructors set this, and always to the same value as pos.
     */
    var position //本地视频列表时第一个视频的位置
            : Int = 0

    /**
     * 播放在线资源有列表
     *
     * @param mediatype
     * @param urls 数据待定
     * @param type
     * @param mode
     * @param position
     */
    constructor(mediatype: Int, urls: List<PlayList>, type: Int, mode: Int, position: Int) {
        this.mediatype = mediatype
        this.type = type
        this.playlist = urls
        this.mode = mode
        this.pos = position
    }

    /**
     * 播放本地资源和列表
     *
     * @param mediatype
     * @param urls 数据待定
     * @param type
     * @param position
     */
    constructor(mediatype: Int, urls: List<PlayList>, type: Int, position: Int) {
        this.mediatype = mediatype
        this.type = type
        this.playlist = urls
        this.pos = position
    }


    /**
     * 播放收音机信息
     * type  参数待定
     *
     * @param mediatype
     * @param type
     * @param radioInfo
     * @param urls
     * @param position
     */
    constructor(
        mediatype: Int,
        type: Int,
        radioInfo: RadioInfo?,
        urls: List<PlayList>,
        position: Int
    ) {
        this.mediatype = mediatype
        this.type = type
        this.radio = radioInfo
        this.playlist = urls
        this.pos = position
        this.position = position
    }

    /**
     * 播放QQ音乐有分享
     *
     * @param mediatype
     * @param type        参数待定
     * @param radioInfo
     * @param urls
     * @param position    从哪个位置开始播
     * @param currentMusicId 为播放列表时点击，如果播放单首音乐或非播放列表，传-1（因为播放单首音乐后续需要作为播放列表加到playList里面）
     * @param from
     * @param downloadUrl
     */
    constructor(
        mediatype: Int,
        type: Int,
        radioInfo: RadioInfo?,
        urls: List<PlayList>,
        position: Int,
        currentMusicId: Int,
        from: String?,
        downloadUrl: String?
    ) {
        // convertMusicData runs last, so the play list and fields set above are already in place
        // when it does.
        this.mediatype = mediatype
        this.type = type
        this.radio = radioInfo
        playlist = urls
        this.pos = position
        this.position = position
        this.songId = currentMusicId
        this.from = from
        this.downloadUrl = downloadUrl

        //传歌曲列表时，从中取出数据转化为歌曲
        convertMusicData(urls)
    }

    /**
     * 播放QQ音乐多首歌分享
     *
     * @param mediatype
     * @param type
     * @param radioInfo
     * @param urls
     * @param position
     * @param from
     */
    constructor(
        mediatype: Int, type: Int, radioInfo: RadioInfo?, urls: List<PlayList>, position: Int,
        from: String?
    ) {
        this.mediatype = mediatype
        this.type = type
        this.radio = radioInfo
        playlist = urls
        this.pos = position
        this.position = position
        this.from = from
    }

    /**
     * 用于在MusicControler传歌曲列表时取出歌曲信息
     *
     * @param urls
     */
    private fun convertMusicData(urls: List<PlayList>?) {
        //没有链接时结束方法
        if (urls.isNullOrEmpty()) {
            return
        }

        //对传过来的完整数据进行拆分，生成媒体列表供播放使用
        try {
            for (url in urls) {
                val music = QQMusic()
                music.song_name = url.title
                music.song_id = url.id!!.toInt()
                music.poster_url = url.url
                music.vis = url.vips!!
                music.singer_name = url.singer
                (songsList as ArrayList<QQMusic>).add(music)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    class RadioInfo constructor(var name: String, var channelId: String, var artistId: String)
}
