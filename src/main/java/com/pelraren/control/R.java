package com.pelraren.control;

public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static int clean = 2131296634;
        public static int iv1 = 2131297256;
        public static int iv = 2131297255;
        public static int text = 2131298334;
        public static int text1 = 2131298335;
        public static int view_xian_1 = 2131298843;
        public static int cancel = 2131296550;
        public static int foucs = 2131296994;
        public static int rll = 2131298040;
        public static int send = 2131298147;
        public static int rl_flocus = 2131298022;
        public static int tv_xianshi = 2131298733;
        public static int rl = 2131298014;
        public static int et_search = 2131296906;
        public static int focus_reduce = 2131296989;
        public static int shurukuang = 2131298198;
        public static int focus_add = 2131296987;
        public static int wuji_reduce = 2131298881;
        public static int wuji_add = 2131298880;
        public static int wuji_rl = 2131298882;
    }

    public static final class layout {
        private layout() {
        }

        public static int module_common_sdk_dialog_focus = 2131493435;
    }

    public static final class string {
        private string() {
        }

        public static int module_curtain_alignment_pai_she_huan_jing_an = 2131821862;
        public static int play_no_response = 2131822009;
        public static int curtain_alignment_help_des4 = 2131820799;
        public static int curtain_alignment_help_des3 = 2131820798;
        public static int curtain_alignment_help_des2 = 2131820797;
        public static int curtain_alignment_help_des1 = 2131820796;
        public static int curtain_alignment_help_title = 2131820800;
        public static int please_input_tou_ping_code = 2131822014;
        public static int que_ding_kong = 2131822049;
        public static int device_not_suppot_mirror = 2131820902;
        public static int need_float_permission = 2131821917;
        public static int no_response = 2131821931;
        public static int local_media_transfer_exceed_max_count = 2131821656;
        public static int wei_shou_quan_jie_ping_quan_xian = 2131822412;
        public static int lian_jie_shi_bai = 2131821637;
        public static int she_bei_duan_kai_lian_jie = 2131822161;
        public static int guan_bi_ping_mu_jing_xiang = 2131821161;
        public static int app_name = 2131820651;
        public static int jing_xiang_shi_bai_qing_shou_hou_chong_shi = 2131821602;
        public static int search_mirror_device_fail = 2131822084;
        public static int reset_no_response = 2131822065;
        public static int get_mirror_port_error = 2131821124;
        public static int jiang_mu_bu_fang_ru_lv_se_qu_jing_kuang = 2131821601;
        public static int account_other_bind = 2131820591;
        public static int shang_chuan_wen_jian_shi_bai = 2131822159;
        public static int please_grant_window_permission = 2131822011;
        public static int gimi_wu_ping_dian_shi = 2131821126;
        public static int exit_play_no_response = 2131821052;
        public static int not_suppoert_mirror = 2131821936;
        public static int module_curtain_alignment_you_shang_jiao_chao_fan_wei = 2131821866;
        public static int module_curtain_alignment_zuo_xiao_jiao_chao_fan_wei = 2131821870;
        public static int module_curtain_alignment_zuo_shang_jiao_chao_fan_wei = 2131821869;
        public static int module_curtain_alignment_ji_xing_bu_zhi_chi_ci_gong_neng = 2131821860;
        public static int module_curtain_alignment_zheng_zai_jiao_zheng_qing_shao_hou = 2131821868;
        public static int module_curtain_alignment_you_xia_jiao_chao_fan_wei = 2131821867;
        public static int module_curtain_alignment_tu_pian_du_qu_shi_bai = 2131821863;
        public static int module_curtain_alignment_xiang_jia_yi_chang_chong_jin = 2131821865;
        public static int nin_de_she_bei_xu_zhuang_xin_ban = 2131821924;
        public static int module_curtain_alignment_tu_pian_ji_suan_wan_cheng = 2131821864;
        public static int module_curtain_alignment_jiao_zheng_shi_bai_guan_xian = 2131821861;
        public static int please_close_mirror = 2131822010;
        public static int not_connect_device = 2131821935;
        public static int get_mirror_message_error = 2131821123;
        public static int module_curtain_alignment_fail_tips = 2131821859;
    }

    public static final class style {
        private style() {
        }

        public static int dialog = 2131887201;
    }
}
