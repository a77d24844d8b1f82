/*
 * Holds the app's route strings as compile-time constants in one object, so that a page's
 * registration and every jump to it use the same value instead of repeated literals. Each value
 * has the form "/GROUP/Name": a leading slash, a first segment that groups the route, and a second
 * segment naming the target; for example MOVIES_DETAIL_FRAGMENT is "/MOVIES/MoviesDetailFragment"
 * in group MOVIES. The object has no state and no methods. Because every member is a const val,
 * the values can be used as annotation arguments, and Kotlin copies each string into every place
 * that uses it, so code built against an old value keeps that old string until it is recompiled.
 */
package com.pelraren.router

/**
 * 为了路由表跳转，页面表统一管理
 * 需要创建新的路由页面统一在这里定义路由
 */

object Path {

    //路由名称格式===》页面所在模块/页面名称
    //============================================首页模块===============================================
    const val MAIN_ACTIVITY = "/MAIN/MainActivity"
    /**
     * MOVIES_FRAGMENT sits under the home header, but its first segment is MOVIES, not MAIN. The
     * group comes from the string itself, not from the header a constant is placed under, so the
     * headers in this object only help reading.
     */
    const val MOVIES_FRAGMENT = "/MOVIES/MoviesFragment"
    const val DEVICES_FRAGMENT = "/DEVICES/DevicesFragment"
    const val MINE_FRAGMENT = "/MINE/MineFragment"
    const val MALL_FRAGMENT = "/MALL/MallFragment"
    /**
     * MAIN_FRAGMENT shares group MAIN with MAIN_ACTIVITY, so one group can hold both an activity
     * and a fragment. Only the second segment, "MainFragment" versus "MainActivity", tells the two
     * routes apart.
     */
    const val MAIN_FRAGMENT = "/MAIN/MainFragment"
    //============================================登录模块===============================================
    const val LOGIN_FRAGMENT = "/LOGIN/LoginFragment"
    /**
     * Login routes share group LOGIN, and within it the second segments are distinct, for example
     * "PhoneLoginFragment" and "OtherLoginFragment". Two constants given the same value would be
     * indistinguishable to any code that compares route strings.
     */
    const val LOGIN_PHONE_FRAGMENT = "/LOGIN/PhoneLoginFragment"
    const val LOGIN_OTHER_FRAGMENT = "/LOGIN/OtherLoginFragment"
    /**
     * The name starts with SET_, but the value is in group LOGIN ("/LOGIN/WxCreateUserFragment"),
     * while SET_CREATE_USER_FRAGMENT is "/SET/CreateUserFragment". A constant's prefix says
     * nothing about its group, so read the string before moving a route between modules.
     */
    const val SET_WX_CREATE_USER_FRAGMENT = "/LOGIN/WxCreateUserFragment"
    //============================================设备模块===============================================
    const val DEVICES_PAGE_FRAGMENT = "/DEVICES/DevicesPageFragment"
    /**
     * Every route in this block starts with "/DEVICES/", so inside it only the second segment
     * separates pages. Renaming that segment changes the string that all callers compile in.
     */
    const val DEVICES_INFO_FRAGMENT = "/DEVICES/DevicesInfoFragment"
    const val DEVICES_REGISTER_FRAGMENT = "/DEVICES/DevicesRegisterFragment"
    const val DEVICES_PRODUCT_FRAGMENT = "/DEVICES/DevicesProductFragment"
    const val DEVICES_PRODUCT_DETAIL_FRAGMENT = "/DEVICES/DevicesProductDetailFragment"
    const val DEVICES_REMOTE_FRAGMENT = "/DEVICES/DevicesRemoteFragment"
    const val DEVICES_REMOTE_MODE_FRAGMENT = "/DEVICES/DevicesRemoteModeFragment"
    const val DEVICES_SEARCH_FRAGMENT = "/DEVICES/DevicesSearchFragment"
    const val DEVICES_REMOTE_SET_FRAGMENT = "/DEVICES/DevicesRemoteSetFragment"
    const val DEVICES_REMOTE_SET_DIALOG_FRAGMENT = "/DEVICES/DevicesRemoteSetDialogFragment"
    const val DEVICES_REMOTE_TOOL_DARK_DIALOG_FRAGMENT = "/DEVICES/DevicesRemoteDarkToolDialogFragment"
    const val DEVICES_REMOTE_TOOL_LIGHT_DIALOG_FRAGMENT = "/DEVICES/DevicesRemoteToolLightDialogFragment"
    /**
     * The second segment need not echo the constant name: the name says 3D_DIALOG, while the value
     * ends in "ToolThreeDFragment". Code that compares routes only ever sees the value.
     */
    const val DEVICES_TOOL_3D_DIALOG_FRAGMENT = "/DEVICES/ToolThreeDFragment"
    const val DEVICES_TOOL_SOUND_MODE_FRAGMENT = "/DEVICES/ToolAudioModeFragment"
    const val DEVICES_TOOL_SOUND_BRIGHT_FRAGMENT = "/DEVICES/ToolSoundBrightFragment"
    const val DEVICES_TOOL_AUTO_FOCUS_DIALOG_FRAGMENT = "/DEVICES/ToolAutoFocusDialogFragment"
    const val DEVICES_TOOL_MANUAL_FOCUS_DIALOG_FRAGMENT = "/DEVICES/ToolManualFocusDialogFragment"
    const val DEVICES_TOOL_BRIGHT_MODE_FRAGMENT = "/DEVICES/ToolBrightModeFragment"
    const val DEVICES_TOOL_PICTURE_MODE_FRAGMENT = "/DEVICES/ToolPictureModeFragment"
    const val DEVICES_TOOL_SCALE_DIALOG_FRAGMENT = "/DEVICES/ToolScaleDialogFragment"
    const val DEVICES_TOOL_POWER_DIALOG_FRAGMENT = "/DEVICES/ToolPowerDialogFragment"
    const val DEVICES_TOOL_ATMOSPHERE_DIALOG = "/DEVICES/AtmosphereFragment"
    const val DEVICES_TOOL_INPUT_FRAGMENT = "/DEVICES/ToolInputFragment"
    const val DEVICES_TOOL_VOICE_DIALOG_FRAGMENT = "/DEVICES/ToolVoiceDialogFragment"
    const val DEVICES_TOOL_VOICE_CMD_ADD_FRAGMENT = "/DEVICES/ToolVoiceCmdAddFragment"
    const val DEVICES_TOOL_VOICE_CMD_EDIT_FRAGMENT = "/DEVICES/ToolVoiceCmdEditFragment"
    const val DEVICES_TOOL_SCREENSHOT_FRAGMENT = "/DEVICES/ToolScreenShotFragment"
    /**
     * The fragment route and the activity route on the next line differ only in their last word
     * ("DlnaProxyFragment" versus "DlnaProxyActivity"), so both fit in group DEVICES side by side.
     */
    const val DEVICES_DLNA_FRAGMENT = "/DEVICES/DlnaProxyFragment"
    const val DEVICES_DLNA_ACTIVITY = "/DEVICES/DlnaProxyActivity"
    /**
     * These constants are named CP01_ or DEVICES_CP01_, yet all five values stay in group DEVICES
     * and differ only in their second segment.
     */
    const val CP01_REMOTE_HOME_FRAGMENT = "/DEVICES/DevicesCP01RemoteHomeFragment"
    const val CP01_REMOTE_FRAGMENT = "/DEVICES/DevicesCP01RemoteFragment"
    const val CP01_LIGHT_FRAGMENT = "/DEVICES/DevicesCP01LightFragment"
    const val DEVICES_CP01_POWER_MENU_FRAGMENT = "/DEVICES/CP01DevicesPowerMenuFragment"
    const val DEVICES_CP01_REMOTE_TOOL_DARK_DIALOG_FRAGMENT = "/DEVICES/CP01SmartToolDarkFragment"
    const val DEVICES_FEATURE_ALL_TOOLS_FRAGMENT = "/DEVICES/DevicesFeatureAllToolsFragment"

    /**
     * The community routes have no header of their own and form group COMMUNITY, for example
     * "/COMMUNITY/GuidFragment".
     */
    const val COMMUNITY_FRAGMENT = "/COMMUNITY/CommunityFragment"
    const val COMMUNITY_GUIDE_FRAGMENT = "/COMMUNITY/GuidFragment"
    const val COMMUNITY_SEARCH = "/COMMUNITY/SearchFragment"
    const val COMMUNITY_HOT_FRAGMENT = "/COMMUNITY/HotFragment"
    /**
     * The V2 suffix makes a separate string, "/COMMUNITY/HotFragmentV2", so this route and
     * "/COMMUNITY/HotFragment" coexist as two distinct routes.
     */
    const val COMMUNITY_HOT_FRAGMENT_V2 = "/COMMUNITY/HotFragmentV2"
    const val COMMUNITY_LIGHT_FRAGMENT = "/COMMUNITY/LightFragment"
    const val COMMUNITY_NEWS_FRAGMENT = "/COMMUNITY/NewsFragment"
    const val COMMUNITY_WRITE_ARTICLE = "/COMMUNITY/WriteArticleFragment"
    const val COMMUNITY_VIDEO_COVER = "/COMMUNITY/VideoCoverDialog"
    const val COMMUNITY_PUBLISH_STATE = "/COMMUNITY/PublishStateFragment"
    const val COMMUNITY_PUBLISH_DYNAMIC = "/COMMUNITY/PublishDynamicFragment"
    const val COMMUNITY_ADD_TOPIC = "/COMMUNITY/AddTopicFragment"
    //============================================电影模块===============================================
    const val MOVIES_SELECTED_FRAGMENT = "/MOVIES/MoviesSelectedFragment"
    /**
     * Movie routes use group MOVIES. Collect, search and Gmax pages are kept apart only by the
     * start of their second segment, not by a group of their own.
     */
    const val MOVIES_PLAY_SOURCE_FRAGMENT = "/MOVIES/MoviesPlaySourceFragment"
    const val MOVIES_CLASSIFICATION_FRAGMENT = "/MOVIES/MoviesClassificationFragment"
    const val MOVIES_FILTER_FRAGMENT = "/MOVIES/MoviesFilterFragment"
    const val MOVIES_COLLECT_FRAGMENT = "/MOVIES/MovieCollectFragment"
    const val MOVIES_COLLECT_MENU_DIALOG = "/MOVIES/MovieCollectMenuDialog"
    const val MOVIES_COLLECT_LIST_FRAGMENT = "/MOVIES/MovieCollectListFragment"
    const val MOVIES_COLLECT_HAVE_SEEN_LIST_FRAGMENT = "/MOVIES/MovieCollectHaveseenListFragment"
    const val MOVIES_TOP_LIST_FRAGMENT = "/MOVIES/MoviesTopListFragment"
    const val MOVIES_DETAIL_FRAGMENT = "/MOVIES/MoviesDetailFragment"
    /**
     * SWITCH_DEVICE_FRAGMENT and MORE_FILTER_FRAGMENT have no MOVIES_ prefix, but both values are
     * in group MOVIES.
     */
    const val SWITCH_DEVICE_FRAGMENT = "/MOVIES/SwitchDeviceFragment"
    const val MORE_FILTER_FRAGMENT = "/MOVIES/MoreFilterFragment"
    const val MOVIES_SEARCH_WORD_FRAGMENT = "/MOVIES/MoviesSearchWordFragment"
    const val MOVIES_SEARCH_PREFIX_NAME_FRAGMENT = "/MOVIES/SearchPrefixNameFragment"
    const val MOVIES_SEARCH_NAME_FRAGMENT = "/MOVIES/SearchNameFragment"
    const val MOVIES_SEARCH_EMPTY_FRAGMENT = "/MOVIES/SearchEmptyFragment"
    const val MOVIES_SEARCH_HISTORY_FRAGMENT = "/MOVIES/SearchHistoryFragment"
    /**
     * The Gmax routes are still in group MOVIES; "Gmax" appears only inside the second segment, as
     * in "/MOVIES/MoviesGmaxDetailFragment".
     */
    const val MOVIES_GMAX_FRAGMENT = "/MOVIES/MoviesGmaxFragment"
    const val MOVIES_GMAX_DETAIL_FRAGMENT = "/MOVIES/MoviesGmaxDetailFragment"
    const val MOVIES_GMAX_SELECTED_FRAGMENT = "/MOVIES/GmaxSelectedFragment"
    const val MOVIES_GMAX_CLOUD_CLASSIFY_FRAGMENT = "/MOVIES/GmaxCloudClassifyFragment"
    const val MOVIES_GMAX_LOCAL_FRAGMENT = "/MOVIES/GmaxLocalFragment"
    const val MOVIES_GMAX_HELP_FRAGMENT = "/MOVIES/GmaxHelpFragment"
    const val MOVIES_GMAX_DEVICE_SELECT_DIALOG = "/MOVIES/GmaxDeviceSelectDialog"

    //============================================消息模块===============================================
    const val MESSAGES_FRAGMENT = "/MESSAGES/MessagesFragment"
    /**
     * Message routes use group MESSAGES; the second segments name the message kinds, such as
     * "SystemMsgFragment" and "LetterFragment".
     */
    const val MESSAGES_VIOLATION_DETAIL_FRAGMENT = "/MESSAGES/ViolationDetailFragment"
    const val MESSAGES_ADDRESS_BOOK = "/MESSAGES/AddressBookFragment"
    /**
     * QM_WEB_FRAGMENT is in group MESSAGES ("/MESSAGES/QmWebFragment"), while WEB_FRAGMENT is
     * "/LAYOUT/WebFragment". The two strings differ, so they are separate routes.
     */
    const val QM_WEB_FRAGMENT = "/MESSAGES/QmWebFragment"
    const val MESSAGES_SYSTEM_MSG_FRAGMENT = "/MESSAGES/SystemMsgFragment"
    const val MESSAGES_LETTER_FRAGMENT = "/MESSAGES/LetterFragment"
    const val MESSAGES_COMMENT_FRAGMENT = "/MESSAGES/CommentFragment"
    const val MESSAGES_LIKE_FRAGMENT = "/MESSAGES/LikeFragment"
    const val MESSAGES_FOLLOW_FRAGMENT = "/MESSAGES/FollowFragment"
    //============================================我的模块===============================================
    const val MINE_AMAP_DIALOG = "/MINE/MineAMapDialog"
    /**
     * MINE_AMAP_DIALOG and this route differ only in the last word of the second segment,
     * "MineAMapDialog" versus "MineAMapFragment", within group MINE.
     */
    const val MINE_AMAP_FRAGMENT = "/MINE/MineAMapFragment"
    const val MINE_NOLOGIN_FRAGMENT = "/MINE/MineNoLoginFragment"
    const val MINE_OFFLINE_STORE_FRAGMENT = "/MINE/MineOfflineStoreFragment"
    const val MINE_AUTH_FRAGMENT = "/MINE/MineAuthFragment"
    const val MINE_EDIT_SHOP_ADDRESS_FRAGMENT = "/MINE/MineEditShopAddressFragment"
    const val MINE_SHOP_ADDRESS_FRAGMENT = "/MINE/MineShopAddressFragment"
    const val MINE_FOLLOW_FRAGMENT = "/MINE/MineFollowFragment"
    const val MINE_FANS_FRAGMENT = "/MINE/MineFansFragment"
    //============================================我的设置===============================================
    const val SET_ACTIVITY = "/SET/SetActivity"
    /**
     * Settings routes use group SET, which holds both SET_ACTIVITY ("/SET/SetActivity") and this
     * fragment route ("/SET/SetFragment").
     */
    const val SET_SET_FRAGMENT = "/SET/SetFragment"
    const val SET_ACCOUNT_FRAGMENT = "/SET/AccountFragment"
    const val SET_ABOUT_FRAGMENT = "/SET/AboutFragment"
    const val SET_PRIVACY_FRAGMENT = "/SET/PrivacyFragment"
    const val SET_QUESTION_FRAGMENT = "/SET/QuestionFragment"
    const val SET_HELP_FRAGMENT = "/SET/HelpFragment"
    const val SET_CREATE_USER_FRAGMENT = "/SET/CreateUserFragment"
    const val SET_USER_FRAGMENT = "/SET/UserFragment"
    const val SET_PERFECTINFORMATION_FRAGMENT = "/SET/PerfectInformationFragment"
    const val SET_BINDINGDUCCESS_FRAGMENT = "/SET/BinDingSuccessFragment"
    const val SET_BINDING_DIALOG = "/SET/BindingLoadDialog"
    const val SET_POINTS_FRAGMENT = "/SET/PointsFragment"
    const val SET_POINTS_DIALOG_FRAGMENT = "/SET/PointsDialogFragment"
    const val SET_EVT_FRAGMENT = "/SET/EvtDialogFragment"
    /**
     * EDIT_TAGS_FRAGMENT and USER_DEVICE_FRAGMENT have no SET_ prefix but are still in group SET,
     * for example "/SET/EditTagsFragment".
     */
    const val EDIT_TAGS_FRAGMENT = "/SET/EditTagsFragment"
    const val SET_IMPROVE_PERSONAL_INFORMATION_FRAGMENT ="/SET/ImprovePersonalInformationFragment"
    const val USER_DEVICE_FRAGMENT = "/SET/UserDeviceFragment"
    //============================================app公共模块===============================================
    const val WEB_FRAGMENT = "/LAYOUT/WebFragment"
    /**
     * The shared pages live in group LAYOUT, and every module reaches them through the same
     * string, for example "/LAYOUT/PermissionListFragment".
     */
    const val PERMISSION_LIST_FRAGMENT = "/LAYOUT/PermissionListFragment"
    const val EDIT_VALUE_FRAGMENT = "/LAYOUT/EditValueFragment"
    const val LOADING_DIALOG_FRAGMENT = "/LAYOUT/LoadingDialogFragment"
    const val SCAN_QR_FRAGMENT = "/LAYOUT/ScanQrFragment"
    /**
     * The second segment "ScanQrWithoutToolBackFragment" differs from "ScanQrFragment", so the two
     * scan pages are separate routes.
     */
    const val SCAN_QR_FRAGMENT_WITHOUT_TOOL_BACK = "/LAYOUT/ScanQrWithoutToolBackFragment"
    const val SHARE_WECHAT_DIALOG = "/LAYOUT/ShareWeChatDialog"
    const val INVITE_COMMENT_DIALOG = "/LAYOUT/InviteCommentDialog"
    const val ALERT_DIALOG_FRAGMENT = "/LAYOUT/AlertDialogFragment"
    const val APP_UPDATE_DIALOG = "/LAYOUT/AppUpdateDialog"
    //============================================启动页模块===============================================
    const val SPLASH_FRAGMENT = "/SPLASH/SplashFragment"
    /**
     * Startup routes use group SPLASH and mix fragments and dialogs, for example
     * "AdvertisingFragment" and "PrivacyPolicyDialog".
     */
    const val ADVERTISING_FRAGMENT = "/SPLASH/AdvertisingFragment"
    const val INITIAL_VIDEO_FRAGMENT = "/SPLASH/InitialVideoFragment"
    const val SPLASH_PRIVACY_POLICY_DIALOG = "/SPLASH/PrivacyPolicyDialog"
    const val SPLASH_WARM_REMINDER_DIALOG = "/SPLASH/WarmReminderDialog"
    const val SPLASH_AUTH_CONSENT_DIALOG = "/SPLASH/AuthConsentDialog"

    //============================================设备发现和添加=========================================
    const val DEVICES_MANAGEMENT_FRAGMENT = "/DEVICES/DevicesManagementFragment"
    /**
     * The discovery routes are under a separate header, but their values reuse group DEVICES; a
     * new header never creates a new group.
     */
    const val DEVICES_EMPTY_FRAGMENT = "/DEVICES/DevicesEmptyFragment"
    const val POWERING_DEVICE_DIALOG = "/DEVICES/PoweringDeviceDialog"
    const val DEVICES_POWER_MENU_FRAGMENT = "/DEVICES/DevicesPowerMenuFragment"
    const val DEVICES_MIRROR_SET = "/DEVICES/MirrorSetFragment"
    const val MIRROR_SET_FLOAT_DIALOG = "/DEVICES/MirrorRequestFloatDialog"
    const val DEVICES_TOOL_MIRROR_SOUND = "/DEVICES/MirrorSoundFragment"
    const val DEVICES_SHARE_MANAGEMENT_FRAGMENT = "/DEVICES/ShareManageFragment"
    /**
     * The three IP-connection routes end in "InputDeviceIPToConnect", "GuideConnectByIP" and
     * "ScanOrInputIp". The spelling of IP differs among them, and because String equality in
     * Kotlin is case-sensitive, each must be written exactly as here.
     */
    const val DEVICES_INPUT_DEVICE_IP_TO_CONNECT = "/DEVICES/InputDeviceIPToConnect"
    const val DEVICES_GUIDE_CONNECT_BY_IP = "/DEVICES/GuideConnectByIP"
    const val DEVICES_SCAN_OR_INPUT_IP = "/DEVICES/ScanOrInputIp"
    const val RECOMMEND_ACCESSORY_DIALOG = "/DEVICES/RecommendAccessoryDialog"
    const val RECOMMEND_ACCESSORY_WEB_ACTIVITY = "/DEVICES/RecommendAccessoryWebActivity"

    //============================================设备解决方案=========================================
    const val DEVICES_SOLUTION_CONNECT = "/DEVICES/SolutionConnect"
    /**
     * Solution routes are in group DEVICES with names beginning "Solution", for example
     * "/DEVICES/SolutionNoFound".
     */
    const val DEVICES_SOLUTION_NO_FOUND = "/DEVICES/SolutionNoFound"
    const val DEVICES_SOLUTION_CONNECT_STATUS = "/DEVICES/SolutionConnectStatus"
    const val DEVICES_SOLUTION_CP01 = "/DEVICES/SolutionCP01"

    //==============================================设备绑定相关=========================================
    const val DEVICES_OTHER_AUTH_CODE_FRAGMENT = "/DEVICES/BindAuthCodeDialog"
    /**
     * These binding constants end in _FRAGMENT, while their values end in "Dialog", as in
     * "/DEVICES/BindAuthPhoneCodeDialog". The name's suffix does not describe the value.
     */
    const val DEVICES_OTHER_AUTH_PHONE_CODE_FRAGMENT = "/DEVICES/BindAuthPhoneCodeDialog"
    const val DEVICES_SEARCH_BIND_FAIL_FRAGMENT = "/DEVICES/OtherBindDialog"
    const val DEVICES_SEARCH_BIND_AUTH_PHONE_FRAGMENT = "/DEVICES/BindAuthPhoneDialog"
    const val DEVICES_UNBIND_DIALOG = "/DEVICES/UnbindDeviceDialog"
    const val DEVICES_BIND_SUCCESS_FRAGMENT = "/DEVICES/BindSuccessDialog"
    const val DEVICES_BIND_SHARE_SUCCESS_FRAGMENT = "/DEVICES/ShareSuccessDialog"

    //==============================================灯管理=========================================
    const val LIGHT_CUSTOM_DIALOG = "/DEVICES/LightCustomDialog"

    //==============================================设备控制=========================================
    const val DEVICES_CONTROL_CP02 = "/DevicesControl/Cp02LightUtil"
    /**
     * The DEVICES_CONTROL_ routes use the first segment "DevicesControl", and their second segment
     * ends in "Util" rather than Fragment, Dialog or Activity. So not every value in this object
     * ends in a page-type word.
     */
    const val DEVICES_CONTROL_HEALTH_UTIL = "/DevicesControl/HealthUtil"
    /**
     * The CP02 light and health activities go back to group DEVICES, for example
     * "/DEVICES/HealthDetailActivity".
     */
    const val DEVICES_LIGHT_CP02_ACTIVITY = "/DEVICES/LightCp02Activity"
    const val DEVICES_HEALTH_ACTIVITY = "/DEVICES/HealthActivity"
    const val DEVICES_HEALTH_DETAIl_ACTIVITY = "/DEVICES/HealthDetailActivity"

    //==============================================音浪插件=========================================
    const val DEVICES_SOUND_CONTINUE_FRAGMENT = "/DEVICES/device_sound_continue_fragment"
    const val DEVICES_SOUND_SWITCH_MODE_FRAGMENT = "/DEVICES/device_sound_switch_mode_fragment22"
    const val DEVICES_SOUND_EFFECTS_GUIDE_FRAGMENT = "/DEVICES/device_sound_effects_guide_fragment"
    const val DEVICES_SOUND_INTERRUPT_FRAGMENT = "/DEVICES/device_sound_interrupt_fragment"
    const val DEVICES_SOUND_CONNECT_FRAGMENT = "/DEVICES/device_sound_connect_fragment"
    const val DEVICES_SOUND_VIEWING_MODE_FRAGMENT = "/DEVICES/device_sound_viewing_mode_fragment"
    const val DEVICES_SOUND_TRACK_FRAGMENT = "/DEVICES/device_sound_track_fragment"
    const val DEVICES_SOUND_EFFECT_FRAGMENT = "/DEVICES/device_sound_effect_fragment"
    const val DEVICES_SOUND_RESET_FRAGMENT = "/DEVICES/device_sound_reset_fragment"
    const val DEVICES_SOUND_COMPLETE_FRAGMENT = "/DEVICES/device_sound_complete_fragment"
    const val DEVICES_SOUND_FINISH_FRAGMENT = "/DEVICES/device_sound_finish_fragment"

    //==============================================悠线插件=========================================
    const val DEVICES_CURTAIN_FRAGMENT = "/DEVICES/device_curtain_fragment"
    const val DEVICES_CURTAIN_CAMERA_FRAGMENT = "/DEVICES/device_curtain_camera_fragment"
    const val DEVICES_INTELLECT_CURTAIN_FRAGMENT = "/DEVICES/device_intellect_curtain_fragment"
    const val DEVICES_CUSTOMIZATION_EFFECTS_FRAGMENT = "/DEVICES/device_customization_effects_fragment"
    const val DEVICES_CURTAIN_CAMERA = "/DEVICES/device_curtain_camera"

    //==============================================平墙补偿插件=========================================
    const val DEVICES_FLAT_WALL_FRAGMENT = "/DEVICES/device_flat_wall_fragment"
    const val DEVICES_FLAT_WALL_CAMERA_ACTIVITY = "/DEVICES/device_flat_wall_camera_activity"
    const val DEVICES_FLAT_WALL_FINISH_FRAGMENT = "/DEVICES/device_flat_wall_finish_fragment"
    const val DEVICES_DEVICE_INFO_FRAGMENT = "/DEVICES/device_info_fragment"
    const val DEVICES_GM_WALL_ACTIVITY = "/DEVICES/GMWallActivity"
    /**
     * WallUtil and WallElfUtil use group "DevicesControl", like the other _CONTROL_ routes, while
     * the wall-elf activities and dialogs nearby stay in DEVICES.
     */
    const val DEVICES_CONTROL_WALL_UTIL = "/DevicesControl/WallUtil"
    const val DEVICES_CONTROL_WALL_ELF_UTIL = "/DevicesControl/WallElfUtil"
    const val DEVICES_WALL_ELF_UPLOAD_ACTIVITY = "/DEVICES/WallElfUploadActivity"
    const val DEVICES_WALL_ELF_EDIT_ACTIVITY = "/DEVICES/WallElfEditActivity"
    const val DEVICES_WALL_ELF_ACTIVITY = "/DEVICES/WallElfActivity"
    const val DEVICES_WALL_ELF_GUIDANCE_DIALOG = "/DEVICES/WallElfGuidanceDialog"
    const val DEVICES_WALL_ELF_FAILED_DIALOG = "/DEVICES/WallElfFailDialog"
    const val DEVICES_GM_WALL_NEW_ACTIVITY = "/DEVICES/GMWallNewActivity"
    //==============================================蓝牙插件=========================================
    const val DEVICES_BLUETOOTH_NETWORK_GUIDE = "/DEVICES/BluetoothNetworkGuide"
    /**
     * The Bluetooth routes are in group DEVICES, each second segment beginning "Bluetooth", for
     * example "BluetoothNetworkConnectStatus".
     */
    const val DEVICES_BLUETOOTH_NETWORK_SELECT = "/DEVICES/BluetoothNetworkSelect"
    const val DEVICES_BLUETOOTH_NETWORK_GUIDE_SUPPORT_LIST = "/DEVICES/BluetoothNetworkGuideSupportList"
    const val DEVICES_BLUETOOTH_NETWORK_SCENE = "/DEVICES/BluetoothNetworkScene"
    const val DEVICES_BLUETOOTH_INSTRUCTIONS_DIALOG = "/DEVICES/BluetoothInstructionsDialog"
    const val DEVICES_BLUETOOTH_NETWORK_CONNECT_WIFI = "/DEVICES/BluetoothNetworkConnectWifi"
    const val DEVICES_BLUETOOTH_REMOTE_DIALOG = "/DEVICES/BluetoothRemoteDialog"
    const val DEVICES_BLUETOOTH_PERMISSION_DIALOG = "/DEVICES/BluetoothPermissionDialog"
    const val DEVICES_BLUETOOTH_NETWORK_CONNECT_STATUS = "/DEVICES/BluetoothNetworkConnectStatus"
    /**
     * The second segment "nfcActivity" starts with a lower-case letter, unlike its CamelCase
     * neighbours, and must be matched exactly.
     */
    const val DEVICES_NFC_ACTIVITY = "/DEVICES/nfcActivity"

    /**
     * The app-store routes have no header and stay in group DEVICES; "AppRecommendDetailFragment"
     * and "MyAppDetailFragment" are separate detail routes.
     */
    const val DEVICES_APP_STORE_FRAGMENT = "/DEVICES/AppStoreFragment"
    const val DEVICES_APP_SEARCH_FRAGMENT = "/DEVICES/AppSearchFragment"
    const val DEVICES_APP_RECOMMEND_FRAGMENT = "/DEVICES/AppRecommendFragment"
    const val DEVICES_MY_APP_FRAGMENT = "/DEVICES/MyAppFragment"
    const val DEVICES_APP_RECOMMEND_DETAIL_FRAGMENT = "/DEVICES/AppRecommendDetailFragment"
    const val DEVICES_MY_APP_DETAIL_FRAGMENT = "/DEVICES/MyAppDetailFragment"
    /**
     * The SN hint dialog is also routed under DEVICES, as "/DEVICES/SnHintDialog".
     */
    const val DEVICES_SN_HINT_DIALOG = "/DEVICES/SnHintDialog"

    const val USERV_IOLATIONS = ""
}
