package com.pelraren.zhushou.movies;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int ic_gmax_tag_v_dis = 0x7f0802ad;
        public static int ic_gmax_tag_service_vip = 0x7f0802ac;
        public static int ic_gmax_tag_service_dis = 0x7f0802ab;
        public static int ic_gmax_tag_down_vip = 0x7f0802aa;
        public static int ic_gmax_tag_down_dis = 0x7f0802a9;
        public static int ic_gmax_tag_4k_vip = 0x7f0802a8;
        public static int ic_gmax_tag_4k_dis = 0x7f0802a7;
        public static int ic_comm_arrow_more_top_white = 0x7f080273;
        public static int ic_comm_arrow_more_bottom_black = 0x7f080272;
        public static int gmax_bg_empty = 0x7f080231;
        public static int down_triangulum = 0x7f080209;
        public static int collected_dis = 0x7f080177;
        public static int collected = 0x7f080176;
        public static int card_gray_radius_100_shape_hollow = 0x7f08014e;
        public static int card_gray_radius_100_shape_black = 0x7f08014d;
        public static int card_gray_radius_100_shape = 0x7f08014c;
        public static int card_dark_shape_white = 0x7f080148;
        public static int card_dark_shape = 0x7f080147;
        public static int bg_stroke_c_200dp_white = 0x7f08010d;
        public static int bg_play_installed_text = 0x7f0800ee;
        public static int bg_play_install_text = 0x7f0800ed;
        public static int bg_filt_three_item = 0x7f0800b6;
        public static int bg_f0f0f1_corner_4 = 0x7f0800b1;
        public static int bg_eaeaeb_corner_4 = 0x7f0800ac;
        public static int bg_cache_disable = 0x7f08009d;
        public static int bg_cache_able = 0x7f08009c;
        public static int loading = 2131231860;
        public static int ic_renew_devices = 2131231524;
        public static int ic_remote_connected = 2131231521;
        public static int ic_menu_light = 2131231464;
        public static int ic_menu = 2131231463;
        public static int ic_mobile_wifi = 2131231490;
        public static int icn_mirror_close = 2131231677;
        public static int ic_mirror_fail = 2131231488;
        public static int ic_mirror_succeed = 2131231489;
        public static int icn_mirror_connect_error = 2131231678;
        public static int ic_mirror = 2131231487;
        public static int icn_mirror_connect_sucess = 2131231679;
        public static int ic_select_address = 2131231528;
        public static int ic_health_select = 2131231413;
        public static int ic_health_unselect = 2131231414;
        public static int ic_help_service = 2131231416;
        public static int ic_help_call = 2131231415;
        public static int ic_health_right_arrow = 2131231412;
        public static int ic_selected_check = 2131231529;
        public static int ic_gray_arrow_up = 2131231408;
        public static int ic_gmax_tag_v_vip = 2131231406;
        public static int icon_error = 2131231704;
        public static int ic_gray_arrow_down = 2131231407;
        public static int ic_guide_custom = 2131231410;
        public static int ic_guide_change = 2131231409;
        public static int ic_guide_quick_tool = 2131231411;
        public static int icon_off = 2131231725;
        public static int ic_white_bottom_dialog_line = 2131231658;
        public static int ic_search_device_dialog_no_device = 2131231527;
        public static int jian = 2131231774;
        public static int jia = 2131231773;
        public static int icon_selected = 2131231737;
        public static int icon_default = 2131231700;
        public static int ic_remote_disconnected = 2131231522;
        public static int ic_renew = 2131231523;
        public static int ic_paire_no_wifi = 2131231506;
        public static int ic_nfc_back = 2131231503;
        public static int ic_music = 2131231502;
        public static int ic_msg_empty_view = 2131231497;
        public static int ic_more_loading = 2131231493;
        public static int ic_movie_star_empty = 2131231496;
        public static int ic_map_marker = 2131231462;
        public static int ic_map_jump = 2131231461;
        public static int login_btn_bg = 2131231864;
        public static int logo = 2131231868;
        public static int ic_insurance = 2131231436;
        public static int ic_mine_user_avatar_deft = 2131231486;
        public static int ic_user_arrow_right = 2131231639;
        public static int ic_user_camera = 2131231640;
        public static int ic_mine_device_plus = 2131231466;
        public static int ic_mine_address_book = 2131231465;
        public static int ic_improve_personal_information_right_arrow = 2131231427;
        public static int ic_mine_header_adviser = 2131231468;
        public static int ic_mine_header_scan = 2131231470;
        public static int icon_projector = 2131231729;
        public static int ic_icon_set_about = 2131231420;
        public static int ic_icon_set_logout = 2131231423;
        public static int ic_icon_set_user = 2131231426;
        public static int ic_icon_set_help = 2131231422;
        public static int ic_icon_set_qa = 2131231424;
        public static int ic_icon_set_account = 2131231421;
        public static int ic_icon_set_secrecy = 2131231425;
        public static int ic_icon_arrow_right = 2131231417;
        public static int ic_icon_more_white = 2131231419;
        public static int ic_icon_more = 2131231418;
        public static int icn_white_back = 2131231684;
        public static int ic_sn_copy = 2131231532;
        public static int ic_login_check_selector = 2131231443;
        public static int ic_main_tab_community = 2131231451;
        public static int ic_main_tab_community_active = 2131231452;
        public static int ic_main_tab_devices = 2131231453;
        public static int ic_main_tab_devices_active = 2131231454;
        public static int ic_main_tab_mall = 2131231455;
        public static int ic_main_tab_mall_active = 2131231456;
        public static int ic_main_tab_mine = 2131231457;
        public static int ic_main_tab_mine_active = 2131231458;
        public static int ic_main_tab_movie = 2131231459;
        public static int ic_main_tab_movie_active = 2131231460;
        public static int ios_switch_track_blue = 2131231765;
        public static int light_bulb_off = 2131231789;
        public static int movie_collected_dis = 2131231947;
        public static int light_bulb_on = 2131231790;
        public static int light_mode_custom_pressed = 2131231810;
        public static int more_img = 2131231940;
        public static int light_custome_off = 2131231791;
        public static int light_mode_relax = 2131231819;
        public static int light_custome_on = 2131231792;
        public static int light_custome_selected = 2131231793;
        public static int light_mode_movie = 2131231811;
        public static int light_dim_brightness = 2131231794;
        public static int icon_share = 2131231740;
        public static int light_dim_temp_color = 2131231795;
        public static int icon_bright_add = 2131231691;
        public static int icon_bright_minus = 2131231692;
        public static int icon_phone = 2131231726;
        public static int movie_search_empty = 2131231949;
        public static int icon_play = 2131231728;
        public static int light_end = 2131231796;
        public static int icon_wall_add = 2131231752;
        public static int ic_standby_device = 2131231557;
        public static int light_fs_off = 2131231797;
        public static int light_fs_on = 2131231798;
        public static int light_fs_selected = 2131231799;
        public static int light_jlg_off = 2131231800;
        public static int light_jlg_on = 2131231801;
        public static int light_jlg_selected = 2131231802;
        public static int light_mode_biologic = 2131231803;
        public static int light_mode_biologic_dis_pressed = 2131231804;
        public static int light_mode_biologic_disable = 2131231805;
        public static int light_mode_biologic_pressed = 2131231806;
        public static int light_mode_custom = 2131231807;
        public static int light_mode_custom_dis_pressed = 2131231808;
        public static int light_mode_custom_disable = 2131231809;
        public static int light_mode_movie_dis_pressed = 2131231812;
        public static int light_mode_movie_disable = 2131231813;
        public static int light_mode_movie_pressed = 2131231814;
        public static int light_mode_read = 2131231815;
        public static int light_mode_read_dis_pressed = 2131231816;
        public static int light_mode_read_disable = 2131231817;
        public static int light_mode_read_pressed = 2131231818;
        public static int light_mode_relax_dis_pressed = 2131231820;
        public static int light_mode_sunlight = 2131231823;
        public static int light_mode_relax_disable = 2131231821;
        public static int light_mode_sunlight_dis_pressed = 2131231824;
        public static int light_mode_relax_pressed = 2131231822;
        public static int light_mode_sunlight_disable = 2131231825;
        public static int ios_switch_track_gray = 2131231766;
        public static int light_mode_sunlight_pressed = 2131231826;
        public static int light_movie_off = 2131231827;
        public static int light_movie_on = 2131231828;
        public static int light_movie_selected = 2131231829;
        public static int light_normal_temp_color = 2131231831;
        public static int light_normal_brightness = 2131231830;
        public static int light_off_disable = 2131231832;
        public static int light_off_pressed = 2131231834;
        public static int light_off_normal = 2131231833;
        public static int light_on_disable = 2131231835;
        public static int light_on_normal = 2131231836;
        public static int mode_switch_read = 2131231928;
        public static int movie_empty = 2131231948;
        public static int item_metal_4x6 = 2131231770;
        public static int morenwendang = 2131231944;
        public static int item_metal_6x6 = 2131231771;
        public static int item_metal_4x3 = 2131231769;
        public static int item_metal_3x3 = 2131231767;
        public static int morenyinyue = 2131231945;
        public static int light_read_selected = 2131231840;
        public static int light_relax_off = 2131231841;
        public static int morenshiping = 2131231942;
        public static int invite_comment = 2131231762;
        public static int item_metal_3x4 = 2131231768;
        public static int icon_mirror_control_end = 2131231714;
        public static int icon_more = 2131231722;
        public static int light_relax_selected = 2131231843;
        public static int icon_fps_selected = 2131231709;
        public static int icon_default_scanner = 2131231701;
        public static int light_relax_on = 2131231842;
        public static int morentupian = 2131231943;
        public static int icn_mirror_connecting_1 = 2131231680;
        public static int icn_mirror_connecting_2 = 2131231681;
        public static int light_seekbar_progress = 2131231847;
        public static int icn_mirror_connecting_3 = 2131231682;
        public static int ic_sound_default = 2131231539;
        public static int login_input_bg = 2131231867;
        public static int ic_sound_connect_single = 2131231537;
        public static int ic_wifi = 2131231659;
        public static int ic_volume_up = 2131231653;
        public static int ic_volume_down = 2131231652;
        public static int ic_wake_up_time = 2131231657;
        public static int ic_wake_up_date = 2131231656;
        public static int ic_sleep_aid = 2131231531;
        public static int icn_check_connect = 2131231667;
        public static int ic_sound_big_bg_one = 2131231534;
        public static int mode_switch_light = 2131231926;
        public static int icon_connect_step_error = 2131231697;
        public static int ic_wake_selected = 2131231654;
        public static int ic_wake_up = 2131231655;
        public static int ic_no_data_default = 2131231504;
        public static int light_on_pressed = 2131231837;
        public static int input_cursor_line = 2131231761;
        public static int icn_device_cp01_remote_control = 2131231668;
        public static int ic_pelraren_launcher_beta = 2131231666;
        public static int ic_pelraren_launcher = 2131231665;
        public static int ic_wifi_link = 2131231661;
        public static int item_metal_8x6 = 2131231772;
        public static int ic_wifi_error = 2131231660;
        public static int light_set_completed = 2131231848;
        public static int light_set_completed_pressed = 2131231849;
        public static int messages_tab_txt_selector = 2131231906;
        public static int ic_write_success = 2131231664;
        public static int mirror_set_switch_track_selected_3091f2 = 2131231919;
        public static int light_sb_index = 2131231844;
        public static int mirror_set_switch_track_3091f2 = 2131231917;
        public static int ic_write_guide = 2131231663;
        public static int light_sb_index_small = 2131231845;
        public static int ic_write_fail = 2131231662;
        public static int ios_switch_track = 2131231764;
        public static int mode_switch_biologic = 2131231925;
        public static int metal_6x6 = 2131231912;
        public static int metal_4x3 = 2131231910;
        public static int metal_3x3 = 2131231907;
        public static int metal_4_2 = 2131231909;
        public static int logo_center = 2131231869;
        public static int ic_product_default = 2131231518;
        public static int ios_switch = 2131231763;
        public static int ic_topic_price = 2131231638;
        public static int ic_topic_new = 2131231637;
        public static int ic_topic_hot = 2131231636;
        public static int light_sb_thumb_cp02 = 2131231846;
        public static int ic_system_msg_avatar = 2131231558;
        public static int icon_atmosphere_select = 2131231687;
        public static int icon_tips_right = 2131231747;
        public static int icon_tool_new = 2131231748;
        public static int icon_tips3_warning = 2131231746;
        public static int ic_tool_focus_auto = 2131231594;
        public static int ic_tool_focus_user = 2131231596;
        public static int ic_tool_remote_light = 2131231613;
        public static int ic_tool_bright_light = 2131231575;
        public static int ic_sound_track_un_selected_left = 2131231552;
        public static int ic_sound_track_un_selected_right = 2131231553;
        public static int ic_sound_track_selected_left = 2131231550;
        public static int ic_tool_bright_mode_light = 2131231577;
        public static int ic_tool_device_info_light = 2131231589;
        public static int ic_tool_bright_mode = 2131231576;
        public static int layer_scan_or_input_ip_tab = 2131231786;
        public static int ic_tool_bright = 2131231574;
        public static int ic_tool_flat_wall_light = 2131231593;
        public static int ic_sound_track_selected_right = 2131231551;
        public static int ic_tool_add_app = 2131231564;
        public static int ic_tool_wall = 2131231630;
        public static int ic_tool_wall_elf_light = 2131231632;
        public static int ic_tool_input = 2131231598;
        public static int ic_tool_wall_elf = 2131231631;
        public static int ic_splash_logo_adapter = 2131231556;
        public static int ic_tool_app_mango = 2131231569;
        public static int ic_tool_app_happy = 2131231568;
        public static int ic_tool_app_tencent = 2131231571;
        public static int ic_tool_atmosphere = 2131231572;
        public static int ic_sound_connect_state_warning = 2131231538;
        public static int ic_sound_effect_item_2 = 2131231541;
        public static int ic_tool_app_changba = 2131231567;
        public static int ic_sound_effect_item_1 = 2131231540;
        public static int icn_transfer_transmission = 2131231683;
        public static int ic_tool_atmosphere_light = 2131231573;
        public static int ic_sound_effects_guide_bg = 2131231543;
        public static int ic_tool_cp02_light = 2131231585;
        public static int ic_tool_curtain = 2131231586;
        public static int ic_sound_effects_bg = 2131231542;
        public static int ic_tool_curtain_light = 2131231587;
        public static int ic_splash_logo = 2131231555;
        public static int ic_sound_big_bg_two = 2131231535;
        public static int ic_tool_clear_light = 2131231581;
        public static int ic_tool_check_light = 2131231579;
        public static int ic_tool_check = 2131231578;
        public static int ic_sound_big_bg_four = 2131231533;
        public static int ic_sound_switch_mode_right_arrow = 2131231547;
        public static int ic_tool_cp02_health = 2131231583;
        public static int ic_tool_cp02_health_remote = 2131231584;
        public static int icn_device_light_performance = 2131231675;
        public static int ic_tool_cp02_buble_remote = 2131231582;
        public static int ic_tool_nfc_light = 2131231607;
        public static int icn_device_light_office = 2131231674;
        public static int ic_tool_nfc = 2131231606;
        public static int ic_tool_music_light_activit = 2131231605;
        public static int ic_tool_music_light = 2131231604;
        public static int ic_tool_music = 2131231603;
        public static int ic_tool_flat_wall = 2131231592;
        public static int ic_tool_app_qyi = 2131231570;
        public static int icn_device_light_cold = 2131231670;
        public static int ic_tool_focus_user_light = 2131231597;
        public static int ic_tool_focus_auto_light = 2131231595;
        public static int ic_tool_file_light = 2131231591;
        public static int ic_tool_file = 2131231590;
        public static int ic_tool_device_info = 2131231588;
        public static int ic_tool_app_blibli = 2131231566;
        public static int ic_tool_all_tool = 2131231565;
        public static int ic_tool_3d = 2131231562;
        public static int ic_tool_setting_light = 2131231621;
        public static int ic_tool_setting = 2131231620;
        public static int ic_tool_screenshot_light = 2131231619;
        public static int ic_tool_screenshot = 2131231618;
        public static int ic_tool_scale_light = 2131231617;
        public static int ic_tool_res_light = 2131231615;
        public static int ic_tool_res = 2131231614;
        public static int icn_device_light_custom = 2131231671;
        public static int ic_tool_remote = 2131231612;
        public static int ic_tool_pciture = 2131231608;
        public static int ic_tool_picture_mode_light = 2131231611;
        public static int icn_device_light_bright = 2131231669;
        public static int ic_tool_scale = 2131231616;
        public static int ic_tool_wall_light_new = 2131231634;
        public static int ic_tool_3d_light = 2131231563;
        public static int ic_tool_wall_light = 2131231633;
        public static int more_img_select = 2131231941;
        public static int movie_collected = 2131231946;
        public static int light_work_on = 2131231858;
        public static int module_curtain_alignment_help_return_curtain_alignment = 2131231932;
        public static int ic_sound_small_bg_two = 2131231546;
        public static int ic_sound_track_finish_picture_left = 2131231548;
        public static int ic_sound_small_bg_four = 2131231544;
        public static int ic_sound_track_finish_picture_right = 2131231549;
        public static int icon_connect_status_success = 2131231696;
        public static int mirror_set_switch_thumb_gray = 2131231916;
        public static int icon_movie_play_triangle_no = 2131231724;
        public static int logo_wel_desc = 2131231870;
        public static int icon_mirror_float_pause = 2131231720;
        public static int icon_mirror_float_continue = 2131231718;
        public static int icon_mirror_float_end = 2131231719;
        public static int icon_comment = 2131231694;
        public static int mirror_set_switch_thumb_blue = 2131231915;
        public static int icon_mirror_phone = 2131231721;
        public static int icn_device_light_eyecare = 2131231673;
        public static int icn_device_light_energysave = 2131231672;
        public static int icon_qa = 2131231730;
        public static int mirror_set_switch_track_gray = 2131231918;
        public static int icon_sound_bright_cancel = 2131231742;
        public static int icon_sound_bright_sound = 2131231743;
        public static int mirror_set_switch_thumb = 2131231914;
        public static int ic_tool_voice_light = 2131231628;
        public static int ic_tool_youku = 2131231635;
        public static int ic_tool_voice = 2131231627;
        public static int ic_tool_mirror = 2131231600;
        public static int icon_copy = 2131231699;
        public static int ic_iot_sound_double = 2131231437;
        public static int ic_iot_sound_single = 2131231438;
        public static int ic_mine_device_plus_gray = 2131231467;
        public static int ic_mine_header_messages = 2131231469;
        public static int ic_mine_header_set = 2131231471;
        public static int ic_mine_points = 2131231472;
        public static int ic_mine_points2 = 2131231473;
        public static int ic_mine_service_address = 2131231474;
        public static int ic_mine_service_coupons = 2131231475;
        public static int ic_mine_service_download = 2131231476;
        public static int ic_mine_service_feedback = 2131231477;
        public static int ic_mine_service_install = 2131231478;
        public static int ic_mine_service_order = 2131231479;
        public static int ic_mine_service_recommend = 2131231480;
        public static int ic_mine_service_repair = 2131231481;
        public static int ic_mine_service_replace = 2131231482;
        public static int ic_mine_service_replace_blue = 2131231483;
        public static int ic_mine_service_return = 2131231484;
        public static int ic_mine_service_stores = 2131231485;
        public static int ic_offline_store_down_arrow = 2131231505;
        public static int ic_photo_wall_add_pic = 2131231510;
        public static int ic_photo_wall_delete = 2131231511;
        public static int ic_photo_wall_empty = 2131231512;
        public static int ic_photo_wall_preview = 2131231513;
        public static int ic_photo_wall_selected = 2131231514;
        public static int ic_progress_view_base_loading = 2131231520;
        public static int ic_right_arrow_999 = 2131231525;
        public static int ic_sound_connect_arrow_right = 2131231536;
        public static int ic_sound_small_bg_one = 2131231545;
        public static int ic_sound_viewing_mode_bg = 2131231554;
        public static int ic_tool_clear = 2131231580;
        public static int ic_tool_input_light = 2131231599;
        public static int ic_tool_mirror_light = 2131231601;
        public static int ic_tool_mirror_light_activit = 2131231602;
        public static int ic_tool_picture_light = 2131231609;
        public static int ic_tool_picture_mode = 2131231610;
        public static int ic_tool_sound = 2131231622;
        public static int ic_tool_sound_bright_light = 2131231623;
        public static int ic_tool_sound_light = 2131231624;
        public static int ic_tool_sound_mode = 2131231625;
        public static int ic_tool_sound_mode_light = 2131231626;
        public static int ic_tool_wake = 2131231629;
        public static int icn_device_light_standard = 2131231676;
        public static int icon_close = 2131231693;
        public static int icon_connect_status_error = 2131231695;
        public static int icon_connect_step_no_error = 2131231698;
        public static int icon_eye = 2131231705;
        public static int icon_fps_select = 2131231708;
        public static int icon_like = 2131231710;
        public static int icon_like_light = 2131231711;
        public static int icon_mirror_control_continue = 2131231713;
        public static int icon_mirror_control_pause = 2131231715;
        public static int icon_mirror_file = 2131231716;
        public static int icon_mirror_float = 2131231717;
        public static int icon_movie_play_triangle = 2131231723;
        public static int icon_rcpointsnotice = 2131231731;
        public static int icon_rcpointsrule = 2131231732;
        public static int icon_remote_disconnect = 2131231733;
        public static int icon_restart = 2131231734;
        public static int icon_right_arrow_blue = 2131231735;
        public static int icon_right_white = 2131231736;
        public static int icon_selected_blue = 2131231738;
        public static int icon_selected_gray_blue = 2131231739;
        public static int icon_sound_add = 2131231741;
        public static int icon_sound_bright_sun = 2131231744;
        public static int icon_sound_minus = 2131231745;
        public static int icon_tools_add = 2131231749;
        public static int icon_tools_minus = 2131231750;
        public static int icon_view = 2131231751;
        public static int img_dynamic_guide = 2131231754;
        public static int indicator_bg = 2131231755;
        public static int indicator_blue_shape_bg = 2131231756;
        public static int indicator_white_shape_bg = 2131231759;
        public static int layer_click_line = 2131231785;
        public static int light_arrow_down = 2131231787;
        public static int light_arrow_up = 2131231788;
        public static int light_read_off = 2131231838;
        public static int light_read_on = 2131231839;
        public static int light_start = 2131231850;
        public static int light_static_new = 2131231851;
        public static int light_static_open = 2131231852;
        public static int light_switch = 2131231853;
        public static int light_switch_disable = 2131231854;
        public static int light_switch_pressed = 2131231855;
        public static int light_work_edit = 2131231856;
        public static int light_work_off = 2131231857;
        public static int light_work_selected = 2131231859;
        public static int local_media_select = 2131231861;
        public static int local_media_unselect = 2131231862;
        public static int message_system_msg_text_bg = 2131231904;
        public static int messages_tab_ind_shape = 2131231905;
        public static int metal_3x4 = 2131231908;
        public static int metal_4x6 = 2131231911;
        public static int metal_8x6 = 2131231913;
        public static int mode_switch_pressed = 2131231927;
        public static int mode_switch_relax = 2131231929;
        public static int module_curtain_alignment_help_curtain_alignment = 2131231930;
        public static int module_curtain_alignment_help_picture_curtain_alignment = 2131231931;
        public static int module_tool_ap_connect_tv_net = 2131231933;
        public static int module_tool_bluetooth_connect_tv_net = 2131231934;
        public static int module_tool_close_connect_tv_net = 2131231935;
        public static int module_tool_phone_connect_tv_net = 2131231936;
        public static int module_tool_tip_connect_tv_net = 2131231937;
        public static int module_tool_tv_connect_tv_net = 2131231938;
        public static int module_tool_wifi_connect_tv_net = 2131231939;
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

        private drawable() {
        }
    }

    public static final class id {
        public static int Tag_selectline = 2131296284;
        public static int action_bar_container = 2131296329;
        public static int actors = 2131296347;
        public static int actors_title = 2131296348;
        public static int all = 2131296376;
        public static int all_img = 2131296377;
        public static int all_movies_list = 2131296378;
        public static int app_bar_layout = 2131296384;
        public static int avatar = 2131296424;
        public static int background = 2131296431;
        public static int banner_image = 2131296434;
        public static int banner_text = 2131296436;
        public static int banner_title = 2131296437;
        public static int bg = 2131296444;
        public static int bottom = 2131296457;
        public static int cache_bg = 2131296542;
        public static int cache_btn = 2131296543;
        public static int cache_icon = 2131296544;
        public static int cache_size = 2131296545;
        public static int cache_text_size = 2131296546;
        public static int cancel = 2131296550;
        public static int cancel_btn = 2131296552;
        public static int card_title = 2131296557;
        public static int category_columns = 2131296558;
        public static int cl_bottom = 2131296598;
        public static int cl_device = 2131296602;
        public static int cl_edit = 2131296605;
        public static int cl_movie_detail = 2131296616;
        public static int cl_movie_empty = 2131296617;
        public static int cl_retry = 2131296626;
        public static int class_group = 2131296633;
        public static int clear_history = 2131296635;
        public static int clear_value = 2131296638;
        public static int close = 2131296642;
        public static int close_popup = 2131296645;
        public static int cloud_down = 2131296646;
        public static int cloud_grid = 2131296647;
        public static int collapse = 2131296651;
        public static int collapse_group = 2131296653;
        public static int collected = 2131296655;
        public static int collected_icon = 2131296656;
        public static int collected_text = 2131296657;
        public static int content = 2131296683;
        public static int cover_decoration = 2131296719;
        public static int date = 2131296731;
        public static int del = 2131296741;
        public static int desc = 2131296743;
        public static int description = 2131296745;
        public static int device_check = 2131296762;
        public static int device_line = 2131296781;
        public static int douban_group = 2131296832;
        public static int douban_score = 2131296833;
        public static int douban_score_group = 2131296834;
        public static int douban_title = 2131296835;
        public static int duration = 2131296851;
        public static int edit_group = 2131296861;
        public static int edit_line = 2131296863;
        public static int empty = 2131296875;
        public static int empty_fragment = 2131296877;
        public static int empty_fragment_group = 2131296878;
        public static int empty_image = 2131296881;
        public static int empty_tips = 2131296884;
        public static int expand_text = 2131296910;
        public static int expend = 2131296912;
        public static int favorites = 2131296922;
        public static int feature = 2131296923;
        public static int feature_group = 2131296925;
        public static int file_two_title = 2131296930;
        public static int filt_three_title = 2131296935;
        public static int filt_two_type = 2131296936;
        public static int fl_container = 2131296950;
        public static int frame = 2131296998;
        public static int frameLayout = 2131296999;
        public static int frame_group = 2131297002;
        public static int gamx_logo = 2131297009;
        public static int gmax_banner = 2131297015;
        public static int gmax_grid = 2131297016;
        public static int gmax_tag = 2131297017;
        public static int gmax_tag_4k = 2131297018;
        public static int gmax_tag_down = 2131297019;
        public static int gmax_tag_service = 2131297020;
        public static int gmax_tag_v = 2131297021;
        public static int grid_class = 2131297026;
        public static int grid_class_up_5_line = 2131297027;
        public static int grid_gmax = 2131297029;
        public static int grid_hot = 2131297030;
        public static int grid_movie = 2131297031;
        public static int grid_row = 2131297033;
        public static int grid_row_group = 2131297034;
        public static int grid_select = 2131297035;
        public static int grid_view = 2131297036;
        public static int hdr = 2131297086;
        public static int hdr_group = 2131297087;
        public static int history_list = 2131297097;
        public static int hot_title = 2131297111;
        public static int ift_retry = 2131297149;
        public static int im_device = 2131297153;
        public static int im_movie_empty = 2131297154;
        public static int im_movie_error = 2131297155;
        public static int image_desc = 2131297164;
        public static int img_device = 2131297187;
        public static int img_movie_cover = 2131297189;
        public static int img_poster = 2131297190;
        public static int install_progress = 2131297212;
        public static int item_0_poster = 2131297222;
        public static int item_0_sub_title = 2131297223;
        public static int item_0_title = 2131297224;
        public static int item_1_poster = 2131297225;
        public static int item_1_sub_title = 2131297226;
        public static int item_1_title = 2131297227;
        public static int iv_bg = 2131297280;
        public static int iv_device = 2131297296;
        public static int iv_opacity_half = 2131297332;
        public static int keyword = 2131297388;
        public static int kind_res_grid = 2131297389;
        public static int left = 2131297440;
        public static int line_end = 2131297455;
        public static int ll_empty = 2131297501;
        public static int local_card = 2131297556;
        public static int main_fragment_container = 2131297575;
        public static int mn_ib_fits_layout_overlap = 2131297695;
        public static int mn_ib_navigation_bar_view = 2131297696;
        public static int mn_ib_status_bar_view = 2131297700;
        public static int more = 2131297711;
        public static int more_btn = 2131297712;
        public static int more_filt_list = 2131297713;
        public static int more_icon = 2131297716;
        public static int more_img = 2131297717;
        public static int more_txt = 2131297720;
        public static int movie_Filt_title = 2131297722;
        public static int movie_banner = 2131297724;
        public static int movie_collect_list = 2131297725;
        public static int movie_collect_pager = 2131297726;
        public static int movie_collect_tabs = 2131297727;
        public static int movie_error = 2131297728;
        public static int movie_filter_btn = 2131297729;
        public static int movie_filter_menu = 2131297730;
        public static int movie_filter_txt = 2131297731;
        public static int movie_img = 2131297732;
        public static int movie_menu = 2131297733;
        public static int movie_res_grid = 2131297734;
        public static int movie_result_list = 2131297735;
        public static int movie_select_title = 2131297736;
        public static int movie_title = 2131297737;
        public static int movie_title_description = 2131297738;
        public static int movies_collect = 2131297739;
        public static int movies_filter_img = 2131297740;
        public static int movies_grid = 2131297741;
        public static int n_sView = 2131297788;
        public static int nested_scroll_view = 2131297800;
        public static int no_play = 2131297812;
        public static int no_result = 2131297813;
        public static int number = 2131297826;
        public static int overflow = 2131297849;
        public static int play_bg = 2131297900;
        public static int play_btn = 2131297901;
        public static int play_icon = 2131297902;
        public static int play_source_btn = 2131297903;
        public static int play_source_group = 2131297904;
        public static int play_title = 2131297905;
        public static int poster = 2131297924;
        public static int profile = 2131297948;
        public static int progress = 2131297951;
        public static int recommend = 2131297966;
        public static int recommend_list = 2131297967;
        public static int recycler_cache = 2131297977;
        public static int recycler_device = 2131297978;
        public static int recycler_help = 2131297981;
        public static int refresh_layout = 2131297991;
        public static int resolution = 2131297997;
        public static int resolution_group = 2131297998;
        public static int right = 2131298005;
        public static int root_view = 2131298046;
        public static int rv_recommend = 2131298071;
        public static int score = 2131298098;
        public static int search_fragment_container = 2131298117;
        public static int search_group = 2131298119;
        public static int search_history = 2131298120;
        public static int search_history_group = 2131298121;
        public static int search_recommend = 2131298127;
        public static int search_text_banner = 2131298130;
        public static int select_cache_movie = 2131298136;
        public static int select_title_line = 2131298141;
        public static int shadow = 2131298177;
        public static int shut_down = 2131298199;
        public static int size = 2131298203;
        public static int skeleton = 2131298204;
        public static int source_icon = 2131298228;
        public static int source_play = 2131298229;
        public static int source_title = 2131298230;
        public static int state_img = 2131298258;
        public static int status = 2131298263;
        public static int storage_desc = 2131298268;
        public static int sub_title = 2131298275;
        public static int sure_btn = 2131298280;
        public static int sure_img = 2131298281;
        public static int tag_currselect = 2131298307;
        public static int tag_image = 2131298308;
        public static int tag_res_grid = 2131298313;
        public static int tags = 2131298320;
        public static int textView4 = 2131298346;
        public static int text_focus = 2131298350;
        public static int text_position = 2131298358;
        public static int text_watcher = 2131298366;
        public static int title = 2131298381;
        public static int tool_back = 2131298397;
        public static int tool_bar = 2131298399;
        public static int tool_bar_bg = 2131298400;
        public static int tool_bar_fragment = 2131298401;
        public static int tool_collected = 2131298405;
        public static int tool_edit = 2131298407;
        public static int tool_help = 2131298410;
        public static int tool_menu = 2131298412;
        public static int tool_subtitle = 2131298418;
        public static int tool_title = 2131298421;
        public static int toolbar_image = 2131298425;
        public static int toolbar_title = 2131298426;
        public static int top = 2131298429;
        public static int tv_actor = 2131298477;
        public static int tv_all_select = 2131298480;
        public static int tv_cache_empty = 2131298493;
        public static int tv_caching = 2131298494;
        public static int tv_date = 2131298522;
        public static int tv_delete = 2131298523;
        public static int tv_desc = 2131298530;
        public static int tv_device_list = 2131298540;
        public static int tv_device_name = 2131298541;
        public static int tv_device_online = 2131298543;
        public static int tv_device_sn = 2131298544;
        public static int tv_device_status = 2131298545;
        public static int tv_go_help = 2131298571;
        public static int tv_go_see_movie = 2131298572;
        public static int tv_help = 2131298578;
        public static int tv_help_content = 2131298579;
        public static int tv_help_title = 2131298580;
        public static int tv_movie_cache_state = 2131298602;
        public static int tv_movie_empty = 2131298603;
        public static int tv_movie_error = 2131298604;
        public static int tv_movie_title = 2131298606;
        public static int tv_name = 2131298609;
        public static int tv_next_list = 2131298616;
        public static int tv_no_playback_source = 2131298619;
        public static int tv_retry = 2131298657;
        public static int tv_score = 2131298661;
        public static int tv_type = 2131298714;
        public static int tv_watch = 2131298731;
        public static int types = 2131298735;
        public static int user_name = 2131298763;
        public static int view10 = 2131298784;
        public static int view2 = 2131298785;
        public static int view3 = 2131298786;
        public static int view4 = 2131298787;
        public static int view5 = 2131298788;
        public static int view6 = 2131298789;
        public static int view7 = 2131298790;
        public static int view8 = 2131298791;
        public static int view9 = 2131298792;
        public static int vip_btn = 2131298846;
        public static int vip_data = 2131298847;
        public static int vip_icon = 2131298848;
        public static int vip_tag_group = 2131298849;
        public static int vip_tips = 2131298850;
        public static int year = 2131298887;

        private id() {
        }
    }

    public static final class raw {
        // aapt resource value: 0x7f100006
        public static int logo_movie = 0x7f100006;

        private raw() {
        }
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

        private layout() {
        }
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

        private mipmap() {
        }
    }

    public static final class string {
        public static int get_cache_error = 0x7f114001;
        public static int edit = 0x7f11075a;
        public static int help_document = 0x7f11075b;
        public static int iconfont_cloudAdd = 0x7f11075c;
        public static int iconfont_cloudAdded = 0x7f11075d;
        public static int iconfont_cloudSelect = 0x7f11075e;
        public static int iconfont_cloudSelected = 0x7f11075f;
        public static int no_movie_data = 0x7f110567;
        public static int no_actor = 0x7f110565;
        public static int my_movie_collect = 0x7f110559;
        public static int login_different = 0x7f110483;
        public static int local_film_library = 0x7f110454;
        public static int iconfont_rcUncheck = 0x7f1103c9;
        public static int iconfont_rcChecked = 0x7f11037f;
        public static int device_off_line = 0x7f110167;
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
        public static int oak_3 = 2131821943;
        public static int oak_3x3 = 2131821944;
        public static int oak_3x4 = 2131821945;
        public static int oak_4 = 2131821946;
        public static int oak_4x3 = 2131821947;
        public static int oak_4x6 = 2131821948;
        public static int oak_5 = 2131821949;
        public static int oak_6 = 2131821950;
        public static int oak_6x6 = 2131821951;
        public static int oak_8x6 = 2131821952;
        public static int oak_frame = 2131821953;
        public static int oils = 2131821954;
        public static int oils_1 = 2131821955;
        public static int oils_2 = 2131821956;
        public static int oils_3 = 2131821957;
        public static int oils_3x3 = 2131821958;
        public static int oils_3x4 = 2131821959;
        public static int oils_4 = 2131821960;
        public static int oils_4x3 = 2131821961;
        public static int oils_4x6 = 2131821962;
        public static int oils_5 = 2131821963;
        public static int oils_6 = 2131821964;
        public static int oils_6x6 = 2131821965;
        public static int oils_8x6 = 2131821966;
        public static int oils_artist = 2131821967;
        public static int oils_frame = 2131821968;
        public static int open_app = 2131821969;
        public static int perfect_information_interest_tips = 2131821975;
        public static int perfect_information_tips = 2131821976;
        public static int perfect_information_user_tips = 2131821977;
        public static int phone_network = 2131821995;
        public static int photo_wall_delete = 2131821999;
        public static int play_no_response = 2131822009;
        public static int please_close_mirror = 2131822010;
        public static int please_grant_window_permission = 2131822011;
        public static int please_input_content = 2131822012;
        public static int please_input_title = 2131822013;
        public static int please_input_tou_ping_code = 2131822014;
        public static int please_open_permission = 2131822015;
        public static int please_reboot_device_and_retry = 2131822016;
        public static int points_popup_notice = 2131822017;
        public static int points_popup_rule = 2131822018;
        public static int power_off_tips = 2131822019;
        public static int powering_up_the_device = 2131822020;
        public static int powering_up_the_device_desc = 2131822021;
        public static int pre_setting = 2131822022;
        public static int preview_wake = 2131822023;
        public static int previous_step = 2131822024;
        public static int privacy_policy_tips_one = 2131822025;
        public static int privacy_policy_tips_two = 2131822026;
        public static int projector_network = 2131822037;
        public static int publish = 2131822038;
        public static int publishing = 2131822039;
        public static int qing_shu_ru_mi_ma = 2131822042;
        public static int qing_shu_shu_tou_ping_mi_ma = 2131822043;
        public static int qing_xian_guan_bi_jing_xiang = 2131822044;
        public static int qu_xiao = 2131822045;
        public static int quan_bu_xuan = 2131822046;
        public static int quan_xuan = 2131822047;
        public static int que_ding = 2131822048;
        public static int re_adaption = 2131822050;
        public static int refresh_page = 2131822051;
        public static int refuse = 2131822052;
        public static int remember_password = 2131822055;
        public static int remote_quick_tool_guide_tip = 2131822056;
        public static int remove_quick_app = 2131822058;
        public static int remove_quick_app_dialog_title = 2131822059;
        public static int reset = 2131822063;
        public static int reset_custom_tip = 2131822064;
        public static int reset_no_response = 2131822065;
        public static int reset_template_tip = 2131822066;
        public static int retry = 2131822069;
        public static int save = 2131822070;
        public static int scan = 2131822071;
        public static int scan_flash_close = 2131822072;
        public static int scan_flash_open = 2131822073;
        public static int search_mirror_device_fail = 2131822084;
        public static int seekbar_name_brightness = 2131822085;
        public static int seekbar_name_color_temp = 2131822086;
        public static int select_photo = 2131822087;
        public static int select_suitable_frame = 2131822088;
        public static int selected_topic = 2131822089;
        public static int send_file_to_tv = 2131822091;
        public static int serious_number = 2131822094;
        public static int server_error = 2131822095;
        public static int set_about = 2131822098;
        public static int set_about_agreement = 2131822099;
        public static int set_about_check_update = 2131822100;
        public static int set_about_check_update_hint = 2131822101;
        public static int set_about_company = 2131822102;
        public static int set_about_copyright = 2131822103;
        public static int set_about_list_personal_information = 2131822104;
        public static int set_about_list_with_third_parties = 2131822105;
        public static int set_about_privacy_policy = 2131822106;
        public static int set_about_regulation = 2131822107;
        public static int set_about_service_agreement = 2131822108;
        public static int set_about_summary_privacy_policy = 2131822109;
        public static int set_about_weibo = 2131822110;
        public static int set_about_weibo_value = 2131822111;
        public static int set_account = 2131822112;
        public static int set_account_bind = 2131822113;
        public static int set_account_logout = 2131822114;
        public static int set_account_logout_value = 2131822115;
        public static int set_account_phone = 2131822116;
        public static int set_account_unbind = 2131822117;
        public static int set_account_wx = 2131822118;
        public static int set_cover = 2131822119;
        public static int set_evt = 2131822120;
        public static int set_feedback = 2131822121;
        public static int set_focus_time = 2131822122;
        public static int set_help = 2131822123;
        public static int set_help_problem = 2131822124;
        public static int set_jpush_registerId = 2131822125;
        public static int set_logout = 2131822126;
        public static int set_logout_alert = 2131822127;
        public static int set_privacy = 2131822128;
        public static int set_privacy_enable = 2131822129;
        public static int set_privacy_enable_decs = 2131822130;
        public static int set_quick_app = 2131822131;
        public static int set_sleep_aid_time = 2131822132;
        public static int set_title = 2131822133;
        public static int set_unbind_confirm = 2131822134;
        public static int set_unbind_content = 2131822135;
        public static int set_unbind_title = 2131822136;
        public static int set_user = 2131822137;
        public static int set_user_address = 2131822138;
        public static int set_user_address_hint = 2131822139;
        public static int set_user_birthday = 2131822140;
        public static int set_user_birthday_hint = 2131822141;
        public static int set_user_device = 2131822142;
        public static int set_user_device_other_tips = 2131822143;
        public static int set_user_gender = 2131822144;
        public static int set_user_gender_female = 2131822145;
        public static int set_user_gender_hint = 2131822146;
        public static int set_user_gender_male = 2131822147;
        public static int set_user_info_fail = 2131822148;
        public static int set_user_info_success = 2131822149;
        public static int set_user_movie_interest = 2131822150;
        public static int set_user_movie_interest_tips = 2131822151;
        public static int set_user_nike = 2131822152;
        public static int set_user_nike_title = 2131822153;
        public static int set_user_phone = 2131822154;
        public static int set_user_sign = 2131822155;
        public static int set_user_sign_hint = 2131822156;
        public static int set_user_sign_title = 2131822157;
        public static int shan_chu = 2131822158;
        public static int share = 2131822160;
        public static int she_bei_duan_kai_lian_jie = 2131822161;
        public static int shi_pin = 2131822162;
        public static int shut_down_app = 2131822163;
        public static int simple_artist = 2131822164;
        public static int simple_frames = 2131822165;
        public static int simple_frames_2 = 2131822166;
        public static int sky_sound_effect = 2131822167;
        public static int sleep_aid = 2131822168;
        public static int sleep_setting = 2131822169;
        public static int smart_tool = 2131822170;
        public static int smart_tool_and_feature = 2131822171;
        public static int smssdk_i_know = 2131822172;
        public static int solution_connect_device_by_ip_desc_under_title = 2131822190;
        public static int solution_connect_device_by_ip_func_1 = 2131822191;
        public static int solution_connect_device_by_ip_func_1_click = 2131822192;
        public static int solution_connect_device_by_ip_func_1_desc = 2131822193;
        public static int solution_connect_device_by_ip_func_2 = 2131822194;
        public static int solution_connect_device_by_ip_func_2_click = 2131822195;
        public static int solution_connect_device_by_ip_func_2_desc = 2131822196;
        public static int solution_connect_device_by_ip_title = 2131822197;
        public static int solution_connect_step_1 = 2131822198;
        public static int solution_connect_step_2 = 2131822199;
        public static int solution_connect_step_desc_1 = 2131822200;
        public static int solution_connect_step_desc_2 = 2131822201;
        public static int solution_connect_step_desc_3 = 2131822202;
        public static int solution_connect_title = 2131822203;
        public static int solution_cp01_desc_1 = 2131822204;
        public static int solution_cp01_desc_2 = 2131822205;
        public static int solution_cp01_desc_3 = 2131822206;
        public static int solution_cp01_step_desc_1 = 2131822207;
        public static int solution_cp01_step_desc_2 = 2131822208;
        public static int solution_cp01_step_desc_3 = 2131822209;
        public static int solution_no_found_btn_2 = 2131822210;
        public static int solution_no_found_step_1 = 2131822211;
        public static int solution_no_found_step_2 = 2131822212;
        public static int solution_no_found_title = 2131822213;
        public static int solution_view_connect_success_text = 2131822214;
        public static int solution_view_connecting_bottom_text = 2131822215;
        public static int sound_channel_configuration = 2131822216;
        public static int sound_connect_state_warning = 2131822217;
        public static int sound_effect_mode = 2131822218;
        public static int sound_effects_guide_desc = 2131822219;
        public static int sound_finish_description = 2131822220;
        public static int sound_finish_title = 2131822221;
        public static int sound_interrupt_description = 2131822222;
        public static int sound_interrupt_description_configing = 2131822223;
        public static int sound_interrupt_description_start = 2131822224;
        public static int sound_interrupt_title = 2131822225;
        public static int sound_reset_config = 2131822226;
        public static int sound_track_config = 2131822227;
        public static int sound_track_config_complete = 2131822228;
        public static int sound_track_config_complete_desc = 2131822229;
        public static int sound_track_config_desc = 2131822230;
        public static int start = 2131822239;
        public static int start_adaptation = 2131822240;
        public static int start_connect_network = 2131822241;
        public static int start_customization = 2131822243;
        public static int start_focus = 2131822244;
        public static int start_sleep_aid = 2131822245;
        public static int start_pelraren = 2131822246;
        public static int step_1 = 2131822248;
        public static int step_2 = 2131822249;
        public static int step_3 = 2131822250;
        public static int still_question_and_contact_service_consultant = 2131822251;
        public static int still_question_more = 2131822252;
        public static int stop_mirror = 2131822253;
        public static int str_price_unit_cn = 2131822254;
        public static int str_recommend_accessory_brief = 2131822255;
        public static int str_recommend_accessory_title = 2131822256;
        public static int str_skip = 2131822257;
        public static int suit_flat_wall = 2131822259;
        public static int support_devices_list = 2131822260;
        public static int support_encourage = 2131822261;
        public static int sure_shut_down = 2131822263;
        public static int switch_device = 2131822264;
        public static int switch_sound_effect_mode = 2131822265;
        public static int take_score = 2131822267;
        public static int template_data_err = 2131822268;
        public static int text_continue = 2131822271;
        public static int title_tab_light = 2131822276;
        public static int title_tab_remoter = 2131822277;
        public static int touch_panel_tip = 2131822305;
        public static int transmission_add_file = 2131822306;
        public static int transmission_empty_file = 2131822307;
        public static int transmission_file_delete_empty = 2131822308;
        public static int transmission_file_delete_msg = 2131822309;
        public static int transmission_file_delete_title = 2131822310;
        public static int transmission_file_name_empty = 2131822311;
        public static int transmission_file_open_tv = 2131822312;
        public static int transmission_file_select_cancel = 2131822313;
        public static int transmission_file_time_empty = 2131822314;
        public static int transmission_guide = 2131822315;
        public static int tu_pian = 2131822316;
        public static int unfollow = 2131822379;
        public static int uninstall_app = 2131822380;
        public static int uninstall_app_dialog_title = 2131822381;
        public static int uninstall_not_allow = 2131822382;
        public static int usage_guide = 2131822386;
        public static int version_number = 2131822388;
        public static int version_update = 2131822389;
        public static int video_history_disconnected_device_tip = 2131822394;
        public static int view_the_device_sharing_tutorial = 2131822396;
        public static int viewing_mode = 2131822397;
        public static int wake_up = 2131822398;
        public static int wake_up_by_nature_light = 2131822399;
        public static int wake_up_date = 2131822400;
        public static int wake_up_mode = 2131822401;
        public static int wake_up_repeat = 2131822402;
        public static int wake_up_scene = 2131822403;
        public static int wake_up_setting = 2131822404;
        public static int wake_up_time = 2131822405;
        public static int wan_disconnected_tips = 2131822406;
        public static int warm_reminder_one = 2131822407;
        public static int warm_reminder_two = 2131822408;
        public static int watch_help = 2131822409;
        public static int watch_help_go = 2131822410;
        public static int weekend = 2131822411;
        public static int wei_shou_quan_jie_ping_quan_xian = 2131822412;
        public static int wen_dang = 2131822413;
        public static int where_is_the_sound = 2131822414;
        public static int white_wooden_frame = 2131822415;
        public static int wifi_name = 2131822416;
        public static int wifi_password = 2131822417;
        public static int working_day = 2131822418;
        public static int wu_ji_bian_jiao = 2131822419;
        public static int pelraren_office = 2131822420;
        public static int xiao_xi = 2131822421;
        public static int xuan_ze = 2131822422;
        public static int yi_kai_qi_re_dian_bu_zhi_chi_jing_xiang = 2131822423;
        public static int yin_yue = 2131822424;
        public static int ying_yong_geng_xinj = 2131822425;

        private string() {
        }
    }

    public static final class style {
        public static int AlertDialog = 2131886081;
        public static int AnimBottom = 2131886085;
        public static int BaseDialog = 2131886363;
        public static int BaseLoadingDialogStyle = 2131886364;
        public static int DialogTheme = 2131886370;
        public static int FadeInAndOutAnimation = 2131886373;
        public static int IOSSwitch = 2131886375;
        public static int Matisse_Dracula = 2131886404;
        public static int Matisse_Zhihu = 2131886405;
        public static int NfcActivityInOutAnimation = 2131886407;
        public static int Toolbar_Dracula = 2131886840;
        public static int Toolbar_Zhihu = 2131886841;
        public static int TranslucentTheme = 2131886842;
        public static int nfcTheme = 2131887203;
        public static int popup_finish_refresh_style = 2131887206;
        public static int popup_no_style = 2131887207;
        public static int textStyle = 2131887208;
        public static int text_i_know = 2131887209;
        public static int text_wrap = 2131887210;
        public static int text_wrap_sp12 = 2131887211;
        public static int text_wrap_sp12_276EF1 = 2131887212;
        public static int text_wrap_sp12_black = 2131887213;
        public static int text_wrap_sp13 = 2131887214;
        public static int text_wrap_sp14 = 2131887215;
        public static int text_wrap_sp14_black = 2131887216;
        public static int text_wrap_sp14_black_bold = 2131887217;
        public static int text_wrap_sp14_white = 2131887218;
        public static int text_wrap_sp15 = 2131887219;
        public static int text_wrap_sp15_1C1C20 = 2131887220;
        public static int text_wrap_sp15_66666A = 2131887221;
        public static int text_wrap_sp16 = 2131887222;
        public static int text_wrap_sp16_333337 = 2131887223;
        public static int text_wrap_sp16_66666A = 2131887224;
        public static int text_wrap_sp16_black = 2131887225;
        public static int text_wrap_sp16_black_bold = 2131887226;
        public static int text_wrap_sp16_white = 2131887227;
        public static int text_wrap_sp16_white_bold = 2131887228;
        public static int text_wrap_sp18 = 2131887229;
        public static int text_wrap_sp24 = 2131887230;
        public static int text_wrap_sp24_black = 2131887231;
        public static int text_wrap_sp24_black_bold = 2131887232;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] BaseLoadingProgressView = {
                2130968663,
                2130968958,
                2130969422,
                2130969595,
                2130969597,
                2130969598,
                2130969599,
                2130969600,
                2130969601
        };
        public static int BaseLoadingProgressView_background_color = 0;
        public static int BaseLoadingProgressView_direction = 1;
        public static int BaseLoadingProgressView_max_progress = 2;
        public static int BaseLoadingProgressView_progressValue = 3;
        public static int BaseLoadingProgressView_progress_color = 4;
        public static int BaseLoadingProgressView_progress_radius = 5;
        public static int BaseLoadingProgressView_progress_text_color = 6;
        public static int BaseLoadingProgressView_progress_text_size = 7;
        public static int BaseLoadingProgressView_progress_width = 8;
        public static int[] ExpandCollpaseTextView = {
                2130968834,
                2130968835,
                2130968836,
                2130968908,
                2130968909,
                2130968910,
                2130969027,
                2130969028,
                2130969029,
                2130969030,
                2130969041,
                2130969956
        };
        public static int ExpandCollpaseTextView_collapse_line_space_percent = 0;
        public static int ExpandCollpaseTextView_collapse_show_line_number = 1;
        public static int ExpandCollpaseTextView_collapse_text = 2;
        public static int ExpandCollpaseTextView_content_text = 3;
        public static int ExpandCollpaseTextView_content_text_color = 4;
        public static int ExpandCollpaseTextView_content_text_size = 5;
        public static int ExpandCollpaseTextView_expand_state = 6;
        public static int ExpandCollpaseTextView_expand_text = 7;
        public static int ExpandCollpaseTextView_expand_text_color = 8;
        public static int ExpandCollpaseTextView_expand_text_size = 9;
        public static int ExpandCollpaseTextView_expend_click_event_on = 10;
        public static int ExpandCollpaseTextView_text_line_height = 11;
        public static int[] JCameraView = {
                2130968999,
                2130969157,
                2130969158,
                2130969160,
                2130969161,
                2130969162
        };
        public static int JCameraView_duration_max = 0;
        public static int JCameraView_iconLeft = 1;
        public static int JCameraView_iconMargin = 2;
        public static int JCameraView_iconRight = 3;
        public static int JCameraView_iconSize = 4;
        public static int JCameraView_iconSrc = 5;
        public static int[] TEditText = {
                2130969524,
                2130969525
        };
        public static int TEditText_object_background_color = 0;
        public static int TEditText_object_foreground_color = 1;
        public static int[] ucrop_AspectRatioTextView = {
                2130970069,
                2130970070,
                2130970071
        };
        public static int ucrop_AspectRatioTextView_ucrop_artv_ratio_title = 0;
        public static int ucrop_AspectRatioTextView_ucrop_artv_ratio_x = 1;
        public static int ucrop_AspectRatioTextView_ucrop_artv_ratio_y = 2;
        public static int[] ucrop_UCropView = {
                2130970072,
                2130970073,
                2130970074,
                2130970075,
                2130970076,
                2130970077,
                2130970078,
                2130970079,
                2130970080,
                2130970081,
                2130970082,
                2130970083,
                2130970084
        };
        public static int ucrop_UCropView_ucrop_aspect_ratio_x = 0;
        public static int ucrop_UCropView_ucrop_aspect_ratio_y = 1;
        public static int ucrop_UCropView_ucrop_circle_dimmed_layer = 2;
        public static int ucrop_UCropView_ucrop_dimmed_color = 3;
        public static int ucrop_UCropView_ucrop_frame_color = 4;
        public static int ucrop_UCropView_ucrop_frame_stroke_size = 5;
        public static int ucrop_UCropView_ucrop_grid_color = 6;
        public static int ucrop_UCropView_ucrop_grid_column_count = 7;
        public static int ucrop_UCropView_ucrop_grid_row_count = 8;
        public static int ucrop_UCropView_ucrop_grid_stroke_size = 9;
        public static int ucrop_UCropView_ucrop_show_frame = 10;
        public static int ucrop_UCropView_ucrop_show_grid = 11;
        public static int ucrop_UCropView_ucrop_show_oval_crop_frame = 12;

        private styleable() {
        }
    }

    public static final class color {
        public static int white = 0x7f0604fd;
        public static int gmax_bg_color = 0x7f060175;
        public static int common_gray = 0x7f0600d6;
        public static int black_50 = 0x7f06005f;
        public static int black = 0x7f060043;
    }
}
