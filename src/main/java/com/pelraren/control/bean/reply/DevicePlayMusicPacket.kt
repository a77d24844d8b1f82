package com.pelraren.control.bean.reply

/** * 被控端返回 当前播放音乐状态改变的数据 */
class DevicePlayMusicPacket : Packet() {


    /**
     * action : 501
     * playInfo : {"state":1,"currenttime":13215,"mediatype":2,"totaltime" : 204175,"playingname" : "I Can't Smile Without You", "resourcetype": hk.reco.qqmusic}
     */

    var action: Int = 0
    var playInfo: PlayInfoBean? = null

    /**
     * Holds the playing state; totaltime is in milliseconds, so 204175 is about 3 minutes 24
     * seconds.
     */
    class PlayInfoBean {
        /**
         * state : 1 //1代表播放，0代表暂停
         * currenttime : 13215
         * mediatype : 2 //2：音乐
         * totaltime: 204175            // 播放时长，单位是毫秒
         * playingname: "I Can’t Smile Without you"    //当前播放的音乐名
         * resourcetype: "hk.reco.qqmusic"  //备注：qq音乐为hk.reco.qqmusic
         */

        var state: Int = 0
        var currenttime: Int = 0
        var mediatype: Int = 0
        var totaltime: Int = 0
        var playingname: String? = null
        var resourcetype: String? = null

        companion object {
            /**
             * Compare state against these two values; nothing else is named here.
             */
            const val MUSIC_PLAY_STATE_PAUSE: Int = 0   //播放状态： 暂停
            const val MUSIC_PLAY_STATE_PLAYING: Int = 1 //播放状态： 播放中
            /**
             * Compare resourcetype against this to tell a QQ Music source.
             */
            const val RESOURCE_TYPE_FROM_QQ: String = "hk.reco.qqmusic" //音乐来自于QQ音乐
        }
    }

}
