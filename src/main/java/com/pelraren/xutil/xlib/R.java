package com.pelraren.xutil.xlib;

public final class R {
    private R() { }

    public static final class string {
        public static int app_name = 2131820651;
        private string() { }
    }

}
