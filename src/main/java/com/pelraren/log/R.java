package com.pelraren.log;

public final class R {

    private R() {
    }

    public static final class string {
        public static int app_name = 0x7f11006b;

        private string() {
        }
    }

    public static final class color {
        public static int black = 0x7f060043;
        public static int purple_200 = 0x7f060437;
        public static int purple_500 = 0x7f060438;
        public static int purple_700 = 0x7f060439;
        public static int teal_200 = 0x7f0604a0;
        public static int teal_700 = 0x7f0604a1;
        public static int white = 0x7f0604fd;

        private color() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0e006e;
        public static int ic_launcher_round = 0x7f0e006f;

        private mipmap() {
        }
    }

    public static final class drawable {
        public static int ic_launcher_background = 0x7f0802d0;
        public static int ic_launcher_foreground = 0x7f0802d1;

        private drawable() {
        }
    }
}
