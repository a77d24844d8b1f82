/*
 * Holds the configuration the peer reports back, and answers whether the peer's feature list turns
 * audio on.
 */
package com.pelraren.Mirrorscreen.entity

import com.pelraren.Mirrorscreen.MediaProjection.negotiation.CastFeatureEnum

/**
 * @function 对端反馈的配置信息
 */
data class ServerConfig(
        val productName: String,
        val appVersion: String,
        val systemVersion: String,
        val resolution: Int,
        val fps: Int,
        val audioServerPort: Int,
        val featureList: List<CastFeature>
){
    fun isSupportAudio() :Boolean{
        var isSupportAudio = false
        featureList.forEach {
            // Every entry is checked, so if the audio key repeats, the last one decides; no audio
            // entry means false.
            if (it.key == CastFeatureEnum.AUDIO.key){
                isSupportAudio = it.isSupport
            }
        }
        return isSupportAudio
    }
}
