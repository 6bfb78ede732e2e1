/*
 * Names a fixed set of int resource identifiers, one public static final field each, so other code
 * can use an identifier by name instead of by number. Every field has a literal initializer, which
 * makes it a constant variable in Java. The compiler copies the number into each class that reads
 * it, and any field can serve as a switch case label. The class holds no state beyond these
 * constants and has no methods, so there is no call order to keep. Names appear in character-code
 * order, and the values rise with that order, though not always by one.
 */
package com.solvinix.mainapp.bindPhone;

/**
 * Declared final and paired with the private constructor at the bottom, so the class can be
 * neither subclassed nor instantiated, and every access goes through the class name. The dollar
 * sign is a legal identifier character here, so the class name must be written exactly this way
 * wherever it is referenced.
 */
public final class R$id {
    /**
     * Uppercase-initial names come first because the sort uses character codes, where every
     * capital letter (65 to 90) ranks below every lowercase letter (97 to 122). BOTTOM_END
     * precedes BOTTOM_START because E ranks below S, and their values, 2131361796 and 2131361797,
     * follow the same order.
     */
    public static final int BOTTOM_END = 2131361796;
    public static final int BOTTOM_START = 2131361797;
    /**
     * Values skip here: BOTTOM_START is 2131361797 but NO_DEBUG is 2131361804, a step of 7, so the
     * six numbers between them have no name in this class. No code should derive one constant from
     * another by adding an offset.
     */
    public static final int NO_DEBUG = 2131361804;
    /**
     * ProgressDescTv jumps again, from 2131361804 to 2131361838, a step of 34. The mixed-case
     * names from here to ResultRootView still sort inside the capital-initial block, because their
     * first letter, P or R, decides their place against the all-lowercase names further down.
     */
    public static final int ProgressDescTv = 2131361838;
    public static final int ProgressIconView = 2131361839;
    public static final int ProgressPercentTv = 2131361840;
    public static final int ProgressRootView = 2131361841;
    public static final int ResultRootView = 2131361842;
    /**
     * SHOW_ALL follows ResultRootView with a step of 3 (2131361842 to 2131361845). SHOW_ALL,
     * SHOW_PATH and SHOW_PROGRESS then take consecutive values, because A, PA and PR sort in that
     * order.
     */
    public static final int SHOW_ALL = 2131361845;
    public static final int SHOW_PATH = 2131361846;
    public static final int SHOW_PROGRESS = 2131361847;
    public static final int TOP_END = 2131361850;
    public static final int TOP_START = 2131361851;
    /**
     * accelerate opens the lowercase block at 2131361855, four above TOP_START at 2131361851.
     * Every name above this line starts with a capital and every name below starts with a
     * lowercase letter, so the layout keeps the two groups apart.
     */
    public static final int accelerate = 2131361855;
    public static final int accessibility_action_clickable_span = 2131361856;
    /**
     * The numbered action names sort as strings, not as numbers. _0 is 2131361857 and _1 is
     * 2131361858, then _10 through _19 take 2131361859 to 2131361868, and _2 comes only at
     * 2131361869. Adding n to accessibility_custom_action_0 therefore does not give action n:
     * 2131361857 + 2 lands on 2131361859, which is _10.
     */
    public static final int accessibility_custom_action_0 = 2131361857;
    public static final int accessibility_custom_action_1 = 2131361858;
    public static final int accessibility_custom_action_10 = 2131361859;
    public static final int accessibility_custom_action_11 = 2131361860;
    public static final int accessibility_custom_action_12 = 2131361861;
    public static final int accessibility_custom_action_13 = 2131361862;
    public static final int accessibility_custom_action_14 = 2131361863;
    public static final int accessibility_custom_action_15 = 2131361864;
    public static final int accessibility_custom_action_16 = 2131361865;
    public static final int accessibility_custom_action_17 = 2131361866;
    public static final int accessibility_custom_action_18 = 2131361867;
    public static final int accessibility_custom_action_19 = 2131361868;
    /**
     * _2 (2131361869) arrives after all ten _1x names, and _20 to _29 follow it before _3 at
     * 2131361880. A loop over indexes 0 to 31 has to list these fields by name, or keep its own
     * array in index order, rather than step through the values.
     */
    public static final int accessibility_custom_action_2 = 2131361869;
    public static final int accessibility_custom_action_20 = 2131361870;
    public static final int accessibility_custom_action_21 = 2131361871;
    public static final int accessibility_custom_action_22 = 2131361872;
    public static final int accessibility_custom_action_23 = 2131361873;
    public static final int accessibility_custom_action_24 = 2131361874;
    public static final int accessibility_custom_action_25 = 2131361875;
    public static final int accessibility_custom_action_26 = 2131361876;
    public static final int accessibility_custom_action_27 = 2131361877;
    public static final int accessibility_custom_action_28 = 2131361878;
    public static final int accessibility_custom_action_29 = 2131361879;
    /**
     * _3 at 2131361880 is followed directly by _30 and _31, the only two-digit names that start
     * with 3. Then _4 to _9 run one apart up to 2131361888. The highest index with a name is 31,
     * so any higher index has no constant here.
     */
    public static final int accessibility_custom_action_3 = 2131361880;
    public static final int accessibility_custom_action_30 = 2131361881;
    public static final int accessibility_custom_action_31 = 2131361882;
    public static final int accessibility_custom_action_4 = 2131361883;
    public static final int accessibility_custom_action_5 = 2131361884;
    public static final int accessibility_custom_action_6 = 2131361885;
    public static final int accessibility_custom_action_7 = 2131361886;
    public static final int accessibility_custom_action_8 = 2131361887;
    public static final int accessibility_custom_action_9 = 2131361888;
    /**
     * accountBindAtl at 2131361889 ends the accessibility run. The next value, action0 at
     * 2131361895, is 6 higher, another gap that no field fills.
     */
    public static final int accountBindAtl = 2131361889;
    public static final int action0 = 2131361895;
    /**
     * actionDown, actionDownUp and actionUp come before action_bar because the capitals D and U
     * (68, 85) rank below the underscore (95). actionDown sorts ahead of actionDownUp because it
     * is the shorter prefix. The four values run 2131361896 to 2131361899 without a break.
     */
    public static final int actionDown = 2131361896;
    public static final int actionDownUp = 2131361897;
    public static final int actionUp = 2131361898;
    public static final int action_bar = 2131361899;
    public static final int action_bar_activity_content = 2131361900;
    public static final int action_bar_container = 2131361901;
    public static final int action_bar_root = 2131361902;
    public static final int action_bar_spinner = 2131361903;
    public static final int action_bar_subtitle = 2131361904;
    public static final int action_bar_title = 2131361905;
    public static final int action_container = 2131361906;
    public static final int action_context_bar = 2131361907;
    public static final int action_divider = 2131361908;
    public static final int action_image = 2131361909;
    public static final int action_menu_divider = 2131361910;
    public static final int action_menu_presenter = 2131361911;
    public static final int action_mode_bar = 2131361912;
    public static final int action_mode_bar_stub = 2131361913;
    public static final int action_mode_close_button = 2131361914;
    public static final int action_text = 2131361915;
    public static final int actions = 2131361916;
    public static final int activity_chooser_view_content = 2131361917;
    public static final int add = 2131361918;
    /**
     * The admin names, 2131361919 to 2131361926, sort by their first differing character: Fl, then
     * TvB, TvCa, TvCu, TvP and TvT. The three adminTvPublish names then sort by I, O and T, and
     * each keeps its spelling exactly as written.
     */
    public static final int adminFlBottom = 2131361919;
    public static final int adminTvBottomAction = 2131361920;
    public static final int adminTvCancel = 2131361921;
    public static final int adminTvCustomize = 2131361922;
    public static final int adminTvPublishImmediately = 2131361923;
    public static final int adminTvPublishOneWeak = 2131361924;
    public static final int adminTvPublishTwoWeak = 2131361925;
    public static final int adminTvTitle = 2131361926;
    /**
     * album_checked starts at 2131361931, 5 above adminTvTitle at 2131361926, so the next unnamed
     * stretch falls between these two groups.
     */
    public static final int album_checked = 2131361931;
    public static final int album_layout = 2131361932;
    public static final int album_name = 2131361933;
    public static final int album_recycleview = 2131361934;
    public static final int album_shadow = 2131361935;
    public static final int album_size = 2131361936;
    public static final int album_thumbnail = 2131361937;
    public static final int alertTitle = 2131361938;
    public static final int aligned = 2131361943;
    public static final int allStates = 2131361945;
    public static final int always = 2131361946;
    /**
     * Any of these constants can be a case label in a switch on an int, because each is a constant
     * expression. Two labels in one switch must hold different values, and each value in this
     * class is larger than the one above it.
     */
    public static final int anbPlayer = 2131361947;
    public static final int animateToEnd = 2131361955;
    public static final int animateToStart = 2131361956;
    public static final int antiClockwise = 2131361957;
    public static final int anticipate = 2131361958;
    public static final int appBarLayout = 2131361959;
    public static final int arc = 2131361964;
    public static final int asConfigured = 2131361968;
    public static final int async = 2131361969;
    public static final int atlWebRulesTitle = 2131361970;
    /**
     * atlWebRulesTitle sorts before the authsdk_ names because l (108) ranks below u (117), and a
     * step of 3 separates them. The 18 authsdk_ fields then run one apart, from 2131361973 to
     * 2131361990.
     */
    public static final int authsdk_back_btn = 2131361973;
    public static final int authsdk_checkbox_view = 2131361974;
    public static final int authsdk_iv_loading = 2131361975;
    public static final int authsdk_lly_loading = 2131361976;
    public static final int authsdk_login_view = 2131361977;
    public static final int authsdk_logorl_view = 2131361978;
    public static final int authsdk_nologobg_view = 2131361979;
    public static final int authsdk_number_view = 2131361980;
    public static final int authsdk_privacy_body_view = 2131361981;
    public static final int authsdk_privacy_protocol_view = 2131361982;
    public static final int authsdk_privacy_title_view = 2131361983;
    public static final int authsdk_progressBar = 2131361984;
    public static final int authsdk_protocol_view = 2131361985;
    public static final int authsdk_switch_view = 2131361986;
    public static final int authsdk_title_rl = 2131361987;
    public static final int authsdk_title_tv = 2131361988;
    public static final int authsdk_title_view = 2131361989;
    public static final int authsdk_webview = 2131361990;
    /**
     * auto (2131361991) comes after authsdk_webview because auto and auth first differ at the
     * fourth letter, where h ranks below o. autoComplete and its two longer variants follow auto,
     * because a string sorts ahead of any longer string it begins.
     */
    public static final int auto = 2131361991;
    public static final int autoComplete = 2131361992;
    public static final int autoCompleteToEnd = 2131361993;
    public static final int autoCompleteToStart = 2131361994;
    public static final int back = 2131361997;
    public static final int barrier = 2131362005;
    public static final int barrierLeft = 2131362006;
    public static final int barrierRight = 2131362007;
    /**
     * The base names with a capital after base, such as baseBtnDebugOneKeySwitch, come before
     * base_item_tag_view_id because a capital ranks below the underscore. baseline at 2131362025
     * follows base_widget_banner_vp because the underscore (95) ranks below l (108).
     */
    public static final int baseBtnDebugOneKeySwitch = 2131362008;
    public static final int baseBtnDebugSwitch = 2131362009;
    public static final int baseLlDebugHostContent = 2131362010;
    public static final int baseToolbarDebug = 2131362011;
    public static final int baseTvDebugHostName = 2131362012;
    public static final int baseTvDebugHostValue = 2131362013;
    public static final int baseTvDebugOneKeySwitch = 2131362014;
    public static final int base_item_tag_view_id = 2131362015;
    public static final int base_list_layout = 2131362016;
    public static final int base_refresh_layout = 2131362017;
    public static final int base_retry_btn = 2131362018;
    public static final int base_retry_icon = 2131362019;
    public static final int base_retry_tv = 2131362020;
    public static final int base_state_layout = 2131362021;
    public static final int base_status_view_id = 2131362022;
    public static final int base_tag_multi_state_view = 2131362023;
    public static final int base_widget_banner_vp = 2131362024;
    public static final int baseline = 2131362025;
    public static final int beginning = 2131362027;
    public static final int bestChoice = 2131362028;
    /**
     * bindPhoneConfirmTv jumps 22 above bestChoice (2131362028 to 2131362050). The three bind
     * names then sit one apart, with bindTelephoneAtl before bindTelephoneTil because A ranks
     * below T.
     */
    public static final int bindPhoneConfirmTv = 2131362050;
    public static final int bindTelephoneAtl = 2131362051;
    public static final int bindTelephoneTil = 2131362052;
    public static final int black = 2131362053;
    public static final int blank = 2131362054;
    public static final int blocking = 2131362055;
    /**
     * bottom, bottomPanel and the bottom_ names sort as the bare prefix first, then the capital P,
     * then the underscore. bottomPanel is 2131362064 and bottom_container is 2131362066, which
     * leaves one unnamed value between them.
     */
    public static final int bottom = 2131362063;
    public static final int bottomPanel = 2131362064;
    public static final int bottom_container = 2131362066;
    public static final int bottom_container_bg = 2131362067;
    public static final int bottom_line = 2131362068;
    public static final int bottom_progress = 2131362069;
    public static final int bottom_sheet = 2131362070;
    public static final int bounce = 2131362072;
    public static final int boxDialogContentTv = 2131362076;
    public static final int boxDialogOkTv = 2131362077;
    public static final int boxing_left = 2131362078;
    public static final int boxing_right = 2131362079;
    public static final int boxing_tool_view = 2131362080;
    public static final int btnComplete = 2131362090;
    /**
     * btnComplete at 2131362090 and button at 2131362139 are 49 apart. btn sorts before but
     * because n (110) ranks below u (117), so these two are neighbours by spelling only.
     */
    public static final int button = 2131362139;
    public static final int buttonPanel = 2131362140;
    public static final int callMeasure = 2131362143;
    public static final int camera_img = 2131362144;
    public static final int camera_layout = 2131362145;
    public static final int cancel_action = 2131362147;
    public static final int cancel_button = 2131362148;
    /**
     * cancel_button is 2131362148 and carryVelocity is 2131362272, a step of 124, so the whole
     * range between them has no name in this class.
     */
    public static final int carryVelocity = 2131362272;
    public static final int cbConfirmDialogCheckBox = 2131362278;
    public static final int center = 2131362292;
    public static final int centerCrop = 2131362293;
    public static final int center_container = 2131362294;
    /**
     * chain and chain2 sit one apart, with the bare name first, because a string that begins
     * another sorts ahead of it.
     */
    public static final int chain = 2131362297;
    public static final int chain2 = 2131362298;
    public static final int checkbox = 2131362303;
    public static final int checked = 2131362304;
    public static final int chevron = 2131362305;
    /**
     * chip, chip1, chip2, chip3 and chip_group run from 2131362306 to 2131362310. Digits (48 to
     * 57) rank below the underscore (95), so the numbered chips come before chip_group.
     */
    public static final int chip = 2131362306;
    public static final int chip1 = 2131362307;
    public static final int chip2 = 2131362308;
    public static final int chip3 = 2131362309;
    public static final int chip_group = 2131362310;
    public static final int choose_ok_btn = 2131362311;
    public static final int choose_preview_btn = 2131362312;
    public static final int chronometer = 2131362313;
    public static final int circle_center = 2131362314;
    public static final int clCancel = 2131362326;
    public static final int clConfirm = 2131362328;
    public static final int clInnerParent = 2131362342;
    public static final int clItemRoot = 2131362343;
    public static final int clLeft = 2131362345;
    public static final int clNewTitle = 2131362351;
    public static final int clTopPart = 2131362369;
    /**
     * The cl names sort by the capital after cl (C, I, L, N, T, W) and then give way to clamp,
     * because every capital ranks below lowercase a. clWrapper is 2131362378 and clamp is
     * 2131362379. clCancel (2131362326) and clConfirm (2131362328) leave one value unnamed between
     * them.
     */
    public static final int clWrapper = 2131362378;
    public static final int clamp = 2131362379;
    public static final int clear_text = 2131362380;
    public static final int clockwise = 2131362383;
    public static final int close = 2131362384;
    public static final int closest = 2131362385;
    public static final int collapseActionView = 2131362386;
    public static final int commonGalleryFlBackground = 2131362387;
    public static final int commonGalleryToolbar = 2131362388;
    public static final int common_container_id = 2131362389;
    public static final int common_glide_item_tag_id = 2131362390;
    public static final int common_toolbar = 2131362391;
    public static final int complete_container = 2131362394;
    public static final int confirm_button = 2131362395;
    public static final int constraint = 2131362396;
    public static final int container = 2131362397;
    /**
     * container_nav_bar_title_tv comes right after container by name, but its value, 2131362834,
     * is 437 above container's 2131362397. Names that sit together can therefore be far apart in
     * value.
     */
    public static final int container_nav_bar_title_tv = 2131362834;
    public static final int content = 2131362835;
    public static final int contentPanel = 2131362836;
    public static final int content_layout = 2131362837;
    public static final int contiguous = 2131362838;
    public static final int continuousVelocity = 2131362839;
    public static final int controls_shadow = 2131362840;
    public static final int controls_wrapper = 2131362841;
    public static final int coordinator = 2131362842;
    public static final int cos = 2131362843;
    public static final int counterclockwise = 2131362846;
    public static final int curr_time = 2131362847;
    public static final int currentState = 2131362848;
    public static final int custom = 2131362849;
    public static final int customPanel = 2131362850;
    public static final int cut = 2131362851;
    /**
     * dataBinding at 2131362864 is 13 above cut at 2131362851, so another unnamed stretch
     * separates the last c name from the first d name.
     */
    public static final int dataBinding = 2131362864;
    public static final int date_picker_actions = 2131362865;
    public static final int dblDialogBottom = 2131362866;
    public static final int dblListDialogBottom = 2131362867;
    public static final int debugLoginModelBtn = 2131362868;
    public static final int debugSwtichModelBtn = 2131362869;
    public static final int decelerate = 2131362870;
    public static final int decelerateAndComplete = 2131362871;
    public static final int decor_content_parent = 2131362872;
    public static final int default_activity_button = 2131362873;
    public static final int deltaRelative = 2131362876;
    public static final int design_bottom_sheet = 2131362878;
    public static final int design_menu_item_action_area = 2131362879;
    public static final int design_menu_item_action_area_stub = 2131362880;
    public static final int design_menu_item_text = 2131362881;
    public static final int design_navigation_view = 2131362882;
    /**
     * The dialog names with a capital after dialog all come before the dialog_ names, because
     * capitals rank below the underscore. The capital run ends with dialogUpgradeTv at 2131362913,
     * and dialog_address_rv_content takes the very next value, 2131362914.
     */
    public static final int dialogBannelClose = 2131362883;
    public static final int dialogBannelIv = 2131362884;
    public static final int dialogBottomRvList = 2131362885;
    public static final int dialogBottomSheetTvBottomAction = 2131362886;
    public static final int dialogBottomSheetTvItem = 2131362887;
    public static final int dialogBottomSheetTvItemSelection = 2131362888;
    public static final int dialogBottomSheetTvTitle = 2131362889;
    public static final int dialogBottomSheetVDivider = 2131362890;
    public static final int dialogCommentRelRoot = 2131362891;
    public static final int dialogCommentTvMessage = 2131362892;
    public static final int dialogContent = 2131362893;
    /**
     * dialogItemDivider1 at 2131362898 is 5 above dialogContent at 2131362893. dialogTipsTvMessage
     * at 2131362908 is 2 above dialogMoreItemTvTitle. Even inside one prefix, the numbers are not
     * always consecutive.
     */
    public static final int dialogItemDivider1 = 2131362898;
    public static final int dialogItemDivider2 = 2131362899;
    public static final int dialogListItemCb = 2131362900;
    public static final int dialogListItemTv = 2131362901;
    public static final int dialogMoreItemTvBottomAction = 2131362902;
    public static final int dialogMoreItemTvContent = 2131362903;
    public static final int dialogMoreItemTvItem1 = 2131362904;
    public static final int dialogMoreItemTvItem2 = 2131362905;
    public static final int dialogMoreItemTvTitle = 2131362906;
    public static final int dialogTipsTvMessage = 2131362908;
    public static final int dialogUpgradePb = 2131362912;
    public static final int dialogUpgradeTv = 2131362913;
    public static final int dialog_address_rv_content = 2131362914;
    public static final int dialog_address_tbl_tab = 2131362915;
    public static final int dialog_address_tv_province = 2131362916;
    public static final int dialog_address_tv_title = 2131362917;
    public static final int dialog_button = 2131362918;
    public static final int dialog_iv_result = 2131362919;
    public static final int dialog_result_tv_des = 2131362920;
    public static final int dialog_toast_message = 2131362921;
    public static final int disableHome = 2131362924;
    public static final int disjoint = 2131362930;
    public static final int disposable = 2131362931;
    public static final int dlgRoot = 2131362933;
    public static final int down = 2131362934;
    /**
     * down comes before the drag names because o (111) ranks below r (114). Inside the drag names,
     * the capitals sort them A, C, D, E, L, P, R, S, U, which gives 2131362935 to 2131362943 with
     * no gaps.
     */
    public static final int dragAnticlockwise = 2131362935;
    public static final int dragClockwise = 2131362936;
    public static final int dragDown = 2131362937;
    public static final int dragEnd = 2131362938;
    public static final int dragLeft = 2131362939;
    public static final int dragPager = 2131362940;
    public static final int dragRight = 2131362941;
    public static final int dragStart = 2131362942;
    public static final int dragUp = 2131362943;
    public static final int dropdown_menu = 2131362946;
    public static final int easeIn = 2131362947;
    public static final int easeInOut = 2131362948;
    public static final int easeOut = 2131362949;
    public static final int east = 2131362950;
    public static final int easy_alert_dialog_layout = 2131362951;
    public static final int edit_query = 2131362952;
    public static final int elastic = 2131362953;
    /**
     * empty and its longer relatives sort as the prefix first, then by capital, then the
     * underscore: empty is 2131362954, emptyContentTv 2131362955, emptyGuideIv 2131362956 and
     * emptyImageView 2131362957. empty_txt comes at 2131362965, after a gap of 8.
     */
    public static final int empty = 2131362954;
    public static final int emptyContentTv = 2131362955;
    public static final int emptyGuideIv = 2131362956;
    public static final int emptyImageView = 2131362957;
    public static final int empty_txt = 2131362965;
    public static final int empty_view_button = 2131362966;
    public static final int empty_view_detail = 2131362967;
    public static final int empty_view_loading = 2131362968;
    public static final int empty_view_title = 2131362969;
    public static final int enable_service_text = 2131362970;
    public static final int end = 2131362972;
    public static final int endToStart = 2131362975;
    public static final int end_padder = 2131362976;
    public static final int error = 2131362979;
    /**
     * etBalanceNum and etBalancePhone sit one apart. The next et name, etPhone, is 2131363003,
     * which is 19 above etBalancePhone at 2131362984.
     */
    public static final int etBalanceNum = 2131362983;
    public static final int etBalancePhone = 2131362984;
    /**
     * etPhone and phoneNumberET (2131363903) are separate fields with separate values. Because
     * each field is a compile-time constant, a class that reads etPhone stores 2131363003 itself,
     * so a changed number here reaches that class only after it is recompiled.
     */
    public static final int etPhone = 2131363003;
    public static final int etPlan = 2131363005;
    public static final int expand_activities_button = 2131363014;
    public static final int expanded_menu = 2131363015;
    public static final int fade = 2131363016;
    public static final int feedEmptyView = 2131363017;
    public static final int fill = 2131363019;
    public static final int filled = 2131363022;
    public static final int finish_txt = 2131363023;
    public static final int fitCenter = 2131363024;
    public static final int fitXY = 2131363026;
    public static final int fixed = 2131363027;
    public static final int flLevelDialogFunctionsRoot = 2131363030;
    /**
     * flbottom sorts after flLevelDialogFunctionsRoot even though both start with fl, because the
     * capital L (76) ranks below lowercase b (98).
     */
    public static final int flbottom = 2131363034;
    public static final int flip = 2131363035;
    public static final int floating = 2131363036;
    public static final int forever = 2131363037;
    public static final int fragment_container_view_tag = 2131363038;
    public static final int frost = 2131363039;
    public static final int fullscreen = 2131363040;
    public static final int galleryImage = 2131363041;
    public static final int galleryThubmImage = 2131363042;
    public static final int getVerificationCodeTv = 2131363043;
    public static final int ghost_view = 2131363044;
    public static final int ghost_view_holder = 2131363045;
    public static final int glide_custom_view_target_tag = 2131363047;
    public static final int gone = 2131363048;
    /**
     * The six gravity_engine_tag_view_ names run one apart, from 2131363051 to 2131363056, ordered
     * by their next letters f, i, i, o, p and v. id comes before ignored because d ranks below g.
     */
    public static final int gravity_engine_tag_view_fragment_name = 2131363051;
    public static final int gravity_engine_tag_view_id = 2131363052;
    public static final int gravity_engine_tag_view_ignored = 2131363053;
    public static final int gravity_engine_tag_view_onclick_timestamp = 2131363054;
    public static final int gravity_engine_tag_view_properties = 2131363055;
    public static final int gravity_engine_tag_view_value = 2131363056;
    public static final int group_divider = 2131363059;
    public static final int group_list_item_accessoryView = 2131363060;
    public static final int group_list_item_detailTextView = 2131363061;
    public static final int group_list_item_holder_after_title = 2131363062;
    public static final int group_list_item_holder_before_accessory = 2131363063;
    public static final int group_list_item_imageView = 2131363064;
    public static final int group_list_item_textView = 2131363065;
    public static final int group_list_item_tips_dot = 2131363066;
    public static final int group_list_item_tips_new = 2131363067;
    public static final int group_list_section_header_textView = 2131363068;
    public static final int group_set_titleLy = 2131363069;
    public static final int guideline = 2131363072;
    public static final int header_title = 2131363074;
    /**
     * home and homeAsUp sit one apart (2131363078 and 2131363079), with the shorter name first
     * because it is a prefix of the longer one.
     */
    public static final int home = 2131363078;
    public static final int homeAsUp = 2131363079;
    public static final int honorRequest = 2131363088;
    public static final int horizontal = 2131363089;
    public static final int horizontal_only = 2131363090;
    public static final int icon = 2131363094;
    public static final int icon_frame = 2131363095;
    public static final int icon_group = 2131363096;
    /**
     * idTil comes before the id_view_ names because the capital T ranks below the underscore. The
     * three id_view_ names then sort by o, p and t and run consecutively to 2131363100.
     */
    public static final int idTil = 2131363097;
    public static final int id_view_other = 2131363098;
    public static final int id_view_position = 2131363099;
    public static final int id_view_tag = 2131363100;
    public static final int ifRoom = 2131363101;
    public static final int ifly_mnotice_image_container = 2131363102;
    public static final int ignore = 2131363103;
    public static final int ignoreRequest = 2131363104;
    public static final int image = 2131363105;
    public static final int image_items_ok = 2131363106;
    public static final int image_layout = 2131363107;
    public static final int image_view_crop = 2131363108;
    public static final int image_view_logo = 2131363109;
    public static final int image_view_state_aspect_ratio = 2131363110;
    public static final int image_view_state_rotate = 2131363111;
    public static final int image_view_state_scale = 2131363112;
    public static final int immediateStop = 2131363114;
    public static final int included = 2131363115;
    public static final int incompressible = 2131363116;
    public static final int indicator = 2131363117;
    public static final int info = 2131363118;
    public static final int invisible = 2131363119;
    public static final int inward = 2131363120;
    public static final int italic = 2131363121;
    public static final int itemPhoneRegionLineView = 2131363122;
    public static final int itemPhoneRegionNumberTv = 2131363123;
    public static final int itemPhoneRegionTitleTv = 2131363124;
    public static final int item_choose_layout = 2131363125;
    public static final int item_touch_helper_previous_elevation = 2131363126;
    /**
     * ivArrow opens the iv group at 2131363177, 51 above item_touch_helper_previous_elevation at
     * 2131363126. Inside the group, every name with a capital after iv, from ivArrow to
     * ivVideoThumb, comes before iv_arrow.
     */
    public static final int ivArrow = 2131363177;
    public static final int ivBack = 2131363183;
    public static final int ivErrorSwitchPlayerBg = 2131363251;
    public static final int ivHandleLeft = 2131363271;
    public static final int ivHandleRight = 2131363272;
    /**
     * ivOneKeyRight at 2131363415 is 143 above ivHandleRight at 2131363272, another stretch of
     * numbers that no field here names.
     */
    public static final int ivOneKeyRight = 2131363415;
    public static final int ivPhoto = 2131363436;
    public static final int ivPlayAudio = 2131363437;
    public static final int ivPlayController = 2131363438;
    public static final int ivPlayLoading = 2131363439;
    public static final int ivPopIcon = 2131363444;
    public static final int ivRemove = 2131363474;
    public static final int ivRightImage = 2131363476;
    public static final int ivSelected = 2131363501;
    public static final int ivShareIcon = 2131363507;
    public static final int ivThumb = 2131363525;
    public static final int ivVideoTemplate = 2131363594;
    public static final int ivVideoThumb = 2131363595;
    /**
     * iv_arrow follows ivVideoThumb (2131363595 to 2131363615) because the underscore ranks above
     * every capital, so ivX-style and iv_x-style names never mix. ivArrow and iv_arrow are two
     * different constants with different values, and using one in place of the other still
     * compiles.
     */
    public static final int iv_arrow = 2131363615;
    public static final int iv_arrow_up = 2131363616;
    public static final int iv_battery = 2131363617;
    public static final int iv_fullscreen = 2131363618;
    public static final int iv_icon = 2131363619;
    /**
     * iv_left1 to iv_left4 take 2131363620 to 2131363623 in order. iv_mute then comes at
     * 2131363625, which leaves one value between them unnamed.
     */
    public static final int iv_left1 = 2131363620;
    public static final int iv_left2 = 2131363621;
    public static final int iv_left3 = 2131363622;
    public static final int iv_left4 = 2131363623;
    public static final int iv_mute = 2131363625;
    public static final int iv_play = 2131363626;
    public static final int iv_refresh = 2131363627;
    public static final int iv_replay = 2131363628;
    public static final int js_bridge_progress_bar = 2131363629;
    public static final int js_bridge_title_bar = 2131363630;
    public static final int js_bridge_web_view = 2131363631;
    public static final int jumpToEnd = 2131363633;
    public static final int jumpToStart = 2131363634;
    public static final int labeled = 2131363636;
    public static final int layout = 2131363637;
    public static final int layout_aspect_ratio = 2131363638;
    public static final int layout_error = 2131363639;
    public static final int layout_rotate_wheel = 2131363640;
    public static final int layout_scale_wheel = 2131363641;
    public static final int left = 2131363642;
    public static final int leftToRight = 2131363643;
    public static final int left_center = 2131363644;
    /**
     * line1 and line3 sit one apart, with no line2 between them. lineTop at 2131363674 is 26
     * higher, and linear at 2131363681 follows it because the capital T ranks below lowercase a.
     */
    public static final int line1 = 2131363647;
    public static final int line3 = 2131363648;
    public static final int lineTop = 2131363674;
    public static final int linear = 2131363681;
    public static final int listMode = 2131363684;
    public static final int list_item = 2131363685;
    public static final int llBottom = 2131363689;
    public static final int llContent = 2131363696;
    public static final int llPopItem = 2131363705;
    public static final int ll_root = 2131363717;
    public static final int loading = 2131363718;
    public static final int loadingProgress = 2131363720;
    public static final int loadingProgressBar = 2131363721;
    public static final int lock = 2131363724;
    /**
     * mPhoneRegionCloseCl sorts before masked because the capital P ranks below lowercase a. Its
     * value, 2131363729, is 33 below masked at 2131363762.
     */
    public static final int mPhoneRegionCloseCl = 2131363729;
    public static final int masked = 2131363762;
    public static final int match_constraint = 2131363763;
    public static final int match_parent = 2131363764;
    public static final int material_clock_display = 2131363765;
    public static final int material_clock_face = 2131363766;
    public static final int material_clock_hand = 2131363767;
    public static final int material_clock_period_am_button = 2131363768;
    public static final int material_clock_period_pm_button = 2131363769;
    public static final int material_clock_period_toggle = 2131363770;
    public static final int material_hour_text_input = 2131363771;
    public static final int material_hour_tv = 2131363772;
    public static final int material_label = 2131363773;
    public static final int material_minute_text_input = 2131363774;
    public static final int material_minute_tv = 2131363775;
    public static final int material_textinput_timepicker = 2131363776;
    public static final int material_timepicker_cancel_button = 2131363777;
    public static final int material_timepicker_container = 2131363778;
    public static final int material_timepicker_edit_text = 2131363779;
    public static final int material_timepicker_mode_button = 2131363780;
    public static final int material_timepicker_ok_button = 2131363781;
    public static final int material_timepicker_view = 2131363782;
    public static final int material_value_index = 2131363783;
    public static final int media_actions = 2131363784;
    public static final int media_item = 2131363785;
    public static final int media_item_check = 2131363786;
    public static final int media_item_check_txt = 2131363787;
    public static final int media_layout = 2131363788;
    public static final int media_recycleview = 2131363789;
    public static final int media_result = 2131363790;
    public static final int menu_crop = 2131363791;
    public static final int menu_image_item_selected = 2131363792;
    public static final int menu_loader = 2131363793;
    public static final int message = 2131363794;
    public static final int midProgressbar = 2131363795;
    public static final int middle = 2131363796;
    public static final int mini = 2131363797;
    public static final int mini_content_protection = 2131363798;
    public static final int mirror = 2131363799;
    public static final int month_grid = 2131363800;
    public static final int month_navigation_bar = 2131363801;
    public static final int month_navigation_fragment_toggle = 2131363802;
    public static final int month_navigation_next = 2131363803;
    public static final int month_navigation_previous = 2131363804;
    public static final int month_title = 2131363805;
    public static final int motion_base = 2131363806;
    /**
     * The mtrl_ names take consecutive values from 2131363807 to 2131363829. mtrl sorts after
     * motion_base because t ranks above o.
     */
    public static final int mtrl_anchor_parent = 2131363807;
    public static final int mtrl_calendar_day_selector_frame = 2131363808;
    public static final int mtrl_calendar_days_of_week = 2131363809;
    public static final int mtrl_calendar_frame = 2131363810;
    public static final int mtrl_calendar_main_pane = 2131363811;
    public static final int mtrl_calendar_months = 2131363812;
    public static final int mtrl_calendar_selection_frame = 2131363813;
    public static final int mtrl_calendar_text_input_frame = 2131363814;
    public static final int mtrl_calendar_year_selector_frame = 2131363815;
    public static final int mtrl_card_checked_layer_id = 2131363816;
    public static final int mtrl_child_content_container = 2131363817;
    public static final int mtrl_internal_children_alpha_tag = 2131363818;
    public static final int mtrl_motion_snapshot_view = 2131363819;
    public static final int mtrl_picker_fullscreen = 2131363820;
    public static final int mtrl_picker_header = 2131363821;
    public static final int mtrl_picker_header_selection_text = 2131363822;
    public static final int mtrl_picker_header_title_and_selection = 2131363823;
    public static final int mtrl_picker_header_toggle = 2131363824;
    public static final int mtrl_picker_text_input_date = 2131363825;
    public static final int mtrl_picker_text_input_range_end = 2131363826;
    public static final int mtrl_picker_text_input_range_start = 2131363827;
    public static final int mtrl_picker_title_text = 2131363828;
    public static final int mtrl_view_tag_bottom_padding = 2131363829;
    public static final int multi_picker_layout = 2131363830;
    public static final int multiply = 2131363831;
    /**
     * The nav_bar_ names come before nav_top_bar because b ranks below t. The navigation_ names
     * follow because the underscore after nav ranks below i.
     */
    public static final int nav_bar_img = 2131363832;
    public static final int nav_bar_left_btn = 2131363833;
    public static final int nav_bar_left_tv = 2131363834;
    public static final int nav_bar_right_btn = 2131363835;
    public static final int nav_bar_right_help_tv = 2131363836;
    public static final int nav_bar_right_tv = 2131363837;
    public static final int nav_bar_root = 2131363838;
    public static final int nav_bar_title_tv = 2131363839;
    public static final int nav_top_bar = 2131363840;
    public static final int navigation_bar_item_icon_view = 2131363841;
    public static final int navigation_bar_item_labels_group = 2131363842;
    public static final int navigation_bar_item_large_label_view = 2131363843;
    public static final int navigation_bar_item_small_label_view = 2131363844;
    public static final int navigation_header_container = 2131363845;
    public static final int net_error = 2131363849;
    public static final int net_warning_layout = 2131363850;
    public static final int never = 2131363851;
    public static final int neverCompleteToEnd = 2131363852;
    public static final int neverCompleteToStart = 2131363853;
    public static final int nickTil = 2131363860;
    public static final int noState = 2131363862;
    public static final int none = 2131363863;
    public static final int normal = 2131363864;
    public static final int north = 2131363865;
    public static final int notification_background = 2131363866;
    public static final int notification_large_icon = 2131363867;
    public static final int notification_logo = 2131363868;
    public static final int notification_main_column = 2131363869;
    public static final int notification_main_column_container = 2131363870;
    public static final int notification_small_icon = 2131363871;
    public static final int notification_text = 2131363872;
    public static final int notification_title = 2131363873;
    public static final int off = 2131363876;
    public static final int on = 2131363877;
    public static final int onAttachStateChangeListener = 2131363878;
    public static final int onDateChanged = 2131363879;
    public static final int oneKeyBindAtl = 2131363881;
    public static final int outline = 2131363882;
    public static final int outward = 2131363883;
    public static final int overshoot = 2131363884;
    public static final int packed = 2131363885;
    public static final int pager = 2131363886;
    public static final int parallax = 2131363887;
    public static final int parent = 2131363889;
    public static final int parentPanel = 2131363890;
    public static final int parentRelative = 2131363891;
    public static final int parent_matrix = 2131363892;
    public static final int password_toggle = 2131363893;
    public static final int path = 2131363894;
    public static final int pathRelative = 2131363895;
    /**
     * pb at 2131363896 comes before percent at 2131363899 because b ranks below e, and two unnamed
     * values lie between them.
     */
    public static final int pb = 2131363896;
    public static final int percent = 2131363899;
    /**
     * The phone names with a capital after phone, from phoneManualPhoneInputRl to
     * phoneVerificationCodeLl (2131363901 to 2131363907), come before phone_manual_upper_limit_tv
     * at 2131363908. The two naming styles therefore form two separate runs instead of one mixed
     * list.
     */
    public static final int phoneManualPhoneInputRl = 2131363901;
    public static final int phoneNumberCleanIv = 2131363902;
    public static final int phoneNumberET = 2131363903;
    public static final int phoneOnekeyPhoneAgreementTv = 2131363904;
    public static final int phoneOnekeyPhoneAuthenticationTv = 2131363905;
    public static final int phoneRegionRrv = 2131363906;
    public static final int phoneVerificationCodeLl = 2131363907;
    public static final int phone_manual_upper_limit_tv = 2131363908;
    public static final int phone_onekey_phone_agreement_ll = 2131363909;
    public static final int phone_onekey_phone_commit_tv = 2131363910;
    public static final int phone_onekey_phone_number_tv = 2131363911;
    public static final int phone_onekey_phone_other_tv = 2131363912;
    public static final int phone_onekey_phone_source_tv = 2131363913;
    public static final int phone_onekey_privacy_tv = 2131363914;
    public static final int phone_onekey_title_sub_tv = 2131363915;
    public static final int phone_onekey_user_tv = 2131363916;
    public static final int phone_region_title_cl = 2131363917;
    public static final int photo_view = 2131363918;
    public static final int pick_album_txt = 2131363919;
    public static final int picker_Tv_ok = 2131363920;
    public static final int pin = 2131363921;
    public static final int player_container = 2131363927;
    public static final int player_detail_other_root = 2131363928;
    public static final int player_detail_prepare_view = 2131363929;
    /**
     * The five pns_ names run one apart, from 2131363930 to 2131363934, ordered by n, o and p
     * after the prefix, with protocol_checkbox before protocol_textview.
     */
    public static final int pns_nav_return = 2131363930;
    public static final int pns_nav_title = 2131363931;
    public static final int pns_optional_layer_container = 2131363932;
    public static final int pns_protocol_checkbox = 2131363933;
    public static final int pns_protocol_textview = 2131363934;
    public static final int position = 2131363935;
    public static final int postLayout = 2131363936;
    public static final int pro_percent = 2131363942;
    public static final int progressBar = 2131363943;
    public static final int progressLoadMore = 2131363945;
    public static final int progress_circular = 2131363948;
    public static final int progress_horizontal = 2131363949;
    public static final int progress_view = 2131363950;
    /**
     * The push_big_ names come before the push_pure_ names because b ranks below p, and together
     * they cover 2131363952 to 2131363965 without a gap.
     */
    public static final int push_big_bigtext_defaultView = 2131363952;
    public static final int push_big_bigview_defaultView = 2131363953;
    public static final int push_big_defaultView = 2131363954;
    public static final int push_big_notification = 2131363955;
    public static final int push_big_notification_content = 2131363956;
    public static final int push_big_notification_date = 2131363957;
    public static final int push_big_notification_icon = 2131363958;
    public static final int push_big_notification_icon2 = 2131363959;
    public static final int push_big_notification_title = 2131363960;
    public static final int push_big_pic_default_Content = 2131363961;
    public static final int push_big_text_notification_area = 2131363962;
    public static final int push_pure_bigview_banner = 2131363963;
    public static final int push_pure_bigview_expanded = 2131363964;
    public static final int push_pure_close = 2131363965;
    /**
     * The 22 qmui_ names fill 2131363969 to 2131363990 exactly, one value each, ordered by the
     * text after the prefix.
     */
    public static final int qmui_bottom_sheet_cancel = 2131363969;
    public static final int qmui_bottom_sheet_title = 2131363970;
    public static final int qmui_click_debounce_action = 2131363971;
    public static final int qmui_click_timestamp = 2131363972;
    public static final int qmui_dialog_content_id = 2131363973;
    public static final int qmui_dialog_edit_input = 2131363974;
    public static final int qmui_dialog_edit_right_icon = 2131363975;
    public static final int qmui_dialog_operator_layout_id = 2131363976;
    public static final int qmui_dialog_title_id = 2131363977;
    public static final int qmui_do_not_intercept_keyboard_inset = 2131363978;
    public static final int qmui_popup_close_btn_id = 2131363979;
    public static final int qmui_skin_adapter = 2131363980;
    public static final int qmui_skin_apply_listener = 2131363981;
    public static final int qmui_skin_current = 2131363982;
    public static final int qmui_skin_default_attr_provider = 2131363983;
    public static final int qmui_skin_skip_for_maker = 2131363984;
    public static final int qmui_skin_value = 2131363985;
    public static final int qmui_tab_segment_item_id = 2131363986;
    public static final int qmui_topbar_item_left_back = 2131363987;
    public static final int qmui_view_can_not_cache_tag = 2131363988;
    public static final int qmui_view_offset_helper = 2131363989;
    public static final int qmui_window_inset_keyboard_area_consumer = 2131363990;
    public static final int radio = 2131363995;
    public static final int rectangles = 2131363998;
    public static final int recycler_view = 2131363999;
    public static final int repeat = 2131364000;
    public static final int repeatPlay = 2131364001;
    public static final int requesting = 2131364003;
    public static final int reverse = 2131364005;
    public static final int reverseSawtooth = 2131364006;
    public static final int right = 2131364007;
    public static final int rightToLeft = 2131364008;
    public static final int right_icon = 2131364009;
    public static final int right_side = 2131364010;
    /**
     * rlRoot and rlTitle come before rl_left for the same reason as the iv and tv groups: a
     * capital after the prefix ranks below the underscore. The four values from 2131364012 to
     * 2131364015 are consecutive.
     */
    public static final int rlRoot = 2131364012;
    public static final int rlTitle = 2131364013;
    public static final int rl_left = 2131364014;
    public static final int rl_right3 = 2131364015;
    public static final int rl_right4 = 2131364016;
    public static final int rl_selector = 2131364017;
    public static final int rootCardView = 2131364026;
    public static final int root_dialog = 2131364051;
    public static final int rotate_scroll_wheel = 2131364052;
    public static final int rounded = 2131364053;
    public static final int row_index_key = 2131364054;
    public static final int rvDialogListContent = 2131364074;
    public static final int rvGridPhotos = 2131364086;
    /**
     * rvDialogListContent and rvGridPhotos come before rv_content. The step from rvGridPhotos
     * (2131364086) to rv_content (2131364160) is 74.
     */
    public static final int rv_content = 2131364160;
    public static final int save_non_transition_alpha = 2131364161;
    public static final int save_overlay_view = 2131364162;
    public static final int sawtooth = 2131364163;
    public static final int scale = 2131364164;
    public static final int scale_scroll_wheel = 2131364165;
    public static final int screen = 2131364166;
    public static final int scrollIndicatorDown = 2131364169;
    public static final int scrollIndicatorUp = 2131364170;
    public static final int scrollView = 2131364171;
    public static final int scrollable = 2131364172;
    public static final int search_badge = 2131364178;
    public static final int search_bar = 2131364179;
    public static final int search_button = 2131364180;
    public static final int search_close_btn = 2131364181;
    public static final int search_edit_frame = 2131364182;
    public static final int search_go_btn = 2131364183;
    public static final int search_mag_icon = 2131364184;
    public static final int search_plate = 2131364185;
    public static final int search_src_text = 2131364186;
    public static final int search_voice_btn = 2131364187;
    /**
     * seekBar, seek_bar and seekbar are three separate constants, 2131364188, 2131364198 and
     * 2131364199, ordered capital B, then underscore, then lowercase b. They differ only in case
     * or an underscore, so a slip between them compiles and quietly picks a different value.
     */
    public static final int seekBar = 2131364188;
    public static final int seek_bar = 2131364198;
    public static final int seekbar = 2131364199;
    public static final int seekbar_value = 2131364200;
    public static final int select_dialog_listview = 2131364201;
    public static final int selected = 2131364202;
    public static final int selection_type = 2131364203;
    public static final int server_error = 2131364204;
    public static final int sharedValueSet = 2131364205;
    public static final int sharedValueUnset = 2131364206;
    public static final int shortcut = 2131364207;
    public static final int showCustom = 2131364208;
    public static final int showHome = 2131364209;
    public static final int showTitle = 2131364210;
    public static final int sin = 2131364211;
    public static final int skipped = 2131364214;
    public static final int slide = 2131364215;
    public static final int snackbar_action = 2131364216;
    public static final int snackbar_text = 2131364217;
    public static final int south = 2131364221;
    public static final int spacer = 2131364222;
    public static final int spinner = 2131364224;
    public static final int spline = 2131364225;
    public static final int split_action_bar = 2131364226;
    public static final int spread = 2131364227;
    public static final int spread_inside = 2131364228;
    public static final int spring = 2131364229;
    public static final int square = 2131364230;
    public static final int src_atop = 2131364231;
    public static final int src_in = 2131364232;
    public static final int src_over = 2131364233;
    public static final int standard = 2131364234;
    /**
     * start comes before startHorizontal (2131364236) because it is the bare prefix. startToEnd
     * then sits at 2131364240, four higher, and startVertical and start_play follow, because V
     * ranks below the underscore.
     */
    public static final int start = 2131364235;
    public static final int startHorizontal = 2131364236;
    public static final int startToEnd = 2131364240;
    public static final int startVertical = 2131364241;
    public static final int start_play = 2131364242;
    public static final int state_aspect_ratio = 2131364243;
    public static final int state_rotate = 2131364244;
    public static final int state_scale = 2131364245;
    public static final int staticLayout = 2131364246;
    public static final int staticPostLayout = 2131364247;
    public static final int status_bar_latest_event_content = 2131364248;
    public static final int status_btn = 2131364249;
    public static final int stop = 2131364250;
    public static final int stop_fullscreen = 2131364251;
    public static final int stretch = 2131364253;
    public static final int submenuarrow = 2131364255;
    public static final int submit_area = 2131364256;
    public static final int svConfirmDialogMessage = 2131364260;
    public static final int switchWidget = 2131364262;
    public static final int switcher = 2131364263;
    public static final int sys_time = 2131364281;
    public static final int tabMode = 2131364297;
    /**
     * The tag_ names run consecutively to tag_accessibility_pane_title at 2131364304. The next
     * one, tag_screen_reader_focusable, is 2131364311, seven higher.
     */
    public static final int tag_accessibility_actions = 2131364301;
    public static final int tag_accessibility_clickable_spans = 2131364302;
    public static final int tag_accessibility_heading = 2131364303;
    public static final int tag_accessibility_pane_title = 2131364304;
    public static final int tag_screen_reader_focusable = 2131364311;
    public static final int tag_transition_group = 2131364313;
    public static final int tag_unhandled_key_event_manager = 2131364314;
    public static final int tag_unhandled_key_listeners = 2131364315;
    public static final int tempValue = 2131364316;
    public static final int test_checkbox_android_button_tint = 2131364317;
    public static final int test_checkbox_app_button_tint = 2131364318;
    public static final int test_radiobutton_android_button_tint = 2131364319;
    public static final int test_radiobutton_app_button_tint = 2131364320;
    /**
     * text and text2 sit one apart. textSpacerNoButtons is 2131364324, which leaves 2131364323
     * unnamed between text2 and it.
     */
    public static final int text = 2131364321;
    public static final int text2 = 2131364322;
    public static final int textSpacerNoButtons = 2131364324;
    public static final int textSpacerNoTitle = 2131364325;
    public static final int textView = 2131364328;
    public static final int textWatcher = 2131364329;
    public static final int text_input_end_icon = 2131364330;
    public static final int text_input_error_icon = 2131364331;
    public static final int text_input_start_icon = 2131364332;
    public static final int text_view_crop = 2131364333;
    public static final int text_view_rotate = 2131364334;
    public static final int text_view_scale = 2131364335;
    public static final int textinput_counter = 2131364336;
    public static final int textinput_error = 2131364337;
    public static final int textinput_helper_text = 2131364338;
    public static final int textinput_placeholder = 2131364339;
    public static final int textinput_prefix_text = 2131364340;
    public static final int textinput_suffix_text = 2131364341;
    public static final int thumb = 2131364342;
    public static final int time = 2131364343;
    public static final int time_view = 2131364344;
    public static final int title = 2131364347;
    public static final int titleDividerNoCustom = 2131364353;
    public static final int title_container = 2131364354;
    public static final int title_template = 2131364355;
    public static final int tlMedia = 2131364356;
    /**
     * toolBar (2131364359) and toolbar (2131364360) differ only in the case of one letter. Java
     * names are case-sensitive, so these are distinct fields with distinct values, and
     * toolbar_title follows both as the longest.
     */
    public static final int toolBar = 2131364359;
    public static final int toolbar = 2131364360;
    public static final int toolbar_title = 2131364361;
    public static final int top = 2131364362;
    public static final int topPanel = 2131364366;
    public static final int total_time = 2131364370;
    public static final int touch_outside = 2131364371;
    public static final int transition_current_scene = 2131364374;
    public static final int transition_layout_save = 2131364375;
    public static final int transition_position = 2131364376;
    public static final int transition_scene_layoutid_cache = 2131364377;
    public static final int transition_transform = 2131364378;
    public static final int transparent = 2131364379;
    public static final int triangle = 2131364380;
    /**
     * tvAddBalance at 2131364447 is 67 above triangle at 2131364380. As in the iv group, the tv
     * group lists every name with a capital after tv, through tvVideoDuration, before any tv_
     * name.
     */
    public static final int tvAddBalance = 2131364447;
    public static final int tvAddMember = 2131364448;
    public static final int tvAdded = 2131364449;
    /**
     * tvCancel (2131364476), tv_cancel (2131365060) and tv_cancle (2131365061) are three distinct
     * constants spread far apart. Picking among them by sound rather than exact spelling targets a
     * different identifier.
     */
    public static final int tvCancel = 2131364476;
    public static final int tvCancelUpload = 2131364478;
    public static final int tvCenterTitle = 2131364479;
    public static final int tvChangePhone = 2131364480;
    public static final int tvConfirm = 2131364502;
    public static final int tvConfirmDialogMessage = 2131364503;
    public static final int tvConfirmDialogTitle = 2131364504;
    public static final int tvContent = 2131364505;
    public static final int tvDescription = 2131364549;
    public static final int tvDialogNegative = 2131364550;
    public static final int tvDialogNeutral = 2131364551;
    public static final int tvDialogPositive = 2131364552;
    public static final int tvEnvsDesc = 2131364575;
    public static final int tvListDialogTitle = 2131364670;
    public static final int tvLoadMore = 2131364671;
    public static final int tvLoadingTips = 2131364674;
    public static final int tvMenuPick = 2131364685;
    public static final int tvMessage = 2131364686;
    public static final int tvNewTitle = 2131364773;
    public static final int tvOperate = 2131364788;
    public static final int tvOperate2 = 2131364789;
    public static final int tvPlayTime = 2131364815;
    public static final int tvPop = 2131364816;
    public static final int tvPopDesc = 2131364817;
    public static final int tvPopFunc = 2131364818;
    public static final int tvShareText = 2131364883;
    public static final int tvSubTitle = 2131364905;
    public static final int tvTitle = 2131364932;
    public static final int tvVideoDuration = 2131365007;
    /**
     * tv_cancel follows tvVideoDuration with a step of 53 (2131365007 to 2131365060). tv_cancle
     * comes next because, at the fifth character after the prefix, e ranks below l.
     */
    public static final int tv_cancel = 2131365060;
    public static final int tv_cancle = 2131365061;
    public static final int tv_center = 2131365062;
    public static final int tv_gallery = 2131365063;
    public static final int tv_left3 = 2131365064;
    public static final int tv_left4 = 2131365065;
    public static final int tv_msg_content = 2131365067;
    public static final int tv_percent = 2131365068;
    public static final int tv_take_photo = 2131365069;
    public static final int tv_title = 2131365070;
    /**
     * type_16_9 comes before type_4_3 because names compare character by character and 1 ranks
     * below 4; the ratio they spell plays no part. Their values are 2131365073 and 2131365074.
     */
    public static final int type_16_9 = 2131365073;
    public static final int type_4_3 = 2131365074;
    public static final int type_center_crop = 2131365075;
    public static final int type_circle = 2131365076;
    public static final int type_default = 2131365077;
    public static final int type_match_parent = 2131365078;
    public static final int type_original = 2131365079;
    public static final int type_rect = 2131365080;
    /**
     * The u_push_ names come before ucrop because, after u, the underscore (95) ranks below c
     * (99). The five run from 2131365081 to 2131365085, and ucrop takes 2131365086.
     */
    public static final int u_push_notification_banner_image = 2131365081;
    public static final int u_push_notification_content = 2131365082;
    public static final int u_push_notification_icon = 2131365083;
    public static final int u_push_notification_title = 2131365084;
    public static final int u_push_notification_top = 2131365085;
    public static final int ucrop = 2131365086;
    public static final int ucrop_frame = 2131365087;
    public static final int ucrop_photobox = 2131365088;
    /**
     * The um_ names, 2131365089 to 2131365126, all come before the umeng_ names because the
     * underscore after um ranks below e. Among them, um_dl_ sorts ahead of um_download_ because,
     * after um_d, l ranks below o.
     */
    public static final int um_dl_app = 2131365089;
    public static final int um_dl_app_perms_layout = 2131365090;
    public static final int um_dl_btm = 2131365091;
    public static final int um_dl_btn_action = 2131365092;
    public static final int um_dl_btn_close = 2131365093;
    public static final int um_dl_divider = 2131365094;
    public static final int um_dl_iv_app_icon = 2131365095;
    public static final int um_dl_tv_app_name = 2131365096;
    public static final int um_dl_tv_app_owner = 2131365097;
    public static final int um_dl_tv_app_perms = 2131365098;
    public static final int um_dl_tv_app_privacy = 2131365099;
    public static final int um_dl_tv_app_time = 2131365100;
    public static final int um_dl_tv_app_version = 2131365101;
    public static final int um_dl_web_divider = 2131365102;
    public static final int um_dl_web_ib_back = 2131365103;
    public static final int um_dl_web_layout = 2131365104;
    public static final int um_dl_web_view = 2131365105;
    public static final int um_download_notification_btn = 2131365106;
    public static final int um_download_notification_btn_rl = 2131365107;
    public static final int um_download_notification_iv = 2131365108;
    public static final int um_download_notification_pg_tv = 2131365109;
    public static final int um_download_notification_pgbar = 2131365110;
    public static final int um_download_notification_rl = 2131365111;
    public static final int um_download_notification_title = 2131365112;
    public static final int um_ib_back = 2131365113;
    public static final int um_ib_close = 2131365114;
    public static final int um_interstitial_bottom = 2131365115;
    public static final int um_interstitial_btn_detail = 2131365116;
    public static final int um_interstitial_content = 2131365117;
    public static final int um_interstitial_frame = 2131365118;
    public static final int um_interstitial_iv_close = 2131365119;
    public static final int um_interstitial_iv_logo = 2131365120;
    public static final int um_interstitial_tv_content = 2131365121;
    public static final int um_interstitial_tv_title = 2131365122;
    public static final int um_landingpage_error_iv = 2131365123;
    public static final int um_landingpage_webview = 2131365124;
    public static final int um_pb = 2131365125;
    public static final int um_tv_title = 2131365126;
    /**
     * The umeng_fi_ and umeng_splash_ names continue without a gap from 2131365127 to 2131365137,
     * and unchecked follows at 2131365138.
     */
    public static final int umeng_fi_close = 2131365127;
    public static final int umeng_fi_img = 2131365128;
    public static final int umeng_fi_mark = 2131365129;
    public static final int umeng_fi_tag_cls1 = 2131365130;
    public static final int umeng_fi_tag_cls2 = 2131365131;
    public static final int umeng_splash_action = 2131365132;
    public static final int umeng_splash_action_layout = 2131365133;
    public static final int umeng_splash_content = 2131365134;
    public static final int umeng_splash_countdown_tv = 2131365135;
    public static final int umeng_splash_mark = 2131365136;
    public static final int umeng_splash_shake = 2131365137;
    public static final int unchecked = 2131365138;
    public static final int underline = 2131365139;
    public static final int uniform = 2131365140;
    public static final int unlabeled = 2131365141;
    public static final int up = 2131365142;
    /**
     * upush_notification_app_name at 2131365144 is two above up at 2131365142, which leaves one
     * value unnamed. up itself sorts first because it is a prefix of upush.
     */
    public static final int upush_notification_app_name = 2131365144;
    public static final int upush_notification_banner = 2131365145;
    public static final int upush_notification_content = 2131365146;
    public static final int upush_notification_content_layout = 2131365147;
    public static final int upush_notification_date = 2131365148;
    public static final int upush_notification_large_iv = 2131365149;
    public static final int upush_notification_shade_iv = 2131365150;
    public static final int upush_notification_small_icon = 2131365151;
    public static final int upush_notification_title = 2131365152;
    public static final int upush_notification_top_layout = 2131365153;
    public static final int useLogo = 2131365154;
    /**
     * utvBottomIconView at 2131365159 is 5 above useLogo at 2131365154. use sorts before utv
     * because s ranks below t.
     */
    public static final int utvBottomIconView = 2131365159;
    public static final int utvLeftIconView = 2131365160;
    public static final int utvRightIconView = 2131365161;
    public static final int utvTopIconView = 2131365162;
    public static final int vBtmLine = 2131365163;
    public static final int vSpecialLine = 2131365166;
    /**
     * verificationCodeEt comes before verifyCodeCancelIv because the names first differ at the
     * sixth letter, where i ranks below y. Their values are consecutive: 2131365167 and
     * 2131365168.
     */
    public static final int verificationCodeEt = 2131365167;
    public static final int verifyCodeCancelIv = 2131365168;
    public static final int vertical = 2131365169;
    public static final int vertical_only = 2131365170;
    public static final int video_duration_txt = 2131365172;
    public static final int video_layout = 2131365173;
    public static final int video_size_txt = 2131365174;
    public static final int viewBottomDivider = 2131365179;
    public static final int viewDialogBtnLeftDivider = 2131365181;
    public static final int viewDialogBtnRightDivider = 2131365182;
    public static final int viewPager = 2131365192;
    /**
     * view_offset_helper at 2131365213 is 21 above viewPager at 2131365192. It comes after all the
     * viewX names because the underscore ranks above every capital.
     */
    public static final int view_offset_helper = 2131365213;
    public static final int view_overlay = 2131365214;
    public static final int view_transition = 2131365215;
    public static final int visible = 2131365217;
    public static final int visible_removing_fragment_view_tag = 2131365218;
    public static final int web_fl_custom = 2131365231;
    public static final int web_pb = 2131365232;
    public static final int web_view = 2131365233;
    public static final int west = 2131365235;
    public static final int white = 2131365236;
    public static final int widgetAppTitleCuttingLine = 2131365237;
    public static final int widgetSelectingIvDelete = 2131365238;
    public static final int widgetSelectingIvPhoto = 2131365239;
    public static final int widgetTextItemIvArrow = 2131365240;
    public static final int widgetTextItemLine = 2131365241;
    public static final int widgetTextItemTvSubtitle = 2131365242;
    public static final int widgetTextItemTvTitle = 2131365243;
    public static final int withText = 2131365244;
    public static final int withinBounds = 2131365245;
    public static final int wrap = 2131365247;
    public static final int wrap_content = 2131365248;
    public static final int wrap_content_constrained = 2131365249;
    public static final int wrapper_adapter_id_item_msg_tv = 2131365250;
    public static final int wrapper_adapter_id_item_pb = 2131365251;
    public static final int wrapper_controls = 2131365252;
    public static final int wrapper_reset_rotate = 2131365253;
    public static final int wrapper_rotate_by_angle = 2131365254;
    public static final int wrapper_states = 2131365255;
    /**
     * wv_birth_day, wv_birth_month and wv_birth_year sort by d, m and y and hold 2131365256 to
     * 2131365258. x_left comes at 2131365262, four higher.
     */
    public static final int wv_birth_day = 2131365256;
    public static final int wv_birth_month = 2131365257;
    public static final int wv_birth_year = 2131365258;
    public static final int x_left = 2131365262;
    public static final int x_right = 2131365263;
    public static final int zero_corner_chip = 2131365264;
    /**
     * The zxing_ names close the list, running one apart from 2131365265 to 2131365277.
     * zxing_decode comes before zxing_decode_failed and zxing_decode_succeeded as their shared
     * prefix, and failed comes before succeeded because f ranks below s.
     */
    public static final int zxing_back_button = 2131365265;
    public static final int zxing_barcode_scanner = 2131365266;
    public static final int zxing_barcode_surface = 2131365267;
    public static final int zxing_camera_closed = 2131365268;
    public static final int zxing_camera_error = 2131365269;
    public static final int zxing_decode = 2131365270;
    public static final int zxing_decode_failed = 2131365271;
    public static final int zxing_decode_succeeded = 2131365272;
    public static final int zxing_possible_result_points = 2131365273;
    public static final int zxing_preview_failed = 2131365274;
    public static final int zxing_prewiew_size_ready = 2131365275;
    public static final int zxing_status_view = 2131365276;
    /**
     * zxing_viewfinder_view holds 2131365277, the largest value in the class. Every value here
     * lies between 2131361796 and 2131365277: all positive and well below the int maximum of
     * 2147483647, so none equals 0 or any negative number.
     */
    public static final int zxing_viewfinder_view = 2131365277;

    /**
     * The empty private constructor blocks instances from outside the class. Since every member is
     * static, an instance would carry nothing, and because the class is final, no subclass can add
     * a public constructor.
     */
    private R$id() {
    }
}
