package com.pelraren.gmsdkplugin;

/** Resource numbers of the plug-in: those other R classes give, and new ones in the range 0x18xx. */
public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static final int delete_red = 0x7f061800;
        public static final int gao_si = 0x7f060160;
        public static final int swiperefresh_color1 = 0x7f06048f;
        public static final int swiperefresh_color2 = 0x7f060490;
        public static final int swiperefresh_color3 = 0x7f060491;
        public static final int swiperefresh_color4 = 0x7f060492;
        public static final int transparent = 0x7f061801;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int dp_12 = 0x7f0700c5;
        public static final int dp_14 = 0x7f0700db;
        public static final int dp_20 = 0x7f070120;
        public static final int dp_3 = 0x7f070190;
        public static final int dp_48 = 0x7f0701eb;
        public static final int sp_15 = 0x7f070426;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int a_activity_video_local_send_to_file = 0x7f081800;
        public static final int a_default_logo_squre = 0x7f08000c;
        public static final int app_icon = 0x7f08006b;
        public static final int file_apk_flag = 0x7f080223;
        public static final int file_doc_flag = 0x7f080224;
        public static final int file_pdf_flag = 0x7f080226;
        public static final int file_ppt_flag = 0x7f080227;
        public static final int file_txt_flag = 0x7f080228;
        public static final int file_xls_flag = 0x7f080229;
        public static final int ic_tool_3d = 0x7f08034a;
        public static final int ic_tool_add_app = 0x7f08034c;
        public static final int ic_tool_all_setting = 0x7f081801;
        public static final int ic_tool_auto_focus = 0x7f081802;
        public static final int ic_tool_auto_k = 0x7f081803;
        public static final int ic_tool_blibli = 0x7f081804;
        public static final int ic_tool_bright_mode = 0x7f080358;
        public static final int ic_tool_changba = 0x7f081805;
        public static final int ic_tool_clean = 0x7f081806;
        public static final int ic_tool_curtain = 0x7f080362;
        public static final int ic_tool_device_info = 0x7f080364;
        public static final int ic_tool_file = 0x7f080366;
        public static final int ic_tool_focus = 0x7f081807;
        public static final int ic_tool_happy = 0x7f081808;
        public static final int ic_tool_input = 0x7f08036e;
        public static final int ic_tool_mango = 0x7f081809;
        public static final int ic_tool_mirror = 0x7f080370;
        public static final int ic_tool_music_mode = 0x7f08180a;
        public static final int ic_tool_nfc = 0x7f080376;
        public static final int ic_tool_picture_mode = 0x7f08037a;
        public static final int ic_tool_qyi = 0x7f08180b;
        public static final int ic_tool_res = 0x7f08037e;
        public static final int ic_tool_scale = 0x7f080380;
        public static final int ic_tool_sound_mode = 0x7f080389;
        public static final int ic_tool_tencent = 0x7f08180c;
        public static final int ic_tool_youku = 0x7f080393;
        public static final int img_template_1 = 0x7f08180d;
        public static final int img_template_2 = 0x7f08180e;
        public static final int img_template_3 = 0x7f08180f;
        public static final int morenshiping = 0x7f0804c6;
        public static final int morenwendang = 0x7f0804c8;
        public static final int morenyinyue = 0x7f0804c9;
        public static final int photo_wall_delete = 0x7f08050e;
        public static final int yiping_draftbutton_selector = 0x7f081810;
    }

    public static final class id {
        private id() {
        }

        public static final int a_title_bar_video_detail_activity = 0x7f091800;
        public static final int app_bar_title_bar = 0x7f09100a;
        public static final int btn_add = 0x7f091801;
        public static final int btn_back = 0x7f09102f;
        public static final int btn_cut = 0x7f091031;
        public static final int btn_down = 0x7f091032;
        public static final int btn_feature = 0x7f091034;
        public static final int btn_home = 0x7f091035;
        public static final int btn_left = 0x7f091037;
        public static final int btn_menu = 0x7f091038;
        public static final int btn_next = 0x7f09103a;
        public static final int btn_power = 0x7f09103f;
        public static final int btn_preview = 0x7f091041;
        public static final int btn_right = 0x7f091045;
        public static final int btn_save = 0x7f091046;
        public static final int btn_up = 0x7f09104f;
        public static final int btn_voice = 0x7f091050;
        public static final int btn_volume_down = 0x7f091051;
        public static final int btn_volume_up = 0x7f091052;
        public static final int camerakit_camera = 0x7f091055;
        public static final int captureButton = 0x7f091056;
        public static final int circle_progress = 0x7f091802;
        public static final int collapsingLayout_title_bar = 0x7f09106f;
        public static final int detailfile_icon_file_detail_local_source = 0x7f091803;
        public static final int downName = 0x7f0910ab;
        public static final int downProgress = 0x7f0910ac;
        public static final int downloading = 0x7f0910ad;
        public static final int fileName_file_detail_local_source = 0x7f091804;
        public static final int fileSize_file_detail_local_source = 0x7f091805;
        public static final int fileTime_file_detail_local_source = 0x7f091806;
        public static final int fl_ok = 0x7f0910c6;
        public static final int fl_tool = 0x7f0902c9;
        public static final int image = 0x7f0910f6;
        public static final int item_menu = 0x7f091807;
        public static final int iv_app = 0x7f095012;
        public static final int iv_choose_item_file_activity_local_source = 0x7f091808;
        public static final int iv_choose_item_music_fragment_local_source = 0x7f091809;
        public static final int iv_choose_send_pic_local_source = 0x7f091114;
        public static final int iv_choose_send_video_local_source = 0x7f091115;
        public static final int iv_delete_recycler_item_transmission_file_activity = 0x7f09180a;
        public static final int iv_enter_item_music_fragment_local_source = 0x7f09180b;
        public static final int iv_file_item_file_fragment_local_source = 0x7f09111e;
        public static final int iv_header_recycler_item_transmission_file_activity = 0x7f09180c;
        public static final int iv_help_curtain_alignment = 0x7f091121;
        public static final int iv_help_return_curtain_alignment_help_activity = 0x7f091123;
        public static final int iv_load_state = 0x7f09180d;
        public static final int iv_photo = 0x7f09900c;
        public static final int iv_photo_1 = 0x7f091130;
        public static final int iv_photo_2 = 0x7f091131;
        public static final int iv_photo_3 = 0x7f091132;
        public static final int iv_photo_4 = 0x7f091133;
        public static final int iv_photo_5 = 0x7f091134;
        public static final int iv_photo_6 = 0x7f091135;
        public static final int iv_pic_item_video_fragment_local_source = 0x7f09180e;
        public static final int iv_return_curtain_alignment = 0x7f09113f;
        public static final int iv_return_title_bar = 0x7f091140;
        public static final int iv_return_video_local_activity = 0x7f09180f;
        public static final int iv_search_title_bar = 0x7f091143;
        public static final int iv_selected = 0x7f091810;
        public static final int iv_send_to_tv_video_local_activity = 0x7f091811;
        public static final int iv_template = 0x7f09114c;
        public static final int iv_tool = 0x7f091812;
        public static final int ll_des_layout_transmission_activity = 0x7f091813;
        public static final int ll_empty = 0x7f0904dd;
        public static final int ll_error_load_state = 0x7f091814;
        public static final int ll_no_content_load_sate = 0x7f091815;
        public static final int ll_root_curtain_alignment_help_activity = 0x7f091816;
        public static final int ll_root_file_detail_local_source = 0x7f091817;
        public static final int ll_root_item_music_fragment_local_source = 0x7f091818;
        public static final int ll_root_item_video_fragment_local_source = 0x7f091819;
        public static final int magic_indicator = 0x7f09181a;
        public static final int pb_send_file_to_tv = 0x7f0911b2;
        public static final int pic_item_pic_fragment_local_source = 0x7f09181b;
        public static final int recycler_view_file_detail_activity = 0x7f09181c;
        public static final int recycler_view_file_fragment_local_source = 0x7f0911be;
        public static final int recycler_view_file_local_image_activity = 0x7f09181d;
        public static final int recycler_view_music_fragment_local_source = 0x7f09181e;
        public static final int recycler_view_pic_fragment_local_source = 0x7f09181f;
        public static final int recycler_view_transmission_activity = 0x7f091820;
        public static final int recycler_view_video_fragment_local_source = 0x7f091821;
        public static final int rl_item_one1 = 0x7f0911c7;
        public static final int rl_key_panel = 0x7f0911c8;
        public static final int rl_one = 0x7f0911cc;
        public static final int rl_root_view_pic_show = 0x7f091822;
        public static final int rl_touch_panel = 0x7f0911ce;
        public static final int rl_transfer_transmission_activity = 0x7f091823;
        public static final int rlyt = 0x7f09e005;
        public static final int root_view = 0x7f0906fe;
        public static final int rv_record = 0x7f091824;
        public static final int rv_smart_tool = 0x7f091825;
        public static final int rv_template = 0x7f091826;
        public static final int sr_layout_file_fragment_local_source = 0x7f09120d;
        public static final int sr_layout_music_fragment_local_source = 0x7f091827;
        public static final int sr_layout_pic_fragment_local_source = 0x7f091828;
        public static final int sr_layout_transmission_activity = 0x7f091829;
        public static final int sr_layout_video_fragment_local_source = 0x7f09182a;
        public static final int tablayout_activity_local_source = 0x7f09121a;
        public static final int template_container = 0x7f099015;
        public static final int tishi = 0x7f09182b;
        public static final int title_bar = 0x7f091226;
        public static final int toolbar = 0x7f090877;
        public static final int touch_center_area = 0x7f091235;
        public static final int touch_left_area = 0x7f091236;
        public static final int touch_right_area = 0x7f091237;
        public static final int tv = 0x7f091239;
        public static final int tv_choose_all_title_bar = 0x7f091249;
        public static final int tv_choose_all_title_bar_top = 0x7f09124a;
        public static final int tv_choose_title_bar = 0x7f09124b;
        public static final int tv_delete_title_bar = 0x7f091259;
        public static final int tv_des_load_state = 0x7f09182c;
        public static final int tv_desc = 0x7f0908e2;
        public static final int tv_file_name_item_file_fragment_local_source = 0x7f0908fe;
        public static final int tv_file_num_item_file_fragment_local_source = 0x7f0908ff;
        public static final int tv_has_down_number = 0x7f090910;
        public static final int tv_loading_load_state = 0x7f09182e;
        public static final int tv_music_name_item_music_fragment_local_source = 0x7f09182f;
        public static final int tv_music_singer_item_music_fragment_local_source = 0x7f091830;
        public static final int tv_name = 0x7f090931;
        public static final int tv_name_recycler_item_transmission_file_activity = 0x7f091831;
        public static final int tv_no_content_load_state = 0x7f091832;
        public static final int tv_pic_name_item_pic_fragment_local_source = 0x7f091833;
        public static final int tv_pic_num_item_pic_fragment_local_source = 0x7f091834;
        public static final int tv_save = 0x7f091835;
        public static final int tv_send_des_transmission_activity = 0x7f091836;
        public static final int tv_time_recycler_item_transmission_file_activity = 0x7f091837;
        public static final int tv_title_center_new = 0x7f090993;
        public static final int tv_title_video_local_activity = 0x7f091839;
        public static final int tv_transfer_des_transmission_activity = 0x7f09183a;
        public static final int tv_transfer_teacher_recycler_footer_item_transmission_activity = 0x7f09183b;
        public static final int tv_video_name_item_video_fragment_local_source = 0x7f09183c;
        public static final int tv_video_size_item_video_fragment_local_source = 0x7f09183d;
        public static final int view_i_have_read_file_transfer = 0x7f09183e;
        public static final int view_snap_camera_activity_curtain_alignment = 0x7f090a11;
        public static final int vp_activity_local_source = 0x7f090a2b;
        public static final int yunimage = 0x7f090a48;
    }

    public static final class layout {
        private layout() {
        }

        public static final int a_activity_file_detail = 0x7f0c1800;
        public static final int a_activity_local_source = 0x7f0c1801;
        public static final int a_activity_locol_image = 0x7f0c1802;
        public static final int a_activity_transmission_file = 0x7f0c1803;
        public static final int a_activity_video_local = 0x7f0c1804;
        public static final int a_fragment_file_local_source = 0x7f0c1805;
        public static final int a_fragment_music_local_source = 0x7f0c1806;
        public static final int a_fragment_pic_local_source = 0x7f0c1807;
        public static final int a_fragment_video_local_source = 0x7f0c1808;
        public static final int a_http_load_state = 0x7f0c1809;
        public static final int a_recycler_item_already_transfer_file_item = 0x7f0c180a;
        public static final int a_recycler_item_file_fragment_local_source = 0x7f0c180b;
        public static final int a_recycler_item_local_detailfile_item = 0x7f0c180c;
        public static final int a_recycler_item_music_fragment_local_source = 0x7f0c180d;
        public static final int a_recycler_item_pic_fragment_local_source = 0x7f0c180e;
        public static final int a_recycler_item_video_fragment_local_source = 0x7f0c180f;
        public static final int a_recycler_view_footer_transmission_activity = 0x7f0c1810;
        public static final int a_recycler_view_item_image_activity = 0x7f0c1811;
        public static final int a_transmission_file_helper_activity = 0x7f0c1812;
        public static final int activity_camera23 = 0x7f0c0022;
        public static final int activity_photo_list_item = 0x7f0c1813;
        public static final int activity_photo_list_manage = 0x7f0c1814;
        public static final int activity_template_edit = 0x7f0c003d;
        public static final int activity_template_select = 0x7f0c1816;
        public static final int activity_yi_ping = 0x7f0c1817;
        public static final int dialog_smart_tool = 0x7f0c1818;
        public static final int item_smart_application = 0x7f0c1819;
        public static final int item_smart_tool = 0x7f0c181a;
        public static final int item_template_layout = 0x7f0c181b;
        public static final int module_curtain_align_help_dialog = 0x7f0c181c;
        public static final int photo_wall_edit_template_1 = 0x7f0c181d;
        public static final int photo_wall_edit_template_2 = 0x7f0c181e;
        public static final int photo_wall_edit_template_3 = 0x7f0c181f;
        public static final int photo_wall_real_template_1 = 0x7f0c1820;
        public static final int photo_wall_real_template_2 = 0x7f0c1821;
        public static final int photo_wall_real_template_3 = 0x7f0c1822;
        public static final int view_control_panel = 0x7f0c1823;
    }

    public static final class string {
        private string() {
        }

        public static final int add_beyond_max_pic_num = 0x7f110035;
        public static final int apply_success = 0x7f111800;
        public static final int apply_to_big_screen = 0x7f111801;
        public static final int applying_to_big_screen = 0x7f111802;
        public static final int base_dialog_left = 0x7f110095;
        public static final int base_dialog_right = 0x7f110096;
        public static final int ben_di_zi_yuan = 0x7f111803;
        public static final int button_preview = 0x7f1100b6;
        public static final int can_not_open_wifi_setting_ui = 0x7f111804;
        public static final int cancel_preview = 0x7f111805;
        public static final int cao_zuo_shi_bai = 0x7f111806;
        public static final int chuan_shu = 0x7f1100c6;
        public static final int chuan_shu_shi_bai_qing_shao_hou_chong_shi = 0x7f111807;
        public static final int chuan_shu_shi_bai_qing_shou_hou_chong_shi = 0x7f111808;
        public static final int chuan_shu_shu_ju_yi_chang = 0x7f111809;
        public static final int chuan_shu_wan_cheng = 0x7f11180a;
        public static final int delete_dialog_title = 0x7f11180b;
        public static final int deng_dai_xia_zai_zhogn = 0x7f11180c;
        public static final int edit_photo_template_desc = 0x7f11180d;
        public static final int exit_confirm_tip = 0x7f119009;
        public static final int file_apk_name = 0x7f115000;
        public static final int file_doc_name = 0x7f115001;
        public static final int file_pdf_name = 0x7f115002;
        public static final int file_ppt_name = 0x7f115004;
        public static final int file_txt_name = 0x7f11500d;
        public static final int file_xls_name = 0x7f11500e;
        public static final int guan_bi_ping_mu_jing_xiang = 0x7f110269;
        public static final int install_apk_fail = 0x7f11180e;
        public static final int jia_zai_shi_bai = 0x7f11180f;
        public static final int jia_zai_zhong = 0x7f111810;
        public static final int ju_jue_quan_xian_jiang_wu_fa_shi_yong_gong_neng = 0x7f111811;
        public static final int kai_qi_ping_mu_jing_xiang = 0x7f111812;
        public static final int kai_shi_she_zhi = 0x7f111813;
        public static final int kai_shi_tou_ping = 0x7f111814;
        public static final int lan_yan_wei_da_kai = 0x7f111815;
        public static final int mei_you_gai_lei_xing_wen_jian = 0x7f111816;
        public static final int mei_you_nei_rong = 0x7f111817;
        public static final int mei_you_xuan_ze_chuan_shu_de_wen_jian = 0x7f111818;
        public static final int mei_you_xuan_ze_yao_shan_chu_de_nei_rong = 0x7f111819;
        public static final int mei_you_ying_shi_shu_ju = 0x7f11181a;
        public static final int module_curtain_alignment_fail_tips = 0x7f110523;
        public static final int module_curtain_alignment_ji_xing_bu_zhi_chi_ci_gong_neng = 0x7f110524;
        public static final int module_curtain_alignment_jiao_zheng_shi_bai_guan_xian = 0x7f110525;
        public static final int module_curtain_alignment_pai_she_huan_jing_an = 0x7f110526;
        public static final int module_curtain_alignment_tu_pian_du_qu_shi_bai = 0x7f110527;
        public static final int module_curtain_alignment_tu_pian_ji_suan_wan_cheng = 0x7f110528;
        public static final int module_curtain_alignment_xiang_jia_yi_chang_chong_jin = 0x7f110529;
        public static final int module_curtain_alignment_you_shang_jiao_chao_fan_wei = 0x7f11052a;
        public static final int module_curtain_alignment_you_xia_jiao_chao_fan_wei = 0x7f11052b;
        public static final int module_curtain_alignment_zheng_zai_jiao_zheng_qing_shao_hou = 0x7f11052c;
        public static final int module_curtain_alignment_zuo_shang_jiao_chao_fan_wei = 0x7f11052d;
        public static final int module_curtain_alignment_zuo_xiao_jiao_chao_fan_wei = 0x7f11052e;
        public static final int nin_de_she_bei_xu_zhuang_xin_ban = 0x7f110564;
        public static final int not_connect_device = 0x7f11056f;
        public static final int photo_wall_delete = 0x7f1105af;
        public static final int please_grant_window_permission = 0x7f1105bb;
        public static final int please_select_one_template = 0x7f11181b;
        public static final int qing_deng_dai_tv_shang_chuan_jin_du = 0x7f11181c;
        public static final int qing_xian_guan_bi_jing_xiang = 0x7f1105dc;
        public static final int qing_xian_lian_jie_she_bei = 0x7f11181d;
        public static final int qing_xuan_ze_she_zhi_nei_rong = 0x7f11181e;
        public static final int qing_xuan_ze_tou_ping_nei_rong = 0x7f11181f;
        public static final int qu_xiao = 0x7f1105dd;
        public static final int qu_xiao_deng_lu = 0x7f111820;
        public static final int quan_bu_xuan = 0x7f1105de;
        public static final int quan_xuan = 0x7f1105df;
        public static final int que_ding = 0x7f1105e0;
        public static final int que_ding_shan_chu_suo_xuan_wen_jian_ma = 0x7f111821;
        public static final int que_ren_shan_chu = 0x7f111822;
        public static final int shang_chuan_wen_jian_shi_bai = 0x7f11064f;
        public static final int she_zhi_cheng_gong = 0x7f111823;
        public static final int she_zhi_shi_bai = 0x7f111824;
        public static final int shi_pin = 0x7f110652;
        public static final int shi_pin_chuan_shu_wan_cheng = 0x7f111825;
        public static final int shu_ju_jia_zai_cuo_wu_qing_chong_shi = 0x7f111826;
        public static final int template_data_err = 0x7f1106bc;
        public static final int ti_shi = 0x7f111827;
        public static final int tong_ping_chu_cuo = 0x7f111828;
        public static final int tong_ping_ti_shi = 0x7f111829;
        public static final int tou_ping = 0x7f11182a;
        public static final int tou_ping_cheng_gong = 0x7f11182b;
        public static final int tou_ping_shi_bai = 0x7f11182c;
        public static final int tu_pian = 0x7f1106ec;
        public static final int tv_keyboard_not_show = 0x7f11182d;
        public static final int wang_luo_wei_lian_jie = 0x7f11182e;
        public static final int wang_luo_yi_chang = 0x7f11182f;
        public static final int wang_luo_yi_chang_qing_chong_xin_jin_ru = 0x7f111830;
        public static final int wang_luo_yi_chang_zan_ting_bo_fang_dian_ji_tui_chu = 0x7f111831;
        public static final int wen_dang = 0x7f11074d;
        public static final int wen_jian_guan_li = 0x7f111832;
        public static final int xia_zai_wan_cheng = 0x7f111833;
        public static final int xia_zai_zhong = 0x7f111834;
        public static final int xuan_ze = 0x7f110756;
        public static final int xuan_ze_zhao_pian = 0x7f111835;
        public static final int yin_yue = 0x7f110758;
        public static final int zan_wu_ben_di_zi_yuan_chang_shi_xia_la_shua_xin = 0x7f111836;
        public static final int zan_wu_fa_shi_yong = 0x7f111837;
        public static final int zan_wu_nei_rong = 0x7f111838;
        public static final int zan_wu_shu_ju_dian_ji_chong_shi = 0x7f111839;
        public static final int zhang_picture = 0x7f11183a;
        public static final int zheng_zai_jia_zai_geng_duo = 0x7f11183b;
        public static final int zheng_zai_she_zhi = 0x7f11183c;
        public static final int zheng_zai_tou_ping = 0x7f11183d;
        public static final int zheng_zai_wu_ping_dian_shi_da_kai = 0x7f11183e;
    }

    public static final class style {
        private style() {
        }

        public static final int Matisse_Dracula = 0x7f120144;
        public static final int kdialog = 0x7f121800;
    }
}
