package com.pelraren.login;

// Holds the nested drawable, id and layout holder classes with their resource identifier constants.
public final class R {
  public static final class drawable {
    public static int light_mode_relax_dis_pressed=0x7f08044c;

    public static int light_mode_relax_disable=0x7f08044d;

    public static int light_mode_relax_pressed=0x7f08044e;

    public static int light_mode_sunlight=0x7f08044f;

    public static int light_mode_sunlight_dis_pressed=0x7f080450;

    public static int light_mode_sunlight_disable=0x7f080451;

    public static int light_mode_sunlight_pressed=0x7f080452;

    public static int light_movie_off=0x7f080453;

    public static int light_movie_on=0x7f080454;

    public static int light_movie_selected=0x7f080455;

    public static int light_normal_brightness=0x7f080456;

    public static int light_normal_temp_color=0x7f080457;

    public static int light_off_disable=0x7f080458;

    public static int light_off_normal=0x7f080459;

    public static int light_off_pressed=0x7f08045a;

    public static int light_on_disable=0x7f08045b;

    public static int light_on_normal=0x7f08045c;

    public static int light_on_pressed=0x7f08045d;

    public static int light_read_off=0x7f08045e;

    public static int light_read_on=0x7f08045f;

    public static int light_read_selected=0x7f080460;

    public static int light_relax_off=0x7f080461;

    public static int light_relax_on=0x7f080462;

    public static int light_relax_selected=0x7f080463;

    public static int light_sb_index=0x7f080464;

    public static int light_sb_index_small=0x7f080465;

    public static int light_sb_thumb_cp02=0x7f080466;

    public static int light_seekbar_progress=0x7f080467;

    public static int light_set_completed=0x7f080468;

    public static int light_set_completed_pressed=0x7f080469;

    public static int light_start=0x7f08046a;

    public static int light_static_new=0x7f08046b;

    public static int light_static_open=0x7f08046c;

    public static int light_switch=0x7f08046d;

    public static int light_switch_disable=0x7f08046e;

    public static int light_switch_pressed=0x7f08046f;

    public static int light_work_edit=0x7f080470;

    public static int light_work_off=0x7f080471;

    public static int light_work_on=0x7f080472;

    public static int light_work_selected=0x7f080473;

    public static int loading=0x7f080474;

    public static int local_media_select=0x7f080475;

    public static int local_media_unselect=0x7f080476;

    public static int login_btn_bg=0x7f080478;

    public static int login_input_bg=0x7f08047b;

    public static int logo=0x7f08047c;

    public static int logo_center=0x7f08047d;

    public static int logo_wel_desc=0x7f08047e;

    public static int message_system_msg_text_bg=0x7f0804a0;

    public static int messages_tab_ind_shape=0x7f0804a1;

    public static int messages_tab_txt_selector=0x7f0804a2;

    public static int metal_3x3=0x7f0804a3;

    public static int metal_3x4=0x7f0804a4;

    public static int metal_4_2=0x7f0804a5;

    public static int metal_4x3=0x7f0804a6;

    public static int metal_4x6=0x7f0804a7;

    public static int metal_6x6=0x7f0804a8;

    public static int metal_8x6=0x7f0804a9;

    public static int mirror_set_switch_thumb=0x7f0804aa;

    public static int mirror_set_switch_thumb_blue=0x7f0804ab;

    public static int mirror_set_switch_thumb_gray=0x7f0804ac;

    public static int mirror_set_switch_track_3091f2=0x7f0804ad;

    public static int mirror_set_switch_track_gray=0x7f0804ae;

    public static int mirror_set_switch_track_selected_3091f2=0x7f0804af;

    public static int mode_switch_biologic=0x7f0804b5;

    public static int mode_switch_light=0x7f0804b6;

    public static int mode_switch_pressed=0x7f0804b7;

    public static int mode_switch_read=0x7f0804b8;

    public static int mode_switch_relax=0x7f0804b9;

    public static int module_curtain_alignment_help_curtain_alignment=0x7f0804ba;

    public static int module_curtain_alignment_help_picture_curtain_alignment=0x7f0804bb;

    public static int module_curtain_alignment_help_return_curtain_alignment=0x7f0804bc;

    public static int module_tool_ap_connect_tv_net=0x7f0804bd;

    public static int module_tool_bluetooth_connect_tv_net=0x7f0804be;

    public static int module_tool_close_connect_tv_net=0x7f0804bf;

    public static int module_tool_phone_connect_tv_net=0x7f0804c0;

    public static int module_tool_tip_connect_tv_net=0x7f0804c1;

    public static int module_tool_tv_connect_tv_net=0x7f0804c2;

    public static int module_tool_wifi_connect_tv_net=0x7f0804c3;

    public static int more_img=0x7f0804c4;

    public static int more_img_select=0x7f0804c5;

    public static int morenshiping=0x7f0804c6;

    public static int morentupian=0x7f0804c7;

    public static int morenwendang=0x7f0804c8;

    public static int morenyinyue=0x7f0804c9;

    public static int movie_collected=0x7f0804ca;

    public static int movie_collected_dis=0x7f0804cb;

    public static int movie_empty=0x7f0804cc;

    public static int movie_search_empty=0x7f0804cd;

    public static int movie_tab_ind_shape=0x7f0804ce;

    public static int movin_outline=0x7f0804cf;

    public static int mu_bu_di_wen_setting_art_mode_activity_tool_module=0x7f0804db;

    public static int my_video_check_false=0x7f0804dd;

    public static int my_video_check_true=0x7f0804de;

    public static int net_error=0x7f0804e0;

    public static int network_disconnected_indicator=0x7f0804e1;

    public static int network_right_indicator=0x7f0804e2;

    public static int network_status_bg=0x7f0804e3;

    public static int network_status_blue_bg=0x7f0804e4;

    public static int new_1=0x7f0804e5;

    public static int new_2=0x7f0804e6;

    public static int new_3=0x7f0804e7;

    public static int nfc_feature_bg=0x7f0804e8;

    public static int no_filt_result_icon=0x7f0804e9;

    public static int oak_3x3=0x7f0804f6;

    public static int oak_3x4=0x7f0804f7;

    public static int oak_4x3=0x7f0804f8;

    public static int oak_4x6=0x7f0804f9;

    public static int oak_6x6=0x7f0804fa;

    public static int oak_8x6=0x7f0804fb;

    public static int object_black_select=0x7f0804fc;

    public static int oils_3x3=0x7f0804fd;

    public static int oils_3x4=0x7f0804fe;

    public static int oils_4x3=0x7f0804ff;

    public static int oils_4x6=0x7f080500;

    public static int oils_6x6=0x7f080501;

    public static int oils_8x6=0x7f080502;

    public static int pdf_icon=0x7f080505;

    public static int perfect_save_bg_no=0x7f080506;

    public static int perfect_save_bg_yes=0x7f080507;

    public static int photo_bg_1_1=0x7f08050d;

    public static int photo_wall_delete=0x7f08050e;

    public static int photo_wall_guide_first=0x7f08050f;

    public static int photo_wall_guide_second=0x7f080510;

    public static int photo_wall_guide_third=0x7f080511;

    public static int play=0x7f080512;

    public static int play_layer=0x7f080513;

    public static int play_source_border_movie_1905=0x7f080514;

    public static int play_source_border_movie_bilibili=0x7f080515;

    public static int play_source_border_movie_gimi=0x7f080516;

    public static int play_source_border_movie_huanxi=0x7f080517;

    public static int play_source_border_movie_iqiyi=0x7f080518;

    public static int play_source_border_movie_mango=0x7f080519;

    public static int play_source_border_movie_qq=0x7f08051a;

    public static int play_source_border_movie_sohu=0x7f08051b;

    public static int play_source_border_movie_youku=0x7f08051c;

    public static int play_source_movie_1905=0x7f08051d;

    public static int play_source_movie_bilibili=0x7f08051e;

    public static int play_source_movie_gimi=0x7f08051f;

    public static int play_source_movie_huanxi=0x7f080520;

    public static int play_source_movie_iqiyi=0x7f080521;

    public static int play_source_movie_mango=0x7f080522;

    public static int play_source_movie_qq=0x7f080523;

    public static int play_source_movie_sohu=0x7f080524;

    public static int play_source_movie_youku=0x7f080525;

    public static int play_source_white_movie_1905=0x7f080526;

    public static int play_source_white_movie_bilibili=0x7f080527;

    public static int play_source_white_movie_gimi=0x7f080528;

    public static int play_source_white_movie_huanxi=0x7f080529;

    public static int play_source_white_movie_iqiyi=0x7f08052a;

    public static int play_source_white_movie_mango=0x7f08052b;

    public static int play_source_white_movie_qq=0x7f08052c;

    public static int play_source_white_movie_sohu=0x7f08052d;

    public static int play_source_white_movie_youku=0x7f08052e;

    public static int point_notice=0x7f080530;

    public static int poster_fail=0x7f080532;

    public static int poster_loading=0x7f080533;

    public static int ppt_icon=0x7f080534;

    public static int price_1=0x7f080535;

    public static int price_2=0x7f080536;

    public static int price_3=0x7f080537;

    public static int progress_bar_bg=0x7f080538;

    public static int rar_icon=0x7f08053c;

    public static int real_template_european_artist_frame=0x7f08053d;

    public static int real_template_full=0x7f08053e;

    public static int real_template_oils=0x7f08053f;

    public static int real_template_oils_artist_frame=0x7f080540;

    public static int real_template_oils_frame=0x7f080541;

    public static int real_template_oils_shadow=0x7f080542;

    public static int real_template_simple_artist_frame=0x7f080543;

    public static int real_template_simple_frames=0x7f080544;

    public static int real_template_simple_frames_2=0x7f080545;

    public static int real_template_simple_frames_2_shadow=0x7f080546;

    public static int real_template_simple_frames_shadow=0x7f080547;

    public static int remote_mode_gesture=0x7f080549;

    public static int remote_mode_key=0x7f08054a;

    public static int sandidrawale=0x7f08054b;

    public static int sandiselector=0x7f08054c;

    public static int seekbar_thumb_1=0x7f080560;

    public static int seekbar_thumb_2=0x7f080561;

    public static int seekbar_thumb_3=0x7f080562;

    public static int seekbar_thumb_4=0x7f080563;

    public static int seekbar_thumb_5=0x7f080564;

    public static int seekbar_thumb_6=0x7f080565;

    public static int selector_corner_blue_btn_next=0x7f08056c;

    public static int selector_corner_white_btn_retry=0x7f08056d;

    public static int selector_delete=0x7f08056e;

    public static int selector_dot_status=0x7f080570;

    public static int selector_gray_tick=0x7f080572;

    public static int selector_improve_personal_information_continue=0x7f080573;

    public static int selector_solution_no_found=0x7f080575;

    public static int selector_sound_track_continue=0x7f080576;

    public static int selector_sound_track_picture_left=0x7f080577;

    public static int selector_sound_track_picture_right=0x7f080578;

    public static int selector_start_connect_network_btn=0x7f080579;

    public static int selector_templates_select_bg=0x7f08057a;

    public static int selector_tick=0x7f08057b;

    public static int setting_art_mode_tool_activity=0x7f08057c;

    public static int shape_amap_back=0x7f08057d;

    public static int shape_black=0x7f08057e;

    public static int shape_black_tick=0x7f08057f;

    public static int shape_blank_tick=0x7f080580;

    public static int shape_ble_instructions_black=0x7f080581;

    public static int shape_blue_button=0x7f080582;

    public static int shape_bluetooth_remote_button=0x7f080583;

    public static int shape_bluetooth_remote_core_control=0x7f080584;

    public static int shape_bluetooth_remote_need_permission_item=0x7f080585;

    public static int shape_bluetooth_remote_ok=0x7f080586;

    public static int shape_btn_black_corner100=0x7f080587;

    public static int shape_btn_gray_f4f4f7_corner100=0x7f080588;

    public static int shape_btn_gray_white_corner8=0x7f080589;

    public static int shape_curtain_switch=0x7f08058b;

    public static int shape_devices_bluetooth_network_scene_bg=0x7f08058c;

    public static int shape_flat_wall_finish=0x7f08058d;

    public static int shape_flat_wall_tip=0x7f08058e;

    public static int shape_gm_wall_bg_12=0x7f08058f;

    public static int shape_gm_wall_bg_12_f1=0x7f080590;

    public static int shape_gm_wall_bg_16=0x7f080591;

    public static int shape_gm_wall_bg_stroke_12=0x7f080592;

    public static int shape_gradient_clickable_bg=0x7f080593;

    public static int shape_gray_border_line=0x7f080594;

    public static int shape_gray_tick=0x7f080595;

    public static int shape_i_know=0x7f080596;

    public static int shape_improve_personal_information_bg=0x7f080597;

    public static int shape_input_device_ip_to_connect_btn=0x7f080598;

    public static int shape_input_device_ip_to_connect_input_btn=0x7f080599;

    public static int shape_middle_radius_f6f6f9=0x7f08059a;

    public static int shape_middle_radius_ffffff=0x7f08059b;

    public static int shape_popup_device_main_round_bg=0x7f08059c;

    public static int shape_popup_device_main_triangle=0x7f08059d;

    public static int shape_solution_cp01_wifi_bg=0x7f08059f;

    public static int shape_solution_no_found_btn=0x7f0805a0;

    public static int shape_solution_no_found_btn_2=0x7f0805a1;

    public static int shape_sound_connect_mode_1=0x7f0805a2;

    public static int shape_sound_connect_mode_2=0x7f0805a3;

    public static int shape_sound_connect_state_background=0x7f0805a4;

    public static int shape_sound_connect_white_dialog=0x7f0805a5;

    public static int shape_sound_continue_btn=0x7f0805a6;

    public static int shape_sound_interrupt_icon=0x7f0805a7;

    public static int shape_sound_interrupt_icon_widget=0x7f0805a8;

    public static int shape_sound_switch_mode_item=0x7f0805a9;

    public static int shape_sound_track_continue_selected=0x7f0805aa;

    public static int shape_sound_track_continue_un_selected=0x7f0805ab;

    public static int shape_sound_track_previous_step=0x7f0805ac;

    public static int shape_sound_track_selected_direction=0x7f0805ad;

    public static int shape_sound_update_red_dot=0x7f0805ae;

    public static int shape_sound_viewing_mode_btn=0x7f0805af;

    public static int shape_task_system_toast=0x7f0805b0;

    public static int shape_user_device_item_background=0x7f0805b1;

    public static int shape_violation_detail_item_bg=0x7f0805b2;

    public static int shape_wall_detail_edit_custom_bg=0x7f0805b3;

    public static int shape_white_radius110=0x7f0805b4;

    public static int shape_xxlarge_radius_000000=0x7f0805b5;

    public static int shape_xxlarge_radius_efefef=0x7f0805b6;

    public static int shape_xxlarge_stroke_radius_efefef=0x7f0805b7;

    public static int share_pengyouquan=0x7f0805b8;

    public static int share_weixin=0x7f0805b9;

    public static int short_cut=0x7f0805ba;

    public static int shrink_list=0x7f0805bb;

    public static int shut_down=0x7f0805bc;

    public static int smart_tool_indicator=0x7f0805bd;

    public static int splash_logo=0x7f0805be;

    public static int switch_thumb_ios=0x7f0805c3;

    public static int switch_track_off=0x7f0805c7;

    public static int switch_track_on=0x7f0805c8;

    public static int taskcenter_icon=0x7f0805c9;

    public static int taskcenter_icon_all_yes=0x7f0805ca;

    public static int template_cover_oils_paint=0x7f0805cb;

    public static int template_cover_simple_frames=0x7f0805cc;

    public static int template_cover_simple_frames_2=0x7f0805cd;

    public static int test=0x7f0805ce;

    public static int test_light_placeholder=0x7f0805d1;

    public static int tiaojiaofanhui=0x7f0805d3;

    public static int tip_bg_item_art_mode_activity_tool_module=0x7f0805d4;

    public static int tip_bg_settting_art_mode_activity_tool_module=0x7f0805d5;

    public static int tip_light_art_mode_activity_tool_module=0x7f0805d6;

    public static int toast_suc_icon=0x7f0805d8;

    public static int tool_circle_button=0x7f0805d9;

    public static int tool_fragment_return=0x7f0805da;

    public static int toupin_art_mode_detail_activity_tool_module=0x7f0805de;

    public static int transfer_media_edit=0x7f0805e0;

    public static int transfer_media_edit_gray=0x7f0805e1;

    public static int txt_icon=0x7f0805e2;

    public static int undo=0x7f080607;

    public static int unknow_icon=0x7f080608;

    public static int up_triangulum=0x7f08060a;

    public static int video_icon=0x7f080624;

    public static int vip_card_bg=0x7f080637;

    public static int vip_icon=0x7f080638;

    public static int vip_icon_grey=0x7f080639;

    public static int voice_circle_dark_btn=0x7f08063b;

    public static int voice_circle_light_btn=0x7f08063c;

    public static int wall_default_selected=0x7f080640;

    public static int wall_delete=0x7f080641;

    public static int wall_play_item=0x7f080642;

    public static int wall_undefault_selected=0x7f080643;

    public static int white_check_mark=0x7f080644;

    public static int white_correct=0x7f080645;

    public static int word_icon=0x7f080646;

    public static int write_result_bg=0x7f080647;

    public static int zip_icon=0x7f080648;

    private drawable() {
    }
  }

  public static final class id {
    public static int action_bar_container=0x7f090049;

    public static int all=0x7f090078;

    public static int amend_commit=0x7f09007c;

    public static int big_login_check=0x7f0900c0;

    public static int bottom=0x7f0900c9;

    public static int btnCancel=0x7f0900d4;

    public static int btnSubmit=0x7f0900e3;

    public static int clear_number=0x7f09017c;

    public static int clear_value=0x7f09017e;

    public static int collapse=0x7f09018b;

    public static int equilateralTriangle=0x7f09027e;

    public static int expand_text=0x7f09028e;

    public static int expend=0x7f090290;

    public static int frameLayout=0x7f0902e7;

    public static int frameLayout2=0x7f0902e8;

    public static int frameLayout3=0x7f0902e9;

    public static int include=0x7f0903ab;

    public static int input_name=0x7f0903b8;

    public static int item_selector=0x7f0903de;

    public static int iv_avatar=0x7f0903fc;

    public static int iv_back=0x7f0903fd;

    public static int left=0x7f0904a0;

    public static int ll_gender=0x7f0904e2;

    public static int ll_nick=0x7f0904ee;

    public static int login_btn=0x7f090516;

    public static int login_by_wechat=0x7f090517;

    public static int login_check=0x7f090518;

    public static int login_get_code=0x7f090519;

    public static int login_input_code=0x7f09051a;

    public static int login_input_phone=0x7f09051b;

    public static int login_phone=0x7f09051c;

    public static int login_phone_sub_title=0x7f09051d;

    public static int login_phone_title=0x7f09051e;

    public static int login_protocol_tips=0x7f09051f;

    public static int login_root_view=0x7f090520;

    public static int login_tip=0x7f090521;

    public static int main_fragment_container=0x7f090527;

    public static int mn_ib_fits_layout_overlap=0x7f09059f;

    public static int mn_ib_navigation_bar_view=0x7f0905a0;

    public static int mn_ib_status_bar_view=0x7f0905a4;

    public static int options1=0x7f09062e;

    public static int options2=0x7f09062f;

    public static int options3=0x7f090630;

    public static int optionspicker=0x7f090631;

    public static int other_login_fragment=0x7f090634;

    public static int phone_container=0x7f090661;

    public static int phone_login_fragment=0x7f090662;

    public static int right=0x7f0906d5;

    public static int rv_topbar=0x7f09071e;

    public static int sms_container=0x7f0907a2;

    public static int tag_image=0x7f090804;

    public static int text_focus=0x7f09082e;

    public static int text_position=0x7f090836;

    public static int text_watcher=0x7f09083e;

    public static int tool_back=0x7f09085d;

    public static int tool_bar_fragment=0x7f090861;

    public static int tool_title=0x7f090875;

    public static int top=0x7f09087d;

    public static int tvTitle=0x7f0908ac;

    public static int tv_continue=0x7f0908d6;

    public static int tv_gender=0x7f090909;

    public static int tv_nick_name=0x7f090939;

    public static int user_avatar=0x7f0909c1;

    public static int user_avatar_btn=0x7f0909c2;

    public static int user_sex=0x7f0909cf;

    public static int view_divider_1=0x7f0909f9;

    public static int view_divider_2=0x7f0909fa;

    public static int view_divider_4=0x7f0909fc;

    private id() {
    }
  }

  public static final class layout {
    public static int login_fragment=0x7f0c01e7;

    public static int other_login_fragment=0x7f0c0280;

    public static int phone_login_fragment=0x7f0c0288;

    public static int pickerview_options=0x7f0c028b;

    public static int toolbar=0x7f0c02f3;

    public static int wx_login_edit_information=0x7f0c031c;

    public static int wx_login_edit_information_2=0x7f0c031d;

    private layout() {
    }
  }
}
