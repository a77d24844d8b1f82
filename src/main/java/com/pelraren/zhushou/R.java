package com.pelraren.zhushou;

public final class R {
    private R() { }

    public static final class xml {
        public static int network_security_config = 2132017154;
        private xml() { }
    }

    public static final class layout {
        public static int activity_qt__class_ = 0x7f0c8000;
        public static int qt_list_item = 0x7f0c8001;
        private layout() { }
    }

    public static final class id {
        public static int pull_scroll = 0x7f098000;
        public static int iv_user = 0x7f098001;
        public static int tv_titile = 0x7f098002;
        public static int iv_remount = 0x7f098003;
        public static int gridView = 0x7f098004;
        public static int title = 0x7f09084d;
        public static int iv = 0x7f0903e7;
        public static int tv_name = 0x7f090931;
        private id() { }
    }

    public static final class drawable {
        public static int yaokongqi = 0x7f088001;
        public static int gimi_yaokong = 0x7f088002;
        private drawable() { }
    }

}
