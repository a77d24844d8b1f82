package com.evmenex.mirror.gimicast

import android.content.Intent

/**
 * 开始Mirror录制的前置条件
 */
data class MirrorPrecondition(
    /**
     * Cast AIDL Service是否已经启动
     */
    val isCastAIDLServiceCreated: Boolean = false,
    /**
     * 录制的Token，需要通过Activity的`fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)`获取
     */
    val projectionIntent: Intent? = null,
) {

    /**
     * Both the AIDL service and the projection Intent are required; the default instance is never
     * prepared.
     */
    fun isPrepared(): Boolean {
        return isCastAIDLServiceCreated && projectionIntent != null
    }
}

/**
 * All fields default, so this returns an unprepared precondition.
 */
fun getDefaultPrecondition(): MirrorPrecondition {
    return MirrorPrecondition()
}
