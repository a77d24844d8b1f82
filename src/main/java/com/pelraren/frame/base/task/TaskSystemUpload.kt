/*
 * Offers one shortcut per task action code, and each shortcut forwards to
 * TaskSystemManager.uploadAction, so every call still passes through the manager's cached-task
 * check. The bind-device report is also gated by a flag that other code must set.
 */
package com.pelraren.frame.base.task

/**
 * 任务系统快捷上报接口
 */
object TaskSystemUpload {

    // 标记是否需要上报绑定设备
    var needUploadBindDevice = false

    fun uploadBindDevice() {
        // The flag is cleared as soon as the asynchronous request starts, so a rejected or failed
        // upload is not retried.
        if (needUploadBindDevice) {
            TaskSystemManager.uploadAction("bind_device")
            needUploadBindDevice = false
        }
    }

    // 完善基本信息
    fun uploadImproveBasicInformation () =
        TaskSystemManager.uploadAction("improve_basic_information")

    // 完善用户标签和兴趣偏好
    fun uploadImproveUsersAndInterests () =
        TaskSystemManager.uploadAction("improve_users_and_interests")

    // 浏览攻略
    fun uploadBrowseStrategy () =
        TaskSystemManager.uploadAction("browse_strategy")

    // 使用遥控器
    fun uploadUseRemote () = TaskSystemManager.uploadAction("use_remote")

    // 使用工具
    fun uploadUseTool () =
        TaskSystemManager.uploadAction("use_tool")

    // 切换模式
    fun uploadSwitchMode () =
        TaskSystemManager.uploadAction("switch_mode")

    // 打开应用
    fun uploadOpenApp () =
        TaskSystemManager.uploadAction("open_app")

    // 播放影片
    fun uploadPlayMovie () =
        TaskSystemManager.uploadAction("play_movie")

    // 点赞帖子
    fun uploadLikePost () =
        TaskSystemManager.uploadAction("like_post")

    // 评论帖子
    fun uploadCommentPost () =
        TaskSystemManager.uploadAction("comment_post")

    // 分享帖子
    fun uploadSharePost () =
        TaskSystemManager.uploadAction("share_post")

    // 收藏影片
    fun uploadFavoriteMovie () =
        TaskSystemManager.uploadAction("favorite_movie")

    fun uploadTest() {
        // With no pending action an empty code is passed, which the manager rejects and logs,
        // since empty codes are never cached.
        TaskSystemManager.uploadAction(TaskSystemManager.getAction() ?: "")
    }

}
