package com.as.asmatka;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int back = 0x7f05001d;

    public static int background = 0x7f05001e;

    public static int bg = 0x7f050023;

    public static int black = 0x7f050024;

    public static int bottom = 0x7f050025;

    public static int bottom_navigation_color = 0x7f050026;

    public static int colorAccent = 0x7f050035;

    public static int colorPrimary = 0x7f050036;

    public static int colorPrimaryDark = 0x7f050037;

    public static int custom_tab = 0x7f050038;

    public static int font = 0x7f050065;

    public static int gray = 0x7f050068;

    public static int green = 0x7f050069;

    public static int ic_launcher_background = 0x7f05006c;

    public static int lightfont = 0x7f05006d;

    public static int md_white_1000 = 0x7f0502c5;

    public static int primary = 0x7f0502ff;

    public static int purple_200 = 0x7f050308;

    public static int purple_500 = 0x7f050309;

    public static int purple_700 = 0x7f05030a;

    public static int red = 0x7f05030b;

    public static int teal_200 = 0x7f050318;

    public static int teal_700 = 0x7f050319;

    public static int topbar = 0x7f05031c;

    public static int transprent = 0x7f05031d;

    public static int white = 0x7f05031e;

    public static int yellow = 0x7f05031f;
  }

  public static final class dimen {
    private dimen() {}

    public static int activity_horizontal_margin = 0x7f060051;

    public static int activity_vertical_margin = 0x7f060052;
  }

  public static final class drawable {
    private drawable() {}

    public static int back = 0x7f07007a;

    public static int balance_enquiry_new = 0x7f07007b;

    public static int baseline_keyboard_double_arrow_right_24 = 0x7f07007c;

    public static int baseline_menu_24 = 0x7f07007d;

    public static int betedittext2 = 0x7f07007e;

    public static int bg = 0x7f07007f;

    public static int bgnew = 0x7f070080;

    public static int blank = 0x7f070081;

    public static int blue_tick = 0x7f070082;

    public static int btn = 0x7f070083;

    public static int button = 0x7f07008c;

    public static int button_error_background = 0x7f07008d;

    public static int button_neutral_background = 0x7f07008e;

    public static int button_not = 0x7f07008f;

    public static int button_q = 0x7f070090;

    public static int button_success_background = 0x7f070091;

    public static int button_warning_background = 0x7f070092;

    public static int calender_icon = 0x7f070093;

    public static int cardbg = 0x7f070094;

    public static int cash_withdraw = 0x7f070095;

    public static int chart_home_icon = 0x7f070096;

    public static int chart_icon = 0x7f070097;

    public static int chart_new = 0x7f070098;

    public static int chart_result_icon = 0x7f070099;

    public static int check = 0x7f07009a;

    public static int clock = 0x7f07009b;

    public static int coin = 0x7f07009c;

    public static int compelte = 0x7f07009d;

    public static int complete = 0x7f07009e;

    public static int contact = 0x7f07009f;

    public static int dark_clock = 0x7f0700a0;

    public static int deposit_home_icon = 0x7f0700a1;

    public static int deposit_new = 0x7f0700a2;

    public static int dialog_background = 0x7f0700a8;

    public static int dialog_password_background = 0x7f0700a9;

    public static int dice = 0x7f0700aa;

    public static int download = 0x7f0700ab;

    public static int edit_icon = 0x7f0700ac;

    public static int edittext = 0x7f0700ad;

    public static int edittext2 = 0x7f0700ae;

    public static int edittext3 = 0x7f0700af;

    public static int edittext4 = 0x7f0700b0;

    public static int edittext_bg = 0x7f0700b1;

    public static int ellipse = 0x7f0700b2;

    public static int error_background = 0x7f0700b3;

    public static int exchange = 0x7f0700b4;

    public static int feed = 0x7f0700b5;

    public static int game_icon = 0x7f0700b6;

    public static int game_ledger_new = 0x7f0700b7;

    public static int game_rate_new = 0x7f0700b8;

    public static int games = 0x7f0700b9;

    public static int googlepay = 0x7f0700ba;

    public static int gpay = 0x7f0700bb;

    public static int gray_grad = 0x7f0700bc;

    public static int green_box = 0x7f0700bd;

    public static int green_button = 0x7f0700be;

    public static int green_button_low = 0x7f0700bf;

    public static int hamburger = 0x7f0700c0;

    public static int hhome = 0x7f0700c1;

    public static int history = 0x7f0700c2;

    public static int history_home_icon = 0x7f0700c3;

    public static int history_new = 0x7f0700c4;

    public static int home = 0x7f0700c5;

    public static int home_banner = 0x7f0700c6;

    public static int home_icon = 0x7f0700c7;

    public static int hor_button = 0x7f0700c8;

    public static int house = 0x7f0700c9;

    public static int how_to = 0x7f0700ca;

    public static int ic_about = 0x7f0700cb;

    public static int ic_dashboard_black_24dp = 0x7f0700d5;

    public static int ic_delete = 0x7f0700d6;

    public static int ic_double_pana = 0x7f0700d7;

    public static int ic_full_sangam = 0x7f0700d8;

    public static int ic_group_jodi = 0x7f0700d9;

    public static int ic_half_sangam = 0x7f0700da;

    public static int ic_home = 0x7f0700db;

    public static int ic_home_black_24dp = 0x7f0700dc;

    public static int ic_icommenu = 0x7f0700dd;

    public static int ic_jodi_digit = 0x7f0700de;

    public static int ic_launcher_background = 0x7f0700e0;

    public static int ic_launcher_foreground = 0x7f0700e1;

    public static int ic_notifications_black_24dp = 0x7f0700e9;

    public static int ic_single_digit = 0x7f0700eb;

    public static int ic_single_pana = 0x7f0700ec;

    public static int ic_triple_pana = 0x7f0700ed;

    public static int ic_upi = 0x7f0700ee;

    public static int ic_world_map = 0x7f0700ef;

    public static int img = 0x7f0700f0;

    public static int info_icon = 0x7f0700f2;

    public static int inputbox = 0x7f0700f3;

    public static int like = 0x7f0700f4;

    public static int liked = 0x7f0700f5;

    public static int loadgid = 0x7f0700f6;

    public static int loading = 0x7f0700f7;

    public static int loading_animation = 0x7f0700f8;

    public static int loading_gif = 0x7f0700f9;

    public static int login_art = 0x7f0700fa;

    public static int login_card = 0x7f0700fb;

    public static int logo = 0x7f0700fc;

    public static int logo_wide = 0x7f0700fd;

    public static int logo_wide_1 = 0x7f0700fe;

    public static int logout = 0x7f0700ff;

    public static int logout_icon = 0x7f070100;

    public static int menu = 0x7f070116;

    public static int menu_ico = 0x7f070117;

    public static int next = 0x7f07013e;

    public static int notice_new = 0x7f07013f;

    public static int noto_trophy = 0x7f07014d;

    public static int paymenthistory = 0x7f07014e;

    public static int paytm = 0x7f07014f;

    public static int pending = 0x7f070150;

    public static int phone_pe = 0x7f070151;

    public static int play_icon = 0x7f070152;

    public static int playnow = 0x7f070153;

    public static int popup_background = 0x7f070154;

    public static int profile = 0x7f070155;

    public static int profile_user = 0x7f070156;

    public static int question = 0x7f070157;

    public static int rates = 0x7f070158;

    public static int records = 0x7f070159;

    public static int red_border = 0x7f07015a;

    public static int red_box = 0x7f07015b;

    public static int red_button = 0x7f07015c;

    public static int redbutton = 0x7f07015d;

    public static int refer = 0x7f07015e;

    public static int refer_banner = 0x7f07015f;

    public static int refer_icon = 0x7f070160;

    public static int refer_new_icon = 0x7f070161;

    public static int right_arrow = 0x7f070162;

    public static int right_long = 0x7f070163;

    public static int round_btn = 0x7f070164;

    public static int rupee_icon = 0x7f070165;

    public static int rzrpay = 0x7f070166;

    public static int rzrpay_f = 0x7f070167;

    public static int select = 0x7f070168;

    public static int shape_square_border = 0x7f070169;

    public static int share_icon = 0x7f07016a;

    public static int share_outline = 0x7f07016b;

    public static int sharing = 0x7f07016c;

    public static int slide1 = 0x7f07016d;

    public static int slide3 = 0x7f07016e;

    public static int slider2 = 0x7f07016f;

    public static int small_round_button = 0x7f070170;

    public static int small_round_button_border = 0x7f070171;

    public static int star_rate = 0x7f070172;

    public static int star_rating = 0x7f070173;

    public static int statement = 0x7f070174;

    public static int success_background = 0x7f070175;

    public static int text_logo = 0x7f070177;

    public static int three_dot = 0x7f070178;

    public static int top = 0x7f07017b;

    public static int trophy = 0x7f07017c;

    public static int two_arraw = 0x7f07017d;

    public static int upload = 0x7f07017e;

    public static int user_icon = 0x7f07017f;

    public static int user_pic = 0x7f070180;

    public static int user_profile = 0x7f070181;

    public static int wait_clock = 0x7f070182;

    public static int wallet_balance_icon = 0x7f070183;

    public static int wallet_color_icon = 0x7f070184;

    public static int wallet_dream11 = 0x7f070185;

    public static int wallet_icon = 0x7f070186;

    public static int wallet_out = 0x7f070187;

    public static int warning_background = 0x7f070188;

    public static int whatsapp = 0x7f070189;

    public static int winner_medal = 0x7f07018a;

    public static int winning = 0x7f07018b;

    public static int withdraw = 0x7f07018c;

    public static int withdraw_home_icon = 0x7f07018d;

    public static int withdraw_icon = 0x7f07018e;

    public static int withdraw_new = 0x7f07018f;

    public static int world = 0x7f070190;

    public static int x_shape = 0x7f070191;
  }

  public static final class id {
    private id() {}

    public static int BetAmount = 0x7f080003;

    public static int OfferText = 0x7f080008;

    public static int Send_button = 0x7f08000e;

    public static int WinAmount = 0x7f080011;

    public static int add = 0x7f08004a;

    public static int amount = 0x7f080050;

    public static int amount_manual = 0x7f080051;

    public static int amount_view = 0x7f080052;

    public static int back = 0x7f080060;

    public static int backsidebar = 0x7f080061;

    public static int balance = 0x7f080062;

    public static int bar = 0x7f080063;

    public static int bbotom = 0x7f080066;

    public static int bet = 0x7f08006a;

    public static int bet_amt = 0x7f08006b;

    public static int bets = 0x7f08006c;

    public static int bottom_app_bar = 0x7f08006f;

    public static int bottom_bar = 0x7f080070;

    public static int btnChangePassword = 0x7f080075;

    public static int buttonAction = 0x7f080076;

    public static int change_password = 0x7f080084;

    public static int childRecyclerView = 0x7f080087;

    public static int close = 0x7f08008e;

    public static int close_panna = 0x7f08008f;

    public static int close_radio = 0x7f080090;

    public static int code = 0x7f080092;

    public static int confirm = 0x7f080095;

    public static int confirmPassword = 0x7f080096;

    public static int container = 0x7f080099;

    public static int create = 0x7f0800a2;

    public static int custom_loading_imageView = 0x7f0800a6;

    public static int custom_text = 0x7f0800a7;

    public static int date = 0x7f0800a9;

    public static int delete = 0x7f0800af;

    public static int deposit_id = 0x7f0800b2;

    public static int doublepatti = 0x7f0800c0;

    public static int edit = 0x7f0800cf;

    public static int email = 0x7f0800d3;

    public static int enquery_view = 0x7f0800d7;

    public static int error = 0x7f0800da;

    public static int errorDialogContainer = 0x7f0800db;

    public static int etConfirmPassword = 0x7f0800dd;

    public static int etNewPassword = 0x7f0800de;

    public static int fab_scan = 0x7f0800e2;

    public static int forgot = 0x7f0800f1;

    public static int formLayout = 0x7f0800f2;

    public static int game = 0x7f0800f6;

    public static int gameplayed_view = 0x7f0800f7;

    public static int gameresult_view = 0x7f0800f8;

    public static int gpay = 0x7f0800fd;

    public static int gpay_checkbox = 0x7f0800fe;

    public static int hisab_play = 0x7f080107;

    public static int homebanner = 0x7f08010a;

    public static int hottoplay_view = 0x7f08010d;

    public static int icon = 0x7f08010e;

    public static int image = 0x7f080113;

    public static int imageIcon = 0x7f080114;

    public static int invite_view = 0x7f08011a;

    public static int jodi = 0x7f08011e;

    public static int layout = 0x7f080122;

    public static int layoutDialog = 0x7f080123;

    public static int logo = 0x7f08012d;

    public static int logout = 0x7f08012e;

    public static int main = 0x7f080131;

    public static int main_doublepatti = 0x7f080132;

    public static int main_jodi = 0x7f080133;

    public static int main_single = 0x7f080134;

    public static int main_singlepatti = 0x7f080135;

    public static int main_triplepatti = 0x7f080136;

    public static int mainsection = 0x7f080137;

    public static int market = 0x7f080138;

    public static int marketDate = 0x7f080139;

    public static int marketName = 0x7f08013a;

    public static int market_close_name = 0x7f08013b;

    public static int market_id = 0x7f08013c;

    public static int market_name = 0x7f08013d;

    public static int markets = 0x7f08013e;

    public static int marquee = 0x7f08013f;

    public static int mid = 0x7f080159;

    public static int min_deposit = 0x7f08015b;

    public static int min_withdraw = 0x7f08015c;

    public static int mmain = 0x7f08015e;

    public static int mobile = 0x7f08015f;

    public static int mobile_navigation = 0x7f080160;

    public static int mobile_verified = 0x7f080161;

    public static int mrk_time = 0x7f080169;

    public static int mul_amount = 0x7f080181;

    public static int multiinput = 0x7f080182;

    public static int mywinning_view = 0x7f080184;

    public static int name = 0x7f080185;

    public static int navigation_dashboard = 0x7f08018e;

    public static int navigation_home = 0x7f080190;

    public static int navigation_notifications = 0x7f080191;

    public static int newPassword = 0x7f080195;

    public static int number = 0x7f08019e;

    public static int number_manual = 0x7f08019f;

    public static int numbers = 0x7f0801a0;

    public static int oldPassword = 0x7f0801a2;

    public static int open = 0x7f0801a5;

    public static int open_panna = 0x7f0801a6;

    public static int open_radio = 0x7f0801a7;

    public static int otpText = 0x7f0801b6;

    public static int otp_view = 0x7f0801b7;

    public static int panel_back = 0x7f0801bc;

    public static int panna = 0x7f0801bd;

    public static int password = 0x7f0801c3;

    public static int paytm = 0x7f0801c7;

    public static int paytm_checkbox = 0x7f0801c8;

    public static int phonepe = 0x7f0801cb;

    public static int phonepe_checkbox = 0x7f0801cc;

    public static int pic_submit = 0x7f0801cd;

    public static int play = 0x7f0801cf;

    public static int play_game = 0x7f0801d0;

    public static int play_zone = 0x7f0801d1;

    public static int popup_message = 0x7f0801d2;

    public static int profile = 0x7f0801d6;

    public static int profile_view = 0x7f0801d7;

    public static int radioGroup = 0x7f0801db;

    public static int rate_view = 0x7f0801dc;

    public static int razropay = 0x7f0801de;

    public static int razropay_checkbox = 0x7f0801df;

    public static int recycler = 0x7f0801e1;

    public static int recyclerview = 0x7f0801e2;

    public static int recyclerview2 = 0x7f0801e3;

    public static int refcode = 0x7f0801e4;

    public static int remaining_time = 0x7f0801e5;

    public static int remaning = 0x7f0801e6;

    public static int remark = 0x7f0801e7;

    public static int resend_button = 0x7f0801e9;

    public static int result = 0x7f0801ea;

    public static int scrollView = 0x7f0801fb;

    public static int selection = 0x7f080209;

    public static int share = 0x7f08020b;

    public static int sidebar = 0x7f080212;

    public static int sidetop = 0x7f080213;

    public static int singlepatti = 0x7f080215;

    public static int sn_id = 0x7f08021c;

    public static int starline_doublepatti = 0x7f08022e;

    public static int starline_single = 0x7f08022f;

    public static int starline_singlepatti = 0x7f080230;

    public static int starline_triplepatti = 0x7f080231;

    public static int statement_view = 0x7f080236;

    public static int submit = 0x7f08023c;

    public static int submit2 = 0x7f08023d;

    public static int submitButton = 0x7f08023e;

    public static int sucessDialogContainer = 0x7f080240;

    public static int swiperefresh = 0x7f080242;

    public static int tabs = 0x7f080244;

    public static int text = 0x7f080252;

    public static int textMessage = 0x7f080255;

    public static int textTitle = 0x7f080259;

    public static int text_dashboard = 0x7f08025b;

    public static int text_home = 0x7f08025c;

    public static int text_notifications = 0x7f080260;

    public static int time = 0x7f080267;

    public static int toolbar = 0x7f08026c;

    public static int topbar = 0x7f08026f;

    public static int total = 0x7f080270;

    public static int totalamount = 0x7f080271;

    public static int transactioncard = 0x7f080273;

    public static int triplepatti = 0x7f08027f;

    public static int ttop = 0x7f080280;

    public static int tvMarketName = 0x7f080281;

    public static int tvOrderId = 0x7f080282;

    public static int type = 0x7f080283;

    public static int updateamount = 0x7f080288;

    public static int uper = 0x7f080289;

    public static int upi = 0x7f08028a;

    public static int upiID = 0x7f08028b;

    public static int upi_checkbox = 0x7f08028c;

    public static int verify_button = 0x7f08028e;

    public static int view = 0x7f080290;

    public static int viewpager = 0x7f080297;

    public static int viewpagertab = 0x7f080298;

    public static int wallet = 0x7f08029b;

    public static int wallet1 = 0x7f08029c;

    public static int wallet2 = 0x7f08029d;

    public static int walletnew_view = 0x7f08029e;

    public static int warringDialogContainer = 0x7f08029f;

    public static int webview = 0x7f0802a0;

    public static int whatsapp = 0x7f0802a2;

    public static int whatsnew = 0x7f0802a3;

    public static int win_id = 0x7f0802a4;

    public static int winning = 0x7f0802a5;

    public static int withdrawal_view = 0x7f0802a8;
  }

  public static final class layout {
    private layout() {}

    public static int activity_bazar = 0x7f0b001c;

    public static int activity_bottom = 0x7f0b001d;

    public static int activity_change_password = 0x7f0b001e;

    public static int activity_chart_menu = 0x7f0b001f;

    public static int activity_charts = 0x7f0b0020;

    public static int activity_contact = 0x7f0b0021;

    public static int activity_deposit_money = 0x7f0b0022;

    public static int activity_earn = 0x7f0b0023;

    public static int activity_edit_profile = 0x7f0b0024;

    public static int activity_forgot_password = 0x7f0b0025;

    public static int activity_game_play = 0x7f0b0026;

    public static int activity_howot = 0x7f0b0027;

    public static int activity_ledger = 0x7f0b0028;

    public static int activity_login = 0x7f0b0029;

    public static int activity_main = 0x7f0b002a;

    public static int activity_manual_market_chart = 0x7f0b002b;

    public static int activity_play_hisab = 0x7f0b002c;

    public static int activity_play_screen = 0x7f0b002d;

    public static int activity_played = 0x7f0b002e;

    public static int activity_profile = 0x7f0b002f;

    public static int activity_rate = 0x7f0b0030;

    public static int activity_signup = 0x7f0b0031;

    public static int activity_splash = 0x7f0b0032;

    public static int activity_starline_chart = 0x7f0b0033;

    public static int activity_thankyou = 0x7f0b0034;

    public static int activity_transactions = 0x7f0b0035;

    public static int activity_webview = 0x7f0b0036;

    public static int activity_withdraw = 0x7f0b0037;

    public static int betlayout = 0x7f0b0038;

    public static int chart_layout = 0x7f0b0039;

    public static int custom_tab = 0x7f0b003b;

    public static int dialog_change_password = 0x7f0b004b;

    public static int fragment_dashboard = 0x7f0b004c;

    public static int fragment_home = 0x7f0b004d;

    public static int fragment_jodi_game = 0x7f0b004e;

    public static int fragment_notifications = 0x7f0b004f;

    public static int fragment_panna_game = 0x7f0b0050;

    public static int fragment_single_game = 0x7f0b0051;

    public static int header = 0x7f0b0052;

    public static int hisabitem_child = 0x7f0b0053;

    public static int hisabitem_parent = 0x7f0b0054;

    public static int layout_error_dialog = 0x7f0b0057;

    public static int layout_success_dialog = 0x7f0b0058;

    public static int layout_warning_dialog = 0x7f0b0059;

    public static int manual_chart_item = 0x7f0b005f;

    public static int market_layout = 0x7f0b0060;

    public static int market_timing_layout = 0x7f0b0061;

    public static int menu_item = 0x7f0b0070;

    public static int played_bets = 0x7f0b0097;

    public static int played_new = 0x7f0b0098;

    public static int popup_layout = 0x7f0b0099;

    public static int progress = 0x7f0b009a;

    public static int result_layout = 0x7f0b009b;

    public static int simple_list_item_2 = 0x7f0b009f;

    public static int single_bets = 0x7f0b00a0;

    public static int starline_chart_item = 0x7f0b00a1;

    public static int starline_single_chart_item = 0x7f0b00a2;

    public static int transaction = 0x7f0b00a4;

    public static int transaction_item = 0x7f0b00a5;
  }

  public static final class menu {
    private menu() {}

    public static int bottom_nav_menu = 0x7f0d0000;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7f0e0000;

    public static int ic_launcher_background = 0x7f0e0001;

    public static int ic_launcher_foreground = 0x7f0e0002;

    public static int ic_launcher_round = 0x7f0e0003;
  }

  public static final class navigation {
    private navigation() {}

    public static int mobile_navigation = 0x7f0f0000;
  }

  public static final class string {
    private string() {}

    public static int app_name = 0x7f11001c;

    public static int bet = 0x7f11001e;

    public static int betdelete = 0x7f11001f;

    public static int charts = 0x7f110030;

    public static int contact = 0x7f110032;

    public static int content = 0x7f110033;

    public static int deposit = 0x7f110034;

    public static int game_playhisab = 0x7f11003b;

    public static int game_transaction = 0x7f11003c;

    public static int games = 0x7f11003d;

    public static int get_gateway = 0x7f11003e;

    public static int getconfig = 0x7f11003f;

    public static int gpay = 0x7f110040;

    public static int hello_blank_fragment = 0x7f110041;

    public static int home_info = 0x7f110043;

    public static int ledger = 0x7f110046;

    public static int login = 0x7f110047;

    public static int market = 0x7f110058;

    public static int market_api = 0x7f110059;

    public static int market_list = 0x7f11005a;

    public static int market_list_starline = 0x7f11005b;

    public static int password = 0x7f1100b2;

    public static int passwordnew = 0x7f1100b4;

    public static int paytm = 0x7f1100b9;

    public static int phonepe = 0x7f1100ba;

    public static int profile = 0x7f1100bb;

    public static int rate = 0x7f1100bc;

    public static int register = 0x7f1100bd;

    public static int sangam = 0x7f1100be;

    public static int sendotp = 0x7f1100c3;

    public static int starline_timings = 0x7f1100c6;

    public static int title_activity_bottom = 0x7f1100c8;

    public static int title_dashboard = 0x7f1100c9;

    public static int title_home = 0x7f1100ca;

    public static int title_notifications = 0x7f1100cb;

    public static int transaction = 0x7f1100cc;

    public static int withdraw_modes = 0x7f1100cd;

    public static int withdraw_request = 0x7f1100ce;
  }

  public static final class style {
    private style() {}

    public static int AlertDialogTheme = 0x7f120002;

    public static int Theme_Asmatka = 0x7f120222;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 0x7f140000;

    public static int data_extraction_rules = 0x7f140001;
  }
}
