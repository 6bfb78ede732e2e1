package com.solvinix.mainapp;

/**
 * Holds the integer view ids for this app's layouts, one constant per name. Each value is one
 * greater than the one before it, in name order, with uppercase sorting before lowercase and
 * before '_'. For example, tvWXLogin comes before tvWaiting, and tvWordsCount comes before
 * tv_cancel. Because the numbers follow from the position of each name, adding or removing one
 * name shifts every value after it. Code should refer to these names and never store or compare
 * the raw numbers across builds.
 */
public final class R$id {
  /**
   * The constructor is private so no one can create an instance; the class only exists to hold
   * constants.
   */
  private R$id() {}

  /**
   * Every field here is a static final int with a constant initializer, so the Java compiler
   * copies the number into each class that reads it. If a value changes, any class compiled
   * against the old value keeps using the old number until it is recompiled too. These values run
   * from 2131364846 to 2131365277, which is 2131365277 - 2131364846 + 1 = 432 ids, one for each
   * field. All of them are nonzero; 0 is the value Android uses for "no resource".
   */
  public static final int tvRecordPlayTimer = 2131364846;

  public static final int tvReduceCode = 2131364847;

  public static final int tvReduceCodeDialogTitle = 2131364848;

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

  public static final int tvRightsTopTitleHighVip = 2131364859;

  public static final int tvRightsTopTitleLifeVip = 2131364860;

  public static final int tvRightsTopTitleStandardVip = 2131364861;

  public static final int tvSave = 2131364862;

  public static final int tvSavePrice = 2131364863;

  public static final int tvSearch = 2131364864;

  public static final int tvSearchHotTitle = 2131364865;

  public static final int tvSearchRecordTitle = 2131364866;

  public static final int tvSearchState = 2131364867;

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

  public static final int tvSwitcherAIChat = 2131364907;

  public static final int tvSwitcherAIDraw = 2131364908;

  public static final int tvSwitcherAIMusic = 2131364909;

  public static final int tvSwitcherAIVideo = 2131364910;

  public static final int tvTab = 2131364911;

  public static final int tvTabMusicHome = 2131364912;

  public static final int tvTabTitle = 2131364913;

  /**
   * tvTagNameN and tvTagNameS are separate ids one apart. A view found through one of them is
   * never the view found through the other.
   */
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
   * tvTitle, tv_title and tvTitle0 to tvTitle7 are all separate ids. A lookup with tvTitle does
   * not match a view declared as tv_title, and the reverse is also true. findViewById returns null
   * when the id is not in the inflated layout.
   */
  public static final int tvTitle = 2131364932;

  /**
   * tvTitle0 to tvTitle7 currently have consecutive values, 2131364933 to 2131364940. That is only
   * because their names sort next to each other. Adding a name that sorts between them would break
   * arithmetic such as tvTitle0 + i, so pick each id by its name.
   */
  public static final int tvTitle0 = 2131364933;

  public static final int tvTitle1 = 2131364934;

  public static final int tvTitle2 = 2131364935;

  public static final int tvTitle3 = 2131364936;

  public static final int tvTitle4 = 2131364937;

  public static final int tvTitle5 = 2131364938;

  public static final int tvTitle6 = 2131364939;

  public static final int tvTitle7 = 2131364940;

  public static final int tvTitleChartlet = 2131364941;

  public static final int tvTitleModel = 2131364942;

  public static final int tvTitleSyncSquare = 2131364943;

  public static final int tvTitleTips = 2131364944;

  public static final int tvTitleVersion = 2131364945;

  public static final int tvToBind = 2131364946;

  public static final int tvToBindOne = 2131364947;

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
   * tvUsed1 to tvUsed4 are consecutive only for the same reason as the tvTitle ids: 2131364976 to
   * 2131364979. Do not work out one from another by adding an offset.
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

  public static final int tvVersion = 2131364985;

  /**
   * tvVersion, then tvVersion0 to tvVersion2, come one after another by name sort only. tvVersion
   * itself is 2131364985 and is not the same as tvVersion0.
   */
  public static final int tvVersion0 = 2131364986;

  public static final int tvVersion1 = 2131364987;

  public static final int tvVersion2 = 2131364988;

  /**
   * These three names are used exactly as spelled. Any layout that declares them has to use the
   * same spelling, or the lookup returns null.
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

  public static final int tvWXLogin = 2131365055;

  public static final int tvWXPayReduce = 2131365056;

  public static final int tvWaiting = 2131365057;

  public static final int tvWomen = 2131365058;

  public static final int tvWordsCount = 2131365059;

  /**
   * tv_cancel and tv_cancle are two separate ids, 2131365060 and 2131365061. A layout that
   * declares one spelling cannot be found with the other, so the spelling in the layout and in the
   * code must match.
   */
  public static final int tv_cancel = 2131365060;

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

  public static final int typeContainer = 2131365071;

  public static final int typeViewpager = 2131365072;

  /**
   * type_16_9 and type_4_3 are ordinary names. The digits in them do not enter into the value.
   */
  public static final int type_16_9 = 2131365073;

  public static final int type_4_3 = 2131365074;

  public static final int type_center_crop = 2131365075;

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

  public static final int vBtmLine = 2131365163;

  public static final int vDivide = 2131365164;

  public static final int vMask = 2131365165;

  public static final int vSpecialLine = 2131365166;

  public static final int verificationCodeEt = 2131365167;

  public static final int verifyCodeCancelIv = 2131365168;

  public static final int vertical = 2131365169;

  public static final int vertical_only = 2131365170;

  public static final int videoView = 2131365171;

  public static final int video_duration_txt = 2131365172;

  public static final int video_layout = 2131365173;

  public static final int video_size_txt = 2131365174;

  /**
   * view1_1 and view1_1VideoSize are separate ids. The shared prefix does not connect them in any
   * way.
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

  public static final int visible = 2131365217;

  /**
   * This is a plain id like the others. As a resource id it can also serve as a key for
   * View.setTag(int, Object), which requires its key to be an application resource id.
   */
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

  public static final int web_fl_custom = 2131365231;

  public static final int web_pb = 2131365232;

  public static final int web_view = 2131365233;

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

  public static final int withText = 2131365244;

  public static final int withinBounds = 2131365245;

  public static final int workEmpty = 2131365246;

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
   * wv_birth_day, wv_birth_month and wv_birth_year rise in alphabetical order: day, then month,
   * then year. The numbers say nothing about the order of the views on screen.
   */
  public static final int wv_birth_day = 2131365256;

  public static final int wv_birth_month = 2131365257;

  public static final int wv_birth_year = 2131365258;

  public static final int wxLearningClassDetailMask = 2131365259;

  public static final int wxMask = 2131365260;

  public static final int wxMaskPayIntercept = 2131365261;

  public static final int x_left = 2131365262;

  public static final int x_right = 2131365263;

  public static final int zero_corner_chip = 2131365264;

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
   * zxing_prewiew_size_ready is used exactly as spelled. A lookup written with any other spelling
   * names no id here and will not compile against this class.
   */
  public static final int zxing_prewiew_size_ready = 2131365275;

  public static final int zxing_status_view = 2131365276;

  /**
   * This is the last and highest value in this class, 2131365277. Any new name that sorts after it
   * takes the next number. Any name that sorts earlier pushes this one up.
   */
  public static final int zxing_viewfinder_view = 2131365277;
}
