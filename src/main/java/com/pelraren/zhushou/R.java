package com.pelraren.zhushou;

public final class R {
    private R() { }

    public static final class xml {
        public static int network_security_config = 2132017154;
        private xml() { }
    }

    public static final class layout {
        public static final int music_fragment = 0x7f0c4400;
        public static final int music_bangdan_item = 0x7f0c4401;
        public static final int bangdan_fragment = 0x7f0c4402;
        public static final int music_adapter_sample = 0x7f0c4403;
        public static final int music_detail = 0x7f0c4404;
        public static final int music_search = 0x7f0c4405;
        public static final int activity_yi_ping = 0x7f0c1817;
        public static final int activity_qt__class_ = 0x7f0c8000;
        public static final int qt_list_item = 0x7f0c8001;
        public static final int activity_qt__list_in_for = 0x7f0c8800;
        public static final int music_menu = 0x7f0c8801;
        public static final int fragment_qtfmlist = 0x7f0c8802;
        public static final int qtfm_list_item = 0x7f0c8803;
        public static final int activity_search_yao_kong = 0x7f0c8804;
        public static final int activity_all_pin_dap = 0x7f0c7800;
        public static final int activity_mingren_xiangqing1 = 0x7f0c7801;
        public static final int activity_more_movie = 0x7f0c7802;
        public static final int activity_pin_dao_jing_xuan = 0x7f0c7803;
        public static final int activity_ren_ming_sou_suo = 0x7f0c7804;
        public static final int activity_shaixuanqi = 0x7f0c7805;
        public static final int activity_sou_suo_result = 0x7f0c7806;
        public static final int activity_top = 0x7f0c7807;
        public static final int activity_txtest = 0x7f0c7808;
        public static final int activity_user_name = 0x7f0c7809;
        public static final int activity_zhuan_ji_xiang_qing = 0x7f0c780a;
        public static final int activity_zhuanti_liebiao = 0x7f0c780b;
        public static final int list_videio_item = 0x7f0c780c;
        public static final int ming_ren_xiang_qing = 0x7f0c780d;
        public static final int pind_dao_jingxuan = 0x7f0c780e;
        public static final int pop_search = 0x7f0c780f;
        public static final int renmingsousuo_result = 0x7f0c7810;
        public static final int tx_item = 0x7f0c7811;
        public static final int tx_top_adapter = 0x7f0c7812;
        public static final int jishuadapter = 0x7f0c7813;
        public static final int local_apply_item = 0x7f0c7814;
        public static final int movie_adapter = 0x7f0c7815;
        public static final int tx_search_item = 0x7f0c7818;
        public static final int activity_apply_shou = 0x7f0cf800;
        public static final int image_detail_pager = 0x7f0cf801;
        public static final int activity_local_apply = 0x7f0c3c00;
        public static final int apply_fragment = 0x7f0c3c01;
        public static final int applyitem = 0x7f0c3c02;
        public static final int movie_title = 0x7f0c3c03;
        public static final int activity_search_movie = 0x7f0c3c04;
        public static final int movie_fragment = 0x7f0c3c05;
        public static final int activity_user_function = 0x7f0c3c06;
        public static final int home_fragment = 0x7f0c3c07;
        public static final int activity_splash = 0x7f0c3c08;
        public static final int activity_main = 0x7f0c3c09;
        public static final int homelayout = 2131493184;
        public static final int movie_detail_item = 0x7f0cb400;
        private layout() { }
    }

    public static final class id {
        public static final int bangdan = 0x7f094400;
        public static final int bofang = 0x7f094402;
        public static final int diantai = 0x7f094403;
        public static final int gridview_threee = 0x7f094406;
        public static final int musci_listview = 0x7f09440e;
        public static final int qt_fm = 0x7f094410;
        public static final int qt_gridView = 0x7f094411;
        public static final int sample = 0x7f094413;
        public static final int search = 0x7f094414;
        public static final int yaokongqi = 0x7f094418;
        public static final int iv_back = 0x7f0903fd;
        public static final int pull_scroll = 0x7f098000;
        public static final int iv_user = 0x7f098001;
        public static final int tv_titile = 0x7f098002;
        public static final int iv_remount = 0x7f098003;
        public static final int gridView = 0x7f098004;
        public static final int title = 0x7f09084d;
        public static final int iv = 0x7f0903e7;
        public static final int tv_name = 0x7f090931;
        public static final int iv_more = 0x7f09d07c;
        public static final int tv_time = 0x7f09d131;
        public static final int app_liebiao = 0x7f098800;
        public static final int delete = 0x7f098801;
        public static final int iv_liebiao = 0x7f098802;
        public static final int leftmenu_heah = 0x7f098803;
        public static final int listview = 0x7f098804;
        public static final int listview_music = 0x7f098805;
        public static final int ll_music = 0x7f098806;
        public static final int ll_music_detail = 0x7f098807;
        public static final int music_name = 0x7f098808;
        public static final int music_next = 0x7f098809;
        public static final int music_pause = 0x7f09880a;
        public static final int music_singer = 0x7f09880b;
        public static final int suiji = 0x7f09880c;
        public static final int tv_size = 0x7f09880d;
        public static final int rl = 0x7f0906de;
        public static final int chongxinshaomiao = 0x7f09880e;
        public static final int device_musce = 0x7f09880f;
        public static final int iv_leida = 0x7f098810;
        public static final int iv_shoudong = 0x7f098811;
        public static final int jindu = 0x7f098812;
        public static final int local_yingyong_title = 0x7f098813;
        public static final int mylistview = 0x7f098814;
        public static final int saomiaoshibai = 0x7f098815;
        public static final int saomiaozhong = 0x7f098816;
        public static final int shoudonglianjie = 0x7f098817;
        public static final int shuaxin = 0x7f098818;
        public static final int six = 0x7f098819;
        public static final int tv_saomiaozhong = 0x7f09881a;
        public static final int tv_wifi_name = 0x7f09881b;
        public static final int btn10 = 0x7f097800;
        public static final int btn11 = 0x7f097801;
        public static final int btn12 = 0x7f097802;
        public static final int btn13 = 0x7f097803;
        public static final int btn5 = 0x7f097804;
        public static final int btn6 = 0x7f097805;
        public static final int btn7 = 0x7f097806;
        public static final int btn8 = 0x7f097807;
        public static final int btn9 = 0x7f097808;
        public static final int button = 0x7f091053;
        public static final int button1 = 0x7f097809;
        public static final int button2 = 0x7f09780a;
        public static final int channlist = 0x7f09780b;
        public static final int edittext = 0x7f09780c;
        public static final int five = 0x7f09780d;
        public static final int five_gridview = 0x7f09780e;
        public static final int five_title = 0x7f09780f;
        public static final int four = 0x7f097810;
        public static final int four_gridview = 0x7f097811;
        public static final int four_title = 0x7f097812;
        public static final int gridview = 0x7f097813;
        public static final int imageview = 0x7f097814;
        public static final int iv2 = 0x7f097815;
        public static final int jingxuanneirong = 0x7f097816;
        public static final int list = 0x7f0904b5;
        public static final int listview1 = 0x7f097817;
        public static final int ll = 0x7f097818;
        public static final int myScrollView = 0x7f097819;
        public static final int name = 0x7f0911aa;
        public static final int netconnect = 0x7f09781a;
        public static final int one = 0x7f090c2a;
        public static final int one_gridview = 0x7f09781b;
        public static final int one_title = 0x7f09781c;
        public static final int pull_scrollview = 0x7f09781d;
        public static final int scroll_one = 0x7f09781e;
        public static final int seven_gridview = 0x7f09781f;
        public static final int seven_title = 0x7f097820;
        public static final int shaixuan = 0x7f097821;
        public static final int six_gridview = 0x7f097822;
        public static final int six_title = 0x7f097823;
        public static final int textview = 0x7f097824;
        public static final int textview0 = 0x7f097825;
        public static final int three = 0x7f090c39;
        public static final int three_gridview = 0x7f097826;
        public static final int three_title = 0x7f097827;
        public static final int tv_more = 0x7f090928;
        public static final int tv_movie = 0x7f097828;
        public static final int two = 0x7f090c3e;
        public static final int two_gridview = 0x7f097829;
        public static final int two_title = 0x7f09782a;
        public static final int v_five = 0x7f09782b;
        public static final int v_four = 0x7f09782c;
        public static final int v_one = 0x7f09782d;
        public static final int v_three = 0x7f09782e;
        public static final int v_two = 0x7f09782f;
        public static final int zhuanji_grid = 0x7f097830;
        public static final int zhuce = 0x7f097831;
        public static final int anzhuang = 0x7f097832;
        public static final int banbenhao = 0x7f097833;
        public static final int detailfile_icon = 0x7f097834;
        public static final int fileName = 0x7f097835;
        public static final int fileSize = 0x7f097836;
        public static final int iv_dagou = 0x7f097837;
        public static final int jishu = 0x7f09783a;
        public static final int tv = 0x7f091239;
        public static final int no_content = 0x7f09f800;
        public static final int pager = 0x7f09064c;
        public static final int image_index = 0x7f09f802;
        public static final int showPhotoHead = 0x7f09f803;
        public static final int showPhotoBottom = 0x7f09f804;
        public static final int showPhotoHeadBack = 0x7f09f805;
        public static final int showPhotoSendHandler = 0x7f09f806;
        public static final int apply_tuijian = 0x7f093c00;
        public static final int bangdan_horiscrollview = 0x7f093c01;
        public static final int grey = 0x7f093c02;
        public static final int grey_two = 0x7f093c03;
        public static final int gridview_three = 0x7f093c04;
        public static final int gridview_two = 0x7f093c05;
        public static final int iv_four = 0x7f093c06;
        public static final int iv_movie_more = 0x7f093c07;
        public static final int iv_one = 0x7f093c08;
        public static final int iv_three = 0x7f093c09;
        public static final int iv_two = 0x7f093c0a;
        public static final int ll_have_net = 0x7f093c0b;
        public static final int local_video = 0x7f093c0c;
        public static final int movie_scrollview = 0x7f093c0d;
        public static final int play_record = 0x7f093c0e;
        public static final int red = 0x7f093c0f;
        public static final int rl_dibu = 0x7f093c10;
        public static final int scrollview = 0x7f093c11;
        public static final int search_televison = 0x7f093c12;
        public static final int selector = 0x7f093c13;
        public static final int shoucang = 0x7f093c14;
        public static final int title_three = 0x7f093c15;
        public static final int title_two = 0x7f093c16;
        public static final int tv_aiqing = 0x7f093c17;
        public static final int tv_dongzuo = 0x7f093c18;
        public static final int tv_kehuan = 0x7f093c19;
        public static final int tv_movie_more = 0x7f093c1a;
        public static final int tv_qingkong = 0x7f093c1b;
        public static final int viewpager = 0x7f090a1d;
        public static final int youxi_horiscrollview = 0x7f093c1c;
        public static final int zhuanti = 0x7f093c1d;
        public static final int content = 0x7f0901ab;
        public static final int hor_fenle = 0x7f093c1e;
        public static final int hor_leibie = 0x7f093c1f;
        public static final int hor_nianfen = 0x7f093c20;
        public static final int iv_kongbai = 0x7f093c21;
        public static final int ll_dian = 0x7f093c22;
        public static final int title_caijing = 0x7f093c23;
        public static final int title_dongman = 0x7f093c24;
        public static final int title_jiaoyu = 0x7f093c25;
        public static final int title_jishi = 0x7f093c26;
        public static final int title_one = 0x7f093c27;
        public static final int title_shenghuo = 0x7f093c28;
        public static final int title_tiyu = 0x7f093c29;
        public static final int title_yinyue = 0x7f093c2a;
        public static final int title_zongyi = 0x7f093c2b;
        public static final int titlecaijing = 0x7f093c2c;
        public static final int titledongman = 0x7f093c2d;
        public static final int titlejiaoyu = 0x7f093c2e;
        public static final int titlejishi = 0x7f093c2f;
        public static final int titleshenghuo = 0x7f093c30;
        public static final int titletiyu = 0x7f093c31;
        public static final int titleyinyue = 0x7f093c32;
        public static final int titlezongye = 0x7f093c33;
        public static final int tx = 0x7f093c34;
        public static final int yincang = 0x7f093c35;
        public static final int zuantitle = 0x7f093c36;
        public static final int bofangjilu = 0x7f093c37;
        public static final int luntan = 0x7f093c38;
        public static final int shezhi = 0x7f093c39;
        public static final int tishi = 0x7f09182b;
        public static final int touxiang = 0x7f093c3a;
        public static final int view = 0x7f0909df;
        public static final int zhineng = 0x7f093c3b;
        public static final int ziyuan = 0x7f093c3c;
        public static final int indicator = 0x7f0910f9;
        public static final int multiContent = 0x7f093c3d;
        public static final int multiMusic = 0x7f093c3e;
        public static final int multiPhoto = 0x7f093c3f;
        public static final int multiVideo = 0x7f093c40;
        public static final int root = 0x7f0906fa;
        public static final int titile = 0x7f093c41;
        public static final int tv_device_name = 0x7f0908ed;
        public static final int xian = 0x7f090a46;
        public static final int grey_three = 0x7f093c42;
        public static final int dibu_music = 0x7f093c43;
        public static final int iv_shoucang = 0x7f093c44;
        public static final int main_fragment = 0x7f093c45;
        public static final int playbutton = 2131297906;
        public static final int stopbutton = 2131298267;
        public static final int xuanjie_one = 0x7f09b400;
        public static final int xuanji_two = 0x7f09b401;
        public static final int iv_tubiao = 0x7f09b402;
        public static final int nianfen = 0x7f09b403;
        public static final int zhuyan = 0x7f09b404;
        public static final int leixing = 0x7f09b405;
        public static final int next_one = 0x7f09b406;
        public static final int next_two = 0x7f09b407;
        public static final int next_three = 0x7f09b408;
        public static final int next_four = 0x7f09b409;
        public static final int next_five = 0x7f09b40a;
        public static final int touyingsee = 0x7f09b40b;
        public static final int ll_zhuyan = 0x7f09b40c;
        private id() { }
    }

    public static final class drawable {
        public static final int bendiyinyue = 0x7f084401;
        public static final int gimi_lishi = 0x7f084402;
        public static final int music_cover = 0x7f084405;
        public static final int yaokongqi = 0x7f088001;
        public static final int gimi_yaokong = 0x7f088002;
        public static final int bofang = 0x7f088800;
        public static final int danqu = 0x7f088801;
        public static final int img = 0x7f088802;
        public static final int music_xiala = 0x7f088803;
        public static final int music_zhankai = 0x7f088804;
        public static final int xunhuan = 0x7f088805;
        public static final int zanting = 0x7f088806;
        public static final int collection_xuan = 0x7f087800;
        public static final int collecton_wei = 0x7f087801;
        public static final int moviebackground = 0x7f087802;
        public static final int no_shoucang = 0x7f08f800;
        public static final int ic_delete = 0x7f08f801;
        public static final int app_icon = 0x7f08006b;
        public static final int btn_photo_send = 0x7f08013c;
        public static final int btn_photo_sending = 0x7f08013d;
        public static final int apphome = 0x7f083c00;
        public static final int apply_bendi = 0x7f083c01;
        public static final int apply_guanli = 0x7f083c02;
        public static final int apply_search = 0x7f083c03;
        public static final int baidian = 0x7f083c04;
        public static final int gimi_shoucang = 0x7f083c05;
        public static final int hongdian = 0x7f083c06;
        public static final int bofangjilu = 0x7f083c07;
        public static final int geren_shoucang = 0x7f083c08;
        public static final int shezhi = 0x7f083c09;
        public static final int shoujiziyuan = 0x7f083c0a;
        public static final int touxiao = 0x7f083c0b;
        public static final int lijitijianbackground = 0x7f083c0c;
        public static final int yindaoone = 0x7f083c0d;
        public static final int yindaotwo = 0x7f083c0e;
        public static final int yindaothree = 0x7f083c0f;
        public static final int yindaofour = 0x7f083c10;
        public static final int icon = 2131231685;
        public static final int play_icon = 0x7f08b400;
        public static final int textshadow = 0x7f08b401;
        private drawable() { }
    }

    public static final class style {
        public static final int pull_popup_anim = 0x7f128800;
        private style() { }
    }

    public static final class string {
        public static final int local_music = 0x7f114400;
        public static final int searchmusic = 0x7f114401;
        public static final int shoucang = 0x7f114402;
        public static final int zuanti = 0x7f114403;
        public static final int device_noconnected = 0x7f11f800;
        public static final int apply_guangli = 0x7f113c00;
        public static final int apply_shoucang = 0x7f113c01;
        public static final int applytuijian = 0x7f113c02;
        public static final int local_apply = 0x7f113c03;
        public static final int searchapply = 0x7f113c04;
        public static final int yingyong = 0x7f113c05;
        public static final int youxi = 0x7f113c06;
        public static final int youxituijian = 0x7f113c07;
        public static final int bofangjilu = 0x7f113c08;
        public static final int set = 0x7f113c09;
        public static final int shoujiziyuan = 0x7f113c0a;
        private string() { }
    }

    public static final class anim {
        public static final int xuanzuan = 0x7f018800;
        private anim() { }
    }

    public static final class dimen {
        public static final int gm_indctor = 0x7f073c00;
        private dimen() { }
    }

}
