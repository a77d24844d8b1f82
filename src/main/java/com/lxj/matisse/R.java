package com.lxj.matisse;

/**
 * Resource numbers of the picker library's package as the uni-app components and widgets name it:
 * the first-commit numbers where another R gives one, new ones in the range 0x4cxx.
 */
public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int editTextStyle = 0x7f044c00;
        public static final int object_background_color = 0x7f0403b4;
        public static final int object_foreground_color = 0x7f0403b5;
    }

    public static final class color {
        private color() {
        }

        public static final int black = 0x7f060043;
        public static final int p5 = 0x7f0603f1;
        public static final int transparent = 0x7f061801;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int default_cover = 0x7f0801f7;
        public static final int icon_flashlight_close = 0x7f08a000;
        public static final int icon_flashlight_open = 0x7f08a001;
        public static final int product_default = 0x7f084c00;
        public static final int seekbar_thumb_disable = 2131232102;
        public static final int seekbar_thumb_normal = 2131232103;
    }

    public static final class id {
        private id() {
        }

        public static final int custom_progress_bar = 2131296726;
        public static final int et_content = 0x7f09d095;
        public static final int et_title = 0x7f09d094;
        public static final int iv_cover = 0x7f090409;
        public static final int iv_del = 0x7f09d086;
        public static final int iv_flash = 0x7f094c00;
        public static final int iv_icon = 0x7f091124;
        public static final int iv_img = 0x7f09d07e;
        public static final int iv_keyboard = 0x7f09d07d;
        public static final int iv_product = 0x7f091139;
        public static final int iv_topic = 0x7f094c01;
        public static final int ll_add = 0x7f09d074;
        public static final int ll_flash = 0x7f094c02;
        public static final int qrcode_view = 0x7f09a012;
        public static final int rl_add = 0x7f09d03f;
        public static final int rl_img = 0x7f09d03e;
        public static final int text_focus = 0x7f09082e;
        public static final int text_position = 0x7f090836;
        public static final int text_watcher = 0x7f09083e;
        public static final int tv_flash = 0x7f094c03;
        public static final int tv_name = 0x7f090931;
        public static final int viewPager = 0x7f094c04;
    }

    public static final class layout {
        private layout() {
        }

        public static final int barcode_view = 0x7f0c4c00;
        public static final int custom_circle_progress = 0x7f0c4c01;
        public static final int custom_gradient_slider = 2131492990;
        public static final int custom_progress_slider = 0x7f0c4c02;
        public static final int custom_progress_view = 0x7f0c4c03;
        public static final int custom_slider = 2131492991;
        public static final int editor_panel = 0x7f0cd01a;
        public static final int item_edit = 0x7f0cd00d;
        public static final int item_img = 0x7f0cd00c;
        public static final int item_video = 0x7f0cd00b;
        public static final int product_card_layout = 0x7f0c4c04;
        public static final int view_article_header = 0x7f0cd000;
        public static final int x_viewpage_layout = 0x7f0c4c05;
    }

    public static final class string {
        private string() {
        }

        public static final int please_input_content = 2131822012;
        public static final int please_input_title = 2131822013;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] TEditText = {0x7f0403b4, 0x7f0403b5};
        public static final int TEditText_object_background_color = 0;
        public static final int TEditText_object_foreground_color = 1;
    }
}
