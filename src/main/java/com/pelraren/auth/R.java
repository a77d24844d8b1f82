package com.pelraren.auth;

public final class R {
  private R() {}

  public static final class drawable {
    public static int ic_login_bg = 2131231442;

    public static int ic_login_checked = 2131231444;

    public static int ic_login_close = 2131231445;

    public static int ic_login_close_gray = 2131231446;

    public static int ic_login_unchecked = 2131231447;

    public static int login_btn_bg_disable = 2131231865;

    public static int login_btn_bg_enable = 2131231866;

    private drawable() {
    }
  }

  public static final class id {
    public static int iv_close = 2131297287;

    public static int tv_other = 2131298625;

    public static int tv_title = 2131298705;

    private id() {
    }
  }

  public static final class layout {
    public static int auth_login_custom = 2131492940;

    public static int auth_web_title_bar = 2131492941;

    private layout() {
    }
  }

  public static final class style {
    public static int TranslucentTheme = 2131886842;

    public static int loginDialog = 2131887202;

    private style() {
    }
  }
}
