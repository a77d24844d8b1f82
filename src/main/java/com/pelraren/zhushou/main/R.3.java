package com.pelraren.zhushou.main;

public final class R {

  public static final class drawable {
    public static int ic_close=0x7f08026c;

    public static int ic_close_dark=0x7f08026d;

    public static int ic_close_light=0x7f08026e;

    public static int ic_close_white=0x7f08026f;

    public static int ic_comm_arrow_more=0x7f080270;

    public static int ic_comm_arrow_more_bottom=0x7f080271;

    public static int ic_comm_arrow_more_bottom_black=0x7f080272;

    public static int ic_comm_arrow_more_top_white=0x7f080273;

    public static int ic_common_back=0x7f080274;

    public static int ic_common_red_dot=0x7f080275;

    public static int ic_common_white_back=0x7f080276;

    public static int ic_connect_wifi_connecting=0x7f080277;

    public static int ic_connect_wifi_result=0x7f080278;

    public static int ic_connecting=0x7f080279;

    public static int ic_control_back=0x7f08027a;

    public static int ic_control_direction=0x7f08027b;

    public static int ic_control_feature=0x7f08027c;

    public static int ic_control_home=0x7f08027d;

    public static int ic_control_menu=0x7f08027e;

    public static int ic_control_ok=0x7f08027f;

    public static int ic_control_screencut=0x7f080280;

    public static int ic_control_shutdown=0x7f080281;

    public static int ic_control_voice=0x7f080282;

    public static int ic_cross_black=0x7f080284;

    public static int ic_curtain_arrow_right=0x7f080285;

    public static int ic_curtain_detail=0x7f080286;

    public static int ic_curtain_detail_default=0x7f080287;

    public static int ic_curtain_down=0x7f080288;

    public static int ic_curtain_up=0x7f080289;

    public static int ic_customer_service=0x7f08028a;

    public static int ic_device_clear=0x7f08028b;

    public static int ic_device_mor_tag=0x7f08028c;

    public static int ic_device_person=0x7f08028d;

    public static int ic_device_remote_more=0x7f08028e;

    public static int ic_device_share=0x7f08028f;

    public static int ic_device_wifi=0x7f080290;

    public static int ic_dialog_gray_cancel=0x7f080291;

    public static int ic_dialog_pull_dark=0x7f080292;

    public static int ic_dialog_pull_light=0x7f080293;

    public static int ic_dot_gray=0x7f080294;

    public static int ic_dot_green=0x7f080295;

    public static int ic_dot_red=0x7f080296;

    public static int ic_empty_device=0x7f080299;

    public static int ic_empty_dracula=0x7f08029a;

    public static int ic_empty_file=0x7f08029b;

    public static int ic_empty_messages=0x7f08029c;

    public static int ic_empty_zhihu=0x7f08029e;

    public static int ic_flat_wall_bg=0x7f0802a2;

    public static int ic_flat_wall_finish=0x7f0802a3;

    public static int ic_float_permission=0x7f0802a4;

    public static int ic_gimi_wall=0x7f0802a6;

    public static int ic_gmax_tag_4k_dis=0x7f0802a7;

    public static int ic_gmax_tag_4k_vip=0x7f0802a8;

    public static int ic_gmax_tag_down_dis=0x7f0802a9;

    public static int ic_gmax_tag_down_vip=0x7f0802aa;

    public static int ic_gmax_tag_service_dis=0x7f0802ab;

    public static int ic_gmax_tag_service_vip=0x7f0802ac;

    public static int ic_gmax_tag_v_dis=0x7f0802ad;

    public static int ic_gmax_tag_v_vip=0x7f0802ae;

    public static int ic_gray_arrow_down=0x7f0802af;

    public static int ic_gray_arrow_up=0x7f0802b0;

    public static int ic_guide_change=0x7f0802b1;

    public static int ic_guide_custom=0x7f0802b2;

    public static int ic_guide_quick_tool=0x7f0802b3;

    public static int ic_health_right_arrow=0x7f0802b4;

    public static int ic_health_select=0x7f0802b5;

    public static int ic_health_unselect=0x7f0802b6;

    public static int ic_help_call=0x7f0802b7;

    public static int ic_help_service=0x7f0802b8;

    public static int ic_icon_arrow_right=0x7f0802b9;

    public static int ic_icon_more=0x7f0802ba;

    public static int ic_icon_more_white=0x7f0802bb;

    public static int ic_icon_set_about=0x7f0802bc;

    public static int ic_icon_set_account=0x7f0802bd;

    public static int ic_icon_set_help=0x7f0802be;

    public static int ic_icon_set_logout=0x7f0802bf;

    public static int ic_icon_set_qa=0x7f0802c0;

    public static int ic_icon_set_secrecy=0x7f0802c1;

    public static int ic_icon_set_user=0x7f0802c2;

    public static int ic_improve_personal_information_right_arrow=0x7f0802c3;

    public static int ic_insurance=0x7f0802cc;

    public static int ic_iot_sound_double=0x7f0802cd;

    public static int ic_iot_sound_single=0x7f0802ce;

    public static int ic_login_check_selector=0x7f0802d3;

    public static int ic_main_tab_community=0x7f0802db;

    public static int ic_main_tab_community_active=0x7f0802dc;

    public static int ic_main_tab_devices=0x7f0802dd;

    public static int ic_main_tab_devices_active=0x7f0802de;

    public static int ic_main_tab_mall=0x7f0802df;

    public static int ic_main_tab_mall_active=0x7f0802e0;

    public static int ic_main_tab_mine=0x7f0802e1;

    public static int ic_main_tab_mine_active=0x7f0802e2;

    public static int ic_main_tab_movie=0x7f0802e3;

    public static int ic_main_tab_movie_active=0x7f0802e4;

    public static int ic_map_jump=0x7f0802e5;

    public static int ic_map_marker=0x7f0802e6;

    public static int ic_menu=0x7f0802e7;

    public static int ic_menu_light=0x7f0802e8;

    public static int ic_mine_address_book=0x7f0802e9;

    public static int ic_mine_device_plus=0x7f0802ea;

    public static int ic_mine_device_plus_gray=0x7f0802eb;

    public static int ic_mine_header_adviser=0x7f0802ec;

    public static int ic_mine_header_messages=0x7f0802ed;

    public static int ic_mine_header_scan=0x7f0802ee;

    public static int ic_mine_header_set=0x7f0802ef;

    public static int ic_mine_points=0x7f0802f0;

    public static int ic_mine_points2=0x7f0802f1;

    public static int ic_mine_service_address=0x7f0802f2;

    public static int ic_mine_service_coupons=0x7f0802f3;

    public static int ic_mine_service_download=0x7f0802f4;

    public static int ic_mine_service_feedback=0x7f0802f5;

    public static int ic_mine_service_install=0x7f0802f6;

    public static int ic_mine_service_order=0x7f0802f7;

    public static int ic_mine_service_recommend=0x7f0802f8;

    public static int ic_mine_service_repair=0x7f0802f9;

    public static int ic_mine_service_replace=0x7f0802fa;

    public static int ic_mine_service_replace_blue=0x7f0802fb;

    public static int ic_mine_service_return=0x7f0802fc;

    public static int ic_mine_service_stores=0x7f0802fd;

    public static int ic_mine_user_avatar_deft=0x7f0802fe;

    public static int ic_mirror=0x7f0802ff;

    public static int ic_mirror_fail=0x7f080300;

    public static int ic_mirror_succeed=0x7f080301;

    public static int ic_mobile_wifi=0x7f080302;

    public static int ic_more_loading=0x7f080305;

    public static int ic_movie_star_empty=0x7f080308;

    public static int ic_msg_empty_view=0x7f080309;

    public static int ic_music=0x7f08030e;

    public static int ic_nfc_back=0x7f08030f;

    public static int ic_no_data_default=0x7f080310;

    public static int ic_offline_store_down_arrow=0x7f080311;

    public static int ic_paire_no_wifi=0x7f080312;

    public static int ic_photo_wall_add_pic=0x7f080316;

    public static int ic_photo_wall_delete=0x7f080317;

    public static int ic_photo_wall_empty=0x7f080318;

    public static int ic_photo_wall_preview=0x7f080319;

    public static int ic_photo_wall_selected=0x7f08031a;

    public static int ic_product_default=0x7f08031e;

    public static int ic_progress_view_base_loading=0x7f080320;

    public static int ic_remote_connected=0x7f080321;

    public static int ic_remote_disconnected=0x7f080322;

    public static int ic_renew=0x7f080323;

    public static int ic_renew_devices=0x7f080324;

    public static int ic_right_arrow_999=0x7f080325;

    public static int ic_search_device_dialog_no_device=0x7f080327;

    public static int ic_select_address=0x7f080328;

    public static int ic_selected_check=0x7f080329;

    public static int ic_sleep_aid=0x7f08032b;

    public static int ic_sn_copy=0x7f08032c;

    public static int ic_sound_big_bg_four=0x7f08032d;

    public static int ic_sound_big_bg_one=0x7f08032e;

    public static int ic_sound_big_bg_two=0x7f08032f;

    public static int ic_sound_connect_arrow_right=0x7f080330;

    public static int ic_sound_connect_single=0x7f080331;

    public static int ic_sound_connect_state_warning=0x7f080332;

    public static int ic_sound_default=0x7f080333;

    public static int ic_sound_effect_item_1=0x7f080334;

    public static int ic_sound_effect_item_2=0x7f080335;

    public static int ic_sound_effects_bg=0x7f080336;

    public static int ic_sound_effects_guide_bg=0x7f080337;

    public static int ic_sound_small_bg_four=0x7f080338;

    public static int ic_sound_small_bg_one=0x7f080339;

    public static int ic_sound_small_bg_two=0x7f08033a;

    public static int ic_sound_switch_mode_right_arrow=0x7f08033b;

    public static int ic_sound_track_finish_picture_left=0x7f08033c;

    public static int ic_sound_track_finish_picture_right=0x7f08033d;

    public static int ic_sound_track_selected_left=0x7f08033e;

    public static int ic_sound_track_selected_right=0x7f08033f;

    public static int ic_sound_track_un_selected_left=0x7f080340;

    public static int ic_sound_track_un_selected_right=0x7f080341;

    public static int ic_sound_viewing_mode_bg=0x7f080342;

    public static int ic_splash_logo=0x7f080343;

    public static int ic_splash_logo_adapter=0x7f080344;

    public static int ic_standby_device=0x7f080345;

    public static int ic_system_msg_avatar=0x7f080346;

    public static int ic_tool_3d=0x7f08034a;

    public static int ic_tool_3d_light=0x7f08034b;

    public static int ic_tool_add_app=0x7f08034c;

    public static int ic_tool_all_tool=0x7f08034d;

    public static int ic_tool_app_blibli=0x7f08034e;

    public static int ic_tool_app_changba=0x7f08034f;

    public static int ic_tool_app_happy=0x7f080350;

    public static int ic_tool_app_mango=0x7f080351;

    public static int ic_tool_app_qyi=0x7f080352;

    public static int ic_tool_app_tencent=0x7f080353;

    public static int ic_tool_atmosphere=0x7f080354;

    public static int ic_tool_atmosphere_light=0x7f080355;

    public static int ic_tool_bright=0x7f080356;

    public static int ic_tool_bright_light=0x7f080357;

    public static int ic_tool_bright_mode=0x7f080358;

    public static int ic_tool_bright_mode_light=0x7f080359;

    public static int ic_tool_check=0x7f08035a;

    public static int ic_tool_check_light=0x7f08035b;

    public static int ic_tool_clear=0x7f08035c;

    public static int ic_tool_clear_light=0x7f08035d;

    public static int ic_tool_cp02_buble_remote=0x7f08035e;

    public static int ic_tool_cp02_health=0x7f08035f;

    public static int ic_tool_cp02_health_remote=0x7f080360;

    public static int ic_tool_cp02_light=0x7f080361;

    public static int ic_tool_curtain=0x7f080362;

    public static int ic_tool_curtain_light=0x7f080363;

    public static int ic_tool_device_info=0x7f080364;

    public static int ic_tool_device_info_light=0x7f080365;

    public static int ic_tool_file=0x7f080366;

    public static int ic_tool_file_light=0x7f080367;

    public static int ic_tool_flat_wall=0x7f080368;

    public static int ic_tool_flat_wall_light=0x7f080369;

    public static int ic_tool_focus_auto=0x7f08036a;

    public static int ic_tool_focus_auto_light=0x7f08036b;

    public static int ic_tool_focus_user=0x7f08036c;

    public static int ic_tool_focus_user_light=0x7f08036d;

    public static int ic_tool_input=0x7f08036e;

    public static int ic_tool_input_light=0x7f08036f;

    public static int ic_tool_mirror=0x7f080370;

    public static int ic_tool_mirror_light=0x7f080371;

    public static int ic_tool_mirror_light_activit=0x7f080372;

    public static int ic_tool_music=0x7f080373;

    public static int ic_tool_music_light=0x7f080374;

    public static int ic_tool_music_light_activit=0x7f080375;

    public static int ic_tool_nfc=0x7f080376;

    public static int ic_tool_nfc_light=0x7f080377;

    public static int ic_tool_pciture=0x7f080378;

    public static int ic_tool_picture_light=0x7f080379;

    public static int ic_tool_picture_mode=0x7f08037a;

    public static int ic_tool_picture_mode_light=0x7f08037b;

    public static int ic_tool_remote=0x7f08037c;

    public static int ic_tool_remote_light=0x7f08037d;

    public static int ic_tool_res=0x7f08037e;

    public static int ic_tool_res_light=0x7f08037f;

    public static int ic_tool_scale=0x7f080380;

    public static int ic_tool_scale_light=0x7f080381;

    public static int ic_tool_screenshot=0x7f080382;

    public static int ic_tool_screenshot_light=0x7f080383;

    public static int ic_tool_setting=0x7f080384;

    public static int ic_tool_setting_light=0x7f080385;

    public static int ic_tool_sound=0x7f080386;

    public static int ic_tool_sound_bright_light=0x7f080387;

    public static int ic_tool_sound_light=0x7f080388;

    public static int ic_tool_sound_mode=0x7f080389;

    public static int ic_tool_sound_mode_light=0x7f08038a;

    public static int ic_tool_voice=0x7f08038b;

    public static int ic_tool_voice_light=0x7f08038c;

    public static int ic_tool_wake=0x7f08038d;

    public static int ic_tool_wall=0x7f08038e;

    public static int ic_tool_wall_elf=0x7f08038f;

    public static int ic_tool_wall_elf_light=0x7f080390;

    public static int ic_tool_wall_light=0x7f080391;

    public static int ic_tool_wall_light_new=0x7f080392;

    public static int ic_tool_youku=0x7f080393;

    public static int ic_topic_hot=0x7f080394;

    public static int ic_topic_new=0x7f080395;

    public static int ic_topic_price=0x7f080396;

    public static int ic_user_arrow_right=0x7f080397;

    public static int ic_user_camera=0x7f080398;

    public static int ic_volume_down=0x7f0803a4;

    public static int ic_volume_up=0x7f0803a5;

    public static int ic_wake_selected=0x7f0803a6;

    public static int ic_wake_up=0x7f0803a7;

    public static int ic_wake_up_date=0x7f0803a8;

    public static int ic_wake_up_time=0x7f0803a9;

    public static int ic_white_bottom_dialog_line=0x7f0803aa;

    public static int ic_wifi=0x7f0803ab;

    public static int ic_wifi_error=0x7f0803ac;

    public static int ic_wifi_link=0x7f0803ad;

    public static int ic_write_fail=0x7f0803ae;

    public static int ic_write_guide=0x7f0803af;

    public static int ic_write_success=0x7f0803b0;

    public static int ic_pelraren_launcher=0x7f0803b1;

    public static int ic_pelraren_launcher_beta=0x7f0803b2;

    public static int icn_check_connect=0x7f0803b3;

    public static int icn_device_cp01_remote_control=0x7f0803b4;

    public static int icn_device_light_bright=0x7f0803b5;

    public static int icn_device_light_cold=0x7f0803b6;

    public static int icn_device_light_custom=0x7f0803b7;

    public static int icn_device_light_energysave=0x7f0803b8;

    public static int icn_device_light_eyecare=0x7f0803b9;

    public static int icn_device_light_office=0x7f0803ba;

    public static int icn_device_light_performance=0x7f0803bb;

    public static int icn_device_light_standard=0x7f0803bc;

    public static int icn_mirror_close=0x7f0803bd;

    public static int icn_mirror_connect_error=0x7f0803be;

    public static int icn_mirror_connect_sucess=0x7f0803bf;

    public static int icn_mirror_connecting_1=0x7f0803c0;

    public static int icn_mirror_connecting_2=0x7f0803c1;

    public static int icn_mirror_connecting_3=0x7f0803c2;

    public static int icn_transfer_transmission=0x7f0803c3;

    public static int icn_white_back=0x7f0803c4;

    public static int icon_atmosphere_select=0x7f0803c7;

    public static int icon_bright_add=0x7f0803cb;

    public static int icon_bright_minus=0x7f0803cc;

    public static int icon_close=0x7f0803cd;

    public static int icon_comment=0x7f0803ce;

    public static int icon_connect_status_error=0x7f0803cf;

    public static int icon_connect_status_success=0x7f0803d0;

    public static int icon_connect_step_error=0x7f0803d1;

    public static int icon_connect_step_no_error=0x7f0803d2;

    public static int icon_copy=0x7f0803d3;

    public static int icon_default=0x7f0803d4;

    public static int icon_default_scanner=0x7f0803d5;

    public static int icon_error=0x7f0803d8;

    public static int icon_eye=0x7f0803d9;

    public static int icon_fps_select=0x7f0803dc;

    public static int icon_fps_selected=0x7f0803dd;

    public static int icon_like=0x7f0803de;

    public static int icon_like_light=0x7f0803df;

    public static int icon_mirror_control_continue=0x7f0803e1;

    public static int icon_mirror_control_end=0x7f0803e2;

    public static int icon_mirror_control_pause=0x7f0803e3;

    public static int icon_mirror_file=0x7f0803e4;

    public static int icon_mirror_float=0x7f0803e5;

    public static int icon_mirror_float_continue=0x7f0803e6;

    public static int icon_mirror_float_end=0x7f0803e7;

    public static int icon_mirror_float_pause=0x7f0803e8;

    public static int icon_mirror_phone=0x7f0803e9;

    public static int icon_more=0x7f0803ea;

    public static int icon_movie_play_triangle=0x7f0803eb;

    public static int icon_movie_play_triangle_no=0x7f0803ec;

    public static int icon_off=0x7f0803ed;

    public static int icon_phone=0x7f0803ee;

    public static int icon_play=0x7f0803f0;

    public static int icon_projector=0x7f0803f1;

    public static int icon_qa=0x7f0803f2;

    public static int icon_rcpointsnotice=0x7f0803f3;

    public static int icon_rcpointsrule=0x7f0803f4;

    public static int icon_remote_disconnect=0x7f0803f5;

    public static int icon_restart=0x7f0803f6;

    public static int icon_right_arrow_blue=0x7f0803f7;

    public static int icon_right_white=0x7f0803f8;

    public static int icon_selected=0x7f0803f9;

    public static int icon_selected_blue=0x7f0803fa;

    public static int icon_selected_gray_blue=0x7f0803fb;

    public static int icon_share=0x7f0803fc;

    public static int icon_sound_add=0x7f0803fd;

    public static int icon_sound_bright_cancel=0x7f0803fe;

    public static int icon_sound_bright_sound=0x7f0803ff;

    public static int icon_sound_bright_sun=0x7f080400;

    public static int icon_sound_minus=0x7f080401;

    public static int icon_tips3_warning=0x7f080402;

    public static int icon_tips_right=0x7f080403;

    public static int icon_tool_new=0x7f080404;

    public static int icon_tools_add=0x7f080405;

    public static int icon_tools_minus=0x7f080406;

    public static int icon_view=0x7f080407;

    public static int icon_wall_add=0x7f080408;

    public static int img_dynamic_guide=0x7f08040a;

    public static int indicator_bg=0x7f08040b;

    public static int indicator_blue_shape_bg=0x7f08040c;

    public static int indicator_white_shape_bg=0x7f08040f;

    public static int input_cursor_line=0x7f080411;

    public static int invite_comment=0x7f080412;

    public static int ios_switch=0x7f080413;

    public static int ios_switch_track=0x7f080414;

    public static int ios_switch_track_blue=0x7f080415;

    public static int ios_switch_track_gray=0x7f080416;

    public static int item_metal_3x3=0x7f080417;

    public static int item_metal_3x4=0x7f080418;

    public static int item_metal_4x3=0x7f080419;

    public static int item_metal_4x6=0x7f08041a;

    public static int item_metal_6x6=0x7f08041b;

    public static int item_metal_8x6=0x7f08041c;

    public static int jia=0x7f08041d;

    public static int jian=0x7f08041e;

    public static int layer_click_line=0x7f080429;

    public static int layer_scan_or_input_ip_tab=0x7f08042a;

    public static int light_arrow_down=0x7f08042b;

    public static int light_arrow_up=0x7f08042c;

    public static int light_bulb_off=0x7f08042d;

    public static int light_bulb_on=0x7f08042e;

    public static int light_custome_off=0x7f08042f;

    public static int light_custome_on=0x7f080430;

    public static int light_custome_selected=0x7f080431;

    public static int light_dim_brightness=0x7f080432;

    public static int light_dim_temp_color=0x7f080433;

    public static int light_end=0x7f080434;

    public static int light_fs_off=0x7f080435;

    public static int light_fs_on=0x7f080436;

    public static int light_fs_selected=0x7f080437;

    public static int light_jlg_off=0x7f080438;

    public static int light_jlg_on=0x7f080439;

    public static int light_jlg_selected=0x7f08043a;

    public static int light_mode_biologic=0x7f08043b;

    public static int light_mode_biologic_dis_pressed=0x7f08043c;

    public static int light_mode_biologic_disable=0x7f08043d;

    public static int light_mode_biologic_pressed=0x7f08043e;

    public static int light_mode_custom=0x7f08043f;

    public static int light_mode_custom_dis_pressed=0x7f080440;

    public static int light_mode_custom_disable=0x7f080441;

    public static int light_mode_custom_pressed=0x7f080442;

    public static int light_mode_movie=0x7f080443;

    public static int light_mode_movie_dis_pressed=0x7f080444;

    public static int light_mode_movie_disable=0x7f080445;

    public static int light_mode_movie_pressed=0x7f080446;

    public static int light_mode_read=0x7f080447;

    public static int light_mode_read_dis_pressed=0x7f080448;

    public static int light_mode_read_disable=0x7f080449;

    public static int light_mode_read_pressed=0x7f08044a;

    public static int light_mode_relax=0x7f08044b;
  }

}
