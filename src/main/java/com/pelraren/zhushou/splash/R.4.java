package com.pelraren.zhushou.splash;

public final class R {

    public static final class layout {
        private layout() {}

        public static int advertising_fragment = 2131492933;

        public static int auth_consent_dialog = 2131492938;

        public static int initial_video_fragment = 2131493195;

        public static int privacy_policy_dialog = 2131493530;

        public static int splash_activity = 2131493570;

        public static int splash_fragment = 2131493571;

        public static int warm_reminder_dialog = 2131493658;
    }

    public static final class id {
        private id() {}

        public static int action_bar_container = 2131296329;

        public static int agree = 2131296369;

        public static int agree_and_continue = 2131296370;

        public static int all = 2131296376;

        public static int auth_consent_dialog = 2131296412;

        public static int bottom = 2131296457;

        public static int cl_advert = 2131296595;
        public static int collapse = 2131296651;
        public static int disagree = 2131296829;
        public static int expand_text = 2131296910;
        public static int expend = 2131296912;
        public static int ijk_view = 2131297152;

        public static int initial_video = 2131297204;

        public static int initial_video_container = 2131297205;
        public static int iv_advert = 2131297268;
        public static int iv_logo_center = 2131297324;
        public static int iv_logo_wel_desc = 2131297325;
        public static int left = 2131297440;

        public static int main_fragment_container = 2131297575;
        public static int mn_ib_fits_layout_overlap = 2131297695;
        public static int mn_ib_navigation_bar_view = 2131297696;
        public static int mn_ib_status_bar_view = 2131297700;
        public static int refuse = 2131297992;
        public static int right = 2131298005;
        public static int shut_down_app = 2131298200;
        public static int t_one = 2131298294;
        public static int t_two = 2131298295;
        public static int tag_image = 2131298308;
        public static int textView = 2131298343;
        public static int text_focus = 2131298350;
        public static int text_position = 2131298358;
        public static int text_watcher = 2131298366;
        public static int top = 2131298429;
        public static int tv_can_not_skip = 2131298495;
        public static int tv_skip = 2131298675;
        public static int tv_start_pelraren = 2131298682;
    }

    public static final class drawable {
        private drawable() {}

        public static int light_mode_relax_pressed = 2131231822;

        public static int light_mode_sunlight = 2131231823;

        public static int light_mode_sunlight_dis_pressed = 2131231824;

        public static int light_mode_sunlight_disable = 2131231825;

        public static int light_mode_sunlight_pressed = 2131231826;

        public static int light_movie_off = 2131231827;

        public static int light_movie_on = 2131231828;

        public static int light_movie_selected = 2131231829;

        public static int light_normal_brightness = 2131231830;

        public static int light_normal_temp_color = 2131231831;

        public static int light_off_disable = 2131231832;

        public static int light_off_normal = 2131231833;

        public static int light_off_pressed = 2131231834;

        public static int light_on_disable = 2131231835;

        public static int light_on_normal = 2131231836;

        public static int light_on_pressed = 2131231837;

        public static int light_read_off = 2131231838;

        public static int light_read_on = 2131231839;

        public static int light_read_selected = 2131231840;

        public static int light_relax_off = 2131231841;

        public static int light_relax_on = 2131231842;

        public static int light_relax_selected = 2131231843;

        public static int light_sb_index = 2131231844;

        public static int light_sb_index_small = 2131231845;

        public static int light_sb_thumb_cp02 = 2131231846;

        public static int light_seekbar_progress = 2131231847;

        public static int light_set_completed = 2131231848;

        public static int light_set_completed_pressed = 2131231849;

        public static int light_start = 2131231850;

        public static int light_static_new = 2131231851;

        public static int light_static_open = 2131231852;

        public static int light_switch = 2131231853;

        public static int light_switch_disable = 2131231854;

        public static int light_switch_pressed = 2131231855;

        public static int light_work_edit = 2131231856;

        public static int light_work_off = 2131231857;

        public static int light_work_on = 2131231858;

        public static int light_work_selected = 2131231859;

        public static int loading = 2131231860;

        public static int local_media_select = 2131231861;

        public static int local_media_unselect = 2131231862;

        public static int login_btn_bg = 2131231864;

        public static int login_input_bg = 2131231867;

        public static int logo = 2131231868;

        public static int logo_center = 2131231869;

        public static int logo_wel_desc = 2131231870;

        public static int message_system_msg_text_bg = 2131231904;

        public static int messages_tab_ind_shape = 2131231905;

        public static int messages_tab_txt_selector = 2131231906;

        public static int metal_3x3 = 2131231907;

        public static int metal_3x4 = 2131231908;

        public static int metal_4_2 = 2131231909;

        public static int metal_4x3 = 2131231910;

        public static int metal_4x6 = 2131231911;

        public static int metal_6x6 = 2131231912;

        public static int metal_8x6 = 2131231913;

        public static int mirror_set_switch_thumb = 2131231914;

        public static int mirror_set_switch_thumb_blue = 2131231915;

        public static int mirror_set_switch_thumb_gray = 2131231916;

        public static int mirror_set_switch_track_3091f2 = 2131231917;

        public static int mirror_set_switch_track_gray = 2131231918;

        public static int mirror_set_switch_track_selected_3091f2 = 2131231919;

        public static int mode_switch_biologic = 2131231925;

        public static int mode_switch_light = 2131231926;

        public static int mode_switch_pressed = 2131231927;

        public static int mode_switch_read = 2131231928;

        public static int mode_switch_relax = 2131231929;

        public static int module_curtain_alignment_help_curtain_alignment = 2131231930;

        public static int module_curtain_alignment_help_picture_curtain_alignment = 2131231931;

        public static int module_curtain_alignment_help_return_curtain_alignment = 2131231932;

        public static int module_tool_ap_connect_tv_net = 2131231933;

        public static int module_tool_bluetooth_connect_tv_net = 2131231934;

        public static int module_tool_close_connect_tv_net = 2131231935;

        public static int module_tool_phone_connect_tv_net = 2131231936;

        public static int module_tool_tip_connect_tv_net = 2131231937;

        public static int module_tool_tv_connect_tv_net = 2131231938;

        public static int module_tool_wifi_connect_tv_net = 2131231939;

        public static int more_img = 2131231940;

        public static int more_img_select = 2131231941;

        public static int morenshiping = 2131231942;

        public static int morentupian = 2131231943;

        public static int morenwendang = 2131231944;

        public static int morenyinyue = 2131231945;

        public static int movie_collected = 2131231946;

        public static int movie_collected_dis = 2131231947;

        public static int movie_empty = 2131231948;

        public static int movie_search_empty = 2131231949;

        public static int movie_tab_ind_shape = 2131231950;

        public static int movin_outline = 2131231951;

        public static int mu_bu_di_wen_setting_art_mode_activity_tool_module = 2131231963;

        public static int my_video_check_false = 2131231965;

        public static int my_video_check_true = 2131231966;

        public static int net_error = 2131231968;

        public static int network_disconnected_indicator = 2131231969;

        public static int network_right_indicator = 2131231970;

        public static int network_status_bg = 2131231971;

        public static int network_status_blue_bg = 2131231972;

        public static int new_1 = 2131231973;

        public static int new_2 = 2131231974;

        public static int new_3 = 2131231975;

        public static int nfc_feature_bg = 2131231976;

        public static int no_filt_result_icon = 2131231977;

        public static int oak_3x3 = 2131231990;

        public static int oak_3x4 = 2131231991;

        public static int oak_4x3 = 2131231992;

        public static int oak_4x6 = 2131231993;

        public static int oak_6x6 = 2131231994;

        public static int oak_8x6 = 2131231995;

        public static int object_black_select = 2131231996;

        public static int oils_3x3 = 2131231997;

        public static int oils_3x4 = 2131231998;

        public static int oils_4x3 = 2131231999;

        public static int oils_4x6 = 2131232000;

        public static int oils_6x6 = 2131232001;

        public static int oils_8x6 = 2131232002;

        public static int pdf_icon = 2131232005;

        public static int perfect_save_bg_no = 2131232006;

        public static int perfect_save_bg_yes = 2131232007;

        public static int photo_bg_1_1 = 2131232013;

        public static int photo_wall_delete = 2131232014;

        public static int photo_wall_guide_first = 2131232015;

        public static int photo_wall_guide_second = 2131232016;

        public static int photo_wall_guide_third = 2131232017;

        public static int play = 2131232018;

        public static int play_layer = 2131232019;

        public static int play_source_border_movie_1905 = 2131232020;

        public static int play_source_border_movie_bilibili = 2131232021;

        public static int play_source_border_movie_gimi = 2131232022;

        public static int play_source_border_movie_huanxi = 2131232023;

        public static int play_source_border_movie_iqiyi = 2131232024;

        public static int play_source_border_movie_mango = 2131232025;

        public static int play_source_border_movie_qq = 2131232026;

        public static int play_source_border_movie_sohu = 2131232027;

        public static int play_source_border_movie_youku = 2131232028;

        public static int play_source_movie_1905 = 2131232029;

        public static int play_source_movie_bilibili = 2131232030;

        public static int play_source_movie_gimi = 2131232031;

        public static int play_source_movie_huanxi = 2131232032;

        public static int play_source_movie_iqiyi = 2131232033;

        public static int play_source_movie_mango = 2131232034;

        public static int play_source_movie_qq = 2131232035;

        public static int play_source_movie_sohu = 2131232036;

        public static int play_source_movie_youku = 2131232037;

        public static int play_source_white_movie_1905 = 2131232038;

        public static int play_source_white_movie_bilibili = 2131232039;

        public static int play_source_white_movie_gimi = 2131232040;

        public static int play_source_white_movie_huanxi = 2131232041;

        public static int play_source_white_movie_iqiyi = 2131232042;

        public static int play_source_white_movie_mango = 2131232043;

        public static int play_source_white_movie_qq = 2131232044;

        public static int play_source_white_movie_sohu = 2131232045;

        public static int play_source_white_movie_youku = 2131232046;

        public static int point_notice = 2131232048;

        public static int poster_fail = 2131232050;

        public static int poster_loading = 2131232051;

        public static int ppt_icon = 2131232052;

        public static int price_1 = 2131232053;

        public static int price_2 = 2131232054;

        public static int price_3 = 2131232055;

        public static int progress_bar_bg = 2131232056;

        public static int rar_icon = 2131232060;

        public static int real_template_european_artist_frame = 2131232061;

        public static int real_template_full = 2131232062;

        public static int real_template_oils = 2131232063;

        public static int real_template_oils_artist_frame = 2131232064;

        public static int real_template_oils_frame = 2131232065;

        public static int real_template_oils_shadow = 2131232066;

        public static int real_template_simple_artist_frame = 2131232067;

        public static int real_template_simple_frames = 2131232068;

        public static int real_template_simple_frames_2 = 2131232069;

        public static int real_template_simple_frames_2_shadow = 2131232070;

        public static int real_template_simple_frames_shadow = 2131232071;

        public static int remote_mode_gesture = 2131232073;

        public static int remote_mode_key = 2131232074;

        public static int sandidrawale = 2131232075;

        public static int sandiselector = 2131232076;

        public static int seekbar_thumb_1 = 2131232096;

        public static int seekbar_thumb_2 = 2131232097;

        public static int seekbar_thumb_3 = 2131232098;

        public static int seekbar_thumb_4 = 2131232099;

        public static int seekbar_thumb_5 = 2131232100;

        public static int seekbar_thumb_6 = 2131232101;

        public static int selector_corner_blue_btn_next = 2131232108;

        public static int selector_corner_white_btn_retry = 2131232109;

        public static int selector_delete = 2131232110;

        public static int selector_dot_status = 2131232112;

        public static int selector_gray_tick = 2131232114;

        public static int selector_improve_personal_information_continue = 2131232115;

        public static int selector_solution_no_found = 2131232117;

        public static int selector_sound_track_continue = 2131232118;

        public static int selector_sound_track_picture_left = 2131232119;

        public static int selector_sound_track_picture_right = 2131232120;

        public static int selector_start_connect_network_btn = 2131232121;

        public static int selector_templates_select_bg = 2131232122;

        public static int selector_tick = 2131232123;

        public static int setting_art_mode_tool_activity = 2131232124;

        public static int shape_amap_back = 2131232125;

        public static int shape_black = 2131232126;

        public static int shape_black_tick = 2131232127;

        public static int shape_blank_tick = 2131232128;

        public static int shape_ble_instructions_black = 2131232129;

        public static int shape_blue_button = 2131232130;

        public static int shape_bluetooth_remote_button = 2131232131;

        public static int shape_bluetooth_remote_core_control = 2131232132;

        public static int shape_bluetooth_remote_need_permission_item = 2131232133;

        public static int shape_bluetooth_remote_ok = 2131232134;

        public static int shape_btn_black_corner100 = 2131232135;

        public static int shape_btn_gray_f4f4f7_corner100 = 2131232136;

        public static int shape_btn_gray_white_corner8 = 2131232137;

        public static int shape_curtain_switch = 2131232139;

        public static int shape_devices_bluetooth_network_scene_bg = 2131232140;

        public static int shape_flat_wall_finish = 2131232141;

        public static int shape_flat_wall_tip = 2131232142;

        public static int shape_gm_wall_bg_12 = 2131232143;

        public static int shape_gm_wall_bg_12_f1 = 2131232144;

        public static int shape_gm_wall_bg_16 = 2131232145;

        public static int shape_gm_wall_bg_stroke_12 = 2131232146;

        public static int shape_gradient_clickable_bg = 2131232147;

        public static int shape_gray_border_line = 2131232148;

        public static int shape_gray_tick = 2131232149;

        public static int shape_i_know = 2131232150;

        public static int shape_improve_personal_information_bg = 2131232151;

        public static int shape_input_device_ip_to_connect_btn = 2131232152;

        public static int shape_input_device_ip_to_connect_input_btn = 2131232153;

        public static int shape_middle_radius_f6f6f9 = 2131232154;

        public static int shape_middle_radius_ffffff = 2131232155;

        public static int shape_popup_device_main_round_bg = 2131232156;

        public static int shape_popup_device_main_triangle = 2131232157;

        public static int shape_solution_cp01_wifi_bg = 2131232159;

        public static int shape_solution_no_found_btn = 2131232160;

        public static int shape_solution_no_found_btn_2 = 2131232161;

        public static int shape_sound_connect_mode_1 = 2131232162;

        public static int shape_sound_connect_mode_2 = 2131232163;

        public static int shape_sound_connect_state_background = 2131232164;

        public static int shape_sound_connect_white_dialog = 2131232165;

        public static int shape_sound_continue_btn = 2131232166;

        public static int shape_sound_interrupt_icon = 2131232167;

        public static int shape_sound_interrupt_icon_widget = 2131232168;

        public static int shape_sound_switch_mode_item = 2131232169;

        public static int shape_sound_track_continue_selected = 2131232170;

        public static int shape_sound_track_continue_un_selected = 2131232171;

        public static int shape_sound_track_previous_step = 2131232172;

        public static int shape_sound_track_selected_direction = 2131232173;

        public static int shape_sound_update_red_dot = 2131232174;

        public static int shape_sound_viewing_mode_btn = 2131232175;

        public static int shape_task_system_toast = 2131232176;

        public static int shape_user_device_item_background = 2131232177;

        public static int shape_violation_detail_item_bg = 2131232178;

        public static int shape_wall_detail_edit_custom_bg = 2131232179;

        public static int shape_white_radius110 = 2131232180;

        public static int shape_xxlarge_radius_000000 = 2131232181;

        public static int shape_xxlarge_radius_efefef = 2131232182;

        public static int shape_xxlarge_stroke_radius_efefef = 2131232183;

        public static int share_pengyouquan = 2131232184;

        public static int share_weixin = 2131232185;

        public static int short_cut = 2131232186;

        public static int shrink_list = 2131232187;

        public static int shut_down = 2131232188;

        public static int smart_tool_indicator = 2131232189;

        public static int splash_logo = 2131232190;

        public static int switch_thumb_ios = 2131232195;

        public static int switch_track_off = 2131232199;

        public static int switch_track_on = 2131232200;

        public static int taskcenter_icon = 2131232201;

        public static int taskcenter_icon_all_yes = 2131232202;

        public static int template_cover_oils_paint = 2131232203;

        public static int template_cover_simple_frames = 2131232204;

        public static int template_cover_simple_frames_2 = 2131232205;

        public static int test = 2131232206;

        public static int test_light_placeholder = 2131232209;

        public static int tiaojiaofanhui = 2131232211;

        public static int tip_bg_item_art_mode_activity_tool_module = 2131232212;

        public static int tip_bg_settting_art_mode_activity_tool_module = 2131232213;

        public static int tip_light_art_mode_activity_tool_module = 2131232214;

        public static int toast_suc_icon = 2131232216;

        public static int tool_circle_button = 2131232217;

        public static int tool_fragment_return = 2131232218;

        public static int toupin_art_mode_detail_activity_tool_module = 2131232222;

        public static int transfer_media_edit = 2131232224;

        public static int transfer_media_edit_gray = 2131232225;

        public static int txt_icon = 2131232226;

        public static int undo = 2131232263;

        public static int unknow_icon = 2131232264;

        public static int up_triangulum = 2131232266;

        public static int video_icon = 2131232292;

        public static int vip_card_bg = 2131232311;

        public static int vip_icon = 2131232312;

        public static int vip_icon_grey = 2131232313;

        public static int voice_circle_dark_btn = 2131232315;

        public static int voice_circle_light_btn = 2131232316;

        public static int wall_default_selected = 2131232320;

        public static int wall_delete = 2131232321;

        public static int wall_play_item = 2131232322;

        public static int wall_undefault_selected = 2131232323;

        public static int white_check_mark = 2131232324;

        public static int white_correct = 2131232325;

        public static int word_icon = 2131232326;

        public static int write_result_bg = 2131232327;

        public static int zip_icon = 2131232328;
    }
}
