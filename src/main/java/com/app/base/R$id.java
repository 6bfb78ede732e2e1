/*
 * Holds a flat table of named int constants and nothing else: the class is final, its only
 * constructor is private, and it has no methods and no mutable state. Every field is public static
 * final with a literal initializer, so each one is a compile-time constant that javac copies into
 * the code that reads it. Reading a field therefore neither calls into this class nor triggers its
 * initialization. Values rise with declaration order except for two entries near the middle, leave
 * gaps between neighbours, and no two fields share a value, so each name picks out exactly one
 * number.
 */
package com.app.base;

/**
 * The class is final and every member is static, so it acts only as a namespace. Because the
 * fields are constant variables, a changed value reaches only classes compiled after the change.
 * Classes built earlier keep the number they inlined until they are rebuilt.
 */
public final class R$id {
    /**
     * Declarations run in case-sensitive name order, with capitals before lower case, which is why
     * the upper-case names come first. The numbers rise along with that order, for example
     * BOTTOM_END 2131361796 then BOTTOM_START 2131361797. The smallest value in the class is this
     * one, and every field is positive, so 0 or -1 can never equal any of them.
     */
    public static final int BOTTOM_END = 2131361796;
    public static final int BOTTOM_START = 2131361797;
    /**
     * NO_DEBUG (2131361804) is followed by ProgressDescTv (2131361838), a jump of 34, and
     * BOTTOM_START to TOP_END also skips values. The numbers are not contiguous indices, so a
     * neighbour's value can't be found by adding or subtracting one.
     */
    public static final int NO_DEBUG = 2131361804;
    public static final int ProgressDescTv = 2131361838;
    public static final int ProgressIconView = 2131361839;
    public static final int ProgressPercentTv = 2131361840;
    public static final int ProgressRootView = 2131361841;
    public static final int ResultRootView = 2131361842;
    /**
     * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS are plain distinct ints, not single-bit flags. For
     * example, 2131361845 | 2131361846 gives 2131361847, which is SHOW_PROGRESS itself. OR-ing
     * them into one value therefore loses which ones were chosen.
     */
    public static final int SHOW_ALL = 2131361845;
    public static final int SHOW_PATH = 2131361846;
    public static final int SHOW_PROGRESS = 2131361847;
    public static final int TOP_END = 2131361850;
    public static final int TOP_START = 2131361851;
    public static final int accelerate = 2131361855;
    public static final int accessibility_action_clickable_span = 2131361856;
    /**
     * The numeric suffixes sort as text (0, 1, 10, 11 … 19, 2, 20 … 29, 3, 30, 31, 4 … 9), and the
     * values follow that text order, not the number. So base-plus-offset lookups go wrong:
     * accessibility_custom_action_0 is 2131361857, and adding 2 gives 2131361859, which is
     * accessibility_custom_action_10, while _2 is 2131361869.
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
     * accessibility_custom_action_2 comes after all of _10 to _19, so it sits eleven values past
     * _1 (2131361858 to 2131361869) rather than one.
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
    public static final int accessibility_custom_action_3 = 2131361880;
    public static final int accessibility_custom_action_30 = 2131361881;
    public static final int accessibility_custom_action_31 = 2131361882;
    /**
     * The 32 constants with suffixes 0 to 31 fill 2131361857 through 2131361888 with no gap, since
     * 2131361888 - 2131361857 = 31. A value v belongs to this group exactly when v - 2131361857
     * lies in 0..31. That offset equals the suffix only for 0 and 1.
     */
    public static final int accessibility_custom_action_4 = 2131361883;
    public static final int accessibility_custom_action_5 = 2131361884;
    public static final int accessibility_custom_action_6 = 2131361885;
    public static final int accessibility_custom_action_7 = 2131361886;
    public static final int accessibility_custom_action_8 = 2131361887;
    public static final int accessibility_custom_action_9 = 2131361888;
    /**
     * action0, actionDown, actionDown Up and actionUp take 2131361895 to 2131361898 in name order.
     * The "0" in action0 is part of the name and has no link to the value.
     */
    public static final int action0 = 2131361895;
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
    /**
     * The value after add (2131361918) is adminFlBottom (2131361919). Adjacency reflects name
     * order alone, so the two carry no relation beyond being neighbours in this list.
     */
    public static final int add = 2131361918;
    public static final int adminFlBottom = 2131361919;
    public static final int adminTvBottomAction = 2131361920;
    public static final int adminTvCancel = 2131361921;
    public static final int adminTvCustomize = 2131361922;
    public static final int adminTvPublishImmediately = 2131361923;
    public static final int adminTvPublishOneWeak = 2131361924;
    public static final int adminTvPublishTwoWeak = 2131361925;
    public static final int adminTvTitle = 2131361926;
    public static final int album_checked = 2131361931;
    public static final int album_layout = 2131361932;
    public static final int album_name = 2131361933;
    public static final int album_recycleview = 2131361934;
    public static final int album_shadow = 2131361935;
    public static final int album_size = 2131361936;
    public static final int album_thumbnail = 2131361937;
    public static final int alertTitle = 2131361938;
    /**
     * aligned (2131361943) and allStates (2131361945) leave 2131361944 unnamed here. A value met
     * at run time may belong to no field, so a lookup by value needs a not-found path.
     */
    public static final int aligned = 2131361943;
    public static final int allStates = 2131361945;
    /**
     * always is an ordinary member of the sequence (2131361946), not a boolean or small mode code.
     * It can't be compared against 0, 1 or any small enumeration.
     */
    public static final int always = 2131361946;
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
    public static final int auto = 2131361991;
    public static final int autoComplete = 2131361992;
    public static final int autoCompleteToEnd = 2131361993;
    public static final int autoCompleteToStart = 2131361994;
    /**
     * back (2131361997) follows autoCompleteToStart (2131361994) after a skip of two values.
     */
    public static final int back = 2131361997;
    public static final int barrier = 2131362005;
    public static final int barrierLeft = 2131362006;
    public static final int barrierRight = 2131362007;
    /**
     * The seven debug-related constants from baseBtnDebugOneKeySwitch to baseTvDebugOneKeySwitch
     * are consecutive (2131362008 to 2131362014) only because their names sort together.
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
    public static final int black = 2131362053;
    public static final int blank = 2131362054;
    public static final int blocking = 2131362055;
    /**
     * bottom (2131362063) is a different constant from BOTTOM_END and BOTTOM_START. Names that
     * differ only in case never share a value here, so swapping one for another targets a
     * different number.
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
    /**
     * btnComplete (2131362090) and button (2131362139) are 49 apart. Gaps vary widely in size, so
     * the distance between two fields says nothing about how many names lie between them.
     */
    public static final int btnComplete = 2131362090;
    public static final int button = 2131362139;
    public static final int buttonPanel = 2131362140;
    public static final int callMeasure = 2131362143;
    public static final int camera_img = 2131362144;
    public static final int camera_layout = 2131362145;
    public static final int cancel_action = 2131362147;
    public static final int cancel_button = 2131362148;
    /**
     * cancel_button (2131362148) to carryVelocity (2131362272) is a jump of 124 with no names in
     * between.
     */
    public static final int carryVelocity = 2131362272;
    public static final int cbConfirmDialogCheckBox = 2131362278;
    public static final int center = 2131362292;
    public static final int centerCrop = 2131362293;
    public static final int center_container = 2131362294;
    public static final int chain = 2131362297;
    public static final int chain2 = 2131362298;
    public static final int checkbox = 2131362303;
    public static final int checked = 2131362304;
    public static final int chevron = 2131362305;
    public static final int chip = 2131362306;
    /**
     * chip, chip1, chip2 and chip3 run consecutively from 2131362306 to 2131362309. Any code that
     * computes chip2 as chip1 + 1 depends on these four literals staying adjacent.
     */
    public static final int chip1 = 2131362307;
    public static final int chip2 = 2131362308;
    public static final int chip3 = 2131362309;
    public static final int chip_group = 2131362310;
    public static final int choose_ok_btn = 2131362311;
    public static final int choose_preview_btn = 2131362312;
    public static final int chronometer = 2131362313;
    public static final int circle_center = 2131362314;
    public static final int clInnerParent = 2131362342;
    public static final int clItemRoot = 2131362343;
    public static final int clLeft = 2131362345;
    public static final int clNewTitle = 2131362351;
    public static final int clTopPart = 2131362369;
    public static final int clWrapper = 2131362378;
    public static final int clamp = 2131362379;
    public static final int clear_text = 2131362380;
    public static final int clockwise = 2131362383;
    public static final int close = 2131362384;
    public static final int closest = 2131362385;
    /**
     * clCancel (2131362326) and clConfirm (2131362328) break the rising order. They are declared
     * after closest (2131362385) yet are smaller, falling between circle_center (2131362314) and
     * clInnerParent (2131362342). A search that assumes the declarations are sorted by value, such
     * as a binary search over this list, would miss them.
     */
    public static final int clCancel = 2131362326;
    /**
     * clConfirm is two above clCancel, and 2131362327 between them belongs to no field, so the
     * pair isn't a two-entry run either.
     */
    public static final int clConfirm = 2131362328;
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
     * container (2131362397) to container_nav_bar_title_tv (2131362834) is a gap of 437.
     * container_nav_bar_title_tv is also distinct from nav_bar_title_tv (2131363839) further down,
     * despite the shared name tail.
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
    public static final int date_picker_actions = 2131362865;
    public static final int dblDialogBottom = 2131362866;
    public static final int dblListDialogBottom = 2131362867;
    public static final int debugLoginModelBtn = 2131362868;
    /**
     * debugSwtichModelBtn is used exactly as spelled; any reference must match that spelling, or
     * it won't compile.
     */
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
     * dialogItemDivider1 and dialogItemDivider2 are adjacent (2131362898, 2131362899), but
     * 2131362894 to 2131362897 between dialogContent and dialogItemDivider1 belong to no field.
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
     * The drag constants run from dragAnticlockwise 2131362935 to dragUp 2131362943 in name order.
     * Opposite directions such as dragLeft and dragRight differ by two, not by a sign, so
     * direction can't be read from the value.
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
     * empty, emptyContentTv, emptyGuideIv and emptyImageView hold 2131362954 to 2131362957. After
     * them, empty_txt jumps to 2131362965 because underscore sorts after the lower-case letters'
     * run ends at 2131362957.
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
    public static final int etBalanceNum = 2131362983;
    public static final int etBalancePhone = 2131362984;
    /**
     * etBalancePhone (2131362984) and etPhone (2131363003) are separate constants; the shared tail
     * of the name has no effect on the values.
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
    public static final int flbottom = 2131363034;
    public static final int flip = 2131363035;
    public static final int floating = 2131363036;
    public static final int forever = 2131363037;
    public static final int fragment_container_view_tag = 2131363038;
    public static final int frost = 2131363039;
    public static final int fullscreen = 2131363040;
    public static final int galleryImage = 2131363041;
    public static final int galleryThubmImage = 2131363042;
    public static final int ghost_view = 2131363044;
    public static final int ghost_view_holder = 2131363045;
    public static final int glide_custom_view_target_tag = 2131363047;
    /**
     * gone (2131363048), invisible (2131363119) and visible (2131365217) are large members of this
     * same sequence, not small state codes. They can't be substituted for, or compared with, any
     * enumeration of visibility states.
     */
    public static final int gone = 2131363048;
    /**
     * The six tag_view constants here run from 2131363051 to 2131363056 without a gap, so they
     * form a closed block checked by v - 2131363051 in 0..5.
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
    public static final int home = 2131363078;
    public static final int homeAsUp = 2131363079;
    public static final int honorRequest = 2131363088;
    /**
     * horizontal (2131363089) and vertical (2131365169) are 2080 apart. Orientation can't be
     * derived from one another or tested by parity.
     */
    public static final int horizontal = 2131363089;
    public static final int horizontal_only = 2131363090;
    public static final int icon = 2131363094;
    public static final int icon_frame = 2131363095;
    public static final int icon_group = 2131363096;
    /**
     * id_view_other, id_view_position and id_view_tag are consecutive (2131363098 to 2131363100)
     * purely through name order.
     */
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
    /**
     * invisible carries 2131363119, as large as every other field, so a check like value == 0
     * never matches it or any sibling.
     */
    public static final int invisible = 2131363119;
    public static final int inward = 2131363120;
    public static final int italic = 2131363121;
    public static final int item_choose_layout = 2131363125;
    public static final int item_touch_helper_previous_elevation = 2131363126;
    /**
     * ivArrow (2131363177) and iv_arrow (2131363615) are distinct values 438 apart. Camel-case and
     * underscore spellings of a similar name are never interchangeable.
     */
    public static final int ivArrow = 2131363177;
    public static final int ivBack = 2131363183;
    public static final int ivErrorSwitchPlayerBg = 2131363251;
    public static final int ivHandleLeft = 2131363271;
    public static final int ivHandleRight = 2131363272;
    /**
     * ivHandleRight (2131363272) to ivOneKeyRight (2131363415) skips 142 values.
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
    public static final int iv_arrow = 2131363615;
    public static final int iv_arrow_up = 2131363616;
    public static final int iv_battery = 2131363617;
    public static final int iv_fullscreen = 2131363618;
    public static final int iv_icon = 2131363619;
    /**
     * iv_left1 to iv_left4 run from 2131363620 to 2131363623, then iv_mute is 2131363625, so
     * 2131363624 names nothing here. A loop stepping up from iv_left1 has to stop at iv_left4.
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
     * line1 (2131363647) and line3 (2131363648) are adjacent even though the suffix skips 2. line1
     * + 2 = 2131363649 matches no field, since lineTop is 2131363674.
     */
    public static final int line1 = 2131363647;
    public static final int line3 = 2131363648;
    public static final int lineTop = 2131363674;
    public static final int linear = 2131363681;
    public static final int listMode = 2131363684;
    public static final int list_item = 2131363685;
    public static final int llBottom = 2131363689;
    public static final int llPopItem = 2131363705;
    public static final int ll_root = 2131363717;
    public static final int loading = 2131363718;
    public static final int loadingProgress = 2131363720;
    public static final int loadingProgressBar = 2131363721;
    public static final int lock = 2131363724;
    public static final int masked = 2131363762;
    /**
     * match_constraint, match_parent, wrap_content and wrap_content_constrained are ordinary
     * members of this sequence (2131363763, 2131363764, 2131365248, 2131365249). They are not size
     * or layout codes.
     */
    public static final int match_constraint = 2131363763;
    public static final int match_parent = 2131363764;
    public static final int material_clock_display = 2131363765;
    public static final int material_clock_face = 2131363766;
    public static final int material_clock_hand = 2131363767;
    /**
     * The am and pm button constants are adjacent (2131363768, 2131363769), with the toggle at
     * 2131363770. The three are distinct, and none encodes the period itself.
     */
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
    public static final int mtrl_anchor_parent = 2131363807;
    /**
     * The calendar frame constants fill 2131363808 to 2131363815 in name order, so their order
     * says nothing about nesting.
     */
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
     * The eight nav_bar constants fill 2131363832 to 2131363839 without a gap. Left and right
     * variants of the same kind of control are not paired by any fixed offset.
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
    public static final int noState = 2131363862;
    public static final int none = 2131363863;
    public static final int normal = 2131363864;
    /**
     * north (2131363865) is nowhere near south (2131364221); all four compass names sit where
     * their spelling puts them.
     */
    public static final int north = 2131363865;
    public static final int notification_background = 2131363866;
    public static final int notification_large_icon = 2131363867;
    public static final int notification_logo = 2131363868;
    public static final int notification_main_column = 2131363869;
    public static final int notification_main_column_container = 2131363870;
    public static final int notification_small_icon = 2131363871;
    public static final int notification_text = 2131363872;
    public static final int notification_title = 2131363873;
    /**
     * off (2131363876) and on (2131363877) are both large non-zero ints, so neither behaves like
     * false/true or 0/1. Testing on != 0 is always true, and so is off != 0.
     */
    public static final int off = 2131363876;
    public static final int on = 2131363877;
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
     * pb (2131363896) and percent (2131363899) leave two unnamed values between them.
     */
    public static final int pb = 2131363896;
    public static final int percent = 2131363899;
    public static final int photo_view = 2131363918;
    public static final int pick_album_txt = 2131363919;
    public static final int picker_Tv_ok = 2131363920;
    public static final int pin = 2131363921;
    public static final int player_container = 2131363927;
    public static final int player_detail_other_root = 2131363928;
    public static final int player_detail_prepare_view = 2131363929;
    public static final int position = 2131363935;
    public static final int postLayout = 2131363936;
    public static final int pro_percent = 2131363942;
    public static final int progressBar = 2131363943;
    public static final int progressLoadMore = 2131363945;
    public static final int progress_circular = 2131363948;
    public static final int progress_horizontal = 2131363949;
    public static final int progress_view = 2131363950;
    /**
     * The push notification constants fill 2131363952 to 2131363965 without a gap in name order.
     * Membership in that block can be checked by range, but the position within it follows
     * spelling only.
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
    /**
     * radio (2131363995) comes after the block that ends at 2131363990, a skip of four values.
     */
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
    /**
     * row_index_key holds 2131364054 like any other field; the word "index" in the name does not
     * make its value an index.
     */
    public static final int row_index_key = 2131364054;
    public static final int rvDialogListContent = 2131364074;
    public static final int rvGridPhotos = 2131364086;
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
     * seekBar (2131364188), seek_bar (2131364198) and seekbar (2131364199) are three separate
     * constants whose names differ only in case and underscore. Mixing them up refers to a
     * different number.
     */
    public static final int seekBar = 2131364188;
    public static final int seek_bar = 2131364198;
    public static final int seekbar = 2131364199;
    public static final int seekbar_value = 2131364200;
    public static final int select_dialog_listview = 2131364201;
    /**
     * selected (2131364202), checked (2131362304) and unchecked (2131365138) are unrelated values.
     * checked and unchecked are not complements, and no bit test links them.
     */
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
    public static final int start = 2131364235;
    public static final int startHorizontal = 2131364236;
    /**
     * startToEnd (2131364240) and endToStart (2131362975) are not negations or mirrors of each
     * other numerically; each is fixed by its own literal.
     */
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
     * tag_accessibility_actions to tag_accessibility_pane_title run 2131364301 to 2131364304. The
     * next, tag_screen_reader_focusable at 2131364311, leaves six values unnamed, so the tag
     * constants are not one contiguous block.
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
    /**
     * The four test constants are consecutive (2131364317 to 2131364320) and ordered by name, so
     * android and app variants alternate by spelling rather than by pairing.
     */
    public static final int test_checkbox_android_button_tint = 2131364317;
    public static final int test_checkbox_app_button_tint = 2131364318;
    public static final int test_radiobutton_android_button_tint = 2131364319;
    public static final int test_radiobutton_app_button_tint = 2131364320;
    public static final int text = 2131364321;
    public static final int text2 = 2131364322;
    public static final int textSpacerNoButtons = 2131364324;
    public static final int textSpacerNoTitle = 2131364325;
    public static final int textView = 2131364328;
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
     * toolBar (2131364359) and toolbar (2131364360) differ only in one letter's case yet are
     * separate constants. Likewise common_toolbar (2131362391) and baseToolbarDebug (2131362011)
     * are distinct from both.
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
    public static final int tvAddBalance = 2131364447;
    public static final int tvAddMember = 2131364448;
    public static final int tvAdded = 2131364449;
    /**
     * tvCancel (2131364476) and tvCancelUpload (2131364478) leave 2131364477 unnamed between them.
     */
    public static final int tvCancel = 2131364476;
    public static final int tvCancelUpload = 2131364478;
    public static final int tvCenterTitle = 2131364479;
    public static final int tvConfirm = 2131364502;
    public static final int tvConfirmDialogMessage = 2131364503;
    public static final int tvConfirmDialogTitle = 2131364504;
    public static final int tvContent = 2131364505;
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
    /**
     * tvTitle (2131364932), tv_title (2131365070) and title (2131364347) are three different
     * numbers, and no spelling rule maps one to another.
     */
    public static final int tvTitle = 2131364932;
    public static final int tvVideoDuration = 2131365007;
    /**
     * tv_cancel (2131365060) and tv_cancle (2131365061) are adjacent but distinct, and both differ
     * from tvCancel (2131364476) and cancel_button (2131362148). Each reference must use the exact
     * name, because a near-spelling still compiles when it matches another field here.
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
     * The digits in type_16_9 and type_4_3 are part of the names only. The values are 2131365073
     * and 2131365074, so no ratio can be computed from them.
     */
    public static final int type_16_9 = 2131365073;
    public static final int type_4_3 = 2131365074;
    public static final int type_center_crop = 2131365075;
    /**
     * The type constants from type_16_9 to type_rect fill 2131365073 to 2131365080 without a gap,
     * so a range test over that span identifies the group.
     */
    public static final int type_circle = 2131365076;
    public static final int type_default = 2131365077;
    public static final int type_match_parent = 2131365078;
    public static final int type_original = 2131365079;
    public static final int type_rect = 2131365080;
    public static final int u_push_notification_banner_image = 2131365081;
    public static final int u_push_notification_content = 2131365082;
    public static final int u_push_notification_icon = 2131365083;
    public static final int u_push_notification_title = 2131365084;
    public static final int u_push_notification_top = 2131365085;
    public static final int ucrop = 2131365086;
    public static final int ucrop_frame = 2131365087;
    public static final int ucrop_photobox = 2131365088;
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
     * 2131365143, between up (2131365142) and the first upush name (2131365144), belongs to no
     * field.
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
     * utvBottomIconView, utvLeftIconView, utvRightIconView and utvTopIconView take 2131365159 to
     * 2131365162 in name order. Adding one to utvLeftIconView gives utvRightIconView, not the next
     * side going round.
     */
    public static final int utvBottomIconView = 2131365159;
    public static final int utvLeftIconView = 2131365160;
    public static final int utvRightIconView = 2131365161;
    public static final int utvTopIconView = 2131365162;
    public static final int vBtmLine = 2131365163;
    public static final int vSpecialLine = 2131365166;
    /**
     * vertical (2131365169) and vertical_only (2131365170) are adjacent, just as horizontal
     * (2131363089) and horizontal_only (2131363090) are. The two pairs are 2080 apart.
     */
    public static final int vertical = 2131365169;
    public static final int vertical_only = 2131365170;
    public static final int video_duration_txt = 2131365172;
    public static final int video_layout = 2131365173;
    public static final int video_size_txt = 2131365174;
    public static final int viewBottomDivider = 2131365179;
    public static final int viewDialogBtnLeftDivider = 2131365181;
    public static final int viewDialogBtnRightDivider = 2131365182;
    public static final int viewPager = 2131365192;
    public static final int view_offset_helper = 2131365213;
    public static final int view_overlay = 2131365214;
    public static final int view_transition = 2131365215;
    /**
     * visible at 2131365217 is far from invisible (2131363119) and gone (2131363048). Their order
     * and spacing come from spelling, so no arithmetic moves between them.
     */
    public static final int visible = 2131365217;
    public static final int visible_removing_fragment_view_tag = 2131365218;
    public static final int web_fl_custom = 2131365231;
    public static final int web_pb = 2131365232;
    public static final int web_view = 2131365233;
    /**
     * east (2131362950), north (2131363865), south (2131364221) and west (2131365235) are spread
     * apart in name order. No offset turns one direction into the next or the opposite one.
     */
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
    /**
     * wrap (2131365247) and wrap_content (2131365248) are adjacent but unrelated beyond their
     * shared prefix. 2131365246, just before wrap, is unnamed.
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
    /**
     * wv_birth_day, wv_birth_month and wv_birth_year hold 2131365256, 2131365257 and 2131365258,
     * ordered day, month, year by spelling. wv_birth_year - wv_birth_day = 2, which reflects name
     * order and not any date field.
     */
    public static final int wv_birth_day = 2131365256;
    public static final int wv_birth_month = 2131365257;
    public static final int wv_birth_year = 2131365258;
    public static final int x_left = 2131365262;
    public static final int x_right = 2131365263;
    public static final int zero_corner_chip = 2131365264;
    /**
     * The last block runs from 2131365265 to 2131365277 with no gaps, thirteen consecutive values.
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
     * The name is used exactly as spelled, and a reference written any other way refers to no
     * field here.
     */
    public static final int zxing_prewiew_size_ready = 2131365275;
    public static final int zxing_status_view = 2131365276;
    /**
     * This is the largest value in the class. The first field is 2131361796, so the span is 3481
     * while only 934 fields are declared, which is why gaps appear throughout. Adding more than
     * 16118370 to 2131365277 overflows past Integer.MAX_VALUE (2147483647) into a negative int.
     */
    public static final int zxing_viewfinder_view = 2131365277;

    /**
     * The private constructor is the only constructor, so no code outside this class can create an
     * instance. Nothing inside calls it either, so no instance of the class ever exists.
     */
    private R$id() {
    }
}
