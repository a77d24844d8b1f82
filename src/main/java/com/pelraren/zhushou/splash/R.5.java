package com.pelraren.zhushou.splash;

/**
 * Holds the string resource identifiers for icon fonts, device and network labels, lamp modes,
 * local media transfer, login, messages, mine screens, mirror Bluetooth and curtain alignment.
 */
public final class R {

    public static final class string {


        public static int lamp_biologic_desc = 2131821613;

        public static int lamp_biologic_mode = 2131821614;

        public static int lamp_custom_desc = 2131821615;

        public static int lamp_custom_mode = 2131821616;

        public static int lamp_light_off_desc = 2131821617;

        public static int lamp_light_off_status = 2131821618;

        public static int lamp_mode_suffix = 2131821619;

        public static int lamp_movie_desc = 2131821620;

        public static int lamp_movie_mode = 2131821621;

        public static int lamp_off = 2131821622;

        public static int lamp_offline = 2131821623;

        public static int lamp_read_desc = 2131821624;

        public static int lamp_read_mode = 2131821625;

        public static int lamp_relax_desc = 2131821626;

        public static int lamp_relax_mode = 2131821627;

        public static int lamp_sunlight_desc = 2131821628;

        public static int lamp_sunlight_mode = 2131821629;

        public static int lan_disconnected_tips = 2131821630;

        public static int lian_jie_shi_bai = 2131821637;

        public static int light_first_custom_setting_tips = 2131821647;

        public static int like = 2131821648;

        public static int limitless = 2131821649;

        public static int local_file_title = 2131821650;

        public static int local_file_type_error = 2131821651;

        public static int local_film_library = 2131821652;

        public static int local_media_resource_image_count = 2131821653;

        public static int local_media_transfer_action = 2131821654;

        public static int local_media_transfer_add_action = 2131821655;

        public static int local_media_transfer_exceed_max_count = 2131821656;

        public static int local_media_transfer_file_empty = 2131821657;

        public static int local_media_transfer_file_not_exist = 2131821658;

        public static int local_media_transfer_list_title = 2131821659;

        public static int local_media_transfer_loading_local_resource_tips = 2131821660;

        public static int local_media_transfer_loading_tips = 2131821661;

        public static int local_media_transfer_speed = 2131821662;

        public static int local_media_transfer_tab_audio = 2131821663;

        public static int local_media_transfer_tab_doc = 2131821664;

        public static int local_media_transfer_tab_image = 2131821665;

        public static int local_media_transfer_tab_video = 2131821666;

        public static int local_media_transfer_title = 2131821667;

        public static int local_media_transfered_delete = 2131821668;

        public static int local_media_transfered_empty_tips = 2131821669;

        public static int local_media_transfered_select_all = 2131821670;

        public static int local_media_transfered_title = 2131821671;

        public static int local_media_transfered_unselect_all = 2131821672;

        public static int local_media_transfering_title = 2131821673;

        public static int login_auth_consent = 2131821697;

        public static int login_btn = 2131821698;

        public static int login_different = 2131821699;

        public static int login_onekey_title = 2131821700;

        public static int login_other = 2131821701;

        public static int login_phone_code_get = 2131821702;

        public static int login_phone_code_hint = 2131821703;

        public static int login_phone_code_re_get = 2131821704;

        public static int login_phone_code_send_fail = 2131821705;

        public static int login_phone_code_send_success = 2131821706;

        public static int login_phone_number_hint = 2131821707;

        public static int login_phone_number_tip_empty = 2131821708;

        public static int login_phone_number_tip_err = 2131821709;

        public static int login_phone_sub_title = 2131821710;

        public static int login_phone_title = 2131821711;

        public static int login_privacy = 2131821712;

        public static int login_protocol = 2131821713;

        public static int login_tip = 2131821714;

        public static int lottie_bluetooth = 2131821715;

        public static int mac_address = 2131821731;

        public static int main_tab_community = 2131821732;

        public static int main_tab_devices = 2131821733;

        public static int main_tab_mall = 2131821734;

        public static int main_tab_mine = 2131821735;

        public static int main_tab_movies = 2131821736;

        public static int mak_sure_to_unfollow_this_user = 2131821737;

        public static int messages_commit = 2131821758;

        public static int messages_currently_no_unread_messages = 2131821759;

        public static int messages_follow = 2131821760;

        public static int messages_letter = 2131821761;

        public static int messages_letter_delete_chat = 2131821762;

        public static int messages_letter_empty_system_msg = 2131821763;

        public static int messages_letter_service_advisor = 2131821764;

        public static int messages_letter_system_msg = 2131821765;

        public static int messages_like = 2131821766;

        public static int messages_reset_all_have_read = 2131821767;

        public static int messages_title = 2131821768;

        public static int metal_1 = 2131821774;

        public static int metal_2 = 2131821775;

        public static int metal_3 = 2131821776;

        public static int metal_3x3 = 2131821777;

        public static int metal_3x4 = 2131821778;

        public static int metal_4 = 2131821779;

        public static int metal_4x3 = 2131821780;

        public static int metal_4x6 = 2131821781;

        public static int metal_5 = 2131821782;

        public static int metal_6 = 2131821783;

        public static int metal_6x6 = 2131821784;

        public static int metal_8x6 = 2131821785;

        public static int mi_ma_cuo_wu = 2131821786;

        public static int mine_add_shop_address = 2131821787;

        public static int mine_add_shop_address_title = 2131821788;

        public static int mine_device_add = 2131821789;

        public static int mine_each_followed = 2131821790;

        public static int mine_edit_shop_address = 2131821791;

        public static int mine_edit_shop_address_delete = 2131821792;

        public static int mine_edit_shop_address_detail = 2131821793;

        public static int mine_edit_shop_address_info = 2131821794;

        public static int mine_edit_shop_address_name = 2131821795;

        public static int mine_edit_shop_address_phone = 2131821796;

        public static int mine_edit_shop_address_please_input = 2131821797;

        public static int mine_edit_shop_address_please_select = 2131821798;

        public static int mine_edit_shop_address_set_default = 2131821799;

        public static int mine_followed = 2131821800;

        public static int mine_gps_off = 2131821801;

        public static int mine_honor_level_1 = 2131821802;

        public static int mine_honor_level_2 = 2131821803;

        public static int mine_honor_level_3 = 2131821804;

        public static int mine_honor_level_4 = 2131821805;

        public static int mine_no_shopp_address = 2131821806;

        public static int mine_reminder = 2131821807;

        public static int mine_select_shop_address_title = 2131821808;

        public static int mine_service_address = 2131821809;

        public static int mine_service_coupons = 2131821810;

        public static int mine_service_device = 2131821811;

        public static int mine_service_download = 2131821812;

        public static int mine_service_feedback = 2131821813;

        public static int mine_service_install = 2131821814;

        public static int mine_service_more = 2131821815;

        public static int mine_service_order = 2131821816;

        public static int mine_service_recommend = 2131821817;

        public static int mine_service_repair = 2131821818;

        public static int mine_service_replace = 2131821819;

        public static int mine_service_return = 2131821820;

        public static int mine_service_stores = 2131821821;

        public static int mine_user_collect = 2131821822;

        public static int mine_user_fans = 2131821823;

        public static int mine_user_fans_title = 2131821824;

        public static int mine_user_follow = 2131821825;

        public static int mine_user_follow_title = 2131821826;

        public static int mine_user_like = 2131821827;

        public static int mine_user_nike = 2131821828;

        public static int mine_user_sign_deft = 2131821829;

        public static int mine_user_sign_login = 2131821830;

        public static int mine_pelraren_friend = 2131821831;

        public static int mine_pelraren_friend_desc = 2131821832;

        public static int mine_pelraren_points = 2131821833;

        public static int mint_pelraren_points_desc = 2131821834;

        public static int minute = 2131821835;

        public static int mirror_bluetooth_connect = 2131821836;

        public static int mirror_bluetooth_mac = 2131821837;

        public static int mirror_bluetooth_name = 2131821838;

        public static int mirror_bluetooth_tips = 2131821839;

        public static int mirror_bluetooth_title = 2131821840;

        public static int mirror_btn_rescan = 2131821841;

        public static int mirror_start = 2131821842;

        public static int mirror_status_connecting = 2131821843;

        public static int mirror_status_connecting_tips = 2131821844;

        public static int mirror_status_disconnect = 2131821845;

        public static int mirror_status_disconnect_tips = 2131821846;

        public static int mirror_status_no_devices = 2131821847;

        public static int mirror_status_no_devices_tips = 2131821848;

        public static int mirror_status_success = 2131821849;

        public static int mirror_status_success_tips = 2131821850;

        public static int mode_select = 2131821851;

        public static int model_number = 2131821852;

        public static int module_curtain_alignment_fail_tips = 2131821859;

        public static int module_curtain_alignment_ji_xing_bu_zhi_chi_ci_gong_neng = 2131821860;

        public static int module_curtain_alignment_jiao_zheng_shi_bai_guan_xian = 2131821861;

        public static int module_curtain_alignment_pai_she_huan_jing_an = 2131821862;

        public static int module_curtain_alignment_tu_pian_du_qu_shi_bai = 2131821863;

        public static int module_curtain_alignment_tu_pian_ji_suan_wan_cheng = 2131821864;

        public static int module_curtain_alignment_xiang_jia_yi_chang_chong_jin = 2131821865;

        public static int module_curtain_alignment_you_shang_jiao_chao_fan_wei = 2131821866;

        public static int module_curtain_alignment_you_xia_jiao_chao_fan_wei = 2131821867;

        public static int module_curtain_alignment_zheng_zai_jiao_zheng_qing_shao_hou = 2131821868;

        public static int module_curtain_alignment_zuo_shang_jiao_chao_fan_wei = 2131821869;

        public static int module_curtain_alignment_zuo_xiao_jiao_chao_fan_wei = 2131821870;

        public static int more = 2131821871;

        public static int move_the_frame_tip = 2131821872;

        public static int iconfont_movieSourceArrowRight = 2131821368;
        public static int iconfont_movieTencent = 2131821369;
        public static int iconfont_movieTime = 2131821370;
        public static int iconfont_movieVideo = 2131821371;
        public static int iconfont_movieXigua = 2131821372;
        public static int iconfont_movieYouku = 2131821373;
        public static int iconfont_movieiQiy = 2131821374;
        public static int iconfont_myApps = 2131821375;
        public static int iconfont_myPageMessage = 2131821376;
        public static int iconfont_myPageService = 2131821377;
        public static int iconfont_navDown_v1 = 2131821378;
        public static int iconfont_navRight_v1 = 2131821379;
        public static int iconfont_navRight_v2 = 2131821380;
        public static int iconfont_navUp_v1 = 2131821381;
        public static int iconfont_navigation = 2131821382;
        public static int iconfont_netChecked = 2131821383;
        public static int iconfont_netError = 2131821384;
        public static int iconfont_notNetwork = 2131821385;
        public static int iconfont_notOrder = 2131821386;
        public static int iconfont_notProduct = 2131821387;
        public static int iconfont_notice = 2131821388;
        public static int iconfont_notification = 2131821389;
        public static int iconfont_notificatonDisabled = 2131821390;
        public static int iconfont_order = 2131821391;
        public static int iconfont_otherTool3D_v1 = 2131821392;
        public static int iconfont_otherToolAdd_v1 = 2131821393;
        public static int iconfont_otherToolAlign_v1 = 2131821394;
        public static int iconfont_otherToolClean_v1 = 2131821395;
        public static int iconfont_otherToolFocusing_v1 = 2131821396;
        public static int iconfont_otherToolInput_v1 = 2131821397;
        public static int iconfont_otherToolProScreen_v1 = 2131821398;
        public static int iconfont_otherToolShutdown_v1 = 2131821399;
        public static int iconfont_otherToolSubtract_v1 = 2131821400;
        public static int iconfont_otherToolZoom_v1 = 2131821401;
        public static int iconfont_permissionClose = 2131821402;
        public static int iconfont_permissionGranted = 2131821403;
        public static int iconfont_playList = 2131821404;
        public static int iconfont_playMore = 2131821405;
        public static int iconfont_pointSelect = 2131821406;
        public static int iconfont_pointSelected = 2131821407;
        public static int iconfont_praiseActive = 2131821408;
        public static int iconfont_product = 2131821409;
        public static int iconfont_productAddressAdd = 2131821410;
        public static int iconfont_productArrowRight = 2131821411;
        public static int iconfont_productCart = 2131821412;
        public static int iconfont_productMaster = 2131821413;
        public static int iconfont_productShare = 2131821414;
        public static int iconfont_pswUnchecked = 2131821415;
        public static int iconfont_questionHelp = 2131821416;
        public static int iconfont_quote = 2131821417;
        public static int iconfont_rc3D = 2131821418;
        public static int iconfont_rcAfterSalesBack = 2131821419;
        public static int iconfont_rcAfterSalesCheck = 2131821420;
        public static int iconfont_rcAfterSalesCommit = 2131821421;
        public static int iconfont_rcAfterSalesFinish = 2131821422;
        public static int iconfont_rcAfterSalesSend = 2131821423;
        public static int iconfont_rcAllOrder = 2131821424;
        public static int iconfont_rcApp = 2131821425;
        public static int iconfont_rcAppSize = 2131821426;
        public static int iconfont_rcAppUpdate = 2131821427;
        public static int iconfont_rcAppVersion = 2131821428;
        public static int iconfont_rcApple = 2131821429;
        public static int iconfont_rcArrowBack = 2131821430;
        public static int iconfont_rcArrowDown = 2131821431;
        public static int iconfont_rcArrowOpen = 2131821432;
        public static int iconfont_rcAutoFocus = 2131821433;
        public static int iconfont_rcBlueWifi = 2131821434;
        public static int iconfont_rcCache = 2131821435;
        public static int iconfont_rcCall = 2131821436;
        public static int iconfont_rcCancel = 2131821437;
        public static int iconfont_rcCheck = 2131821438;
        public static int iconfont_rcChecked = 2131821439;
        public static int iconfont_rcChevronDown = 2131821440;
        public static int iconfont_rcClear = 2131821441;
        public static int iconfont_rcClose = 2131821442;
        public static int iconfont_rcControlAdd = 2131821443;
        public static int iconfont_rcControlDown = 2131821444;
        public static int iconfont_rcControlInput = 2131821445;
        public static int iconfont_rcControlLeft = 2131821446;
        public static int iconfont_rcControlOk = 2131821447;
        public static int iconfont_rcControlRight = 2131821448;
        public static int iconfont_rcControlSutract = 2131821449;
        public static int iconfont_rcControlUp = 2131821450;
        public static int iconfont_rcCoupons = 2131821451;
        public static int iconfont_rcDeviceInfo = 2131821452;
        public static int iconfont_rcDoRead = 2131821453;
        public static int iconfont_rcExit = 2131821454;
        public static int iconfont_rcFile = 2131821455;
        public static int iconfont_rcFocus = 2131821456;
        public static int iconfont_rcFriend = 2131821457;
        public static int iconfont_rcGimiCoin = 2131821458;
        public static int iconfont_rcGuide = 2131821459;
        public static int iconfont_rcHdmi = 2131821460;
        public static int iconfont_rcHelp = 2131821461;
        public static int iconfont_rcHome = 2131821462;
        public static int iconfont_rcIMActive = 2131821463;
        public static int iconfont_rcIMFull = 2131821464;
        public static int iconfont_rcIMNormal = 2131821465;
        public static int iconfont_rcImageMode = 2131821466;
        public static int iconfont_rcInfo = 2131821467;
        public static int iconfont_rcInstall = 2131821468;
        public static int iconfont_rcMall = 2131821469;
        public static int iconfont_rcMenu = 2131821470;
        public static int iconfont_rcMobile = 2131821471;
        public static int iconfont_rcMsg = 2131821472;
        public static int iconfont_rcMusic = 2131821473;
        public static int iconfont_rcMusicMode = 2131821474;
        public static int iconfont_rcMyAddress = 2131821475;
        public static int iconfont_rcMyProduct = 2131821476;
        public static int iconfont_rcMySetting = 2131821477;
        public static int iconfont_rcNFC = 2131821478;
        public static int iconfont_rcNas = 2131821479;
        public static int iconfont_rcOn = 2131821480;
        public static int iconfont_rcOnlineService = 2131821481;
        public static int iconfont_rcPhone = 2131821482;
        public static int iconfont_rcPointsNotice = 2131821483;
        public static int iconfont_rcPointsRule = 2131821484;
        public static int iconfont_rcPrice = 2131821485;
        public static int iconfont_rcPrivacy = 2131821486;
        public static int iconfont_rcQuick = 2131821487;
        public static int iconfont_rcRefund = 2131821488;
        public static int iconfont_rcRepair = 2131821489;
        public static int iconfont_rcReturn = 2131821490;
        public static int iconfont_rcRight = 2131821491;
        public static int iconfont_rcRmShutCut = 2131821492;
        public static int iconfont_rcScale = 2131821493;
        public static int iconfont_rcScan = 2131821494;
        public static int iconfont_rcScreenCast = 2131821495;
        public static int iconfont_rcScreenPosition = 2131821496;
        public static int iconfont_rcScreenShot = 2131821497;
        public static int iconfont_rcSecurity = 2131821498;
        public static int iconfont_rcSelected = 2131821499;
        public static int iconfont_rcSelfScan = 2131821500;
        public static int iconfont_rcService = 2131821501;
        public static int iconfont_rcServiceHelp = 2131821502;
        public static int iconfont_rcSetting = 2131821503;
        public static int iconfont_rcShareWifi = 2131821504;
        public static int iconfont_rcShot = 2131821505;
        public static int iconfont_rcSore = 2131821506;
        public static int iconfont_rcSpeech = 2131821507;
        public static int iconfont_rcStore = 2131821508;
        public static int iconfont_rcSuggestion = 2131821509;
        public static int iconfont_rcTicket = 2131821510;
        public static int iconfont_rcTool = 2131821511;
        public static int iconfont_rcTrash = 2131821512;
        public static int iconfont_rcUncheck = 2131821513;
        public static int iconfont_rcVoice = 2131821514;
        public static int iconfont_rcVolLess = 2131821515;
        public static int iconfont_rcVolMore = 2131821516;
        public static int iconfont_rcWaitPay = 2131821517;
        public static int iconfont_rcWaitReceive = 2131821518;
        public static int iconfont_rcwaitSend = 2131821519;
        public static int iconfont_readedAll = 2131821520;
        public static int iconfont_refresh = 2131821521;
        public static int iconfont_remote = 2131821522;
        public static int iconfont_remoteActive = 2131821523;
        public static int iconfont_remoteOff = 2131821524;
        public static int iconfont_remove = 2131821525;
        public static int iconfont_removeArticle = 2131821526;
        public static int iconfont_repairCheck = 2131821527;
        public static int iconfont_right = 2131821528;
        public static int iconfont_rightArrow = 2131821529;
        public static int iconfont_search = 2131821530;
        public static int iconfont_searchNew = 2131821531;
        public static int iconfont_send = 2131821532;
        public static int iconfont_serviceIcon = 2131821533;
        public static int iconfont_setting = 2131821534;
        public static int iconfont_share = 2131821535;
        public static int iconfont_shareArticle = 2131821536;
        public static int iconfont_showPwd = 2131821537;
        public static int iconfont_sofa = 2131821538;
        public static int iconfont_successArticle = 2131821539;
        public static int iconfont_toolFile_v1 = 2131821540;
        public static int iconfont_toolMessage_v1 = 2131821541;
        public static int iconfont_toolNetwork_v1 = 2131821542;
        public static int iconfont_toolNext_v1 = 2131821543;
        public static int iconfont_toolNfc_v1 = 2131821544;
        public static int iconfont_toolPic_v1 = 2131821545;
        public static int iconfont_toolResource_v1 = 2131821546;
        public static int iconfont_toolScreenshot_v1 = 2131821547;
        public static int iconfont_toolTutorial = 2131821548;
        public static int iconfont_toolVoice_v1 = 2131821549;
        public static int iconfont_topicBubble = 2131821550;
        public static int iconfont_topicTag = 2131821551;
        public static int iconfont_topicTitleTag = 2131821552;
        public static int iconfont_videoPlay = 2131821553;
        public static int iconfont_viewCount = 2131821554;
        public static int iconfont_webCopyUrl = 2131821555;
        public static int iconfont_webReload = 2131821556;
        public static int iconfont_wxAdd = 2131821557;
        public static int iconfont_wxEmoji = 2131821558;
        public static int iconfont_wxKeyboard = 2131821559;
        public static int iconfont_wxVoice = 2131821560;
        public static int iconfont_wxpay = 2131821561;
        public static int inner_network_ip = 2131821587;
        public static int input_device_ip = 2131821588;
        public static int input_device_ip_desc = 2131821589;
        public static int install_app = 2131821590;
        public static int install_app_dialog_title = 2131821591;
        public static int installing_app = 2131821594;
        public static int is_connecting_device = 2131821595;
        public static int jing_xiang_shi_bai_qing_shou_hou_chong_shi = 2131821602;
        public static int know_details = 2131821610;
        public static int ku_miao_ke_ting = 2131821611;
    }
}
