package com.pelraren.superapp;

/** Resource numbers of the super app's NFC pages: the first-commit numbers that the other R classes give. */
public final class R {
    private R() {
    }

    public static final class anim {
        private anim() {
        }

        public static final int close_enter_anim = 0x7f01001a;
        public static final int close_exit_anim = 0x7f01001b;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int ic_mirror_fail = 0x7f080300;
        public static final int ic_mirror_succeed = 0x7f080301;
        public static final int ic_write_fail = 0x7f0803ae;
        public static final int ic_write_success = 0x7f0803b0;
        public static final int loading = 0x7f080474;
        public static final int movin_outline = 0x7f0804cf;
    }

    public static final class id {
        private id() {
        }

        public static final int btn_start_mirror = 0x7f09104b;
        public static final int iv_close = 0x7f090407;
        public static final int iv_product = 0x7f091139;
        public static final int iv_state = 0x7f091148;
        public static final int iv_write_state = 0x7f091150;
        public static final int ll_connect_state = 0x7f091180;
        public static final int rl_empty = 0x7f0911c5;
        public static final int rl_mirror = 0x7f0911c9;
        public static final int rl_music = 0x7f0911ca;
        public static final int rl_nfc_info = 0x7f0911cb;
        public static final int rl_renew = 0x7f0911cd;
        public static final int rl_write = 0x7f0911d0;
        public static final int tv_device_desc = 2131298538;
        public static final int tv_device_wifi = 2131298546;
        public static final int tv_mobile_wifi = 2131298596;
        public static final int tv_state_content = 2131298684;
        public static final int tv_state_des = 2131298685;
        public static final int tv_state_title = 2131298687;
        public static final int tv_title = 0x7f090991;
    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_n_f_c = 2131492917;
        public static final int activity_nfc_read = 2131492918;
    }

    public static final class string {
        private string() {
        }

        public static final int boot_connecting_desc = 0x7f1100a0;
        public static final int connecting_desc = 0x7f1100eb;
        public static final int wifi_name = 2131822416;
    }

    public static final class style {
        private style() {
        }

        public static final int NfcActivityInOutAnimation = 2131886407;
    }
}
