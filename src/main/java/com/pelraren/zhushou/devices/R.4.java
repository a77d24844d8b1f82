package com.pelraren.zhushou.devices;

public final class R {

    public static final class styleable {
        public static int AnimateImageView_from_pressed_to_normal = 0;
        public static int AnimateImageView_gray_src = 1;
        public static int AnimateImageView_grey_pressed_src = 2;
        public static int AnimateImageView_normal_src = 3;
        public static int AnimateImageView_pressed_src = 4;
        public static int BaseLoadingProgressView_background_color = 0;
        public static int BaseLoadingProgressView_direction = 1;
        public static int BaseLoadingProgressView_max_progress = 2;
        public static int BaseLoadingProgressView_progressValue = 3;
        public static int BaseLoadingProgressView_progress_color = 4;
        public static int BaseLoadingProgressView_progress_radius = 5;
        public static int BaseLoadingProgressView_progress_text_color = 6;
        public static int BaseLoadingProgressView_progress_text_size = 7;
        public static int BaseLoadingProgressView_progress_width = 8;
        public static int ColorTextView_normal_color = 0;
        public static int ColorTextView_pressed_color = 1;
        public static int CommonTabLayout_tl_divider_color = 0;
        public static int CommonTabLayout_tl_divider_padding = 1;
        public static int CommonTabLayout_tl_divider_width = 2;
        public static int CommonTabLayout_tl_iconGravity = 3;
        public static int CommonTabLayout_tl_iconHeight = 4;
        public static int CommonTabLayout_tl_iconMargin = 5;
        public static int CommonTabLayout_tl_iconVisible = 6;
        public static int CommonTabLayout_tl_iconWidth = 7;
        public static int CommonTabLayout_tl_indicator_anim_duration = 8;
        public static int CommonTabLayout_tl_indicator_anim_enable = 9;
        public static int CommonTabLayout_tl_indicator_bounce_enable = 10;
        public static int CommonTabLayout_tl_indicator_color = 11;
        public static int CommonTabLayout_tl_indicator_corner_radius = 12;
        public static int CommonTabLayout_tl_indicator_gravity = 13;
        public static int CommonTabLayout_tl_indicator_height = 14;
        public static int CommonTabLayout_tl_indicator_margin_bottom = 15;
        public static int CommonTabLayout_tl_indicator_margin_left = 16;
        public static int CommonTabLayout_tl_indicator_margin_right = 17;
        public static int CommonTabLayout_tl_indicator_margin_top = 18;
        public static int CommonTabLayout_tl_indicator_style = 19;
        public static int CommonTabLayout_tl_indicator_width = 20;
        public static int CommonTabLayout_tl_tab_padding = 21;
        public static int CommonTabLayout_tl_tab_space_equal = 22;
        public static int CommonTabLayout_tl_tab_width = 23;
        public static int CommonTabLayout_tl_textAllCaps = 24;
        public static int CommonTabLayout_tl_textBold = 25;
        public static int CommonTabLayout_tl_textSelectColor = 26;
        public static int CommonTabLayout_tl_textUnselectColor = 27;
        public static int CommonTabLayout_tl_textsize = 28;
        public static int CommonTabLayout_tl_underline_color = 29;
        public static int CommonTabLayout_tl_underline_gravity = 30;
        public static int CommonTabLayout_tl_underline_height = 31;
        public static int ExpandCollpaseTextView_collapse_line_space_percent = 0;
        public static int ExpandCollpaseTextView_collapse_show_line_number = 1;
        public static int ExpandCollpaseTextView_collapse_text = 2;
        public static int ExpandCollpaseTextView_content_text = 3;
        public static int ExpandCollpaseTextView_content_text_color = 4;
        public static int ExpandCollpaseTextView_content_text_size = 5;
        public static int ExpandCollpaseTextView_expand_state = 6;
        public static int ExpandCollpaseTextView_expand_text = 7;
        public static int ExpandCollpaseTextView_expand_text_color = 8;
        public static int ExpandCollpaseTextView_expand_text_size = 9;
        public static int ExpandCollpaseTextView_expend_click_event_on = 10;
        public static int ExpandCollpaseTextView_text_line_height = 11;
        public static int FloatLabeledEditText_fletBackground = 0;
        public static int FloatLabeledEditText_fletPadding = 1;
        public static int FloatLabeledEditText_fletPaddingBottom = 2;
        public static int FloatLabeledEditText_fletPaddingLeft = 3;
        public static int FloatLabeledEditText_fletPaddingRight = 4;
        public static int FloatLabeledEditText_fletPaddingTop = 5;
        public static int FloatLabeledEditText_fletTextAppearance = 6;
        public static int GuideTipCardView_guide_operate_text = 0;
        public static int GuideTipCardView_guide_step = 1;
        public static int GuideTipCardView_guide_title = 2;
        public static int GuideTipCardView_guide_total_step = 3;
        public static int HealthCategoryItemView_desc = 0;
        public static int HealthCategoryItemView_title = 1;
        public static int HorizontalTabLayout_indicator_bg = 0;
        public static int HorizontalTabLayout_indicator_btm_margin = 1;
        public static int HorizontalTabLayout_indicator_height = 2;
        public static int HorizontalTabLayout_indicator_top_margin = 3;
        public static int HorizontalTabLayout_indicator_width = 4;
        public static int HorizontalTabLayout_select_color = 5;
        public static int HorizontalTabLayout_select_size = 6;
        public static int HorizontalTabLayout_tab_average_split = 7;
        public static int HorizontalTabLayout_tab_btm_margin = 8;
        public static int HorizontalTabLayout_tab_horizontal_margin = 9;
        public static int HorizontalTabLayout_tab_scale = 10;
        public static int HorizontalTabLayout_tab_top_margin = 11;
        public static int HorizontalTabLayout_unselect_color = 12;
        public static int HorizontalTabLayout_unselect_size = 13;
        public static int JCameraView_duration_max = 0;
        public static int JCameraView_iconLeft = 1;
        public static int JCameraView_iconMargin = 2;
        public static int JCameraView_iconRight = 3;
        public static int JCameraView_iconSize = 4;
        public static int JCameraView_iconSrc = 5;
        public static int MsgView_mv_backgroundColor = 0;
        public static int MsgView_mv_cornerRadius = 1;
        public static int MsgView_mv_isRadiusHalfHeight = 2;
        public static int MsgView_mv_isWidthHeightEqual = 3;
        public static int MsgView_mv_strokeColor = 4;
        public static int MsgView_mv_strokeWidth = 5;
        public static int NumberCodeView_codeLength = 0;
        public static int NumberCodeView_codeTextColor = 1;
        public static int NumberCodeView_codeTextSize = 2;
        public static int NumberCodeView_frameDrawableId = 3;
        public static int NumberCodeView_framePadding = 4;
        public static int NumberCodeView_frameSizeHeight = 5;
        public static int NumberCodeView_frameSizeWidth = 6;
        public static int NumberCodeView_normal = 7;
        public static int NumberCodeView_select = 8;
        public static int RealtimeBlurView_realtimeBlurRadius = 0;
        public static int RealtimeBlurView_realtimeDownsampleFactor = 1;
        public static int RealtimeBlurView_realtimeOverlayColor = 2;
        public static int SegmentTabLayout_tl_bar_color = 0;
        public static int SegmentTabLayout_tl_bar_stroke_color = 1;
        public static int SegmentTabLayout_tl_bar_stroke_width = 2;
        public static int SegmentTabLayout_tl_divider_color = 3;
        public static int SegmentTabLayout_tl_divider_padding = 4;
        public static int SegmentTabLayout_tl_divider_width = 5;
        public static int SegmentTabLayout_tl_indicator_anim_duration = 6;
        public static int SegmentTabLayout_tl_indicator_anim_enable = 7;
        public static int SegmentTabLayout_tl_indicator_bounce_enable = 8;
        public static int SegmentTabLayout_tl_indicator_color = 9;
        public static int SegmentTabLayout_tl_indicator_corner_radius = 10;
        public static int SegmentTabLayout_tl_indicator_height = 11;
        public static int SegmentTabLayout_tl_indicator_margin_bottom = 12;
        public static int SegmentTabLayout_tl_indicator_margin_left = 13;
        public static int SegmentTabLayout_tl_indicator_margin_right = 14;
        public static int SegmentTabLayout_tl_indicator_margin_top = 15;
        public static int SegmentTabLayout_tl_tab_padding = 16;
        public static int SegmentTabLayout_tl_tab_space_equal = 17;
        public static int SegmentTabLayout_tl_tab_width = 18;
        public static int SegmentTabLayout_tl_textAllCaps = 19;
        public static int SegmentTabLayout_tl_textBold = 20;
        public static int SegmentTabLayout_tl_textSelectColor = 21;
        public static int SegmentTabLayout_tl_textUnselectColor = 22;
        public static int SegmentTabLayout_tl_textsize = 23;
        public static int SlidingTabLayout_tl_divider_color = 0;
        public static int SlidingTabLayout_tl_divider_padding = 1;
        public static int SlidingTabLayout_tl_divider_width = 2;
        public static int SlidingTabLayout_tl_indicator_color = 3;
        public static int SlidingTabLayout_tl_indicator_corner_radius = 4;
        public static int SlidingTabLayout_tl_indicator_gravity = 5;
        public static int SlidingTabLayout_tl_indicator_height = 6;
        public static int SlidingTabLayout_tl_indicator_margin_bottom = 7;
        public static int SlidingTabLayout_tl_indicator_margin_left = 8;
        public static int SlidingTabLayout_tl_indicator_margin_right = 9;
        public static int SlidingTabLayout_tl_indicator_margin_top = 10;
        public static int SlidingTabLayout_tl_indicator_style = 11;
        public static int SlidingTabLayout_tl_indicator_width = 12;
        public static int SlidingTabLayout_tl_indicator_width_equal_title = 13;
        public static int SlidingTabLayout_tl_tab_padding = 14;
        public static int SlidingTabLayout_tl_tab_space_equal = 15;
        public static int SlidingTabLayout_tl_tab_width = 16;
        public static int SlidingTabLayout_tl_textAllCaps = 17;
        public static int SlidingTabLayout_tl_textBold = 18;
        public static int SlidingTabLayout_tl_textSelectColor = 19;
        public static int SlidingTabLayout_tl_textUnselectColor = 20;
        public static int SlidingTabLayout_tl_textsize = 21;
        public static int SlidingTabLayout_tl_underline_color = 22;
        public static int SlidingTabLayout_tl_underline_gravity = 23;
        public static int SlidingTabLayout_tl_underline_height = 24;
        public static int TEditText_object_background_color = 0;
        public static int TEditText_object_foreground_color = 1;
        public static int TransferContentLayout_transfer_title = 0;
        public static int ucrop_AspectRatioTextView_ucrop_artv_ratio_title = 0;
        public static int ucrop_AspectRatioTextView_ucrop_artv_ratio_x = 1;
        public static int ucrop_AspectRatioTextView_ucrop_artv_ratio_y = 2;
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

        private styleable() {
        }

        public static int[] AnimateImageView = {
                2130969123, 2130969127, 2130969128, 2130969521, 2130969582
        };
        public static int[] BaseLoadingProgressView = {
                2130968663, 2130968958, 2130969422, 2130969595, 2130969597, 2130969598, 2130969599, 2130969600,
                2130969601
        };
        public static int[] ColorTextView = {
                2130969520, 2130969581
        };
        public static int[] CommonTabLayout = {
                2130970004, 2130970005, 2130970006, 2130970007, 2130970008, 2130970009, 2130970010, 2130970011,
                2130970012, 2130970013, 2130970014, 2130970015, 2130970016, 2130970017, 2130970018, 2130970019,
                2130970020, 2130970021, 2130970022, 2130970023, 2130970024, 2130970026, 2130970027, 2130970028,
                2130970029, 2130970030, 2130970031, 2130970032, 2130970033, 2130970034, 2130970035, 2130970036
        };
        public static int[] ExpandCollpaseTextView = {
                2130968834, 2130968835, 2130968836, 2130968908, 2130968909, 2130968910, 2130969027, 2130969028,
                2130969029, 2130969030, 2130969041, 2130969956
        };
        public static int[] FloatLabeledEditText = {
                2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071
        };
        public static int[] GuideTipCardView = {
                2130969129, 2130969130, 2130969131, 2130969132
        };
        public static int[] HealthCategoryItemView = {
                2130968954, 2130969977
        };
        public static int[] HorizontalTabLayout = {
                2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969712, 2130969713, 2130969896,
                2130969897, 2130969898, 2130969899, 2130969900, 2130970085, 2130970086
        };
        public static int[] JCameraView = {
                2130968999, 2130969157, 2130969158, 2130969160, 2130969161, 2130969162
        };
        public static int[] MsgView = {
                2130969502, 2130969503, 2130969504, 2130969505, 2130969506, 2130969507
        };
        public static int[] NumberCodeView = {
                2130968829, 2130968830, 2130968831, 2130969118, 2130969119, 2130969121, 2130969122, 2130969518,
                2130969711
        };
        public static int[] RealtimeBlurView = {
                2130969645, 2130969646, 2130969647
        };
        public static int[] SegmentTabLayout = {
                2130970001, 2130970002, 2130970003, 2130970004, 2130970005, 2130970006, 2130970012, 2130970013,
                2130970014, 2130970015, 2130970016, 2130970018, 2130970019, 2130970020, 2130970021, 2130970022,
                2130970026, 2130970027, 2130970028, 2130970029, 2130970030, 2130970031, 2130970032, 2130970033
        };
        public static int[] SlidingTabLayout = {
                2130970004, 2130970005, 2130970006, 2130970015, 2130970016, 2130970017, 2130970018, 2130970019,
                2130970020, 2130970021, 2130970022, 2130970023, 2130970024, 2130970025, 2130970026, 2130970027,
                2130970028, 2130970029, 2130970030, 2130970031, 2130970032, 2130970033, 2130970034, 2130970035,
                2130970036
        };
        public static int[] TEditText = {
                2130969524, 2130969525
        };
        public static int[] TransferContentLayout = {
                2130970059
        };
        public static int[] ucrop_AspectRatioTextView = {
                2130970069, 2130970070, 2130970071
        };
        public static int[] ucrop_UCropView = {
                2130970072, 2130970073, 2130970074, 2130970075, 2130970076, 2130970077, 2130970078, 2130970079,
                2130970080, 2130970081, 2130970082, 2130970083, 2130970084
        };
    }
}
