package com.pelraren.matisse;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static int circle = 0x7f010019;
        public static int close_enter_anim = 0x7f01001a;
        public static int close_exit_anim = 0x7f01001b;
        public static int enter_anim = 0x7f010025;
        public static int exit_anim = 0x7f010026;
        public static int ucrop_loader_circle_path = 0x7f01003b;
        public static int ucrop_loader_circle_scale = 0x7f01003c;
    }

    public static final class attr {
        private attr() {}

        public static int album_dropdown_count_color = 0x7f040028;
        public static int album_dropdown_divider = 0x7f040029;
        public static int album_dropdown_selected_bg = 0x7f04002a;
        public static int album_dropdown_title_color = 0x7f04002b;
        public static int album_element_color = 0x7f04002c;
        public static int album_emptyView = 0x7f04002d;
        public static int album_emptyView_textColor = 0x7f04002e;
        public static int album_popup_bg = 0x7f04002f;
        public static int album_thumbnail_placeholder = 0x7f040030;
        public static int bottomToolbar_apply_textColor = 0x7f040075;
        public static int bottomToolbar_bg = 0x7f040076;
        public static int bottomToolbar_preview_textColor = 0x7f040077;
        public static int capture_textColor = 0x7f0400bd;
        public static int duration_max = 0x7f0401a7;
        public static int iconLeft = 0x7f040245;
        public static int iconMargin = 0x7f040246;
        public static int iconRight = 0x7f040248;
        public static int iconSize = 0x7f040249;
        public static int iconSrc = 0x7f04024a;
        public static int item_checkCircle_backgroundColor = 0x7f040267;
        public static int item_checkCircle_borderColor = 0x7f040268;
        public static int item_placeholder = 0x7f040269;
        public static int object_background_color = 0x7f0403b4;
        public static int object_foreground_color = 0x7f0403b5;
        public static int page_bg = 0x7f0403c7;
        public static int preview_bottomToolbar_apply_textColor = 0x7f0403ef;
        public static int preview_bottomToolbar_back_textColor = 0x7f0403f0;
        public static int toolbar = 0x7f0405b5;
        public static int ucrop_artv_ratio_title = 0x7f0405d5;
        public static int ucrop_artv_ratio_x = 0x7f0405d6;
        public static int ucrop_artv_ratio_y = 0x7f0405d7;
        public static int ucrop_aspect_ratio_x = 0x7f0405d8;
        public static int ucrop_aspect_ratio_y = 0x7f0405d9;
        public static int ucrop_circle_dimmed_layer = 0x7f0405da;
        public static int ucrop_dimmed_color = 0x7f0405db;
        public static int ucrop_frame_color = 0x7f0405dc;
        public static int ucrop_frame_stroke_size = 0x7f0405dd;
        public static int ucrop_grid_color = 0x7f0405de;
        public static int ucrop_grid_column_count = 0x7f0405df;
        public static int ucrop_grid_row_count = 0x7f0405e0;
        public static int ucrop_grid_stroke_size = 0x7f0405e1;
        public static int ucrop_show_frame = 0x7f0405e2;
        public static int ucrop_show_grid = 0x7f0405e3;
        public static int ucrop_show_oval_crop_frame = 0x7f0405e4;
    }

    public static final class color {
        private color() {}

        public static int black = 0x7f060043;
        public static int black_333337 = 0x7f060055;
        public static int black_60 = 0x7f060062;
        public static int black_translate_60 = 0x7f06006e;
        public static int dracula_album_divider = 0x7f060122;
        public static int dracula_album_dropdown_count_text = 0x7f060123;
        public static int dracula_album_dropdown_thumbnail_placeholder = 0x7f060124;
        public static int dracula_album_dropdown_title_text = 0x7f060125;
        public static int dracula_album_empty_view = 0x7f060126;
        public static int dracula_album_popup_bg = 0x7f060127;
        public static int dracula_album_selected_bg = 0x7f060128;
        public static int dracula_bottom_toolbar_apply = 0x7f060129;
        public static int dracula_bottom_toolbar_apply_text = 0x7f06012a;
        public static int dracula_bottom_toolbar_apply_text_disable = 0x7f06012b;
        public static int dracula_bottom_toolbar_bg = 0x7f06012c;
        public static int dracula_bottom_toolbar_preview = 0x7f06012d;
        public static int dracula_bottom_toolbar_preview_text = 0x7f06012e;
        public static int dracula_bottom_toolbar_preview_text_disable = 0x7f06012f;
        public static int dracula_capture = 0x7f060130;
        public static int dracula_item_checkCircle_backgroundColor = 0x7f060131;
        public static int dracula_item_checkCircle_borderColor = 0x7f060132;
        public static int dracula_item_placeholder = 0x7f060133;
        public static int dracula_page_bg = 0x7f060134;
        public static int dracula_preview_bottom_toolbar_apply = 0x7f060135;
        public static int dracula_preview_bottom_toolbar_apply_text = 0x7f060136;
        public static int dracula_preview_bottom_toolbar_apply_text_disable = 0x7f060137;
        public static int dracula_preview_bottom_toolbar_back_text = 0x7f060138;
        public static int dracula_primary = 0x7f060139;
        public static int dracula_primary_dark = 0x7f06013a;
        public static int p5 = 0x7f0603f1;
        public static int preview_bottom_size = 0x7f06042b;
        public static int preview_bottom_toolbar_bg = 0x7f06042c;
        public static int rgb_FFFFFF = 0x7f06044b;
        public static int ucrop_color_active_aspect_ratio = 0x7f0604ce;
        public static int ucrop_color_active_controls_color = 0x7f0604cf;
        public static int ucrop_color_black = 0x7f0604d0;
        public static int ucrop_color_blaze_orange = 0x7f0604d1;
        public static int ucrop_color_crop_background = 0x7f0604d2;
        public static int ucrop_color_default_crop_frame = 0x7f0604d3;
        public static int ucrop_color_default_crop_grid = 0x7f0604d4;
        public static int ucrop_color_default_dimmed = 0x7f0604d5;
        public static int ucrop_color_default_logo = 0x7f0604d6;
        public static int ucrop_color_ebony_clay = 0x7f0604d7;
        public static int ucrop_color_heather = 0x7f0604d8;
        public static int ucrop_color_inactive_aspect_ratio = 0x7f0604d9;
        public static int ucrop_color_inactive_controls_color = 0x7f0604da;
        public static int ucrop_color_progress_wheel_line = 0x7f0604db;
        public static int ucrop_color_ratio_active = 0x7f0604dc;
        public static int ucrop_color_ratio_normal = 0x7f0604dd;
        public static int ucrop_color_statusbar = 0x7f0604de;
        public static int ucrop_color_toolbar = 0x7f0604df;
        public static int ucrop_color_toolbar_widget = 0x7f0604e0;
        public static int ucrop_color_white = 0x7f0604e1;
        public static int ucrop_color_widget = 0x7f0604e2;
        public static int ucrop_color_widget_active = 0x7f0604e3;
        public static int ucrop_color_widget_background = 0x7f0604e4;
        public static int ucrop_color_widget_rotate_angle = 0x7f0604e5;
        public static int ucrop_color_widget_rotate_mid_line = 0x7f0604e6;
        public static int ucrop_color_widget_text = 0x7f0604e7;
        public static int ucrop_ratio_text_view_selector = 0x7f0604e8;
        public static int ucrop_scale_text_view_selector = 0x7f0604e9;
        public static int zhihu_album_divider = 0x7f06057b;
        public static int zhihu_album_dropdown_count_text = 0x7f06057c;
        public static int zhihu_album_dropdown_thumbnail_placeholder = 0x7f06057d;
        public static int zhihu_album_dropdown_title_text = 0x7f06057e;
        public static int zhihu_album_empty_view = 0x7f06057f;
        public static int zhihu_album_popup_bg = 0x7f060580;
        public static int zhihu_album_selected_bg = 0x7f060581;
        public static int zhihu_bottom_toolbar_apply = 0x7f060582;
        public static int zhihu_bottom_toolbar_apply_text = 0x7f060583;
        public static int zhihu_bottom_toolbar_apply_text_disable = 0x7f060584;
        public static int zhihu_bottom_toolbar_bg = 0x7f060585;
        public static int zhihu_bottom_toolbar_preview = 0x7f060586;
        public static int zhihu_bottom_toolbar_preview_text = 0x7f060587;
        public static int zhihu_bottom_toolbar_preview_text_disable = 0x7f060588;
        public static int zhihu_capture = 0x7f060589;
        public static int zhihu_check_original_radio_disable = 0x7f06058a;
        public static int zhihu_item_checkCircle_backgroundColor = 0x7f06058b;
        public static int zhihu_item_checkCircle_borderColor = 0x7f06058c;
        public static int zhihu_item_placeholder = 0x7f06058d;
        public static int zhihu_page_bg = 0x7f06058e;
        public static int zhihu_preview_bottom_toolbar_apply = 0x7f06058f;
        public static int zhihu_preview_bottom_toolbar_apply_text = 0x7f060590;
        public static int zhihu_preview_bottom_toolbar_apply_text_disable = 0x7f060591;
        public static int zhihu_preview_bottom_toolbar_back_text = 0x7f060592;
        public static int zhihu_primary = 0x7f060593;
        public static int zhihu_primary_dark = 0x7f060594;
    }

    public static final class dimen {
        private dimen() {}

        public static int album_item_height = 0x7f070052;
        public static int media_grid_size = 0x7f07033b;
        public static int media_grid_spacing = 0x7f07033c;
        public static int ucrop_default_crop_frame_stoke_width = 0x7f070468;
        public static int ucrop_default_crop_grid_stoke_width = 0x7f070469;
        public static int ucrop_default_crop_logo_size = 0x7f07046a;
        public static int ucrop_default_crop_rect_corner_touch_area_line_length = 0x7f07046b;
        public static int ucrop_default_crop_rect_corner_touch_threshold = 0x7f07046c;
        public static int ucrop_default_crop_rect_min_size = 0x7f07046d;
        public static int ucrop_height_crop_aspect_ratio_text = 0x7f07046e;
        public static int ucrop_height_divider_shadow = 0x7f07046f;
        public static int ucrop_height_horizontal_wheel_progress_line = 0x7f070470;
        public static int ucrop_height_wrapper_controls = 0x7f070471;
        public static int ucrop_height_wrapper_states = 0x7f070472;
        public static int ucrop_margin_horizontal_wheel_progress_line = 0x7f070473;
        public static int ucrop_margin_top_controls_text = 0x7f070474;
        public static int ucrop_margin_top_widget_text = 0x7f070475;
        public static int ucrop_padding_crop_frame = 0x7f070476;
        public static int ucrop_progress_size = 0x7f070477;
        public static int ucrop_size_dot_scale_text_view = 0x7f070478;
        public static int ucrop_size_wrapper_rotate_button = 0x7f070479;
        public static int ucrop_text_size_controls_text = 0x7f07047a;
        public static int ucrop_text_size_widget_text = 0x7f07047b;
        public static int ucrop_width_horizontal_wheel_progress_line = 0x7f07047c;
        public static int ucrop_width_middle_wheel_progress_line = 0x7f07047d;
    }

    public static final class drawable {
        private drawable() {}

        public static int ic_empty_photo = 0x7f088000;
        public static int bg_item_product = 0x7f0800d5;
        public static int bg_pic_tag_content = 0x7f0800e8;
        public static int bg_pic_tag_left_content = 0x7f0800e9;
        public static int bg_pic_tag_point = 0x7f0800ea;
        public static int bg_pic_tag_search_input = 0x7f0800eb;
        public static int bg_pic_tag_small_point = 0x7f0800ec;
        public static int bg_tag_search_history = 0x7f080113;
        public static int default_cover = 0x7f0801f7;
        public static int ic_arrow_drop_down_white_24dp = 0x7f08024c;
        public static int ic_camera = 0x7f080267;
        public static int ic_check_white_18dp = 0x7f080269;
        public static int ic_clear_history = 0x7f08026a;
        public static int ic_cross = 0x7f080283;
        public static int ic_empty_dracula = 0x7f08029a;
        public static int ic_empty_zhihu = 0x7f08029e;
        public static int ic_flash_auto = 0x7f08029f;
        public static int ic_flash_off = 0x7f0802a0;
        public static int ic_flash_on = 0x7f0802a1;
        public static int ic_gif = 0x7f0802a5;
        public static int ic_photo_camera_white_24dp = 0x7f080315;
        public static int ic_play_circle_outline_white_48dp = 0x7f08031b;
        public static int ic_preview_radio_off = 0x7f08031c;
        public static int ic_preview_radio_on = 0x7f08031d;
        public static int ic_product_default = 0x7f08031e;
        public static int ic_search = 0x7f080326;
        public static int ic_tag = 0x7f080347;
        public static int ic_tag_search = 0x7f080348;
        public static int ic_tag_search_clear = 0x7f080349;
        public static int icon_pic_tag = 0x7f0803ef;
        public static int selector_corner_blue_btn = 0x7f08056b;
        public static int selector_delete_tag_red_bg = 0x7f08056f;
        public static int shape_camera_elfin_tip_bg = 0x7f08058a;
        public static int title_bar_back = 0x7f0805d7;
        public static int ucrop_crop = 0x7f0805e3;
        public static int ucrop_ic_angle = 0x7f0805e4;
        public static int ucrop_ic_crop = 0x7f0805e5;
        public static int ucrop_ic_crop_unselected = 0x7f0805e6;
        public static int ucrop_ic_done = 0x7f0805e7;
        public static int ucrop_ic_reset = 0x7f0805e8;
        public static int ucrop_ic_rotate = 0x7f0805e9;
        public static int ucrop_ic_rotate_unselected = 0x7f0805ea;
        public static int ucrop_ic_scale = 0x7f0805eb;
        public static int ucrop_ic_scale_unselected = 0x7f0805ec;
        public static int ucrop_ratio_text_view_bg_selector = 0x7f0805ed;
        public static int ucrop_rotate = 0x7f0805ee;
        public static int ucrop_scale = 0x7f0805ef;
        public static int ucrop_shadow_upside = 0x7f0805f0;
        public static int ucrop_vector_ic_crop = 0x7f0805f1;
        public static int ucrop_vector_loader = 0x7f0805f2;
        public static int ucrop_vector_loader_animated = 0x7f0805f3;
        public static int ucrop_wrapper_controls_shape = 0x7f0805f4;
    }

    public static final class id {
        private id() {}

        public static int action_bar_container = 0x7f090049;
        public static int album_cover = 0x7f090073;
        public static int album_media_count = 0x7f090074;
        public static int album_name = 0x7f090075;
        public static int back = 0x7f0900a9;
        public static int back_tiny = 0x7f0900ae;
        public static int bgaqrcode_camera_preview = 0x7f0900bf;
        public static int bottom_progressbar = 0x7f0900ce;
        public static int bottom_toolbar = 0x7f0900cf;
        public static int btn_complete = 0x7f0900ea;
        public static int button_apply = 0x7f09011b;
        public static int button_back = 0x7f09011c;
        public static int button_preview = 0x7f09011d;
        public static int capture_layout = 0x7f09012c;
        public static int check_view = 0x7f090145;
        public static int container = 0x7f0901aa;
        public static int content_view = 0x7f0901b4;
        public static int controls_shadow = 0x7f0901bd;
        public static int controls_wrapper = 0x7f0901be;
        public static int current = 0x7f0901d0;
        public static int empty_retry_view = 0x7f090272;
        public static int empty_view = 0x7f090275;
        public static int empty_view_content = 0x7f090276;
        public static int error_retry_view = 0x7f090282;
        public static int error_view = 0x7f090284;
        public static int et_search = 0x7f09028a;
        public static int fl_delete = 0x7f0902b8;
        public static int fl_tool = 0x7f0902c9;
        public static int fouce_view = 0x7f0902e1;
        public static int fullscreen = 0x7f0902ef;
        public static int gif = 0x7f0902f5;
        public static int hint = 0x7f090346;
        public static int image_cancel = 0x7f090388;
        public static int image_capture = 0x7f090389;
        public static int image_completed = 0x7f09038b;
        public static int image_flash = 0x7f09038d;
        public static int image_photo = 0x7f09038f;
        public static int image_pic_tag_left = 0x7f090390;
        public static int image_pic_tag_right = 0x7f090391;
        public static int image_retry = 0x7f090392;
        public static int image_switch = 0x7f090395;
        public static int image_view = 0x7f090396;
        public static int image_view_crop = 0x7f090397;
        public static int image_view_logo = 0x7f090398;
        public static int image_view_state_aspect_ratio = 0x7f090399;
        public static int image_view_state_rotate = 0x7f09039a;
        public static int image_view_state_scale = 0x7f09039b;
        public static int iv_back = 0x7f0903fd;
        public static int iv_clear = 0x7f090406;
        public static int iv_cover = 0x7f090409;
        public static int iv_tag = 0x7f09045a;
        public static int jcameraview = 0x7f090466;
        public static int layout_aspect_ratio = 0x7f090472;
        public static int layout_bottom = 0x7f090473;
        public static int layout_pic_tag_left = 0x7f09048d;
        public static int layout_pic_tag_right = 0x7f09048e;
        public static int layout_point = 0x7f09048f;
        public static int layout_rotate_wheel = 0x7f090493;
        public static int layout_scale_wheel = 0x7f090494;
        public static int layout_top = 0x7f09049e;
        public static int listView = 0x7f0904b7;
        public static int ll_product = 0x7f0904f1;
        public static int ll_ratio = 0x7f0904f5;
        public static int loading = 0x7f09050f;
        public static int loading_view = 0x7f090511;
        public static int lock_screen = 0x7f090515;
        public static int media_thumbnail = 0x7f09056c;
        public static int menu_crop = 0x7f09056d;
        public static int menu_loader = 0x7f09056e;
        public static int mn_ib_fits_layout_overlap = 0x7f09059f;
        public static int mn_ib_navigation_bar_view = 0x7f0905a0;
        public static int mn_ib_status_bar_view = 0x7f0905a4;
        public static int no_network_retry_view = 0x7f090612;
        public static int no_network_view = 0x7f090613;
        public static int original = 0x7f090632;
        public static int originalLayout = 0x7f090633;
        public static int pager = 0x7f09064c;
        public static int place_view = 0x7f09066b;
        public static int popupContainer = 0x7f09067f;
        public static int progress = 0x7f09069f;
        public static int recyclerview = 0x7f0906c5;
        public static int rl_elf = 0x7f0906e4;
        public static int root = 0x7f0906fa;
        public static int rotate_scroll_wheel = 0x7f090700;
        public static int rv_search_list = 0x7f09071a;
        public static int rv_tags = 0x7f09071c;
        public static int scale_scroll_wheel = 0x7f090728;
        public static int selected_album = 0x7f090760;
        public static int size = 0x7f09079b;
        public static int small_close = 0x7f09079f;
        public static int start = 0x7f0907cc;
        public static int state_aspect_ratio = 0x7f0907d1;
        public static int state_rotate = 0x7f0907d3;
        public static int state_scale = 0x7f0907d4;
        public static int surface_container = 0x7f0907eb;
        public static int tag_image = 0x7f090804;
        public static int text_focus = 0x7f09082e;
        public static int text_pic_tag_left = 0x7f090834;
        public static int text_pic_tag_right = 0x7f090835;
        public static int text_position = 0x7f090836;
        public static int text_view_crop = 0x7f09083b;
        public static int text_view_rotate = 0x7f09083c;
        public static int text_view_scale = 0x7f09083d;
        public static int text_watcher = 0x7f09083e;
        public static int thumb = 0x7f090847;
        public static int thumbImage = 0x7f090848;
        public static int title = 0x7f09084d;
        public static int toolbar = 0x7f090877;
        public static int toolbar_title = 0x7f09087a;
        public static int tools_layout = 0x7f09087c;
        public static int top_toolbar = 0x7f090882;
        public static int total = 0x7f090888;
        public static int tv_cancel = 0x7f0908c0;
        public static int tv_name = 0x7f090931;
        public static int tv_no_more = 0x7f09093a;
        public static int tv_ratio_1 = 0x7f090955;
        public static int tv_ratio_2 = 0x7f090956;
        public static int tv_search_empty = 0x7f090966;
        public static int tv_tag = 0x7f09098a;
        public static int tv_tip = 0x7f09098f;
        public static int tv_title = 0x7f090991;
        public static int ucrop = 0x7f0909b0;
        public static int ucrop_frame = 0x7f0909b1;
        public static int ucrop_photobox = 0x7f0909b2;
        public static int video_duration = 0x7f0909d7;
        public static int video_play_button = 0x7f0909da;
        public static int video_preview = 0x7f0909dc;
        public static int video_view = 0x7f0909dd;
        public static int view_overlay = 0x7f090a0a;
        public static int view_page = 0x7f090a0b;
        public static int vw1 = 0x7f090a2d;
        public static int wrapper_controls = 0x7f090a3c;
        public static int wrapper_reset_rotate = 0x7f090a3d;
        public static int wrapper_rotate_by_angle = 0x7f090a3e;
        public static int wrapper_states = 0x7f090a3f;
    }

    public static final class integer {
        private integer() {}

        public static int ucrop_progress_loading_anim_time = 0x7f0a0037;
    }

    public static final class layout {
        private layout() {}

        public static int activity_camera = 0x7f0c0021;
        public static int activity_edit_photo = 0x7f0c0024;
        public static int activity_matisse = 0x7f0c0030;
        public static int activity_media_preview = 0x7f0c0031;
        public static int activity_tags = 0x7f0c003c;
        public static int activity_video = 0x7f0c003f;
        public static int album_list_item = 0x7f0c0047;
        public static int fragment_media_selection = 0x7f0c00f1;
        public static int fragment_preview_item = 0x7f0c00fa;
        public static int item_product_for_tag = 0x7f0c0175;
        public static int j_camera_view = 0x7f0c018e;
        public static int layout_picture_tag_content_left = 0x7f0c01c7;
        public static int layout_picture_tag_content_right = 0x7f0c01c8;
        public static int layout_picture_tag_view = 0x7f0c01c9;
        public static int media_grid_content = 0x7f0c0211;
        public static int media_grid_item = 0x7f0c0212;
        public static int photo_capture_item = 0x7f0c0289;
        public static int popup_album = 0x7f0c0295;
        public static int ucrop_activity_photobox = 0x7f0c02f7;
        public static int ucrop_aspect_ratio = 0x7f0c02f8;
        public static int ucrop_controls = 0x7f0c02f9;
        public static int ucrop_fragment_photobox = 0x7f0c02fa;
        public static int ucrop_layout_rotate_wheel = 0x7f0c02fb;
        public static int ucrop_layout_scale_wheel = 0x7f0c02fc;
        public static int ucrop_view = 0x7f0c02fd;
        public static int video_layout_cover = 0x7f0c0307;
        public static int view_search_history_tag = 0x7f0c0312;
        public static int view_tags_search_history = 0x7f0c0313;
    }

    public static final class menu {
        private menu() {}

        public static int ucrop_menu_activity = 0x7f0d0000;
    }

    public static final class string {
        private string() {}

        public static int album_name_all = 0x7f11005d;
        public static int button_apply = 0x7f1100b1;
        public static int button_apply_default = 0x7f1100b2;
        public static int button_back = 0x7f1100b3;
        public static int button_ok = 0x7f1100b4;
        public static int button_original = 0x7f1100b5;
        public static int button_preview = 0x7f1100b6;
        public static int button_sure = 0x7f1100b7;
        public static int button_sure_default = 0x7f1100b8;
        public static int complete = 0x7f1100e9;
        public static int empty_text = 0x7f1101e6;
        public static int error_file_type = 0x7f1101eb;
        public static int error_no_video_activity = 0x7f1101ed;
        public static int error_over_count = 0x7f1101ee;
        public static int error_over_count_default = 0x7f1101ef;
        public static int error_over_original_count = 0x7f1101f0;
        public static int error_over_original_size = 0x7f1101f1;
        public static int error_type_conflict = 0x7f1101f3;
        public static int error_video = 0x7f1101f4;
        public static int error_video_size = 0x7f1101f5;
        public static int give_up_current_operation = 0x7f110249;
        public static int photo_grid_capture = 0x7f1105ae;
        public static int tip_elfin_camera = 0x7f1106c0;
        public static int ucrop_crop = 0x7f1106ee;
        public static int ucrop_error_input_data_is_absent = 0x7f1106ef;
        public static int ucrop_label_edit_photo = 0x7f1106f0;
        public static int ucrop_label_original = 0x7f1106f1;
        public static int ucrop_menu_crop = 0x7f1106f2;
        public static int ucrop_mutate_exception_hint = 0x7f1106f3;
        public static int ucrop_rotate = 0x7f1106f4;
        public static int ucrop_scale = 0x7f1106f5;
    }

    public static final class style {
        private style() {}

        public static int ActivityInOutAnimation = 0x7f120000;
        public static int AvatarTheme = 0x7f12000e;
        public static int FullScreenTheme = 0x7f120126;
        public static int ImageBrowserTheme = 0x7f120128;
        public static int LightTheme = 0x7f12012a;
        public static int Matisse_Dracula = 0x7f120144;
        public static int Matisse_Zhihu = 0x7f120145;
        public static int Toolbar_Dracula = 0x7f1202f8;
        public static int Toolbar_Zhihu = 0x7f1202f9;
        public static int ucrop_ImageViewWidgetIcon = 0x7f120481;
        public static int ucrop_TextViewCropAspectRatio = 0x7f120482;
        public static int ucrop_TextViewWidget = 0x7f120483;
        public static int ucrop_TextViewWidgetText = 0x7f120484;
        public static int ucrop_WrapperIconState = 0x7f120485;
        public static int ucrop_WrapperRotateButton = 0x7f120486;
    }

    public static final class styleable {
        private styleable() {}

        public static int[] JCameraView = { 0x7f0401a7, 0x7f040245, 0x7f040246 , 0x7f040248, 0x7f040249, 0x7f04024a };
        public static int JCameraView_duration_max = 0;
        public static int JCameraView_iconLeft = 1;
        public static int JCameraView_iconMargin = 2;
        public static int JCameraView_iconRight = 3;
        public static int JCameraView_iconSize = 4;
        public static int JCameraView_iconSrc = 5;
        public static int[] TEditText = { 0x7f0403b4, 0x7f0403b5 };
        public static int TEditText_object_background_color = 0;
        public static int TEditText_object_foreground_color = 1;
        public static int[] ucrop_AspectRatioTextView = { 0x7f0405d5, 0x7f0405d6, 0x7f0405d7 };
        public static int ucrop_AspectRatioTextView_ucrop_artv_ratio_title = 0;
        public static int ucrop_AspectRatioTextView_ucrop_artv_ratio_x = 1;
        public static int ucrop_AspectRatioTextView_ucrop_artv_ratio_y = 2;
        public static int[] ucrop_UCropView = { 0x7f0405d8, 0x7f0405d9, 0x7f0405da , 0x7f0405db, 0x7f0405dc, 0x7f0405dd, 0x7f0405de, 0x7f0405df, 0x7f0405e0, 0x7f0405e1, 0x7f0405e2, 0x7f0405e3, 0x7f0405e4 };
        public static int ucrop_UCropView_ucrop_aspect_ratio_x = 0;
        public static int ucrop_UCropView_ucrop_aspect_ratio_y = 1;
        public static int ucrop_UCropView_ucrop_circle_dimmed_layer = 2;
        public static int ucrop_UCropView_ucrop_dimmed_color = 3;
        public static int ucrop_UCropView_ucrop_frame_color = 4;
        public static int ucrop_UCropView_ucrop_frame_stroke_size = 5;
        public static int ucrop_UCropView_ucrop_grid_color = 6;
        public static int ucrop_UCropView_ucrop_grid_column_count = 7;
        public static int ucrop_UCropView_ucrop_grid_row_count = 8;
        public static int ucrop_UCropView_ucrop_grid_stroke_size = 9;
        public static int ucrop_UCropView_ucrop_show_frame = 10;
        public static int ucrop_UCropView_ucrop_show_grid = 11;
        public static int ucrop_UCropView_ucrop_show_oval_crop_frame = 12;
    }
}
