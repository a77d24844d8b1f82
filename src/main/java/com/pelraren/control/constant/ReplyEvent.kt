package com.pelraren.control.constant

/**
 * Reply types dispatched by value. Each constant must stay unique, because two replies sharing a
 * code would reach the same handler.
 */
interface ReplyEvent {
    /**
     * Constants in the companion are read as ReplyEvent.REPLY_X without an instance, and const val
     * makes them usable as when branch labels.
     */
    companion object {
        /**
         * 搜索设备  Search device
         */
        const val REPLY_SEARCH = 0x1
        /**
         * NSD搜索设备  NSD device search
         */
        const val REPLY_SEARCH_NSD = 0x2
        /**
         * WebSocket连接成功 WebSocket connection succeeded
         */
        const val REPLY_CONNECT = 0x3
        /**
         * 电视端已打开应用列表  The application list is opened on the TV side
         */
        const val REPLY_APP_LIST = 0x4
        /**
         * 手机是否可以操作遥控键盘，true可以操作，false不能操作。  If the remote keyboard can be operated by a mobile phone, true is operated, otherwise it cannot be operated.
         */
        const val REPLY_DEVICE_KEYBOARD_STATE_CHANGE = 0x5
        /**
         * 截屏消息  screenshot message
         */
        const val REPLY_SCREENSHOT = 0x6
        /**
         * 文件在电视端的传输进度  The transmission progress of the file on the TV side
         */
        const val REPLY_FILE_TRANSFER_PROGRESS = 0x7
        /**
         * 安装应用是否结束 Whether the application installation is finished
         */
        const val REPLY_INSTALL_APP_DONE = 0x8
        /**
         * 图片文件传输记录  Image file transfer record
         */
        const val REPLY_FILE_SEND_RECORD = 0x9
        /**
         * 在电视开始播放音乐  TV begins to play music
         */
        const val REPLY_PLAY_MUSIC = 10
        /**
         * 在电视开始播放mv  play mv on TV
         */
        const val REPLY_PLAY_MV = 11
        /**
         * 接收电视端的心跳消息  Receive heartbeat from TV
         */
        const val REPLY_HEART_BEAT = 12
        /**
         * 电视设备信息  The TV device information
         */
        const val REPLY_DEVICE_INFO = 13
        /**
         * 设置3D模式返回信息  Set 3D mode to return information
         */
        const val REPLY_SET_THREE_D = 14
        /**
         * 矫正幕布对准的转态信息
         */
        const val REPLY_CURTAIN_ALIGN = 15
        /**
         * 设置艺术模式信息  set art mode information
         */
        const val REPLY_ART_MODE = 16
        /**
         * 连接电视超时  Connecting to TV time out
         */
        const val REPLY_CONNECT_TIMEOUT = 17
        /**
         * 获取电视端展会模式状态
         */
        const val REPLY_EXHIBITION = 18
        /**
         * 询问电视端是否打开ui
         */
        const val REPLY_OPEN_TV_UI = 19
        /**
         * 控制命令单次返回处理
         */
        const val REPLY_CMD_DEAL = 20
        /**
         * 远程打开功能
         */
        const val REPLY_FEATURE_FUNCTION = 21
        /**
         * 远程获取状态
         */
        const val REPLY_FEATURE_STATE = 22
        /**
         * 远程获取默认状态
         */
        const val REPLY_FEATURE_DEFAULT_STATE = 23
        /**
         * 我的主屏上登录信息的返回值
         */
        const val REPLY_FEATURE_LOGIN = 24
        /**
         * 照片墙上传记录
         */
        const val REPLY_PHOTO_WALL_RECORD = 25

        /**
         * CP02墙头图片摆放
         */
        const val REPLY_WALL_ALIGN = 32

        /**
         * CP02提灯是否亮起
         */
        const val REPLY_CP02_LIGHT = 33

        /**
         * CP03，个人中心，缓存清理
         */
        const val REPLY_70006 = 34

        /**
         * CP03，个人中心，APP列表
         */
        const val REPLY_70005 = 35
    }
}
