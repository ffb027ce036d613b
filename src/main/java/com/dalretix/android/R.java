package com.dalretix.android;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int button_animation = 2130771992;
        public static final int splash_iv_anim = 2130772024;
        public static final int splash_tv_anim = 2130772025;

        private anim() {
        }
    }

    public static final class array {
        public static final int com_google_android_gms_fonts_certs = 2130903040;
        public static final int com_google_android_gms_fonts_certs_dev = 2130903041;
        public static final int com_google_android_gms_fonts_certs_prod = 2130903042;
        public static final int preloaded_fonts = 2130903043;

        private array() {
        }
    }

    public static final class attr {
        public static final int backGroundColor = 2130968659;
        public static final int backgroundDrawable = 2130968663;
        public static final int finalNumber = 2130969119;
        public static final int initialNumber = 2130969235;
        public static final int textColor = 2130969909;
        public static final int textSize = 2130969927;
        public static final int ticketBackgroundAfterDivider = 2130969956;
        public static final int ticketBackgroundBeforeDivider = 2130969957;
        public static final int ticketBackgroundColor = 2130969958;
        public static final int ticketBorderColor = 2130969959;
        public static final int ticketBorderWidth = 2130969960;
        public static final int ticketCornerRadius = 2130969961;
        public static final int ticketCornerType = 2130969962;
        public static final int ticketDividerColor = 2130969963;
        public static final int ticketDividerDashGap = 2130969964;
        public static final int ticketDividerDashLength = 2130969965;
        public static final int ticketDividerPadding = 2130969966;
        public static final int ticketDividerType = 2130969967;
        public static final int ticketDividerWidth = 2130969968;
        public static final int ticketElevation = 2130969969;
        public static final int ticketOrientation = 2130969970;
        public static final int ticketScallopPositionPercent = 2130969971;
        public static final int ticketScallopRadius = 2130969972;
        public static final int ticketShadowColor = 2130969973;
        public static final int ticketShowBorder = 2130969974;
        public static final int ticketShowDivider = 2130969975;

        private attr() {
        }
    }

    public static final class color {
        public static final int app_color = 2131099677;
        public static final int app_color_light = 2131099678;
        public static final int app_m3_text_button_background_color_selector = 2131099679;
        public static final int app_text_color = 2131099680;
        public static final int bacKAccount = 2131099681;
        public static final int backButton = 2131099682;
        public static final int background_green_gray = 2131099685;
        public static final int black = 2131099688;
        public static final int bottom_nav_text_color = 2131099689;
        public static final int categoryTextColor = 2131099704;
        public static final int colorAccent = 2131099705;
        public static final int colorAccentLight = 2131099706;
        public static final int colorPrimary = 2131099707;
        public static final int colorPrimaryDark = 2131099708;
        public static final int colorText = 2131099709;
        public static final int gradient_end_color = 2131099767;
        public static final int gradient_start_color = 2131099768;
        public static final int grayText = 2131099769;
        public static final int intro_description_color = 2131099772;
        public static final int intro_title_color = 2131099773;
        public static final int luxColor = 2131099774;
        public static final int nav_item_colors = 2131100426;
        public static final int offline_background = 2131100429;
        public static final int offline_button_background = 2131100430;
        public static final int offline_button_text = 2131100431;
        public static final int offline_primary_text = 2131100432;
        public static final int purple_200 = 2131100443;
        public static final int purple_500 = 2131100444;
        public static final int purple_700 = 2131100445;
        public static final int shadowMain = 2131100452;
        public static final int strokeButton = 2131100453;
        public static final int tab_indicator_gray = 2131100460;
        public static final int teal_200 = 2131100461;
        public static final int teal_700 = 2131100462;
        public static final int transparent = 2131100465;
        public static final int white = 2131100466;
        public static final int whiteGray = 2131100467;

        private color() {
        }
    }

    public static final class dimen {
        public static final int design_bottom_navigation_active_text_size = 2131166041;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int a_clock = 2131230761;
        public static final int active_dot = 2131230841;
        public static final int back = 2131230844;
        public static final int back_quality_box = 2131230845;
        public static final int background = 2131230846;
        public static final int background_divider = 2131230847;
        public static final int background_dotted_sperator = 2131230848;
        public static final int background_order_details_container = 2131230849;
        public static final int background_otp_circular = 2131230850;
        public static final int background_text_view = 2131230851;
        public static final int background_wallet = 2131230852;
        public static final int background_wallet_box = 2131230853;
        public static final int background_wallet_charge = 2131230854;
        public static final int background_wallet_title = 2131230855;
        public static final int baseline_arrow_drop_down_24 = 2131230856;
        public static final int baseline_arrow_left_24 = 2131230857;
        public static final int baseline_circle_24 = 2131230858;
        public static final int baseline_system_update_24 = 2131230859;
        public static final int bg_account = 2131230860;
        public static final int bg_btn = 2131230861;
        public static final int bg_exit = 2131230862;
        public static final int bg_home = 2131230863;
        public static final int bg_img = 2131230864;
        public static final int bg_login = 2131230865;
        public static final int bg_no_internet_card = 2131230866;
        public static final int bg_search = 2131230867;
        public static final int bg_search_box = 2131230868;
        public static final int bg_search_screen = 2131230869;
        public static final int bg_varity = 2131230870;
        public static final int bottom_nav_item_background = 2131230872;
        public static final int bottom_navigation_selector = 2131230873;
        public static final int box_spinner = 2131230875;
        public static final int btn_gradient_style = 2131230880;
        public static final int cart = 2131230886;
        public static final int chinese_food = 2131230887;
        public static final int circle_otp = 2131230889;
        public static final int circle_otp_select = 2131230890;
        public static final int contact = 2131230910;
        public static final int dash_line = 2131230911;
        public static final int dash_line_red = 2131230912;
        public static final int dash_line_stroke = 2131230913;
        public static final int doller = 2131230920;
        public static final int favorite = 2131230922;
        public static final int fflogo = 2131230923;
        public static final int fruit_map = 2131230924;
        public static final int fruit_wallpaper = 2131230925;
        public static final int fruits_background = 2131230926;
        public static final int green_outline = 2131230929;
        public static final int home = 2131230930;
        public static final int ic_arrow_down = 2131230932;
        public static final int ic_arrow_forward_black_24dp = 2131230934;
        public static final int ic_arrow_narrow_left = 2131230935;
        public static final int ic_avatar_background = 2131230936;
        public static final int ic_avatar_default = 2131230937;
        public static final int ic_calendar = 2131230938;
        public static final int ic_calendar_checked = 2131230939;
        public static final int ic_cart = 2131230946;
        public static final int ic_chevron_double = 2131230947;
        public static final int ic_close_square = 2131230952;
        public static final int ic_delete_black_24dp = 2131230955;
        public static final int ic_disable_location = 2131230956;
        public static final int ic_edit_black_24dp = 2131230957;
        public static final int ic_empty_box = 2131230958;
        public static final int ic_history = 2131230959;
        public static final int ic_home = 2131230960;
        public static final int ic_info = 2131230961;
        public static final int ic_launcher_background = 2131230963;
        public static final int ic_launcher_foreground = 2131230964;
        public static final int ic_location_on_black_24dp = 2131230965;
        public static final int ic_logo = 2131230966;
        public static final int ic_marker = 2131230970;
        public static final int ic_minus_big = 2131230972;
        public static final int ic_no_cart = 2131230978;
        public static final int ic_no_internet = 2131230979;
        public static final int ic_noun_tick = 2131230980;
        public static final int ic_out_of_stock = 2131230981;
        public static final int ic_pattern = 2131230982;
        public static final int ic_plus_big = 2131230984;
        public static final int ic_simple_circle = 2131230986;
        public static final int ic_simple_circle_selected = 2131230987;
        public static final int ic_tick_circle = 2131230988;
        public static final int ic_user_loc_3 = 2131230991;
        public static final int ic_view_simple = 2131230994;
        public static final int img1 = 2131230995;
        public static final int img2 = 2131230996;
        public static final int img3 = 2131230997;
        public static final int indicator_default = 2131230998;
        public static final int indicator_selected = 2131230999;
        public static final int indicator_selector = 2131231000;
        public static final int intro_slide_1 = 2131231001;
        public static final int intro_slide_2 = 2131231002;
        public static final int intro_slide_3 = 2131231003;
        public static final int invoice_background = 2131231004;
        public static final int italian_food = 2131231005;
        public static final int item_bg = 2131231006;
        public static final int item_bg_ = 2131231007;
        public static final int like = 2131231008;
        public static final int loading_box = 2131231009;
        public static final int login_bg = 2131231010;
        public static final int main_profile = 2131231022;
        public static final int main_search = 2131231023;
        public static final int menu_icon = 2131231037;
        public static final int nonactive_dot = 2131231076;
        public static final int notification_icon = 2131231084;
        public static final int on_site_pay = 2131231091;
        public static final int online_pay = 2131231092;
        public static final int otp_background = 2131231093;
        public static final int outline_email_24 = 2131231094;
        public static final int outline_person_24 = 2131231095;
        public static final int outline_phone_android_24 = 2131231096;
        public static final int pattern_item = 2131231097;
        public static final int popup_back = 2131231098;
        public static final int seafood = 2131231104;
        public static final int search_icon = 2131231105;
        public static final int share = 2131231106;
        public static final int slide_1 = 2131231107;
        public static final int slide_2 = 2131231108;
        public static final int slide_3 = 2131231109;
        public static final int spinner_back = 2131231110;
        public static final int spinner_selected_background = 2131231111;
        public static final int splash_background = 2131231112;
        public static final int star = 2131231113;
        public static final int support = 2131231114;
        public static final int toggle_button_bg = 2131231116;
        public static final int toggle_button_off_bg = 2131231117;
        public static final int toggle_button_on_bg = 2131231118;
        public static final int top_circular_container_background = 2131231122;

        private drawable() {
        }
    }

    public static final class font {
        public static final int iransans_bold = 2131296256;
        public static final int iransans_regular = 2131296257;
        public static final int poppins = 2131296258;
        public static final int raleway = 2131296259;
        public static final int raleway_medium = 2131296260;
        public static final int roboto = 2131296261;
        public static final int roboto_medium = 2131296262;

        private font() {
        }
    }

    public static final class id {
        public static final int add_btn = 2131361867;
        public static final int bnr_container = 2131361894;
        public static final int bottom_navigation = 2131361897;
        public static final int btnBack = 2131361902;
        public static final int btnCall = 2131361903;
        public static final int btnContact = 2131361904;
        public static final int btnDiscount = 2131361905;
        public static final int btnOpenSettings = 2131361906;
        public static final int btnRetry = 2131361907;
        public static final int btnUpdate = 2131361908;
        public static final int btn_add = 2131361909;
        public static final int btn_add_address = 2131361910;
        public static final int btn_avatar = 2131361911;
        public static final int btn_avatar_container = 2131361912;
        public static final int btn_back = 2131361913;
        public static final int btn_cart = 2131361914;
        public static final int btn_close = 2131361915;
        public static final int btn_details = 2131361916;
        public static final int btn_exit_account = 2131361917;
        public static final int btn_get_started = 2131361918;
        public static final int btn_location = 2131361919;
        public static final int btn_login = 2131361920;
        public static final int btn_next = 2131361921;
        public static final int btn_request_otp = 2131361923;
        public static final int btn_resume_payment = 2131361924;
        public static final int btn_save = 2131361925;
        public static final int btn_select_branch = 2131361926;
        public static final int btn_signup = 2131361927;
        public static final int btn_subtract = 2131361928;
        public static final int btn_try_again = 2131361929;
        public static final int card_variety = 2131361934;
        public static final int checkBoxWallet = 2131361945;
        public static final int content_container = 2131361963;
        public static final int crd_end_time = 2131361970;
        public static final int crd_main_activity_container = 2131361971;
        public static final int crd_start_time = 2131361972;
        public static final int ct_card = 2131361973;
        public static final int dash = 2131361979;
        public static final int details = 2131361992;
        public static final int dummy_view = 2131362012;
        public static final int edittextsearch = 2131362020;
        public static final int edtDetail = 2131362021;
        public static final int edtDiscount = 2131362022;
        public static final int end_time = 2131362028;
        public static final int etValue = 2131362031;
        public static final int et_address = 2131362032;
        public static final int et_area = 2131362033;
        public static final int et_email = 2131362034;
        public static final int et_invite = 2131362035;
        public static final int et_name = 2131362036;
        public static final int et_neighbour = 2131362037;
        public static final int et_phone = 2131362038;
        public static final int et_postal_code = 2131362039;
        public static final int et_search = 2131362040;
        public static final int et_user_name = 2131362041;
        public static final int first = 2131362050;
        public static final int guideline = 2131362076;
        public static final int horizontal = 2131362084;
        public static final int imageView211 = 2131362095;
        public static final int imageView22 = 2131362096;
        public static final int imageView222 = 2131362097;
        public static final int imageview = 2131362098;
        public static final int imgBack = 2131362100;
        public static final int imgLoading = 2131362101;
        public static final int intro_description = 2131362107;
        public static final int intro_img = 2131362108;
        public static final int intro_title = 2131362109;
        public static final int itemPrice = 2131362113;
        public static final int itemTitle = 2131362114;
        public static final int itemdesc = 2131362117;
        public static final int items_list = 2131362118;
        public static final int iv_branch = 2131362119;
        public static final int iv_calendar = 2131362120;
        public static final int iv_chevron = 2131362121;
        public static final int iv_product = 2131362122;
        public static final int iv_tick = 2131362123;
        public static final int iv_variety = 2131362124;
        public static final int layout = 2131362128;
        public static final int layout_try_again = 2131362129;
        public static final int layout_waiting = 2131362130;
        public static final int linData = 2131362135;
        public static final int linGradeFa = 2131362136;
        public static final int linWallet = 2131362137;
        public static final int loading = 2131362144;
        public static final int loading_address = 2131362145;
        public static final int loading_container = 2131362146;
        public static final int loading_period = 2131362147;
        public static final int logo = 2131362149;
        public static final int main_bg = 2131362153;
        public static final int map = 2131362154;
        public static final int nav_cart = 2131362216;
        public static final int nav_history = 2131362218;
        public static final int nav_home = 2131362219;
        public static final int nav_support = 2131362221;
        public static final int noInternetContainer = 2131362234;
        public static final int normal = 2131362238;
        public static final int nstd_main = 2131362243;
        public static final int number_counter = 2131362244;
        public static final int otp_view = 2131362262;
        public static final int pb_loading = 2131362275;
        public static final int progressWallet = 2131362288;
        public static final int rd = 2131362293;
        public static final int recyclerPayMethod = 2131362296;
        public static final int root_view = 2131362307;
        public static final int rounded = 2131362308;
        public static final int rv_address = 2131362311;
        public static final int rv_addresses = 2131362312;
        public static final int rv_branches = 2131362313;
        public static final int rv_cart_products = 2131362314;
        public static final int rv_categories_list = 2131362315;
        public static final int rv_category = 2131362316;
        public static final int rv_history = 2131362317;
        public static final int rv_periods = 2131362318;
        public static final int rv_product_counter = 2131362319;
        public static final int rv_products = 2131362320;
        public static final int scallop = 2131362326;
        public static final int screen_viewpager = 2131362328;
        public static final int slider = 2131362359;
        public static final int spinner_channel = 2131362371;
        public static final int spn_branches = 2131362374;
        public static final int start_time = 2131362387;
        public static final int subtract_btn = 2131362394;
        public static final int tab_indicator = 2131362398;
        public static final int tick_allow_otp = 2131362429;
        public static final int til_search = 2131362430;
        public static final int timer_container = 2131362432;
        public static final int timer_tick_container = 2131362433;
        public static final int title = 2131362434;
        public static final int tv100 = 2131362449;
        public static final int tv1000 = 2131362450;
        public static final int tv200 = 2131362451;
        public static final int tv400 = 2131362452;
        public static final int tv50 = 2131362453;
        public static final int tv500 = 2131362454;
        public static final int tvAllPrice = 2131362455;
        public static final int tvBack = 2131362456;
        public static final int tvCharge = 2131362457;
        public static final int tvConnectionState = 2131362458;
        public static final int tvDescription = 2131362459;
        public static final int tvDetail = 2131362460;
        public static final int tvDiscountAmount = 2131362461;
        public static final int tvFromWallet = 2131362462;
        public static final int tvLoadingTxt = 2131362463;
        public static final int tvNoPeriod = 2131362464;
        public static final int tvProductQuality = 2131362465;
        public static final int tvStatus = 2131362466;
        public static final int tvTitle = 2131362467;
        public static final int tvWallet = 2131362468;
        public static final int tvWalletAmount = 2131362469;
        public static final int tv_address = 2131362470;
        public static final int tv_agency = 2131362471;
        public static final int tv_branch_description = 2131362472;
        public static final int tv_branch_name = 2131362473;
        public static final int tv_category_name = 2131362475;
        public static final int tv_category_title = 2131362476;
        public static final int tv_date = 2131362477;
        public static final int tv_delivery_date = 2131362478;
        public static final int tv_delivery_price = 2131362479;
        public static final int tv_delivery_time = 2131362480;
        public static final int tv_exit = 2131362481;
        public static final int tv_final_price = 2131362482;
        public static final int tv_minutes = 2131362483;
        public static final int tv_name = 2131362484;
        public static final int tv_number = 2131362485;
        public static final int tv_order_code = 2131362486;
        public static final int tv_order_date = 2131362487;
        public static final int tv_order_price = 2131362488;
        public static final int tv_order_status = 2131362489;
        public static final int tv_period = 2131362490;
        public static final int tv_price = 2131362491;
        public static final int tv_price_unit = 2131362492;
        public static final int tv_product_count = 2131362493;
        public static final int tv_product_name = 2131362494;
        public static final int tv_products_total_count = 2131362495;
        public static final int tv_products_total_price = 2131362496;
        public static final int tv_products_unit_name = 2131362497;
        public static final int tv_products_unit_price = 2131362498;
        public static final int tv_profile = 2131362499;
        public static final int tv_receive_cost = 2131362500;
        public static final int tv_receive_price = 2131362501;
        public static final int tv_seconds = 2131362502;
        public static final int tv_skip = 2131362503;
        public static final int tv_splash = 2131362504;
        public static final int tv_total_price = 2131362505;
        public static final int tv_variety_name = 2131362506;
        public static final int tv_waiting = 2131362507;
        public static final int tv_weight_type = 2131362508;
        public static final int tx1 = 2131362509;
        public static final int txtview = 2131362510;
        public static final int vertical = 2131362516;
        public static final int view_no_address = 2131362519;
        public static final int view_no_cart = 2131362520;
        public static final int view_try_again = 2131362528;
        public static final int wv_purchase = 2131362539;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_about = 2131558428;
        public static final int activity_address = 2131558429;
        public static final int activity_agency = 2131558430;
        public static final int activity_cart2 = 2131558431;
        public static final int activity_category = 2131558432;
        public static final int activity_detailed_payment = 2131558433;
        public static final int activity_history = 2131558434;
        public static final int activity_intro = 2131558435;
        public static final int activity_login = 2131558436;
        public static final int activity_main = 2131558437;
        public static final int activity_no_internet = 2131558438;
        public static final int activity_profile = 2131558439;
        public static final int activity_purchase = 2131558440;
        public static final int activity_search_screen = 2131558441;
        public static final int activity_signup = 2131558442;
        public static final int activity_splash = 2131558443;
        public static final int activity_wallet = 2131558444;
        public static final int adapter_address = 2131558445;
        public static final int adapter_agency_layout = 2131558446;
        public static final int adapter_btn_add_address = 2131558447;
        public static final int adapter_cart_layout = 2131558448;
        public static final int adapter_category_layout = 2131558449;
        public static final int adapter_history_item = 2131558450;
        public static final int adapter_open_period = 2131558451;
        public static final int adapter_paid_product = 2131558452;
        public static final int adapter_pay_method = 2131558453;
        public static final int adapter_period = 2131558454;
        public static final int adapter_price_invoice = 2131558455;
        public static final int adapter_product_counter = 2131558456;
        public static final int adapter_product_layout = 2131558457;
        public static final int adapter_tv_spinner_item = 2131558458;
        public static final int categories_card = 2131558459;
        public static final int delivery_time_layout = 2131558461;
        public static final int dialog_category_detail = 2131558477;
        public static final int dialog_layout_register_address = 2131558478;
        public static final int dialog_loading = 2131558479;
        public static final int dialog_support = 2131558480;
        public static final int dialog_update = 2131558481;
        public static final int fg_middle_screen = 2131558484;
        public static final int fragment_all = 2131558485;
        public static final int layout = 2131558492;
        public static final int layout_invoice = 2131558493;
        public static final int layout_screen = 2131558494;
        public static final int layout_user_profile = 2131558495;
        public static final int order_desciption_layout = 2131558555;
        public static final int popup_profile_drop_down = 2131558556;
        public static final int tab_items_on = 2131558584;

        private layout() {
        }
    }

    public static final class menu {
        public static final int navigation = 2131689472;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131755008;
        public static final int ic_launcher_round = 2131755009;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int loading = 2131886081;
        public static final int neshan = 2131886082;

        private raw() {
        }
    }

    public static final class string {
        public static final int ACTIVE_FA = 2131951616;
        public static final int ADDRESS_MANDATORY = 2131951617;
        public static final int AREA_MANDATORY = 2131951618;
        public static final int BRANCH_ACTIVE = 2131951619;
        public static final int BRANCH_ACTIVEFA = 2131951620;
        public static final int BRANCH_AVATAR = 2131951621;
        public static final int BRANCH_CREATED_AT = 2131951622;
        public static final int BRANCH_EMAIL = 2131951623;
        public static final int BRANCH_HEAD = 2131951624;
        public static final int BRANCH_ID = 2131951625;
        public static final int BRANCH_IMAGE_URL = 2131951626;
        public static final int BRANCH_NAME = 2131951627;
        public static final int BRANCH_PHONE = 2131951628;
        public static final int BRANCH_ROLE = 2131951629;
        public static final int BRANCH_ROLEFA = 2131951630;
        public static final int BRANCH_UPDATED_AT = 2131951631;
        public static final int CANNOT_DELETE_ADDRESS = 2131951632;
        public static final int CART_AGENCY_ID = 2131951633;
        public static final int CART_HAS_WEIGHT = 2131951634;
        public static final int CART_LAST_EDIT_DATETIME = 2131951635;
        public static final int CART_PRODUCTS_LIST = 2131951636;
        public static final int CART_USER_ID = 2131951637;
        public static final int CHOOSE_A_PERIOD = 2131951638;
        public static final int COULDNOT_GET_ADDRESSES = 2131951639;
        public static final int CURRENT_VARIETIES_LIST = 2131951640;
        public static final int ENTER_WITH_CUSTOMER_ROLE = 2131951641;
        public static final int ERR_NO_NETWORK = 2131951642;
        public static final int ERR_SERVER_NOT_RESPONDING = 2131951643;
        public static final int ERR_SERVER_RESPONSE_CANT_PARSE = 2131951644;
        public static final int HAS_USER_LOGGED_IN = 2131951645;
        public static final int HAS_USER_SELECTED_BRANCH = 2131951646;
        public static final int INTRO_HAS_PLAYED = 2131951647;
        public static final int KEY_PAID_CART = 2131951648;
        public static final int KEY_USER_BRANCH = 2131951649;
        public static final int KEY_USER_CART = 2131951650;
        public static final int KEY_USER_PROFILE = 2131951651;
        public static final int KEY_USER_VARIETIES = 2131951652;
        public static final int MSG_CHECK_INTERNET_CONNECTIONS = 2131951653;
        public static final int NAVIGATION_AFFINITY = 2131951654;
        public static final int NEIGHBOUR_MANDATORY = 2131951655;
        public static final int NOT_INTERNET_CONNECTION = 2131951656;
        public static final int OUTER_VARIETIES_INTENT = 2131951657;
        public static final int PAID_CART_LIST = 2131951658;
        public static final int PLEASE_ENABLE_LOCATION = 2131951659;
        public static final int PRODUC_DIDNOT_RECEIVE_SUCCESSFULLY = 2131951660;
        public static final int PURCHASE_URL = 2131951661;
        public static final int RETURN_CALLBACK_URL = 2131951662;
        public static final int RETURN_CARD_HOLDER_INFO = 2131951663;
        public static final int RETURN_CARD_HOLDER_PAN = 2131951664;
        public static final int RETURN_FINAL_AMOUNT = 2131951665;
        public static final int RETURN_REF_ID = 2131951666;
        public static final int RETURN_RES_CODE = 2131951667;
        public static final int RETURN_SALE_ORDER_ID = 2131951668;
        public static final int RETURN_SALE_REFERENCE_ID = 2131951669;
        public static final int ROLE_FA = 2131951670;
        public static final int SELECT_AND_ADDRESS = 2131951671;
        public static final int SUCCESSFULLY_DELETED_ADDRESS = 2131951672;
        public static final int USER_ACTIVE = 2131951673;
        public static final int USER_ACTIVE_FA = 2131951674;
        public static final int USER_AVATAR = 2131951675;
        public static final int USER_CART_UPDATE_KEY = 2131951676;
        public static final int USER_CREATED_AT = 2131951677;
        public static final int USER_EMAIL = 2131951678;
        public static final int USER_HEAD = 2131951679;
        public static final int USER_ID = 2131951680;
        public static final int USER_NAME = 2131951681;
        public static final int USER_PASSWORD = 2131951682;
        public static final int USER_PHONE = 2131951683;
        public static final int USER_ROLE = 2131951684;
        public static final int USER_ROLE_FA = 2131951685;
        public static final int USER_TOKEN = 2131951686;
        public static final int USER_UPDATED_AT = 2131951687;
        public static final int WAITING_FOR_PURCHASE_IDS_LIST = 2131951688;
        public static final int app_name = 2131951717;
        public static final int dialog_loading_txt = 2131951756;
        public static final int gcm_defaultSenderId = 2131951764;
        public static final int get_started = 2131951766;
        public static final int global_exit_from_account = 2131951767;
        public static final int global_exit_question = 2131951768;
        public static final int global_no = 2131951769;
        public static final int global_yes = 2131951770;
        public static final int google_api_key = 2131951771;
        public static final int google_app_id = 2131951772;
        public static final int google_crash_reporting_api_key = 2131951773;
        public static final int google_maps_key = 2131951774;
        public static final int google_storage_bucket = 2131951775;
        public static final int nav_view_shared_element_transition_name = 2131951881;
        public static final int next = 2131951882;
        public static final int no_internet_description = 2131951883;
        public static final int no_internet_open_settings = 2131951884;
        public static final int no_internet_retry = 2131951885;
        public static final int no_internet_retry_failed = 2131951886;
        public static final int no_internet_title = 2131951887;
        public static final int project_id = 2131951895;
        public static final int search_products_hint = 2131951897;
        public static final int title_activity_maps = 2131951905;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2132017163;
        public static final int Base_Theme_Dalretix = 2132017273;
        public static final int IntroScreen_Theme = 2132017445;
        public static final int MADialogTitleTextStyle = 2132017446;
        public static final int MyAlertDialogTheme = 2132017467;
        public static final int MyTextAppearanceMedium = 2132017468;
        public static final int SplashTheme = 2132017600;
        public static final int Theme_Dalretix = 2132017823;
        public static final int bottom_navigation_style = 2132018315;
        public static final int bottom_navigation_tv_active_style = 2132018316;
        public static final int bottom_navigation_tv_inactive_style = 2132018317;
        public static final int delivery_time_button_style = 2132018318;
        public static final int intro_tab_layout_style = 2132018319;
        public static final int transitive_activities_theme = 2132018320;

        private style() {
        }
    }

    public static final class styleable {
        public static final int ElegantNumberButton_backGroundColor = 0;
        public static final int ElegantNumberButton_backgroundDrawable = 1;
        public static final int ElegantNumberButton_finalNumber = 2;
        public static final int ElegantNumberButton_initialNumber = 3;
        public static final int ElegantNumberButton_textColor = 4;
        public static final int ElegantNumberButton_textSize = 5;
        public static final int TicketView_android_elevation = 0;
        public static final int TicketView_ticketBackgroundAfterDivider = 1;
        public static final int TicketView_ticketBackgroundBeforeDivider = 2;
        public static final int TicketView_ticketBackgroundColor = 3;
        public static final int TicketView_ticketBorderColor = 4;
        public static final int TicketView_ticketBorderWidth = 5;
        public static final int TicketView_ticketCornerRadius = 6;
        public static final int TicketView_ticketCornerType = 7;
        public static final int TicketView_ticketDividerColor = 8;
        public static final int TicketView_ticketDividerDashGap = 9;
        public static final int TicketView_ticketDividerDashLength = 10;
        public static final int TicketView_ticketDividerPadding = 11;
        public static final int TicketView_ticketDividerType = 12;
        public static final int TicketView_ticketDividerWidth = 13;
        public static final int TicketView_ticketElevation = 14;
        public static final int TicketView_ticketOrientation = 15;
        public static final int TicketView_ticketScallopPositionPercent = 16;
        public static final int TicketView_ticketScallopRadius = 17;
        public static final int TicketView_ticketShadowColor = 18;
        public static final int TicketView_ticketShowBorder = 19;
        public static final int TicketView_ticketShowDivider = 20;
        public static final int[] ElegantNumberButton = {R.attr.backGroundColor, R.attr.backgroundDrawable, R.attr.finalNumber, R.attr.initialNumber, R.attr.textColor, R.attr.textSize};
        public static final int[] TicketView = {16843840, R.attr.ticketBackgroundAfterDivider, R.attr.ticketBackgroundBeforeDivider, R.attr.ticketBackgroundColor, R.attr.ticketBorderColor, R.attr.ticketBorderWidth, R.attr.ticketCornerRadius, R.attr.ticketCornerType, R.attr.ticketDividerColor, R.attr.ticketDividerDashGap, R.attr.ticketDividerDashLength, R.attr.ticketDividerPadding, R.attr.ticketDividerType, R.attr.ticketDividerWidth, R.attr.ticketElevation, R.attr.ticketOrientation, R.attr.ticketScallopPositionPercent, R.attr.ticketScallopRadius, R.attr.ticketShadowColor, R.attr.ticketShowBorder, R.attr.ticketShowDivider};

        private styleable() {
        }
    }

    public static final class transition {
        public static final int change_image_transform = 2132148224;

        private transition() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132213760;
        public static final int data_extraction_rules = 2132213761;

        private xml() {
        }
    }
}
