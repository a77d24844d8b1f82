package com.pelraren.zhushou;

public final class R {
    private R() { }

    public static final class xml {
        public static int network_security_config = 2132017154;
        private xml() { }
    }

    public static final class layout {
        public static final int activity_qt__class_ = 0x7f0c8000;
        public static final int qt_list_item = 0x7f0c8001;
        public static final int activity_qt__list_in_for = 0x7f0c8800;
        public static final int music_menu = 0x7f0c8801;
        public static final int fragment_qtfmlist = 0x7f0c8802;
        public static final int qtfm_list_item = 0x7f0c8803;
        public static final int activity_search_yao_kong = 0x7f0c8804;
        private layout() { }
    }

    public static final class id {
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
        private id() { }
    }

    public static final class drawable {
        public static final int yaokongqi = 0x7f088001;
        public static final int gimi_yaokong = 0x7f088002;
        public static final int bofang = 0x7f088800;
        public static final int danqu = 0x7f088801;
        public static final int img = 0x7f088802;
        public static final int music_xiala = 0x7f088803;
        public static final int music_zhankai = 0x7f088804;
        public static final int xunhuan = 0x7f088805;
        public static final int zanting = 0x7f088806;
        private drawable() { }
    }

    public static final class style {
        public static final int pull_popup_anim = 0x7f128800;
        private style() { }
    }

    public static final class anim {
        public static final int xuanzuan = 0x7f018800;
        private anim() { }
    }

}
