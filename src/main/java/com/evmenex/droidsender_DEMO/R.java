package com.evmenex.droidsender_DEMO;

public final class R {
    private R() {}
    public static final class drawable {
        public static int ic_launcher_background = 2131231440;
        public static int ic_launcher_foreground = 2131231441;
        public static int icon = 2131231685;
        public static int play = 2131232018;
        public static int select = 2131232104;
        public static int stop = 2131232191;
        private drawable() {}
    }
    public static final class id {
        public static int playbutton = 2131297906;
        public static int stopbutton = 2131298267;
        public static int suff_display = 2131298279;
        public static int main_l = 0x7f09b800;
        public static int title_txv = 0x7f09b801;
        public static int wax_logo_img = 0x7f09b802;
        private id() {}
    }
    public static final class layout {
        public static int homelayout = 2131493184;
        public static int waxrainbar = 0x7f0cb800;
        private layout() {}
    }
    public static final class mipmap {
        public static int ic_launcher = 2131624046;
        public static int ic_launcher_round = 2131624047;
        private mipmap() {}
    }
    public static final class string {
        public static int app_name = 2131820651;
        public static int service_notify_info = 2131822096;
        public static int service_notify_name = 2131822097;
        public static int str_mirror_name = 0x7f11b800;
        public static int str_dlnadevlist = 0x7f11b801;
        public static int str_ConnectReqFromAtv = 0x7f11b802;
        public static int str_ConnectEnd = 0x7f11b803;
        public static int str_apmodenote = 0x7f11b804;
        public static int str_apmodenote2 = 0x7f11b805;
        public static int str_mirrper_note = 0x7f11b806;
        public static int str_aper_note = 0x7f11b807;
        public static int str_alper_note = 0x7f11b808;
        public static int active_play_err = 0x7f11b809;
        public static int active_play_err2 = 0x7f11b80a;
        private string() {}
    }
    public static final class style {
        public static int AppBaseTheme = 2131886091;
        public static int AppTheme = 2131886092;
        public static int windownotitle = 2131887242;
        private style() {}
    }
    public static final class xml {
        public static int usbacc_filter = 2132017160;
        private xml() {}
    }
    public static final class color {
        public static int AppBackgroundColor = 2131099648;
        public static int BgColor = 2131099649;
        public static int TextColorBlack = 2131099651;
        public static int TextColorBlue = 2131099652;
        public static int TextColorGray = 2131099653;
        public static int TextColorRed = 2131099654;
        public static int TextColorWhite = 2131099655;
        public static int bg = 2131099705;
        public static int big_red = 2131099712;
        public static int black = 2131099715;
        public static int black_gray = 2131099757;
        public static int blue = 2131099759;
        public static int blue_deep = 2131099796;
        public static int blue_light = 2131099797;
        public static int blue_sky = 2131099798;
        public static int color_content = 2131099840;
        public static int color_content_link = 2131099841;
        public static int color_divider = 2131099842;
        public static int color_editword_alert = 2131099843;
        public static int color_editword_normal = 2131099844;
        public static int color_fcontent = 2131099845;
        public static int color_fcontent_link = 2131099846;
        public static int color_loginbg = 2131099847;
        public static int color_logintext = 2131099848;
        public static int color_source = 2131099852;
        public static int color_time = 2131099853;
        public static int color_title = 2131099854;
        public static int color_titlebg = 2131099855;
        public static int color_titletime = 2131099856;
        public static int color_toolbar_bg_down = 2131099857;
        public static int color_toolbar_bg_up = 2131099858;
        public static int color_user_name = 2131099859;
        public static int dark_blue = 2131099876;
        public static int dark_brown = 2131099877;
        public static int dark_grey = 2131099878;
        public static int dark_mybule = 2131099879;
        public static int form_text = 2131099997;
        public static int gray = 2131100028;
        public static int gray_deep = 2131100087;
        public static int green = 2131100090;
        public static int green_deep = 2131100091;
        public static int grey = 2131100092;
        public static int light_blue = 2131100110;
        public static int light_green = 2131100111;
        public static int light_grey = 2131100112;
        public static int orange = 2131100656;
        public static int pink = 2131100711;
        public static int red = 2131100737;
        public static int red_deep = 2131100743;
        public static int trans = 2131100856;
        public static int trans_black = 2131100857;
        public static int trans_gray = 2131100858;
        public static int white = 2131100925;
        public static int yellow = 2131100954;
        private color() {}
    }
}
