/*
 * Reply packet carrying an action code and a relative icon path.
 */
package com.pelraren.control.bean.reply

class AppListReply : Packet() {


    var action: Int = 0

    /**
     * 在线片源的icon 下载路径（相对路径）
     */
    var imagePath: String? = null



}
