package com.pelraren.control.bean.reply

class InstallAppDone : Packet() {


    /**
     * {
     "action" : 20, // 安装完成的消息
     "installInfo" : {
     "packagename "  : "com.pelraren.xgimiresourcetest" ,
     "stat"          : 0 // 安装返回值，如果是0 表示成功，其它代表失败
     }
     }}
     */

    var action: Int = 0
    var installInfo: InstallInfoBean? = null

    /**
     * A stat of 0 means the install succeeded; any other value is a failure.
     */
    data class InstallInfoBean(var packagename: String? = null, var stat: Int = 0)
}
