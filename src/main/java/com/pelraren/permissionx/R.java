package com.pelraren.permissionx;

public final class R {
  private R() {
  }

  public static final class color {
    public static int permissionx_default_dialog_bg=2131100660;

    public static int permissionx_split_line=2131100661;

    public static int permissionx_text_color=2131100662;

    public static int permissionx_tint_color=2131100663;

    private color() {
    }
  }

  public static final class drawable {
    public static int permissionx_default_dialog_bg=2131232008;

    public static int permissionx_ic_alert=2131232009;

    public static int permissionx_ic_install=2131232010;

    public static int permissionx_ic_notification=2131232011;

    public static int permissionx_ic_setting=2131232012;

    private drawable() {
    }
  }

  public static final class id {
    public static int messageText=2131297648;

    public static int negativeBtn=2131297797;

    public static int negativeLayout=2131297798;

    public static int permissionIcon=2131297881;

    public static int permissionText=2131297882;

    public static int permissionsLayout=2131297887;

    public static int positiveBtn=2131297921;

    public static int positiveLayout=2131297922;

    public static int tv_name=2131298609;

    public static int tv_rational=2131298647;

    private id() {
    }
  }

  public static final class layout {
    public static int permissionx_default_dialog_layout=2131493510;

    public static int permissionx_permission_item=2131493511;

    public static int view_permission_tips=2131493649;

    private layout() {
    }
  }

  public static final class string {
    public static int permissionx_access_background_location=2131821986;

    public static int permissionx_body_sensor_background=2131821987;

    public static int permissionx_manage_external_storage=2131821988;

    public static int permissionx_post_notification=2131821989;

    public static int permissionx_request_install_packages=2131821990;

    public static int permissionx_system_alert_window=2131821991;

    public static int permissionx_write_settings=2131821992;

    private string() {
    }
  }

  public static final class style {
    public static int PermissionXDefaultDialog=2131886408;

    private style() {
    }
  }
}
