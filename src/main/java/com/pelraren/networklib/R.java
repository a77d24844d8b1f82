package com.pelraren.networklib;

public final class R {
    private R() {
    }

    public static final class color {
        public static int black = 2131099715;
        public static int purple_200 = 2131100727;
        public static int purple_500 = 2131100728;
        public static int purple_700 = 2131100729;
        public static int teal_200 = 2131100832;
        public static int teal_700 = 2131100833;
        public static int white = 2131100925;

        private color() {
        }
    }

    public static final class drawable {
        public static int ic_launcher_background = 2131231440;
        public static int ic_launcher_foreground = 2131231441;

        private drawable() {
        }
    }

    public static final class id {
        public static int view_tree_lifecycle_owner = 2131298838;

        private id() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131624046;
        public static int ic_launcher_round = 2131624047;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131820651;

        private string() {
        }
    }
}
