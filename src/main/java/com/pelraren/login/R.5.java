package com.pelraren.login;

/**
 * Generated resource class. The nested string class maps icon font and
 * interface text names to resource identifiers.
 */
public final class R {

    public static final class string {
        public static int iconfont_movieSoho = 0x7f110337;

        public static int iconfont_movieSourceArrowRight = 0x7f110338;

        public static int iconfont_movieTencent = 0x7f110339;

        public static int iconfont_movieTime = 0x7f11033a;

        public static int iconfont_movieVideo = 0x7f11033b;

        public static int iconfont_movieXigua = 0x7f11033c;

        public static int iconfont_movieYouku = 0x7f11033d;

        public static int iconfont_movieiQiy = 0x7f11033e;

        public static int iconfont_myApps = 0x7f11033f;

        public static int iconfont_myPageMessage = 0x7f110340;

        public static int iconfont_myPageService = 0x7f110341;

        public static int iconfont_navDown_v1 = 0x7f110342;

        public static int iconfont_navRight_v1 = 0x7f110343;

        public static int iconfont_navRight_v2 = 0x7f110344;

        public static int iconfont_navUp_v1 = 0x7f110345;

        public static int iconfont_navigation = 0x7f110346;

        public static int iconfont_netChecked = 0x7f110347;

        public static int iconfont_netError = 0x7f110348;

        public static int iconfont_notNetwork = 0x7f110349;

        public static int iconfont_notOrder = 0x7f11034a;

        public static int iconfont_notProduct = 0x7f11034b;

        public static int iconfont_notice = 0x7f11034c;

        public static int iconfont_notification = 0x7f11034d;

        public static int iconfont_notificatonDisabled = 0x7f11034e;

        public static int iconfont_order = 0x7f11034f;

        public static int iconfont_otherTool3D_v1 = 0x7f110350;

        public static int iconfont_otherToolAdd_v1 = 0x7f110351;

        public static int iconfont_otherToolAlign_v1 = 0x7f110352;

        public static int iconfont_otherToolClean_v1 = 0x7f110353;

        public static int iconfont_otherToolFocusing_v1 = 0x7f110354;

        public static int iconfont_otherToolInput_v1 = 0x7f110355;

        public static int iconfont_otherToolProScreen_v1 = 0x7f110356;

        public static int iconfont_otherToolShutdown_v1 = 0x7f110357;

        public static int iconfont_otherToolSubtract_v1 = 0x7f110358;

        public static int iconfont_otherToolZoom_v1 = 0x7f110359;

        public static int iconfont_permissionClose = 0x7f11035a;

        public static int iconfont_permissionGranted = 0x7f11035b;

        public static int iconfont_playList = 0x7f11035c;

        public static int iconfont_playMore = 0x7f11035d;

        public static int iconfont_pointSelect = 0x7f11035e;

        public static int iconfont_pointSelected = 0x7f11035f;

        public static int iconfont_praiseActive = 0x7f110360;

        public static int iconfont_product = 0x7f110361;

        public static int iconfont_productAddressAdd = 0x7f110362;

        public static int iconfont_productArrowRight = 0x7f110363;

        public static int iconfont_productCart = 0x7f110364;

        public static int iconfont_productMaster = 0x7f110365;

        public static int iconfont_productShare = 0x7f110366;

        public static int iconfont_pswUnchecked = 0x7f110367;

        public static int iconfont_questionHelp = 0x7f110368;

        public static int iconfont_quote = 0x7f110369;

        public static int iconfont_rc3D = 0x7f11036a;

        public static int iconfont_rcAfterSalesBack = 0x7f11036b;

        public static int iconfont_rcAfterSalesCheck = 0x7f11036c;

        public static int iconfont_rcAfterSalesCommit = 0x7f11036d;

        public static int iconfont_rcAfterSalesFinish = 0x7f11036e;

        public static int iconfont_rcAfterSalesSend = 0x7f11036f;

        public static int iconfont_rcAllOrder = 0x7f110370;

        public static int iconfont_rcApp = 0x7f110371;

        public static int iconfont_rcAppSize = 0x7f110372;

        public static int iconfont_rcAppUpdate = 0x7f110373;

        public static int iconfont_rcAppVersion = 0x7f110374;

        public static int iconfont_rcApple = 0x7f110375;

        public static int iconfont_rcArrowBack = 0x7f110376;

        public static int iconfont_rcArrowDown = 0x7f110377;

        public static int iconfont_rcArrowOpen = 0x7f110378;

        public static int iconfont_rcAutoFocus = 0x7f110379;

        public static int iconfont_rcBlueWifi = 0x7f11037a;

        public static int iconfont_rcCache = 0x7f11037b;

        public static int iconfont_rcCall = 0x7f11037c;

        public static int iconfont_rcCancel = 0x7f11037d;

        public static int iconfont_rcCheck = 0x7f11037e;

        public static int iconfont_rcChecked = 0x7f11037f;

        public static int iconfont_rcChevronDown = 0x7f110380;

        public static int iconfont_rcClear = 0x7f110381;

        public static int iconfont_rcClose = 0x7f110382;

        public static int iconfont_rcControlAdd = 0x7f110383;

        public static int iconfont_rcControlDown = 0x7f110384;

        public static int iconfont_rcControlInput = 0x7f110385;

        public static int iconfont_rcControlLeft = 0x7f110386;

        public static int iconfont_rcControlOk = 0x7f110387;

        public static int iconfont_rcControlRight = 0x7f110388;

        public static int iconfont_rcControlSutract = 0x7f110389;

        public static int iconfont_rcControlUp = 0x7f11038a;

        public static int iconfont_rcCoupons = 0x7f11038b;

        public static int iconfont_rcDeviceInfo = 0x7f11038c;

        public static int iconfont_rcDoRead = 0x7f11038d;

        public static int iconfont_rcExit = 0x7f11038e;

        public static int iconfont_rcFile = 0x7f11038f;

        public static int iconfont_rcFocus = 0x7f110390;

        public static int iconfont_rcFriend = 0x7f110391;

        public static int iconfont_rcGimiCoin = 0x7f110392;

        public static int iconfont_rcGuide = 0x7f110393;

        public static int iconfont_rcHdmi = 0x7f110394;

        public static int iconfont_rcHelp = 0x7f110395;

        public static int iconfont_rcHome = 0x7f110396;

        public static int iconfont_rcIMActive = 0x7f110397;

        public static int iconfont_rcIMFull = 0x7f110398;

        public static int iconfont_rcIMNormal = 0x7f110399;

        public static int iconfont_rcImageMode = 0x7f11039a;

        public static int iconfont_rcInfo = 0x7f11039b;

        public static int iconfont_rcInstall = 0x7f11039c;

        public static int iconfont_rcMall = 0x7f11039d;

        public static int iconfont_rcMenu = 0x7f11039e;

        public static int iconfont_rcMobile = 0x7f11039f;

        public static int iconfont_rcMsg = 0x7f1103a0;

        public static int iconfont_rcMusic = 0x7f1103a1;

        public static int iconfont_rcMusicMode = 0x7f1103a2;

        public static int iconfont_rcMyAddress = 0x7f1103a3;

        public static int iconfont_rcMyProduct = 0x7f1103a4;

        public static int iconfont_rcMySetting = 0x7f1103a5;

        public static int iconfont_rcNFC = 0x7f1103a6;

        public static int iconfont_rcNas = 0x7f1103a7;

        public static int iconfont_rcOn = 0x7f1103a8;

        public static int iconfont_rcOnlineService = 0x7f1103a9;

        public static int iconfont_rcPhone = 0x7f1103aa;

        public static int iconfont_rcPointsNotice = 0x7f1103ab;

        public static int iconfont_rcPointsRule = 0x7f1103ac;

        public static int iconfont_rcPrice = 0x7f1103ad;

        public static int iconfont_rcPrivacy = 0x7f1103ae;

        public static int iconfont_rcQuick = 0x7f1103af;

        public static int iconfont_rcRefund = 0x7f1103b0;

        public static int iconfont_rcRepair = 0x7f1103b1;

        public static int iconfont_rcReturn = 0x7f1103b2;

        public static int iconfont_rcRight = 0x7f1103b3;

        public static int iconfont_rcRmShutCut = 0x7f1103b4;

        public static int iconfont_rcScale = 0x7f1103b5;

        public static int iconfont_rcScan = 0x7f1103b6;

        public static int iconfont_rcScreenCast = 0x7f1103b7;

        public static int iconfont_rcScreenPosition = 0x7f1103b8;

        public static int iconfont_rcScreenShot = 0x7f1103b9;

        public static int iconfont_rcSecurity = 0x7f1103ba;

        public static int iconfont_rcSelected = 0x7f1103bb;

        public static int iconfont_rcSelfScan = 0x7f1103bc;

        public static int iconfont_rcService = 0x7f1103bd;

        public static int iconfont_rcServiceHelp = 0x7f1103be;

        public static int iconfont_rcSetting = 0x7f1103bf;

        public static int iconfont_rcShareWifi = 0x7f1103c0;

        public static int iconfont_rcShot = 0x7f1103c1;

        public static int iconfont_rcSore = 0x7f1103c2;

        public static int iconfont_rcSpeech = 0x7f1103c3;

        public static int iconfont_rcStore = 0x7f1103c4;

        public static int iconfont_rcSuggestion = 0x7f1103c5;

        public static int iconfont_rcTicket = 0x7f1103c6;

        public static int iconfont_rcTool = 0x7f1103c7;

        public static int iconfont_rcTrash = 0x7f1103c8;

        public static int iconfont_rcUncheck = 0x7f1103c9;

        public static int iconfont_rcVoice = 0x7f1103ca;

        public static int iconfont_rcVolLess = 0x7f1103cb;

        public static int iconfont_rcVolMore = 0x7f1103cc;

        public static int iconfont_rcWaitPay = 0x7f1103cd;

        public static int iconfont_rcWaitReceive = 0x7f1103ce;

        public static int iconfont_rcwaitSend = 0x7f1103cf;

        public static int iconfont_readedAll = 0x7f1103d0;

        public static int iconfont_refresh = 0x7f1103d1;

        public static int iconfont_remote = 0x7f1103d2;

        public static int iconfont_remoteActive = 0x7f1103d3;

        public static int iconfont_remoteOff = 0x7f1103d4;

        public static int iconfont_remove = 0x7f1103d5;

        public static int iconfont_removeArticle = 0x7f1103d6;

        public static int iconfont_repairCheck = 0x7f1103d7;

        public static int iconfont_right = 0x7f1103d8;

        public static int iconfont_rightArrow = 0x7f1103d9;

        public static int iconfont_search = 0x7f1103da;

        public static int iconfont_searchNew = 0x7f1103db;

        public static int iconfont_send = 0x7f1103dc;

        public static int iconfont_serviceIcon = 0x7f1103dd;

        public static int iconfont_setting = 0x7f1103de;

        public static int iconfont_share = 0x7f1103df;

        public static int iconfont_shareArticle = 0x7f1103e0;

        public static int iconfont_showPwd = 0x7f1103e1;

        public static int iconfont_sofa = 0x7f1103e2;

        public static int iconfont_successArticle = 0x7f1103e3;

        public static int iconfont_toolFile_v1 = 0x7f1103e4;

        public static int iconfont_toolMessage_v1 = 0x7f1103e5;

        public static int iconfont_toolNetwork_v1 = 0x7f1103e6;

        public static int iconfont_toolNext_v1 = 0x7f1103e7;

        public static int iconfont_toolNfc_v1 = 0x7f1103e8;

        public static int iconfont_toolPic_v1 = 0x7f1103e9;

        public static int iconfont_toolResource_v1 = 0x7f1103ea;

        public static int iconfont_toolScreenshot_v1 = 0x7f1103eb;

        public static int iconfont_toolTutorial = 0x7f1103ec;

        public static int iconfont_toolVoice_v1 = 0x7f1103ed;

        public static int iconfont_topicBubble = 0x7f1103ee;

        public static int iconfont_topicTag = 0x7f1103ef;

        public static int iconfont_topicTitleTag = 0x7f1103f0;

        public static int iconfont_videoPlay = 0x7f1103f1;

        public static int iconfont_viewCount = 0x7f1103f2;

        public static int iconfont_webCopyUrl = 0x7f1103f3;

        public static int iconfont_webReload = 0x7f1103f4;

        public static int iconfont_wxAdd = 0x7f1103f5;

        public static int iconfont_wxEmoji = 0x7f1103f6;

        public static int iconfont_wxKeyboard = 0x7f1103f7;

        public static int iconfont_wxVoice = 0x7f1103f8;

        public static int iconfont_wxpay = 0x7f1103f9;

        public static int inner_network_ip = 0x7f110413;

        public static int input_device_ip = 0x7f110414;

        public static int input_device_ip_desc = 0x7f110415;

        public static int install_app = 0x7f110416;

        public static int install_app_dialog_title = 0x7f110417;

        public static int installing_app = 0x7f11041a;

        public static int is_connecting_device = 0x7f11041b;

        public static int jing_xiang_shi_bai_qing_shou_hou_chong_shi = 0x7f110422;

        public static int know_details = 0x7f11042a;

        public static int ku_miao_ke_ting = 0x7f11042b;

        public static int lamp_biologic_desc = 0x7f11042d;

        public static int lamp_biologic_mode = 0x7f11042e;

        public static int lamp_custom_desc = 0x7f11042f;

        public static int lamp_custom_mode = 0x7f110430;

        public static int lamp_light_off_desc = 0x7f110431;

        public static int lamp_light_off_status = 0x7f110432;

        public static int lamp_mode_suffix = 0x7f110433;

        public static int lamp_movie_desc = 0x7f110434;

        public static int lamp_movie_mode = 0x7f110435;

        public static int lamp_off = 0x7f110436;

        public static int lamp_offline = 0x7f110437;

        public static int lamp_read_desc = 0x7f110438;

        public static int lamp_read_mode = 0x7f110439;

        public static int lamp_relax_desc = 0x7f11043a;

        public static int lamp_relax_mode = 0x7f11043b;

        public static int lamp_sunlight_desc = 0x7f11043c;

        public static int lamp_sunlight_mode = 0x7f11043d;

        public static int lan_disconnected_tips = 0x7f11043e;

        public static int lian_jie_shi_bai = 0x7f110445;

        public static int light_first_custom_setting_tips = 0x7f11044f;

        public static int like = 0x7f110450;

        public static int limitless = 0x7f110451;

        public static int local_file_title = 0x7f110452;

        public static int local_file_type_error = 0x7f110453;

        public static int local_film_library = 0x7f110454;

        public static int local_media_resource_image_count = 0x7f110455;

        public static int local_media_transfer_action = 0x7f110456;

        public static int local_media_transfer_add_action = 0x7f110457;

        public static int local_media_transfer_exceed_max_count = 0x7f110458;

        public static int local_media_transfer_file_empty = 0x7f110459;

        public static int local_media_transfer_file_not_exist = 0x7f11045a;

        public static int local_media_transfer_list_title = 0x7f11045b;

        public static int local_media_transfer_loading_local_resource_tips = 0x7f11045c;

        public static int local_media_transfer_loading_tips = 0x7f11045d;

        public static int local_media_transfer_speed = 0x7f11045e;

        public static int local_media_transfer_tab_audio = 0x7f11045f;

        public static int local_media_transfer_tab_doc = 0x7f110460;

        public static int local_media_transfer_tab_image = 0x7f110461;

        public static int local_media_transfer_tab_video = 0x7f110462;

        public static int local_media_transfer_title = 0x7f110463;

        public static int local_media_transfered_delete = 0x7f110464;

        public static int local_media_transfered_empty_tips = 0x7f110465;

        public static int local_media_transfered_select_all = 0x7f110466;

        public static int local_media_transfered_title = 0x7f110467;

        public static int local_media_transfered_unselect_all = 0x7f110468;

        public static int local_media_transfering_title = 0x7f110469;

        public static int login_auth_consent = 0x7f110481;

        public static int login_btn = 0x7f110482;

        public static int login_different = 0x7f110483;

        public static int login_onekey_title = 0x7f110484;

        public static int login_other = 0x7f110485;

        public static int login_phone_code_get = 0x7f110486;

        public static int login_phone_code_hint = 0x7f110487;

        public static int login_phone_code_re_get = 0x7f110488;

        public static int login_phone_code_send_fail = 0x7f110489;

        public static int login_phone_code_send_success = 0x7f11048a;

        public static int login_phone_number_hint = 0x7f11048b;

        public static int login_phone_number_tip_empty = 0x7f11048c;

        public static int login_phone_number_tip_err = 0x7f11048d;

        public static int login_phone_sub_title = 0x7f11048e;

        public static int login_phone_title = 0x7f11048f;

        public static int login_privacy = 0x7f110490;

        public static int login_protocol = 0x7f110491;

        public static int login_tip = 0x7f110492;

        public static int lottie_bluetooth = 0x7f110493;

        public static int mac_address = 0x7f1104a3;

        public static int main_tab_community = 0x7f1104a4;

        public static int main_tab_devices = 0x7f1104a5;

        public static int main_tab_mall = 0x7f1104a6;

        public static int main_tab_mine = 0x7f1104a7;

        public static int main_tab_movies = 0x7f1104a8;

        public static int mak_sure_to_unfollow_this_user = 0x7f1104a9;

        public static int messages_commit = 0x7f1104be;

        public static int messages_currently_no_unread_messages = 0x7f1104bf;

        public static int messages_follow = 0x7f1104c0;

        public static int messages_letter = 0x7f1104c1;

        public static int messages_letter_delete_chat = 0x7f1104c2;

        public static int messages_letter_empty_system_msg = 0x7f1104c3;

        public static int messages_letter_service_advisor = 0x7f1104c4;

        public static int messages_letter_system_msg = 0x7f1104c5;

        public static int messages_like = 0x7f1104c6;

        public static int messages_reset_all_have_read = 0x7f1104c7;

        public static int messages_title = 0x7f1104c8;

        public static int metal_1 = 0x7f1104ce;

        public static int metal_2 = 0x7f1104cf;

        public static int metal_3 = 0x7f1104d0;

        public static int metal_3x3 = 0x7f1104d1;

        public static int metal_3x4 = 0x7f1104d2;

        public static int metal_4 = 0x7f1104d3;

        public static int metal_4x3 = 0x7f1104d4;

        public static int metal_4x6 = 0x7f1104d5;

        public static int metal_5 = 0x7f1104d6;

        public static int metal_6 = 0x7f1104d7;

        public static int metal_6x6 = 0x7f1104d8;

        public static int metal_8x6 = 0x7f1104d9;

        public static int mi_ma_cuo_wu = 0x7f1104da;

        public static int mine_add_shop_address = 0x7f1104db;

        public static int mine_add_shop_address_title = 0x7f1104dc;

        public static int mine_device_add = 0x7f1104dd;

        public static int mine_each_followed = 0x7f1104de;

        public static int mine_edit_shop_address = 0x7f1104df;

        public static int mine_edit_shop_address_delete = 0x7f1104e0;

        public static int mine_edit_shop_address_detail = 0x7f1104e1;

        public static int mine_edit_shop_address_info = 0x7f1104e2;

        public static int mine_edit_shop_address_name = 0x7f1104e3;

        public static int mine_edit_shop_address_phone = 0x7f1104e4;

        public static int mine_edit_shop_address_please_input = 0x7f1104e5;

        public static int mine_edit_shop_address_please_select = 0x7f1104e6;

        public static int mine_edit_shop_address_set_default = 0x7f1104e7;

        public static int mine_followed = 0x7f1104e8;

        public static int mine_gps_off = 0x7f1104e9;

        public static int mine_honor_level_1 = 0x7f1104ea;

        public static int mine_honor_level_2 = 0x7f1104eb;

        public static int mine_honor_level_3 = 0x7f1104ec;

        public static int mine_honor_level_4 = 0x7f1104ed;

        public static int mine_no_shopp_address = 0x7f1104ee;

        public static int mine_reminder = 0x7f1104ef;

        public static int mine_select_shop_address_title = 0x7f1104f0;

        public static int mine_service_address = 0x7f1104f1;

        public static int mine_service_coupons = 0x7f1104f2;

        public static int mine_service_device = 0x7f1104f3;

        public static int mine_service_download = 0x7f1104f4;

        public static int mine_service_feedback = 0x7f1104f5;

        public static int mine_service_install = 0x7f1104f6;

        public static int mine_service_more = 0x7f1104f7;

        public static int mine_service_order = 0x7f1104f8;

        public static int mine_service_recommend = 0x7f1104f9;

        public static int mine_service_repair = 0x7f1104fa;

        public static int mine_service_replace = 0x7f1104fb;

        public static int mine_service_return = 0x7f1104fc;

        public static int mine_service_stores = 0x7f1104fd;

        public static int mine_user_collect = 0x7f1104fe;

        public static int mine_user_fans = 0x7f1104ff;

        public static int mine_user_fans_title = 0x7f110500;

        public static int mine_user_follow = 0x7f110501;

        public static int mine_user_follow_title = 0x7f110502;

        public static int mine_user_like = 0x7f110503;

        public static int mine_user_nike = 0x7f110504;

        public static int mine_user_sign_deft = 0x7f110505;

        public static int mine_user_sign_login = 0x7f110506;

        public static int mine_pelraren_friend = 0x7f110507;

        public static int mine_pelraren_friend_desc = 0x7f110508;

        public static int mine_pelraren_points = 0x7f110509;

        public static int mint_pelraren_points_desc = 0x7f11050a;

        public static int minute = 0x7f11050b;

        public static int mirror_bluetooth_connect = 0x7f11050c;

        public static int mirror_bluetooth_mac = 0x7f11050d;

        public static int mirror_bluetooth_name = 0x7f11050e;

        public static int mirror_bluetooth_tips = 0x7f11050f;

        public static int mirror_bluetooth_title = 0x7f110510;

        public static int mirror_btn_rescan = 0x7f110511;

        public static int mirror_start = 0x7f110512;

        public static int mirror_status_connecting = 0x7f110513;

        public static int mirror_status_connecting_tips = 0x7f110514;

        public static int mirror_status_disconnect = 0x7f110515;

        public static int mirror_status_disconnect_tips = 0x7f110516;

        public static int mirror_status_no_devices = 0x7f110517;

        public static int mirror_status_no_devices_tips = 0x7f110518;

        public static int mirror_status_success = 0x7f110519;

        public static int mirror_status_success_tips = 0x7f11051a;

        public static int mode_select = 0x7f11051b;

        public static int model_number = 0x7f11051c;

        public static int module_curtain_alignment_fail_tips = 0x7f110523;

        public static int module_curtain_alignment_ji_xing_bu_zhi_chi_ci_gong_neng = 0x7f110524;

        public static int module_curtain_alignment_jiao_zheng_shi_bai_guan_xian = 0x7f110525;

        public static int module_curtain_alignment_pai_she_huan_jing_an = 0x7f110526;

        public static int module_curtain_alignment_tu_pian_du_qu_shi_bai = 0x7f110527;

        public static int module_curtain_alignment_tu_pian_ji_suan_wan_cheng = 0x7f110528;

        public static int module_curtain_alignment_xiang_jia_yi_chang_chong_jin = 0x7f110529;

        public static int module_curtain_alignment_you_shang_jiao_chao_fan_wei = 0x7f11052a;

        public static int module_curtain_alignment_you_xia_jiao_chao_fan_wei = 0x7f11052b;

        public static int module_curtain_alignment_zheng_zai_jiao_zheng_qing_shao_hou = 0x7f11052c;

        public static int module_curtain_alignment_zuo_shang_jiao_chao_fan_wei = 0x7f11052d;

        public static int module_curtain_alignment_zuo_xiao_jiao_chao_fan_wei = 0x7f11052e;
    }
}
