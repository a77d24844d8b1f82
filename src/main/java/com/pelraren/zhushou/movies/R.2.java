package com.pelraren.zhushou.movies;

public final class R {

  public static final class drawable {
    private drawable() {}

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

  public static final class id {
    private id() {}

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
  }
}
