package com.pelraren.zhushou.splash;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int enter_anim = 2130772005;
        public static int exit_anim = 2130772006;

        public static int dialog_bottom_in = 2130772001;
        public static int dialog_bottom_out = 2130772002;
        public static int dialog_fade_in = 2130772003;
        public static int dialog_fade_out = 2130772004;

        public static int popup_open = 2130772021;
        public static int popup_close = 2130772017;
        public static int popup_finish_refresh = 2130772020;
        public static int anim_rotate = 2130771980;


        public static int close_enter_anim = 2130771994;
        public static int close_exit_anim = 2130771995;

        public static int slide_in_left = 2130772023;
        public static int slide_in_right = 2130772024;
        public static int slide_out_left = 2130772025;
        public static int slide_out_right = 2130772026;

        private anim() {
        }
    }


    public static final class attr {
        private attr() {
        }

        public static int album_emptyView_textColor = 2130968622;
        public static int bottomToolbar_apply_textColor = 2130968693;
        public static int bottomToolbar_bg = 2130968694;
        public static int bottomToolbar_preview_textColor = 2130968695;
        public static int capture_textColor = 2130968765;
        public static int album_dropdown_divider = 2130968617;
        public static int album_dropdown_selected_bg = 2130968618;
        public static int album_element_color = 2130968620;
        public static int album_popup_bg = 2130968623;
        public static int album_thumbnail_placeholder = 2130968624;
        public static int album_emptyView = 2130968621;
        public static int album_dropdown_count_color = 2130968616;
        public static int album_dropdown_title_color = 2130968619;
        public static int item_placeholder = 2130969193;
        public static int item_checkCircle_borderColor = 2130969192;
        public static int item_checkCircle_backgroundColor = 2130969191;
        public static int page_bg = 2130969543;

        public static int toolbar = 2130970037;
        public static int preview_bottomToolbar_apply_textColor = 2130969583;
        public static int preview_bottomToolbar_back_textColor = 2130969584;

        public static int object_foreground_color = 2130969525;
        public static int object_background_color = 2130969524;
        public static int iconSize = 2130969161;
        public static int iconSrc = 2130969162;
        public static int iconMargin = 2130969158;
        public static int iconRight = 2130969160;
        public static int iconLeft = 2130969157;

        public static int direction = 2130968958;

        public static int collapse_show_line_number = 2130968835;
        public static int collapse_line_space_percent = 2130968834;
        public static int content_text_size = 2130968910;
        public static int content_text_color = 2130968909;
        public static int content_text = 2130968908;
        public static int text_line_height = 2130969956;
        public static int expand_text_size = 2130969030;
        public static int expand_text_color = 2130969029;
        public static int expand_text = 2130969028;
        public static int expand_state = 2130969027;
        public static int collapse_text = 2130968836;
        public static int expend_click_event_on = 2130969041;


        public static int background_color = 2130968663;

        public static int max_progress = 2130969422;
        public static int progress_width = 2130969601;
        public static int progress_text_size = 2130969600;
        public static int progress_text_color = 2130969599;
        public static int progress_radius = 2130969598;
        public static int progress_color = 2130969597;
        public static int progressValue = 2130969595;

        public static int ucrop_show_oval_crop_frame = 2130970084;

        public static int ucrop_artv_ratio_title = 2130970069;
        public static int ucrop_artv_ratio_x = 2130970070;
        public static int ucrop_artv_ratio_y = 2130970071;


        public static int ucrop_aspect_ratio_x = 2130970072;
        public static int ucrop_aspect_ratio_y = 2130970073;
        public static int ucrop_circle_dimmed_layer = 2130970074;
        public static int ucrop_dimmed_color = 2130970075;
        public static int ucrop_frame_color = 2130970076;
        public static int ucrop_frame_stroke_size = 2130970077;
        public static int ucrop_grid_color = 2130970078;
        public static int ucrop_grid_column_count = 2130970079;
        public static int ucrop_grid_row_count = 2130970080;
        public static int ucrop_grid_stroke_size = 2130970081;
        public static int ucrop_show_frame = 2130970082;
        public static int ucrop_show_grid = 2130970083;

        public static int duration_max = 2130968999;


    }

    public static final class array {


        public static int press_items = 2130903042;

        private array() {
        }
    }


    public static final class color {
        private color() {
        }


        public static int mine_social_title = 2131100583;
        public static int mine_pelraren_sign = 2131100586;
        public static int mine_device_tip = 2131100582;

        public static int wake_setting_line = 2131100921;

        public static int user_info_spilt_line_color = 2131100909;
        public static int user_info_value_color = 2131100910;

        public static int smart_tool_btn_normal = 2131100781;
        public static int smart_tool_btn_press = 2131100782;
        public static int smart_tool_text_active = 2131100783;
        public static int smart_tool_btn_active = 2131100780;
        public static int control_panel_btn_normal = 2131099869;
        public static int control_panel_btn_press = 2131099870;

        public static int bluetooth_remote_button_blue_black_selector = 2131099800;
        public static int bluetooth_remote_button = 2131099799;

        public static int ucrop_color_ratio_normal = 2131100893;
        public static int ucrop_color_ratio_active = 2131100892;
        public static int ucrop_color_blaze_orange = 2131100881;

        public static int color_000000_6f6f7a = 2131099839;
        public static int common_red = 2131099865;
        public static int common_red_dot = 2131099866;
        public static int common_movie_douban_score = 2131099863;
        public static int common_movie_douban_text = 2131099864;
        public static int common_vip = 2131099867;

        public static int follow_btn_bg = 2131099993;
        public static int gray_9999A0 = 2131100067;

        public static int dialog_bg_color = 2131099930;


        public static int video_item_name = 2131100911;

        public static int swiperefresh_color1 = 2131100815;
        public static int swiperefresh_color2 = 2131100816;
        public static int swiperefresh_color3 = 2131100817;
        public static int swiperefresh_color4 = 2131100818;


        public static int bottom_divider = 2131099802;
        public static int btn_bg_normal_color = 2131099809;


        public static int base_dialog_title = 2131099704;
        public static int base_dialog_right = 2131099703;
        public static int base_dialog_left = 2131099702;
        public static int base_dialog_divider = 2131099701;
        public static int base_dialog_center_text = 2131099700;


        public static int home_bg_color_rs = 2131100099;
        public static int home_bg_color = 2131100098;


        public static int msg_time_bg_color = 2131100597;
        public static int msg_empty_text = 2131100596;


        public static int red_ff6262 = 2131100744;


        public static int empty_text_color = 2131099983;
        public static int fragment_video_text_blue_nav_aa = 2131099999;
        public static int fragment_video_text_blue_nav = 2131099998;
        public static int mine_device_number = 2131100581;
        public static int mine_user_nick = 2131100584;
        public static int mine_user_sign = 2131100585;


        public static int yellow_FBE5BF = 2131100957;
        public static int device_connect_network_status_disconnected = 2131099929;
        public static int device_connect_network_status_connected = 2131099928;
        public static int divider_line = 2131099937;
        public static int template_select_item_bg = 2131100834;


        public static int appstore_tab_txt_selector = 2131099685;
        public static int messages_tab_indicator = 2131100579;
        public static int main_tab_title_active = 2131100464;
        public static int main_tab_title_normal = 2131100465;


        public static int black_1c1c1c = 2131099723;
        public static int black_30 = 2131099731;
        public static int black_45 = 2131099738;
        public static int gray_3a3a3a = 2131100037;
        public static int gray_494949 = 2131100039;
        public static int gray_3 = 2131100033;
        public static int gray_300 = 2131100034;


        public static int window_deft_bg = 2131100953;
        public static int blue_518CFF = 2131099787;
        public static int blue_2E91FD = 2131099773;
        public static int blue_384664 = 2131099779;
        public static int blue_4A669E = 2131099786;
        public static int rgb_66000000 = 2131100746;
        public static int gray_9 = 2131100058;
        public static int gray_800 = 2131100055;
        public static int white_20 = 2131100928;
        public static int gray_2 = 2131100031;

        public static int gray_DADADE = 2131100073;


        public static int tab_blue = 2131100826;

        public static int gray_EAEAEE = 2131100076;


        public static int gray_FF6A6A72 = 2131100081;

        public static int blue_276EF1 = 2131099771;

        public static int gray_6F6F7A = 2131100051;
        public static int black_50 = 2131099743;
        public static int black_60 = 2131099746;
        public static int Desc6A6A72 = 2131099650;


        public static int gray_66666A = 2131100049;

        public static int bar_dot = 2131099699;
        public static int bw1 = 2131099817;
        public static int bw3 = 2131099818;
        public static int bw6 = 2131099819;

        public static int gray_c1c1cc = 2131100085;
        public static int gray_bcbcc2 = 2131100084;
        public static int gray_71718E = 2131100053;
        public static int white_alpha_80 = 2131100949;
        public static int black_80 = 2131099750;
        public static int white_f2f2f2 = 2131100951;
        public static int black_333337 = 2131099733;
        public static int black_191919 = 2131099722;


        public static int blue_3091F2 = 2131099774;
        public static int gray_6 = 2131100045;


        public static int transparency = 2131100876;

        public static int bg_input_color = 2131099708;
        public static int spilt_dark_line_color = 2131100808;
        public static int spilt_line_color = 2131100809;

        public static int gray_200 = 2131100032;
        public static int gray_600 = 2131100046;
        public static int set_logout = 2131100777;
        public static int set_unbind = 2131100778;

        public static int text_bold = 2131100840;
        public static int text_light = 2131100846;

        public static int text_click = 2131100841;


        public static int gmax_bg_color = 2131100021;
        public static int gmax_collected_color = 2131100022;
        public static int gmax_collected_no_color = 2131100023;


        public static int black = 2131099715;
        public static int login_sub_title_color = 2131100118;


        public static int gm_wall_border_gray = 2131100004;
        public static int gm_wall_red = 2131100018;
        public static int gm_wall_main_page_subtitle = 2131100016;
        public static int gm_wall_play_indicator = 2131100017;
        public static int gm_wall_blue_button = 2131100001;
        public static int gm_wall_blue_button_disable = 2131100002;
        public static int gm_wall_blue_button_press = 2131100003;
        public static int gm_wall_custom_entry = 2131100012;
        public static int gm_wall_edit_tip = 2131100014;
        public static int gm_wall_item_divider = 2131100015;
        public static int gm_wall_textview_normal = 2131100020;
        public static int gm_wall_bottom_tips = 2131100005;
        public static int gm_wall_chess_board_border = 2131100008;
        public static int gm_wall_chess_board_dash = 2131100009;

        public static int gm_wall_chess_man_bg = 2131100010;
        public static int gm_wall_chess_man_bg_error = 2131100011;
        public static int gm_wall_button_disable = 2131100006;
        public static int gm_wall_button_enable = 2131100007;
        public static int gm_wall_delete = 2131100013;
        public static int gm_wall_set_default = 2131100019;
        public static int where_sn_color = 2131100924;

        public static int flat_wall_blue = 2131099989;


        public static int white = 2131100925;

        public static int zhihu_check_original_radio_disable = 2131101066;

        public static int TextColorBlack = 2131099651;
        public static int bar_color1 = 2131099693;
        public static int bar_color2 = 2131099694;
        public static int bar_color3 = 2131099695;
        public static int bar_color4 = 2131099696;
        public static int bar_color5 = 2131099697;
        public static int bar_color6 = 2131099698;
        public static int bg_input_cursor_line_color = 2131099709;
        public static int black_10 = 2131099718;
        public static int black_15 = 2131099720;
        public static int black_20 = 2131099725;
        public static int black_222 = 2131099726;
        public static int black_222222 = 2131099727;
        public static int black_25 = 2131099729;
        public static int black_333333 = 2131099732;
        public static int black_35 = 2131099734;
        public static int black_35353E = 2131099735;
        public static int black_40 = 2131099737;
        public static int black_5 = 2131099742;
        public static int black_70 = 2131099748;
        public static int black_75 = 2131099749;
        public static int black_85 = 2131099751;
        public static int black_90 = 2131099753;
        public static int black_93 = 2131099754;
        public static int black_95 = 2131099755;
        public static int blue_276EF1_70 = 2131099772;
        public static int blue_34e8bff = 2131099777;
        public static int common_cancel = 2131099860;
        public static int common_commit = 2131099861;
        public static int common_gray = 2131099862;
        public static int community_tab_light_color = 2131099868;
        public static int divider = 2131099936;
        public static int dracula_album_divider = 2131099938;
        public static int dracula_album_dropdown_count_text = 2131099939;
        public static int dracula_album_dropdown_thumbnail_placeholder = 2131099940;
        public static int dracula_album_dropdown_title_text = 2131099941;
        public static int dracula_album_empty_view = 2131099942;
        public static int dracula_album_popup_bg = 2131099943;
        public static int dracula_album_selected_bg = 2131099944;
        public static int dracula_bottom_toolbar_apply = 2131099945;
        public static int dracula_bottom_toolbar_apply_text = 2131099946;
        public static int dracula_bottom_toolbar_apply_text_disable = 2131099947;
        public static int dracula_bottom_toolbar_bg = 2131099948;
        public static int dracula_bottom_toolbar_preview = 2131099949;
        public static int dracula_bottom_toolbar_preview_text = 2131099950;
        public static int dracula_bottom_toolbar_preview_text_disable = 2131099951;
        public static int dracula_capture = 2131099952;
        public static int dracula_item_checkCircle_backgroundColor = 2131099953;
        public static int dracula_item_checkCircle_borderColor = 2131099954;
        public static int dracula_item_placeholder = 2131099955;
        public static int dracula_page_bg = 2131099956;
        public static int dracula_preview_bottom_toolbar_apply = 2131099957;
        public static int dracula_preview_bottom_toolbar_apply_text = 2131099958;
        public static int dracula_preview_bottom_toolbar_apply_text_disable = 2131099959;
        public static int dracula_preview_bottom_toolbar_back_text = 2131099960;
        public static int dracula_primary = 2131099961;
        public static int dracula_primary_dark = 2131099962;
        public static int gao_si = 2131100000;
        public static int gray_10 = 2131100029;
        public static int gray_100 = 2131100030;
        public static int gray_33667799 = 2131100036;
        public static int gray_400 = 2131100038;
        public static int gray_5 = 2131100040;
        public static int gray_50 = 2131100041;
        public static int gray_500 = 2131100042;
        public static int gray_555555 = 2131100043;
        public static int gray_667799 = 2131100050;
        public static int gray_700 = 2131100052;
        public static int gray_900 = 2131100059;
        public static int gray_999999 = 2131100066;
        public static int grey_536486 = 2131100093;
        public static int heath_detail_bg = 2131100095;
        public static int icon_power_off = 2131100100;
        public static int light_lan_disconnected_bg = 2131100113;
        public static int light_mode_text_select = 2131100114;
        public static int light_mode_text_unselect = 2131100115;
        public static int mine_device_card = 2131100580;
        public static int movies_class_popup_bg = 2131100595;
        public static int page_bg = 2131100658;
        public static int photo_wall_tab_text_select = 2131100664;
        public static int photo_wall_tab_text_unselect = 2131100665;
        public static int preview_bottom_toolbar_bg = 2131100716;
        public static int primary_color = 2131100717;
        public static int primary_color_rs = 2131100718;
        public static int rgb_0F6F6F9 = 2131100745;
        public static int solution_view_connecting_text_gray = 2131100807;
        public static int tab_text_select = 2131100828;
        public static int tab_text_unselect = 2131100830;
        public static int tag_color = 2131100831;
        public static int transfer_bottom_bg = 2131100867;
        public static int transfer_delete_enable = 2131100868;
        public static int transfer_delete_unable = 2131100869;
        public static int transfer_list_title = 2131100870;
        public static int transfer_progress_bg = 2131100871;
        public static int transfer_progress_fg = 2131100872;
        public static int transfer_right_text = 2131100873;
        public static int ucrop_color_active_aspect_ratio = 2131100878;
        public static int ucrop_color_black = 2131100880;
        public static int ucrop_color_ebony_clay = 2131100887;
        public static int ucrop_color_heather = 2131100888;
        public static int ucrop_color_inactive_aspect_ratio = 2131100889;
        public static int ucrop_color_white = 2131100897;
        public static int ucrop_ratio_text_view_selector = 2131100904;
        public static int ucrop_scale_text_view_selector = 2131100905;
        public static int view_bottom_line = 2131100912;
        public static int wechat = 2131100922;
        public static int wechat_friend = 2131100923;
        public static int white_10 = 2131100926;
        public static int white_15 = 2131100927;
        public static int white_25 = 2131100929;
        public static int white_30 = 2131100930;
        public static int white_40 = 2131100931;
        public static int white_45 = 2131100932;
        public static int white_5 = 2131100933;
        public static int white_50 = 2131100934;
        public static int white_55 = 2131100935;
        public static int white_60 = 2131100936;
        public static int white_65 = 2131100937;
        public static int white_70 = 2131100938;
        public static int white_75 = 2131100939;
        public static int white_80 = 2131100940;
        public static int white_85 = 2131100941;
        public static int white_90 = 2131100942;
        public static int white_CCCCCC = 2131100943;
        public static int white_CCCCD0 = 2131100944;
        public static int white_D5E9FF = 2131100945;
        public static int white_EBEBEB = 2131100946;
        public static int white_F1F1F1 = 2131100947;
        public static int white_F6F6F6 = 2131100948;
        public static int zhihu_album_divider = 2131101051;
        public static int zhihu_album_dropdown_count_text = 2131101052;
        public static int zhihu_album_dropdown_thumbnail_placeholder = 2131101053;
        public static int zhihu_album_dropdown_title_text = 2131101054;
        public static int zhihu_album_empty_view = 2131101055;
        public static int zhihu_album_popup_bg = 2131101056;
        public static int zhihu_album_selected_bg = 2131101057;
        public static int zhihu_bottom_toolbar_apply = 2131101058;
        public static int zhihu_bottom_toolbar_apply_text = 2131101059;
        public static int zhihu_bottom_toolbar_apply_text_disable = 2131101060;
        public static int zhihu_bottom_toolbar_bg = 2131101061;
        public static int zhihu_bottom_toolbar_preview = 2131101062;
        public static int zhihu_bottom_toolbar_preview_text = 2131101063;
        public static int zhihu_bottom_toolbar_preview_text_disable = 2131101064;
        public static int zhihu_capture = 2131101065;
        public static int zhihu_item_checkCircle_backgroundColor = 2131101067;
        public static int zhihu_item_checkCircle_borderColor = 2131101068;
        public static int zhihu_item_placeholder = 2131101069;
        public static int zhihu_page_bg = 2131101070;
        public static int zhihu_preview_bottom_toolbar_apply = 2131101071;
        public static int zhihu_preview_bottom_toolbar_apply_text = 2131101072;
        public static int zhihu_preview_bottom_toolbar_apply_text_disable = 2131101073;
        public static int zhihu_preview_bottom_toolbar_back_text = 2131101074;
        public static int zhihu_primary = 2131101075;
        public static int zhihu_primary_dark = 2131101076;

    }


}
