/*
 * Response for a command: a feature payload of generic type, action, capture start time, IP and
 * optional transport settings.
 */
package com.pelraren.control.bean.device

data class CmdResponseBean<T>(
    val featureDetailInfo: T,
    val action: Int,
    val startScreenCapTime: Int,
    val agreement:Agreement?,
    val ip:String
) {
    /**
     * Transport settings: the agreement type, TCP or not, the phone's IP and port.
     */
    data class Agreement(
        val agreementType:Int,
        val isTcp:Boolean,
        val phoneIp:String,
        val port:Int
    )
}
