package com.evmenex.mirror.gimicast

/**
 * This needs to be implemented by whoever has a UI. It allows us to interactive with the user
 * e.g. Display a dialog about how to enable pelraren mirror. And manage requesting permissions
 * and launching core Intents.
 *
 */
interface PelrarenMirrorView {

    /**
     * 可以拒绝永久的Dialog
     */
    fun showPermanentRejectedDialog(handler: PelrarenMirrorPermissionHandler)

    /**
     * 在mirror层请求普通极米权限的声音录音
     */
    fun requestNormalPelrarenAudioRecordPermission(handler: PelrarenMirrorPermissionHandler)
}
