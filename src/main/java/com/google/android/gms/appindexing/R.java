package com.google.android.gms.appindexing;

public final class R {
  public static final class string {
    public static final int auth_google_play_services_client_facebook_display_name=0x7f090045;
    public static final int auth_google_play_services_client_google_display_name=0x7f090046;
    public static final int common_google_play_services_api_unavailable_text=0x7f090013;
    public static final int common_google_play_services_enable_button=0x7f090014;
    public static final int common_google_play_services_enable_text=0x7f090015;
    public static final int common_google_play_services_enable_title=0x7f090016;
    public static final int common_google_play_services_install_button=0x7f090017;
    public static final int common_google_play_services_install_text_phone=0x7f090018;
    public static final int common_google_play_services_install_text_tablet=0x7f090019;
    public static final int common_google_play_services_install_title=0x7f09001a;
    public static final int common_google_play_services_invalid_account_text=0x7f09001b;
    public static final int common_google_play_services_invalid_account_title=0x7f09001c;
    public static final int common_google_play_services_network_error_text=0x7f09001d;
    public static final int common_google_play_services_network_error_title=0x7f09001e;
    public static final int common_google_play_services_notification_ticker=0x7f09001f;
    public static final int common_google_play_services_restricted_profile_text=0x7f090020;
    public static final int common_google_play_services_restricted_profile_title=0x7f090021;
    public static final int common_google_play_services_sign_in_failed_text=0x7f090022;
    public static final int common_google_play_services_sign_in_failed_title=0x7f090023;
    public static final int common_google_play_services_unknown_issue=0x7f090024;
    public static final int common_google_play_services_unsupported_text=0x7f090025;
    public static final int common_google_play_services_unsupported_title=0x7f090026;
    public static final int common_google_play_services_update_button=0x7f090027;
    public static final int common_google_play_services_update_text=0x7f090028;
    public static final int common_google_play_services_update_title=0x7f090029;
    public static final int common_google_play_services_updating_text=0x7f09002a;
    public static final int common_google_play_services_updating_title=0x7f09002b;
    public static final int common_google_play_services_wear_update_text=0x7f09002c;
    public static final int common_open_on_phone=0x7f09002d;
    public static final int common_signin_button_text=0x7f09002e;
    public static final int common_signin_button_text_long=0x7f09002f;
  }
  public static final class styleable {
    public static final int LoadingImageView_circleCrop=2;
    public static final int LoadingImageView_imageAspectRatio=1;
    public static final int LoadingImageView_imageAspectRatioAdjust=0;
    public static final int[] LoadingImageView={
      0x7f01011f, 0x7f010120, 0x7f010121
    };
    public static final int SignInButton_buttonSize=0;
    public static final int SignInButton_colorScheme=1;
    public static final int SignInButton_scopeUris=2;
    public static final int[] SignInButton={
      0x7f010145, 0x7f010146, 0x7f010147
    };
  }
  public static final class drawable {
    public static final int common_full_open_on_phone=0x7f020078;
    public static final int common_google_signin_btn_icon_dark=0x7f020079;
    public static final int common_google_signin_btn_icon_dark_disabled=0x7f02007a;
    public static final int common_google_signin_btn_icon_dark_focused=0x7f02007b;
    public static final int common_google_signin_btn_icon_dark_normal=0x7f02007c;
    public static final int common_google_signin_btn_icon_dark_pressed=0x7f02007d;
    public static final int common_google_signin_btn_icon_light=0x7f02007e;
    public static final int common_google_signin_btn_icon_light_disabled=0x7f02007f;
    public static final int common_google_signin_btn_icon_light_focused=0x7f020080;
    public static final int common_google_signin_btn_icon_light_normal=0x7f020081;
    public static final int common_google_signin_btn_icon_light_pressed=0x7f020082;
    public static final int common_google_signin_btn_text_dark=0x7f020083;
    public static final int common_google_signin_btn_text_dark_disabled=0x7f020084;
    public static final int common_google_signin_btn_text_dark_focused=0x7f020085;
    public static final int common_google_signin_btn_text_dark_normal=0x7f020086;
    public static final int common_google_signin_btn_text_dark_pressed=0x7f020087;
    public static final int common_google_signin_btn_text_light=0x7f020088;
    public static final int common_google_signin_btn_text_light_disabled=0x7f020089;
    public static final int common_google_signin_btn_text_light_focused=0x7f02008a;
    public static final int common_google_signin_btn_text_light_normal=0x7f02008b;
    public static final int common_google_signin_btn_text_light_pressed=0x7f02008c;
    public static final int common_ic_googleplayservices=0x7f02008d;
    public static final int common_plus_signin_btn_icon_dark=0x7f02008e;
    public static final int common_plus_signin_btn_icon_dark_disabled=0x7f02008f;
    public static final int common_plus_signin_btn_icon_dark_focused=0x7f020090;
    public static final int common_plus_signin_btn_icon_dark_normal=0x7f020091;
    public static final int common_plus_signin_btn_icon_dark_pressed=0x7f020092;
    public static final int common_plus_signin_btn_icon_light=0x7f020093;
    public static final int common_plus_signin_btn_icon_light_disabled=0x7f020094;
    public static final int common_plus_signin_btn_icon_light_focused=0x7f020095;
    public static final int common_plus_signin_btn_icon_light_normal=0x7f020096;
    public static final int common_plus_signin_btn_icon_light_pressed=0x7f020097;
    public static final int common_plus_signin_btn_text_dark=0x7f020098;
    public static final int common_plus_signin_btn_text_dark_disabled=0x7f020099;
    public static final int common_plus_signin_btn_text_dark_focused=0x7f02009a;
    public static final int common_plus_signin_btn_text_dark_normal=0x7f02009b;
    public static final int common_plus_signin_btn_text_dark_pressed=0x7f02009c;
    public static final int common_plus_signin_btn_text_light=0x7f02009d;
    public static final int common_plus_signin_btn_text_light_disabled=0x7f02009e;
    public static final int common_plus_signin_btn_text_light_focused=0x7f02009f;
    public static final int common_plus_signin_btn_text_light_normal=0x7f0200a0;
    public static final int common_plus_signin_btn_text_light_pressed=0x7f0200a1;
  }
  public static final class color {
    public static final int common_action_bar_splitter=0x7f0e001f;
    public static final int common_google_signin_btn_text_dark=0x7f0e0086;
    public static final int common_google_signin_btn_text_dark_default=0x7f0e0020;
    public static final int common_google_signin_btn_text_dark_disabled=0x7f0e0021;
    public static final int common_google_signin_btn_text_dark_focused=0x7f0e0022;
    public static final int common_google_signin_btn_text_dark_pressed=0x7f0e0023;
    public static final int common_google_signin_btn_text_light=0x7f0e0087;
    public static final int common_google_signin_btn_text_light_default=0x7f0e0024;
    public static final int common_google_signin_btn_text_light_disabled=0x7f0e0025;
    public static final int common_google_signin_btn_text_light_focused=0x7f0e0026;
    public static final int common_google_signin_btn_text_light_pressed=0x7f0e0027;
    public static final int common_plus_signin_btn_text_dark=0x7f0e0088;
    public static final int common_plus_signin_btn_text_dark_default=0x7f0e0028;
    public static final int common_plus_signin_btn_text_dark_disabled=0x7f0e0029;
    public static final int common_plus_signin_btn_text_dark_focused=0x7f0e002a;
    public static final int common_plus_signin_btn_text_dark_pressed=0x7f0e002b;
    public static final int common_plus_signin_btn_text_light=0x7f0e0089;
    public static final int common_plus_signin_btn_text_light_default=0x7f0e002c;
    public static final int common_plus_signin_btn_text_light_disabled=0x7f0e002d;
    public static final int common_plus_signin_btn_text_light_focused=0x7f0e002e;
    public static final int common_plus_signin_btn_text_light_pressed=0x7f0e002f;
  }
  public static final class integer {
    public static final int google_play_services_version=0x7f0d0006;
  }
  public static final class id {
    public static final int adjust_height=0x7f0f005f;
    public static final int adjust_width=0x7f0f0060;
    public static final int auto=0x7f0f0044;
    public static final int classic=0x7f0f006d;
    public static final int dark=0x7f0f0069;
    public static final int icon_only=0x7f0f0066;
    public static final int light=0x7f0f006a;
    public static final int none=0x7f0f0026;
    public static final int normal=0x7f0f0028;
    public static final int standard=0x7f0f0067;
    public static final int wide=0x7f0f0068;
    public static final int wrap_content=0x7f0f003b;
  }
  public static final class attr {
    public static final int buttonSize=0x7f010145;
    public static final int circleCrop=0x7f010121;
    public static final int colorScheme=0x7f010146;
    public static final int imageAspectRatio=0x7f010120;
    public static final int imageAspectRatioAdjust=0x7f01011f;
    public static final int scopeUris=0x7f010147;
  }
}
