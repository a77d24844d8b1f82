package com.pelraren.zhushou;

public final class R {
    private R() { }

    public static final class xml {
        public static int network_security_config = 2132017154;
        private xml() { }
    }

}
