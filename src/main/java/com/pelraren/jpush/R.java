package com.pelraren.jpush;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static int black = 2131099715;
        public static int purple_200 = 2131100727;
        public static int purple_500 = 2131100728;
        public static int purple_700 = 2131100729;
        public static int teal_200 = 2131100832;
        public static int teal_700 = 2131100833;
        public static int white = 2131100925;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int ic_launcher_background = 2131231440;
        public static int ic_launcher_foreground = 2131231441;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int ic_launcher = 2131624046;
        public static int ic_launcher_round = 2131624047;
    }

    public static final class string {
        private string() {
        }

        public static int app_name = 2131820651;
    }

    public static final class style {
        private style() {
        }

        public static int Theme_GMAppAndroid = 2131886662;
        public static int TranslucentTheme = 2131886842;
    }
}
