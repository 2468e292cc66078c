package com.belnetia.authenticator;

public final class R {
    private R() {}

    public static final class array {
        public static int on_boarding_descriptions = 0x7f030000;
        public static int on_boarding_next_buttons = 0x7f030001;
        public static int on_boarding_titles = 0x7f030002;
        private array() {}
    }

    public static final class color {
        public static int buttonBackgroundColor = 0x7f060027;
        public static int button_background = 0x7f060028;
        public static int cardBackgroundColor = 0x7f06002d;
        public static int colorAccent = 0x7f060032;
        public static int colorBlack = 0x7f060033;
        public static int colorKeyboardBackground = 0x7f060034;
        public static int colorPrimary = 0x7f060035;
        public static int color_clear_blue = 0x7f060036;
        public static int color_crystal_blue = 0x7f060037;
        public static int color_green_white = 0x7f060038;
        public static int color_lavender_mist = 0x7f060039;
        public static int color_light_grey = 0x7f06003a;
        public static int color_snackbar_success = 0x7f06003b;
        public static int contentBackgroundColor = 0x7f060047;
        public static int f2f2f2 = 0x7f060074;
        public static int feedbackTextColor = 0x7f060075;
        public static int gnt_ad_green = 0x7f060078;
        public static int gnt_black = 0x7f060079;
        public static int gnt_blue = 0x7f06007a;
        public static int gnt_gray = 0x7f06007b;
        public static int gnt_green = 0x7f06007c;
        public static int gnt_outline = 0x7f06007d;
        public static int gnt_red = 0x7f06007e;
        public static int gnt_test_background_color = 0x7f06007f;
        public static int gnt_test_background_color_2 = 0x7f060080;
        public static int gnt_white = 0x7f060081;
        public static int hintTextColor = 0x7f060084;
        public static int ic_launcher_background = 0x7f060085;
        public static int iconActive = 0x7f060086;
        public static int iconUnActive = 0x7f060087;
        public static int mBackgroundPrimary = 0x7f06023b;
        public static int mColored = 0x7f06023c;
        public static int mTextPrimary = 0x7f06023d;
        public static int mTextSecondary = 0x7f06023e;
        public static int onBoardingDescription = 0x7f06031c;
        public static int onBoardingIndicator = 0x7f06031d;
        public static int onBoardingIndicatorActive = 0x7f06031e;
        public static int onBoardingText = 0x7f06031f;
        public static int primaryTextColor = 0x7f060324;
        public static int ratingBarColor = 0x7f06032d;
        public static int secondaryTextColor = 0x7f060330;
        public static int strokeColor = 0x7f060335;
        public static int textFieldColor = 0x7f06033c;
        public static int tranparent = 0x7f06033f;
        public static int transparent = 0x7f060340;
        public static int white = 0x7f060343;
        private color() {}
    }

    public static final class dimen {
        public static int popup_width = 0x7f07031d;
        private dimen() {}
    }

    public static final class drawable {
        public static int background_translate_button = 0x7f080079;
        public static int baseline_keyboard_arrow_right_24 = 0x7f08007a;
        public static int bg_onboarding_1 = 0x7f08007b;
        public static int bg_onboarding_2 = 0x7f08007c;
        public static int bg_onboarding_3 = 0x7f08007d;
        public static int bg_onboarding_4 = 0x7f08007e;
        public static int bg_popup_manage_account = 0x7f08007f;
        public static int circle_shape = 0x7f080088;
        public static int circular_progress_bar = 0x7f080089;
        public static int circular_progress_drawable = 0x7f08008a;
        public static int ic_arrow_right = 0x7f0800a7;
        public static int ic_back = 0x7f0800a8;
        public static int ic_close = 0x7f0800b1;
        public static int ic_close_screen = 0x7f0800b2;
        public static int ic_cloud = 0x7f0800b3;
        public static int ic_delete = 0x7f0800b4;
        public static int ic_disable_passcode = 0x7f0800b5;
        public static int ic_edit = 0x7f0800b6;
        public static int ic_enable_passcode = 0x7f0800b7;
        public static int ic_file = 0x7f0800b8;
        public static int ic_frame = 0x7f0800b9;
        public static int ic_gaming = 0x7f0800ba;
        public static int ic_hands = 0x7f0800bb;
        public static int ic_help = 0x7f0800bc;
        public static int ic_key = 0x7f0800bd;
        public static int ic_launcher_background = 0x7f0800bf;
        public static int ic_launcher_foreground = 0x7f0800c0;
        public static int ic_macbook = 0x7f0800c4;
        public static int ic_magnify = 0x7f0800c5;
        public static int ic_photo = 0x7f0800ca;
        public static int ic_premium = 0x7f0800cb;
        public static int ic_premium2 = 0x7f0800cc;
        public static int ic_privacy_policy = 0x7f0800cd;
        public static int ic_question_mark = 0x7f0800ce;
        public static int ic_refresh = 0x7f0800cf;
        public static int ic_right_arrow = 0x7f0800d0;
        public static int ic_settings = 0x7f0800d2;
        public static int ic_share = 0x7f0800d3;
        public static int ic_tick = 0x7f0800d4;
        public static int ic_twitter = 0x7f0800d5;
        public static int ic_warning = 0x7f0800d6;
        public static int img_paywall = 0x7f0800d7;
        public static int plus = 0x7f080126;
        public static int snackbar_background = 0x7f080127;
        private drawable() {}
    }

    public static final class font {
        public static int chakra_petch_bold = 0x7f090000;
        public static int chakra_petch_regular = 0x7f090001;
        public static int poppins = 0x7f090002;
        public static int poppins_black = 0x7f090003;
        public static int poppins_bold = 0x7f090004;
        public static int poppins_regular = 0x7f090005;
        public static int sf_pro_text_bold = 0x7f090006;
        public static int sf_pro_text_regular = 0x7f090007;
        private font() {}
    }

    public static final class id {
        public static int btnAdd = 0x7f0a0067;
        public static int btnAlternativeMethod = 0x7f0a0068;
        public static int btnContinue = 0x7f0a0069;
        public static int btnHelp = 0x7f0a006a;
        public static int btnRename = 0x7f0a006b;
        public static int cardViewAnnualPackage = 0x7f0a0070;
        public static int cardViewCloseSnackbar = 0x7f0a0071;
        public static int cardViewCloudBackup = 0x7f0a0072;
        public static int cardViewDiscount = 0x7f0a0073;
        public static int cardViewEnterKeyManually = 0x7f0a0074;
        public static int cardViewIcon = 0x7f0a0075;
        public static int cardViewImportKeyFromPhotos = 0x7f0a0076;
        public static int cardViewKey0 = 0x7f0a0077;
        public static int cardViewKey1 = 0x7f0a0078;
        public static int cardViewKey2 = 0x7f0a0079;
        public static int cardViewKey3 = 0x7f0a007a;
        public static int cardViewKey4 = 0x7f0a007b;
        public static int cardViewKey5 = 0x7f0a007c;
        public static int cardViewKey6 = 0x7f0a007d;
        public static int cardViewKey7 = 0x7f0a007e;
        public static int cardViewKey8 = 0x7f0a007f;
        public static int cardViewKey9 = 0x7f0a0080;
        public static int cardViewMonthlyPackage = 0x7f0a0081;
        public static int cardViewOffer = 0x7f0a0082;
        public static int cardViewPasscode1 = 0x7f0a0083;
        public static int cardViewPasscode2 = 0x7f0a0084;
        public static int cardViewPasscode3 = 0x7f0a0085;
        public static int cardViewPasscode4 = 0x7f0a0086;
        public static int cardViewSearch = 0x7f0a0087;
        public static int cardViewUpgradeToPremium = 0x7f0a0088;
        public static int circularProgressBar = 0x7f0a0096;
        public static int composeView = 0x7f0a009e;
        public static int dots_indicator = 0x7f0a00c8;
        public static int editTextAccountName = 0x7f0a00d7;
        public static int editTextSecretKey = 0x7f0a00d8;
        public static int fabAddAccount = 0x7f0a00e6;
        public static int imgBack = 0x7f0a0114;
        public static int imgClose = 0x7f0a0115;
        public static int imgCloseScreen = 0x7f0a0116;
        public static int imgCloudBackupTick = 0x7f0a0117;
        public static int imgEnableAppPasscodeTick = 0x7f0a0118;
        public static int imgFamilySharingTick = 0x7f0a0119;
        public static int imgIcon = 0x7f0a011a;
        public static int imgIssuer = 0x7f0a011b;
        public static int imgPremium = 0x7f0a011c;
        public static int imgPrioritySupportTick = 0x7f0a011d;
        public static int imgRemoveAdsTick = 0x7f0a011e;
        public static int imgSecureAllYourAccountsTick = 0x7f0a011f;
        public static int imgSettings = 0x7f0a0120;
        public static int linearAccountInfo = 0x7f0a0137;
        public static int linearAuthTokensContent = 0x7f0a0138;
        public static int linearBackupAndSync = 0x7f0a0139;
        public static int linearBottomProperties = 0x7f0a013a;
        public static int linearContactSupport = 0x7f0a013b;
        public static int linearDelete = 0x7f0a013c;
        public static int linearDisablePasscode = 0x7f0a013d;
        public static int linearGetHelp = 0x7f0a013e;
        public static int linearHowToSetup2FA = 0x7f0a013f;
        public static int linearLayourBottomContent = 0x7f0a0140;
        public static int linearNoAuthTokenFound = 0x7f0a0141;
        public static int linearPrivacyPolicy = 0x7f0a0142;
        public static int linearRateOurApps = 0x7f0a0143;
        public static int linearRename = 0x7f0a0144;
        public static int linearRequestCancelOrRefund = 0x7f0a0145;
        public static int linearRestorePurchases = 0x7f0a0146;
        public static int linearSetPasscode = 0x7f0a0147;
        public static int linearShareWithFriends = 0x7f0a0148;
        public static int linearSync = 0x7f0a0149;
        public static int linearTermsOfUse = 0x7f0a014a;
        public static int linearToolbar = 0x7f0a014b;
        public static int linearTopItems = 0x7f0a014c;
        public static int lottieAnimationView = 0x7f0a014f;
        public static int main = 0x7f0a0152;
        public static int pager = 0x7f0a01b8;
        public static int recyclerView = 0x7f0a01d3;
        public static int recyclerViewAuthTokens = 0x7f0a01d4;
        public static int textInputLayoutAccountName = 0x7f0a0230;
        public static int textInputLayoutSecretKey = 0x7f0a0231;
        public static int timerTextView = 0x7f0a0240;
        public static int title = 0x7f0a0241;
        public static int txtAccountName = 0x7f0a0256;
        public static int txtAnnualPackagePerMonthPrice = 0x7f0a0257;
        public static int txtAnnualPackagePricePerYear = 0x7f0a0258;
        public static int txtCloudBackup = 0x7f0a0259;
        public static int txtCode = 0x7f0a025a;
        public static int txtCopied = 0x7f0a025b;
        public static int txtDescription = 0x7f0a025c;
        public static int txtEnableAppPasscode = 0x7f0a025d;
        public static int txtEnterPasscode = 0x7f0a025e;
        public static int txtFamilySharing = 0x7f0a025f;
        public static int txtFreeDays = 0x7f0a0260;
        public static int txtHowToUse = 0x7f0a0261;
        public static int txtIssuer = 0x7f0a0262;
        public static int txtLastSync = 0x7f0a0263;
        public static int txtMessage = 0x7f0a0264;
        public static int txtMonthlyPackagePerMonthPrice = 0x7f0a0265;
        public static int txtMonthlyPackagePricePerMonth = 0x7f0a0266;
        public static int txtPricePerMonth = 0x7f0a0267;
        public static int txtPrioritySupport = 0x7f0a0268;
        public static int txtPrivacyPolicy = 0x7f0a0269;
        public static int txtRemoveAds = 0x7f0a026a;
        public static int txtRestore = 0x7f0a026b;
        public static int txtSaveDiscount = 0x7f0a026c;
        public static int txtSecureAllYourAccounts = 0x7f0a026d;
        public static int txtSetPasscode = 0x7f0a026e;
        public static int txtTermsOfUse = 0x7f0a026f;
        public static int txtTimer = 0x7f0a0270;
        public static int viewFinder = 0x7f0a0277;
        public static int viewIndicator = 0x7f0a0278;
        private id() {}
    }

    public static final class layout {
        public static int activity_add_account = 0x7f0d001c;
        public static int activity_barcode_scanner = 0x7f0d001d;
        public static int activity_edit_account = 0x7f0d001e;
        public static int activity_enter_passcode = 0x7f0d001f;
        public static int activity_main = 0x7f0d0020;
        public static int activity_on_boarding = 0x7f0d0021;
        public static int activity_paywall = 0x7f0d0022;
        public static int activity_pin = 0x7f0d0023;
        public static int activity_settings = 0x7f0d0024;
        public static int activity_special_offer = 0x7f0d0025;
        public static int activity_timer = 0x7f0d0026;
        public static int alternative_methods_bottomsheet = 0x7f0d0027;
        public static int auth_token_item = 0x7f0d0028;
        public static int custom_snackbar = 0x7f0d002a;
        public static int dialog_manage_account = 0x7f0d003a;
        public static int item_package = 0x7f0d003e;
        public static int item_slide = 0x7f0d003f;
        public static int item_timer = 0x7f0d0040;
        public static int popup_manage_account = 0x7f0d007c;
        private layout() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0f0000;
        public static int ic_launcher_round = 0x7f0f0001;
        private mipmap() {}
    }

    public static final class raw {
        public static int on_boarding_1 = 0x7f110001;
        public static int on_boarding_2 = 0x7f110002;
        public static int on_boarding_3 = 0x7f110003;
        public static int on_boarding_4 = 0x7f110004;
        public static int on_boarding_5 = 0x7f110005;
        private raw() {}
    }

    public static final class string {
        public static int account_name = 0x7f12001b;
        public static int add = 0x7f12001c;
        public static int add_code = 0x7f12001d;
        public static int alternative_methods = 0x7f12001e;
        public static int app_name = 0x7f120021;
        public static int app_passcode = 0x7f120022;
        public static int backup_amp_sync = 0x7f120024;
        public static int choose_alternative_method = 0x7f120039;
        public static int click_the_plus_button_to_add_your_first_code = 0x7f12003b;
        public static int cloud_backup_amp_sync = 0x7f12003e;
        public static int contact_support = 0x7f120053;
        public static int continue_text = 0x7f120054;
        public static int copied = 0x7f120055;
        public static int disable_passcode = 0x7f120078;
        public static int do_you_need_help = 0x7f120079;
        public static int don_t_let_anyone_access_your_2fa_codes_lock_them_with_a_secure_passcode = 0x7f12007a;
        public static int enable_2fa_on_all_your_accounts = 0x7f12007c;
        public static int enable_app_passcode = 0x7f12007d;
        public static int enable_two_factor_authentication_2fa_to_keep_your_accounts_safe_from_intruders = 0x7f12007e;
        public static int enter_key_manually = 0x7f12007f;
        public static int enter_passcode = 0x7f120080;
        public static int family_sharing = 0x7f120087;
        public static int focus_on_security_not_distractions_enjoy_an_ad_free_experience = 0x7f120088;
        public static int gcm_defaultSenderId = 0x7f120089;
        public static int general = 0x7f12008a;
        public static int get_help = 0x7f12008b;
        public static int get_help_when_you_need_it_most_priority_support_for_premium_users = 0x7f12008c;
        public static int google_api_key = 0x7f12008d;
        public static int google_app_id = 0x7f12008e;
        public static int google_crash_reporting_api_key = 0x7f12008f;
        public static int google_storage_bucket = 0x7f120090;
        public static int how_to_set_up_2fa = 0x7f120092;
        public static int how_to_use = 0x7f120093;
        public static int import_code_from_files = 0x7f120095;
        public static int import_code_from_photos = 0x7f120096;
        public static int level_up_your_online_security = 0x7f12009a;
        public static int on = 0x7f120103;
        public static int pay_once_use_forever_not_a_subscription = 0x7f120109;
        public static int priority_support = 0x7f120111;
        public static int privacy_policy = 0x7f120112;
        public static int project_id = 0x7f120113;
        public static int protect_your_whole_family_one_plan_everyone_covered = 0x7f120114;
        public static int rate_our_apps = 0x7f120117;
        public static int remove_ads = 0x7f120118;
        public static int rename_account = 0x7f120119;
        public static int restore = 0x7f12011a;
        public static int restore_purchases = 0x7f12011b;
        public static int scan_qr_code = 0x7f12011c;
        public static int scan_the_code_generated_by_the_platform_you_wanted_to_enable_2fa = 0x7f12011d;
        public static int secret_key = 0x7f120124;
        public static int secure_with_app_passcode = 0x7f120125;
        public static int set_passcode = 0x7f120127;
        public static int settings = 0x7f120128;
        public static int settings_terms_of_use = 0x7f120129;
        public static int setup_passcode = 0x7f12012a;
        public static int share_our_apps = 0x7f12012b;
        public static int share_with_friends = 0x7f12012c;
        public static int skip = 0x7f12012f;
        public static int start_free_trial = 0x7f120131;
        public static int support = 0x7f120134;
        public static int sync_amp_backup = 0x7f120136;
        public static int sync_and_backup_with_icloud = 0x7f120137;
        public static int terms_of_use = 0x7f12013a;
        public static int unlimited_access_to_all_features = 0x7f120149;
        public static int upgrade_your_security_today = 0x7f12014a;
        private string() {}
    }

    public static final class style {
        public static int Base_Theme_Authenticator = 0x7f130059;
        public static int CustomDialogStyle = 0x7f130123;
        public static int TextInputLayoutStyle = 0x7f130212;
        public static int Theme_Authenticator = 0x7f130229;
        private style() {}
    }

    public static final class xml {
        public static int backup_rules = 0x7f150000;
        public static int data_extraction_rules = 0x7f150001;
        private xml() {}
    }
}
