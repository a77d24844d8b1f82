package com.pelraren.zhushou.mall;

public final class R {

    public static final class string {

        public static int more = 2131821871;
        public static int move_the_frame_tip = 2131821872;
        public static int movie_collect_move_to_want_watch = 2131821873;
        public static int movie_collect_no_watch = 2131821874;
        public static int movie_collect_want_watch = 2131821875;
        public static int my_app = 2131821912;
        public static int my_movie_collect = 2131821913;
        public static int my_quick_app = 2131821914;
        public static int need_float_permission = 2131821917;
        public static int never = 2131821921;
        public static int next = 2131821923;
        public static int no_actor = 2131821925;
        public static int no_collect = 2131821926;
        public static int no_movie_data = 2131821927;
        public static int no_photo_frame = 2131821929;
        public static int no_playback_source = 2131821930;
        public static int no_response = 2131821931;
        public static int no_update = 2131821932;
        public static int not_complete_all_frame = 2131821934;
        public static int not_connect_device = 2131821935;
        public static int not_suppoert_mirror = 2131821936;
        public static int oak_1 = 2131821941;
        public static int oak_2 = 2131821942;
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

        public static int[] BaseLoadingProgressView = {2130968663, 2130968958,
                2130969422, 2130969595, 2130969597, 2130969598, 2130969599, 2130969600, 2130969601};
        public static int BaseLoadingProgressView_background_color = 0;
        public static int BaseLoadingProgressView_direction = 1;
        public static int BaseLoadingProgressView_max_progress = 2;
        public static int BaseLoadingProgressView_progressValue = 3;
        public static int BaseLoadingProgressView_progress_color = 4;
        public static int BaseLoadingProgressView_progress_radius = 5;
        public static int BaseLoadingProgressView_progress_text_color = 6;
        public static int BaseLoadingProgressView_progress_text_size = 7;
        public static int BaseLoadingProgressView_progress_width = 8;

        public static int[] ExpandCollpaseTextView = {2130968834, 2130968835,
                2130968836, 2130968908, 2130968909, 2130968910, 2130969027, 2130969028,
                2130969029, 2130969030, 2130969041, 2130969956};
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

        public static int[] JCameraView = {2130968999, 2130969157, 2130969158,
                2130969160, 2130969161, 2130969162};
        public static int JCameraView_duration_max = 0;
        public static int JCameraView_iconLeft = 1;
        public static int JCameraView_iconMargin = 2;
        public static int JCameraView_iconRight = 3;
        public static int JCameraView_iconSize = 4;
        public static int JCameraView_iconSrc = 5;
        public static int[] TEditText = {2130969524, 2130969525};
        public static int TEditText_object_background_color = 0;
        public static int TEditText_object_foreground_color = 1;
        public static int[] ucrop_AspectRatioTextView = {2130970069, 2130970070,
                2130970071};
        public static int ucrop_AspectRatioTextView_ucrop_artv_ratio_title = 0;
        public static int ucrop_AspectRatioTextView_ucrop_artv_ratio_x = 1;
        public static int ucrop_AspectRatioTextView_ucrop_artv_ratio_y = 2;
        public static int[] ucrop_UCropView = {2130970072, 2130970073,
                2130970074, 2130970075, 2130970076, 2130970077, 2130970078,
                2130970079, 2130970080, 2130970081, 2130970082, 2130970083, 2130970084};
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
}
