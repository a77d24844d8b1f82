package com.pelraren.login;

public final class R {

    public static final class mipmap {
        private mipmap() {}

        public static int address_down_icon = 2131623936;

        public static int apk_icon = 2131623937;

        public static int audio_icon = 2131623938;

        public static int barcode_tips = 2131623939;

        public static int camera = 2131623940;

        public static int community_default_head = 2131623941;

        public static int copy_link = 2131623942;

        public static int cover_oak_3x3 = 2131623943;

        public static int cover_oak_3x4 = 2131623944;

        public static int cover_oak_4x3 = 2131623945;

        public static int cover_oak_4x6 = 2131623946;

        public static int cover_oak_6x6 = 2131623947;

        public static int cover_oak_8x6 = 2131623948;

        public static int cover_oils_3x3 = 2131623949;

        public static int cover_oils_3x4 = 2131623950;

        public static int cover_oils_4x3 = 2131623951;

        public static int cover_oils_4x6 = 2131623952;

        public static int cover_oils_6x6 = 2131623953;

        public static int cover_oils_8x6 = 2131623954;

        public static int delete_selected = 2131623955;

        public static int delete_unselected = 2131623956;

        public static int device_bg = 2131623957;

        public static int device_bg_rs = 2131623958;

        public static int device_bg_search_no_device = 2131623959;

        public static int device_default = 2131623960;

        public static int device_default_dark = 2131623961;

        public static int device_ic_add = 2131623962;

        public static int device_ic_default_connecting = 2131623963;

        public static int device_ic_pic_add = 2131623964;

        public static int devices_bg_no_bind = 2131623965;

        public static int dynamic_1 = 2131623966;

        public static int dynamic_1_1 = 2131623967;

        public static int dynamic_1_2 = 2131623968;

        public static int dynamic_1_3 = 2131623969;

        public static int dynamic_1_4 = 2131623970;

        public static int dynamic_1_5 = 2131623971;

        public static int dynamic_1_6 = 2131623972;

        public static int dynamic_1_7 = 2131623973;

        public static int empty_search = 2131623974;

        public static int empty_shop_address = 2131623975;

        public static int excel_icon = 2131623976;

        public static int expand_list = 2131623977;

        public static int gm_wall_back = 2131623978;

        public static int gmwall_custom_left = 2131623979;

        public static int gmwall_detail_back = 2131623980;

        public static int gmwall_item_selected = 2131623981;

        public static int gmwall_item_unselect = 2131623982;

        public static int ic_cp01_health = 2131623984;

        public static int ic_cp01_light_control_close = 2131623985;

        public static int ic_cp01_light_control_open = 2131623986;

        public static int ic_cp01_mirror = 2131623987;

        public static int ic_cp01_mirror_active = 2131623988;

        public static int ic_cp01_photo_wall = 2131623989;

        public static int ic_cp01_voice = 2131623990;

        public static int ic_device_apps = 2131623991;

        public static int ic_device_close_screen = 2131623992;

        public static int ic_device_gimi_wall = 2131623993;

        public static int ic_device_power_off_watch = 2131623994;

        public static int ic_device_poweroff = 2131623995;

        public static int ic_device_proicon_control = 2131623996;

        public static int ic_device_tools = 2131623997;

        public static int ic_fast_model_light = 2131623998;

        public static int ic_fast_model_music = 2131623999;

        public static int ic_fast_model_video = 2131624000;

        public static int ic_fast_tool_ai_focus = 2131624001;

        public static int ic_fast_tool_ai_focus_rs = 2131624002;

        public static int ic_fast_tool_alignment = 2131624003;

        public static int ic_fast_tool_alignment_rs = 2131624004;

        public static int ic_fast_tool_all_setting = 2131624005;

        public static int ic_fast_tool_all_setting_rs = 2131624006;

        public static int ic_fast_tool_atmosphere = 2131624007;

        public static int ic_fast_tool_auto_k = 2131624008;

        public static int ic_fast_tool_auto_k_rs = 2131624009;

        public static int ic_fast_tool_brightmode = 2131624010;

        public static int ic_fast_tool_clear = 2131624011;

        public static int ic_fast_tool_clear_rs = 2131624012;

        public static int ic_fast_tool_edit = 2131624013;

        public static int ic_fast_tool_file = 2131624014;

        public static int ic_fast_tool_file_rs = 2131624015;

        public static int ic_fast_tool_focus = 2131624016;

        public static int ic_fast_tool_focus_rs = 2131624017;

        public static int ic_fast_tool_information = 2131624018;

        public static int ic_fast_tool_model_light = 2131624019;

        public static int ic_fast_tool_model_music = 2131624020;

        public static int ic_fast_tool_model_video = 2131624021;

        public static int ic_fast_tool_music = 2131624022;

        public static int ic_fast_tool_music_active = 2131624023;

        public static int ic_fast_tool_music_active_rs = 2131624024;

        public static int ic_fast_tool_music_rs = 2131624025;

        public static int ic_fast_tool_nfc = 2131624026;

        public static int ic_fast_tool_picturemode = 2131624027;

        public static int ic_fast_tool_remote = 2131624028;

        public static int ic_fast_tool_remote_rs = 2131624029;

        public static int ic_fast_tool_resource = 2131624030;

        public static int ic_fast_tool_resource_rs = 2131624031;

        public static int ic_fast_tool_scale = 2131624032;

        public static int ic_fast_tool_scale_rs = 2131624033;

        public static int ic_fast_tool_screen = 2131624034;

        public static int ic_fast_tool_screen_active = 2131624035;

        public static int ic_fast_tool_screen_active_rs = 2131624036;

        public static int ic_fast_tool_screen_rs = 2131624037;

        public static int ic_fast_tool_screenshot = 2131624038;

        public static int ic_fast_tool_screenshot_rs = 2131624039;

        public static int ic_fast_tool_sound = 2131624040;

        public static int ic_fast_tool_sound_rs = 2131624041;

        public static int ic_fast_tool_soundmode = 2131624042;

        public static int ic_fast_tool_three_d = 2131624043;

        public static int ic_fast_tool_three_d_rs = 2131624044;

        public static int ic_fast_tool_tools = 2131624045;

        public static int ic_light_down = 2131624048;

        public static int ic_light_down_disable = 2131624049;

        public static int ic_light_up = 2131624050;

        public static int ic_light_up_disable = 2131624051;

        public static int ic_login_apple = 2131624052;

        public static int ic_login_clear = 2131624053;

        public static int ic_login_selected = 2131624054;

        public static int ic_login_unselected = 2131624055;

        public static int ic_login_wechat = 2131624056;

        public static int ic_manage = 2131624057;

        public static int ic_photo_wall_add_pic = 2131624058;

        public static int ic_photo_wall_delete = 2131624059;

        public static int ic_photo_wall_empty = 2131624060;

        public static int ic_remote_control = 2131624061;

        public static int ic_sound_down = 2131624062;

        public static int ic_sound_down_disable = 2131624063;

        public static int ic_sound_up = 2131624064;

        public static int ic_sound_up_disable = 2131624065;

        public static int ic_voice_add = 2131624066;

        public static int icon_article = 2131624067;

        public static int icon_back_white = 2131624068;

        public static int icon_blueteeth = 2131624069;

        public static int icon_community_aritcle = 2131624070;

        public static int icon_community_dynamic = 2131624071;

        public static int icon_community_feedback = 2131624072;

        public static int icon_community_scan = 2131624073;

        public static int icon_connect = 2131624074;

        public static int icon_edit = 2131624075;

        public static int icon_loading = 2131624076;

        public static int icon_open_screen = 2131624077;

        public static int icon_wall_back = 2131624078;

        public static int img_default = 2131624079;

        public static int img_dynamic_guide = 2131624080;

        public static int item_metal_3x3 = 2131624081;

        public static int item_metal_3x4 = 2131624082;

        public static int item_metal_4x3 = 2131624083;

        public static int item_metal_4x6 = 2131624084;

        public static int item_metal_6x6 = 2131624085;

        public static int item_metal_8x6 = 2131624086;

        public static int label_hot = 2131624087;

        public static int label_new = 2131624088;

        public static int label_price = 2131624089;

        public static int me_honor_level_icon_1 = 2131624090;

        public static int me_honor_level_icon_2 = 2131624091;

        public static int me_honor_level_icon_3 = 2131624092;

        public static int me_honor_level_icon_4 = 2131624093;

        public static int me_honor_level_icon_5 = 2131624094;

        public static int metal_3x3 = 2131624095;

        public static int metal_3x4 = 2131624096;

        public static int metal_4_2 = 2131624097;

        public static int metal_4x3 = 2131624098;

        public static int metal_4x6 = 2131624099;

        public static int metal_6x6 = 2131624100;

        public static int metal_8x6 = 2131624101;

        public static int oak_3x3 = 2131624102;

        public static int oak_3x4 = 2131624103;

        public static int oak_4x3 = 2131624104;

        public static int oak_4x6 = 2131624105;

        public static int oak_6x6 = 2131624106;

        public static int oak_8x6 = 2131624107;

        public static int offline_store_empty = 2131624108;

        public static int oils_3x3 = 2131624109;

        public static int oils_3x4 = 2131624110;

        public static int oils_4x3 = 2131624111;

        public static int oils_4x6 = 2131624112;

        public static int oils_6x6 = 2131624113;

        public static int oils_8x6 = 2131624114;

        public static int pdf_icon = 2131624115;

        public static int photo_bg_1_1 = 2131624116;

        public static int photo_wall_guide_second = 2131624117;

        public static int play = 2131624118;

        public static int pop_up_mask = 2131624119;

        public static int ppt_icon = 2131624120;

        public static int rar_icon = 2131624121;

        public static int shrink_list = 2131624122;

        public static int take_photos = 2131624123;

        public static int template_cover_oils_paint = 2131624124;

        public static int template_cover_simple_frames = 2131624125;

        public static int template_cover_simple_frames_2 = 2131624126;

        public static int txt_icon = 2131624127;

        public static int unknow_icon = 2131624128;

        public static int video_icon = 2131624129;

        public static int weixin = 2131624130;

        public static int word_icon = 2131624131;

        public static int zip_icon = 2131624132;
    }

    public static final class raw {
        private raw() {}

        public static int logo_movie = 2131755014;
    }

    public static final class string {
        public static int Friday = 2131820544;

        public static int Monday = 2131820545;

        public static int Saturday = 2131820546;

        public static int Sunday = 2131820547;

        public static int Thursday = 2131820548;

        public static int Tuesday = 2131820549;

        public static int Wednesday = 2131820550;

        public static int a_file_fragment_local_source_file_name = 2131820551;

        public static int a_file_fragment_local_source_file_num = 2131820552;

        public static int a_file_fragment_local_source_file_size = 2131820553;

        public static int a_file_fragment_local_source_file_time = 2131820554;

        public static int a_music_fragment_local_source_music_name = 2131820555;

        public static int a_music_fragment_local_source_music_num = 2131820556;

        public static int a_pic_fragment_local_source_pic_name = 2131820557;

        public static int a_pic_fragment_local_source_pic_num = 2131820558;

        public static int a_video_fragment_local_source_video_name = 2131820559;

        public static int a_video_fragment_local_source_video_size = 2131820560;

        public static int about_to_open_the_world_of_light_and_shadow = 2131820588;

        public static int adaption_finish_title = 2131820595;

        public static int add = 2131820596;

        public static int add_beyond_max_pic_num = 2131820597;

        public static int add_cloud_movie_error = 2131820598;

        public static int add_cover = 2131820599;

        public static int add_photo_tip = 2131820604;

        public static int add_topic = 2131820605;

        public static int after_adaption = 2131820607;

        public static int agree = 2131820635;

        public static int agree_and_continue = 2131820636;

        public static int align_the_sound_channel_with_the_speaker_space_position = 2131820638;

        public static int app_name_release_wupinghushou = 2131820652;

        public static int app_name_release_wupinghushou_running = 2131820653;

        public static int app_recommend = 2131820654;

        public static int app_update = 2131820658;

        public static int app_pelraren_name = 2131820659;

        public static int around_3d_sound_effect = 2131820661;

        public static int article_added_topic = 2131820662;

        public static int atmosphere_dialog_desc = 2131820663;

        public static int auth_consent_tips = 2131820664;

        public static int base_dialog_btm_tips = 2131820692;

        public static int base_dialog_left = 2131820693;

        public static int base_dialog_right = 2131820694;

        public static int base_dialog_title = 2131820695;

        public static int before_adaption = 2131820696;

        public static int ben_gong_neng_jin_zhi_chi_ji_yi_shang_ban_ben = 2131820697;

        public static int blue_booth = 2131820700;

        public static int bluetooth_state_connected = 2131820701;

        public static int bluetooth_state_connecting = 2131820702;

        public static int bluetooth_state_disconnected = 2131820703;

        public static int boot_connecting_desc = 2131820704;

        public static int breathe_setting = 2131820707;

        public static int cache_empty = 2131820729;

        public static int cache_support_device = 2131820730;

        public static int caching = 2131820731;

        public static int can_nor_add_frame_tips = 2131820732;

        public static int cancel = 2131820733;

        public static int change_cover = 2131820734;

        public static int choose_better_one = 2131820740;

        public static int choose_topic = 2131820741;

        public static int chuan_shu = 2131820742;

        public static int click_change_remote_mode = 2131820752;

        public static int click_to_view = 2131820758;

        public static int comment = 2131820762;

        public static int common_cancel = 2131820763;

        public static int common_delete = 2131820764;

        public static int common_multiple_choice = 2131820765;

        public static int common_nothing = 2131820766;

        public static int common_save = 2131820767;

        public static int common_service_advisor = 2131820768;

        public static int common_service_call = 2131820769;

        public static int common_service_loading = 2131820770;

        public static int common_sure = 2131820771;

        public static int community_blacklist_info = 2131820772;

        public static int community_tab_guide = 2131820773;

        public static int community_tab_hot = 2131820774;

        public static int community_tab_light = 2131820775;

        public static int community_tab_new = 2131820776;

        public static int connect_device = 2131820778;

        public static int connecting_desc = 2131820779;

        public static int contact_help = 2131820782;

        public static int cp02_light_custom = 2131820786;

        public static int cp02_light_movie = 2131820787;

        public static int cp02_light_night = 2131820788;

        public static int cp02_light_read = 2131820789;

        public static int cp02_light_relax = 2131820790;

        public static int cp02_light_rhythmic = 2131820791;

        public static int cp02_light_work = 2131820792;

        public static int curtain_animation = 2131820801;

        public static int curtain_animation_description = 2131820802;

        public static int curtain_down = 2131820803;

        public static int curtain_tips = 2131820804;

        public static int curtain_tips_content = 2131820805;

        public static int curtain_tips_content1 = 2131820806;

        public static int curtain_tips_content2 = 2131820807;

        public static int curtain_tips_content3 = 2131820808;

        public static int curtain_tips_content4 = 2131820809;

        public static int curtain_tips_content5 = 2131820810;

        public static int curtain_tips_next = 2131820811;

        public static int curtain_up = 2131820812;

        public static int curtain_warning = 2131820813;

        public static int customization_effects_desc = 2131820814;

        public static int customization_effects_title = 2131820815;

        public static int delete = 2131820816;

        public static int delete_photo_frame = 2131820818;

        public static int delete_photo_frame_confirm_tip = 2131820819;

        public static int device_add = 2131820821;

        public static int device_add_product = 2131820822;

        public static int device_bind = 2131820823;

        public static int device_bind_product = 2131820824;

        public static int device_can_not_cache = 2131820825;

        public static int device_close_screen = 2131820826;

        public static int device_control_end = 2131820827;

        public static int device_cp01_control_health = 2131820828;

        public static int device_cp01_control_image_mode = 2131820829;

        public static int device_cp01_control_light_mode = 2131820830;

        public static int device_cp01_control_mirror = 2131820831;

        public static int device_cp01_control_sound_bright = 2131820832;

        public static int device_cp01_control_sound_effect = 2131820833;

        public static int device_cp01_control_voice = 2131820834;

        public static int device_cp01_control_wall = 2131820835;

        public static int device_cp01_help = 2131820836;

        public static int device_cp01_light = 2131820837;

        public static int device_cp01_remote = 2131820838;

        public static int device_cp01_remote_control = 2131820839;

        public static int device_cp01_remote_mode_click = 2131820840;

        public static int device_cp01_remote_mode_touch = 2131820841;

        public static int device_delete = 2131820842;

        public static int device_error = 2131820843;

        public static int device_exclusive_rights = 2131820844;

        public static int device_fast_app = 2131820845;

        public static int device_fast_app_add = 2131820846;

        public static int device_fast_cp02_health = 2131820847;

        public static int device_fast_cp02_light = 2131820848;

        public static int device_fast_model_color = 2131820849;

        public static int device_fast_model_sound = 2131820850;

        public static int device_fast_model_video = 2131820851;

        public static int device_fast_tool_3d = 2131820852;

        public static int device_fast_tool_ai_focus = 2131820853;

        public static int device_fast_tool_all_setting = 2131820854;

        public static int device_fast_tool_all_tool = 2131820855;

        public static int device_fast_tool_atmosphere = 2131820856;

        public static int device_fast_tool_auto_k = 2131820857;

        public static int device_fast_tool_clear = 2131820858;

        public static int device_fast_tool_curtain_alignment = 2131820859;

        public static int device_fast_tool_deviceInformation = 2131820860;

        public static int device_fast_tool_edit = 2131820861;

        public static int device_fast_tool_file = 2131820862;

        public static int device_fast_tool_flat_wall = 2131820863;

        public static int device_fast_tool_focus = 2131820864;

        public static int device_fast_tool_music = 2131820865;

        public static int device_fast_tool_nfc = 2131820866;

        public static int device_fast_tool_remote = 2131820867;

        public static int device_fast_tool_resource = 2131820868;

        public static int device_fast_tool_scale = 2131820869;

        public static int device_fast_tool_screen = 2131820870;

        public static int device_fast_tool_screen_active = 2131820871;

        public static int device_fast_tool_screenshot = 2131820872;

        public static int device_fast_tool_sound = 2131820873;

        public static int device_fast_tool_wal_elf = 2131820874;

        public static int device_fast_tool_wall = 2131820875;

        public static int device_fast_tools = 2131820876;

        public static int device_has_share = 2131820877;

        public static int device_has_share_user = 2131820878;

        public static int device_info = 2131820879;

        public static int device_info_android = 2131820880;

        public static int device_info_change_name = 2131820881;

        public static int device_info_change_name_success = 2131820882;

        public static int device_info_memoryInfo = 2131820883;

        public static int device_info_model = 2131820884;

        public static int device_info_name = 2131820885;

        public static int device_info_os = 2131820886;

        public static int device_info_pid = 2131820887;

        public static int device_info_system = 2131820888;

        public static int device_info_temp = 2131820889;

        public static int device_input_sn_hint = 2131820890;

        public static int device_iot_parts = 2131820891;

        public static int device_lamp_offline = 2131820892;

        public static int device_lamp_online = 2131820893;

        public static int device_light_sound = 2131820894;

        public static int device_list = 2131820895;

        public static int device_manage = 2131820896;

        public static int device_mirror_control = 2131820897;

        public static int device_network_status_success = 2131820898;

        public static int device_no_bind_tips = 2131820899;

        public static int device_no_product = 2131820900;

        public static int device_not_shared_with_others = 2131820901;

        public static int device_not_suppot_mirror = 2131820902;

        public static int device_off_line = 2131820903;

        public static int device_popup_device_bluenet = 2131820904;

        public static int device_popup_device_manager = 2131820905;

        public static int device_popup_device_manual = 2131820906;

        public static int device_power_off = 2131820907;

        public static int device_power_off_cancel = 2131820908;

        public static int device_power_off_time = 2131820909;

        public static int device_product = 2131820910;

        public static int device_product_detail = 2131820911;

        public static int device_register = 2131820912;

        public static int device_register_product = 2131820913;

        public static int device_remaining_times = 2131820914;

        public static int device_remote_apps = 2131820915;

        public static int device_remote_control = 2131820916;

        public static int device_search_bind = 2131820917;

        public static int device_search_retry = 2131820918;

        public static int device_search_retry_tips = 2131820919;

        public static int device_search_retry_title = 2131820920;

        public static int device_search_success_subtitle = 2131820921;

        public static int device_search_success_tips = 2131820922;

        public static int device_search_success_title = 2131820923;

        public static int device_searching_tips = 2131820924;

        public static int device_searching_title = 2131820925;

        public static int device_share = 2131820926;

        public static int device_share_add = 2131820927;

        public static int device_share_manage = 2131820928;

        public static int device_sure_delete_will_lose_use = 2131820929;

        public static int device_sync = 2131820930;

        public static int device_to_register = 2131820931;

        public static int device_tool_input_hint = 2131820932;
    }
}
