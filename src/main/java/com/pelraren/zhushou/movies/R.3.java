package com.pelraren.zhushou.movies;

public final class R {

    public static final class raw {
        // aapt resource value: 0x7f100006
        public static int logo_movie = 0x7f100006;


        private raw() {}
    }

    public static final class layout {
        // aapt resource value: 0x7f0c004e
        public static int banner_item = 0x7f0c004e;

        // aapt resource value: 0x7f0c005d
        public static int classification_item = 0x7f0c005d;

        // aapt resource value: 0x7f0c005e
        public static int classification_item_popup = 0x7f0c005e;

        // aapt resource value: 0x7f0c00b0
        public static int dialog_classification_item = 0x7f0c00b0;

        // aapt resource value: 0x7f0c00b4
        public static int dialog_movie_collect_menu = 0x7f0c00b4;

        // aapt resource value: 0x7f0c00c5
        public static int end_line_item = 0x7f0c00c5;

        // aapt resource value: 0x7f0c00c7
        public static int filt_movie_result_item = 0x7f0c00c7;

        // aapt resource value: 0x7f0c00c8
        public static int filt_one_item = 0x7f0c00c8;

        // aapt resource value: 0x7f0c00c9
        public static int filt_three_item_popup = 0x7f0c00c9;

        // aapt resource value: 0x7f0c00ca
        public static int filt_two_item = 0x7f0c00ca;

        // aapt resource value: 0x7f0c0115
        public static int gmax_banner_item = 0x7f0c0115;

        // aapt resource value: 0x7f0c0116
        public static int gmax_banner_row = 0x7f0c0116;

        // aapt resource value: 0x7f0c0117
        public static int gmax_cache_item = 0x7f0c0117;

        // aapt resource value: 0x7f0c0118
        public static int gmax_cloud_classify_item = 0x7f0c0118;

        // aapt resource value: 0x7f0c0119
        public static int gmax_cloud_classify_row = 0x7f0c0119;

        // aapt resource value: 0x7f0c011a
        public static int gmax_cloud_item = 0x7f0c011a;

        // aapt resource value: 0x7f0c011b
        public static int gmax_cloud_row = 0x7f0c011b;

        // aapt resource value: 0x7f0c011c
        public static int gmax_clound_classify_end_item = 0x7f0c011c;

        // aapt resource value: 0x7f0c011d
        public static int gmax_device_select_dialog = 0x7f0c011d;

        // aapt resource value: 0x7f0c011e
        public static int gmax_device_select_item = 0x7f0c011e;

        // aapt resource value: 0x7f0c011f
        public static int gmax_help_fragment = 0x7f0c011f;

        // aapt resource value: 0x7f0c0120
        public static int gmax_help_item = 0x7f0c0120;

        // aapt resource value: 0x7f0c0121
        public static int gmax_item = 0x7f0c0121;

        // aapt resource value: 0x7f0c0122
        public static int gmax_local_fragment = 0x7f0c0122;

        // aapt resource value: 0x7f0c0123
        public static int gmax_local_row = 0x7f0c0123;

        // aapt resource value: 0x7f0c0124
        public static int gmax_logo_row = 0x7f0c0124;

        // aapt resource value: 0x7f0c0125
        public static int gmax_selected_poster = 0x7f0c0125;

        // aapt resource value: 0x7f0c0126
        public static int gmax_selected_row = 0x7f0c0126;

        // aapt resource value: 0x7f0c0127
        public static int gmax_selected_time_title = 0x7f0c0127;

        // aapt resource value: 0x7f0c0128
        public static int gmax_temp_row = 0x7f0c0128;

        // aapt resource value: 0x7f0c0129
        public static int gmax_vip_row = 0x7f0c0129;

        // aapt resource value: 0x7f0c0141
        public static int hot_item = 0x7f0c0141;

        // aapt resource value: 0x7f0c0165
        public static int item_footer_line_end = 0x7f0c0165;

        // aapt resource value: 0x7f0c016f
        public static int item_movie_collect = 0x7f0c016f;

        // aapt resource value: 0x7f0c017b
        public static int item_search_empty_recommend = 0x7f0c017b;

        // aapt resource value: 0x7f0c023c
        public static int more_filt_fragment = 0x7f0c023c;

        // aapt resource value: 0x7f0c023d
        public static int movie_collect_fragment = 0x7f0c023d;

        // aapt resource value: 0x7f0c023e
        public static int movie_collect_list_fragment = 0x7f0c023e;

        // aapt resource value: 0x7f0c023f
        public static int movie_collect_tab_item = 0x7f0c023f;

        // aapt resource value: 0x7f0c0240
        public static int movie_play_source_fragment = 0x7f0c0240;

        // aapt resource value: 0x7f0c0242
        public static int movies_class_popup = 0x7f0c0242;

        // aapt resource value: 0x7f0c0243
        public static int movies_classification_fragment = 0x7f0c0243;

        // aapt resource value: 0x7f0c0244
        public static int movies_detial = 0x7f0c0244;

        // aapt resource value: 0x7f0c0245
        public static int movies_filter_fragment = 0x7f0c0245;

        // aapt resource value: 0x7f0c0246
        public static int movies_filter_tab_item = 0x7f0c0246;

        // aapt resource value: 0x7f0c0247
        public static int movies_fragment = 0x7f0c0247;

        // aapt resource value: 0x7f0c0248
        public static int movies_gmax_cloud_classify_fragment = 0x7f0c0248;

        // aapt resource value: 0x7f0c0249
        public static int movies_gmax_detial = 0x7f0c0249;

        // aapt resource value: 0x7f0c024a
        public static int movies_gmax_fragment = 0x7f0c024a;

        // aapt resource value: 0x7f0c024b
        public static int movies_gmax_selected_fragment = 0x7f0c024b;

        // aapt resource value: 0x7f0c024c
        public static int movies_search_empty_fragment = 0x7f0c024c;

        // aapt resource value: 0x7f0c024d
        public static int movies_search_history_fragment = 0x7f0c024d;

        // aapt resource value: 0x7f0c024e
        public static int movies_search_prefix_name_fragment = 0x7f0c024e;

        // aapt resource value: 0x7f0c024f
        public static int movies_search_word_fragment = 0x7f0c024f;

        // aapt resource value: 0x7f0c0250
        public static int movies_selected_fragment = 0x7f0c0250;

        // aapt resource value: 0x7f0c0251
        public static int movies_toplist_fragment = 0x7f0c0251;

        // aapt resource value: 0x7f0c028d
        public static int play_source_item = 0x7f0c028d;

        // aapt resource value: 0x7f0c0298
        public static int poster_item = 0x7f0c0298;

        // aapt resource value: 0x7f0c02a4
        public static int recommend_poster_item = 0x7f0c02a4;

        // aapt resource value: 0x7f0c02ab
        public static int search_banner_text_item = 0x7f0c02ab;

        // aapt resource value: 0x7f0c02ac
        public static int search_poster_item = 0x7f0c02ac;

        // aapt resource value: 0x7f0c02ad
        public static int search_prefix_name_item = 0x7f0c02ad;

        // aapt resource value: 0x7f0c02b1
        public static int select_item = 0x7f0c02b1;

        // aapt resource value: 0x7f0c02bd
        public static int skeleton_mv_detail = 0x7f0c02bd;

        // aapt resource value: 0x7f0c02cd
        public static int switch_device_fragment = 0x7f0c02cd;

        // aapt resource value: 0x7f0c02ce
        public static int switch_device_item = 0x7f0c02ce;

        // aapt resource value: 0x7f0c02f5
        public static int toplist_poster_item = 0x7f0c02f5;

        // aapt resource value: 0x7f0c030d
        public static int video_row_item = 0x7f0c030d;


        private layout() {}
    }

    public static final class mipmap {
        // aapt resource value: 0x7f0e0000
        public static int address_down_icon = 0x7f0e0000;

        // aapt resource value: 0x7f0e0001
        public static int apk_icon = 0x7f0e0001;

        // aapt resource value: 0x7f0e0002
        public static int audio_icon = 0x7f0e0002;

        // aapt resource value: 0x7f0e0003
        public static int barcode_tips = 0x7f0e0003;

        // aapt resource value: 0x7f0e0004
        public static int camera = 0x7f0e0004;

        // aapt resource value: 0x7f0e0005
        public static int community_default_head = 0x7f0e0005;

        // aapt resource value: 0x7f0e0006
        public static int copy_link = 0x7f0e0006;

        // aapt resource value: 0x7f0e0007
        public static int cover_oak_3x3 = 0x7f0e0007;

        // aapt resource value: 0x7f0e0008
        public static int cover_oak_3x4 = 0x7f0e0008;

        // aapt resource value: 0x7f0e0009
        public static int cover_oak_4x3 = 0x7f0e0009;

        // aapt resource value: 0x7f0e000a
        public static int cover_oak_4x6 = 0x7f0e000a;

        // aapt resource value: 0x7f0e000b
        public static int cover_oak_6x6 = 0x7f0e000b;

        // aapt resource value: 0x7f0e000c
        public static int cover_oak_8x6 = 0x7f0e000c;

        // aapt resource value: 0x7f0e000d
        public static int cover_oils_3x3 = 0x7f0e000d;

        // aapt resource value: 0x7f0e000e
        public static int cover_oils_3x4 = 0x7f0e000e;

        // aapt resource value: 0x7f0e000f
        public static int cover_oils_4x3 = 0x7f0e000f;

        // aapt resource value: 0x7f0e0010
        public static int cover_oils_4x6 = 0x7f0e0010;

        // aapt resource value: 0x7f0e0011
        public static int cover_oils_6x6 = 0x7f0e0011;

        // aapt resource value: 0x7f0e0012
        public static int cover_oils_8x6 = 0x7f0e0012;

        // aapt resource value: 0x7f0e0013
        public static int delete_selected = 0x7f0e0013;

        // aapt resource value: 0x7f0e0014
        public static int delete_unselected = 0x7f0e0014;

        // aapt resource value: 0x7f0e0015
        public static int device_bg = 0x7f0e0015;

        // aapt resource value: 0x7f0e0016
        public static int device_bg_rs = 0x7f0e0016;

        // aapt resource value: 0x7f0e0017
        public static int device_bg_search_no_device = 0x7f0e0017;

        // aapt resource value: 0x7f0e0018
        public static int device_default = 0x7f0e0018;

        // aapt resource value: 0x7f0e0019
        public static int device_default_dark = 0x7f0e0019;

        // aapt resource value: 0x7f0e001a
        public static int device_ic_add = 0x7f0e001a;

        // aapt resource value: 0x7f0e001b
        public static int device_ic_default_connecting = 0x7f0e001b;

        // aapt resource value: 0x7f0e001c
        public static int device_ic_pic_add = 0x7f0e001c;

        // aapt resource value: 0x7f0e001d
        public static int devices_bg_no_bind = 0x7f0e001d;

        // aapt resource value: 0x7f0e001e
        public static int dynamic_1 = 0x7f0e001e;

        // aapt resource value: 0x7f0e001f
        public static int dynamic_1_1 = 0x7f0e001f;

        // aapt resource value: 0x7f0e0020
        public static int dynamic_1_2 = 0x7f0e0020;

        // aapt resource value: 0x7f0e0021
        public static int dynamic_1_3 = 0x7f0e0021;

        // aapt resource value: 0x7f0e0022
        public static int dynamic_1_4 = 0x7f0e0022;

        // aapt resource value: 0x7f0e0023
        public static int dynamic_1_5 = 0x7f0e0023;

        // aapt resource value: 0x7f0e0024
        public static int dynamic_1_6 = 0x7f0e0024;

        // aapt resource value: 0x7f0e0025
        public static int dynamic_1_7 = 0x7f0e0025;

        // aapt resource value: 0x7f0e0026
        public static int empty_search = 0x7f0e0026;

        // aapt resource value: 0x7f0e0027
        public static int empty_shop_address = 0x7f0e0027;

        // aapt resource value: 0x7f0e0028
        public static int excel_icon = 0x7f0e0028;

        // aapt resource value: 0x7f0e0029
        public static int expand_list = 0x7f0e0029;

        // aapt resource value: 0x7f0e002a
        public static int gm_wall_back = 0x7f0e002a;

        // aapt resource value: 0x7f0e002b
        public static int gmwall_custom_left = 0x7f0e002b;

        // aapt resource value: 0x7f0e002c
        public static int gmwall_detail_back = 0x7f0e002c;

        // aapt resource value: 0x7f0e002d
        public static int gmwall_item_selected = 0x7f0e002d;

        // aapt resource value: 0x7f0e002e
        public static int gmwall_item_unselect = 0x7f0e002e;

        // aapt resource value: 0x7f0e0030
        public static int ic_cp01_health = 0x7f0e0030;

        // aapt resource value: 0x7f0e0031
        public static int ic_cp01_light_control_close = 0x7f0e0031;

        // aapt resource value: 0x7f0e0032
        public static int ic_cp01_light_control_open = 0x7f0e0032;

        // aapt resource value: 0x7f0e0033
        public static int ic_cp01_mirror = 0x7f0e0033;

        // aapt resource value: 0x7f0e0034
        public static int ic_cp01_mirror_active = 0x7f0e0034;

        // aapt resource value: 0x7f0e0035
        public static int ic_cp01_photo_wall = 0x7f0e0035;

        // aapt resource value: 0x7f0e0036
        public static int ic_cp01_voice = 0x7f0e0036;

        // aapt resource value: 0x7f0e0037
        public static int ic_device_apps = 0x7f0e0037;

        // aapt resource value: 0x7f0e0038
        public static int ic_device_close_screen = 0x7f0e0038;

        // aapt resource value: 0x7f0e0039
        public static int ic_device_gimi_wall = 0x7f0e0039;

        // aapt resource value: 0x7f0e003a
        public static int ic_device_power_off_watch = 0x7f0e003a;

        // aapt resource value: 0x7f0e003b
        public static int ic_device_poweroff = 0x7f0e003b;

        // aapt resource value: 0x7f0e003c
        public static int ic_device_proicon_control = 0x7f0e003c;

        // aapt resource value: 0x7f0e003d
        public static int ic_device_tools = 0x7f0e003d;

        // aapt resource value: 0x7f0e003e
        public static int ic_fast_model_light = 0x7f0e003e;

        // aapt resource value: 0x7f0e003f
        public static int ic_fast_model_music = 0x7f0e003f;

        // aapt resource value: 0x7f0e0040
        public static int ic_fast_model_video = 0x7f0e0040;

        // aapt resource value: 0x7f0e0041
        public static int ic_fast_tool_ai_focus = 0x7f0e0041;

        // aapt resource value: 0x7f0e0042
        public static int ic_fast_tool_ai_focus_rs = 0x7f0e0042;

        // aapt resource value: 0x7f0e0043
        public static int ic_fast_tool_alignment = 0x7f0e0043;

        // aapt resource value: 0x7f0e0044
        public static int ic_fast_tool_alignment_rs = 0x7f0e0044;

        // aapt resource value: 0x7f0e0045
        public static int ic_fast_tool_all_setting = 0x7f0e0045;

        // aapt resource value: 0x7f0e0046
        public static int ic_fast_tool_all_setting_rs = 0x7f0e0046;

        // aapt resource value: 0x7f0e0047
        public static int ic_fast_tool_atmosphere = 0x7f0e0047;

        // aapt resource value: 0x7f0e0048
        public static int ic_fast_tool_auto_k = 0x7f0e0048;

        // aapt resource value: 0x7f0e0049
        public static int ic_fast_tool_auto_k_rs = 0x7f0e0049;

        // aapt resource value: 0x7f0e004a
        public static int ic_fast_tool_brightmode = 0x7f0e004a;

        // aapt resource value: 0x7f0e004b
        public static int ic_fast_tool_clear = 0x7f0e004b;

        // aapt resource value: 0x7f0e004c
        public static int ic_fast_tool_clear_rs = 0x7f0e004c;

        // aapt resource value: 0x7f0e004d
        public static int ic_fast_tool_edit = 0x7f0e004d;

        // aapt resource value: 0x7f0e004e
        public static int ic_fast_tool_file = 0x7f0e004e;

        // aapt resource value: 0x7f0e004f
        public static int ic_fast_tool_file_rs = 0x7f0e004f;

        // aapt resource value: 0x7f0e0050
        public static int ic_fast_tool_focus = 0x7f0e0050;

        // aapt resource value: 0x7f0e0051
        public static int ic_fast_tool_focus_rs = 0x7f0e0051;

        // aapt resource value: 0x7f0e0052
        public static int ic_fast_tool_information = 0x7f0e0052;

        // aapt resource value: 0x7f0e0053
        public static int ic_fast_tool_model_light = 0x7f0e0053;

        // aapt resource value: 0x7f0e0054
        public static int ic_fast_tool_model_music = 0x7f0e0054;

        // aapt resource value: 0x7f0e0055
        public static int ic_fast_tool_model_video = 0x7f0e0055;

        // aapt resource value: 0x7f0e0056
        public static int ic_fast_tool_music = 0x7f0e0056;

        // aapt resource value: 0x7f0e0057
        public static int ic_fast_tool_music_active = 0x7f0e0057;

        // aapt resource value: 0x7f0e0058
        public static int ic_fast_tool_music_active_rs = 0x7f0e0058;

        // aapt resource value: 0x7f0e0059
        public static int ic_fast_tool_music_rs = 0x7f0e0059;

        // aapt resource value: 0x7f0e005a
        public static int ic_fast_tool_nfc = 0x7f0e005a;

        // aapt resource value: 0x7f0e005b
        public static int ic_fast_tool_picturemode = 0x7f0e005b;

        // aapt resource value: 0x7f0e005c
        public static int ic_fast_tool_remote = 0x7f0e005c;

        // aapt resource value: 0x7f0e005d
        public static int ic_fast_tool_remote_rs = 0x7f0e005d;

        // aapt resource value: 0x7f0e005e
        public static int ic_fast_tool_resource = 0x7f0e005e;

        // aapt resource value: 0x7f0e005f
        public static int ic_fast_tool_resource_rs = 0x7f0e005f;

        // aapt resource value: 0x7f0e0060
        public static int ic_fast_tool_scale = 0x7f0e0060;

        // aapt resource value: 0x7f0e0061
        public static int ic_fast_tool_scale_rs = 0x7f0e0061;

        // aapt resource value: 0x7f0e0062
        public static int ic_fast_tool_screen = 0x7f0e0062;

        // aapt resource value: 0x7f0e0063
        public static int ic_fast_tool_screen_active = 0x7f0e0063;

        // aapt resource value: 0x7f0e0064
        public static int ic_fast_tool_screen_active_rs = 0x7f0e0064;

        // aapt resource value: 0x7f0e0065
        public static int ic_fast_tool_screen_rs = 0x7f0e0065;

        // aapt resource value: 0x7f0e0066
        public static int ic_fast_tool_screenshot = 0x7f0e0066;

        // aapt resource value: 0x7f0e0067
        public static int ic_fast_tool_screenshot_rs = 0x7f0e0067;

        // aapt resource value: 0x7f0e0068
        public static int ic_fast_tool_sound = 0x7f0e0068;

        // aapt resource value: 0x7f0e0069
        public static int ic_fast_tool_sound_rs = 0x7f0e0069;

        // aapt resource value: 0x7f0e006a
        public static int ic_fast_tool_soundmode = 0x7f0e006a;

        // aapt resource value: 0x7f0e006b
        public static int ic_fast_tool_three_d = 0x7f0e006b;

        // aapt resource value: 0x7f0e006c
        public static int ic_fast_tool_three_d_rs = 0x7f0e006c;

        // aapt resource value: 0x7f0e006d
        public static int ic_fast_tool_tools = 0x7f0e006d;

        // aapt resource value: 0x7f0e0070
        public static int ic_light_down = 0x7f0e0070;

        // aapt resource value: 0x7f0e0071
        public static int ic_light_down_disable = 0x7f0e0071;

        // aapt resource value: 0x7f0e0072
        public static int ic_light_up = 0x7f0e0072;

        // aapt resource value: 0x7f0e0073
        public static int ic_light_up_disable = 0x7f0e0073;

        // aapt resource value: 0x7f0e0074
        public static int ic_login_apple = 0x7f0e0074;

        // aapt resource value: 0x7f0e0075
        public static int ic_login_clear = 0x7f0e0075;

        // aapt resource value: 0x7f0e0076
        public static int ic_login_selected = 0x7f0e0076;

        // aapt resource value: 0x7f0e0077
        public static int ic_login_unselected = 0x7f0e0077;

        // aapt resource value: 0x7f0e0078
        public static int ic_login_wechat = 0x7f0e0078;

        // aapt resource value: 0x7f0e0079
        public static int ic_manage = 0x7f0e0079;

        // aapt resource value: 0x7f0e007a
        public static int ic_photo_wall_add_pic = 0x7f0e007a;

        // aapt resource value: 0x7f0e007b
        public static int ic_photo_wall_delete = 0x7f0e007b;

        // aapt resource value: 0x7f0e007c
        public static int ic_photo_wall_empty = 0x7f0e007c;

        // aapt resource value: 0x7f0e007d
        public static int ic_remote_control = 0x7f0e007d;

        // aapt resource value: 0x7f0e007e
        public static int ic_sound_down = 0x7f0e007e;

        // aapt resource value: 0x7f0e007f
        public static int ic_sound_down_disable = 0x7f0e007f;

        // aapt resource value: 0x7f0e0080
        public static int ic_sound_up = 0x7f0e0080;

        // aapt resource value: 0x7f0e0081
        public static int ic_sound_up_disable = 0x7f0e0081;

        // aapt resource value: 0x7f0e0082
        public static int ic_voice_add = 0x7f0e0082;

        // aapt resource value: 0x7f0e0083
        public static int icon_article = 0x7f0e0083;

        // aapt resource value: 0x7f0e0084
        public static int icon_back_white = 0x7f0e0084;

        // aapt resource value: 0x7f0e0085
        public static int icon_blueteeth = 0x7f0e0085;

        // aapt resource value: 0x7f0e0086
        public static int icon_community_aritcle = 0x7f0e0086;

        // aapt resource value: 0x7f0e0087
        public static int icon_community_dynamic = 0x7f0e0087;

        // aapt resource value: 0x7f0e0088
        public static int icon_community_feedback = 0x7f0e0088;

        // aapt resource value: 0x7f0e0089
        public static int icon_community_scan = 0x7f0e0089;

        // aapt resource value: 0x7f0e008a
        public static int icon_connect = 0x7f0e008a;

        // aapt resource value: 0x7f0e008b
        public static int icon_edit = 0x7f0e008b;

        // aapt resource value: 0x7f0e008c
        public static int icon_loading = 0x7f0e008c;

        // aapt resource value: 0x7f0e008d
        public static int icon_open_screen = 0x7f0e008d;

        // aapt resource value: 0x7f0e008e
        public static int icon_wall_back = 0x7f0e008e;

        // aapt resource value: 0x7f0e008f
        public static int img_default = 0x7f0e008f;

        // aapt resource value: 0x7f0e0090
        public static int img_dynamic_guide = 0x7f0e0090;

        // aapt resource value: 0x7f0e0091
        public static int item_metal_3x3 = 0x7f0e0091;

        // aapt resource value: 0x7f0e0092
        public static int item_metal_3x4 = 0x7f0e0092;

        // aapt resource value: 0x7f0e0093
        public static int item_metal_4x3 = 0x7f0e0093;

        // aapt resource value: 0x7f0e0094
        public static int item_metal_4x6 = 0x7f0e0094;

        // aapt resource value: 0x7f0e0095
        public static int item_metal_6x6 = 0x7f0e0095;

        // aapt resource value: 0x7f0e0096
        public static int item_metal_8x6 = 0x7f0e0096;

        // aapt resource value: 0x7f0e0097
        public static int label_hot = 0x7f0e0097;

        // aapt resource value: 0x7f0e0098
        public static int label_new = 0x7f0e0098;

        // aapt resource value: 0x7f0e0099
        public static int label_price = 0x7f0e0099;

        // aapt resource value: 0x7f0e009a
        public static int me_honor_level_icon_1 = 0x7f0e009a;

        // aapt resource value: 0x7f0e009b
        public static int me_honor_level_icon_2 = 0x7f0e009b;

        // aapt resource value: 0x7f0e009c
        public static int me_honor_level_icon_3 = 0x7f0e009c;

        // aapt resource value: 0x7f0e009d
        public static int me_honor_level_icon_4 = 0x7f0e009d;

        // aapt resource value: 0x7f0e009e
        public static int me_honor_level_icon_5 = 0x7f0e009e;

        // aapt resource value: 0x7f0e009f
        public static int metal_3x3 = 0x7f0e009f;

        // aapt resource value: 0x7f0e00a0
        public static int metal_3x4 = 0x7f0e00a0;

        // aapt resource value: 0x7f0e00a1
        public static int metal_4_2 = 0x7f0e00a1;

        // aapt resource value: 0x7f0e00a2
        public static int metal_4x3 = 0x7f0e00a2;

        // aapt resource value: 0x7f0e00a3
        public static int metal_4x6 = 0x7f0e00a3;

        // aapt resource value: 0x7f0e00a4
        public static int metal_6x6 = 0x7f0e00a4;

        // aapt resource value: 0x7f0e00a5
        public static int metal_8x6 = 0x7f0e00a5;

        // aapt resource value: 0x7f0e00a6
        public static int oak_3x3 = 0x7f0e00a6;

        // aapt resource value: 0x7f0e00a7
        public static int oak_3x4 = 0x7f0e00a7;

        // aapt resource value: 0x7f0e00a8
        public static int oak_4x3 = 0x7f0e00a8;

        // aapt resource value: 0x7f0e00a9
        public static int oak_4x6 = 0x7f0e00a9;

        // aapt resource value: 0x7f0e00aa
        public static int oak_6x6 = 0x7f0e00aa;

        // aapt resource value: 0x7f0e00ab
        public static int oak_8x6 = 0x7f0e00ab;

        // aapt resource value: 0x7f0e00ac
        public static int offline_store_empty = 0x7f0e00ac;

        // aapt resource value: 0x7f0e00ad
        public static int oils_3x3 = 0x7f0e00ad;

        // aapt resource value: 0x7f0e00ae
        public static int oils_3x4 = 0x7f0e00ae;

        // aapt resource value: 0x7f0e00af
        public static int oils_4x3 = 0x7f0e00af;

        // aapt resource value: 0x7f0e00b0
        public static int oils_4x6 = 0x7f0e00b0;

        // aapt resource value: 0x7f0e00b1
        public static int oils_6x6 = 0x7f0e00b1;

        // aapt resource value: 0x7f0e00b2
        public static int oils_8x6 = 0x7f0e00b2;

        // aapt resource value: 0x7f0e00b3
        public static int pdf_icon = 0x7f0e00b3;

        // aapt resource value: 0x7f0e00b4
        public static int photo_bg_1_1 = 0x7f0e00b4;

        // aapt resource value: 0x7f0e00b5
        public static int photo_wall_guide_second = 0x7f0e00b5;

        // aapt resource value: 0x7f0e00b6
        public static int play = 0x7f0e00b6;

        // aapt resource value: 0x7f0e00b7
        public static int pop_up_mask = 0x7f0e00b7;

        // aapt resource value: 0x7f0e00b8
        public static int ppt_icon = 0x7f0e00b8;

        // aapt resource value: 0x7f0e00b9
        public static int rar_icon = 0x7f0e00b9;

        // aapt resource value: 0x7f0e00ba
        public static int shrink_list = 0x7f0e00ba;

        // aapt resource value: 0x7f0e00bb
        public static int take_photos = 0x7f0e00bb;

        // aapt resource value: 0x7f0e00bc
        public static int template_cover_oils_paint = 0x7f0e00bc;

        // aapt resource value: 0x7f0e00bd
        public static int template_cover_simple_frames = 0x7f0e00bd;

        // aapt resource value: 0x7f0e00be
        public static int template_cover_simple_frames_2 = 0x7f0e00be;

        // aapt resource value: 0x7f0e00bf
        public static int txt_icon = 0x7f0e00bf;

        // aapt resource value: 0x7f0e00c0
        public static int unknow_icon = 0x7f0e00c0;

        // aapt resource value: 0x7f0e00c1
        public static int video_icon = 0x7f0e00c1;

        // aapt resource value: 0x7f0e00c2
        public static int weixin = 0x7f0e00c2;

        // aapt resource value: 0x7f0e00c3
        public static int word_icon = 0x7f0e00c3;

        // aapt resource value: 0x7f0e00c4
        public static int zip_icon = 0x7f0e00c4;


        private mipmap() {}
    }

    public static final class string {
        // aapt resource value: 0x7f110000
        public static int Friday = 0x7f110000;

        // aapt resource value: 0x7f110001
        public static int Monday = 0x7f110001;

        // aapt resource value: 0x7f110002
        public static int Saturday = 0x7f110002;

        // aapt resource value: 0x7f110003
        public static int Sunday = 0x7f110003;

        // aapt resource value: 0x7f110004
        public static int Thursday = 0x7f110004;

        // aapt resource value: 0x7f110005
        public static int Tuesday = 0x7f110005;

        // aapt resource value: 0x7f110006
        public static int Wednesday = 0x7f110006;

        // aapt resource value: 0x7f110007
        public static int a_file_fragment_local_source_file_name = 0x7f110007;

        // aapt resource value: 0x7f110008
        public static int a_file_fragment_local_source_file_num = 0x7f110008;

        // aapt resource value: 0x7f110009
        public static int a_file_fragment_local_source_file_size = 0x7f110009;

        // aapt resource value: 0x7f11000a
        public static int a_file_fragment_local_source_file_time = 0x7f11000a;

        // aapt resource value: 0x7f11000b
        public static int a_music_fragment_local_source_music_name = 0x7f11000b;

        // aapt resource value: 0x7f11000c
        public static int a_music_fragment_local_source_music_num = 0x7f11000c;

        // aapt resource value: 0x7f11000d
        public static int a_pic_fragment_local_source_pic_name = 0x7f11000d;

        // aapt resource value: 0x7f11000e
        public static int a_pic_fragment_local_source_pic_num = 0x7f11000e;

        // aapt resource value: 0x7f11000f
        public static int a_video_fragment_local_source_video_name = 0x7f11000f;

        // aapt resource value: 0x7f110010
        public static int a_video_fragment_local_source_video_size = 0x7f110010;

        // aapt resource value: 0x7f11002c
        public static int about_to_open_the_world_of_light_and_shadow = 0x7f11002c;

        // aapt resource value: 0x7f110033
        public static int adaption_finish_title = 0x7f110033;

        // aapt resource value: 0x7f110034
        public static int add = 0x7f110034;

        // aapt resource value: 0x7f110035
        public static int add_beyond_max_pic_num = 0x7f110035;

        // aapt resource value: 0x7f110036
        public static int add_cloud_movie_error = 0x7f110036;

        // aapt resource value: 0x7f110037
        public static int add_cover = 0x7f110037;

        // aapt resource value: 0x7f11003c
        public static int add_photo_tip = 0x7f11003c;

        // aapt resource value: 0x7f11003d
        public static int add_topic = 0x7f11003d;

        // aapt resource value: 0x7f11003f
        public static int after_adaption = 0x7f11003f;

        // aapt resource value: 0x7f11005b
        public static int agree = 0x7f11005b;

        // aapt resource value: 0x7f11005c
        public static int agree_and_continue = 0x7f11005c;

        // aapt resource value: 0x7f11005e
        public static int align_the_sound_channel_with_the_speaker_space_position = 0x7f11005e;

        // aapt resource value: 0x7f11006c
        public static int app_name_release_wupinghushou = 0x7f11006c;

        // aapt resource value: 0x7f11006d
        public static int app_name_release_wupinghushou_running = 0x7f11006d;

        // aapt resource value: 0x7f11006e
        public static int app_recommend = 0x7f11006e;

        // aapt resource value: 0x7f110072
        public static int app_update = 0x7f110072;

        // aapt resource value: 0x7f110073
        public static int app_pelraren_name = 0x7f110073;

        // aapt resource value: 0x7f110075
        public static int around_3d_sound_effect = 0x7f110075;

        // aapt resource value: 0x7f110076
        public static int article_added_topic = 0x7f110076;

        // aapt resource value: 0x7f110077
        public static int atmosphere_dialog_desc = 0x7f110077;

        // aapt resource value: 0x7f110078
        public static int auth_consent_tips = 0x7f110078;

        // aapt resource value: 0x7f110094
        public static int base_dialog_btm_tips = 0x7f110094;

        // aapt resource value: 0x7f110095
        public static int base_dialog_left = 0x7f110095;

        // aapt resource value: 0x7f110096
        public static int base_dialog_right = 0x7f110096;

        // aapt resource value: 0x7f110097
        public static int base_dialog_title = 0x7f110097;

        // aapt resource value: 0x7f110098
        public static int before_adaption = 0x7f110098;

        // aapt resource value: 0x7f110099
        public static int ben_gong_neng_jin_zhi_chi_ji_yi_shang_ban_ben = 0x7f110099;

        // aapt resource value: 0x7f11009c
        public static int blue_booth = 0x7f11009c;

        // aapt resource value: 0x7f11009d
        public static int bluetooth_state_connected = 0x7f11009d;

        // aapt resource value: 0x7f11009e
        public static int bluetooth_state_connecting = 0x7f11009e;

        // aapt resource value: 0x7f11009f
        public static int bluetooth_state_disconnected = 0x7f11009f;

        // aapt resource value: 0x7f1100a0
        public static int boot_connecting_desc = 0x7f1100a0;

        // aapt resource value: 0x7f1100a3
        public static int breathe_setting = 0x7f1100a3;

        // aapt resource value: 0x7f1100b9
        public static int cache_empty = 0x7f1100b9;

        // aapt resource value: 0x7f1100ba
        public static int cache_support_device = 0x7f1100ba;

        // aapt resource value: 0x7f1100bb
        public static int caching = 0x7f1100bb;

        // aapt resource value: 0x7f1100bc
        public static int can_nor_add_frame_tips = 0x7f1100bc;

        // aapt resource value: 0x7f1100bd
        public static int cancel = 0x7f1100bd;

        // aapt resource value: 0x7f1100be
        public static int change_cover = 0x7f1100be;

        // aapt resource value: 0x7f1100c4
        public static int choose_better_one = 0x7f1100c4;

        // aapt resource value: 0x7f1100c5
        public static int choose_topic = 0x7f1100c5;

        // aapt resource value: 0x7f1100c6
        public static int chuan_shu = 0x7f1100c6;

        // aapt resource value: 0x7f1100d0
        public static int click_change_remote_mode = 0x7f1100d0;

        // aapt resource value: 0x7f1100d6
        public static int click_to_view = 0x7f1100d6;

        // aapt resource value: 0x7f1100da
        public static int comment = 0x7f1100da;

        // aapt resource value: 0x7f1100db
        public static int common_cancel = 0x7f1100db;

        // aapt resource value: 0x7f1100dc
        public static int common_delete = 0x7f1100dc;

        // aapt resource value: 0x7f1100dd
        public static int common_multiple_choice = 0x7f1100dd;

        // aapt resource value: 0x7f1100de
        public static int common_nothing = 0x7f1100de;

        // aapt resource value: 0x7f1100df
        public static int common_save = 0x7f1100df;

        // aapt resource value: 0x7f1100e0
        public static int common_service_advisor = 0x7f1100e0;

        // aapt resource value: 0x7f1100e1
        public static int common_service_call = 0x7f1100e1;

        // aapt resource value: 0x7f1100e2
        public static int common_service_loading = 0x7f1100e2;

        // aapt resource value: 0x7f1100e3
        public static int common_sure = 0x7f1100e3;

        // aapt resource value: 0x7f1100e4
        public static int community_blacklist_info = 0x7f1100e4;

        // aapt resource value: 0x7f1100e5
        public static int community_tab_guide = 0x7f1100e5;

        // aapt resource value: 0x7f1100e6
        public static int community_tab_hot = 0x7f1100e6;

        // aapt resource value: 0x7f1100e7
        public static int community_tab_light = 0x7f1100e7;

        // aapt resource value: 0x7f1100e8
        public static int community_tab_new = 0x7f1100e8;

        // aapt resource value: 0x7f1100ea
        public static int connect_device = 0x7f1100ea;

        // aapt resource value: 0x7f1100eb
        public static int connecting_desc = 0x7f1100eb;

        // aapt resource value: 0x7f1100ee
        public static int contact_help = 0x7f1100ee;

        // aapt resource value: 0x7f1100f2
        public static int cp02_light_custom = 0x7f1100f2;

        // aapt resource value: 0x7f1100f3
        public static int cp02_light_movie = 0x7f1100f3;

        // aapt resource value: 0x7f1100f4
        public static int cp02_light_night = 0x7f1100f4;

        // aapt resource value: 0x7f1100f5
        public static int cp02_light_read = 0x7f1100f5;

        // aapt resource value: 0x7f1100f6
        public static int cp02_light_relax = 0x7f1100f6;

        // aapt resource value: 0x7f1100f7
        public static int cp02_light_rhythmic = 0x7f1100f7;

        // aapt resource value: 0x7f1100f8
        public static int cp02_light_work = 0x7f1100f8;

        // aapt resource value: 0x7f110101
        public static int curtain_animation = 0x7f110101;

        // aapt resource value: 0x7f110102
        public static int curtain_animation_description = 0x7f110102;

        // aapt resource value: 0x7f110103
        public static int curtain_down = 0x7f110103;

        // aapt resource value: 0x7f110104
        public static int curtain_tips = 0x7f110104;

        // aapt resource value: 0x7f110105
        public static int curtain_tips_content = 0x7f110105;

        // aapt resource value: 0x7f110106
        public static int curtain_tips_content1 = 0x7f110106;

        // aapt resource value: 0x7f110107
        public static int curtain_tips_content2 = 0x7f110107;

        // aapt resource value: 0x7f110108
        public static int curtain_tips_content3 = 0x7f110108;

        // aapt resource value: 0x7f110109
        public static int curtain_tips_content4 = 0x7f110109;

        // aapt resource value: 0x7f11010a
        public static int curtain_tips_content5 = 0x7f11010a;

        // aapt resource value: 0x7f11010b
        public static int curtain_tips_next = 0x7f11010b;

        // aapt resource value: 0x7f11010c
        public static int curtain_up = 0x7f11010c;

        // aapt resource value: 0x7f11010d
        public static int curtain_warning = 0x7f11010d;

        // aapt resource value: 0x7f11010e
        public static int customization_effects_desc = 0x7f11010e;

        // aapt resource value: 0x7f11010f
        public static int customization_effects_title = 0x7f11010f;

        // aapt resource value: 0x7f110110
        public static int delete = 0x7f110110;

        // aapt resource value: 0x7f110112
        public static int delete_photo_frame = 0x7f110112;

        // aapt resource value: 0x7f110113
        public static int delete_photo_frame_confirm_tip = 0x7f110113;

        // aapt resource value: 0x7f110115
        public static int device_add = 0x7f110115;

        // aapt resource value: 0x7f110116
        public static int device_add_product = 0x7f110116;

        // aapt resource value: 0x7f110117
        public static int device_bind = 0x7f110117;

        // aapt resource value: 0x7f110118
        public static int device_bind_product = 0x7f110118;

        // aapt resource value: 0x7f110119
        public static int device_can_not_cache = 0x7f110119;

        // aapt resource value: 0x7f11011a
        public static int device_close_screen = 0x7f11011a;

        // aapt resource value: 0x7f11011b
        public static int device_control_end = 0x7f11011b;

        // aapt resource value: 0x7f11011c
        public static int device_cp01_control_health = 0x7f11011c;

        // aapt resource value: 0x7f11011d
        public static int device_cp01_control_image_mode = 0x7f11011d;

        // aapt resource value: 0x7f11011e
        public static int device_cp01_control_light_mode = 0x7f11011e;

        // aapt resource value: 0x7f11011f
        public static int device_cp01_control_mirror = 0x7f11011f;

        // aapt resource value: 0x7f110120
        public static int device_cp01_control_sound_bright = 0x7f110120;

        // aapt resource value: 0x7f110121
        public static int device_cp01_control_sound_effect = 0x7f110121;

        // aapt resource value: 0x7f110122
        public static int device_cp01_control_voice = 0x7f110122;

        // aapt resource value: 0x7f110123
        public static int device_cp01_control_wall = 0x7f110123;

        // aapt resource value: 0x7f110124
        public static int device_cp01_help = 0x7f110124;

        // aapt resource value: 0x7f110125
        public static int device_cp01_light = 0x7f110125;

        // aapt resource value: 0x7f110126
        public static int device_cp01_remote = 0x7f110126;

        // aapt resource value: 0x7f110127
        public static int device_cp01_remote_control = 0x7f110127;

        // aapt resource value: 0x7f110128
        public static int device_cp01_remote_mode_click = 0x7f110128;

        // aapt resource value: 0x7f110129
        public static int device_cp01_remote_mode_touch = 0x7f110129;

        // aapt resource value: 0x7f11012a
        public static int device_delete = 0x7f11012a;

        // aapt resource value: 0x7f11012b
        public static int device_error = 0x7f11012b;

        // aapt resource value: 0x7f11012c
        public static int device_exclusive_rights = 0x7f11012c;

        // aapt resource value: 0x7f11012d
        public static int device_fast_app = 0x7f11012d;

        // aapt resource value: 0x7f11012e
        public static int device_fast_app_add = 0x7f11012e;

        // aapt resource value: 0x7f11012f
        public static int device_fast_cp02_health = 0x7f11012f;

        // aapt resource value: 0x7f110130
        public static int device_fast_cp02_light = 0x7f110130;

        // aapt resource value: 0x7f110131
        public static int device_fast_model_color = 0x7f110131;

        // aapt resource value: 0x7f110132
        public static int device_fast_model_sound = 0x7f110132;

        // aapt resource value: 0x7f110133
        public static int device_fast_model_video = 0x7f110133;

        // aapt resource value: 0x7f110134
        public static int device_fast_tool_3d = 0x7f110134;

        // aapt resource value: 0x7f110135
        public static int device_fast_tool_ai_focus = 0x7f110135;

        // aapt resource value: 0x7f110136
        public static int device_fast_tool_all_setting = 0x7f110136;

        // aapt resource value: 0x7f110137
        public static int device_fast_tool_all_tool = 0x7f110137;

        // aapt resource value: 0x7f110138
        public static int device_fast_tool_atmosphere = 0x7f110138;

        // aapt resource value: 0x7f110139
        public static int device_fast_tool_auto_k = 0x7f110139;

        // aapt resource value: 0x7f11013a
        public static int device_fast_tool_clear = 0x7f11013a;

        // aapt resource value: 0x7f11013b
        public static int device_fast_tool_curtain_alignment = 0x7f11013b;

        // aapt resource value: 0x7f11013c
        public static int device_fast_tool_deviceInformation = 0x7f11013c;

        // aapt resource value: 0x7f11013d
        public static int device_fast_tool_edit = 0x7f11013d;

        // aapt resource value: 0x7f11013e
        public static int device_fast_tool_file = 0x7f11013e;

        // aapt resource value: 0x7f11013f
        public static int device_fast_tool_flat_wall = 0x7f11013f;

        // aapt resource value: 0x7f110140
        public static int device_fast_tool_focus = 0x7f110140;

        // aapt resource value: 0x7f110141
        public static int device_fast_tool_music = 0x7f110141;

        // aapt resource value: 0x7f110142
        public static int device_fast_tool_nfc = 0x7f110142;

        // aapt resource value: 0x7f110143
        public static int device_fast_tool_remote = 0x7f110143;

        // aapt resource value: 0x7f110144
        public static int device_fast_tool_resource = 0x7f110144;

        // aapt resource value: 0x7f110145
        public static int device_fast_tool_scale = 0x7f110145;

        // aapt resource value: 0x7f110146
        public static int device_fast_tool_screen = 0x7f110146;

        // aapt resource value: 0x7f110147
        public static int device_fast_tool_screen_active = 0x7f110147;

        // aapt resource value: 0x7f110148
        public static int device_fast_tool_screenshot = 0x7f110148;

        // aapt resource value: 0x7f110149
        public static int device_fast_tool_sound = 0x7f110149;

        // aapt resource value: 0x7f11014a
        public static int device_fast_tool_wal_elf = 0x7f11014a;

        // aapt resource value: 0x7f11014b
        public static int device_fast_tool_wall = 0x7f11014b;

        // aapt resource value: 0x7f11014c
        public static int device_fast_tools = 0x7f11014c;

        // aapt resource value: 0x7f11014d
        public static int device_has_share = 0x7f11014d;

        // aapt resource value: 0x7f11014e
        public static int device_has_share_user = 0x7f11014e;

        // aapt resource value: 0x7f11014f
        public static int device_info = 0x7f11014f;

        // aapt resource value: 0x7f110150
        public static int device_info_android = 0x7f110150;

        // aapt resource value: 0x7f110151
        public static int device_info_change_name = 0x7f110151;

        // aapt resource value: 0x7f110152
        public static int device_info_change_name_success = 0x7f110152;

        // aapt resource value: 0x7f110153
        public static int device_info_memoryInfo = 0x7f110153;

        // aapt resource value: 0x7f110154
        public static int device_info_model = 0x7f110154;

        // aapt resource value: 0x7f110155
        public static int device_info_name = 0x7f110155;

        // aapt resource value: 0x7f110156
        public static int device_info_os = 0x7f110156;

        // aapt resource value: 0x7f110157
        public static int device_info_pid = 0x7f110157;

        // aapt resource value: 0x7f110158
        public static int device_info_system = 0x7f110158;

        // aapt resource value: 0x7f110159
        public static int device_info_temp = 0x7f110159;

        // aapt resource value: 0x7f11015a
        public static int device_input_sn_hint = 0x7f11015a;
    }

}
