/*
 * Declares the integer constants of `com.solvinix.mainapp` that name views and other identifier
 * entries. Each value uses Android's resource ID layout 0xPPTTEEEE: package byte 0x7f, a type byte
 * 0x0a shared by every constant here, and a 16-bit entry index. Values rise one by one as the
 * field names rise in character-code order, the order `String.compareTo` gives, so a constant's
 * index is its rank among the sorted names. Nothing is computed at runtime and the class holds no
 * state beyond these constants. Hex and decimal literals both appear; the literal form does not
 * change the value.
 */
package com.solvinix.mainapp;

/**
 * Declared `final` and paired with the private constructor further down, so the type can be
 * neither subclassed nor instantiated; every member is reached through the class name. Because
 * each field is a compile-time constant, javac copies its number into any class that reads it.
 * Changing a value here therefore has no effect on already compiled callers until they are rebuilt
 * as well.
 */
public final class R$id {

    /**
     * Entry index 0 of the table. 0x7f0a0000 is 2131361792 in decimal, the base that every other
     * value in this class is offset from. Masking any constant with 0xFFFF yields its index, and
     * shifting it right by 16 yields 0x7f0a, the shared package and type prefix; for ALT the index
     * is 0.
     */
    public static final int ALT = 0x7f0a0000;

    /**
     * Uppercase-initial names come first because ordering compares character codes: 'A' to 'Z' (65
     * to 90) all precede lowercase 'a' (97). That is why BLOCK at index 1 and BOTH at index 2 sit
     * ahead of every camelCase or snake_case name such as aboutUs.
     */
    public static final int BLOCK = 0x7f0a0001;

    public static final int BOTH = 0x7f0a0002;

    /**
     * A shorter name that is a prefix of a longer one sorts first, so BOTTOM (index 3) precedes
     * BOTTOM_END (4) and BOTTOM_START (5). END comes before START because 'E' (69) is less than
     * 'S' (83).
     */
    public static final int BOTTOM = 0x7f0a0003;

    public static final int BOTTOM_END = 0x7f0a0004;

    public static final int BOTTOM_START = 0x7f0a0005;

    /**
     * Each step down the list adds exactly one to the value: CTRL is 0x7f0a0006 and FUNCTION is
     * 0x7f0a0007. An edit can be checked by confirming that neighbouring constants differ by one
     * and that the names stay in sorted order.
     */
    public static final int CTRL = 0x7f0a0006;

    public static final int FUNCTION = 0x7f0a0007;

    public static final int META = 0x7f0a0008;


    /**
     * The second letter decides placement here. 'B' (66) is less than the 'O' (79) of NONE, which
     * puts NBCustomerService at index 9, ahead of NONE (0x0a), NORMAL (0x0b) and NO_DEBUG (0x0c).
     * Names starting with Nb come after all of them, because lowercase 'b' is 98.
     */
    public static final int NBCustomerService = 0x7f0a0009;

    public static final int NONE = 0x7f0a000a;

    public static final int NORMAL = 0x7f0a000b;

    /**
     * Underscore has code 95, above every uppercase letter, so NO_DEBUG lands after NORMAL ('R' is
     * 82) at index 0x0c = 12. It is still below every lowercase letter, which keeps it ahead of
     * NbAIStudentList at 0x0d.
     */
    public static final int NO_DEBUG = 0x7f0a000c;

    /**
     * Inside the Nb group the third character sets the order. NbAIStudentList, NbAIVideo and
     * NbAIViewCreativity (0x0d to 0x0f) precede NbApply (0x10) because 'I' (73) is less than 'p'
     * (112).
     */
    public static final int NbAIStudentList = 0x7f0a000d;

    public static final int NbAIVideo = 0x7f0a000e;

    public static final int NbAIViewCreativity = 0x7f0a000f;

    public static final int NbApply = 0x7f0a0010;

    public static final int NbChat = 0x7f0a0011;

    /**
     * NbChat at 0x11 is a strict prefix of NbChatHistory at 0x12, which is itself a prefix of
     * NbChatHistorySearch at 0x13. A chain of prefixes like this places the shortest name first
     * and each extension directly after it.
     */
    public static final int NbChatHistory = 0x7f0a0012;

    public static final int NbChatHistorySearch = 0x7f0a0013;

    public static final int NbDraw = 0x7f0a0014;

    public static final int NbDrawHistory = 0x7f0a0015;

    public static final int NbDrawHistorySearch = 0x7f0a0016;

    public static final int NbDrawMusic = 0x7f0a0017;

    public static final int NbHolder = 0x7f0a0018;

    public static final int NbHomeNew = 0x7f0a0019;

    public static final int NbLearningCenterClassImgList = 0x7f0a001a;

    public static final int NbLearningCenterClassList = 0x7f0a001b;

    public static final int NbLearningCenterHome = 0x7f0a001c;

    public static final int NbLearningImgList = 0x7f0a001d;

    public static final int NbLearningInspirationHome = 0x7f0a001e;

    public static final int NbLearningList = 0x7f0a001f;

    /**
     * 'J' (74) is lower than 'u' (117), so NbMJHistory precedes the NbMusic names. Its value
     * 0x7f0a0020 marks entry 32.
     */
    public static final int NbMJHistory = 0x7f0a0020;

    public static final int NbMusicCreateFragment = 0x7f0a0021;

    public static final int NbMusicHome = 0x7f0a0022;

    public static final int NbMusicHotMain = 0x7f0a0023;

    public static final int NbMusicList = 0x7f0a0024;

    public static final int NbMusicNew = 0x7f0a0025;

    /**
     * Entry 0x26 = 38. NbPImg is a prefix of NbPImgHistory, so the two take consecutive indices 38
     * and 39.
     */
    public static final int NbPImg = 0x7f0a0026;

    public static final int NbPImgHistory = 0x7f0a0027;

    public static final int NbSignIn = 0x7f0a0028;

    public static final int NbStudentDetailImgList = 0x7f0a0029;

    /**
     * Entry 0x2a = 42; 'T' (84) ranks above 'S' of NbStudentDetailImgList (83), which sits one
     * below at 0x29.
     */
    public static final int NbTitle = 0x7f0a002a;

    public static final int NbVideoDetail = 0x7f0a002b;

    public static final int NbVideoHome = 0x7f0a002c;

    public static final int NbVideoMyList = 0x7f0a002d;

    /**
     * The four Progress names are ranked by the letter after "Progress": D (68), I (73), P (80)
     * and R (82). This gives consecutive indices 46 to 49 (0x2e to 0x31).
     */
    public static final int ProgressDescTv = 0x7f0a002e;

    public static final int ProgressIconView = 0x7f0a002f;

    public static final int ProgressPercentTv = 0x7f0a0030;

    public static final int ProgressRootView = 0x7f0a0031;

    /**
     * Entry 0x32 = 50. Because 'R' (82) precedes 'S' (83), ResultRootView is the last R name
     * before the S group starts at SELECT.
     */
    public static final int ResultRootView = 0x7f0a0032;

    /**
     * Entry 0x33 = 51. 'E' (69) ranks below 'H' (72), so SELECT precedes SHIFT and the SHOW names.
     */
    public static final int SELECT = 0x7f0a0033;

    public static final int SHIFT = 0x7f0a0034;

    public static final int SHOW_ALL = 0x7f0a0035;

    public static final int SHOW_PATH = 0x7f0a0036;

    /**
     * SHOW_ALL (0x35), SHOW_PATH (0x36) and SHOW_PROGRESS (0x37) split at the letter after
     * "SHOW_P": 'A' (65) before 'R' (82) puts PATH ahead of PROGRESS.
     */
    public static final int SHOW_PROGRESS = 0x7f0a0037;

    /**
     * 'Y' (89) exceeds 'H' (72), so SYM at 0x38 follows every SH name even though it is shorter.
     */
    public static final int SYM = 0x7f0a0038;

    /**
     * TOP (0x39) is a prefix of TOP_END (0x3a) and TOP_START (0x3b). TRIANGLE comes after all
     * three because the second letter 'O' (79) is less than 'R' (82).
     */
    public static final int TOP = 0x7f0a0039;

    public static final int TOP_END = 0x7f0a003a;

    public static final int TOP_START = 0x7f0a003b;

    /**
     * Last uppercase-initial name, at index 0x3c = 60. The next entry, aboutUs at 0x3d = 61, opens
     * the lowercase part of the table, so the 61 constants at indices 0 through 60 all have
     * uppercase initials.
     */
    public static final int TRIANGLE = 0x7f0a003c;

    /**
     * Entry 0x3d = 61, 2131361853 in decimal. This is the first lowercase-initial name; aboutUsNav
     * follows at 0x3e because aboutUs is its prefix.
     */
    public static final int aboutUs = 0x7f0a003d;

    public static final int aboutUsNav = 0x7f0a003e;

    public static final int accelerate = 0x7f0a003f;

    /**
     * Entry 0x40 = 64. "accessibility_action" sorts before "accessibility_custom" since 'a' (97)
     * is less than 'c' (99).
     */
    public static final int accessibility_action_clickable_span = 0x7f0a0040;

    /**
     * Thirty-two numbered constants run from 0x41 to 0x60 in string order, not numeric order.
     * Suffix 0 is 0x41 and 1 is 0x42, then 10 through 19 take 0x43 to 0x4c before 2 appears at
     * 0x4d. Code that maps a number n to one of these must not compute 0x7f0a0041 + n: for n = 2
     * that gives 0x43, the constant for suffix 10.
     */
    public static final int accessibility_custom_action_0 = 0x7f0a0041;

    public static final int accessibility_custom_action_1 = 0x7f0a0042;

    public static final int accessibility_custom_action_10 = 0x7f0a0043;

    public static final int accessibility_custom_action_11 = 0x7f0a0044;

    public static final int accessibility_custom_action_12 = 0x7f0a0045;

    public static final int accessibility_custom_action_13 = 0x7f0a0046;

    public static final int accessibility_custom_action_14 = 0x7f0a0047;

    public static final int accessibility_custom_action_15 = 0x7f0a0048;

    public static final int accessibility_custom_action_16 = 0x7f0a0049;

    public static final int accessibility_custom_action_17 = 0x7f0a004a;

    public static final int accessibility_custom_action_18 = 0x7f0a004b;

    public static final int accessibility_custom_action_19 = 0x7f0a004c;

    /**
     * Index 0x4d = 77. Suffix 2 follows 19 because '1' (49) is less than '2' (50) at the first
     * differing character, and 20 follows immediately at 0x4e because "2" is a prefix of "20".
     */
    public static final int accessibility_custom_action_2 = 0x7f0a004d;

    public static final int accessibility_custom_action_20 = 0x7f0a004e;

    public static final int accessibility_custom_action_21 = 0x7f0a004f;

    public static final int accessibility_custom_action_22 = 0x7f0a0050;

    public static final int accessibility_custom_action_23 = 0x7f0a0051;

    public static final int accessibility_custom_action_24 = 0x7f0a0052;

    public static final int accessibility_custom_action_25 = 0x7f0a0053;

    public static final int accessibility_custom_action_26 = 0x7f0a0054;

    public static final int accessibility_custom_action_27 = 0x7f0a0055;

    public static final int accessibility_custom_action_28 = 0x7f0a0056;

    public static final int accessibility_custom_action_29 = 0x7f0a0057;

    /**
     * Suffix 3 is at 0x58, with 30 and 31 at 0x59 and 0x5a. Only two numbers here begin with 3, so
     * suffixes 4 through 9 fill 0x5b to 0x60 in plain numeric order.
     */
    public static final int accessibility_custom_action_3 = 0x7f0a0058;

    public static final int accessibility_custom_action_30 = 0x7f0a0059;

    public static final int accessibility_custom_action_31 = 0x7f0a005a;

    public static final int accessibility_custom_action_4 = 0x7f0a005b;

    public static final int accessibility_custom_action_5 = 0x7f0a005c;

    public static final int accessibility_custom_action_6 = 0x7f0a005d;

    public static final int accessibility_custom_action_7 = 0x7f0a005e;

    public static final int accessibility_custom_action_8 = 0x7f0a005f;

    /**
     * Entry 0x60 = 96, the last of the 32 numbered accessibility constants; 0x60 - 0x41 + 1 = 32
     * confirms the run has no repeats.
     */
    public static final int accessibility_custom_action_9 = 0x7f0a0060;

    /**
     * Entry 0x61 = 97. "account" sorts after "accessibility" because at the fourth character 'o'
     * (111) exceeds 'e' (101).
     */
    public static final int accountBindAtl = 0x7f0a0061;

    public static final int accountCb = 0x7f0a0062;

    public static final int accountReadDeclareTv = 0x7f0a0063;

    public static final int accountWxTvDes1 = 0x7f0a0064;

    public static final int accountWxTvDes2 = 0x7f0a0065;

    public static final int accountWxTvDes3 = 0x7f0a0066;

    /**
     * Entry 0x67 = 103. The digit '0' (48) is below uppercase 'D' (68), so action0 precedes
     * actionDown, actionDownUp and actionUp.
     */
    public static final int action0 = 0x7f0a0067;

    public static final int actionDown = 0x7f0a0068;

    public static final int actionDownUp = 0x7f0a0069;

    public static final int actionUp = 0x7f0a006a;

    /**
     * '_' (95) sorts after the 'U' of actionUp but before lowercase letters. The action_ group
     * therefore starts at 0x6b = 107 and runs to action_text at 0x7b, and actions at 0x7c follows
     * because 's' (115) exceeds '_'.
     */
    public static final int action_bar = 0x7f0a006b;

    public static final int action_bar_activity_content = 0x7f0a006c;

    public static final int action_bar_container = 0x7f0a006d;

    public static final int action_bar_root = 0x7f0a006e;

    public static final int action_bar_spinner = 0x7f0a006f;

    public static final int action_bar_subtitle = 0x7f0a0070;

    public static final int action_bar_title = 0x7f0a0071;

    public static final int action_container = 0x7f0a0072;

    public static final int action_context_bar = 0x7f0a0073;

    public static final int action_divider = 0x7f0a0074;

    public static final int action_image = 0x7f0a0075;

    public static final int action_menu_divider = 0x7f0a0076;

    public static final int action_menu_presenter = 0x7f0a0077;

    public static final int action_mode_bar = 0x7f0a0078;

    public static final int action_mode_bar_stub = 0x7f0a0079;

    public static final int action_mode_close_button = 0x7f0a007a;

    public static final int action_text = 0x7f0a007b;

    public static final int actions = 0x7f0a007c;

    public static final int activity_chooser_view_content = 0x7f0a007d;

    /**
     * Entry 0x7e = 126. "ad" follows "ac" as 'd' (100) exceeds 'c' (99); add is a prefix of
     * nothing, so adminFlBottom takes the next index.
     */
    public static final int add = 0x7f0a007e;

    /**
     * Entry 0x7f = 127. Passing from here to 0x80 in the next constant has no sign effect, because
     * the full 32-bit value stays 0x7f0a.... and the entry byte is just part of a positive int.
     */
    public static final int adminFlBottom = 0x7f0a007f;

    public static final int adminTvBottomAction = 0x7f0a0080;

    public static final int adminTvCancel = 0x7f0a0081;

    public static final int adminTvCustomize = 0x7f0a0082;

    public static final int adminTvPublishImmediately = 0x7f0a0083;

    public static final int adminTvPublishOneWeak = 0x7f0a0084;

    public static final int adminTvPublishTwoWeak = 0x7f0a0085;

    public static final int adminTvTitle = 0x7f0a0086;

    /**
     * Entry 0x87 = 135. "ai" comes after "ad" because 'i' (105) exceeds 'd' (100), and before "al"
     * because 'i' is below 'l' (108).
     */
    public static final int aiClass = 0x7f0a0087;

    public static final int aiClassCard = 0x7f0a0088;

    public static final int aiDrawEmptyView = 0x7f0a0089;

    public static final int aiSendFile = 0x7f0a008a;

    /**
     * The album_ names (0x8b to 0x91) come before alertTitle at 0x92 because at the third
     * character 'b' (98) is lower than 'e' (101).
     */
    public static final int album_checked = 0x7f0a008b;

    public static final int album_layout = 0x7f0a008c;

    public static final int album_name = 0x7f0a008d;

    public static final int album_recycleview = 0x7f0a008e;

    public static final int album_shadow = 0x7f0a008f;

    public static final int album_size = 0x7f0a0090;

    public static final int album_thumbnail = 0x7f0a0091;

    public static final int alertTitle = 0x7f0a0092;

    public static final int algorithmFiling = 0x7f0a0093;

    /**
     * Entry 0x94 = 148. "ali" follows "ale" as 'i' (105) exceeds 'e' (101).
     */
    public static final int aliLearningClassDetailMask = 0x7f0a0094;

    public static final int aliMask = 0x7f0a0095;

    public static final int aliMaskPayIntercept = 0x7f0a0096;

    public static final int aligned = 0x7f0a0097;

    public static final int all = 0x7f0a0098;

    public static final int allStates = 0x7f0a0099;

    public static final int always = 0x7f0a009a;

    public static final int anbPlayer = 0x7f0a009b;

    public static final int animAllShow = 0x7f0a009c;

    public static final int animBgRound = 0x7f0a009d;

    public static final int animBgStar = 0x7f0a009e;

    public static final int animPayInterceptRightPrice = 0x7f0a009f;

    public static final int animPayInterceptRightReducePrice = 0x7f0a00a0;

    public static final int animPayInterceptTip = 0x7f0a00a1;

    public static final int animPayInterceptTop = 0x7f0a00a2;

    public static final int animateToEnd = 0x7f0a00a3;

    public static final int animateToStart = 0x7f0a00a4;

    public static final int antiClockwise = 0x7f0a00a5;

    public static final int anticipate = 0x7f0a00a6;

    /**
     * Entry 0xa7 = 167. "app" follows "ant" and "anb" because the second character 'p' (112)
     * exceeds 'n' (110).
     */
    public static final int appBarLayout = 0x7f0a00a7;

    public static final int appNavBar = 0x7f0a00a8;

    public static final int appNavBarDetailInspirationDetailChat = 0x7f0a00a9;

    public static final int appNavBarMusicSearch = 0x7f0a00aa;

    public static final int appNavBarPhoneLogin = 0x7f0a00ab;

    public static final int arc = 0x7f0a00ac;

    public static final int articleDetail = 0x7f0a00ad;

    public static final int articleEmptyView = 0x7f0a00ae;

    public static final int articleResult = 0x7f0a00af;

    public static final int asConfigured = 0x7f0a00b0;

    public static final int async = 0x7f0a00b1;

    public static final int atlWebRulesTitle = 0x7f0a00b2;

    public static final int authentication = 0x7f0a00b3;

    public static final int authenticationNavBar = 0x7f0a00b4;

    /**
     * The authsdk_ names span 0xb5 to 0xc6, 0xc6 - 0xb5 + 1 = 18 consecutive constants. They all
     * follow authenticationNavBar because "auths" ranks above "authe" ('s' 115 over 'e' 101).
     */
    public static final int authsdk_back_btn = 0x7f0a00b5;

    public static final int authsdk_checkbox_view = 0x7f0a00b6;

    public static final int authsdk_iv_loading = 0x7f0a00b7;

    public static final int authsdk_lly_loading = 0x7f0a00b8;

    public static final int authsdk_login_view = 0x7f0a00b9;

    public static final int authsdk_logorl_view = 0x7f0a00ba;

    public static final int authsdk_nologobg_view = 0x7f0a00bb;

    public static final int authsdk_number_view = 0x7f0a00bc;

    public static final int authsdk_privacy_body_view = 0x7f0a00bd;

    public static final int authsdk_privacy_protocol_view = 0x7f0a00be;

    public static final int authsdk_privacy_title_view = 0x7f0a00bf;

    public static final int authsdk_progressBar = 0x7f0a00c0;

    public static final int authsdk_protocol_view = 0x7f0a00c1;

    public static final int authsdk_switch_view = 0x7f0a00c2;

    public static final int authsdk_title_rl = 0x7f0a00c3;

    public static final int authsdk_title_tv = 0x7f0a00c4;

    public static final int authsdk_title_view = 0x7f0a00c5;

    public static final int authsdk_webview = 0x7f0a00c6;

    /**
     * Entry 0xc7 = 199. auto is a prefix of autoComplete, autoCompleteToEnd and
     * autoCompleteToStart, which take 0xc8 to 0xca in that order.
     */
    public static final int auto = 0x7f0a00c7;

    public static final int autoComplete = 0x7f0a00c8;

    public static final int autoCompleteToEnd = 0x7f0a00c9;

    public static final int autoCompleteToStart = 0x7f0a00ca;

    public static final int automatic = 0x7f0a00cb;

    public static final int availablePlan = 0x7f0a00cc;

    /**
     * Entry 0xcd = 205, the first name starting with 'b'. The numbering does not restart for a new
     * letter; it simply continues from availablePlan at 0xcc.
     */
    public static final int back = 0x7f0a00cd;

    public static final int balanceTipsView = 0x7f0a00ce;

    public static final int bannerView = 0x7f0a00cf;

    public static final int bannerViewHomeAssemble = 0x7f0a00d0;

    public static final int bannerViewPayAfterPage = 0x7f0a00d1;

    public static final int bannerViewTop = 0x7f0a00d2;

    public static final int bannerViewVipNor = 0x7f0a00d3;

    public static final int bannerViewVipTop = 0x7f0a00d4;

    public static final int barrier = 0x7f0a00d5;

    public static final int barrierLeft = 0x7f0a00d6;

    public static final int barrierRight = 0x7f0a00d7;

    public static final int baseBtnDebugOneKeySwitch = 0x7f0a00d8;

    public static final int baseBtnDebugSwitch = 0x7f0a00d9;

    public static final int baseLlDebugHostContent = 0x7f0a00da;

    public static final int baseToolbarDebug = 0x7f0a00db;

    public static final int baseTvDebugHostName = 0x7f0a00dc;

    public static final int baseTvDebugHostValue = 0x7f0a00dd;

    public static final int baseTvDebugOneKeySwitch = 0x7f0a00de;

    /**
     * "baseTv" sorts before "base_" because 'T' (84) is below '_' (95). That puts
     * base_item_tag_view_id at 0xdf, right after baseTvDebugOneKeySwitch at 0xde.
     */
    public static final int base_item_tag_view_id = 0x7f0a00df;

    public static final int base_list_layout = 0x7f0a00e0;

    public static final int base_refresh_layout = 0x7f0a00e1;

    public static final int base_retry_btn = 0x7f0a00e2;

    public static final int base_retry_icon = 0x7f0a00e3;

    public static final int base_retry_tv = 0x7f0a00e4;

    public static final int base_state_layout = 0x7f0a00e5;

    public static final int base_status_view_id = 0x7f0a00e6;

    public static final int base_tag_multi_state_view = 0x7f0a00e7;

    public static final int base_widget_banner_vp = 0x7f0a00e8;

    /**
     * baseline at 0xe9 follows every base_ name: at the fifth character '_' (95) is below 'l'
     * (108).
     */
    public static final int baseline = 0x7f0a00e9;

    public static final int beginOnFirstDraw = 0x7f0a00ea;

    public static final int beginning = 0x7f0a00eb;

    public static final int bestChoice = 0x7f0a00ec;

    /**
     * The bg names order on the third letter, uppercase before lowercase. bgAdGoVip at 0xed is the
     * first of 20 bg constants, which end with bgVipCodeExchangeInput at 0x100.
     */
    public static final int bgAdGoVip = 0x7f0a00ed;

    public static final int bgBehaviorMask = 0x7f0a00ee;

    public static final int bgGetLifeFree = 0x7f0a00ef;

    public static final int bgGoBuy = 0x7f0a00f0;

    public static final int bgGoFast = 0x7f0a00f1;

    public static final int bgGoLingli = 0x7f0a00f2;

    public static final int bgGoVip = 0x7f0a00f3;

    public static final int bgMain = 0x7f0a00f4;

    public static final int bgMainVipService = 0x7f0a00f5;

    public static final int bgMask = 0x7f0a00f6;

    public static final int bgMusicItemLoadingImg = 0x7f0a00f7;

    public static final int bgOldVipGoLingli = 0x7f0a00f8;

    public static final int bgPImgExMain = 0x7f0a00f9;

    public static final int bgPImgMain = 0x7f0a00fa;

    public static final int bgTipBuyVip = 0x7f0a00fb;

    public static final int bgTipNoVipUseFast = 0x7f0a00fc;

    public static final int bgVideoBehaviorMask = 0x7f0a00fd;

    public static final int bgVideoExMain = 0x7f0a00fe;

    public static final int bgVideoPlayerDialog = 0x7f0a00ff;

    /**
     * Entry 0x100 = 256, the first index that needs three hex digits. The 16-bit index field holds
     * up to 0xFFFF = 65535, far above any value in this class.
     */
    public static final int bgVipCodeExchangeInput = 0x7f0a0100;

    public static final int bigBoll = 0x7f0a0101;

    public static final int bindPhoneConfirmTv = 0x7f0a0102;

    public static final int bindTelephoneAtl = 0x7f0a0103;

    public static final int bindTelephoneTil = 0x7f0a0104;

    public static final int black = 0x7f0a0105;

    public static final int blank = 0x7f0a0106;

    public static final int blocking = 0x7f0a0107;

    public static final int blurNewHomeTab = 0x7f0a0108;

    public static final int blurTarget = 0x7f0a0109;

    public static final int blurTargetNewHomeChat = 0x7f0a010a;

    public static final int blurTargetNewHomeDraw = 0x7f0a010b;

    public static final int blurTargetNewHomeMjDraw = 0x7f0a010c;

    public static final int blurTargetNewHomeMusic = 0x7f0a010d;

    public static final int blurTargetNewHomeVideo = 0x7f0a010e;

    /**
     * Case matters: lowercase bottom (0x10f) and uppercase BOTTOM (0x03) are separate constants
     * 268 entries apart. Java identifiers are case-sensitive, so referencing the wrong spelling
     * still compiles and targets a different entry.
     */
    public static final int bottom = 0x7f0a010f;

    public static final int bottomPanel = 0x7f0a0110;

    public static final int bottomVideoModelPop = 0x7f0a0111;

    public static final int bottom_container = 0x7f0a0112;

    public static final int bottom_container_bg = 0x7f0a0113;

    public static final int bottom_line = 0x7f0a0114;

    public static final int bottom_progress = 0x7f0a0115;

    public static final int bottom_sheet = 0x7f0a0116;

    public static final int bottom_to_top = 0x7f0a0117;

    /**
     * Entry 0x118 = 280. bounce is a prefix of bounceBoth, bounceEnd and bounceStart (0x119 to
     * 0x11b), which then order as B, E, S.
     */
    public static final int bounce = 0x7f0a0118;

    public static final int bounceBoth = 0x7f0a0119;

    public static final int bounceEnd = 0x7f0a011a;

    public static final int bounceStart = 0x7f0a011b;

    public static final int boxDialogContentTv = 0x7f0a011c;

    public static final int boxDialogOkTv = 0x7f0a011d;

    public static final int boxing_left = 0x7f0a011e;

    public static final int boxing_right = 0x7f0a011f;

    public static final int boxing_tool_view = 0x7f0a0120;

    /**
     * Entry 0x121 = 289. Digits sort below uppercase letters, so btn1_1, btn2_3 and btn3_2 (0x121
     * to 0x123) come before btnAreaPromptSelected at 0x124. Among themselves they order on the
     * first digit only.
     */
    public static final int btn1_1 = 0x7f0a0121;

    public static final int btn2_3 = 0x7f0a0122;

    public static final int btn3_2 = 0x7f0a0123;

    public static final int btnAreaPromptSelected = 0x7f0a0124;

    public static final int btnCancel = 0x7f0a0125;

    public static final int btnChatMore = 0x7f0a0126;

    public static final int btnChatNewChat = 0x7f0a0127;

    public static final int btnClose = 0x7f0a0128;

    public static final int btnComplain = 0x7f0a0129;

    public static final int btnComplete = 0x7f0a012a;

    public static final int btnDebug = 0x7f0a012b;

    public static final int btnDel = 0x7f0a012c;

    public static final int btnDraw = 0x7f0a012d;

    public static final int btnDrawLoading = 0x7f0a012e;

    public static final int btnDrawMore = 0x7f0a012f;

    public static final int btnGuideHomeVipClose = 0x7f0a0130;

    public static final int btnGuideHomeVipOK = 0x7f0a0131;

    public static final int btnHomeAIGCClose = 0x7f0a0132;

    public static final int btnHomeBookClose = 0x7f0a0133;

    public static final int btnHomeDialogVipCodeOK = 0x7f0a0134;

    public static final int btnHomeGiftCountOK = 0x7f0a0135;

    public static final int btnHomeProfileClose = 0x7f0a0136;

    public static final int btnImgMainClose = 0x7f0a0137;

    public static final int btnInputDialogDraw = 0x7f0a0138;

    public static final int btnInspirationDetailChat = 0x7f0a0139;

    public static final int btnLoadingVideoList = 0x7f0a013a;

    public static final int btnMusicCreate = 0x7f0a013b;

    public static final int btnNewDraw = 0x7f0a013c;

    public static final int btnNoVipGetLingliOK = 0x7f0a013d;

    /**
     * btnNoVipGetLingliOK (0x13d) precedes btnOK (0x13e) because 'N' (78) is below 'O' (79). btnOK
     * is a prefix of btnOKReduceCodeTipDialog, which follows at 0x13f.
     */
    public static final int btnOK = 0x7f0a013e;

    public static final int btnOKReduceCodeTipDialog = 0x7f0a013f;

    public static final int btnOpenLeftDraw = 0x7f0a0140;

    public static final int btnPImgParams = 0x7f0a0141;

    public static final int btnParams = 0x7f0a0142;

    public static final int btnParamsVertical = 0x7f0a0143;

    public static final int btnPhotos = 0x7f0a0144;

    public static final int btnPhotosSelectedRight = 0x7f0a0145;

    public static final int btnPicSelectedRight = 0x7f0a0146;

    public static final int btnPrompt = 0x7f0a0147;

    public static final int btnPromptVertical = 0x7f0a0148;

    public static final int btnQuote = 0x7f0a0149;

    public static final int btnReSet = 0x7f0a014a;

    public static final int btnSendVideoList = 0x7f0a014b;

    public static final int btnSignInClose = 0x7f0a014c;

    public static final int btnSignInDoubleGet = 0x7f0a014d;

    public static final int btnSignInOK = 0x7f0a014e;

    public static final int btnSignInSucClose = 0x7f0a014f;

    public static final int btnTaskAdClose = 0x7f0a0150;

    public static final int btnTaskAdOK = 0x7f0a0151;

    public static final int btnTaskAdTipClose = 0x7f0a0152;

    public static final int btnTaskAdTipOK = 0x7f0a0153;

    public static final int btnVideoCamera = 0x7f0a0154;

    public static final int btnVideoDetailCreateSame = 0x7f0a0155;

    public static final int btnVideoDetailShare = 0x7f0a0156;

    public static final int btnVideoExtendCamera = 0x7f0a0157;

    public static final int btnVideoParams = 0x7f0a0158;

    public static final int btnVoice = 0x7f0a0159;

    public static final int businessCooperation = 0x7f0a015a;

    /**
     * "btn" sorts before "bus", and "bus" before "but", because 't' (116) < 'u' (117) at the
     * second character and 's' (115) < 't' at the third. This gives btnVoice 0x159,
     * businessCooperation 0x15a and button 0x15b.
     */
    public static final int button = 0x7f0a015b;

    public static final int buttonPanel = 0x7f0a015c;

    /**
     * buttonPanel (0x15c) precedes button_pay (0x15d) because 'P' (80) is below '_' (95).
     */
    public static final int button_pay = 0x7f0a015d;

    /**
     * Entry 0x15e = 350, the first 'c' name. Its decimal value is 2131361792 + 350 = 2131362142.
     */
    public static final int cache_measures = 0x7f0a015e;

    public static final int callMeasure = 0x7f0a015f;

    public static final int camera_img = 0x7f0a0160;

    public static final int camera_layout = 0x7f0a0161;

    public static final int cancelPrivacyPolicy = 0x7f0a0162;

    public static final int cancel_action = 0x7f0a0163;

    public static final int cancel_button = 0x7f0a0164;

    /**
     * card1 at 0x165 is a prefix of card1_1 at 0x166, and the same pattern repeats up to card4_4
     * at 0x172. card5_1 sits directly at 0x173.
     */
    public static final int card1 = 0x7f0a0165;

    public static final int card1_1 = 0x7f0a0166;

    public static final int card2 = 0x7f0a0167;

    public static final int card2_1 = 0x7f0a0168;

    public static final int card2_2 = 0x7f0a0169;

    public static final int card3 = 0x7f0a016a;

    public static final int card3_1 = 0x7f0a016b;

    public static final int card3_2 = 0x7f0a016c;

    public static final int card3_3 = 0x7f0a016d;

    public static final int card4 = 0x7f0a016e;

    public static final int card4_1 = 0x7f0a016f;

    public static final int card4_2 = 0x7f0a0170;

    public static final int card4_3 = 0x7f0a0171;

    public static final int card4_4 = 0x7f0a0172;

    public static final int card5_1 = 0x7f0a0173;

    public static final int card5_2 = 0x7f0a0174;

    public static final int card5_3 = 0x7f0a0175;

    public static final int card5_4 = 0x7f0a0176;

    public static final int card5_5 = 0x7f0a0177;

    /**
     * Entry 0x178 = 376. Uppercase letters follow digits, so the cardAI names start right after
     * card5_5 at 0x177.
     */
    public static final int cardAIChatEntry = 0x7f0a0178;

    public static final int cardAIChatEntryNew = 0x7f0a0179;

    public static final int cardAIChatPlay = 0x7f0a017a;

    public static final int cardAIChatShare = 0x7f0a017b;

    public static final int cardAIDrawEntry = 0x7f0a017c;

    public static final int cardAIDrawEntryNew = 0x7f0a017d;

    public static final int cardAIDrawShare = 0x7f0a017e;

    public static final int cardAIDrawSharePromptImgList = 0x7f0a017f;

    public static final int cardAIMusicDrawEntryNew = 0x7f0a0180;

    public static final int cardAIMusicEntry = 0x7f0a0181;

    public static final int cardAIMusicShare = 0x7f0a0182;

    public static final int cardAIPImgEntry = 0x7f0a0183;

    public static final int cardAIPImgEntryNew = 0x7f0a0184;

    public static final int cardAIVideoDrawEntryNew = 0x7f0a0185;

    public static final int cardAIVideoEntry = 0x7f0a0186;

    public static final int cardAIVideoEntryNew = 0x7f0a0187;

    public static final int cardAIVideoShare = 0x7f0a0188;

    public static final int cardAesthetics = 0x7f0a0189;

    public static final int cardApply = 0x7f0a018a;

    public static final int cardAssistant = 0x7f0a018b;

    public static final int cardChatLingliRuleCount = 0x7f0a018c;

    public static final int cardChatSpeechLingliRuleCount = 0x7f0a018d;

    public static final int cardComplainSelectedImg = 0x7f0a018e;

    public static final int cardCreateParams = 0x7f0a018f;

    public static final int cardCutDrag = 0x7f0a0190;

    public static final int cardDefaultGuide = 0x7f0a0191;

    public static final int cardDrawLingliRuleCount = 0x7f0a0192;

    public static final int cardEverUsed = 0x7f0a0193;

    public static final int cardExtendVideoLingliRuleCount = 0x7f0a0194;

    public static final int cardGenderSelect = 0x7f0a0195;

    public static final int cardGlobalMusicNewPlayer = 0x7f0a0196;

    public static final int cardGlobalMusicPlayer = 0x7f0a0197;

    public static final int cardGuideCreate = 0x7f0a0198;

    public static final int cardHomeDrawer = 0x7f0a0199;

    public static final int cardHomeEntry = 0x7f0a019a;

    public static final int cardHomeMainEntry = 0x7f0a019b;

    public static final int cardImgSize = 0x7f0a019c;

    public static final int cardImgSort = 0x7f0a019d;

    public static final int cardInputNum = 0x7f0a019e;

    public static final int cardInputText = 0x7f0a019f;

    public static final int cardInputZoom = 0x7f0a01a0;

    public static final int cardLearningHomeTop = 0x7f0a01a1;

    public static final int cardModel = 0x7f0a01a2;

    public static final int cardModelChartlet = 0x7f0a01a3;

    public static final int cardModelEntry = 0x7f0a01a4;

    public static final int cardModelItem = 0x7f0a01a5;

    public static final int cardMore = 0x7f0a01a6;

    public static final int cardMusicCreate = 0x7f0a01a7;

    public static final int cardMusicCustomStyleSingle = 0x7f0a01a8;

    public static final int cardMusicDetail = 0x7f0a01a9;

    public static final int cardMusicExtend = 0x7f0a01aa;

    public static final int cardMusicHomeChoice = 0x7f0a01ab;

    public static final int cardMusicHomeHot = 0x7f0a01ac;

    public static final int cardMusicHomeNewest = 0x7f0a01ad;

    public static final int cardMusicHomeRecommend = 0x7f0a01ae;

    public static final int cardMusicInfo = 0x7f0a01af;

    public static final int cardMusicLingliRuleCount = 0x7f0a01b0;

    public static final int cardMusicPlayer = 0x7f0a01b1;

    public static final int cardMusicSimpleStyleSingle = 0x7f0a01b2;

    public static final int cardMusicStyle = 0x7f0a01b3;

    public static final int cardMusicStyleSelected = 0x7f0a01b4;

    public static final int cardNoRegular = 0x7f0a01b5;

    public static final int cardNoRegularMusicStyle = 0x7f0a01b6;

    public static final int cardNoRegularPrompt = 0x7f0a01b7;

    public static final int cardOperateBntArea = 0x7f0a01b8;

    public static final int cardOperateBntAreaItem = 0x7f0a01b9;

    public static final int cardPImgParams = 0x7f0a01ba;

    public static final int cardPImgParamsImgSize = 0x7f0a01bb;

    public static final int cardPImgParamsResolution = 0x7f0a01bc;

    public static final int cardPImgResolutionItem = 0x7f0a01bd;

    public static final int cardParams = 0x7f0a01be;

    public static final int cardParamsNew = 0x7f0a01bf;

    public static final int cardPcLink = 0x7f0a01c0;

    public static final int cardPcLinkNew = 0x7f0a01c1;

    /**
     * Entry 0x1c2 = 450; the next constant continues at 451 despite the change in layout below.
     */
    public static final int cardPrompt = 0x7f0a01c2;


    /**
     * Written without spaces around '='; spacing has no effect on the value, 0x7f0a01c3 = 451, one
     * above cardPrompt.
     */
    public static final int cardPromptArea=0x7f0a01c3;
    public static final int cardPromptImgList=0x7f0a01c4;
    public static final int cardPromptSelected=0x7f0a01c5;
    public static final int cardPromptTip=0x7f0a01c6;
    public static final int cardPromptTipVideoList=0x7f0a01c7;
    public static final int cardPublicSwitch=0x7f0a01c8;
    public static final int cardReceiveMsgPublicSwitch=0x7f0a01c9;
    public static final int cardRegular=0x7f0a01ca;
    public static final int cardSearchHot=0x7f0a01cb;
    public static final int cardSearchRecord=0x7f0a01cc;
    public static final int cardSelected=0x7f0a01cd;
    public static final int cardSendImgList=0x7f0a01ce;
    public static final int cardTranslationItem=0x7f0a01cf;
    public static final int cardVersionItem=0x7f0a01d0;
    public static final int cardVideoCamera=0x7f0a01d1;
    public static final int cardVideoCreateMultipleImgList=0x7f0a01d2;
    public static final int cardVideoExtendCamera=0x7f0a01d3;
    public static final int cardVideoLingliRuleCount=0x7f0a01d4;
    public static final int cardVideoMJSportItem=0x7f0a01d5;
    public static final int cardVideoParams=0x7f0a01d6;
    public static final int cardVideoParamsMJSport=0x7f0a01d7;
    public static final int cardVideoParamsResolution=0x7f0a01d8;
    public static final int cardVideoParamsTime=0x7f0a01d9;
    public static final int cardVideoParamsVideoSize=0x7f0a01da;
    public static final int cardVideoResolutionItem=0x7f0a01db;
    public static final int cardVideoTimeItem=0x7f0a01dc;
    public static final int cardVoice=0x7f0a01dd;
    public static final int cardZoomInput=0x7f0a01de;
    /**
     * carouselView (0x1df) precedes carryVelocity (0x1e0) because at the fourth character 'o'
     * (111) is less than 'r' (114).
     */
    public static final int carouselView=0x7f0a01df;
    public static final int carryVelocity=0x7f0a01e0;
    public static final int cb=0x7f0a01e1;
    public static final int cbAliPay=0x7f0a01e2;
    public static final int cbAliPayPayIntercept=0x7f0a01e3;
    public static final int cbBottomLearningClassDetailAliPay=0x7f0a01e4;
    public static final int cbBottomLearningClassDetailWXPay=0x7f0a01e5;
    public static final int cbConfirmDialogCheckBox=0x7f0a01e6;
    public static final int cbHeightenPromptVideoExtend=0x7f0a01e7;
    public static final int cbHeightenPromptVideoList=0x7f0a01e8;
    public static final int cbHeightenPromptVideoVeo3=0x7f0a01e9;
    public static final int cbLoopVideoExtend=0x7f0a01ea;
    public static final int cbLoopVideoExtendMJ=0x7f0a01eb;
    public static final int cbLoopVideoList=0x7f0a01ec;
    public static final int cbQuoteAll=0x7f0a01ed;
    public static final int cbQuoteRole=0x7f0a01ee;
    public static final int cbQuoteStyle=0x7f0a01ef;
    public static final int cbReceiveSelect=0x7f0a01f0;
    public static final int cbSendSelect=0x7f0a01f1;
    public static final int cbWXPay=0x7f0a01f2;
    public static final int cbWXPayPayIntercept=0x7f0a01f3;
    /**
     * Entry 0x1f4 = 500. center is a prefix of centerCrop (0x1f5), which precedes center_container
     * (0x1f6) because 'C' (67) is below '_' (95). center_horizontal and center_vertical follow in
     * h-before-v order.
     */
    public static final int center=0x7f0a01f4;
    public static final int centerCrop=0x7f0a01f5;
    public static final int center_container=0x7f0a01f6;
    public static final int center_horizontal=0x7f0a01f7;
    public static final int center_vertical=0x7f0a01f8;
    /**
     * chain (0x1f9) is a prefix of chain2 (0x1fa) and chains (0x1fb); the digit '2' (50) sorts
     * below 's' (115).
     */
    public static final int chain=0x7f0a01f9;
    public static final int chain2=0x7f0a01fa;
    public static final int chains=0x7f0a01fb;
    public static final int changeVoice=0x7f0a01fc;
    public static final int chatRecommendCard=0x7f0a01fd;
    public static final int chatVoice=0x7f0a01fe;
    public static final int checkbox=0x7f0a01ff;
    public static final int checked=0x7f0a0200;
    public static final int chevron=0x7f0a0201;
    public static final int chip=0x7f0a0202;
    public static final int chip1=0x7f0a0203;
    public static final int chip2=0x7f0a0204;
    public static final int chip3=0x7f0a0205;
    public static final int chip_group=0x7f0a0206;
    public static final int choose_ok_btn=0x7f0a0207;
    public static final int choose_preview_btn=0x7f0a0208;
    public static final int chronometer=0x7f0a0209;
    public static final int circle_center=0x7f0a020a;
    public static final int civBg=0x7f0a020b;
    /**
     * clAPI (0x20c) precedes clAccountLogin (0x20d) because the third character 'P' (80) is below
     * lowercase 'c' (99).
     */
    public static final int clAPI=0x7f0a020c;
    public static final int clAccountLogin=0x7f0a020d;
    public static final int clAgreement=0x7f0a020e;
    public static final int clAvatar=0x7f0a020f;
    public static final int clBenefitsContainer=0x7f0a0210;
    public static final int clBottom=0x7f0a0211;
    public static final int clBottomBg=0x7f0a0212;
    public static final int clBottomContainer=0x7f0a0213;
    public static final int clBottomCover=0x7f0a0214;
    public static final int clBuyVip=0x7f0a0215;
    public static final int clCancel=0x7f0a0216;
    public static final int clCheckbox=0x7f0a0217;
    public static final int clConfirm=0x7f0a0218;
    public static final int clContainer=0x7f0a0219;
    public static final int clContent=0x7f0a021a;
    public static final int clContentTop=0x7f0a021b;
    public static final int clContentTopParent=0x7f0a021c;
    public static final int clCooperation=0x7f0a021d;
    public static final int clCooperations=0x7f0a021e;
    public static final int clDescBottom=0x7f0a021f;
    public static final int clDialog=0x7f0a0220;
    public static final int clEnterprise=0x7f0a0221;
    public static final int clFavorite=0x7f0a0222;
    public static final int clGoDistribution=0x7f0a0223;
    public static final int clHead=0x7f0a0224;
    public static final int clHot=0x7f0a0225;
    public static final int clInnerParent=0x7f0a0226;
    public static final int clItemRoot=0x7f0a0227;
    public static final int clKwContainer=0x7f0a0228;
    public static final int clLeft=0x7f0a0229;
    public static final int clLogout=0x7f0a022a;
    public static final int clMainBg=0x7f0a022b;
    public static final int clModelRoot=0x7f0a022c;
    public static final int clNavBar=0x7f0a022d;
    public static final int clNavBottom=0x7f0a022e;
    public static final int clNewTitle=0x7f0a022f;
    public static final int clPhone=0x7f0a0230;
    public static final int clPhotos=0x7f0a0231;
    public static final int clPlan=0x7f0a0232;
    public static final int clRVRoot=0x7f0a0233;
    public static final int clRecommend=0x7f0a0234;
    public static final int clRedPacketCover=0x7f0a0235;
    public static final int clRootView=0x7f0a0236;
    public static final int clService=0x7f0a0237;
    public static final int clSetting=0x7f0a0238;
    public static final int clSlogan=0x7f0a0239;
    public static final int clState=0x7f0a023a;
    public static final int clTagItemRoot=0x7f0a023b;
    public static final int clTips=0x7f0a023c;
    public static final int clTitle=0x7f0a023d;
    public static final int clTop=0x7f0a023e;
    public static final int clTopBuyVipCode=0x7f0a023f;
    public static final int clTopContent=0x7f0a0240;
    public static final int clTopPart=0x7f0a0241;
    public static final int clTopVipCode=0x7f0a0242;
    public static final int clTopVipCodeList=0x7f0a0243;
    public static final int clTotal=0x7f0a0244;
    public static final int clUse=0x7f0a0245;
    public static final int clUserInfo=0x7f0a0246;
    public static final int clVipType=0x7f0a0247;
    public static final int clVoiceItemRoot=0x7f0a0248;
    public static final int clWechatLogin=0x7f0a0249;
    public static final int clWrapper=0x7f0a024a;
    /**
     * clamp at 0x24b follows the whole cl group that ends with clWrapper at 0x24a, because
     * lowercase 'a' (97) exceeds every uppercase letter.
     */
    public static final int clamp=0x7f0a024b;
    public static final int clear_text=0x7f0a024c;
    public static final int clip_horizontal=0x7f0a024d;
    public static final int clip_vertical=0x7f0a024e;
    public static final int clockwise=0x7f0a024f;
    public static final int close=0x7f0a0250;
    public static final int closest=0x7f0a0251;
    public static final int collapseActionView=0x7f0a0252;
    public static final int commonGalleryFlBackground=0x7f0a0253;
    public static final int commonGalleryToolbar=0x7f0a0254;
    public static final int common_container_id=0x7f0a0255;
    public static final int common_glide_item_tag_id=0x7f0a0256;
    public static final int common_toolbar=0x7f0a0257;
    public static final int common_wb_pb=0x7f0a0258;
    public static final int complainNavBar=0x7f0a0259;
    public static final int complete_container=0x7f0a025a;
    public static final int confirm_button=0x7f0a025b;
    public static final int constraint=0x7f0a025c;
    public static final int container=0x7f0a025d;
    /**
     * The digit suffixes of container0 to container4 (0x25e to 0x262) sort below every uppercase
     * letter, so they come ahead of containerAIChatBackAdvance at 0x263.
     */
    public static final int container0=0x7f0a025e;
    public static final int container1=0x7f0a025f;
    public static final int container2=0x7f0a0260;
    public static final int container3=0x7f0a0261;
    public static final int container4=0x7f0a0262;
    public static final int containerAIChatBackAdvance=0x7f0a0263;
    public static final int containerAIChatCreateNew=0x7f0a0264;
    public static final int containerAIChatDefaultBackAdvance=0x7f0a0265;
    public static final int containerAIChatGuideEdit=0x7f0a0266;
    public static final int containerAIChatHistoryNew=0x7f0a0267;
    public static final int containerAIChatPlayPause=0x7f0a0268;
    public static final int containerAIChatShareBottom=0x7f0a0269;
    public static final int containerAIChatShareBottomOp=0x7f0a026a;
    public static final int containerAIClassTip=0x7f0a026b;
    public static final int containerAIDrawGuide=0x7f0a026c;
    public static final int containerAIDrawPublicSwitch=0x7f0a026d;
    public static final int containerAIDrawShareBottomOp=0x7f0a026e;
    public static final int containerAIDrawShareSend=0x7f0a026f;
    public static final int containerAIMJDrawHistoryNew=0x7f0a0270;
    public static final int containerAIMJDrawNew=0x7f0a0271;
    public static final int containerAIMusicCreateTop=0x7f0a0272;
    public static final int containerAIMusicHistoryNew=0x7f0a0273;
    public static final int containerAIMusicNew=0x7f0a0274;
    public static final int containerAIMusicShareBottomOp=0x7f0a0275;
    public static final int containerAIMusicShareCustom=0x7f0a0276;
    public static final int containerAIMusicShareInfo=0x7f0a0277;
    public static final int containerAIMusicShareLyric=0x7f0a0278;
    public static final int containerAIMusicShareName=0x7f0a0279;
    public static final int containerAIMusicShareSend=0x7f0a027a;
    public static final int containerAIMusicShareStyle=0x7f0a027b;
    public static final int containerAIMusicShareTop=0x7f0a027c;
    public static final int containerAIPImgHistoryNew=0x7f0a027d;
    public static final int containerAIPImgNew=0x7f0a027e;
    public static final int containerAIVideoCreateTop=0x7f0a027f;
    public static final int containerAIVideoDetailMoreBottomOp=0x7f0a0280;
    public static final int containerAIVideoHistoryNew=0x7f0a0281;
    public static final int containerAIVideoNew=0x7f0a0282;
    public static final int containerAIVideoShareBottomOp=0x7f0a0283;
    public static final int containerAIVideoShareEnd=0x7f0a0284;
    public static final int containerAIVideoShareFirst=0x7f0a0285;
    public static final int containerAIVideoSharePromptImg=0x7f0a0286;
    public static final int containerAIVideoShareSend=0x7f0a0287;
    public static final int containerAIViewCreativityBottom=0x7f0a0288;
    /**
     * containerAd (0x289) follows all containerAI names because 'I' (73) is below 'd' (100).
     */
    public static final int containerAd=0x7f0a0289;
    public static final int containerAdBottomDesc=0x7f0a028a;
    public static final int containerAddLyric=0x7f0a028b;
    public static final int containerAddTeacher=0x7f0a028c;
    public static final int containerAddVoiceRecord=0x7f0a028d;
    public static final int containerAddVoiceUpload=0x7f0a028e;
    public static final int containerAgent=0x7f0a028f;
    public static final int containerAliPayReduce=0x7f0a0290;
    public static final int containerAllRightsTopTitle=0x7f0a0291;
    public static final int containerAnimTextView=0x7f0a0292;
    public static final int containerAutoProtocol=0x7f0a0293;
    public static final int containerBarVip=0x7f0a0294;
    public static final int containerBaseMusic=0x7f0a0295;
    public static final int containerBindWX=0x7f0a0296;
    public static final int containerBlendImgType=0x7f0a0297;
    public static final int containerBottom=0x7f0a0298;
    public static final int containerBottomArea=0x7f0a0299;
    public static final int containerBottomBottom=0x7f0a029a;
    public static final int containerBottomDetailChat=0x7f0a029b;
    public static final int containerBottomHorizontalBtn=0x7f0a029c;
    public static final int containerBottomInput=0x7f0a029d;
    public static final int containerBottomInputVideoList=0x7f0a029e;
    public static final int containerBottomInputVideoListOP=0x7f0a029f;
    public static final int containerBottomLearningClassDetailPayCbAliPay=0x7f0a02a0;
    public static final int containerBottomLearningClassDetailPayCbWXPay=0x7f0a02a1;
    public static final int containerBottomLearningClassImgList=0x7f0a02a2;
    public static final int containerBottomLearningClassImgListPay=0x7f0a02a3;
    public static final int containerBottomMusicNew=0x7f0a02a4;
    public static final int containerBottomNew=0x7f0a02a5;
    public static final int containerBottomParamsArea=0x7f0a02a6;
    public static final int containerBottomPromptArea=0x7f0a02a7;
    public static final int containerBottomPromptSelectedArea=0x7f0a02a8;
    public static final int containerBottomSelect=0x7f0a02a9;
    public static final int containerBottomStyleSelected=0x7f0a02aa;
    public static final int containerBottomVerticalBtn=0x7f0a02ab;
    public static final int containerBottomVideo=0x7f0a02ac;
    public static final int containerBuy=0x7f0a02ad;
    public static final int containerBuyVip=0x7f0a02ae;
    public static final int containerCardPrompt=0x7f0a02af;
    public static final int containerCardSmallPlayer=0x7f0a02b0;
    public static final int containerChartlet=0x7f0a02b1;
    public static final int containerChat=0x7f0a02b2;
    public static final int containerChatBottomParamsArea=0x7f0a02b3;
    public static final int containerChatGiftCount=0x7f0a02b4;
    public static final int containerChatInputTopFast=0x7f0a02b5;
    public static final int containerChatNorTopTip=0x7f0a02b6;
    public static final int containerChatPImgTopTip=0x7f0a02b7;
    public static final int containerComplain=0x7f0a02b8;
    public static final int containerComplainItemContent=0x7f0a02b9;
    public static final int containerConfigMsg=0x7f0a02ba;
    public static final int containerContent=0x7f0a02bb;
    public static final int containerConvertVoice=0x7f0a02bc;
    public static final int containerConverting=0x7f0a02bd;
    public static final int containerCountDownPayFirst=0x7f0a02be;
    public static final int containerCountDownPriceList=0x7f0a02bf;
    public static final int containerCreateParamsContent=0x7f0a02c0;
    public static final int containerCustomContent=0x7f0a02c1;
    public static final int containerCustomMusicAddAudio=0x7f0a02c2;
    public static final int containerCustomMusicTop=0x7f0a02c3;
    public static final int containerCustomMusicUploadAudio=0x7f0a02c4;
    public static final int containerCustomRemixTopTitle=0x7f0a02c5;
    public static final int containerCustomTitleCover=0x7f0a02c6;
    public static final int containerCustomTitleExtend=0x7f0a02c7;
    public static final int containerCustomTitleSame=0x7f0a02c8;
    public static final int containerCustomTopRightSwitch=0x7f0a02c9;
    public static final int containerCustomerServiceEntry=0x7f0a02ca;
    public static final int containerDanMu=0x7f0a02cb;
    public static final int containerDefault=0x7f0a02cc;
    public static final int containerDefaultRecord=0x7f0a02cd;
    public static final int containerDefaultView=0x7f0a02ce;
    public static final int containerDesc=0x7f0a02cf;
    public static final int containerDialogVipRightsMain=0x7f0a02d0;
    public static final int containerDiscounts=0x7f0a02d1;
    public static final int containerDistributionOut=0x7f0a02d2;
    public static final int containerDownPayIntercept=0x7f0a02d3;
    public static final int containerDraw=0x7f0a02d4;
    public static final int containerDrawBuyVip=0x7f0a02d5;
    public static final int containerDrawDetailShare=0x7f0a02d6;
    public static final int containerDrawFast=0x7f0a02d7;
    public static final int containerDrawGiftCount=0x7f0a02d8;
    public static final int containerDrawOp=0x7f0a02d9;
    public static final int containerDrawerContent=0x7f0a02da;
    public static final int containerEndFrameEntry=0x7f0a02db;
    public static final int containerEntry=0x7f0a02dc;
    public static final int containerExtendVideoBuyVip=0x7f0a02dd;
    public static final int containerFile=0x7f0a02de;
    public static final int containerFirstFrameEntry=0x7f0a02df;
    public static final int containerFreeVipBuyLingliBottomBtn=0x7f0a02e0;
    public static final int containerFreeVipBuyLingliBottomGoLingliBtn=0x7f0a02e1;
    public static final int containerFreeVipBuyLingliBottomGoVipBtn=0x7f0a02e2;
    public static final int containerFreeVipSingle=0x7f0a02e3;
    public static final int containerFreeVipSinglePrice=0x7f0a02e4;
    public static final int containerFullMidContent=0x7f0a02e5;
    public static final int containerFullNoChatContent=0x7f0a02e6;
    public static final int containerGetClass=0x7f0a02e7;
    public static final int containerGiftVip=0x7f0a02e8;
    public static final int containerGlobalMusicPlayEnd=0x7f0a02e9;
    public static final int containerGoBuyMain=0x7f0a02ea;
    public static final int containerGoBuyMid=0x7f0a02eb;
    public static final int containerGuide=0x7f0a02ec;
    public static final int containerGuideChat=0x7f0a02ed;
    public static final int containerGuideDraw=0x7f0a02ee;
    public static final int containerGuideFirst=0x7f0a02ef;
    public static final int containerGuideHistory=0x7f0a02f0;
    public static final int containerGuideMusicFirst=0x7f0a02f1;
    public static final int containerGuidePraise=0x7f0a02f2;
    public static final int containerGuideSecond=0x7f0a02f3;
    public static final int containerHeader=0x7f0a02f4;
    public static final int containerHeightenPromptVideoExtend=0x7f0a02f5;
    public static final int containerHeightenPromptVideoList=0x7f0a02f6;
    public static final int containerHeightenPromptVideoVeo3=0x7f0a02f7;
    public static final int containerHistoryEmpty=0x7f0a02f8;
    public static final int containerHistorySearchEmpty=0x7f0a02f9;
    public static final int containerHomeAIChatEntry=0x7f0a02fa;
    public static final int containerHomeAIDrawEntry=0x7f0a02fb;
    public static final int containerHomeAIModifyImgEntry=0x7f0a02fc;
    public static final int containerHomeAIMusicEntry=0x7f0a02fd;
    public static final int containerHomeAIMusicEntryTitle=0x7f0a02fe;
    public static final int containerHomeAIPImgEntryTitle=0x7f0a02ff;
    public static final int containerHomeAIVideoCreativityEntry=0x7f0a0300;
    public static final int containerHomeAIVideoEntry=0x7f0a0301;
    public static final int containerHomeAIVideoEntryTitle=0x7f0a0302;
    public static final int containerHomeDialogMain=0x7f0a0303;
    public static final int containerHomeDrawer=0x7f0a0304;
    public static final int containerHomeFirstGuide=0x7f0a0305;
    public static final int containerHomeGuideHistory=0x7f0a0306;
    public static final int containerHomeGuideHistoryDesc=0x7f0a0307;
    public static final int containerHomeMain=0x7f0a0308;
    public static final int containerHomeTop=0x7f0a0309;
    public static final int containerImage=0x7f0a030a;
    public static final int containerImg=0x7f0a030b;
    public static final int containerImgQuote=0x7f0a030c;
    public static final int containerImgSelected=0x7f0a030d;
    public static final int containerInfo=0x7f0a030e;
    public static final int containerInputAreaVideoList=0x7f0a030f;
    public static final int containerInputBottom=0x7f0a0310;
    public static final int containerInputEdit=0x7f0a0311;
    public static final int containerInputParams=0x7f0a0312;
    public static final int containerInputTop=0x7f0a0313;
    public static final int containerInputTopAreaVideoList=0x7f0a0314;
    public static final int containerInputTopFast=0x7f0a0315;
    public static final int containerInputTopModel=0x7f0a0316;
    public static final int containerInputTopOPVideoList=0x7f0a0317;
    /**
     * containerInputTopOPVideoList is a prefix of containerInputTopOPVideoList1, so the two take
     * adjacent values 0x317 and 0x318.
     */
    public static final int containerInputTopOPVideoList1=0x7f0a0318;
    public static final int containerInputTopPromptTip=0x7f0a0319;
    public static final int containerInputZoom=0x7f0a031a;
    public static final int containerInterceptAliPayReduce=0x7f0a031b;
    public static final int containerInterceptPay=0x7f0a031c;
    public static final int containerInterceptReduceArea=0x7f0a031d;
    public static final int containerInterceptWXPayReduce=0x7f0a031e;
    public static final int containerItem=0x7f0a031f;
    public static final int containerLearningClassListBottomAddTeacher=0x7f0a0320;
    public static final int containerLearningListBottomAddTeacher=0x7f0a0321;
    public static final int containerLearningNewBottomAddTeacher=0x7f0a0322;
    public static final int containerLearningNewClassBottom=0x7f0a0323;
    public static final int containerLearningNewClassPrice=0x7f0a0324;
    public static final int containerLeft=0x7f0a0325;
    public static final int containerLeftTop=0x7f0a0326;
    public static final int containerLifeVipSingle=0x7f0a0327;
    public static final int containerLifeVipSinglePrice=0x7f0a0328;
    public static final int containerLingli=0x7f0a0329;
    public static final int containerLingliCount=0x7f0a032a;
    public static final int containerLingliRuleCount=0x7f0a032b;
    public static final int containerLingliRuleRoot=0x7f0a032c;
    /**
     * containerLoadingPoint at 0x32d is followed by its numbered forms 1 to 4 at 0x32e to 0x331.
     * Here a single-digit suffix k maps to 0x32d + k.
     */
    public static final int containerLoadingPoint=0x7f0a032d;
    public static final int containerLoadingPoint1=0x7f0a032e;
    public static final int containerLoadingPoint2=0x7f0a032f;
    public static final int containerLoadingPoint3=0x7f0a0330;
    public static final int containerLoadingPoint4=0x7f0a0331;
    public static final int containerLoopVideoExtend=0x7f0a0332;
    public static final int containerLoopVideoExtendMJ=0x7f0a0333;
    public static final int containerLoopVideoList=0x7f0a0334;
    public static final int containerMain=0x7f0a0335;
    public static final int containerMainDrawerContent=0x7f0a0336;
    public static final int containerMainReduceCodeTipDialog=0x7f0a0337;
    public static final int containerMeGet=0x7f0a0338;
    public static final int containerMen=0x7f0a0339;
    public static final int containerMidContent=0x7f0a033a;
    public static final int containerModel=0x7f0a033b;
    public static final int containerMusic=0x7f0a033c;
    public static final int containerMusicBuyVip=0x7f0a033d;
    public static final int containerMusicCardHotItemLike=0x7f0a033e;
    public static final int containerMusicCardLike=0x7f0a033f;
    public static final int containerMusicCreate=0x7f0a0340;
    public static final int containerMusicCreateBottomBottom=0x7f0a0341;
    public static final int containerMusicCreateBottomOP=0x7f0a0342;
    public static final int containerMusicCreateRoot=0x7f0a0343;
    public static final int containerMusicCustomSwitcher=0x7f0a0344;
    public static final int containerMusicCustomVersion=0x7f0a0345;
    public static final int containerMusicDetailLike=0x7f0a0346;
    public static final int containerMusicDetailLyric=0x7f0a0347;
    public static final int containerMusicExtendBottomPlay=0x7f0a0348;
    public static final int containerMusicExtendContent=0x7f0a0349;
    public static final int containerMusicExtendParentItemName=0x7f0a034a;
    public static final int containerMusicExtendTop=0x7f0a034b;
    public static final int containerMusicFast=0x7f0a034c;
    public static final int containerMusicGiftCount=0x7f0a034d;
    public static final int containerMusicHistory=0x7f0a034e;
    public static final int containerMusicHotItemName=0x7f0a034f;
    public static final int containerMusicItemContent=0x7f0a0350;
    public static final int containerMusicItemExtend=0x7f0a0351;
    public static final int containerMusicItemLoadingContent=0x7f0a0352;
    public static final int containerMusicLike=0x7f0a0353;
    public static final int containerMusicLyric=0x7f0a0354;
    public static final int containerMusicMore=0x7f0a0355;
    public static final int containerMusicMoreCover=0x7f0a0356;
    public static final int containerMusicMoreDel=0x7f0a0357;
    public static final int containerMusicMoreDownloadMP3=0x7f0a0358;
    public static final int containerMusicMoreDownloadMP4=0x7f0a0359;
    public static final int containerMusicMoreExtend=0x7f0a035a;
    public static final int containerMusicMoreMerge=0x7f0a035b;
    public static final int containerMusicMorePublic=0x7f0a035c;
    public static final int containerMusicMoreReName=0x7f0a035d;
    public static final int containerMusicMoreSame=0x7f0a035e;
    public static final int containerMusicMoreSameStyle=0x7f0a035f;
    public static final int containerMusicMoreShare=0x7f0a0360;
    public static final int containerMusicMoreSplit=0x7f0a0361;
    public static final int containerMusicName=0x7f0a0362;
    public static final int containerMusicNewBottom=0x7f0a0363;
    public static final int containerMusicOp=0x7f0a0364;
    public static final int containerMusicRemixInfo=0x7f0a0365;
    public static final int containerMusicShareItemName=0x7f0a0366;
    public static final int containerMusicSimpleBottomOP=0x7f0a0367;
    public static final int containerMusicSimpleVersion=0x7f0a0368;
    public static final int containerMusicStyle=0x7f0a0369;
    public static final int containerMusicStyleViewPagerSecond=0x7f0a036a;
    public static final int containerMusicUploadRecordTipContent=0x7f0a036b;
    public static final int containerMyVip=0x7f0a036c;
    public static final int containerNewHomeAIPImgEntryTitle=0x7f0a036d;
    public static final int containerNewHomeAIVideoEntryTitle=0x7f0a036e;
    public static final int containerNewHomeTabBar=0x7f0a036f;
    public static final int containerNext=0x7f0a0370;
    public static final int containerNoVip=0x7f0a0371;
    public static final int containerNoVipUseFastMid=0x7f0a0372;
    /**
     * Entry 0x373 = 883. containerOEM sorts before containerOld because 'E' (69) is below 'l'
     * (108).
     */
    public static final int containerOEM=0x7f0a0373;



    /**
     * Hex digits are written in uppercase from here on. 0x7F0A0374 and 0x7f0a0374 are the same
     * int, 884 above the base.
     */
    public static final int containerOldVipBuyLingliBottomBtn = 0x7F0A0374;
    public static final int containerOldVipBuyLingliBottomGoLingliBtn = 0x7F0A0375;
    public static final int containerOldVipBuyLingliBottomGoVipBtn = 0x7F0A0376;
    public static final int containerPImgBottom = 0x7F0A0377;
    public static final int containerPImgFragment = 0x7F0A0378;
    public static final int containerPImgHistory = 0x7F0A0379;
    public static final int containerPImgInputParams = 0x7F0A037A;
    public static final int containerPImgSearch = 0x7F0A037B;
    public static final int containerPImgTitle = 0x7F0A037C;
    /**
     * containerPay (0x37d) follows the containerPImg names because 'I' (73) is below 'a' (97).
     */
    public static final int containerPay = 0x7F0A037D;
    public static final int containerPayFirstBottomBtn = 0x7F0A037E;
    public static final int containerPayInterceptDescImg = 0x7F0A037F;
    public static final int containerPayInterceptMain = 0x7F0A0380;
    public static final int containerPayInterceptPrice = 0x7F0A0381;
    public static final int containerPayPageAfter = 0x7F0A0382;
    public static final int containerPhoneLogin = 0x7F0A0383;
    public static final int containerPhoneLoginCode = 0x7F0A0384;
    public static final int containerPlayAudio = 0x7F0A0385;
    public static final int containerPriceList = 0x7F0A0386;
    public static final int containerPromptSelectedEntry = 0x7F0A0387;
    public static final int containerPureMusicCustom = 0x7F0A0388;
    public static final int containerPureMusicSimple = 0x7F0A0389;
    public static final int containerQrCode = 0x7F0A038A;
    public static final int containerQuoteAll = 0x7F0A038B;
    public static final int containerQuoteRole = 0x7F0A038C;
    public static final int containerQuoteStyle = 0x7F0A038D;
    public static final int containerReceiveDrawMsg = 0x7F0A038E;
    public static final int containerReceiveMsg = 0x7F0A038F;
    public static final int containerReceiveMsgBottomOP = 0x7F0A0390;
    public static final int containerReceiveMsgThink = 0x7F0A0391;
    public static final int containerReceiveTextDraw = 0x7F0A0392;
    public static final int containerReceiveTextThinkTitle = 0x7F0A0393;
    public static final int containerRecordAfterCover = 0x7F0A0394;
    public static final int containerRecordAfterExtend = 0x7F0A0395;
    public static final int containerRecordAfterSame = 0x7F0A0396;
    public static final int containerRecordPlayInfo = 0x7F0A0397;
    public static final int containerRecordPlayTime = 0x7F0A0398;
    public static final int containerRecordVoice = 0x7F0A0399;
    public static final int containerRecordVoiceTip = 0x7F0A039A;
    public static final int containerReduceArea = 0x7F0A039B;
    public static final int containerReduceCode = 0x7F0A039C;
    public static final int containerReduceView = 0x7F0A039D;
    public static final int containerRefresh = 0x7F0A039E;
    public static final int containerRemixMusicUploadAudioFail = 0x7F0A039F;
    public static final int containerRemixMusicUploadAudioProcessIng = 0x7F0A03A0;
    public static final int containerRemixMusicUploadAudioUploadIng = 0x7F0A03A1;
    public static final int containerResult = 0x7F0A03A2;
    public static final int containerRight = 0x7F0A03A3;
    public static final int containerRightInputVideoList = 0x7F0A03A4;
    public static final int containerRightsTopTitleHighVip = 0x7F0A03A5;
    public static final int containerRightsTopTitleLifeVip = 0x7F0A03A6;
    public static final int containerRightsTopTitleStandardVip = 0x7F0A03A7;
    public static final int containerSearch = 0x7F0A03A8;
    public static final int containerSelectedImg = 0x7F0A03A9;
    public static final int containerSend = 0x7F0A03AA;
    public static final int containerSendDrawMsg = 0x7F0A03AB;
    public static final int containerSendMsg = 0x7F0A03AC;
    public static final int containerSendStatus = 0x7F0A03AD;
    public static final int containerService = 0x7F0A03AE;
    public static final int containerSignInEntry = 0x7F0A03AF;
    public static final int containerSignInFragment = 0x7F0A03B0;
    public static final int containerSignInItemLingli = 0x7F0A03B1;
    public static final int containerSignInTop = 0x7F0A03B2;
    public static final int containerSimpleContent = 0x7F0A03B3;
    public static final int containerSimpleInput = 0x7F0A03B4;
    public static final int containerSingLoadingPoint = 0x7F0A03B5;
    public static final int containerSize = 0x7F0A03B6;
    public static final int containerSkillList = 0x7F0A03B7;
    public static final int containerStyleNo = 0x7F0A03B8;
    public static final int containerSubscribeEntry = 0x7F0A03B9;
    public static final int containerSyncSquare = 0x7F0A03BA;
    public static final int containerTabLayout = 0x7F0A03BB;
    public static final int containerTabLayoutTop = 0x7F0A03BC;
    public static final int containerTaskAd = 0x7F0A03BD;
    public static final int containerTipFreeVipBuyLingli = 0x7F0A03BE;
    public static final int containerTipFreeVipShowAd = 0x7F0A03BF;
    public static final int containerTipNoVipUseFast = 0x7F0A03C0;
    public static final int containerTipVipBuyLingli = 0x7F0A03C1;
    public static final int containerTitle = 0x7F0A03C2;
    public static final int containerTop = 0x7F0A03C3;
    public static final int containerTopEntry = 0x7F0A03C4;
    public static final int containerTopLogo = 0x7F0A03C5;
    public static final int containerTopTip = 0x7F0A03C6;
    public static final int containerTopTitle = 0x7F0A03C7;
    public static final int containerTopVipCodeArea = 0x7F0A03C8;
    public static final int containerUnlockVipMidDesc = 0x7F0A03C9;
    public static final int containerUploadAudio = 0x7F0A03CA;
    public static final int containerUploadEndFrameBottom = 0x7F0A03CB;
    public static final int containerUploadEndFrameFail = 0x7F0A03CC;
    public static final int containerUploadFail = 0x7F0A03CD;
    public static final int containerUploadFirstFrameBottom = 0x7F0A03CE;
    public static final int containerUploadFirstFrameFail = 0x7F0A03CF;
    public static final int containerUploadImg = 0x7F0A03D0;
    public static final int containerUploadRecordStop = 0x7F0A03D1;
    public static final int containerUploadVoiceBottom = 0x7F0A03D2;
    /**
     * containerUsed1 to containerUsed4 take 0x3d3 to 0x3d6, one apart, as the single-digit
     * suffixes sort numerically.
     */
    public static final int containerUsed1 = 0x7F0A03D3;
    public static final int containerUsed2 = 0x7F0A03D4;
    public static final int containerUsed3 = 0x7F0A03D5;
    public static final int containerUsed4 = 0x7F0A03D6;
    public static final int containerUserInfo = 0x7F0A03D7;
    public static final int containerVersion = 0x7F0A03D8;
    /**
     * "containerVide" is a shared prefix, and the next character 'B' (66) is below 'o' (111). So
     * containerVideBottomBottom at 0x3d9 comes before containerVideo at 0x3da.
     */
    public static final int containerVideBottomBottom = 0x7F0A03D9;
    public static final int containerVideo = 0x7F0A03DA;
    public static final int containerVideoBottomParamsArea = 0x7F0A03DB;
    public static final int containerVideoCreateFragment = 0x7F0A03DC;
    public static final int containerVideoCreateFrameImg = 0x7F0A03DD;
    public static final int containerVideoCreateMultiple = 0x7F0A03DE;
    public static final int containerVideoCreateMultipleEntry = 0x7F0A03DF;
    public static final int containerVideoCreateSingle = 0x7F0A03E0;
    public static final int containerVideoCreateSingleEntry = 0x7F0A03E1;
    public static final int containerVideoCreateSingleFail = 0x7F0A03E2;
    public static final int containerVideoCreateUploadImgTitle = 0x7F0A03E3;
    public static final int containerVideoCreativityFragment = 0x7F0A03E4;
    public static final int containerVideoDetailBottom = 0x7F0A03E5;
    public static final int containerVideoDetailMainContent = 0x7F0A03E6;
    public static final int containerVideoDetailModelInfo = 0x7F0A03E7;
    public static final int containerVideoDetailMyBottom = 0x7F0A03E8;
    public static final int containerVideoDetailNorBottom = 0x7F0A03E9;
    public static final int containerVideoDetailPromptEndImg = 0x7F0A03EA;
    public static final int containerVideoDetailPromptFirstImg = 0x7F0A03EB;
    public static final int containerVideoDetailPromptImg = 0x7F0A03EC;
    public static final int containerVideoDetailPromptMultipleImg = 0x7F0A03ED;
    public static final int containerVideoExtendFast = 0x7F0A03EE;
    public static final int containerVideoExtendLumaOP = 0x7F0A03EF;
    public static final int containerVideoExtendMJOP = 0x7F0A03F0;
    public static final int containerVideoExtendMJSport = 0x7F0A03F1;
    public static final int containerVideoExtendMain = 0x7F0A03F2;
    public static final int containerVideoExtendModelInfo = 0x7F0A03F3;
    public static final int containerVideoExtendPromptImg = 0x7F0A03F4;
    public static final int containerVideoHistory = 0x7F0A03F5;
    public static final int containerVideoInfo = 0x7F0A03F6;
    public static final int containerVideoItemContent = 0x7F0A03F7;
    public static final int containerVideoItemFail = 0x7F0A03F8;
    public static final int containerVideoItemMaskContent = 0x7F0A03F9;
    public static final int containerVideoLumaOP = 0x7F0A03FA;
    public static final int containerVideoMJOP = 0x7F0A03FB;
    public static final int containerVideoNorItemContent = 0x7F0A03FC;
    public static final int containerVideoPlayerDialogOP = 0x7F0A03FD;
    public static final int containerVideoPlayerOp = 0x7F0A03FE;
    public static final int containerVideoPromptList = 0x7F0A03FF;
    /**
     * Entry 0x400 = 1024. It still uses the same 0x7F0A prefix; only the low 16 bits grow.
     */
    public static final int containerVideoSize = 0x7F0A0400;
    public static final int containerVideoVeo3OP = 0x7F0A0401;
    public static final int containerVideoZhipuOP = 0x7F0A0402;
    public static final int containerViewPagerSecond = 0x7F0A0403;
    public static final int containerVipBuyLingliBottomGoLingliBtn = 0x7F0A0404;
    public static final int containerVipCode = 0x7F0A0405;
    public static final int containerVipCodeExchangeMain = 0x7F0A0406;
    public static final int containerVipService = 0x7F0A0407;
    public static final int containerVipServiceTop = 0x7F0A0408;
    public static final int containerVipTopTitleHighVip = 0x7F0A0409;
    public static final int containerVipTopTitleLifeVip = 0x7F0A040A;
    public static final int containerVipTopTitleNoVip = 0x7F0A040B;
    public static final int containerVipTopTitleStandardVip = 0x7F0A040C;
    public static final int containerVoice = 0x7F0A040D;
    public static final int containerVoiceFast = 0x7F0A040E;
    public static final int containerWXPayReduce = 0x7F0A040F;
    public static final int containerWomen = 0x7F0A0410;
    public static final int containerZoomInputArea = 0x7F0A0411;
    /**
     * '_' (95) exceeds 'Z' (90), so container_nav_bar_title_tv (0x412) follows
     * containerZoomInputArea (0x411). It is still below content at 0x413 because "conta" is below
     * "conte".
     */
    public static final int container_nav_bar_title_tv = 0x7F0A0412;
    public static final int content = 0x7F0A0413;
    public static final int contentPanel = 0x7F0A0414;
    public static final int content_layout = 0x7F0A0415;
    public static final int contiguous = 0x7F0A0416;
    public static final int continuousVelocity = 0x7F0A0417;
    public static final int controls_shadow = 0x7F0A0418;
    public static final int controls_wrapper = 0x7F0A0419;
    public static final int coordinator = 0x7F0A041A;
    public static final int cos = 0x7F0A041B;
    public static final int countDownPayFirst = 0x7F0A041C;
    public static final int countDownPriceList = 0x7F0A041D;
    public static final int counterclockwise = 0x7F0A041E;
    public static final int curr_time = 0x7F0A041F;
    public static final int currentState = 0x7F0A0420;
    public static final int custom = 0x7F0A0421;
    public static final int customPanel = 0x7F0A0422;
    public static final int cut = 0x7F0A0423;
    public static final int cvContent = 0x7F0A0424;
    public static final int cvKeyWords = 0x7F0A0425;
    public static final int cvTitle = 0x7F0A0426;
    public static final int cyAlDrawHead = 0x7F0A0427;
    public static final int cyArticleHead = 0x7F0A0428;
    public static final int cyDetailHead = 0x7F0A0429;
    public static final int cyHead = 0x7F0A042A;
    public static final int cyRoot = 0x7F0A042B;
    public static final int danMuTipView = 0x7F0A042C;
    public static final int danMuTipViewAIChatReceive = 0x7F0A042D;
    public static final int danMuTipViewMusicItem = 0x7F0A042E;
    public static final int danMuView = 0x7F0A042F;
    /**
     * Entry 0x430 = 1072. "da" follows "cy" as 'd' (100) exceeds 'c' (99).
     */
    public static final int dataBinding = 0x7F0A0430;
    public static final int date_picker_actions = 0x7F0A0431;
    public static final int dblDialogBottom = 0x7F0A0432;
    public static final int dblListDialogBottom = 0x7F0A0433;
    public static final int debugLoginModelBtn = 0x7F0A0434;
    public static final int debugSwtichModelBtn = 0x7F0A0435;
    public static final int decelerate = 0x7F0A0436;
    public static final int decelerateAndComplete = 0x7F0A0437;
    public static final int decor_content_parent = 0x7F0A0438;
    public static final int default_activity_button = 0x7F0A0439;
    public static final int delCheckbox = 0x7F0A043A;
    public static final int delImage = 0x7F0A043B;
    public static final int deltaRelative = 0x7F0A043C;
    public static final int dependency_ordering = 0x7F0A043D;
    public static final int design_bottom_sheet = 0x7F0A043E;
    public static final int design_menu_item_action_area = 0x7F0A043F;
    public static final int design_menu_item_action_area_stub = 0x7F0A0440;
    public static final int design_menu_item_text = 0x7F0A0441;
    public static final int design_navigation_view = 0x7F0A0442;
    public static final int dialogBannelClose = 0x7F0A0443;
    public static final int dialogBannelIv = 0x7F0A0444;
    public static final int dialogBottomRvList = 0x7F0A0445;
    public static final int dialogBottomSheetTvBottomAction = 0x7F0A0446;
    public static final int dialogBottomSheetTvItem = 0x7F0A0447;
    public static final int dialogBottomSheetTvItemSelection = 0x7F0A0448;
    public static final int dialogBottomSheetTvTitle = 0x7F0A0449;
    public static final int dialogBottomSheetVDivider = 0x7F0A044A;
    public static final int dialogCommentRelRoot = 0x7F0A044B;
    public static final int dialogCommentTvMessage = 0x7F0A044C;
    public static final int dialogContent = 0x7F0A044D;
    public static final int dialogDesTvCancel = 0x7F0A044E;
    public static final int dialogDesTvDes = 0x7F0A044F;
    public static final int dialogDesTvOk = 0x7F0A0450;
    public static final int dialogDesTvTitle = 0x7F0A0451;
    public static final int dialogItemDivider1 = 0x7F0A0452;
    public static final int dialogItemDivider2 = 0x7F0A0453;
    public static final int dialogListItemCb = 0x7F0A0454;
    public static final int dialogListItemTv = 0x7F0A0455;
    public static final int dialogMoreItemTvBottomAction = 0x7F0A0456;
    public static final int dialogMoreItemTvContent = 0x7F0A0457;
    public static final int dialogMoreItemTvItem1 = 0x7F0A0458;
    public static final int dialogMoreItemTvItem2 = 0x7F0A0459;
    public static final int dialogMoreItemTvTitle = 0x7F0A045A;
    public static final int dialogRoot = 0x7F0A045B;
    public static final int dialogTipsTvMessage = 0x7F0A045C;
    public static final int dialogTitle = 0x7F0A045D;
    public static final int dialogTvContent = 0x7F0A045E;
    public static final int dialogTvTitle = 0x7F0A045F;
    public static final int dialogUpgradePb = 0x7F0A0460;
    public static final int dialogUpgradeTv = 0x7F0A0461;
    /**
     * dialogUpgradeTv (0x461) precedes dialog_address_rv_content (0x462) because 'U' (85) is below
     * '_' (95).
     */
    public static final int dialog_address_rv_content = 0x7F0A0462;
    public static final int dialog_address_tbl_tab = 0x7F0A0463;
    public static final int dialog_address_tv_province = 0x7F0A0464;
    public static final int dialog_address_tv_title = 0x7F0A0465;
    public static final int dialog_button = 0x7F0A0466;
    public static final int dialog_iv_result = 0x7F0A0467;
    public static final int dialog_result_tv_des = 0x7F0A0468;
    public static final int dialog_toast_message = 0x7F0A0469;
    public static final int dimensions = 0x7F0A046A;
    public static final int direct = 0x7F0A046B;
    public static final int disableHome = 0x7F0A046C;
    public static final int disableIntraAutoTransition = 0x7F0A046D;
    public static final int disablePlan = 0x7F0A046E;
    public static final int disablePostScroll = 0x7F0A046F;
    public static final int disableScroll = 0x7F0A0470;
    public static final int disabled = 0x7F0A0471;
    public static final int disjoint = 0x7F0A0472;
    public static final int disposable = 0x7F0A0473;
    public static final int distributionIntroduceNav = 0x7F0A0474;
    public static final int dlgRoot = 0x7F0A0475;
    public static final int down = 0x7F0A0476;
    public static final int dragAnticlockwise = 0x7F0A0477;
    public static final int dragClockwise = 0x7F0A0478;
    public static final int dragDown = 0x7F0A0479;
    public static final int dragEnd = 0x7F0A047A;
    public static final int dragLeft = 0x7F0A047B;
    public static final int dragPager = 0x7F0A047C;
    public static final int dragRight = 0x7F0A047D;
    public static final int dragStart = 0x7F0A047E;
    public static final int dragUp = 0x7F0A047F;
    public static final int drawDetailNavBar = 0x7F0A0480;
    public static final int drawImageView = 0x7F0A0481;
    public static final int dropdown_menu = 0x7F0A0482;
    public static final int easeIn = 0x7F0A0483;
    public static final int easeInOut = 0x7F0A0484;
    public static final int easeOut = 0x7F0A0485;
    public static final int east = 0x7F0A0486;
    public static final int easy_alert_dialog_layout = 0x7F0A0487;
    public static final int edit_query = 0x7F0A0488;
    public static final int elastic = 0x7F0A0489;
    public static final int empty = 0x7F0A048A;
    public static final int emptyContentTv = 0x7F0A048B;
    public static final int emptyGuideIv = 0x7F0A048C;
    public static final int emptyImageView = 0x7F0A048D;
    public static final int emptyView = 0x7F0A048E;
    public static final int emptyViewAIMusicList = 0x7F0A048F;
    public static final int emptyViewAIMusicListNew = 0x7F0A0490;
    public static final int emptyViewAIVideoList = 0x7F0A0491;
    public static final int emptyViewClassList = 0x7F0A0492;
    public static final int emptyViewInspirationChatList = 0x7F0A0493;
    public static final int emptyViewInspirationDrawList = 0x7F0A0494;
    public static final int empty_txt = 0x7F0A0495;
    public static final int empty_view_button = 0x7F0A0496;
    public static final int empty_view_detail = 0x7F0A0497;
    public static final int empty_view_loading = 0x7F0A0498;
    public static final int empty_view_title = 0x7F0A0499;
    public static final int enable_service_text = 0x7F0A049A;
    public static final int enabled = 0x7F0A049B;
    /**
     * end (0x49c) is a prefix of endLinePImg, endLineVideo and endToStart. end_padder comes last
     * at 0x4a0 because '_' (95) exceeds 'L' (76) and 'T' (84).
     */
    public static final int end = 0x7F0A049C;
    public static final int endLinePImg = 0x7F0A049D;
    public static final int endLineVideo = 0x7F0A049E;
    public static final int endToStart = 0x7F0A049F;
    public static final int end_padder = 0x7F0A04A0;
    public static final int enterAlways = 0x7F0A04A1;
    public static final int enterAlwaysCollapsed = 0x7F0A04A2;
    public static final int error = 0x7F0A04A3;
    public static final int etAIMusicSearch = 0x7F0A04A4;
    public static final int etAIVideoSearchSearch = 0x7F0A04A5;
    public static final int etAccount = 0x7F0A04A6;
    public static final int etBalanceNum = 0x7F0A04A7;
    public static final int etBalancePhone = 0x7F0A04A8;
    public static final int etComplainContent = 0x7F0A04A9;
    public static final int etContactInfo = 0x7F0A04AA;
    public static final int etContent = 0x7F0A04AB;
    public static final int etCustomMusicLyricInput = 0x7F0A04AC;
    public static final int etCustomMusicNameInput = 0x7F0A04AD;
    public static final int etCustomMusicStyleInput = 0x7F0A04AE;
    public static final int etDesc = 0x7F0A04AF;
    public static final int etIDCardNum = 0x7F0A04B0;
    public static final int etInputDialogMsg = 0x7F0A04B1;
    public static final int etInputMsg = 0x7F0A04B2;
    public static final int etInputMsgVideoExtend = 0x7F0A04B3;
    public static final int etInputMsgVideoList = 0x7F0A04B4;
    public static final int etInputNum = 0x7F0A04B5;
    public static final int etInputText = 0x7F0A04B6;
    public static final int etMusicExtendTime = 0x7F0A04B7;
    public static final int etMusicReName = 0x7F0A04B8;
    public static final int etName = 0x7F0A04B9;
    public static final int etPImgSearch = 0x7F0A04BA;
    public static final int etPhone = 0x7F0A04BB;
    public static final int etPhoneLogin = 0x7F0A04BC;
    public static final int etPlan = 0x7F0A04BD;
    public static final int etPwd = 0x7F0A04BE;
    public static final int etResult = 0x7F0A04BF;
    public static final int etSearch = 0x7F0A04C0;
    public static final int etSimpleInput = 0x7F0A04C1;
    public static final int etStyleNo = 0x7F0A04C2;
    public static final int etTitle = 0x7F0A04C3;
    public static final int etVipCodeExchangeInput = 0x7F0A04C4;
    public static final int exitUntilCollapsed = 0x7F0A04C5;
    public static final int expand_activities_button = 0x7F0A04C6;
    public static final int expanded_menu = 0x7F0A04C7;
    public static final int fade = 0x7F0A04C8;
    public static final int feedEmptyView = 0x7F0A04C9;
    public static final int fileSelected = 0x7F0A04CA;
    public static final int fill = 0x7F0A04CB;
    public static final int fill_horizontal = 0x7F0A04CC;
    public static final int fill_vertical = 0x7F0A04CD;
    public static final int filled = 0x7F0A04CE;
    public static final int finish_txt = 0x7F0A04CF;
    public static final int fitCenter = 0x7F0A04D0;
    public static final int fitToContents = 0x7F0A04D1;
    public static final int fitXY = 0x7F0A04D2;
    public static final int fixed = 0x7F0A04D3;
    public static final int flChatContainer = 0x7F0A04D4;
    public static final int flHistoryList = 0x7F0A04D5;
    public static final int flLevelDialogFunctionsRoot = 0x7F0A04D6;
    public static final int flMainContainer = 0x7F0A04D7;
    public static final int flNewHomeContainer = 0x7F0A04D8;
    public static final int flSendMsgContainer = 0x7F0A04D9;
    /**
     * flbottom (0x4da) follows flSendMsgContainer (0x4d9) because lowercase 'b' (98) exceeds
     * uppercase 'S' (83).
     */
    public static final int flbottom = 0x7F0A04DA;
    public static final int flip = 0x7F0A04DB;
    public static final int floating = 0x7F0A04DC;
    public static final int forever = 0x7F0A04DD;
    public static final int fragment_container_view_tag = 0x7F0A04DE;
    public static final int frost = 0x7F0A04DF;
    public static final int fullscreen = 0x7F0A04E0;
    public static final int galleryImage = 0x7F0A04E1;
    public static final int galleryThubmImage = 0x7F0A04E2;
    public static final int getVerificationCodeTv = 0x7F0A04E3;
    public static final int ghost_view = 0x7F0A04E4;
    public static final int ghost_view_holder = 0x7F0A04E5;
    public static final int gifUploadRecord = 0x7F0A04E6;
    /**
     * Every value in this class has top byte 0x7f = 127. `View.setTag(int, Object)` rejects a key
     * whose top byte is below 2, so any of these constants passes that check if used as a tag key.
     */
    public static final int glide_custom_view_target_tag = 0x7F0A04E7;
    public static final int gone = 0x7F0A04E8;
    public static final int graph = 0x7F0A04E9;
    public static final int graph_wrap = 0x7F0A04EA;
    /**
     * The six gravity_engine_tag_view_ constants run from 0x4eb to 0x4f0, ordered by their last
     * word: fragment_name, id, ignored, onclick_timestamp, properties, value.
     */
    public static final int gravity_engine_tag_view_fragment_name = 0x7F0A04EB;
    public static final int gravity_engine_tag_view_id = 0x7F0A04EC;
    public static final int gravity_engine_tag_view_ignored = 0x7F0A04ED;
    public static final int gravity_engine_tag_view_onclick_timestamp = 0x7F0A04EE;
    public static final int gravity_engine_tag_view_properties = 0x7F0A04EF;
    public static final int gravity_engine_tag_view_value = 0x7F0A04F0;
    public static final int gridLoading = 0x7F0A04F1;
    public static final int groupEntry = 0x7F0A04F2;
    public static final int group_divider = 0x7F0A04F3;
    public static final int group_list_item_accessoryView = 0x7F0A04F4;
    public static final int group_list_item_detailTextView = 0x7F0A04F5;
    public static final int group_list_item_holder_after_title = 0x7F0A04F6;
    public static final int group_list_item_holder_before_accessory = 0x7F0A04F7;
    public static final int group_list_item_imageView = 0x7F0A04F8;
    public static final int group_list_item_textView = 0x7F0A04F9;
    public static final int group_list_item_tips_dot = 0x7F0A04FA;
    public static final int group_list_item_tips_new = 0x7F0A04FB;
    public static final int group_list_section_header_textView = 0x7F0A04FC;
    public static final int group_set_titleLy = 0x7F0A04FD;
    public static final int grouping = 0x7F0A04FE;
    public static final int groups = 0x7F0A04FF;
    /**
     * Entry 0x500 = 1280, 2131361792 + 1280 = 2131363072 in decimal.
     */
    public static final int guideline = 0x7F0A0500;
    public static final int hardware = 0x7F0A0501;
    public static final int header_title = 0x7F0A0502;
    public static final int hideable = 0x7F0A0503;
    public static final int historyEmpty = 0x7F0A0504;
    public static final int historyEmptyPImg = 0x7F0A0505;
    public static final int home = 0x7F0A0506;
    public static final int homeAsUp = 0x7F0A0507;
    public static final int homeBannerView = 0x7F0A0508;
    public static final int homeBannerViewNew = 0x7F0A0509;
    public static final int homeBannerViewTopDrawNew = 0x7F0A050A;
    public static final int homeBannerViewTopMusicNew = 0x7F0A050B;
    public static final int homeBannerViewTopNew = 0x7F0A050C;
    public static final int homeBannerViewTopPImgNew = 0x7F0A050D;
    public static final int homeBannerViewTopVideoNew = 0x7F0A050E;
    public static final int homeDistributionEntryView = 0x7F0A050F;
    public static final int honorRequest = 0x7F0A0510;
    public static final int horizontal = 0x7F0A0511;
    public static final int horizontal_only = 0x7F0A0512;
    public static final int hotCard = 0x7F0A0513;
    public static final int hsvNewHomeTabBar = 0x7F0A0514;
    public static final int icMusicDetailClose = 0x7F0A0515;
    public static final int icon = 0x7F0A0516;
    public static final int icon_frame = 0x7F0A0517;
    public static final int icon_group = 0x7F0A0518;
    /**
     * idTil (0x519) precedes id_view_other (0x51a) because 'T' (84) is below '_' (95).
     */
    public static final int idTil = 0x7F0A0519;
    public static final int id_view_other = 0x7F0A051A;
    public static final int id_view_position = 0x7F0A051B;
    public static final int id_view_tag = 0x7F0A051C;
    public static final int ifRoom = 0x7F0A051D;
    public static final int ifly_mnotice_image_container = 0x7F0A051E;
    public static final int ignore = 0x7F0A051F;
    public static final int ignoreRequest = 0x7F0A0520;
    public static final int image = 0x7F0A0521;
    public static final int image_items_ok = 0x7F0A0522;
    public static final int image_layout = 0x7F0A0523;
    public static final int image_view_crop = 0x7F0A0524;
    public static final int image_view_logo = 0x7F0A0525;
    public static final int image_view_state_aspect_ratio = 0x7F0A0526;
    public static final int image_view_state_rotate = 0x7F0A0527;
    public static final int image_view_state_scale = 0x7F0A0528;
    public static final int imgDetailNav = 0x7F0A0529;
    public static final int immediateStop = 0x7F0A052A;
    public static final int included = 0x7F0A052B;
    public static final int incompressible = 0x7F0A052C;
    public static final int indicator = 0x7F0A052D;
    public static final int info = 0x7F0A052E;
    public static final int invisible = 0x7F0A052F;
    public static final int inward = 0x7F0A0530;
    public static final int italic = 0x7F0A0531;
    /**
     * Entry 0x532 = 1330, the last constant written in hex. From ALT at 0 up to this one, each
     * index appears exactly once.
     */
    public static final int itemPhoneRegionLineView = 0x7F0A0532;


  /**
   * Private and empty, so no code outside the class can create an instance. Its place between
   * field declarations does not matter, because Java allows members in any order and no
   * initializer depends on it.
   */
  private R$id() {}

  /**
   * A decimal literal: 2131364846 - 2131361792 = 3054 = 0x0BEE, so this equals 0x7F0A0BEE and
   * shares the prefix of every hex constant above. Decimal literals up to 2147483647 fit an int
   * without a suffix.
   */
  public static final int tvRecordPlayTimer = 2131364846;

  /**
   * tvReduceCode is a prefix of tvReduceCodeDialogTitle and tvReduceCodeTipDialogTip, so it takes
   * the lowest value of the Reduce names, 2131364847.
   */
  public static final int tvReduceCode = 2131364847;

  public static final int tvReduceCodeDialogTitle = 2131364848;

  /**
   * tvReduceCodeTipDialogTip (2131364849) precedes tvReduceCodeTipDialogTitle (2131364850) because
   * after "Ti" 'p' (112) is below 't' (116).
   */
  public static final int tvReduceCodeTipDialogTip = 2131364849;

  public static final int tvReduceCodeTipDialogTitle = 2131364850;

  public static final int tvReducePrice = 2131364851;

  public static final int tvReduceTitle = 2131364852;

  public static final int tvRefresh = 2131364853;

  public static final int tvRemixMusicUploadAudioFailContent = 2131364854;

  public static final int tvRemixMusicUploadAudioReTry = 2131364855;

  public static final int tvRemixTitle = 2131364856;

  public static final int tvResumeAudio = 2131364857;

  public static final int tvRightAction = 2131364858;

  /**
   * The three tvRightsTopTitle constants order High, Life, Standard (H 72, L 76, S 83) and take
   * 2131364859 to 2131364861.
   */
  public static final int tvRightsTopTitleHighVip = 2131364859;

  public static final int tvRightsTopTitleLifeVip = 2131364860;

  public static final int tvRightsTopTitleStandardVip = 2131364861;

  public static final int tvSave = 2131364862;

  public static final int tvSavePrice = 2131364863;

  /**
   * 2131364864 - 2131361792 = 3072 = 0x0C00, so tvSearch is exactly 0x7F0A0C00.
   */
  public static final int tvSearch = 2131364864;

  public static final int tvSearchHotTitle = 2131364865;

  public static final int tvSearchRecordTitle = 2131364866;

  public static final int tvSearchState = 2131364867;

  /**
   * tvSecond (2131364868) is followed by tvSecond1 and tvSecond2 at +1 and +2, since the suffixes
   * are single digits.
   */
  public static final int tvSecond = 2131364868;

  public static final int tvSecond1 = 2131364869;

  public static final int tvSecond2 = 2131364870;

  public static final int tvSeeAllRights = 2131364871;

  public static final int tvSeeModifyImgExample = 2131364872;

  public static final int tvSelectModel = 2131364873;

  public static final int tvSelectModelTitle = 2131364874;

  public static final int tvSelectTabModel = 2131364875;

  public static final int tvSelectTypeTitle = 2131364876;

  public static final int tvSelectVoice = 2131364877;

  public static final int tvSelectedImgBottomTip = 2131364878;

  public static final int tvSendDrawMsgText = 2131364879;

  public static final int tvSendExpandLabel = 2131364880;

  public static final int tvSendTextMsg = 2131364881;

  public static final int tvShare = 2131364882;

  public static final int tvShareText = 2131364883;

  public static final int tvShowHide = 2131364884;

  public static final int tvSignIn = 2131364885;

  public static final int tvSignInCurDay = 2131364886;

  public static final int tvSignInGetTodayTag = 2131364887;

  public static final int tvSignInItemDate = 2131364888;

  public static final int tvSignInItemLingli = 2131364889;

  public static final int tvSignInLingli = 2131364890;

  public static final int tvSignInLingliCount = 2131364891;

  public static final int tvSignInTomorrow = 2131364892;

  public static final int tvSimpleTitle = 2131364893;

  public static final int tvSize = 2131364894;

  public static final int tvSkillListTitle = 2131364895;

  /**
   * tvSpeechSpeed (2131364896) precedes tvSpeed (2131364898) because after "tvSpee" 'c' (99) is
   * below 'd' (100).
   */
  public static final int tvSpeechSpeed = 2131364896;

  public static final int tvSpeechSpeeding = 2131364897;

  public static final int tvSpeed = 2131364898;

  public static final int tvSpeedTip = 2131364899;

  public static final int tvSpeeding = 2131364900;

  public static final int tvStar = 2131364901;

  public static final int tvStart = 2131364902;

  public static final int tvState = 2131364903;

  public static final int tvStudentDetailBottomAddTeacher = 2131364904;

  public static final int tvSubTitle = 2131364905;

  public static final int tvSubscript = 2131364906;

  /**
   * The four tvSwitcher names order Chat, Draw, Music, Video (C 67, D 68, M 77, V 86) and take
   * consecutive values 2131364907 to 2131364910.
   */
  public static final int tvSwitcherAIChat = 2131364907;

  public static final int tvSwitcherAIDraw = 2131364908;

  public static final int tvSwitcherAIMusic = 2131364909;

  public static final int tvSwitcherAIVideo = 2131364910;

  public static final int tvTab = 2131364911;

  public static final int tvTabMusicHome = 2131364912;

  public static final int tvTabTitle = 2131364913;

  public static final int tvTagNameN = 2131364914;

  public static final int tvTagNameS = 2131364915;

  public static final int tvTaskAdCount = 2131364916;

  public static final int tvTaskAdCountTime = 2131364917;

  public static final int tvTaskAdGoTaskAd = 2131364918;

  public static final int tvTaskAdLingli = 2131364919;

  public static final int tvTaskAdLingliCount = 2131364920;

  public static final int tvTaskAdLingliTitle = 2131364921;

  public static final int tvTaskAdTime = 2131364922;

  public static final int tvTaskAdTipLingliCount = 2131364923;

  public static final int tvTextContent = 2131364924;

  public static final int tvTime = 2131364925;

  public static final int tvTipBuyQuit = 2131364926;

  public static final int tvTipBuyVip = 2131364927;

  public static final int tvTipRefresh = 2131364928;

  public static final int tvTipShowAd = 2131364929;

  public static final int tvTips = 2131364930;

  public static final int tvTipsWord = 2131364931;

  /**
   * 2131364932 - 2131361792 = 3140 = 0x0C44. tvTitle0 to tvTitle7 follow at 3141 to 3148, so
   * tvTitle + 1 + k gives tvTitlek for k from 0 to 7. That works only because each suffix is a
   * single digit.
   */
  public static final int tvTitle = 2131364932;

  public static final int tvTitle0 = 2131364933;

  public static final int tvTitle1 = 2131364934;

  public static final int tvTitle2 = 2131364935;

  public static final int tvTitle3 = 2131364936;

  public static final int tvTitle4 = 2131364937;

  public static final int tvTitle5 = 2131364938;

  public static final int tvTitle6 = 2131364939;

  public static final int tvTitle7 = 2131364940;

  /**
   * tvTitleChartlet (2131364941) follows tvTitle7 because '7' (55) is below 'C' (67).
   */
  public static final int tvTitleChartlet = 2131364941;

  public static final int tvTitleModel = 2131364942;

  public static final int tvTitleSyncSquare = 2131364943;

  public static final int tvTitleTips = 2131364944;

  public static final int tvTitleVersion = 2131364945;

  public static final int tvToBind = 2131364946;

  public static final int tvToBindOne = 2131364947;

  /**
   * tvToBind and tvToBindOne (2131364946 and 2131364947) precede tvToday because after "tvTo" 'B'
   * (66) is below 'd' (100).
   */
  public static final int tvToday = 2131364948;

  public static final int tvTodayTitle = 2131364949;

  public static final int tvTop = 2131364950;

  public static final int tvTopEntry = 2131364951;

  public static final int tvTopTitle = 2131364952;

  public static final int tvTotal = 2131364953;

  public static final int tvTotalTitle = 2131364954;

  public static final int tvTypeName = 2131364955;

  public static final int tvUnlockBuy = 2131364956;

  public static final int tvUnlockClose = 2131364957;

  public static final int tvUpgrade = 2131364958;

  public static final int tvUpgradeLog = 2131364959;

  public static final int tvUpgradeTitle = 2131364960;

  public static final int tvUploadLocalClose = 2131364961;

  public static final int tvUploadLocalReUpload = 2131364962;

  public static final int tvUploadLocalUpload = 2131364963;

  public static final int tvUploadLocalUploadErrorTip = 2131364964;

  public static final int tvUploadLocalUploadFileName = 2131364965;

  public static final int tvUploadLocalUploadFileSize = 2131364966;

  public static final int tvUploadRecordAfterClose = 2131364967;

  public static final int tvUploadRecordAfterOK = 2131364968;

  public static final int tvUploadRecordClose = 2131364969;

  public static final int tvUploadRecordUploadErrorTip = 2131364970;

  public static final int tvUploadRecordUploadTimer = 2131364971;

  public static final int tvUploadRecordUploadTip = 2131364972;

  public static final int tvUploadVoiceRecordTip = 2131364973;

  public static final int tvUploadVoiceSubTitle = 2131364974;

  public static final int tvUploadVoiceTitle = 2131364975;

  /**
   * 2131364976 - 2131361792 = 3184 = 0x0C70, so tvUsed1 is 0x7F0A0C70. tvUsed2 to tvUsed4 follow
   * one apart.
   */
  public static final int tvUsed1 = 2131364976;

  public static final int tvUsed2 = 2131364977;

  public static final int tvUsed3 = 2131364978;

  public static final int tvUsed4 = 2131364979;

  public static final int tvUserAvatar = 2131364980;

  public static final int tvUserCenterLingli = 2131364981;

  public static final int tvUserDesc = 2131364982;

  public static final int tvUserName = 2131364983;

  public static final int tvValue = 2131364984;

  /**
   * tvVersion (2131364985) is a prefix of tvVersion0 to tvVersion2, which take 2131364986 to
   * 2131364988.
   */
  public static final int tvVersion = 2131364985;

  public static final int tvVersion0 = 2131364986;

  public static final int tvVersion1 = 2131364987;

  public static final int tvVersion2 = 2131364988;

  /**
   * As with containerVide above, "tvVide" followed by 'R' (82) sorts before tvVideo.
   * tvVideTimeTitle precedes tvVideTitle because after "Ti" 'm' (109) is below 't' (116).
   */
  public static final int tvVideResolutionTitle = 2131364989;

  public static final int tvVideTimeTitle = 2131364990;

  public static final int tvVideTitle = 2131364991;

  public static final int tvVideo = 2131364992;

  public static final int tvVideoCameraNameItem = 2131364993;

  public static final int tvVideoCameraTitle = 2131364994;

  public static final int tvVideoCreateLingli = 2131364995;

  public static final int tvVideoCreateUploadImgFirstAndEnd = 2131364996;

  public static final int tvVideoCreateUploadImgMultiple = 2131364997;

  public static final int tvVideoCreateUploadImgSingle = 2131364998;

  public static final int tvVideoCreateUploadImgTip = 2131364999;

  /**
   * 2131365000 - 2131361792 = 3208 = 0x0C88, so this constant is 0x7F0A0C88; the round decimal
   * value has no other significance.
   */
  public static final int tvVideoCreativityItemTitle = 2131365000;

  public static final int tvVideoCurModelName = 2131365001;

  public static final int tvVideoDetailModelName = 2131365002;

  public static final int tvVideoDetailName = 2131365003;

  public static final int tvVideoDetailPrompt = 2131365004;

  public static final int tvVideoDetailTime = 2131365005;

  public static final int tvVideoDetailType = 2131365006;

  public static final int tvVideoDuration = 2131365007;

  public static final int tvVideoExTitle = 2131365008;

  public static final int tvVideoExtendMJSport = 2131365009;

  public static final int tvVideoExtendModelName = 2131365010;

  public static final int tvVideoExtendPromptText = 2131365011;

  public static final int tvVideoItemFail = 2131365012;

  public static final int tvVideoLingli = 2131365013;

  public static final int tvVideoMJSportTitle = 2131365014;

  public static final int tvVideoModelDesc = 2131365015;

  public static final int tvVideoModelName = 2131365016;

  public static final int tvVideoModelPic = 2131365017;

  public static final int tvVideoModelSelected = 2131365018;

  public static final int tvVideoPlayerDel = 2131365019;

  public static final int tvVideoPlayerDialogSame = 2131365020;

  public static final int tvVideoPlayerDialogTitle = 2131365021;

  public static final int tvVideoPlayerDownload = 2131365022;

  public static final int tvVideoPlayerExtend = 2131365023;

  public static final int tvVideoPlayerPrompt = 2131365024;

  public static final int tvVideoPlayerPromptTitle = 2131365025;

  public static final int tvVideoPlayerShare = 2131365026;

  public static final int tvVideoSize = 2131365027;

  public static final int tvVideoSpeed = 2131365028;

  public static final int tvVideoSpeedTip = 2131365029;

  public static final int tvVideoSpeeding = 2131365030;

  public static final int tvVideoWaiting = 2131365031;

  public static final int tvVideoZhipuQuality = 2131365032;

  public static final int tvVideoZhipuSpeed = 2131365033;

  public static final int tvVipBuyLingliDesc = 2131365034;

  public static final int tvVipBuyLingliNeedCount = 2131365035;

  public static final int tvVipBuyLingliQuit = 2131365036;

  public static final int tvVipCodeExchangeClose = 2131365037;

  public static final int tvVipCodeExchangeOK = 2131365038;

  public static final int tvVipCodeExchangeTitle = 2131365039;

  public static final int tvVipReduceCodeClose = 2131365040;

  public static final int tvVipReduceCodeOK = 2131365041;

  public static final int tvVipSingleTag = 2131365042;

  /**
   * The four tvVipTopTitle names order High, Life, No, Standard (H 72, L 76, N 78, S 83), at
   * 2131365043 to 2131365046.
   */
  public static final int tvVipTopTitleHighVip = 2131365043;

  public static final int tvVipTopTitleLifeVip = 2131365044;

  public static final int tvVipTopTitleNoVip = 2131365045;

  public static final int tvVipTopTitleStandardVip = 2131365046;

  public static final int tvVipType = 2131365047;

  public static final int tvVoiceLingli = 2131365048;

  public static final int tvVoiceName = 2131365049;

  public static final int tvVoiceReStart = 2131365050;

  public static final int tvVoiceResult = 2131365051;

  public static final int tvVoiceStop = 2131365052;

  public static final int tvVoiceTime = 2131365053;

  public static final int tvVoiceTip = 2131365054;

  /**
   * tvWXLogin and tvWXPayReduce (2131365055, 2131365056) precede tvWaiting because 'X' (88) is
   * below lowercase 'a' (97).
   */
  public static final int tvWXLogin = 2131365055;

  public static final int tvWXPayReduce = 2131365056;

  public static final int tvWaiting = 2131365057;

  public static final int tvWomen = 2131365058;

  public static final int tvWordsCount = 2131365059;

  /**
   * 2131365060 - 2131361792 = 3268 = 0x0CC4. tv_cancel follows tvWordsCount because '_' (95)
   * exceeds 'W' (87).
   */
  public static final int tv_cancel = 2131365060;

  /**
   * tv_cancel and tv_cancle share "tv_canc", then differ at 'e' (101) versus 'l' (108). They are
   * distinct constants one apart, so each spelling must be used exactly as declared.
   */
  public static final int tv_cancle = 2131365061;

  public static final int tv_center = 2131365062;

  public static final int tv_gallery = 2131365063;

  public static final int tv_left3 = 2131365064;

  public static final int tv_left4 = 2131365065;

  public static final int tv_login = 2131365066;

  public static final int tv_msg_content = 2131365067;

  public static final int tv_percent = 2131365068;

  public static final int tv_take_photo = 2131365069;

  public static final int tv_title = 2131365070;

  /**
   * 2131365071 - 2131361792 = 3279 = 0x0CCF. "tv_" sorts before "ty" because 'v' (118) is below
   * 'y' (121).
   */
  public static final int typeContainer = 2131365071;

  public static final int typeViewpager = 2131365072;

  /**
   * typeViewpager (2131365072) precedes type_16_9 because 'V' (86) is below '_' (95). type_16_9
   * precedes type_4_3 because '1' (49) is below '4' (52).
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
   * 2131365081 - 2131361792 = 3289 = 0x0CD9. "u_" sorts before "uc" and "um" since '_' (95) is
   * below 'c' (99).
   */
  public static final int u_push_notification_banner_image = 2131365081;

  public static final int u_push_notification_content = 2131365082;

  public static final int u_push_notification_icon = 2131365083;

  public static final int u_push_notification_title = 2131365084;

  public static final int u_push_notification_top = 2131365085;

  /**
   * ucrop (2131365086) is a prefix of ucrop_frame and ucrop_photobox, which follow at +1 and +2.
   */
  public static final int ucrop = 2131365086;

  public static final int ucrop_frame = 2131365087;

  public static final int ucrop_photobox = 2131365088;

  /**
   * um_dl_app (2131365089) is a prefix of um_dl_app_perms_layout (2131365090); um_dl_btm comes
   * next because 'a' (97) is below 'b' (98).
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

  /**
   * "um_dl" sorts before "um_do" because 'l' (108) is below 'o' (111), so the download
   * notification names follow the whole um_dl group.
   */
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
   * "um_" sorts before "ume" because '_' (95) is below 'e' (101), so umeng_fi_close at 2131365127
   * follows every um_ name.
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

  /**
   * up (2131365142) is a prefix of upgradeProgressBar, and "upg" precedes "upu" because 'g' (103)
   * is below 'u' (117).
   */
  public static final int up = 2131365142;

  public static final int upgradeProgressBar = 2131365143;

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

  public static final int userAgreement = 2131365155;

  public static final int userId = 2131365156;

  public static final int userInfoNavBar = 2131365157;

  public static final int userName = 2131365158;

  public static final int utvBottomIconView = 2131365159;

  public static final int utvLeftIconView = 2131365160;

  public static final int utvRightIconView = 2131365161;

  public static final int utvTopIconView = 2131365162;

  /**
   * 2131365163 - 2131361792 = 3371 = 0x0D2B. The single lowercase 'v' followed by uppercase 'B'
   * puts vBtmLine before vDivide and every "ve" name.
   */
  public static final int vBtmLine = 2131365163;

  public static final int vDivide = 2131365164;

  public static final int vMask = 2131365165;

  public static final int vSpecialLine = 2131365166;

  public static final int verificationCodeEt = 2131365167;

  public static final int verifyCodeCancelIv = 2131365168;

  public static final int vertical = 2131365169;

  public static final int vertical_only = 2131365170;

  /**
   * videoView (2131365171) precedes video_duration_txt because 'V' (86) is below '_' (95).
   */
  public static final int videoView = 2131365171;

  public static final int video_duration_txt = 2131365172;

  public static final int video_layout = 2131365173;

  public static final int video_size_txt = 2131365174;

  /**
   * 2131365175 - 2131361792 = 3383 = 0x0D37. view1_1 is a prefix of view1_1VideoSize, which
   * follows at 2131365176.
   */
  public static final int view1_1 = 2131365175;

  public static final int view1_1VideoSize = 2131365176;

  public static final int viewBgMask = 2131365177;

  public static final int viewBottom = 2131365178;

  public static final int viewBottomDivider = 2131365179;

  public static final int viewCreateParamsHot = 2131365180;

  public static final int viewDialogBtnLeftDivider = 2131365181;

  public static final int viewDialogBtnRightDivider = 2131365182;

  public static final int viewLeftMask = 2131365183;

  public static final int viewLoadingRefresh = 2131365184;

  public static final int viewMask = 2131365185;

  public static final int viewMaskInputMsgList = 2131365186;

  public static final int viewMaskInputMsgVideoExtend = 2131365187;

  public static final int viewMaskInputMsgVideoList = 2131365188;

  public static final int viewMosaic = 2131365189;

  public static final int viewNewsTimePoint = 2131365190;

  public static final int viewNewsTitlePoint = 2131365191;

  /**
   * 2131365192 - 2131361792 = 3400 = 0x0D48. viewPager is a prefix of the 15 viewPager constants
   * that follow, ending with viewPagerVideoCamera at 2131365207.
   */
  public static final int viewPager = 2131365192;

  public static final int viewPagerAIMusic = 2131365193;

  public static final int viewPagerAIMusicHome = 2131365194;

  public static final int viewPagerAIMusicHotMain = 2131365195;

  public static final int viewPagerAIVideoHome = 2131365196;

  public static final int viewPagerDrawerContent = 2131365197;

  public static final int viewPagerList = 2131365198;

  public static final int viewPagerMusicStyleSecond = 2131365199;

  public static final int viewPagerMusicStyleTop = 2131365200;

  public static final int viewPagerPImgHome = 2131365201;

  public static final int viewPagerPromptSelected = 2131365202;

  public static final int viewPagerSecond = 2131365203;

  public static final int viewPagerSkillHome = 2131365204;

  public static final int viewPagerTabModel = 2131365205;

  public static final int viewPagerTop = 2131365206;

  public static final int viewPagerVideoCamera = 2131365207;

  public static final int viewReceiveSelectHotArea = 2131365208;

  public static final int viewResultBottom = 2131365209;

  public static final int viewSendSelectHotArea = 2131365210;

  public static final int viewTop = 2131365211;

  public static final int viewVideoSize = 2131365212;

  public static final int view_offset_helper = 2131365213;

  public static final int view_overlay = 2131365214;

  public static final int view_transition = 2131365215;

  public static final int vipService = 2131365216;

  /**
   * 2131365217 - 2131361792 = 3425 = 0x0D61. visible and invisible (0x52F) are unrelated entries,
   * and neither value is computed from the other.
   */
  public static final int visible = 2131365217;

  public static final int visible_removing_fragment_view_tag = 2131365218;

  public static final int voiceBg = 2131365219;

  public static final int voiceSpeed = 2131365220;

  public static final int webTitleBar = 2131365221;

  public static final int webTitleBarAddTeacher = 2131365222;

  public static final int webTitleBarCommonH5 = 2131365223;

  public static final int webTitleBarDistribution = 2131365224;

  public static final int webTitleBarLingli = 2131365225;

  public static final int webTitleBarLingliHistory = 2131365226;

  public static final int webTitleBarLingliRule = 2131365227;

  public static final int webTitleBarVipCode = 2131365228;

  public static final int webViewCommonH5 = 2131365229;

  public static final int webViewLingliRule = 2131365230;

  /**
   * webViewLingliRule (2131365230) precedes web_fl_custom because 'V' (86) is below '_' (95);
   * web_fl_custom, web_pb and web_view then order f, p, v.
   */
  public static final int web_fl_custom = 2131365231;

  public static final int web_pb = 2131365232;

  public static final int web_view = 2131365233;

  /**
   * "wec" follows "web" because 'c' (99) exceeds 'b' (98), which puts wechat after the whole web
   * group.
   */
  public static final int wechat = 2131365234;

  public static final int west = 2131365235;

  public static final int white = 2131365236;

  public static final int widgetAppTitleCuttingLine = 2131365237;

  public static final int widgetSelectingIvDelete = 2131365238;

  public static final int widgetSelectingIvPhoto = 2131365239;

  public static final int widgetTextItemIvArrow = 2131365240;

  public static final int widgetTextItemLine = 2131365241;

  public static final int widgetTextItemTvSubtitle = 2131365242;

  public static final int widgetTextItemTvTitle = 2131365243;

  /**
   * withText (2131365244) precedes withinBounds because 'T' (84) is below 'i' (105).
   */
  public static final int withText = 2131365244;

  public static final int withinBounds = 2131365245;

  public static final int workEmpty = 2131365246;

  /**
   * wrap is a prefix of wrap_content, which is a prefix of wrap_content_constrained. The wrapper
   * names follow because '_' (95) is below 'p' (112).
   */
  public static final int wrap = 2131365247;

  public static final int wrap_content = 2131365248;

  public static final int wrap_content_constrained = 2131365249;

  public static final int wrapper_adapter_id_item_msg_tv = 2131365250;

  public static final int wrapper_adapter_id_item_pb = 2131365251;

  public static final int wrapper_controls = 2131365252;

  public static final int wrapper_reset_rotate = 2131365253;

  public static final int wrapper_rotate_by_angle = 2131365254;

  public static final int wrapper_states = 2131365255;

  public static final int wv_birth_day = 2131365256;

  public static final int wv_birth_month = 2131365257;

  public static final int wv_birth_year = 2131365258;

  public static final int wxLearningClassDetailMask = 2131365259;

  public static final int wxMask = 2131365260;

  public static final int wxMaskPayIntercept = 2131365261;

  /**
   * 2131365262 - 2131361792 = 3470 = 0x0D8E. x_left precedes x_right since 'l' (108) is below 'r'
   * (114).
   */
  public static final int x_left = 2131365262;

  public static final int x_right = 2131365263;

  public static final int zero_corner_chip = 2131365264;

  /**
   * 2131365265 - 2131361792 = 3473 = 0x0D91. The thirteen zxing_ constants run consecutively from
   * here to 2131365277.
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

  /**
   * zxing_preview_failed precedes zxing_prewiew_size_ready because after "zxing_pre" 'v' (118) is
   * below 'w' (119). Each spelling must be used exactly as declared.
   */
  public static final int zxing_prewiew_size_ready = 2131365275;

  public static final int zxing_status_view = 2131365276;

  /**
   * The highest value in the class: 2131365277 = 0x7F0A0D9D, entry 3485. It is 16118370 below
   * `Integer.MAX_VALUE` (2147483647), and the top byte 0x7f keeps the sign bit clear, so every
   * constant here is positive.
   */
  public static final int zxing_viewfinder_view = 2131365277;
}
