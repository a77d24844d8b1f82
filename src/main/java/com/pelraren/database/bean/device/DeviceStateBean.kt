/*
 * Holds one stored device state entry as a data class whose fields are nullable strings, so any of
 * them may be absent. The category field lists entries of the same type, so one state can nest
 * others to any depth. The nested data classes describe video and IoT item records, but nothing
 * here converts the value string into either of them. Since every type is a data class, equality,
 * hashing and copy follow all constructor fields.
 */
package com.pelraren.database.bean.device

/**
 * 数据库设备状态
 */
data class DeviceStateBean(
    var curChildItem: String?, //表示正在播放的视频第几集在第几个 或者是当前的iot设备的tag
    var key: String?, // 唯一id
    val name: String?,  // key - > name
    val pkg: String?,   // 表示是IOT 还是视频
    val supportSet: String?,  // 视频专属，是否支持选集
    val supportState: String?, // 视频专属 表示当前IOT设备当前状态是否支持IOT
    var value: String?, // value的值就是具体的对象，有可能是视频 或者 是IOT 根据不通的item label 转成实体类
    val valueType: String?,   //  判断是IOT 还是视频
    val category: List<DeviceStateBean>? //不为null 就是当前的设备状态下有多个数据


) {

    /**
     * Every field is non-nullable and has no default, so building one needs every value supplied.
     */
    data class StateVideoItemBean(
        val childId: String, //视频第几集
        val createTime: Long, //上传该视频的时间
        val modeType: Int,  //这个字段用来表示对于三方 和 the-player 控制
        val opType: Int,
        val opUrl: String, //视频播放详情 key
        val pkgName: String, //视频包名
        val playCount: Int, //视频集数
        val playIndex: Int, //表示的处于多少集当中
        val playLength: Int, // 视频的进度百分比
        val playTime: Int,
        val type: String, //视频类型  video_cloud 表示video   the-player表示iptv
        val uploadState: Boolean, //表示是否正在上传
        val videoId: String, //id标志
        val videoImg: String, //视频图片  每个视频只涉及到视频第一集的图片  key
        val videoName: String, //视频名称
        val videoType: String

    )

    /**
     * Only the two lists, otherParam and supportKey may be null, and supportKey alone defaults to
     * null so it can be omitted. ipAddress is typed Any, so readers must check or cast it before
     * use.
     */
    data class StateIotItemBean(
        val bluetoothAddress: String,
        val curtainAnimEnable: Boolean,
        val data: String,
        val deviceConnectStatus: Int,
        val deviceDataSubType: Int,
        val deviceDataType: Int,
        val deviceModel: Int,
        val deviceName: String,
        val deviceType: Int,
        val deviceVersion: Int,
        val devicesList: List<Device>?,
        val featureListActionBeanList: List<FeatureListActionBean>?,
        val ipAddress: Any,
        val otherParam: OtherParam?,
        val serialNumber: String,
        val shortSn: String,
        val systemVersion: String,
        val supportKey : List<String>?= null
    ) {

        /**
         * Used for both devicesList and OtherParam.configDeviceList; only configStatus and version
         * may be null.
         */
        data class Device(
            val channel: String,
            val channelDes: String,
            val configStatus: String?,
            val deviceType: String,
            val mac: String,
            val name: String,
            val sn: String,
            val version: String?,
            val isNeedOta : Boolean
        )

        data class FeatureListActionBean(
            val actionKey: String,
            val actionName: String,
            val actionType: Int,
            val url: String
        )

        /**
         * currentEffect is a plain string, and no code here ties it to any entry of
         * effectValueList.
         */
        data class OtherParam(
            val uuid : String,
            val configStatus: String,
            val configDeviceList: List<Device>?,
            val configNumber: Int,
            val currentEffect: String,
            val effectValueList: List<Effect>?,
            val isSky: Boolean,
            val isThreeSurround: Boolean
        ) {

            /**
             * Each entry is a name, a value and a description, all required strings.
             */
            data class Effect(
                val des: String,
                val name: String,
                val value: String
            )
        }
    }
}
