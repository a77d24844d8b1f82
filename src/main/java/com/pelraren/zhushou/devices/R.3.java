package com.pelraren.zhushou.devices;

/**
 * Resource index class. Each nested group maps a resource name to its numeric
 * resource id.
 */
public final class R {
  public static final class mipmap {
    public static int address_down_icon=0x7f0e0000;

    public static int apk_icon=0x7f0e0001;

    public static int audio_icon=0x7f0e0002;

    public static int barcode_tips=0x7f0e0003;

    public static int camera=0x7f0e0004;

    public static int community_default_head=0x7f0e0005;

    public static int copy_link=0x7f0e0006;

    public static int cover_oak_3x3=0x7f0e0007;

    public static int cover_oak_3x4=0x7f0e0008;

    public static int cover_oak_4x3=0x7f0e0009;

    public static int cover_oak_4x6=0x7f0e000a;

    public static int cover_oak_6x6=0x7f0e000b;

    public static int cover_oak_8x6=0x7f0e000c;

    public static int cover_oils_3x3=0x7f0e000d;

    public static int cover_oils_3x4=0x7f0e000e;

    public static int cover_oils_4x3=0x7f0e000f;

    public static int cover_oils_4x6=0x7f0e0010;

    public static int cover_oils_6x6=0x7f0e0011;

    public static int cover_oils_8x6=0x7f0e0012;

    public static int delete_selected=0x7f0e0013;

    public static int delete_unselected=0x7f0e0014;

    public static int device_bg=0x7f0e0015;

    public static int device_bg_rs=0x7f0e0016;

    public static int device_bg_search_no_device=0x7f0e0017;

    public static int device_default=0x7f0e0018;

    public static int device_default_dark=0x7f0e0019;

    public static int device_ic_add=0x7f0e001a;

    public static int device_ic_default_connecting=0x7f0e001b;

    public static int device_ic_pic_add=0x7f0e001c;

    public static int devices_bg_no_bind=0x7f0e001d;

    public static int dynamic_1=0x7f0e001e;

    public static int dynamic_1_1=0x7f0e001f;

    public static int dynamic_1_2=0x7f0e0020;

    public static int dynamic_1_3=0x7f0e0021;

    public static int dynamic_1_4=0x7f0e0022;

    public static int dynamic_1_5=0x7f0e0023;

    public static int dynamic_1_6=0x7f0e0024;

    public static int dynamic_1_7=0x7f0e0025;

    public static int empty_search=0x7f0e0026;

    public static int empty_shop_address=0x7f0e0027;

    public static int excel_icon=0x7f0e0028;

    public static int expand_list=0x7f0e0029;

    public static int gm_wall_back=0x7f0e002a;

    public static int gmwall_custom_left=0x7f0e002b;

    public static int gmwall_detail_back=0x7f0e002c;

    public static int gmwall_item_selected=0x7f0e002d;

    public static int gmwall_item_unselect=0x7f0e002e;

    public static int ic_cp01_health=0x7f0e0030;

    public static int ic_cp01_light_control_close=0x7f0e0031;

    public static int ic_cp01_light_control_open=0x7f0e0032;

    public static int ic_cp01_mirror=0x7f0e0033;

    public static int ic_cp01_mirror_active=0x7f0e0034;

    public static int ic_cp01_photo_wall=0x7f0e0035;

    public static int ic_cp01_voice=0x7f0e0036;

    public static int ic_device_apps=0x7f0e0037;

    public static int ic_device_close_screen=0x7f0e0038;

    public static int ic_device_gimi_wall=0x7f0e0039;

    public static int ic_device_power_off_watch=0x7f0e003a;

    public static int ic_device_poweroff=0x7f0e003b;

    public static int ic_device_proicon_control=0x7f0e003c;

    public static int ic_device_tools=0x7f0e003d;

    public static int ic_fast_model_light=0x7f0e003e;

    public static int ic_fast_model_music=0x7f0e003f;

    public static int ic_fast_model_video=0x7f0e0040;

    public static int ic_fast_tool_ai_focus=0x7f0e0041;

    public static int ic_fast_tool_ai_focus_rs=0x7f0e0042;

    public static int ic_fast_tool_alignment=0x7f0e0043;

    public static int ic_fast_tool_alignment_rs=0x7f0e0044;

    public static int ic_fast_tool_all_setting=0x7f0e0045;

    public static int ic_fast_tool_all_setting_rs=0x7f0e0046;

    public static int ic_fast_tool_atmosphere=0x7f0e0047;

    public static int ic_fast_tool_auto_k=0x7f0e0048;

    public static int ic_fast_tool_auto_k_rs=0x7f0e0049;

    public static int ic_fast_tool_brightmode=0x7f0e004a;

    public static int ic_fast_tool_clear=0x7f0e004b;

    public static int ic_fast_tool_clear_rs=0x7f0e004c;

    public static int ic_fast_tool_edit=0x7f0e004d;

    public static int ic_fast_tool_file=0x7f0e004e;

    public static int ic_fast_tool_file_rs=0x7f0e004f;

    public static int ic_fast_tool_focus=0x7f0e0050;

    public static int ic_fast_tool_focus_rs=0x7f0e0051;

    public static int ic_fast_tool_information=0x7f0e0052;

    public static int ic_fast_tool_model_light=0x7f0e0053;

    public static int ic_fast_tool_model_music=0x7f0e0054;

    public static int ic_fast_tool_model_video=0x7f0e0055;

    public static int ic_fast_tool_music=0x7f0e0056;

    public static int ic_fast_tool_music_active=0x7f0e0057;

    public static int ic_fast_tool_music_active_rs=0x7f0e0058;

    public static int ic_fast_tool_music_rs=0x7f0e0059;

    public static int ic_fast_tool_nfc=0x7f0e005a;

    public static int ic_fast_tool_picturemode=0x7f0e005b;

    public static int ic_fast_tool_remote=0x7f0e005c;

    public static int ic_fast_tool_remote_rs=0x7f0e005d;

    public static int ic_fast_tool_resource=0x7f0e005e;

    public static int ic_fast_tool_resource_rs=0x7f0e005f;

    public static int ic_fast_tool_scale=0x7f0e0060;

    public static int ic_fast_tool_scale_rs=0x7f0e0061;

    public static int ic_fast_tool_screen=0x7f0e0062;

    public static int ic_fast_tool_screen_active=0x7f0e0063;

    public static int ic_fast_tool_screen_active_rs=0x7f0e0064;

    public static int ic_fast_tool_screen_rs=0x7f0e0065;

    public static int ic_fast_tool_screenshot=0x7f0e0066;

    public static int ic_fast_tool_screenshot_rs=0x7f0e0067;

    public static int ic_fast_tool_sound=0x7f0e0068;

    public static int ic_fast_tool_sound_rs=0x7f0e0069;

    public static int ic_fast_tool_soundmode=0x7f0e006a;

    public static int ic_fast_tool_three_d=0x7f0e006b;

    public static int ic_fast_tool_three_d_rs=0x7f0e006c;

    public static int ic_fast_tool_tools=0x7f0e006d;

    public static int ic_light_down=0x7f0e0070;

    public static int ic_light_down_disable=0x7f0e0071;

    public static int ic_light_up=0x7f0e0072;

    public static int ic_light_up_disable=0x7f0e0073;

    public static int ic_login_apple=0x7f0e0074;

    public static int ic_login_clear=0x7f0e0075;

    public static int ic_login_selected=0x7f0e0076;

    public static int ic_login_unselected=0x7f0e0077;

    public static int ic_login_wechat=0x7f0e0078;

    public static int ic_manage=0x7f0e0079;

    public static int ic_photo_wall_add_pic=0x7f0e007a;

    public static int ic_photo_wall_delete=0x7f0e007b;

    public static int ic_photo_wall_empty=0x7f0e007c;

    public static int ic_remote_control=0x7f0e007d;

    public static int ic_sound_down=0x7f0e007e;

    public static int ic_sound_down_disable=0x7f0e007f;

    public static int ic_sound_up=0x7f0e0080;

    public static int ic_sound_up_disable=0x7f0e0081;

    public static int ic_voice_add=0x7f0e0082;

    public static int icon_article=0x7f0e0083;

    public static int icon_back_white=0x7f0e0084;

    public static int icon_blueteeth=0x7f0e0085;

    public static int icon_community_aritcle=0x7f0e0086;

    public static int icon_community_dynamic=0x7f0e0087;

    public static int icon_community_feedback=0x7f0e0088;

    public static int icon_community_scan=0x7f0e0089;

    public static int icon_connect=0x7f0e008a;

    public static int icon_edit=0x7f0e008b;

    public static int icon_loading=0x7f0e008c;

    public static int icon_open_screen=0x7f0e008d;

    public static int icon_wall_back=0x7f0e008e;

    public static int img_default=0x7f0e008f;

    public static int img_dynamic_guide=0x7f0e0090;

    public static int item_metal_3x3=0x7f0e0091;

    public static int item_metal_3x4=0x7f0e0092;

    public static int item_metal_4x3=0x7f0e0093;

    public static int item_metal_4x6=0x7f0e0094;

    public static int item_metal_6x6=0x7f0e0095;

    public static int item_metal_8x6=0x7f0e0096;

    public static int label_hot=0x7f0e0097;

    public static int label_new=0x7f0e0098;

    public static int label_price=0x7f0e0099;

    public static int me_honor_level_icon_1=0x7f0e009a;

    public static int me_honor_level_icon_2=0x7f0e009b;

    public static int me_honor_level_icon_3=0x7f0e009c;

    public static int me_honor_level_icon_4=0x7f0e009d;

    public static int me_honor_level_icon_5=0x7f0e009e;

    public static int metal_3x3=0x7f0e009f;

    public static int metal_3x4=0x7f0e00a0;

    public static int metal_4_2=0x7f0e00a1;

    public static int metal_4x3=0x7f0e00a2;

    public static int metal_4x6=0x7f0e00a3;

    public static int metal_6x6=0x7f0e00a4;

    public static int metal_8x6=0x7f0e00a5;

    public static int oak_3x3=0x7f0e00a6;

    public static int oak_3x4=0x7f0e00a7;

    public static int oak_4x3=0x7f0e00a8;

    public static int oak_4x6=0x7f0e00a9;

    public static int oak_6x6=0x7f0e00aa;

    public static int oak_8x6=0x7f0e00ab;

    public static int offline_store_empty=0x7f0e00ac;

    public static int oils_3x3=0x7f0e00ad;

    public static int oils_3x4=0x7f0e00ae;

    public static int oils_4x3=0x7f0e00af;

    public static int oils_4x6=0x7f0e00b0;

    public static int oils_6x6=0x7f0e00b1;

    public static int oils_8x6=0x7f0e00b2;

    public static int pdf_icon=0x7f0e00b3;

    public static int photo_bg_1_1=0x7f0e00b4;

    public static int photo_wall_guide_second=0x7f0e00b5;

    public static int play=0x7f0e00b6;

    public static int pop_up_mask=0x7f0e00b7;

    public static int ppt_icon=0x7f0e00b8;

    public static int rar_icon=0x7f0e00b9;

    public static int shrink_list=0x7f0e00ba;

    public static int take_photos=0x7f0e00bb;

    public static int template_cover_oils_paint=0x7f0e00bc;

    public static int template_cover_simple_frames=0x7f0e00bd;

    public static int template_cover_simple_frames_2=0x7f0e00be;

    public static int txt_icon=0x7f0e00bf;

    public static int unknow_icon=0x7f0e00c0;

    public static int video_icon=0x7f0e00c1;

    public static int weixin=0x7f0e00c2;

    public static int word_icon=0x7f0e00c3;

    public static int zip_icon=0x7f0e00c4;

    private mipmap() {}
  }

  public static final class raw {
    public static int logo_movie=0x7f100006;

    private raw() {}
  }

  public static final class string {
    public static int Friday=0x7f110000;

    public static int Monday=0x7f110001;

    public static int Saturday=0x7f110002;

    public static int Sunday=0x7f110003;

    public static int Thursday=0x7f110004;

    public static int Tuesday=0x7f110005;

    public static int Wednesday=0x7f110006;

    public static int a_file_fragment_local_source_file_name=0x7f110007;

    public static int a_file_fragment_local_source_file_num=0x7f110008;

    public static int a_file_fragment_local_source_file_size=0x7f110009;

    public static int a_file_fragment_local_source_file_time=0x7f11000a;

    public static int a_music_fragment_local_source_music_name=0x7f11000b;

    public static int a_music_fragment_local_source_music_num=0x7f11000c;

    public static int a_pic_fragment_local_source_pic_name=0x7f11000d;

    public static int a_pic_fragment_local_source_pic_num=0x7f11000e;

    /**
     *视频
     */
    public static int a_video_fragment_local_source_video_name=0x7f11000f;

    public static int a_video_fragment_local_source_video_size=0x7f110010;

    public static int about_to_open_the_world_of_light_and_shadow=0x7f11002c;

    public static int adaption_finish_title=0x7f110033;

    public static int add=0x7f110034;

    public static int add_beyond_max_pic_num=0x7f110035;

    public static int add_cloud_movie_error=0x7f110036;

    public static int add_cover=0x7f110037;

    public static int add_photo_tip=0x7f11003c;

    public static int add_topic=0x7f11003d;

    public static int after_adaption=0x7f11003f;

    public static int agree=0x7f11005b;

    public static int agree_and_continue=0x7f11005c;

    public static int align_the_sound_channel_with_the_speaker_space_position=0x7f11005e;

    public static int app_name_release_wupinghushou=0x7f11006c;

    public static int app_name_release_wupinghushou_running=0x7f11006d;

    public static int app_recommend=0x7f11006e;

    public static int app_update=0x7f110072;

    public static int app_pelraren_name=0x7f110073;

    public static int around_3d_sound_effect=0x7f110075;

    public static int article_added_topic=0x7f110076;

    public static int atmosphere_dialog_desc=0x7f110077;

    public static int auth_consent_tips=0x7f110078;

    public static int base_dialog_btm_tips=0x7f110094;

    public static int base_dialog_left=0x7f110095;

    public static int base_dialog_right=0x7f110096;

    public static int base_dialog_title=0x7f110097;

    public static int before_adaption=0x7f110098;

    public static int ben_gong_neng_jin_zhi_chi_ji_yi_shang_ban_ben=0x7f110099;

    public static int blue_booth=0x7f11009c;

    public static int bluetooth_state_connected=0x7f11009d;

    public static int bluetooth_state_connecting=0x7f11009e;

    public static int bluetooth_state_disconnected=0x7f11009f;

    public static int boot_connecting_desc=0x7f1100a0;

    public static int breathe_setting=0x7f1100a3;

    public static int cache_empty=0x7f1100b9;

    public static int cache_support_device=0x7f1100ba;

    public static int caching=0x7f1100bb;

    public static int can_nor_add_frame_tips=0x7f1100bc;

    public static int cancel=0x7f1100bd;

    public static int change_cover=0x7f1100be;

    public static int choose_better_one=0x7f1100c4;

    public static int choose_topic=0x7f1100c5;

    public static int chuan_shu=0x7f1100c6;

    public static int click_change_remote_mode=0x7f1100d0;

    public static int click_to_view=0x7f1100d6;

    public static int comment=0x7f1100da;

    public static int common_cancel=0x7f1100db;

    public static int common_delete=0x7f1100dc;

    public static int common_multiple_choice=0x7f1100dd;

    public static int common_nothing=0x7f1100de;

    public static int common_save=0x7f1100df;

    public static int common_service_advisor=0x7f1100e0;

    public static int common_service_call=0x7f1100e1;

    public static int common_service_loading=0x7f1100e2;

    public static int common_sure=0x7f1100e3;

    public static int community_blacklist_info=0x7f1100e4;

    public static int community_tab_guide=0x7f1100e5;

    public static int community_tab_hot=0x7f1100e6;

    public static int community_tab_light=0x7f1100e7;

    public static int community_tab_new=0x7f1100e8;

    public static int connect_device=0x7f1100ea;

    public static int connecting_desc=0x7f1100eb;

    public static int contact_help=0x7f1100ee;

    public static int cp02_light_custom=0x7f1100f2;

    public static int cp02_light_movie=0x7f1100f3;

    public static int cp02_light_night=0x7f1100f4;

    public static int cp02_light_read=0x7f1100f5;

    public static int cp02_light_relax=0x7f1100f6;

    public static int cp02_light_rhythmic=0x7f1100f7;

    public static int cp02_light_work=0x7f1100f8;

    public static int curtain_animation=0x7f110101;

    public static int curtain_animation_description=0x7f110102;

    public static int curtain_down=0x7f110103;

    public static int curtain_tips=0x7f110104;

    public static int curtain_tips_content=0x7f110105;

    public static int curtain_tips_content1=0x7f110106;

    public static int curtain_tips_content2=0x7f110107;

    public static int curtain_tips_content3=0x7f110108;

    public static int curtain_tips_content4=0x7f110109;

    public static int curtain_tips_content5=0x7f11010a;

    public static int curtain_tips_next=0x7f11010b;

    public static int curtain_up=0x7f11010c;

    public static int curtain_warning=0x7f11010d;

    public static int customization_effects_desc=0x7f11010e;

    public static int customization_effects_title=0x7f11010f;

    public static int delete=0x7f110110;

    public static int delete_photo_frame=0x7f110112;

    public static int delete_photo_frame_confirm_tip=0x7f110113;

    public static int device_add=0x7f110115;

    public static int device_add_product=0x7f110116;

    public static int device_bind=0x7f110117;

    public static int device_bind_product=0x7f110118;

    public static int device_can_not_cache=0x7f110119;

    public static int device_close_screen=0x7f11011a;

    public static int device_control_end=0x7f11011b;

    public static int device_cp01_control_health=0x7f11011c;

    public static int device_cp01_control_image_mode=0x7f11011d;

    public static int device_cp01_control_light_mode=0x7f11011e;

    public static int device_cp01_control_mirror=0x7f11011f;

    public static int device_cp01_control_sound_bright=0x7f110120;

    public static int device_cp01_control_sound_effect=0x7f110121;

    public static int device_cp01_control_voice=0x7f110122;

    public static int device_cp01_control_wall=0x7f110123;

    public static int device_cp01_help=0x7f110124;

    public static int device_cp01_light=0x7f110125;

    public static int device_cp01_remote=0x7f110126;

    public static int device_cp01_remote_control=0x7f110127;

    public static int device_cp01_remote_mode_click=0x7f110128;

    public static int device_cp01_remote_mode_touch=0x7f110129;

    public static int device_delete=0x7f11012a;

    public static int device_error=0x7f11012b;

    public static int device_exclusive_rights=0x7f11012c;

    public static int device_fast_app=0x7f11012d;

    public static int device_fast_app_add=0x7f11012e;

    public static int device_fast_cp02_health=0x7f11012f;

    public static int device_fast_cp02_light=0x7f110130;

    public static int device_fast_model_color=0x7f110131;

    public static int device_fast_model_sound=0x7f110132;

    public static int device_fast_model_video=0x7f110133;

    public static int device_fast_tool_3d=0x7f110134;

    public static int device_fast_tool_ai_focus=0x7f110135;

    public static int device_fast_tool_all_setting=0x7f110136;

    public static int device_fast_tool_all_tool=0x7f110137;

    public static int device_fast_tool_atmosphere=0x7f110138;

    public static int device_fast_tool_auto_k=0x7f110139;

    public static int device_fast_tool_clear=0x7f11013a;

    public static int device_fast_tool_curtain_alignment=0x7f11013b;

    public static int device_fast_tool_deviceInformation=0x7f11013c;

    public static int device_fast_tool_edit=0x7f11013d;

    public static int device_fast_tool_file=0x7f11013e;

    public static int device_fast_tool_flat_wall=0x7f11013f;

    public static int device_fast_tool_focus=0x7f110140;

    public static int device_fast_tool_music=0x7f110141;

    public static int device_fast_tool_nfc=0x7f110142;

    public static int device_fast_tool_remote=0x7f110143;

    public static int device_fast_tool_resource=0x7f110144;

    public static int device_fast_tool_scale=0x7f110145;

    public static int device_fast_tool_screen=0x7f110146;

    public static int device_fast_tool_screen_active=0x7f110147;

    public static int device_fast_tool_screenshot=0x7f110148;

    public static int device_fast_tool_sound=0x7f110149;

    public static int device_fast_tool_wal_elf=0x7f11014a;

    public static int device_fast_tool_wall=0x7f11014b;

    public static int device_fast_tools=0x7f11014c;

    public static int device_has_share=0x7f11014d;

    public static int device_has_share_user=0x7f11014e;

    public static int device_info=0x7f11014f;

    public static int device_info_android=0x7f110150;

    public static int device_info_change_name=0x7f110151;

    public static int device_info_change_name_success=0x7f110152;

    public static int device_info_memoryInfo=0x7f110153;

    public static int device_info_model=0x7f110154;

    public static int device_info_name=0x7f110155;

    public static int device_info_os=0x7f110156;

    public static int device_info_pid=0x7f110157;

    public static int device_info_system=0x7f110158;

    public static int device_info_temp=0x7f110159;

    public static int device_input_sn_hint=0x7f11015a;

    public static int device_iot_parts=0x7f11015b;

    public static int device_lamp_offline=0x7f11015c;

    public static int device_lamp_online=0x7f11015d;

    public static int device_light_sound=0x7f11015e;

    public static int device_list=0x7f11015f;

    public static int device_manage=0x7f110160;

    public static int device_mirror_control=0x7f110161;

    public static int device_network_status_success=0x7f110162;

    public static int device_no_bind_tips=0x7f110163;

    public static int device_no_product=0x7f110164;

    public static int device_not_shared_with_others=0x7f110165;

    public static int device_not_suppot_mirror=0x7f110166;

    public static int device_off_line=0x7f110167;

    public static int device_popup_device_bluenet=0x7f110168;

    public static int device_popup_device_manager=0x7f110169;

    public static int device_popup_device_manual=0x7f11016a;

    public static int device_power_off=0x7f11016b;

    public static int device_power_off_cancel=0x7f11016c;

    public static int device_power_off_time=0x7f11016d;

    public static int device_product=0x7f11016e;

    public static int device_product_detail=0x7f11016f;

    public static int device_register=0x7f110170;

    public static int device_register_product=0x7f110171;

    public static int device_remaining_times=0x7f110172;

    public static int device_remote_apps=0x7f110173;

    public static int device_remote_control=0x7f110174;

    public static int device_search_bind=0x7f110175;

    public static int device_search_retry=0x7f110176;

    public static int device_search_retry_tips=0x7f110177;

    public static int device_search_retry_title=0x7f110178;

    public static int device_search_success_subtitle=0x7f110179;

    public static int device_search_success_tips=0x7f11017a;

    public static int device_search_success_title=0x7f11017b;

    public static int device_searching_tips=0x7f11017c;

    public static int device_searching_title=0x7f11017d;

    public static int device_share=0x7f11017e;

    public static int device_share_add=0x7f11017f;

    public static int device_share_manage=0x7f110180;

    public static int device_sure_delete_will_lose_use=0x7f110181;

    public static int device_sync=0x7f110182;

    public static int device_to_register=0x7f110183;

    public static int device_tool_input_hint=0x7f110184;

    public static int device_tools=0x7f110185;

    public static int device_tools_power_off=0x7f110186;

    public static int device_tools_power_reboot=0x7f110187;

    public static int device_toos_share_success=0x7f110188;

    public static int device_toos_share_weixin=0x7f110189;

    public static int device_toos_share_weixin_pyq=0x7f11018a;

    public static int device_toos_sharing=0x7f11018b;

    public static int device_unbind=0x7f11018c;

    public static int device_unbind_info=0x7f11018d;

    public static int device_unbind_product=0x7f11018e;

    public static int device_unbind_product_desc=0x7f11018f;

    public static int device_unlimited_times=0x7f110190;

    public static int device_update_new_version=0x7f110191;

    public static int device_update_new_version_now=0x7f110192;

    public static int device_video_collection=0x7f110193;

    public static int device_video_collection_empty=0x7f110194;

    public static int device_video_history=0x7f110195;

    public static int device_warranty_info=0x7f110196;

    public static int device_where_sn=0x7f110197;

    public static int devices_bluetooth_network_connect_hot_spot_desc=0x7f110198;

    public static int devices_bluetooth_network_connect_no_network_desc=0x7f110199;

    public static int devices_bluetooth_network_connect_status_connect_hot_spot_failed_desc=0x7f11019a;

    public static int devices_bluetooth_network_connect_status_connect_tv_faild_title=0x7f11019b;

    public static int devices_bluetooth_network_connect_status_connect_tv_failed_hot_spot_desc=0x7f11019c;

    public static int devices_bluetooth_network_connect_status_connect_tv_failed_wifi_desc=0x7f11019d;

    public static int devices_bluetooth_network_connect_status_connect_wifi_faild_title=0x7f11019e;

    public static int devices_bluetooth_network_connect_status_connect_wifi_failed_desc=0x7f11019f;

    public static int devices_bluetooth_network_connect_status_connected_desc=0x7f1101a0;

    public static int devices_bluetooth_network_connect_status_connected_title=0x7f1101a1;

    public static int devices_bluetooth_network_connect_status_connecting_desc=0x7f1101a2;
  }
}
