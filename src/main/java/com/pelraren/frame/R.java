package com.pelraren.frame;

public final class R {
  private R() {}

  public static final class anim {
    public static int mn_browser_enter_anim = 2130772008;

    public static int mn_browser_exit_anim = 2130772009;

    private anim() {}
  }

  public static final class animator {
    public static int browser_scale_with_alpha = 2130837504;

    private animator() {}
  }

  public static final class attr {
    public static int indicator_bg = 2130969179;

    public static int indicator_btm_margin = 2130969180;

    public static int indicator_height = 2130969181;

    public static int indicator_top_margin = 2130969182;

    public static int indicator_width = 2130969183;

    public static int select_color = 2130969712;

    public static int select_size = 2130969713;

    public static int tab_average_split = 2130969896;

    public static int tab_btm_margin = 2130969897;

    public static int tab_horizontal_margin = 2130969898;

    public static int tab_scale = 2130969899;

    public static int tab_top_margin = 2130969900;

    public static int unselect_color = 2130970085;

    public static int unselect_size = 2130970086;

    private attr() {}
  }

  public static final class drawable {
    public static int custom_gradient_seekbar = 2131231210;

    public static int custom_seekbar = 2131231213;

    public static int custom_seekbar_dark = 2131231214;

    public static int custom_seekbar_dark_disable = 2131231215;

    public static int custom_seekbar_light_disable = 2131231216;

    public static int custom_seekbar_thumb = 2131231217;

    public static int custom_seekbar_thumb_dark_disable = 2131231218;

    public static int custom_seekbar_thumb_dark_normal = 2131231219;

    public static int custom_seekbar_thumb_disable = 2131231220;

    public static int custom_seekbar_thumb_normal = 2131231221;

    public static int mn_browser_default_placeholder = 2131231920;

    public static int mn_browser_num_bg = 2131231921;

    public static int mn_browser_white_radius = 2131231922;

    public static int mn_empty_photo = 2131231923;

    public static int mn_indicator_bg = 2131231924;

    public static int seekbar_thumb = 2131232095;

    public static int seekbar_thumb_disable = 2131232102;

    public static int seekbar_thumb_normal = 2131232103;

    private drawable() {}
  }

  public static final class id {
    public static int browser_root = 2131296466;

    public static int circleIndicator = 2131296591;

    public static int custom_progress_bar = 2131296726;

    public static int fl_out = 2131296964;

    public static int gasket = 2131297010;

    public static int icon = 2131297118;

    public static int icon_left = 2131297130;

    public static int icon_right = 2131297136;

    public static int list = 2131297461;

    public static int ll_container = 2131297495;

    public static int ll_custom_view = 2131297496;

    public static int mnGestureView = 2131297693;

    public static int mn_ib_custom_image_view = 2131297694;

    public static int mn_ib_photoview = 2131297697;

    public static int mn_ib_progress_view = 2131297698;

    public static int mn_ib_rl_browser_root = 2131297699;

    public static int numberIndicator = 2131297827;

    public static int rl_black_bg = 2131298018;

    public static int rl_indicator = 2131298025;

    public static int snackbar_root_veiw = 2131298212;

    public static int title = 2131298381;

    public static int toast_img = 2131298394;

    public static int toast_txt = 2131298395;

    public static int viewPagerBrowser = 2131298795;

    private id() {}
  }

  public static final class layout {
    public static int activity_mnimage_browser = 2131492916;

    public static int custom_gradient_slider = 2131492990;

    public static int custom_slider = 2131492991;

    public static int custom_snackbar = 2131492992;

    public static int mn_image_browser_item_show_image = 2131493434;

    public static int pop_menu = 2131493521;

    public static int pop_menu_item = 2131493523;

    private layout() {}
  }

  public static final class styleable {
    public static int[] HorizontalTabLayout = new int[] {
      0x7f04025b, 0x7f04025c, 0x7f04025d, 0x7f04025e, 0x7f04025f,
      0x7f040470, 0x7f040471, 0x7f040528, 0x7f040529, 0x7f04052a,
      0x7f04052b, 0x7f04052c, 0x7f0405e5, 0x7f0405e6
    };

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

    private styleable() {}
  }
}
