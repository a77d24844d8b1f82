package com.pelraren.zhushou.devices;

public final class R {
  private R() {
  }

  public static final class anim {
    private anim() {
    }

    public static int anim_rotate = 2130771980;

    public static int close_enter_anim = 2130771994;

    public static int close_exit_anim = 2130771995;

    public static int dialog_bottom_in = 2130772001;

    public static int dialog_bottom_out = 2130772002;

    public static int dialog_fade_in = 2130772003;

    public static int dialog_fade_out = 2130772004;

    public static int enter_anim = 2130772005;

    public static int exit_anim = 2130772006;

    public static int popup_close = 2130772017;

    public static int popup_finish_refresh = 2130772020;

    public static int popup_open = 2130772021;

    public static int slide_in_left = 2130772023;

    public static int slide_in_right = 2130772024;

    public static int slide_out_left = 2130772025;

    public static int slide_out_right = 2130772026;
  }

  public static final class array {
    private array() {
    }

    public static int press_items = 2130903042;
  }

  public static final class attr {
    private attr() {
    }

    public static int album_dropdown_count_color = 2130968616;

    public static int album_dropdown_divider = 2130968617;

    public static int album_dropdown_selected_bg = 2130968618;

    public static int album_dropdown_title_color = 2130968619;

    public static int album_element_color = 2130968620;

    public static int album_emptyView = 2130968621;

    public static int album_emptyView_textColor = 2130968622;

    public static int album_popup_bg = 2130968623;

    public static int album_thumbnail_placeholder = 2130968624;

    public static int background_color = 2130968663;

    public static int bottomToolbar_apply_textColor = 2130968693;

    public static int bottomToolbar_bg = 2130968694;

    public static int bottomToolbar_preview_textColor = 2130968695;

    public static int capture_textColor = 2130968765;

    public static int codeLength = 2130968829;

    public static int codeTextColor = 2130968830;

    public static int codeTextSize = 2130968831;

    public static int collapse_line_space_percent = 2130968834;

    public static int collapse_show_line_number = 2130968835;

    public static int collapse_text = 2130968836;

    public static int content_text = 2130968908;

    public static int content_text_color = 2130968909;

    public static int content_text_size = 2130968910;

    public static int desc = 2130968954;

    public static int direction = 2130968958;

    public static int duration_max = 2130968999;

    public static int expand_state = 2130969027;

    public static int expand_text = 2130969028;

    public static int expand_text_color = 2130969029;

    public static int expand_text_size = 2130969030;

    public static int expend_click_event_on = 2130969041;

    public static int fletBackground = 2130969065;

    public static int fletPadding = 2130969066;

    public static int fletPaddingBottom = 2130969067;

    public static int fletPaddingLeft = 2130969068;

    public static int fletPaddingRight = 2130969069;

    public static int fletPaddingTop = 2130969070;

    public static int fletTextAppearance = 2130969071;

    public static int frameDrawableId = 2130969118;

    public static int framePadding = 2130969119;

    public static int frameSizeHeight = 2130969121;

    public static int frameSizeWidth = 2130969122;

    public static int from_pressed_to_normal = 2130969123;

    public static int gray_src = 2130969127;

    public static int grey_pressed_src = 2130969128;

    public static int guide_operate_text = 2130969129;

    public static int guide_step = 2130969130;

    public static int guide_title = 2130969131;

    public static int guide_total_step = 2130969132;

    public static int iconLeft = 2130969157;

    public static int iconMargin = 2130969158;

    public static int iconRight = 2130969160;

    public static int iconSize = 2130969161;

    public static int iconSrc = 2130969162;

    public static int indicator_bg = 2130969179;

    public static int indicator_btm_margin = 2130969180;

    public static int indicator_height = 2130969181;

    public static int indicator_top_margin = 2130969182;

    public static int indicator_width = 2130969183;

    public static int item_checkCircle_backgroundColor = 2130969191;

    public static int item_checkCircle_borderColor = 2130969192;

    public static int item_placeholder = 2130969193;

    public static int max_progress = 2130969422;

    public static int mv_backgroundColor = 2130969502;

    public static int mv_cornerRadius = 2130969503;

    public static int mv_isRadiusHalfHeight = 2130969504;

    public static int mv_isWidthHeightEqual = 2130969505;

    public static int mv_strokeColor = 2130969506;

    public static int mv_strokeWidth = 2130969507;

    public static int normal = 2130969518;

    public static int normal_color = 2130969520;

    public static int normal_src = 2130969521;

    public static int object_background_color = 2130969524;

    public static int object_foreground_color = 2130969525;

    public static int page_bg = 2130969543;

    public static int pressed_color = 2130969581;

    public static int pressed_src = 2130969582;

    public static int preview_bottomToolbar_apply_textColor = 2130969583;

    public static int preview_bottomToolbar_back_textColor = 2130969584;

    public static int progressValue = 2130969595;

    public static int progress_color = 2130969597;

    public static int progress_radius = 2130969598;

    public static int progress_text_color = 2130969599;

    public static int progress_text_size = 2130969600;

    public static int progress_width = 2130969601;

    public static int realtimeBlurRadius = 2130969645;

    public static int realtimeDownsampleFactor = 2130969646;

    public static int realtimeOverlayColor = 2130969647;

    public static int select = 2130969711;

    public static int select_color = 2130969712;

    public static int select_size = 2130969713;

    public static int tab_average_split = 2130969896;

    public static int tab_btm_margin = 2130969897;

    public static int tab_horizontal_margin = 2130969898;

    public static int tab_scale = 2130969899;

    public static int tab_top_margin = 2130969900;

    public static int text_line_height = 2130969956;

    public static int title = 2130969977;

    public static int tl_bar_color = 2130970001;

    public static int tl_bar_stroke_color = 2130970002;

    public static int tl_bar_stroke_width = 2130970003;

    public static int tl_divider_color = 2130970004;

    public static int tl_divider_padding = 2130970005;

    public static int tl_divider_width = 2130970006;

    public static int tl_iconGravity = 2130970007;

    public static int tl_iconHeight = 2130970008;

    public static int tl_iconMargin = 2130970009;

    public static int tl_iconVisible = 2130970010;

    public static int tl_iconWidth = 2130970011;

    public static int tl_indicator_anim_duration = 2130970012;

    public static int tl_indicator_anim_enable = 2130970013;

    public static int tl_indicator_bounce_enable = 2130970014;

    public static int tl_indicator_color = 2130970015;

    public static int tl_indicator_corner_radius = 2130970016;

    public static int tl_indicator_gravity = 2130970017;

    public static int tl_indicator_height = 2130970018;

    public static int tl_indicator_margin_bottom = 2130970019;

    public static int tl_indicator_margin_left = 2130970020;

    public static int tl_indicator_margin_right = 2130970021;

    public static int tl_indicator_margin_top = 2130970022;

    public static int tl_indicator_style = 2130970023;

    public static int tl_indicator_width = 2130970024;

    public static int tl_indicator_width_equal_title = 2130970025;

    public static int tl_tab_padding = 2130970026;

    public static int tl_tab_space_equal = 2130970027;

    public static int tl_tab_width = 2130970028;

    public static int tl_textAllCaps = 2130970029;

    public static int tl_textBold = 2130970030;

    public static int tl_textSelectColor = 2130970031;

    public static int tl_textUnselectColor = 2130970032;

    public static int tl_textsize = 2130970033;

    public static int tl_underline_color = 2130970034;

    public static int tl_underline_gravity = 2130970035;

    public static int tl_underline_height = 2130970036;

    public static int toolbar = 2130970037;

    public static int transfer_title = 2130970059;

    public static int ucrop_artv_ratio_title = 2130970069;

    public static int ucrop_artv_ratio_x = 2130970070;

    public static int ucrop_artv_ratio_y = 2130970071;

    public static int ucrop_aspect_ratio_x = 2130970072;

    public static int ucrop_aspect_ratio_y = 2130970073;

    public static int ucrop_circle_dimmed_layer = 2130970074;

    public static int ucrop_dimmed_color = 2130970075;

    public static int ucrop_frame_color = 2130970076;

    public static int ucrop_frame_stroke_size = 2130970077;

    public static int ucrop_grid_color = 2130970078;

    public static int ucrop_grid_column_count = 2130970079;

    public static int ucrop_grid_row_count = 2130970080;

    public static int ucrop_grid_stroke_size = 2130970081;

    public static int ucrop_show_frame = 2130970082;

    public static int ucrop_show_grid = 2130970083;

    public static int ucrop_show_oval_crop_frame = 2130970084;

    public static int unselect_color = 2130970085;

    public static int unselect_size = 2130970086;
  }
}
