package com.MelnoNex.MyVoiceRecorder;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int push_down_in = 2130772012;
        public static int push_up_in = 2130772013;

        private anim() {
        }
    }

    public static final class color {
        public static int accent = 2131034137;
        public static int badge = 2131034146;
        public static int black = 2131034147;
        public static int cardClearBg = 2131034162;
        public static int color_state_navigation = 2131034167;
        public static int dark_green = 2131034179;
        public static int dark_grey = 2131034180;
        public static int dark_overlay = 2131034181;
        public static int error = 2131034224;
        public static int free = 2131034229;
        public static int green = 2131034230;
        public static int image_overlay = 2131034233;
        public static int light_green = 2131034234;
        public static int light_grey = 2131034235;
        public static int menuUnselect = 2131034805;
        public static int premium = 2131034864;
        public static int primary = 2131034865;
        public static int primaryDark = 2131034866;
        public static int softBg = 2131034881;
        public static int softEmpty = 2131034882;
        public static int systemBar = 2131034889;
        public static int textIconPrimary = 2131034890;
        public static int textIconSecondary = 2131034891;
        public static int toolbar = 2131034892;
        public static int toolbarIconText = 2131034893;
        public static int transparent = 2131034896;
        public static int white = 2131034897;

        private color() {
        }
    }

    public static final class dimen {
        public static int collapse_toolbar_height = 2131099736;
        public static int listing_width = 2131099808;
        public static int spacing_1 = 2131100439;
        public static int spacing_10 = 2131100440;
        public static int spacing_11 = 2131100441;
        public static int spacing_12 = 2131100442;
        public static int spacing_14 = 2131100443;
        public static int spacing_15 = 2131100444;
        public static int spacing_16 = 2131100445;
        public static int spacing_17 = 2131100446;
        public static int spacing_18 = 2131100447;
        public static int spacing_2 = 2131100448;
        public static int spacing_20 = 2131100449;
        public static int spacing_24 = 2131100450;
        public static int spacing_26 = 2131100451;
        public static int spacing_28 = 2131100452;
        public static int spacing_3 = 2131100453;
        public static int spacing_30 = 2131100454;
        public static int spacing_34 = 2131100455;
        public static int spacing_36 = 2131100456;
        public static int spacing_4 = 2131100457;
        public static int spacing_40 = 2131100458;
        public static int spacing_42 = 2131100459;
        public static int spacing_44 = 2131100460;
        public static int spacing_48 = 2131100461;
        public static int spacing_5 = 2131100462;
        public static int spacing_50 = 2131100463;
        public static int spacing_56 = 2131100464;
        public static int spacing_59 = 2131100465;
        public static int spacing_6 = 2131100466;
        public static int spacing_60 = 2131100467;
        public static int spacing_65 = 2131100468;
        public static int spacing_70 = 2131100469;
        public static int spacing_8 = 2131100470;
        public static int txt_big = 2131100483;
        public static int txt_large = 2131100484;
        public static int txt_medium = 2131100485;
        public static int txt_mlarge = 2131100486;
        public static int txt_small = 2131100487;
        public static int txt_xlarge = 2131100488;
        public static int txt_xsmall = 2131100489;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int button_overlay = 2131165315;
        public static int button_overlay_soft = 2131165316;
        public static int button_primary = 2131165317;
        public static int button_record = 2131165318;
        public static int edit_text = 2131165343;
        public static int ic_arrow_back = 2131165346;
        public static int ic_circle = 2131165354;
        public static int ic_circle_pressed = 2131165355;
        public static int ic_circle_selectable = 2131165356;
        public static int ic_close = 2131165359;
        public static int ic_delete = 2131165360;
        public static int ic_diamond = 2131165361;
        public static int ic_done = 2131165362;
        public static int ic_edit = 2131165363;
        public static int ic_forward_5 = 2131165364;
        public static int ic_manual_record = 2131165369;
        public static int ic_menu = 2131165370;
        public static int ic_music_note = 2131165375;
        public static int ic_navigation_history = 2131165376;
        public static int ic_navigation_home = 2131165377;
        public static int ic_navigation_setting = 2131165378;
        public static int ic_pause = 2131165379;
        public static int ic_pause_circle = 2131165380;
        public static int ic_play_circle = 2131165381;
        public static int ic_record_stop = 2131165382;
        public static int ic_replay_5 = 2131165383;
        public static int ic_share = 2131165385;
        public static int logo = 2131165386;
        public static int logo_small = 2131165387;
        public static int round_shape = 2131165461;
        public static int shape_gradient_soft = 2131165462;
        public static int shape_shimmer_bg = 2131165463;
        public static int shape_shimmer_bg_big = 2131165464;

        private drawable() {
        }
    }

    public static final class font {
        public static int custom_font = 2131230720;
        public static int custom_font_bold = 2131230721;
        public static int custom_font_medium = 2131230722;
        public static int custom_font_semi_bold = 2131230723;

        private font() {
        }
    }

    public static final class id {
        public static int action_about = 2131296308;
        public static int action_more_app = 2131296325;
        public static int action_rate_app = 2131296326;
        public static int action_remove_ads = 2131296327;
        public static int ad_container = 2131296331;
        public static int appbar_layout = 2131296344;
        public static int bt_back = 2131296369;
        public static int bt_delete = 2131296370;
        public static int bt_edit = 2131296371;
        public static int bt_subscription_monthly = 2131296372;
        public static int bt_subscription_weekly = 2131296373;
        public static int bt_subscription_yearly = 2131296374;
        public static int btnBackward = 2131296375;
        public static int btnForward = 2131296376;
        public static int btnPlay = 2131296377;
        public static int card_premium = 2131296383;
        public static int chip = 2131296395;
        public static int content = 2131296408;
        public static int current_plan = 2131296417;
        public static int date = 2131296422;
        public static int deleteBtn = 2131296428;
        public static int disk = 2131296444;
        public static int doneBtn = 2131296445;
        public static int duration = 2131296455;
        public static int failed_retry = 2131296474;
        public static int failed_subtitle = 2131296475;
        public static int frame_layout = 2131296490;
        public static int icon = 2131296508;
        public static int image = 2131296514;
        public static int linearLayout = 2131296535;
        public static int logo = 2131296538;
        public static int lyt_bar = 2131296539;
        public static int lyt_bar_content = 2131296540;
        public static int lyt_failed = 2131296541;
        public static int lyt_parent = 2131296542;
        public static int message = 2131296570;
        public static int nav_history = 2131296604;
        public static int nav_home = 2131296605;
        public static int navigation = 2131296606;
        public static int nested_scroll = 2131296614;
        public static int parent = 2131296648;
        public static int playerView = 2131296658;
        public static int progress_loading = 2131296664;
        public static int recordBtn = 2131296668;
        public static int recycler_view = 2131296670;
        public static int seekBar = 2131296702;
        public static int shimmer = 2131296708;
        public static int status_loading = 2131296741;
        public static int subscribe_lyt = 2131296746;
        public static int swipe_refresh = 2131296748;
        public static int timerView = 2131296780;
        public static int title = 2131296781;
        public static int title_input = 2131296783;
        public static int title_plan = 2131296784;
        public static int toolbar = 2131296787;
        public static int upgrade_message = 2131296804;
        public static int upgrade_title = 2131296805;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_billing = 2131492892;
        public static int activity_history_details = 2131492893;
        public static int activity_main = 2131492894;
        public static int activity_splash = 2131492895;
        public static int fragment_history = 2131492915;
        public static int fragment_home = 2131492916;
        public static int include_ad_banner = 2131492919;
        public static int include_empty_state = 2131492920;
        public static int item_history = 2131492921;
        public static int item_loading = 2131492922;
        public static int loading_shimmer = 2131492923;

        private layout() {
        }
    }

    public static final class menu {
        public static int menu_activity_main = 2131623936;
        public static int menu_bottom_navigation = 2131623937;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131689472;
        public static int ic_launcher_round = 2131689473;

        private mipmap() {
        }
    }

    public static final class string {
        public static int CANCEL = 2131886080;
        public static int CONTINUE = 2131886081;
        public static int COPY = 2131886082;
        public static int CREATE = 2131886083;
        public static int DELETE = 2131886084;
        public static int FREE = 2131886085;
        public static int NAVIGATE = 2131886086;
        public static int NO = 2131886087;
        public static int OK = 2131886088;
        public static int OPEN = 2131886089;
        public static int PREMIUM = 2131886090;
        public static int RETRY = 2131886091;
        public static int SAVE = 2131886092;
        public static int UPDATE = 2131886093;
        public static int YES = 2131886094;
        public static int about_text = 2131886122;
        public static int activity_title_billing = 2131886123;
        public static int admob_app_id = 2131886124;
        public static int app_name = 2131886126;
        public static int applovin_sdk_key = 2131886128;
        public static int checking_purchase = 2131886145;
        public static int clipboard_text = 2131886147;
        public static int content_delete_confirm = 2131886166;
        public static int copy_to_clipboard = 2131886167;
        public static int delete_success = 2131886169;
        public static int details = 2131886170;
        public static int develop_by = 2131886171;
        public static int dialog_about_title = 2131886172;
        public static int empty_state_no_data = 2131886173;
        public static int failed = 2131886179;
        public static int failed_rename_file = 2131886180;
        public static int failed_text = 2131886181;
        public static int gcm_defaultSenderId = 2131886185;
        public static int google_api_key = 2131886186;
        public static int google_app_id = 2131886187;
        public static int google_crash_reporting_api_key = 2131886188;
        public static int google_storage_bucket = 2131886189;
        public static int install = 2131886192;
        public static int menu_history = 2131886232;
        public static int menu_home = 2131886233;
        public static int message_failed_config = 2131886234;
        public static int more_title_about = 2131886235;
        public static int more_title_contact_us = 2131886236;
        public static int more_title_more_app = 2131886237;
        public static int more_title_rate_app = 2131886238;
        public static int more_title_remove_ads = 2131886239;
        public static int please_fill = 2131886320;
        public static int please_wait = 2131886321;
        public static int press_again_exit_app = 2131886322;
        public static int project_id = 2131886323;
        public static int recording_saved = 2131886324;
        public static int recording_success = 2131886325;
        public static int result = 2131886326;
        public static int subs_monthly = 2131886341;
        public static int subs_weekly = 2131886342;
        public static int subs_yearly = 2131886343;
        public static int subscription = 2131886344;
        public static int success_rename_file = 2131886345;
        public static int title_delete_confirm = 2131886346;
        public static int update_ready = 2131886347;
        public static int upgrade_message = 2131886348;
        public static int upgrade_message_premium = 2131886349;
        public static int upgrade_title = 2131886350;
        public static int upgrade_title_premium = 2131886351;
        public static int your_plan = 2131886353;

        private string() {
        }
    }

    public static final class style {
        public static int Text_Caption_Medium = 2131952019;
        public static int Theme_Voice = 2131952249;
        public static int Theme_Voice_Dialog = 2131952250;
        public static int Theme_Voice_Translucent = 2131952251;

        private style() {
        }
    }

    public static final class xml {
        public static int provider_paths = 2132082691;

        private xml() {
        }
    }
}
